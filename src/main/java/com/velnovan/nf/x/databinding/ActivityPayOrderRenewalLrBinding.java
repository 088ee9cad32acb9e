/*
 * View-binding class for the long-rent renewal payment layout. inflate reads the layout without
 * attaching it, adds the root to the parent on request, and then calls bind. bind looks up each
 * required child by id and builds an instance only when all of them are found; otherwise it
 * throws, naming the first id it could not find. The root is kept privately and returned by
 * getRoot.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Holds the views of activity_pay_order_renewal_lr, the payment screen of a long-rent renewal.
 */
public final class ActivityPayOrderRenewalLrBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind, so a layout whose root is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTipsDetail;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvTipsDetail;

  @NonNull
  public final LinearLayout llAddMoney;

  @NonNull
  public final TextView tvDisTotal;

  @NonNull
  public final TextView tvDisPrepaidTips;

  private ActivityPayOrderRenewalLrBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnPay, @NonNull ImageView ivBack, @NonNull ImageView ivTipsDetail,
      @NonNull TextView tvAgreement, @NonNull TextView tvTipsDetail, @NonNull LinearLayout llAddMoney,
      @NonNull TextView tvDisTotal, @NonNull TextView tvDisPrepaidTips) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivBack = ivBack;
    this.ivTipsDetail = ivTipsDetail;
    this.tvAgreement = tvAgreement;
    this.tvTipsDetail = tvTipsDetail;
    this.llAddMoney = llAddMoney;
    this.tvDisTotal = tvDisTotal;
    this.tvDisPrepaidTips = tvDisPrepaidTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderRenewalLrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderRenewalLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards returns the inflated root
    // itself, which is what bind needs; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_pay_order_renewal_lr, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderRenewalLrBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // The labelled block ends in a return, so the code after it runs only when a lookup fails and
    // breaks out.
    missingId: {
      id = R.id.btn_pay;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing has that id.
      YellowBtn btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tips_detail;
      ImageView ivTipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDetail == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_tips_detail;
      TextView tvTipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDetail == null) {
        break missingId;
      }

      id = R.id.ll_add_money;
      LinearLayout llAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_total;
      TextView tvDisTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTotal == null) {
        break missingId;
      }

      id = R.id.tv_dis_prepaid_tips;
      TextView tvDisPrepaidTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPrepaidTips == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned non-null.
      return new ActivityPayOrderRenewalLrBinding((ConstraintLayout) rootView, btnPay, ivBack,
          ivTipsDetail, tvAgreement, tvTipsDetail, llAddMoney, tvDisTotal, tvDisPrepaidTips);
    }
    // getResourceName gives the full resource name of the missing id for the message. For example,
    // if btn_pay exists but iv_back does not, the block breaks with id set to R.id.iv_back, and
    // that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
