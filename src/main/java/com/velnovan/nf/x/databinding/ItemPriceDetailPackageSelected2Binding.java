/*
 * Binds the fourteen views of the item_price_detail_package_selected2 layout to typed final
 * fields. Callers inflate through either inflate overload, which forwards to bind, or pass an
 * existing root to bind directly. bind checks each ID in a fixed order and stops at the first that
 * is not found, so an instance exists only when all fourteen are present and no field is null.
 * Here each field name is the camel-case form of its ID, so cbInsurance holds cb_insurance and
 * tvPriceDetailName holds tv_price_detail_name.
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

public final class ItemPriceDetailPackageSelected2Binding implements ViewBinding {
  /**
   * Private layout root; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View because that is the type bind declares for the b_v lookup.
   */
  @NonNull
  public final View bView;

  @NonNull
  public final CheckBox cbInsurance;

  @NonNull
  public final CheckBox cbSpecialInsurance;

  /**
   * Found fourth in bind, after b_v and both check boxes.
   */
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
  public final TextView tvPriceDetailContent;

  @NonNull
  public final TextView tvPriceDetailName;

  /**
   * Private so only bind, once all fourteen lookups have succeeded, can build an instance; it only
   * stores the references.
   */
  private ItemPriceDetailPackageSelected2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View bView, @NonNull CheckBox cbInsurance, @NonNull CheckBox cbSpecialInsurance,
      @NonNull TextView itemTag, @NonNull ImageView ivInsurance,
      @NonNull ImageView ivSpecialInsuranceName, @NonNull TextView tvDisInsuranceContent,
      @NonNull TextView tvDisInsuranceMoney, @NonNull TextView tvDisSpecialInsuranceContent,
      @NonNull TextView tvDisSpecialInsuranceMoney, @NonNull TextView tvMoneyDetailNum,
      @NonNull TextView tvMoneyDetailUnit, @NonNull TextView tvPriceDetailContent,
      @NonNull TextView tvPriceDetailName) {
    this.rootView = rootView;
    this.bView = bView;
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
    this.tvPriceDetailContent = tvPriceDetailContent;
    this.tvPriceDetailName = tvPriceDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root itself, so edits to it affect the live views.
    return rootView;
  }

  @NonNull
  public static ItemPriceDetailPackageSelected2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root unattached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDetailPackageSelected2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not parent; a given parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_price_detail_package_selected2, parent, false);
    // With attachToParent true, parent has to be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after the optional attach, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailPackageSelected2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_v;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.cb_insurance;
      // The generic result is cast on assignment, so a view under cb_insurance that is not a
      // CheckBox throws ClassCastException here.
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
      // Example: if item_tag is absent while b_v and both check boxes exist, the break leaves id
      // at R.id.item_tag and the message names item_tag, even if later IDs are missing too.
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

      id = R.id.tv_price_detail_content;
      TextView tvPriceDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_price_detail_name;
      TextView tvPriceDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetailName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; with any other root type this throws after
      // every lookup has passed.
      return new ItemPriceDetailPackageSelected2Binding((ConstraintLayout) rootView, bView,
          cbInsurance, cbSpecialInsurance, itemTag, ivInsurance, ivSpecialInsuranceName,
          tvDisInsuranceContent, tvDisInsuranceMoney, tvDisSpecialInsuranceContent,
          tvDisSpecialInsuranceMoney, tvMoneyDetailNum, tvMoneyDetailUnit, tvPriceDetailContent,
          tvPriceDetailName);
    }
    // getResourceName turns the integer ID into its full package:id/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException naming only the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
