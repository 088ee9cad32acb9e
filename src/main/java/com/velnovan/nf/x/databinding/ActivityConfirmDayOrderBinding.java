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
   * Root of the inflated layout, exposed only through getRoot.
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

  @NonNull
  public final ConstraintLayout clMOrderDiscount;

  @NonNull
  public final ImageView ivNextArrow3;

  @NonNull
  public final ImageView ivTipsDetail;

  /**
   * Nested binding of the included header rather than a View. Its root is the view found by id
   * layout_head.
   */
  @NonNull
  public final DefaultHeadLayout2Binding layoutHead;

  @NonNull
  public final BillListView llAddMoney;

  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final BillListView llOtherMoney;

  @NonNull
  public final Space s1;

  @NonNull
  public final Space sAllMnyLimit;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final ShadowLayout slOtherCost;

  @NonNull
  public final TextView tvDisCancelTime;

  @NonNull
  public final TextView tvDisConfirmAgreement;

  @NonNull
  public final TextView tvDisConfirmTips;

  @NonNull
  public final TextView tvDisCostAll;

  @NonNull
  public final TextView tvDisCostLimitAll;

  @NonNull
  public final TextView tvDisCoupon;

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
      @NonNull ConstraintLayout clBottomContent, @NonNull ConstraintLayout clMOrderDiscount,
      @NonNull ImageView ivNextArrow3, @NonNull ImageView ivTipsDetail,
      @NonNull DefaultHeadLayout2Binding layoutHead, @NonNull BillListView llAddMoney,
      @NonNull LinearLayoutCompat llAgreement, @NonNull BillListView llOtherMoney, @NonNull Space s1,
      @NonNull Space sAllMnyLimit, @NonNull ShadowLayout shadowLayout2,
      @NonNull ShadowLayout slOtherCost, @NonNull TextView tvDisCancelTime,
      @NonNull TextView tvDisConfirmAgreement, @NonNull TextView tvDisConfirmTips,
      @NonNull TextView tvDisCostAll, @NonNull TextView tvDisCostLimitAll,
      @NonNull TextView tvDisCoupon, @NonNull TextView tvTipsCost, @NonNull TextView tvTipsCostAll,
      @NonNull TextView tvTipsCostLimitAll, @NonNull LinearLayout userBg1) {
    // Every field is final and set exactly once here, and bind is the only shown caller, so fields
    // never change after construction.
    this.rootLayout = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnOk = btnOk;
    this.btnPayMoney = btnPayMoney;
    this.cPoint = cPoint;
    this.cbAgreement = cbAgreement;
    this.clBottomContent = clBottomContent;
    this.clMOrderDiscount = clMOrderDiscount;
    this.ivNextArrow3 = ivNextArrow3;
    this.ivTipsDetail = ivTipsDetail;
    this.layoutHead = layoutHead;
    this.llAddMoney = llAddMoney;
    this.llAgreement = llAgreement;
    this.llOtherMoney = llOtherMoney;
    this.s1 = s1;
    this.sAllMnyLimit = sAllMnyLimit;
    this.shadowLayout2 = shadowLayout2;
    this.slOtherCost = slOtherCost;
    this.tvDisCancelTime = tvDisCancelTime;
    this.tvDisConfirmAgreement = tvDisConfirmAgreement;
    this.tvDisConfirmTips = tvDisConfirmTips;
    this.tvDisCostAll = tvDisCostAll;
    this.tvDisCostLimitAll = tvDisCostLimitAll;
    this.tvDisCoupon = tvDisCoupon;
    this.tvTipsCost = tvTipsCost;
    this.tvTipsCostAll = tvTipsCostAll;
    this.tvTipsCostLimitAll = tvTipsCostLimitAll;
    this.userBg1 = userBg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view instance that was passed to bind.
    return rootLayout;
  }

  @NonNull
  public static ActivityConfirmDayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmDayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent still supplies layout
    // params for the root. Attaching then happens separately through addView.
    View root = inflater.inflate(R.layout.activity_confirm_day_order, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view below rootView and throws if any is absent. rootView must be the
   * root of activity_confirm_day_order, and that root must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityConfirmDayOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. The error
    // therefore names the first absent view in this lookup order, not every missing one.
    missingId: {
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
      ConstraintLayout clMOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clMOrderDiscount == null) {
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
      // The header is an included layout, so it is wrapped in its own binding. That bind can throw
      // for views missing inside the header, before the remaining lookups here run.
      DefaultHeadLayout2Binding binding_layoutHead = DefaultHeadLayout2Binding.bind(layoutHead);

      id = R.id.ll_add_money;
      BillListView llAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoney == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_other_money;
      BillListView llOtherMoney = ViewBindings.findChildViewById(rootView, id);
      if (llOtherMoney == null) {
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
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.sl_other_cost;
      ShadowLayout slOtherCost = ViewBindings.findChildViewById(rootView, id);
      if (slOtherCost == null) {
        break missingId;
      }

      id = R.id.tv_dis_cancel_time;
      TextView tvDisCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_confirm_agreement;
      TextView tvDisConfirmAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvDisConfirmAgreement == null) {
        break missingId;
      }

      id = R.id.tv_dis_confirm_tips;
      TextView tvDisConfirmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisConfirmTips == null) {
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

      // The cast runs only after all lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityConfirmDayOrderBinding((ConstraintLayout) rootView, btnCancelOrder, btnOk,
          btnPayMoney, cPoint, cbAgreement, clBottomContent, clMOrderDiscount, ivNextArrow3,
          ivTipsDetail, binding_layoutHead, llAddMoney, llAgreement, llOtherMoney, s1, sAllMnyLimit,
          shadowLayout2, slOtherCost, tvDisCancelTime, tvDisConfirmAgreement, tvDisConfirmTips,
          tvDisCostAll, tvDisCostLimitAll, tvDisCoupon, tvTipsCost, tvTipsCostAll,
          tvTipsCostLimitAll, userBg1);
    }
    // Reached only through a break. Turns the numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
