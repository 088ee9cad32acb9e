/*
 * Binds the four text views of the item_price_detail_package layout to final fields. Both inflate
 * overloads pass the inflated root to bind, which finds item_tag, tv_money_detail_num,
 * tv_money_detail_unit and tv_price_detail_name in that order and returns an instance only when
 * all four exist. There are no check boxes or images in this layout, unlike the selected package
 * binding in this document.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class ItemPriceDetailPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTag;

  @NonNull
  public final TextView tvMoneyDetailNum;

  @NonNull
  public final TextView tvMoneyDetailUnit;

  @NonNull
  public final TextView tvPriceDetailName;

  private ItemPriceDetailPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTag, @NonNull TextView tvMoneyDetailNum,
      @NonNull TextView tvMoneyDetailUnit, @NonNull TextView tvPriceDetailName) {
    this.rootView = rootView;
    this.itemTag = itemTag;
    this.tvMoneyDetailNum = tvMoneyDetailNum;
    this.tvMoneyDetailUnit = tvMoneyDetailUnit;
    this.tvPriceDetailName = tvPriceDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very root that was handed to bind.
    return rootView;
  }

  @NonNull
  public static ItemPriceDetailPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDetailPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; parent, if given,
    // only provides its layout params.
    View root = inflater.inflate(R.layout.item_price_detail_package, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      // If item_tag is present but this ID is not, the break leaves id at R.id.tv_money_detail_num
      // and the message names it.
      id = R.id.tv_money_detail_num;
      TextView tvMoneyDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDetailNum == null) {
        break missingId;
      }

      id = R.id.tv_money_detail_unit;
      TextView tvMoneyDetailUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDetailUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_detail_name;
      TextView tvPriceDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetailName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemPriceDetailPackageBinding((ConstraintLayout) rootView, itemTag,
          tvMoneyDetailNum, tvMoneyDetailUnit, tvPriceDetailName);
    }
    // Converts the integer ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
