/*
 * Binds the activity_order_tips layout, a ConstraintLayout holding two buttons, a bottom
 * container, four check rows each made of a ShadowLayout, an ImageView and a TextView, and an
 * included header. inflate builds the view tree and delegates to bind, which looks up all sixteen
 * children in a fixed order, turns the header view into a nested DefaultHeadLayout3Binding, and
 * builds the binding only if every lookup succeeds. A missing child ends the process with an
 * exception naming its resource, and getRoot returns the root that bind was given.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.GrayGradientBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Instances are immutable and are produced only by bind, so every public field is guaranteed
 * non-null.
 */
public final class ActivityOrderTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnGetCarNow;

  @NonNull
  public final GrayGradientBtn btnWait;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ImageView ivTipsAgreement;

  @NonNull
  public final ImageView ivTipsClear;

  @NonNull
  public final ImageView ivTipsLicense;

  @NonNull
  public final ImageView ivTipsTires;

  /**
   * Nested binding for the included header; its child views are reached through this object rather
   * than directly.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  @NonNull
  public final ShadowLayout slCheckAgreement;

  @NonNull
  public final ShadowLayout slCheckClear;

  @NonNull
  public final ShadowLayout slCheckLicense;

  @NonNull
  public final ShadowLayout slCheckTires;

  @NonNull
  public final TextView tvTipsAgreement;

  @NonNull
  public final TextView tvTipsClear;

  @NonNull
  public final TextView tvTipsLicense;

  @NonNull
  public final TextView tvTipsTires;

  /**
   * Stores references only; bind performs all null checks before calling this.
   */
  private ActivityOrderTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnGetCarNow, @NonNull GrayGradientBtn btnWait,
      @NonNull ConstraintLayout clBottomContent, @NonNull ImageView ivTipsAgreement,
      @NonNull ImageView ivTipsClear, @NonNull ImageView ivTipsLicense,
      @NonNull ImageView ivTipsTires, @NonNull DefaultHeadLayout3Binding layoutHead,
      @NonNull ShadowLayout slCheckAgreement, @NonNull ShadowLayout slCheckClear,
      @NonNull ShadowLayout slCheckLicense, @NonNull ShadowLayout slCheckTires,
      @NonNull TextView tvTipsAgreement, @NonNull TextView tvTipsClear,
      @NonNull TextView tvTipsLicense, @NonNull TextView tvTipsTires) {
    this.rootView = rootView;
    this.btnGetCarNow = btnGetCarNow;
    this.btnWait = btnWait;
    this.clBottomContent = clBottomContent;
    this.ivTipsAgreement = ivTipsAgreement;
    this.ivTipsClear = ivTipsClear;
    this.ivTipsLicense = ivTipsLicense;
    this.ivTipsTires = ivTipsTires;
    this.layoutHead = layoutHead;
    this.slCheckAgreement = slCheckAgreement;
    this.slCheckClear = slCheckClear;
    this.slCheckLicense = slCheckLicense;
    this.slCheckTires = slCheckTires;
    this.tvTipsAgreement = tvTipsAgreement;
    this.tvTipsClear = tvTipsClear;
    this.tvTipsLicense = tvTipsLicense;
    this.tvTipsTires = tvTipsTires;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, so the returned binding's root is
    // the layout root, not the parent; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_order_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTipsBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failure path can report which lookup broke out.
    int id;
    // Any break jumps past the return to the exception, so later lookups are skipped once one
    // fails.
    missingId: {
      id = R.id.btn_get_car_now;
      // Returns null when no descendant of rootView carries this id, which triggers the break.
      YellowBtn btnGetCarNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCarNow == null) {
        break missingId;
      }

      id = R.id.btn_wait;
      GrayGradientBtn btnWait = ViewBindings.findChildViewById(rootView, id);
      if (btnWait == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.iv_tips_agreement;
      ImageView ivTipsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsAgreement == null) {
        break missingId;
      }

      id = R.id.iv_tips_clear;
      ImageView ivTipsClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsClear == null) {
        break missingId;
      }

      id = R.id.iv_tips_license;
      ImageView ivTipsLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsLicense == null) {
        break missingId;
      }

      id = R.id.iv_tips_tires;
      ImageView ivTipsTires = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsTires == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Reached only after the header view is found; the nested bind checks the header's own
      // children and throws with their ids if one is missing.
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

      id = R.id.sl_check_agreement;
      ShadowLayout slCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (slCheckAgreement == null) {
        break missingId;
      }

      id = R.id.sl_check_clear;
      ShadowLayout slCheckClear = ViewBindings.findChildViewById(rootView, id);
      if (slCheckClear == null) {
        break missingId;
      }

      id = R.id.sl_check_license;
      ShadowLayout slCheckLicense = ViewBindings.findChildViewById(rootView, id);
      if (slCheckLicense == null) {
        break missingId;
      }

      id = R.id.sl_check_tires;
      ShadowLayout slCheckTires = ViewBindings.findChildViewById(rootView, id);
      if (slCheckTires == null) {
        break missingId;
      }

      id = R.id.tv_tips_agreement;
      TextView tvTipsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAgreement == null) {
        break missingId;
      }

      id = R.id.tv_tips_clear;
      TextView tvTipsClear = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsClear == null) {
        break missingId;
      }

      id = R.id.tv_tips_license;
      TextView tvTipsLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLicense == null) {
        break missingId;
      }

      id = R.id.tv_tips_tires;
      TextView tvTipsTires = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTires == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityOrderTipsBinding((ConstraintLayout) rootView, btnGetCarNow, btnWait,
          clBottomContent, ivTipsAgreement, ivTipsClear, ivTipsLicense, ivTipsTires,
          binding_layoutHead, slCheckAgreement, slCheckClear, slCheckLicense, slCheckTires,
          tvTipsAgreement, tvTipsClear, tvTipsLicense, tvTipsTires);
    }
    // getResourceName gives the full name for the id that failed; for example, if only
    // tv_tips_tires were missing, the first fifteen lookups would pass and the message would end
    // with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the message, so callers see a missing view as a null failure
    // at bind time instead of a null reference later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
