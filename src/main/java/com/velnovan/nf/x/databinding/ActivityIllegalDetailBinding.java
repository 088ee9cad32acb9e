/*
 * Inflates the R.layout.activity_illegal_detail layout, or accepts a root inflated elsewhere, and
 * gathers its ConstraintLayout root and thirty-one child views into one object whose public final
 * fields callers read directly. Both inflate overloads end in bind, and bind is the only place an
 * instance is built. bind resolves every child by id in a fixed order and either returns a
 * complete binding or throws. Because the constructor runs only after every lookup succeeds, a
 * caller never receives a binding with a null field. The object keeps nothing beyond these
 * references and never reassigns them.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the root through getRoot
 * without knowing this layout's fields.
 */
public final class ActivityIllegalDetailBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. It is kept private and exposed only through getRoot. bind
   * fills it by casting the root it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The public fields are declared in the same order bind looks them up. Each is non-null once
   * construction finishes, because bind passes a value only after that value's null check
   * succeeds.
   */
  @NonNull
  public final TextView btnCallService;

  @NonNull
  public final YellowBtn btnHandleIllegal;

  /**
   * This field is bound to R.id.clxxx, so its name does not simply mirror the id.
   */
  @NonNull
  public final LinearLayout clxxxLayout;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RelativeLayout rlContentAddress;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvDisIllegalAddress;

  @NonNull
  public final TextView tvDisIllegalCode;

  @NonNull
  public final TextView tvDisIllegalDetail;

  @NonNull
  public final TextView tvDisIllegalIntegral;

  @NonNull
  public final TextView tvDisIllegalLpn;

  @NonNull
  public final TextView tvDisIllegalMoney;

  @NonNull
  public final TextView tvDisIllegalTime;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTipsHandleStep;

  @NonNull
  public final TextView tvTipsIllegal;

  @NonNull
  public final TextView tvTipsIllegalAddress;

  @NonNull
  public final TextView tvTipsIllegalCode;

  @NonNull
  public final TextView tvTipsIllegalLpn;

  @NonNull
  public final TextView tvTipsStep1;

  @NonNull
  public final TextView tvTipsStep2;

  @NonNull
  public final TextView tvTipsStep3;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  /**
   * The constructor is private, so instances come only from bind. It stores each argument without
   * checking it, relying on bind having already rejected nulls.
   */
  private ActivityIllegalDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView btnCallService, @NonNull YellowBtn btnHandleIllegal,
      @NonNull LinearLayout clxxxLayout, @NonNull ImageView ivReturn,
      @NonNull RelativeLayout rlContentAddress, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvDisIllegalAddress, @NonNull TextView tvDisIllegalCode,
      @NonNull TextView tvDisIllegalDetail, @NonNull TextView tvDisIllegalIntegral,
      @NonNull TextView tvDisIllegalLpn, @NonNull TextView tvDisIllegalMoney,
      @NonNull TextView tvDisIllegalTime, @NonNull TextView tvDisTitle, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvTipsHandleStep,
      @NonNull TextView tvTipsIllegal, @NonNull TextView tvTipsIllegalAddress,
      @NonNull TextView tvTipsIllegalCode, @NonNull TextView tvTipsIllegalLpn,
      @NonNull TextView tvTipsStep1, @NonNull TextView tvTipsStep2, @NonNull TextView tvTipsStep3,
      @NonNull View vHeadBg, @NonNull View vHeadShadow, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vLine4) {
    this.rootLayout = rootLayout;
    this.btnCallService = btnCallService;
    this.btnHandleIllegal = btnHandleIllegal;
    this.clxxxLayout = clxxxLayout;
    this.ivReturn = ivReturn;
    this.rlContentAddress = rlContentAddress;
    this.shadowLayout = shadowLayout;
    this.tvDisIllegalAddress = tvDisIllegalAddress;
    this.tvDisIllegalCode = tvDisIllegalCode;
    this.tvDisIllegalDetail = tvDisIllegalDetail;
    this.tvDisIllegalIntegral = tvDisIllegalIntegral;
    this.tvDisIllegalLpn = tvDisIllegalLpn;
    this.tvDisIllegalMoney = tvDisIllegalMoney;
    this.tvDisIllegalTime = tvDisIllegalTime;
    this.tvDisTitle = tvDisTitle;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTipsHandleStep = tvTipsHandleStep;
    this.tvTipsIllegal = tvTipsIllegal;
    this.tvTipsIllegalAddress = tvTipsIllegalAddress;
    this.tvTipsIllegalCode = tvTipsIllegalCode;
    this.tvTipsIllegalLpn = tvTipsIllegalLpn;
    this.tvTipsStep1 = tvTipsStep1;
    this.tvTipsStep2 = tvTipsStep2;
    this.tvTipsStep3 = tvTipsStep3;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
  }

  /**
   * Returns the same ConstraintLayout that bind received. This is the single view a caller
   * attaches or shows for this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With no parent, the inflater has no
   * container from which to generate layout params, so the root's XML width and height are not
   * applied as params until something attaches it.
   */
  @NonNull
  public static ActivityIllegalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attachToRoot false. That
   * makes inflate return the new root itself rather than the parent, which is what bind needs.
   * Attaching is then done by hand. When attachToParent is true, parent must be non-null, or
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityIllegalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_illegal_detail, parent, false);
    // The root is added before bind runs, so if bind then throws, the root is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing root. The first id that yields null ends the lookup, so if
   * both tv_step_2 and v_line4 are absent, the exception names only tv_step_2. Each lookup is
   * generic, so a view found under the id but of a different class fails at the assignment with
   * ClassCastException instead of taking the null path.
   */
  @NonNull
  public static ActivityIllegalDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block has two exits. It either reaches the return after all thirty-one checks
    // pass, or a break jumps to the error path with id still holding the failing lookup's id. The
    // label shares its name with the String declared after the block, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      // id is reassigned before every lookup so that any break leaves it set to the view that was
      // not found.
      id = R.id.btn_call_service;
      TextView btnCallService = ViewBindings.findChildViewById(rootView, id);
      if (btnCallService == null) {
        break missingId;
      }

      id = R.id.btn_handle_illegal;
      YellowBtn btnHandleIllegal = ViewBindings.findChildViewById(rootView, id);
      if (btnHandleIllegal == null) {
        break missingId;
      }

      id = R.id.clxxx;
      LinearLayout clxxxLayout = ViewBindings.findChildViewById(rootView, id);
      if (clxxxLayout == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.rl_content_address;
      RelativeLayout rlContentAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlContentAddress == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_dis_illegal_address;
      TextView tvDisIllegalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDisIllegalAddress == null) {
        break missingId;
      }

      id = R.id.tv_dis_illegal_code;
      TextView tvDisIllegalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDisIllegalCode == null) {
        break missingId;
      }

      id = R.id.tv_dis_illegal_detail;
      TextView tvDisIllegalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDisIllegalDetail == null) {
        break missingId;
      }

      id = R.id.tv_dis_illegal_integral;
      TextView tvDisIllegalIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvDisIllegalIntegral == null) {
        break missingId;
      }

      id = R.id.tv_dis_illegal_lpn;
      TextView tvDisIllegalLpn = ViewBindings.findChildViewById(rootView, id);
      if (tvDisIllegalLpn == null) {
        break missingId;
      }

      id = R.id.tv_dis_illegal_money;
      TextView tvDisIllegalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDisIllegalMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_illegal_time;
      TextView tvDisIllegalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisIllegalTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_handle_step;
      TextView tvTipsHandleStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsHandleStep == null) {
        break missingId;
      }

      id = R.id.tv_tips_illegal;
      TextView tvTipsIllegal = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIllegal == null) {
        break missingId;
      }

      id = R.id.tv_tips_illegal_address;
      TextView tvTipsIllegalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIllegalAddress == null) {
        break missingId;
      }

      id = R.id.tv_tips_illegal_code;
      TextView tvTipsIllegalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIllegalCode == null) {
        break missingId;
      }

      id = R.id.tv_tips_illegal_lpn;
      TextView tvTipsIllegalLpn = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIllegalLpn == null) {
        break missingId;
      }

      id = R.id.tv_tips_step_1;
      TextView tvTipsStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsStep1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_step_2;
      TextView tvTipsStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsStep2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_step_3;
      TextView tvTipsStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsStep3 == null) {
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

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all children have been found. A root of
      // another type therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new ActivityIllegalDetailBinding((ConstraintLayout) rootView, btnCallService,
          btnHandleIllegal, clxxxLayout, ivReturn, rlContentAddress, shadowLayout,
          tvDisIllegalAddress, tvDisIllegalCode, tvDisIllegalDetail, tvDisIllegalIntegral,
          tvDisIllegalLpn, tvDisIllegalMoney, tvDisIllegalTime, tvDisTitle, tvStep1, tvStep2,
          tvStep3, tvTipsHandleStep, tvTipsIllegal, tvTipsIllegalAddress, tvTipsIllegalCode,
          tvTipsIllegalLpn, tvTipsStep1, tvTipsStep2, tvTipsStep3, vHeadBg, vHeadShadow, vLine1,
          vLine2, vLine3, vLine4);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // shows something ending in id/tv_dis_illegal_code rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate overload declares it. It propagates to
    // whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
