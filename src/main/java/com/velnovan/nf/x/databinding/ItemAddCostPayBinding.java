/*
 * Binds the item_add_cost_pay layout: a RelativeLayout root holding one ImageView and three
 * TextViews. The one-argument inflate delegates with no parent. The three-argument inflate creates
 * the view tree and passes it to bind, which finds each child by id and stops at the first missing
 * one. A returned binding therefore always has all four children set, and they never change
 * afterwards.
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

public final class ItemAddCostPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTipsMore;

  @NonNull
  public final TextView tvDisCostItemName;

  @NonNull
  public final TextView tvDisCostItemTotalMny;

  @NonNull
  public final TextView tvDisCostItemValue;

  private ItemAddCostPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTipsMore,
      @NonNull TextView tvDisCostItemName, @NonNull TextView tvDisCostItemTotalMny,
      @NonNull TextView tvDisCostItemValue) {
    this.rootView = rootView;
    this.ivTipsMore = ivTipsMore;
    this.tvDisCostItemName = tvDisCostItemName;
    this.tvDisCostItemTotalMny = tvDisCostItemTotalMny;
    this.tvDisCostItemValue = tvDisCostItemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout params, and the caller must
   * add it to a container itself.
   */
  @NonNull
  public static ItemAddCostPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCostPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent, if given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.item_add_cost_pay, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCostPayBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // iv_tips_more is checked first, so if it and a later view are both absent, only
      // iv_tips_more is named in the error.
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

      id = R.id.tv_dis_cost_item_total_mny;
      TextView tvDisCostItemTotalMny = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCostItemTotalMny == null) {
        break missingId;
      }

      id = R.id.tv_dis_cost_item_value;
      TextView tvDisCostItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCostItemValue == null) {
        break missingId;
      }

      // Runs only once all four children exist. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemAddCostPayBinding((RelativeLayout) rootView, ivTipsMore, tvDisCostItemName,
          tvDisCostItemTotalMny, tvDisCostItemValue);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
