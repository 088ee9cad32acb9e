/*
 * Binds the views of the item_price_detail_normal_selected2 layout to typed final fields, so
 * callers can reach them without their own lookups. A caller either inflates the layout through
 * one of the two inflate overloads, which pass the new root to bind, or hands an already inflated
 * root straight to bind. bind looks up fifteen child IDs in a fixed order and creates the object
 * only once every one is found, so no public field is ever null. getRoot returns the layout's root
 * ConstraintLayout, the same object bind received.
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

public final class ItemPriceDetailNormalSelected2Binding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot under its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View because bind declares no narrower type for the b_v lookup.
   */
  @NonNull
  public final View bView;

  /**
   * Bound to ID cb_insurance; several fields here differ from their IDs in name, for example
   * insuranceImage holds iv_insurance and moneyDetailNum holds tv_money_detail_num.
   */
  @NonNull
  public final CheckBox insuranceCheckBox;

  @NonNull
  public final CheckBox cbSpecialInsurance;

  @NonNull
  public final ImageView insuranceImage;

  @NonNull
  public final ImageView ivSpecialInsuranceName;

  @NonNull
  public final TextView disInsuranceContent;

  @NonNull
  public final TextView disInsuranceMoney;

  @NonNull
  public final TextView tvDisSpecialInsuranceContent;

  @NonNull
  public final TextView tvDisSpecialInsuranceMoney;

  @NonNull
  public final TextView moneyDetailNum;

  @NonNull
  public final TextView moneyDetailUnit;

  @NonNull
  public final TextView moneyTimeNum;

  @NonNull
  public final TextView moneyTimeUnit;

  @NonNull
  public final TextView priceDetailContent;

  @NonNull
  public final TextView priceDetailName;

  /**
   * Private, so bind is the only way in; every argument has already been found by bind, and the
   * constructor just stores the references.
   */
  private ItemPriceDetailNormalSelected2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View bView, @NonNull CheckBox insuranceCheckBox, @NonNull CheckBox cbSpecialInsurance,
      @NonNull ImageView insuranceImage, @NonNull ImageView ivSpecialInsuranceName,
      @NonNull TextView disInsuranceContent, @NonNull TextView disInsuranceMoney,
      @NonNull TextView tvDisSpecialInsuranceContent, @NonNull TextView tvDisSpecialInsuranceMoney,
      @NonNull TextView moneyDetailNum, @NonNull TextView moneyDetailUnit,
      @NonNull TextView moneyTimeNum, @NonNull TextView moneyTimeUnit,
      @NonNull TextView priceDetailContent, @NonNull TextView priceDetailName) {
    this.rootView = rootView;
    this.bView = bView;
    this.insuranceCheckBox = insuranceCheckBox;
    this.cbSpecialInsurance = cbSpecialInsurance;
    this.insuranceImage = insuranceImage;
    this.ivSpecialInsuranceName = ivSpecialInsuranceName;
    this.disInsuranceContent = disInsuranceContent;
    this.disInsuranceMoney = disInsuranceMoney;
    this.tvDisSpecialInsuranceContent = tvDisSpecialInsuranceContent;
    this.tvDisSpecialInsuranceMoney = tvDisSpecialInsuranceMoney;
    this.moneyDetailNum = moneyDetailNum;
    this.moneyDetailUnit = moneyDetailUnit;
    this.moneyTimeNum = moneyTimeNum;
    this.moneyTimeUnit = moneyTimeUnit;
    this.priceDetailContent = priceDetailContent;
    this.priceDetailName = priceDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference itself, so changes made to it act on the live view tree.
    return rootView;
  }

  @NonNull
  public static ItemPriceDetailNormalSelected2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout_ attributes get no container to apply to, and nothing
    // is attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDetailNormalSelected2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root,
    // which bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_price_detail_normal_selected2, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailNormalSelected2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_v;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.cb_insurance;
      // findChildViewById returns a generic type that is cast on assignment, so a view under
      // cb_insurance that is not a CheckBox raises ClassCastException here.
      CheckBox insuranceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_special_insurance;
      CheckBox cbSpecialInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cbSpecialInsurance == null) {
        break missingId;
      }

      id = R.id.iv_insurance;
      ImageView insuranceImage = ViewBindings.findChildViewById(rootView, id);
      if (insuranceImage == null) {
        break missingId;
      }

      id = R.id.iv_special_insurance_name;
      ImageView ivSpecialInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_dis_insurance_content;
      TextView disInsuranceContent = ViewBindings.findChildViewById(rootView, id);
      if (disInsuranceContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_insurance_money;
      TextView disInsuranceMoney = ViewBindings.findChildViewById(rootView, id);
      if (disInsuranceMoney == null) {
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
      TextView moneyDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (moneyDetailNum == null) {
        break missingId;
      }

      id = R.id.tv_money_detail_unit;
      TextView moneyDetailUnit = ViewBindings.findChildViewById(rootView, id);
      if (moneyDetailUnit == null) {
        break missingId;
      }

      id = R.id.tv_money_time_num;
      TextView moneyTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (moneyTimeNum == null) {
        break missingId;
      }

      id = R.id.tv_money_time_unit;
      TextView moneyTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (moneyTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_detail_content;
      TextView priceDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_price_detail_name;
      TextView priceDetailName = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // here even after all fifteen lookups succeeded.
      return new ItemPriceDetailNormalSelected2Binding((ConstraintLayout) rootView, bView,
          insuranceCheckBox, cbSpecialInsurance, insuranceImage, ivSpecialInsuranceName,
          disInsuranceContent, disInsuranceMoney, tvDisSpecialInsuranceContent,
          tvDisSpecialInsuranceMoney, moneyDetailNum, moneyDetailUnit, moneyTimeNum,
          moneyTimeUnit, priceDetailContent, priceDetailName);
    }
    // When more than one view is absent, only the first in lookup order is named. For example, if
    // b_v is found but cb_insurance is not, id still holds R.id.cb_insurance, and getResourceName
    // yields the full package:id/cb_insurance form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a handler for that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
