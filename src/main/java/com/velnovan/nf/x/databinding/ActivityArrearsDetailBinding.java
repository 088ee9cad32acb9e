/*
 * Holds typed references to the views of the layout R.layout.activity_arrears_detail, resolved
 * once so screen code can reach them as fields. Either inflate method builds the view tree and
 * hands its root to bind, which looks up every required child id in a fixed order and stops at the
 * first one that is absent. A complete lookup yields a binding whose fields are all non-null,
 * while an absent id throws a NullPointerException naming that id's resource name. The object
 * stores nothing else and never queries the tree again, so views added or replaced later are not
 * reflected in its fields.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityArrearsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the view
   * it is given to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCallService;

  /**
   * Declared as YellowBtn, so the view under R.id.btn_pay_money must be that class or a subclass;
   * any other view type there makes the typed assignment in bind fail with a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final YellowBtn btnPayMoney;

  @NonNull
  public final ConstraintLayout clTipsPayed;

  /**
   * Bound to R.id.clxxx; the field name carries a View suffix that the id lacks, so match it by id
   * when tracing it in the layout.
   */
  @NonNull
  public final View clxxxView;

  @NonNull
  public final ImageView ivRArrow;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTipsPayedOk;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RelativeLayout rlToOrder;

  /**
   * A Space view under R.id.s_1, which draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space s1;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvDisContent;

  @NonNull
  public final TextView tvDisMoney;

  @NonNull
  public final TextView tvDisTime;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTipsDetail;

  @NonNull
  public final TextView tvTipsMoney;

  @NonNull
  public final TextView tvTipsOrder;

  @NonNull
  public final TextView tvTipsTime;

  @NonNull
  public final TextView tvTipsToOrder;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityArrearsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCallService, @NonNull YellowBtn btnPayMoney,
      @NonNull ConstraintLayout clTipsPayed, @NonNull View clxxxView, @NonNull ImageView ivRArrow,
      @NonNull ImageView ivReturn, @NonNull ImageView ivTipsPayedOk, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull RelativeLayout rlToOrder,
      @NonNull Space s1, @NonNull ShadowLayout shadowLayout, @NonNull TextView tvDisContent,
      @NonNull TextView tvDisMoney, @NonNull TextView tvDisTime, @NonNull TextView tvDisTitle,
      @NonNull TextView tvTipsDetail, @NonNull TextView tvTipsMoney, @NonNull TextView tvTipsOrder,
      @NonNull TextView tvTipsTime, @NonNull TextView tvTipsToOrder, @NonNull View vHeadBg,
      @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.btnCallService = btnCallService;
    this.btnPayMoney = btnPayMoney;
    this.clTipsPayed = clTipsPayed;
    this.clxxxView = clxxxView;
    this.ivRArrow = ivRArrow;
    this.ivReturn = ivReturn;
    this.ivTipsPayedOk = ivTipsPayedOk;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.rlToOrder = rlToOrder;
    this.s1 = s1;
    this.shadowLayout = shadowLayout;
    this.tvDisContent = tvDisContent;
    this.tvDisMoney = tvDisMoney;
    this.tvDisTime = tvDisTime;
    this.tvDisTitle = tvDisTitle;
    this.tvTipsDetail = tvTipsDetail;
    this.tvTipsMoney = tvTipsMoney;
    this.tvTipsOrder = tvTipsOrder;
    this.tvTipsTime = tvTipsTime;
    this.tvTipsToOrder = tvTipsToOrder;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArrearsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout parameters for, so the root's
    // layout attributes are not turned into parameters here and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArrearsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // is always left to the next step, so root is this layout's own view rather than the parent,
    // which is what bind needs to search.
    View root = inflater.inflate(R.layout.activity_arrears_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException, so
      // callers that attach must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArrearsDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the break leaves it set to that
    // id, which is the one reported below.
    int id;
    // Any break jumps past the return straight to the error code, so only the first absent view in
    // this order is reported; for example, if both btn_pay_money and tv_tips_money were missing,
    // the message names btn_pay_money.
    missingId: {
      id = R.id.btn_call_service;
      // findChildViewById returns null when no view with this id is found; every later lookup
      // follows the same pattern.
      TextView btnCallService = ViewBindings.findChildViewById(rootView, id);
      if (btnCallService == null) {
        break missingId;
      }

      id = R.id.btn_pay_money;
      YellowBtn btnPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMoney == null) {
        break missingId;
      }

      id = R.id.cl_tips_payed;
      ConstraintLayout clTipsPayed = ViewBindings.findChildViewById(rootView, id);
      if (clTipsPayed == null) {
        break missingId;
      }

      id = R.id.clxxx;
      View clxxxView = ViewBindings.findChildViewById(rootView, id);
      if (clxxxView == null) {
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

      id = R.id.iv_tips_payed_ok;
      ImageView ivTipsPayedOk = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsPayedOk == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.rl_to_order;
      RelativeLayout rlToOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlToOrder == null) {
        break missingId;
      }

      id = R.id.s_1;
      Space s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_dis_content;
      TextView tvDisContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_money;
      TextView tvDisMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDisMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_time;
      TextView tvDisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_detail;
      TextView tvTipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips_money;
      TextView tvTipsMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMoney == null) {
        break missingId;
      }

      id = R.id.tv_tips_order;
      TextView tvTipsOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsOrder == null) {
        break missingId;
      }

      id = R.id.tv_tips_time;
      TextView tvTipsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTime == null) {
        break missingId;
      }

      id = R.id.tv_tips_to_order;
      TextView tvTipsToOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsToOrder == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // Reached only after all 24 child lookups succeed; the cast throws a ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ActivityArrearsDetailBinding((ConstraintLayout) rootView, btnCallService,
          btnPayMoney, clTipsPayed, clxxxView, ivRArrow, ivReturn, ivTipsPayedOk, line1, line2,
          line3, rlToOrder, s1, shadowLayout, tvDisContent, tvDisMoney, tvDisTime, tvDisTitle,
          tvTipsDetail, tvTipsMoney, tvTipsOrder, tvTipsTime, tvTipsToOrder, vHeadBg, vHeadShadow);
    }
    // Turns the failed numeric id into its resource name, in package:type/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
