/*
 * View-binding class for the time-rent renewal payment layout. inflate reads the layout detached,
 * adds the root to the parent on request, and hands it to bind. bind looks up nineteen required
 * children one after another, and the first one that is missing aborts the whole binding with a
 * NullPointerException naming its id. Only a complete lookup reaches the private constructor, so a
 * bound instance always has every field set. The root is exposed through getRoot as a
 * ConstraintLayout.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Holds the views of activity_pay_order_renewal_tr, the payment screen of a time-rent renewal.
 */
public final class ActivityPayOrderRenewalTrBinding implements ViewBinding {
  /**
   * The root is cast from the View passed to bind, so the layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final YellowBtn btnPay;

  @NonNull
  public final TextView callService;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final TextView costDetail;

  @NonNull
  public final ImageView costTips;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView prepaidDetail;

  @NonNull
  public final ImageView prepaidTips;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCardTips;

  @NonNull
  public final TextView tvCouponTips;

  @NonNull
  public final LinearLayout llAddMoney;

  @NonNull
  public final LinearLayout llOtherMoney;

  @NonNull
  public final LinearLayout llLongCost;

  @NonNull
  public final TextView tvDisTotal;

  @NonNull
  public final TextView tvDisPrepaidMoneyDesc;

  private ActivityPayOrderRenewalTrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull YellowBtn btnPay, @NonNull TextView callService,
      @NonNull RelativeLayout cardLayout, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkBoxLayout, @NonNull TextView costDetail,
      @NonNull ImageView costTips, @NonNull RelativeLayout couponLayout,
      @NonNull TextView prepaidDetail, @NonNull ImageView prepaidTips,
      @NonNull TextView tvAgreement, @NonNull TextView tvCardTips, @NonNull TextView tvCouponTips,
      @NonNull LinearLayout llAddMoney, @NonNull LinearLayout llOtherMoney, @NonNull LinearLayout llLongCost,
      @NonNull TextView tvDisTotal, @NonNull TextView tvDisPrepaidMoneyDesc) {
    // Only bind calls this private constructor, and only after every lookup has returned non-null.
    this.rootView = rootView;
    this.back = back;
    this.btnPay = btnPay;
    this.callService = callService;
    this.cardLayout = cardLayout;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.costDetail = costDetail;
    this.costTips = costTips;
    this.couponLayout = couponLayout;
    this.prepaidDetail = prepaidDetail;
    this.prepaidTips = prepaidTips;
    this.tvAgreement = tvAgreement;
    this.tvCardTips = tvCardTips;
    this.tvCouponTips = tvCouponTips;
    this.llAddMoney = llAddMoney;
    this.llOtherMoney = llOtherMoney;
    this.llLongCost = llLongCost;
    this.tvDisTotal = tvDisTotal;
    this.tvDisPrepaidMoneyDesc = tvDisPrepaidMoneyDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderRenewalTrBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderRenewalTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that inflate returns the layout root itself; attaching
    // during inflation would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_pay_order_renewal_tr, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderRenewalTrBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, which the code after the block turns into the error
    // text.
    int id;
    // Any break jumps straight to the throw below; the block cannot end normally because it
    // finishes with a return.
    missingId: {
      // The lookups run in a fixed order, and the first null breaks out. If both back and
      // call_service are missing, the message names back and never reaches call_service.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      YellowBtn btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.call_service;
      TextView callService = ViewBindings.findChildViewById(rootView, id);
      if (callService == null) {
        break missingId;
      }

      id = R.id.card_layout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.check_box;
      // checkBox and checkBoxLayout are separate lookups, and both views must be present for
      // binding to succeed.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_layout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.cost_detail;
      TextView costDetail = ViewBindings.findChildViewById(rootView, id);
      if (costDetail == null) {
        break missingId;
      }

      id = R.id.cost_tips;
      ImageView costTips = ViewBindings.findChildViewById(rootView, id);
      if (costTips == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.prepaid_detail;
      TextView prepaidDetail = ViewBindings.findChildViewById(rootView, id);
      if (prepaidDetail == null) {
        break missingId;
      }

      id = R.id.prepaid_tips;
      ImageView prepaidTips = ViewBindings.findChildViewById(rootView, id);
      if (prepaidTips == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_card_tips;
      TextView tvCardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTips == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView tvCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTips == null) {
        break missingId;
      }

      id = R.id.ll_add_money;
      LinearLayout llAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoney == null) {
        break missingId;
      }

      id = R.id.ll_other_money;
      LinearLayout llOtherMoney = ViewBindings.findChildViewById(rootView, id);
      if (llOtherMoney == null) {
        break missingId;
      }

      id = R.id.ll_long_cost;
      LinearLayout llLongCost = ViewBindings.findChildViewById(rootView, id);
      if (llLongCost == null) {
        break missingId;
      }

      id = R.id.tv_dis_total;
      TextView tvDisTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTotal == null) {
        break missingId;
      }

      id = R.id.tv_dis_prepaid_money_desc;
      TextView tvDisPrepaidMoneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPrepaidMoneyDesc == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have returned non-null.
      return new ActivityPayOrderRenewalTrBinding((ConstraintLayout) rootView, back, btnPay,
          callService, cardLayout, checkBox, checkBoxLayout, costDetail, costTips, couponLayout,
          prepaidDetail, prepaidTips, tvAgreement, tvCardTips, tvCouponTips, llAddMoney, llOtherMoney,
          llLongCost, tvDisTotal, tvDisPrepaidMoneyDesc);
    }
    // The message holds the full resource name that getResourceName gives for the id of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
