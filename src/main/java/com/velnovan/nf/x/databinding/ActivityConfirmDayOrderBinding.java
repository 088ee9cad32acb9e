/*
 * Binds the views of the activity_confirm_day_order layout to typed fields so calling code can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by ID in a fixed order and builds the instance
 * only when every lookup succeeds; otherwise it throws, naming the first ID not found. The
 * included header is wrapped in its own DefaultHeadLayout2Binding. Every field is final and set
 * once by the private constructor, so an instance always refers to the one tree it was built from.
 */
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.BillListView;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Binding for R.layout.activity_confirm_day_order.
 */
public final class ActivityConfirmDayOrderBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ShadowLayout btnCancelOrder;

  @NonNull
  public final YellowBtn btnOk;

  @NonNull
  public final YellowBtn btnPayMoney;

  @NonNull
  public final View cPoint;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clBottomContent;

  /**
   * Bound to R.id.cl_m_order_discount, an ID that does not match this name. Several fields below
   * differ from their IDs in the same way, so search the layout by the ID used in bind.
   */
  @NonNull
  public final ConstraintLayout layoutCoupon;

  @NonNull
  public final ImageView ivNextArrow3;

  @NonNull
  public final ImageView ivTipsDetail;

  /**
   * Nested binding for the included header, built by DefaultHeadLayout2Binding.bind from the view
   * found at R.id.layout_head rather than kept as a raw view.
   */
  @NonNull
  public final DefaultHeadLayout2Binding layoutHead;

  /**
   * Bound to R.id.ll_add_money; otherCostView below is bound to R.id.ll_other_money.
   */
  @NonNull
  public final BillListView costListView;

  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final BillListView otherCostView;

  @NonNull
  public final Space s1;

  @NonNull
  public final Space sAllMnyLimit;

  /**
   * Bound to R.id.shadowLayout2.
   */
  @NonNull
  public final ShadowLayout layoutOrderCar;

  @NonNull
  public final ShadowLayout layoutOtherCost;

  /**
   * Bound to R.id.tv_dis_cancel_time.
   */
  @NonNull
  public final TextView tvTimeTick;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDisConfirmTips;

  /**
   * Bound to R.id.tv_dis_cost_all, while tvOrderMoney is bound to R.id.tv_dis_cost_limit_all and
   * tvCoupon to R.id.tv_dis_coupon.
   */
  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvTipsCost;

  @NonNull
  public final TextView tvTipsCostAll;

  @NonNull
  public final TextView tvTipsCostLimitAll;

  @NonNull
  public final LinearLayout userBg1;

  private ActivityConfirmDayOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout btnCancelOrder, @NonNull YellowBtn btnOk,
      @NonNull YellowBtn btnPayMoney, @NonNull View cPoint, @NonNull CheckBox cbAgreement,
      @NonNull ConstraintLayout clBottomContent, @NonNull ConstraintLayout layoutCoupon,
      @NonNull ImageView ivNextArrow3, @NonNull ImageView ivTipsDetail,
      @NonNull DefaultHeadLayout2Binding layoutHead, @NonNull BillListView costListView,
      @NonNull LinearLayoutCompat llAgreement, @NonNull BillListView otherCostView, @NonNull Space s1,
      @NonNull Space sAllMnyLimit, @NonNull ShadowLayout layoutOrderCar,
      @NonNull ShadowLayout layoutOtherCost, @NonNull TextView tvTimeTick,
      @NonNull TextView tvAgreement, @NonNull TextView tvDisConfirmTips,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvCoupon, @NonNull TextView tvTipsCost, @NonNull TextView tvTipsCostAll,
      @NonNull TextView tvTipsCostLimitAll, @NonNull LinearLayout userBg1) {
    this.rootLayout = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnOk = btnOk;
    this.btnPayMoney = btnPayMoney;
    this.cPoint = cPoint;
    this.cbAgreement = cbAgreement;
    this.clBottomContent = clBottomContent;
    this.layoutCoupon = layoutCoupon;
    this.ivNextArrow3 = ivNextArrow3;
    this.ivTipsDetail = ivTipsDetail;
    this.layoutHead = layoutHead;
    this.costListView = costListView;
    this.llAgreement = llAgreement;
    this.otherCostView = otherCostView;
    this.s1 = s1;
    this.sAllMnyLimit = sAllMnyLimit;
    this.layoutOrderCar = layoutOrderCar;
    this.layoutOtherCost = layoutOtherCost;
    this.tvTimeTick = tvTimeTick;
    this.tvAgreement = tvAgreement;
    this.tvDisConfirmTips = tvDisConfirmTips;
    this.tvTotalMoney = tvTotalMoney;
    this.tvOrderMoney = tvOrderMoney;
    this.tvCoupon = tvCoupon;
    this.tvTipsCost = tvTipsCost;
    this.tvTipsCostAll = tvTipsCostAll;
    this.tvTipsCostLimitAll = tvTipsCostLimitAll;
    this.userBg1 = userBg1;
  }

  /**
   * Returns the view passed to bind, so after inflate it is the layout's own top view, never the
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityConfirmDayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root, and attach is
   * always false there. Inflating with attach true would return the parent rather than the
   * layout's own root, which bind needs. Attaching is then done by addView, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityConfirmDayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirm_day_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView; any null result jumps out of the labeled block to
   * the throw below. Lookup order decides which ID is reported: if both btn_ok and tv_coupon were
   * missing, btn_ok is named because it is checked first.
   */
  @NonNull
  public static ActivityConfirmDayOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = R.id.btn_cancel_order;
      ShadowLayout btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      YellowBtn btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_pay_money;
      YellowBtn btnPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMoney == null) {
        break missingId;
      }

      id = R.id.c_point;
      View cPoint = ViewBindings.findChildViewById(rootView, id);
      if (cPoint == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.cl_m_order_discount;
      ConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_3;
      ImageView ivNextArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_tips_detail;
      ImageView ivTipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDetail == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header is wrapped as soon as its view is found, before the remaining lookups run.
      DefaultHeadLayout2Binding binding_layoutHead = DefaultHeadLayout2Binding.bind(layoutHead);

      id = R.id.ll_add_money;
      BillListView costListView = ViewBindings.findChildViewById(rootView, id);
      if (costListView == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_other_money;
      BillListView otherCostView = ViewBindings.findChildViewById(rootView, id);
      if (otherCostView == null) {
        break missingId;
      }

      id = R.id.s_1;
      Space s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s_all_mny_limit;
      Space sAllMnyLimit = ViewBindings.findChildViewById(rootView, id);
      if (sAllMnyLimit == null) {
        break missingId;
      }

      id = R.id.shadowLayout2;
      ShadowLayout layoutOrderCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderCar == null) {
        break missingId;
      }

      id = R.id.sl_other_cost;
      ShadowLayout layoutOtherCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherCost == null) {
        break missingId;
      }

      id = R.id.tv_dis_cancel_time;
      TextView tvTimeTick = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTick == null) {
        break missingId;
      }

      id = R.id.tv_dis_confirm_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_dis_confirm_tips;
      TextView tvDisConfirmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisConfirmTips == null) {
        break missingId;
      }

      id = R.id.tv_dis_cost_all;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_cost_limit_all;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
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
      LinearLayout userBg1 = ViewBindings.findChildViewById(rootView, id);
      if (userBg1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityConfirmDayOrderBinding((ConstraintLayout) rootView, btnCancelOrder, btnOk,
          btnPayMoney, cPoint, cbAgreement, clBottomContent, layoutCoupon, ivNextArrow3,
          ivTipsDetail, binding_layoutHead, costListView, llAgreement, otherCostView, s1, sAllMnyLimit,
          layoutOrderCar, layoutOtherCost, tvTimeTick, tvAgreement, tvDisConfirmTips,
          tvTotalMoney, tvOrderMoney, tvCoupon, tvTipsCost, tvTipsCostAll,
          tvTipsCostLimitAll, userBg1);
    }
    // Turns the numeric ID left by the failed lookup into its resource name in package:id/name
    // form, so a missing button is reported by its btn_ok entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
