package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.BillListView;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

/**
 * Typed references to the views of R.layout.activity_pay_order. An instance exists only after bind
 * found every listed id, so no field is ever null. Types must match the layout's view classes, or
 * bind fails with a ClassCastException.
 */
public final class ActivityPayOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view found under the id of the same name in snake case, looked up
   * inside the root.
   */
  @NonNull
  public final YellowBtn btnPayOrder;

  @NonNull
  public final CheckBox cbChoseCharge;

  @NonNull
  public final CheckBox cbChoseNewCard;

  @NonNull
  public final ConstraintLayout clItemCard;

  @NonNull
  public final ConstraintLayout clItemChargeMoney;

  @NonNull
  public final ConstraintLayout clMOrderCard;

  @NonNull
  public final ConstraintLayout clMOrderDiscount;

  @NonNull
  public final ConstraintLayout clMPayMoney;

  @NonNull
  public final ImageView ivAcceptAgreement;

  @NonNull
  public final RoundAngleImageView ivAd;

  @NonNull
  public final ImageView ivNextArrow3;

  @NonNull
  public final ImageView ivNextArrow4;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTipsDetail;

  @NonNull
  public final BillListView llAddMoney;

  @NonNull
  public final BillListView llOtherAddMoney;

  @NonNull
  public final BillListView llOtherMoney;

  @NonNull
  public final Space sAllMnyLimit;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final ShadowLayout slAd;

  @NonNull
  public final ShadowLayout slLimitContent;

  @NonNull
  public final TabFlowLayout tflLimitTab;

  @NonNull
  public final TextView tvDisActualMoney;

  @NonNull
  public final TextView tvDisCardAgreement;

  @NonNull
  public final TextView tvDisCardContent;

  @NonNull
  public final TextView tvDisCardCost;

  @NonNull
  public final TextView tvDisCardDiscount;

  @NonNull
  public final TextView tvDisCardName;

  @NonNull
  public final TextView tvDisChargeContent;

  @NonNull
  public final TextView tvDisCostAll;

  @NonNull
  public final TextView tvDisCostLimitAll;

  @NonNull
  public final TextView tvDisCoupon;

  @NonNull
  public final TextView tvDisDiscountMny;

  @NonNull
  public final TextView tvDisLimitContent;

  @NonNull
  public final TextView tvDisRTxt;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTagRecharge;

  @NonNull
  public final TextView tvTagSUser;

  @NonNull
  public final TextView tvTipsCard;

  @NonNull
  public final TextView tvTipsCardDesc;

  @NonNull
  public final TextView tvTipsCardDetail;

  @NonNull
  public final TextView tvTipsCharge;

  @NonNull
  public final TextView tvTipsCost;

  @NonNull
  public final TextView tvTipsCostAll;

  @NonNull
  public final TextView tvTipsCostLimitAll;

  @NonNull
  public final LinearLayout user_bg_1;

  @NonNull
  public final View vHeadBg;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument
   * passed its null check first.
   */
  private ActivityPayOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnPayOrder,
      @NonNull CheckBox cbChoseCharge, @NonNull CheckBox cbChoseNewCard,
      @NonNull ConstraintLayout clItemCard,
      @NonNull ConstraintLayout clItemChargeMoney, @NonNull ConstraintLayout clMOrderCard,
      @NonNull ConstraintLayout clMOrderDiscount, @NonNull ConstraintLayout clMPayMoney,
      @NonNull ImageView ivAcceptAgreement, @NonNull RoundAngleImageView ivAd,
      @NonNull ImageView ivNextArrow3, @NonNull ImageView ivNextArrow4,
      @NonNull ImageView ivReturn, @NonNull ImageView ivTipsDetail,
      @NonNull BillListView llAddMoney,
      @NonNull BillListView llOtherAddMoney, @NonNull BillListView llOtherMoney,
      @NonNull Space sAllMnyLimit, @NonNull ShadowLayout shadowLayout2,
      @NonNull ShadowLayout slAd, @NonNull ShadowLayout slLimitContent,
      @NonNull TabFlowLayout tflLimitTab, @NonNull TextView tvDisActualMoney,
      @NonNull TextView tvDisCardAgreement, @NonNull TextView tvDisCardContent,
      @NonNull TextView tvDisCardCost, @NonNull TextView tvDisCardDiscount,
      @NonNull TextView tvDisCardName, @NonNull TextView tvDisChargeContent,
      @NonNull TextView tvDisCostAll, @NonNull TextView tvDisCostLimitAll,
      @NonNull TextView tvDisCoupon, @NonNull TextView tvDisDiscountMny,
      @NonNull TextView tvDisLimitContent, @NonNull TextView tvDisRTxt,
      @NonNull TextView tvDisTitle, @NonNull TextView tvTagRecharge,
      @NonNull TextView tvTagSUser, @NonNull TextView tvTipsCard,
      @NonNull TextView tvTipsCardDesc, @NonNull TextView tvTipsCardDetail,
      @NonNull TextView tvTipsCharge, @NonNull TextView tvTipsCost,
      @NonNull TextView tvTipsCostAll, @NonNull TextView tvTipsCostLimitAll,
      @NonNull LinearLayout user_bg_1, @NonNull View vHeadBg) {
    this.rootView = rootView;
    this.btnPayOrder = btnPayOrder;
    this.cbChoseCharge = cbChoseCharge;
    this.cbChoseNewCard = cbChoseNewCard;
    this.clItemCard = clItemCard;
    this.clItemChargeMoney = clItemChargeMoney;
    this.clMOrderCard = clMOrderCard;
    this.clMOrderDiscount = clMOrderDiscount;
    this.clMPayMoney = clMPayMoney;
    this.ivAcceptAgreement = ivAcceptAgreement;
    this.ivAd = ivAd;
    this.ivNextArrow3 = ivNextArrow3;
    this.ivNextArrow4 = ivNextArrow4;
    this.ivReturn = ivReturn;
    this.ivTipsDetail = ivTipsDetail;
    this.llAddMoney = llAddMoney;
    this.llOtherAddMoney = llOtherAddMoney;
    this.llOtherMoney = llOtherMoney;
    this.sAllMnyLimit = sAllMnyLimit;
    this.shadowLayout2 = shadowLayout2;
    this.slAd = slAd;
    this.slLimitContent = slLimitContent;
    this.tflLimitTab = tflLimitTab;
    this.tvDisActualMoney = tvDisActualMoney;
    this.tvDisCardAgreement = tvDisCardAgreement;
    this.tvDisCardContent = tvDisCardContent;
    this.tvDisCardCost = tvDisCardCost;
    this.tvDisCardDiscount = tvDisCardDiscount;
    this.tvDisCardName = tvDisCardName;
    this.tvDisChargeContent = tvDisChargeContent;
    this.tvDisCostAll = tvDisCostAll;
    this.tvDisCostLimitAll = tvDisCostLimitAll;
    this.tvDisCoupon = tvDisCoupon;
    this.tvDisDiscountMny = tvDisDiscountMny;
    this.tvDisLimitContent = tvDisLimitContent;
    this.tvDisRTxt = tvDisRTxt;
    this.tvDisTitle = tvDisTitle;
    this.tvTagRecharge = tvTagRecharge;
    this.tvTagSUser = tvTagSUser;
    this.tvTipsCard = tvTipsCard;
    this.tvTipsCardDesc = tvTipsCardDesc;
    this.tvTipsCardDetail = tvTipsCardDetail;
    this.tvTipsCharge = tvTipsCharge;
    this.tvTipsCost = tvTipsCost;
    this.tvTipsCostAll = tvTipsCostAll;
    this.tvTipsCostLimitAll = tvTipsCostLimitAll;
    this.user_bg_1 = user_bg_1;
    this.vHeadBg = vHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, so callers can hand it to setContentView or add it to
    // a parent.
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root, so the
    // root's layout_width and layout_height attributes are not applied until something else adds
    // it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. When attaching, LayoutInflater returns the parent
    // rather than the layout root, and bind needs the layout root. The parent is still passed so
    // the root gets layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException. When false, the parent only shapes the layout params and the root is
    // left unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed, for use in the error message.
    int id;
    // Every lookup breaks out of this block on the first missing view, skipping the return and
    // falling through to the throw. Only that first missing id is reported, so the lookup order
    // decides which name appears when several are absent.
    missingId: {
      id = R.id.btn_pay_order;
      // A null result means no view with this id exists under rootView, for example a layout
      // variant that omits it. A view with the id but of another class fails with a
      // ClassCastException on this assignment, not with the missing-id error.
      YellowBtn btnPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPayOrder == null) {
        break missingId;
      }

      id = R.id.cb_chose_charge;
      CheckBox cbChoseCharge = ViewBindings.findChildViewById(rootView, id);
      if (cbChoseCharge == null) {
        break missingId;
      }

      id = R.id.cb_chose_new_card;
      CheckBox cbChoseNewCard = ViewBindings.findChildViewById(rootView, id);
      if (cbChoseNewCard == null) {
        break missingId;
      }

      id = R.id.cl_item_card;
      ConstraintLayout clItemCard = ViewBindings.findChildViewById(rootView, id);
      if (clItemCard == null) {
        break missingId;
      }

      id = R.id.cl_item_charge_money;
      ConstraintLayout clItemChargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (clItemChargeMoney == null) {
        break missingId;
      }

      id = R.id.cl_m_order_card;
      ConstraintLayout clMOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (clMOrderCard == null) {
        break missingId;
      }

      id = R.id.cl_m_order_discount;
      ConstraintLayout clMOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clMOrderDiscount == null) {
        break missingId;
      }

      id = R.id.cl_m_pay_money;
      ConstraintLayout clMPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (clMPayMoney == null) {
        break missingId;
      }

      id = R.id.iv_accept_agreement;
      ImageView ivAcceptAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptAgreement == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      RoundAngleImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_3;
      ImageView ivNextArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_4;
      ImageView ivNextArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow4 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_tips_detail;
      ImageView ivTipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDetail == null) {
        break missingId;
      }

      id = R.id.ll_add_money;
      BillListView llAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoney == null) {
        break missingId;
      }

      id = R.id.ll_other_add_money;
      BillListView llOtherAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (llOtherAddMoney == null) {
        break missingId;
      }

      id = R.id.ll_other_money;
      BillListView llOtherMoney = ViewBindings.findChildViewById(rootView, id);
      if (llOtherMoney == null) {
        break missingId;
      }

      id = R.id.s_all_mny_limit;
      Space sAllMnyLimit = ViewBindings.findChildViewById(rootView, id);
      if (sAllMnyLimit == null) {
        break missingId;
      }

      id = R.id.shadowLayout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.sl_ad;
      ShadowLayout slAd = ViewBindings.findChildViewById(rootView, id);
      if (slAd == null) {
        break missingId;
      }

      id = R.id.sl_limit_content;
      ShadowLayout slLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (slLimitContent == null) {
        break missingId;
      }

      id = R.id.tfl_limit_tab;
      // The tab view comes from an outside library, so this lookup also depends on that class
      // being present at runtime.
      TabFlowLayout tflLimitTab = ViewBindings.findChildViewById(rootView, id);
      if (tflLimitTab == null) {
        break missingId;
      }

      id = R.id.tv_dis_actual_money;
      TextView tvDisActualMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDisActualMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_card_agreement;
      TextView tvDisCardAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCardAgreement == null) {
        break missingId;
      }

      id = R.id.tv_dis_card_content;
      TextView tvDisCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCardContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_card_cost;
      TextView tvDisCardCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCardCost == null) {
        break missingId;
      }

      id = R.id.tv_dis_card_discount;
      TextView tvDisCardDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCardDiscount == null) {
        break missingId;
      }

      id = R.id.tv_dis_card_name;
      TextView tvDisCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCardName == null) {
        break missingId;
      }

      id = R.id.tv_dis_charge_content;
      TextView tvDisChargeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisChargeContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_cost_all;
      TextView tvDisCostAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCostAll == null) {
        break missingId;
      }

      id = R.id.tv_dis_cost_limit_all;
      TextView tvDisCostLimitAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCostLimitAll == null) {
        break missingId;
      }

      id = R.id.tv_dis_coupon;
      TextView tvDisCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCoupon == null) {
        break missingId;
      }

      id = R.id.tv_dis_discount_mny;
      TextView tvDisDiscountMny = ViewBindings.findChildViewById(rootView, id);
      if (tvDisDiscountMny == null) {
        break missingId;
      }

      id = R.id.tv_dis_limit_content;
      TextView tvDisLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisLimitContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_r_txt;
      TextView tvDisRTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDisRTxt == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_recharge;
      TextView tvTagRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRecharge == null) {
        break missingId;
      }

      id = R.id.tv_tag_s_user;
      TextView tvTagSUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSUser == null) {
        break missingId;
      }

      id = R.id.tv_tips_card;
      TextView tvTipsCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCard == null) {
        break missingId;
      }

      id = R.id.tv_tips_card_desc;
      TextView tvTipsCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_tips_card_detail;
      TextView tvTipsCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCardDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge;
      TextView tvTipsCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCharge == null) {
        break missingId;
      }

      id = R.id.tv_tips_cost;
      TextView tvTipsCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCost == null) {
        break missingId;
      }

      id = R.id.tv_tips_cost_all;
      TextView tvTipsCostAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCostAll == null) {
        break missingId;
      }

      id = R.id.tv_tips_cost_limit_all;
      TextView tvTipsCostLimitAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCostLimitAll == null) {
        break missingId;
      }

      id = R.id.user_bg_1;
      LinearLayout user_bg_1 = ViewBindings.findChildViewById(rootView, id);
      if (user_bg_1 == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      // Bound as a plain View, so any widget type with this id is accepted here.
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. The cast runs only after every child was
      // found, so a wrong root type surfaces as a ClassCastException here, not as a missing-id
      // error.
      return new ActivityPayOrderBinding((ConstraintLayout) rootView, btnPayOrder,
          cbChoseCharge, cbChoseNewCard,
          clItemCard, clItemChargeMoney, clMOrderCard, clMOrderDiscount, clMPayMoney,
          ivAcceptAgreement, ivAd, ivNextArrow3, ivNextArrow4, ivReturn, ivTipsDetail, llAddMoney,
          llOtherAddMoney, llOtherMoney, sAllMnyLimit, shadowLayout2, slAd, slLimitContent,
          tflLimitTab, tvDisActualMoney, tvDisCardAgreement, tvDisCardContent, tvDisCardCost,
          tvDisCardDiscount, tvDisCardName, tvDisChargeContent, tvDisCostAll, tvDisCostLimitAll,
          tvDisCoupon, tvDisDiscountMny, tvDisLimitContent, tvDisRTxt, tvDisTitle, tvTagRecharge,
          tvTagSUser, tvTipsCard, tvTipsCardDesc, tvTipsCardDetail, tvTipsCharge, tvTipsCost,
          tvTipsCostAll, tvTipsCostLimitAll, user_bg_1, vHeadBg);
    }
    // The resource name gives the full package:type/entry form of the failing id, which is easier
    // to trace in the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the all-non-null rule of the fields, so callers never receive a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
