/*
 * Binds the views of the item_price_detail_package_selected layout, whose root is a
 * ConstraintLayout, to typed fields so callers can reach its checkboxes, images and text views
 * without doing their own lookups. Both inflate overloads end in bind. bind resolves every child
 * by resource id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. All fields are final and are set once in the private constructor, so an instance
 * refers to one inflated tree for its whole life.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class ItemPriceDetailPackageSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bFV;

  @NonNull
  public final CheckBox cbInsurance;

  @NonNull
  public final CheckBox cbSpecialInsurance;

  @NonNull
  public final TextView itemTag;

  @NonNull
  public final ImageView ivInsurance;

  @NonNull
  public final ImageView ivSpecialInsuranceName;

  @NonNull
  public final TextView tvDisInsuranceContent;

  @NonNull
  public final TextView tvDisInsuranceMoney;

  @NonNull
  public final TextView tvDisSpecialInsuranceContent;

  @NonNull
  public final TextView tvDisSpecialInsuranceMoney;

  @NonNull
  public final TextView tvMoneyDetailNum;

  @NonNull
  public final TextView tvMoneyDetailUnit;

  @NonNull
  public final TextView tvPriceDetailName;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * views is null.
   */
  private ItemPriceDetailPackageSelectedBinding(@NonNull ConstraintLayout rootView, @NonNull View bFV,
      @NonNull CheckBox cbInsurance, @NonNull CheckBox cbSpecialInsurance,
      @NonNull TextView itemTag, @NonNull ImageView ivInsurance,
      @NonNull ImageView ivSpecialInsuranceName, @NonNull TextView tvDisInsuranceContent,
      @NonNull TextView tvDisInsuranceMoney, @NonNull TextView tvDisSpecialInsuranceContent,
      @NonNull TextView tvDisSpecialInsuranceMoney, @NonNull TextView tvMoneyDetailNum,
      @NonNull TextView tvMoneyDetailUnit, @NonNull TextView tvPriceDetailName) {
    this.rootView = rootView;
    this.bFV = bFV;
    this.cbInsurance = cbInsurance;
    this.cbSpecialInsurance = cbSpecialInsurance;
    this.itemTag = itemTag;
    this.ivInsurance = ivInsurance;
    this.ivSpecialInsuranceName = ivSpecialInsuranceName;
    this.tvDisInsuranceContent = tvDisInsuranceContent;
    this.tvDisInsuranceMoney = tvDisInsuranceMoney;
    this.tvDisSpecialInsuranceContent = tvDisSpecialInsuranceContent;
    this.tvDisSpecialInsuranceMoney = tvDisSpecialInsuranceMoney;
    this.tvMoneyDetailNum = tvMoneyDetailNum;
    this.tvMoneyDetailUnit = tvMoneyDetailUnit;
    this.tvPriceDetailName = tvPriceDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ItemPriceDetailPackageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDetailPackageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot is
    // false so the call returns the inflated root itself rather than the parent; attaching, if
    // wanted, is done just below.
    View root = inflater.inflate(R.layout.item_price_detail_package_selected, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailPackageSelectedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still holds the failing one. For example, if tv_dis_insurance_money is absent, the first
    // seven lookups succeed, id is left as R.id.tv_dis_insurance_money, and the five later ids are
    // never tried.
    missingId: {
      id = R.id.b_v;
      View bFV = ViewBindings.findChildViewById(rootView, id);
      if (bFV == null) {
        break missingId;
      }

      id = R.id.cb_insurance;
      CheckBox cbInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cbInsurance == null) {
        break missingId;
      }

      id = R.id.cb_special_insurance;
      CheckBox cbSpecialInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cbSpecialInsurance == null) {
        break missingId;
      }

      id = R.id.item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.iv_insurance;
      ImageView ivInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.iv_special_insurance_name;
      ImageView ivSpecialInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_dis_insurance_content;
      TextView tvDisInsuranceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisInsuranceContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_insurance_money;
      TextView tvDisInsuranceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDisInsuranceMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_special_insurance_content;
      TextView tvDisSpecialInsuranceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSpecialInsuranceContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_special_insurance_money;
      TextView tvDisSpecialInsuranceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSpecialInsuranceMoney == null) {
        break missingId;
      }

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

      // Reached only when all thirteen lookups returned a view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemPriceDetailPackageSelectedBinding((ConstraintLayout) rootView, bFV,
          cbInsurance, cbSpecialInsurance, itemTag, ivInsurance, ivSpecialInsuranceName,
          tvDisInsuranceContent, tvDisInsuranceMoney, tvDisSpecialInsuranceContent,
          tvDisSpecialInsuranceMoney, tvMoneyDetailNum, tvMoneyDetailUnit, tvPriceDetailName);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message,
    // and the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
