/*
 * Holds typed references to the views of the activity_order_bill_detail layout, which mixes
 * platform widgets with the project's RoundAngleImageView, ShadowLayout and BillListView.
 * Inflation goes through bind, which resolves seventeen child IDs one after another. It returns a
 * holder only if every ID resolves to a view; otherwise it throws a NullPointerException naming
 * the first missing ID. The holder is immutable and shares no state with other bindings, so
 * callers read the public fields directly after creating it.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityOrderBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView ivAd;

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
  public final TextView tvDisCostAll;

  @NonNull
  public final TextView tvDisCostLimitAll;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTipsCost;

  @NonNull
  public final TextView tvTipsCostAll;

  @NonNull
  public final TextView tvTipsCostLimitAll;

  @NonNull
  public final LinearLayout userBg1;

  @NonNull
  public final View vHeadBg;

  /**
   * Private, so the only way to get an instance is through bind, and every instance therefore has
   * all seventeen children plus the root set.
   */
  private ActivityOrderBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView ivAd, @NonNull ImageView ivReturn,
      @NonNull ImageView ivTipsDetail, @NonNull BillListView llAddMoney,
      @NonNull BillListView llOtherAddMoney, @NonNull BillListView llOtherMoney,
      @NonNull Space sAllMnyLimit, @NonNull ShadowLayout shadowLayout2,
      @NonNull ShadowLayout slAd, @NonNull TextView tvDisCostAll,
      @NonNull TextView tvDisCostLimitAll, @NonNull TextView tvDisTitle,
      @NonNull TextView tvTipsCost, @NonNull TextView tvTipsCostAll,
      @NonNull TextView tvTipsCostLimitAll, @NonNull LinearLayout userBg1,
      @NonNull View vHeadBg) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivReturn = ivReturn;
    this.ivTipsDetail = ivTipsDetail;
    this.llAddMoney = llAddMoney;
    this.llOtherAddMoney = llOtherAddMoney;
    this.llOtherMoney = llOtherMoney;
    this.sAllMnyLimit = sAllMnyLimit;
    this.shadowLayout2 = shadowLayout2;
    this.slAd = slAd;
    this.tvDisCostAll = tvDisCostAll;
    this.tvDisCostLimitAll = tvDisCostLimitAll;
    this.tvDisTitle = tvDisTitle;
    this.tvTipsCost = tvTipsCost;
    this.tvTipsCostAll = tvTipsCostAll;
    this.tvTipsCostLimitAll = tvTipsCostLimitAll;
    this.userBg1 = userBg1;
    this.vHeadBg = vHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below, and parent only supplies layout params. A
    // true attachToParent with a null parent cannot attach.
    View root = inflater.inflate(R.layout.activity_order_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBillDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that failed. The checks run in declaration order, from iv_ad through
    // v_head_bg.
    missingId: {
      id = R.id.iv_ad;
      // findChildViewById returns a generic type, so the cast to each local's class happens on
      // assignment. A view of another class under that ID throws ClassCastException rather than
      // reaching the null check.
      RoundAngleImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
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

      // The three BillListView lookups, add money, other add money and other money, each need
      // their own ID. Any one missing stops bind at that point, and the remaining lookups are
      // skipped.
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

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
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

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      // Only reached after all seventeen lookups succeed. The root must be a ConstraintLayout, or
      // the cast throws.
      return new ActivityOrderBillDetailBinding((ConstraintLayout) rootView, ivAd, ivReturn,
          ivTipsDetail, llAddMoney, llOtherAddMoney, llOtherMoney, sAllMnyLimit, shadowLayout2,
          slAd, tvDisCostAll, tvDisCostLimitAll, tvDisTitle, tvTipsCost, tvTipsCostAll,
          tvTipsCostLimitAll, userBg1, vHeadBg);
    }
    // getResourceName turns the failing ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
