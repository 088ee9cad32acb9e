/*
 * Binds the item_add_cost_pay_sub layout: a RelativeLayout root with one ImageView and two
 * TextViews. inflate either delegates with no parent or builds the view tree and hands it to bind.
 * bind finds each child by id in a fixed order and fails on the first missing one, so a returned
 * binding always holds all three children.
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

public final class ItemAddCostPaySubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTipsMore;

  @NonNull
  public final TextView tvDisCostItemName;

  @NonNull
  public final TextView tvDisCostItemValue;

  private ItemAddCostPaySubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTipsMore,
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
  public static ItemAddCostPaySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCostPaySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a non-null parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_add_cost_pay_sub, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCostPaySubBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so the earliest missing id in this order is the one
      // reported.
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

      // The cast to RelativeLayout throws ClassCastException if the root has another type, even
      // when all children were found.
      return new ItemAddCostPaySubBinding((RelativeLayout) rootView, ivTipsMore, tvDisCostItemName,
          tvDisCostItemValue);
    }
    // Only reached by a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
