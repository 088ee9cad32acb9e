/*
 * Binds the activity_return_tips layout into typed fields, so callers reach its views without
 * repeated id lookups. Both inflate methods end in bind, and a caller that already has an inflated
 * root can call bind directly. bind looks each required view up by id below the root and stops at
 * the first one that is absent, throwing a NullPointerException that names it. When every view is
 * found, bind hands them all to the private constructor. The header view is not stored as a plain
 * view: it is wrapped in a DefaultHeadLayout3Binding.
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
 * Instances come only from bind, since the constructor is private. Every field filled from a
 * lookup is therefore non-null, and all fields are final once built.
 */
public final class ActivityReturnTipsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the layout root to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnToReturnCar;

  @NonNull
  public final GrayGradientBtn btnWait;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ImageView ivTipsClear;

  @NonNull
  public final ImageView ivTipsDamage;

  @NonNull
  public final ImageView ivTipsLicense;

  @NonNull
  public final ImageView ivTipsTires;

  /**
   * Holds the binding that wraps the view under R.id.layout_head, so header views are reached
   * through this object rather than through a plain View.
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
  public final TextView tvTipsDamage;

  @NonNull
  public final TextView tvTipsLicense;

  @NonNull
  public final TextView tvTipsPhoto;

  @NonNull
  public final TextView tvTipsReport;

  /**
   * Only assigns fields. All lookups and null checks have already happened in bind, so the
   * constructor checks nothing itself.
   */
  private ActivityReturnTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnToReturnCar, @NonNull GrayGradientBtn btnWait,
      @NonNull ConstraintLayout clBottomContent, @NonNull ImageView ivTipsClear,
      @NonNull ImageView ivTipsDamage, @NonNull ImageView ivTipsLicense,
      @NonNull ImageView ivTipsTires, @NonNull DefaultHeadLayout3Binding layoutHead,
      @NonNull ShadowLayout slCheckAgreement, @NonNull ShadowLayout slCheckClear,
      @NonNull ShadowLayout slCheckLicense, @NonNull ShadowLayout slCheckTires,
      @NonNull TextView tvTipsAgreement, @NonNull TextView tvTipsClear,
      @NonNull TextView tvTipsDamage, @NonNull TextView tvTipsLicense,
      @NonNull TextView tvTipsPhoto, @NonNull TextView tvTipsReport) {
    this.rootView = rootView;
    this.btnToReturnCar = btnToReturnCar;
    this.btnWait = btnWait;
    this.clBottomContent = clBottomContent;
    this.ivTipsClear = ivTipsClear;
    this.ivTipsDamage = ivTipsDamage;
    this.ivTipsLicense = ivTipsLicense;
    this.ivTipsTires = ivTipsTires;
    this.layoutHead = layoutHead;
    this.slCheckAgreement = slCheckAgreement;
    this.slCheckClear = slCheckClear;
    this.slCheckLicense = slCheckLicense;
    this.slCheckTires = slCheckTires;
    this.tvTipsAgreement = tvTipsAgreement;
    this.tvTipsClear = tvTipsClear;
    this.tvTipsDamage = tvTipsDamage;
    this.tvTipsLicense = tvTipsLicense;
    this.tvTipsPhoto = tvTipsPhoto;
    this.tvTipsReport = tvTipsReport;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which holds because bind cast the
   * root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityReturnTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityReturnTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. The returned View is then the layout's own
    // root, not the parent, and bind needs that root. A non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_return_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached. If a lookup fails, root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every listed id. findChildViewById infers
   * its return type from the variable it is assigned to. So if a view has the wrong class, a
   * ClassCastException is thrown at that assignment, not a NullPointerException.
   */
  @NonNull
  public static ActivityReturnTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block. The only way to reach the code after the
    // block is such a break, so that code runs just when a view is missing.
    missingId: {
      // Lookups follow field order. If several views are missing, only the first one reached is
      // reported.
      id = R.id.btn_to_return_car;
      YellowBtn btnToReturnCar = ViewBindings.findChildViewById(rootView, id);
      if (btnToReturnCar == null) {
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

      id = R.id.iv_tips_clear;
      ImageView ivTipsClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsClear == null) {
        break missingId;
      }

      id = R.id.iv_tips_damage;
      ImageView ivTipsDamage = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDamage == null) {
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
      // Found as a plain View because it is passed to DefaultHeadLayout3Binding.bind next rather
      // than stored directly.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives a null header root.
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

      id = R.id.tv_tips_damage;
      TextView tvTipsDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDamage == null) {
        break missingId;
      }

      id = R.id.tv_tips_license;
      TextView tvTipsLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLicense == null) {
        break missingId;
      }

      id = R.id.tv_tips_photo;
      TextView tvTipsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_report;
      TextView tvTipsReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReport == null) {
        break missingId;
      }

      // This cast is checked only after every lookup has succeeded. If the layout root is not a
      // ConstraintLayout, it throws a ClassCastException at this point.
      return new ActivityReturnTipsBinding((ConstraintLayout) rootView, btnToReturnCar, btnWait,
          clBottomContent, ivTipsClear, ivTipsDamage, ivTipsLicense, ivTipsTires,
          binding_layoutHead, slCheckAgreement, slCheckClear, slCheckLicense, slCheckTires,
          tvTipsAgreement, tvTipsClear, tvTipsDamage, tvTipsLicense, tvTipsPhoto, tvTipsReport);
    }
    // id still holds the lookup that failed. For example, if btn_wait is absent, btn_to_return_car
    // was found, id was set to R.id.btn_wait, and the resource name returned ends in id/btn_wait.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
