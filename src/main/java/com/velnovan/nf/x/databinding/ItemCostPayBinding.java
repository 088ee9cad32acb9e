/*
 * Wraps the item_cost_pay row layout, a RelativeLayout with a more-info icon and name and value
 * text views. inflate builds the view tree and bind looks up the three children by id, throwing a
 * NullPointerException naming the first one missing, so callers get either all three references or
 * an exception.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

/**
 * Holds one cost row of a payment: name, value and a more-info icon.
 */
public final class ItemCostPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTipsMore;

  @NonNull
  public final TextView tvDisCostItemName;

  @NonNull
  public final TextView tvDisCostItemValue;

  private ItemCostPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTipsMore,
      @NonNull TextView tvDisCostItemName, @NonNull TextView tvDisCostItemValue) {
    this.rootView = rootView;
    this.ivTipsMore = ivTipsMore;
    this.tvDisCostItemName = tvDisCostItemName;
    this.tvDisCostItemValue = tvDisCostItemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView instead of by the inflater keeps the row root as the return value;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cost_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostPayBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor call and falls to the throw with id still
    // set to that view.
    missingId: {
      id = R.id.iv_tips_more;
      ImageView ivTipsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsMore == null) {
        break missingId;
      }

      id = R.id.tv_dis_cost_item_name;
      TextView tvDisCostItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCostItemName == null) {
        break missingId;
      }

      id = R.id.tv_dis_cost_item_value;
      TextView tvDisCostItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCostItemValue == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the root cast requires a RelativeLayout.
      return new ItemCostPayBinding((RelativeLayout) rootView, ivTipsMore, tvDisCostItemName,
          tvDisCostItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
