/*
 * Binds the item_add_cost_pay_title layout: a RelativeLayout root with one ImageView and three
 * TextViews, one of them tv_dis_sub_item_name. The one-argument inflate delegates with no parent.
 * The full inflate builds the tree, optionally attaches it, and passes it to bind. bind fetches
 * the four children by id in a set order and throws on the first one missing, so a returned
 * binding never holds a null child.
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

public final class ItemAddCostPayTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTipsMore;

  @NonNull
  public final TextView tvDisCostItemName;

  @NonNull
  public final TextView tvDisCostItemValue;

  @NonNull
  public final TextView tvDisSubItemName;

  private ItemAddCostPayTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTipsMore, @NonNull TextView tvDisCostItemName,
      @NonNull TextView tvDisCostItemValue, @NonNull TextView tvDisSubItemName) {
    this.rootView = rootView;
    this.ivTipsMore = ivTipsMore;
    this.tvDisCostItemName = tvDisCostItemName;
    this.tvDisCostItemValue = tvDisCostItemValue;
    this.tvDisSubItemName = tvDisSubItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCostPayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCostPayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below, not by the inflater; parent only influences the root's layout
    // params here.
    View root = inflater.inflate(R.layout.item_add_cost_pay_title, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCostPayTitleBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // Checked in this order, so when several ids are absent, the first one here is the one named
      // in the exception.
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

      id = R.id.tv_dis_sub_item_name;
      TextView tvDisSubItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSubItemName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemAddCostPayTitleBinding((RelativeLayout) rootView, ivTipsMore, tvDisCostItemName,
          tvDisCostItemValue, tvDisSubItemName);
    }
    // id holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
