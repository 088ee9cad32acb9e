/*
 * Holds typed references to the views of one layout: a renewal button, a checkbox, price and order
 * sections, many text views, a ViewSwitcher and three included sub-layouts. inflate builds the
 * tree from R.layout.activity_renewal_day_rent and passes its root to bind. bind resolves every
 * child in a fixed order, wraps each include in its own binding, and then calls the private
 * constructor. The root layout is returned by getRoot and is also stored as clRoot. Any missing id
 * stops bind with an exception naming that id.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityRenewalDayRentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnRenewal;

  @NonNull
  public final CheckBox cbSpecialInsurance;

  /**
   * This is the same object as the private rootView, so changes made through clRoot affect the
   * view returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clContentPrice;

  @NonNull
  public final ImageView ivInsurance;

  /**
   * layoutChoseDay and layoutDisDay come from includes with different binding classes, so the two
   * fields have different types even though both are wrapped includes.
   */
  @NonNull
  public final ItemPriceDetailFreelyDefBinding layoutChoseDay;

  @NonNull
  public final ItemPriceDetailFreelySlBinding layoutDisDay;

  @NonNull
  public final DefaultHeadLayout2Binding layoutHead;

  @NonNull
  public final ShadowLayout slDisOrderInfo;

  @NonNull
  public final ShadowLayout slDisPriceInfo;

  @NonNull
  public final TextView tvDisCurOrderMileage;

  @NonNull
  public final TextView tvDisCurOrderName;

  @NonNull
  public final TextView tvDisCurOrderUsedTime;

  @NonNull
  public final TextView tvTipsCurOrderName;

  @NonNull
  public final TextView tvTipsCurOrderUsed;

  @NonNull
  public final TextView tvTipsInsuranceContent;

  @NonNull
  public final TextView tvTipsInsuranceDetail;

  @NonNull
  public final TextView tvTipsInsuranceTitle;

  @NonNull
  public final TextView tvTipsPrice;

  @NonNull
  public final TextView tvTipsRecommend;

  /**
   * A ViewSwitcher shows one of its children at a time; nothing in this class picks which one.
   */
  @NonNull
  public final ViewSwitcher vsChoseDay;

  private ActivityRenewalDayRentBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnRenewal, @NonNull CheckBox cbSpecialInsurance,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clContentPrice,
      @NonNull ImageView ivInsurance, @NonNull ItemPriceDetailFreelyDefBinding layoutChoseDay,
      @NonNull ItemPriceDetailFreelySlBinding layoutDisDay, @NonNull DefaultHeadLayout2Binding layoutHead,
      @NonNull ShadowLayout slDisOrderInfo, @NonNull ShadowLayout slDisPriceInfo,
      @NonNull TextView tvDisCurOrderMileage, @NonNull TextView tvDisCurOrderName,
      @NonNull TextView tvDisCurOrderUsedTime, @NonNull TextView tvTipsCurOrderName,
      @NonNull TextView tvTipsCurOrderUsed, @NonNull TextView tvTipsInsuranceContent,
      @NonNull TextView tvTipsInsuranceDetail, @NonNull TextView tvTipsInsuranceTitle,
      @NonNull TextView tvTipsPrice, @NonNull TextView tvTipsRecommend,
      @NonNull ViewSwitcher vsChoseDay) {
    this.rootView = rootView;
    this.btnRenewal = btnRenewal;
    this.cbSpecialInsurance = cbSpecialInsurance;
    this.clRoot = clRoot;
    this.clContentPrice = clContentPrice;
    this.ivInsurance = ivInsurance;
    this.layoutChoseDay = layoutChoseDay;
    this.layoutDisDay = layoutDisDay;
    this.layoutHead = layoutHead;
    this.slDisOrderInfo = slDisOrderInfo;
    this.slDisPriceInfo = slDisPriceInfo;
    this.tvDisCurOrderMileage = tvDisCurOrderMileage;
    this.tvDisCurOrderName = tvDisCurOrderName;
    this.tvDisCurOrderUsedTime = tvDisCurOrderUsedTime;
    this.tvTipsCurOrderName = tvTipsCurOrderName;
    this.tvTipsCurOrderUsed = tvTipsCurOrderUsed;
    this.tvTipsInsuranceContent = tvTipsInsuranceContent;
    this.tvTipsInsuranceDetail = tvTipsInsuranceDetail;
    this.tvTipsInsuranceTitle = tvTipsInsuranceTitle;
    this.tvTipsPrice = tvTipsPrice;
    this.tvTipsRecommend = tvTipsRecommend;
    this.vsChoseDay = vsChoseDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost ConstraintLayout, the view a caller sets as content or adds to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityRenewalDayRentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalDayRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root, which bind needs.
    // parent only supplies layout params here, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_renewal_day_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalDayRentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out with id still naming the view that failed, and lookups after the
    // first miss never run. For example, a layout missing sl_dis_price_info leaves id at
    // R.id.sl_dis_price_info, and the thrown message names it.
    missingId: {
      id = R.id.btn_renewal;
      YellowBtn btnRenewal = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewal == null) {
        break missingId;
      }

      id = R.id.cb_special_insurance;
      CheckBox cbSpecialInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cbSpecialInsurance == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Unlike the other fields, clRoot needs no lookup. The cast above throws ClassCastException
      // for a root that is not a ConstraintLayout, and it does so before the remaining lookups
      // run.
      id = R.id.cl_content_price;
      ConstraintLayout clContentPrice = ViewBindings.findChildViewById(rootView, id);
      if (clContentPrice == null) {
        break missingId;
      }

      id = R.id.iv_insurance;
      ImageView ivInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.layout_chose_day;
      // The include is found as a plain View first; only after the null check is it handed to
      // ItemPriceDetailFreelyDefBinding.bind to build the nested binding.
      View layoutChoseDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoseDay == null) {
        break missingId;
      }
      ItemPriceDetailFreelyDefBinding binding_layoutChoseDay = ItemPriceDetailFreelyDefBinding.bind(layoutChoseDay);

      id = R.id.layout_dis_day;
      View layoutDisDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisDay == null) {
        break missingId;
      }
      ItemPriceDetailFreelySlBinding binding_layoutDisDay = ItemPriceDetailFreelySlBinding.bind(layoutDisDay);

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Nested bindings are created in lookup order, so a missing header is reported only after
      // both earlier includes have been found and bound.
      DefaultHeadLayout2Binding binding_layoutHead = DefaultHeadLayout2Binding.bind(layoutHead);

      id = R.id.sl_dis_order_info;
      ShadowLayout slDisOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (slDisOrderInfo == null) {
        break missingId;
      }

      id = R.id.sl_dis_price_info;
      ShadowLayout slDisPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (slDisPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_dis_cur_order_mileage;
      TextView tvDisCurOrderMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCurOrderMileage == null) {
        break missingId;
      }

      id = R.id.tv_dis_cur_order_name;
      TextView tvDisCurOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCurOrderName == null) {
        break missingId;
      }

      id = R.id.tv_dis_cur_order_used_time;
      TextView tvDisCurOrderUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCurOrderUsedTime == null) {
        break missingId;
      }

      id = R.id.tv_tips_cur_order_name;
      TextView tvTipsCurOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCurOrderName == null) {
        break missingId;
      }

      id = R.id.tv_tips_cur_order_used;
      TextView tvTipsCurOrderUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCurOrderUsed == null) {
        break missingId;
      }

      id = R.id.tv_tips_insurance_content;
      TextView tvTipsInsuranceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInsuranceContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_insurance_detail;
      TextView tvTipsInsuranceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInsuranceDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips_insurance_title;
      TextView tvTipsInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_price;
      TextView tvTipsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips_recommend;
      TextView tvTipsRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRecommend == null) {
        break missingId;
      }

      id = R.id.vs_chose_day;
      // This is the last of twenty lookups; reaching the return below means every one of them
      // found a view.
      ViewSwitcher vsChoseDay = ViewBindings.findChildViewById(rootView, id);
      if (vsChoseDay == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as clRoot, so getRoot() and clRoot
      // refer to one view.
      return new ActivityRenewalDayRentBinding((ConstraintLayout) rootView, btnRenewal,
          cbSpecialInsurance, clRoot, clContentPrice, ivInsurance, binding_layoutChoseDay,
          binding_layoutDisDay, binding_layoutHead, slDisOrderInfo, slDisPriceInfo,
          tvDisCurOrderMileage, tvDisCurOrderName, tvDisCurOrderUsedTime, tvTipsCurOrderName,
          tvTipsCurOrderUsed, tvTipsInsuranceContent, tvTipsInsuranceDetail, tvTipsInsuranceTitle,
          tvTipsPrice, tvTipsRecommend, vsChoseDay);
    }
    // Reached only through a break. getResourceName expands the id into its full package:type/name
    // string for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
