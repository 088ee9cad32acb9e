/*
 * Binds the views of the item_price_detail_normal_selected layout to typed final fields that
 * callers use instead of searching the tree. Both inflate overloads end in bind, and a root
 * inflated elsewhere can go to bind directly. bind checks fifteen IDs one after another and builds
 * the object only when all of them are present, so every public field is non-null. Compared with
 * ItemPriceDetailNormalSelected2Binding in this document, this class adds ivTipsSelected and has
 * no price detail content view.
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

public final class ItemPriceDetailNormalSelectedBinding implements ViewBinding {
  /**
   * Private root of the layout; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as a plain View, matching the type bind uses for the b_v lookup.
   */
  @NonNull
  public final View bView;

  /**
   * Holds the view under ID cb_insurance; as with insuranceImage for iv_insurance and
   * disInsuranceMoney for tv_dis_insurance_money, the field name does not follow the ID.
   */
  @NonNull
  public final CheckBox insuranceCheckBox;

  @NonNull
  public final CheckBox cbSpecialInsurance;

  @NonNull
  public final ImageView insuranceImage;

  @NonNull
  public final ImageView ivSpecialInsuranceName;

  /**
   * The only field here absent from the normal selected2 binding; its ID iv_tips_selected is
   * checked sixth in bind.
   */
  @NonNull
  public final ImageView ivTipsSelected;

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
  public final TextView priceDetailName;

  /**
   * Only bind calls this, after every reference has been found, so the constructor does no checks
   * of its own.
   */
  private ItemPriceDetailNormalSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bView, @NonNull CheckBox insuranceCheckBox, @NonNull CheckBox cbSpecialInsurance,
      @NonNull ImageView insuranceImage, @NonNull ImageView ivSpecialInsuranceName,
      @NonNull ImageView ivTipsSelected, @NonNull TextView disInsuranceContent,
      @NonNull TextView disInsuranceMoney, @NonNull TextView tvDisSpecialInsuranceContent,
      @NonNull TextView tvDisSpecialInsuranceMoney, @NonNull TextView moneyDetailNum,
      @NonNull TextView moneyDetailUnit, @NonNull TextView moneyTimeNum,
      @NonNull TextView moneyTimeUnit, @NonNull TextView priceDetailName) {
    this.rootView = rootView;
    this.bView = bView;
    this.insuranceCheckBox = insuranceCheckBox;
    this.cbSpecialInsurance = cbSpecialInsurance;
    this.insuranceImage = insuranceImage;
    this.ivSpecialInsuranceName = ivSpecialInsuranceName;
    this.ivTipsSelected = ivTipsSelected;
    this.disInsuranceContent = disInsuranceContent;
    this.disInsuranceMoney = disInsuranceMoney;
    this.tvDisSpecialInsuranceContent = tvDisSpecialInsuranceContent;
    this.tvDisSpecialInsuranceMoney = tvDisSpecialInsuranceMoney;
    this.moneyDetailNum = moneyDetailNum;
    this.moneyDetailUnit = moneyDetailUnit;
    this.moneyTimeNum = moneyTimeNum;
    this.moneyTimeUnit = moneyTimeUnit;
    this.priceDetailName = priceDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the stored root, not a new object, so settings made on it reach the displayed
    // view.
    return rootView;
  }

  @NonNull
  public static ItemPriceDetailNormalSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDetailNormalSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's root instead of
    // parent; parent, if present, still decides the root's layout params.
    View root = inflater.inflate(R.layout.item_price_detail_normal_selected, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment comes before bind, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailNormalSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_v;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.cb_insurance;
      // The generic result is cast when assigned, so a non-CheckBox view carrying cb_insurance
      // throws ClassCastException at this line.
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

      id = R.id.iv_tips_selected;
      // Example of the reporting order: if iv_tips_selected is the only absent ID, the five
      // lookups above succeed, id stays R.id.iv_tips_selected at the break, and the message names
      // that ID.
      ImageView ivTipsSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsSelected == null) {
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

      id = R.id.tv_price_detail_name;
      TextView priceDetailName = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailName == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a ConstraintLayout; otherwise this line
      // throws after all checks passed.
      return new ItemPriceDetailNormalSelectedBinding((ConstraintLayout) rootView, bView,
          insuranceCheckBox, cbSpecialInsurance, insuranceImage, ivSpecialInsuranceName, ivTipsSelected,
          disInsuranceContent, disInsuranceMoney, tvDisSpecialInsuranceContent,
          tvDisSpecialInsuranceMoney, moneyDetailNum, moneyDetailUnit, moneyTimeNum,
          moneyTimeUnit, priceDetailName);
    }
    // getResourceName returns the full package:type/entry string, so the message shows a name such
    // as package:id/tv_money_detail_unit rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and only the first absent ID in
    // lookup order appears in it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
