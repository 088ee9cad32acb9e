/*
 * Binds the twenty-one id-bearing views of the activity_prepaid_order layout under a
 * ConstraintLayout root. These include custom ShadowLayout and YellowBtn views, nested
 * ConstraintLayouts, a ScrollView and several text views. The inflate methods inflate the layout
 * and forward it to bind. bind finds each view in a fixed sequence and then builds the binding
 * through the private constructor. When a view is absent, bind throws an exception naming the
 * first absent id.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityPrepaidOrderBinding implements ViewBinding {
  /**
   * This field is returned through getRoot, whose ConstraintLayout return type narrows what
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShadowLayout btnCancelOrder;

  @NonNull
  public final YellowBtn btnPayMoney;

  @NonNull
  public final View cPoint;

  @NonNull
  public final ConstraintLayout clMOrderTotal;

  @NonNull
  public final ConstraintLayout clMTipsCost;

  @NonNull
  public final ImageView ivRArrow;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout llAddMoney;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvDisCancelTime;

  @NonNull
  public final TextView tvDisPrepaidMoneyDesc;

  @NonNull
  public final TextView tvDisPrepaidProtocol;

  @NonNull
  public final TextView tvDisPrepaidTips;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvDisTotal;

  @NonNull
  public final TextView tvTipsDetail;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  /**
   * Only bind calls this constructor, and only after all twenty-one lookups succeed. Each public
   * field is final and set exactly once here.
   */
  private ActivityPrepaidOrderBinding(@NonNull ConstraintLayout root,
      @NonNull ShadowLayout btnCancelOrder, @NonNull YellowBtn btnPayMoney, @NonNull View cPoint,
      @NonNull ConstraintLayout clMOrderTotal, @NonNull ConstraintLayout clMTipsCost,
      @NonNull ImageView ivRArrow, @NonNull ImageView ivReturn, @NonNull LinearLayout line,
      @NonNull LinearLayout llAddMoney, @NonNull ShadowLayout shadowLayout1,
      @NonNull ShadowLayout shadowLayout2, @NonNull ScrollView svContent,
      @NonNull TextView tvDisCancelTime, @NonNull TextView tvDisPrepaidMoneyDesc,
      @NonNull TextView tvDisPrepaidProtocol, @NonNull TextView tvDisPrepaidTips,
      @NonNull TextView tvDisTitle, @NonNull TextView tvDisTotal, @NonNull TextView tvTipsDetail,
      @NonNull View vHeadBg, @NonNull View vHeadShadow) {
    this.root = root;
    this.btnCancelOrder = btnCancelOrder;
    this.btnPayMoney = btnPayMoney;
    this.cPoint = cPoint;
    this.clMOrderTotal = clMOrderTotal;
    this.clMTipsCost = clMTipsCost;
    this.ivRArrow = ivRArrow;
    this.ivReturn = ivReturn;
    this.line = line;
    this.llAddMoney = llAddMoney;
    this.shadowLayout1 = shadowLayout1;
    this.shadowLayout2 = shadowLayout2;
    this.svContent = svContent;
    this.tvDisCancelTime = tvDisCancelTime;
    this.tvDisPrepaidMoneyDesc = tvDisPrepaidMoneyDesc;
    this.tvDisPrepaidProtocol = tvDisPrepaidProtocol;
    this.tvDisPrepaidTips = tvDisPrepaidTips;
    this.tvDisTitle = tvDisTitle;
    this.tvDisTotal = tvDisTotal;
    this.tvTipsDetail = tvTipsDetail;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPrepaidOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach leaves the returned root detached, with layout
    // parameters taken from nothing but the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root rather than the
    // parent. When attachToParent is true, the following addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_prepaid_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block. Control then skips the constructor and goes to
    // the throw below.
    missingId: {
      // btn_cancel_order is declared as a ShadowLayout, and the cast implied by this assignment
      // enforces that type. A view of another class with this id raises ClassCastException, not
      // the missing-view error.
      id = R.id.btn_cancel_order;
      ShadowLayout btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_pay_money;
      // The YellowBtn type is checked the same way, by the implied cast on assignment.
      YellowBtn btnPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMoney == null) {
        break missingId;
      }

      id = R.id.c_point;
      View cPoint = ViewBindings.findChildViewById(rootView, id);
      if (cPoint == null) {
        break missingId;
      }
      id = R.id.cl_m_order_total;
      // Nested layouts such as this one are searched for inside rootView like any other
      // descendant.
      ConstraintLayout clMOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (clMOrderTotal == null) {
        break missingId;
      }

      id = R.id.cl_m_tips_cost;
      ConstraintLayout clMTipsCost = ViewBindings.findChildViewById(rootView, id);
      if (clMTipsCost == null) {
        break missingId;
      }

      id = R.id.iv_r_arrow;
      ImageView ivRArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRArrow == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      // The resource id named line is bound to a LinearLayout field of the same name.
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_add_money;
      LinearLayout llAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoney == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.shadowLayout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_cancel_time;
      TextView tvDisCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_prepaid_money_desc;
      TextView tvDisPrepaidMoneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPrepaidMoneyDesc == null) {
        break missingId;
      }

      id = R.id.tv_dis_prepaid_protocol;
      TextView tvDisPrepaidProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPrepaidProtocol == null) {
        break missingId;
      }

      id = R.id.tv_dis_prepaid_tips;
      TextView tvDisPrepaidTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPrepaidTips == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_dis_total;
      TextView tvDisTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTotal == null) {
        break missingId;
      }

      id = R.id.tv_tips_detail;
      TextView tvTipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDetail == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      // This is the last of the twenty-one lookups. Passing it guarantees every constructor
      // argument is non-null.
      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityPrepaidOrderBinding((ConstraintLayout) rootView, btnCancelOrder,
          btnPayMoney, cPoint, clMOrderTotal, clMTipsCost, ivRArrow, ivReturn, line, llAddMoney,
          shadowLayout1, shadowLayout2, svContent, tvDisCancelTime, tvDisPrepaidMoneyDesc,
          tvDisPrepaidProtocol, tvDisPrepaidTips, tvDisTitle, tvDisTotal, tvTipsDetail, vHeadBg,
          vHeadShadow);
    }
    // The id checked last names the culprit. If btn_pay_money is present and c_point is absent,
    // the message ends with c_point's full resource name, and views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
