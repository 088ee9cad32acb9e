/*
 * Holds typed, non-null references to the root and named descendants of the activity_return_fail
 * layout, so callers reach each view without their own id lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up every required id in a fixed order and
 * then either builds an instance through the private constructor or throws an exception naming the
 * first id it could not find. The header id is wrapped in its own DefaultHeadLayout2Binding rather
 * than stored as a raw view. Every field is final and set once, so an instance never changes after
 * bind returns it.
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

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.WhiteBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Instances only come from bind, because the constructor is private, so every field is known to
 * have been found.
 */
public final class ActivityReturnFailBinding implements ViewBinding {
  /**
   * getRoot returns this field with its ConstraintLayout type, which is why bind casts the layout
   * root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WhiteBtn btnGoForceReturn;

  @NonNull
  public final YellowBtn btnToReturnCar;

  @NonNull
  public final ImageView ivDisSorry;

  @NonNull
  public final ImageView ivTipsAcc;

  @NonNull
  public final ImageView ivTipsLight;

  @NonNull
  public final ImageView ivTipsLoc;

  /**
   * This is a binding for the included header rather than the header view itself, so the header's
   * own children are reached through this object.
   */
  @NonNull
  public final DefaultHeadLayout2Binding layoutTitle;

  @NonNull
  public final TextView tvTipsAcc;

  @NonNull
  public final TextView tvTipsCheck;

  @NonNull
  public final TextView tvTipsFail;

  @NonNull
  public final TextView tvTipsLight;

  @NonNull
  public final TextView tvTipsLoc;

  /**
   * Arguments are assigned by position, so the call in bind must pass them in this exact order;
   * swapping two same-typed views, such as two TextViews, would compile and silently mislabel
   * them.
   */
  private ActivityReturnFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull WhiteBtn btnGoForceReturn, @NonNull YellowBtn btnToReturnCar,
      @NonNull ImageView ivDisSorry, @NonNull ImageView ivTipsAcc, @NonNull ImageView ivTipsLight,
      @NonNull ImageView ivTipsLoc, @NonNull DefaultHeadLayout2Binding layoutTitle,
      @NonNull TextView tvTipsAcc, @NonNull TextView tvTipsCheck, @NonNull TextView tvTipsFail,
      @NonNull TextView tvTipsLight, @NonNull TextView tvTipsLoc) {
    this.rootView = rootView;
    this.btnGoForceReturn = btnGoForceReturn;
    this.btnToReturnCar = btnToReturnCar;
    this.ivDisSorry = ivDisSorry;
    this.ivTipsAcc = ivTipsAcc;
    this.ivTipsLight = ivTipsLight;
    this.ivTipsLoc = ivTipsLoc;
    this.layoutTitle = layoutTitle;
    this.tvTipsAcc = tvTipsAcc;
    this.tvTipsCheck = tvTipsCheck;
    this.tvTipsFail = tvTipsFail;
    this.tvTipsLight = tvTipsLight;
    this.tvTipsLoc = tvTipsLoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so the returned View is the layout's own
    // root and not the parent. When a parent is given it still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_return_fail, parent, false);
    // Attaching is done by hand here. attachToParent true therefore needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnFailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, which skips the return and falls through to the
    // throw with id still holding the failed lookup's id.
    missingId: {
      id = R.id.btn_go_force_return;
      WhiteBtn btnGoForceReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoForceReturn == null) {
        break missingId;
      }

      id = R.id.btn_to_return_car;
      YellowBtn btnToReturnCar = ViewBindings.findChildViewById(rootView, id);
      if (btnToReturnCar == null) {
        break missingId;
      }

      id = R.id.iv_dis_sorry;
      ImageView ivDisSorry = ViewBindings.findChildViewById(rootView, id);
      if (ivDisSorry == null) {
        break missingId;
      }

      id = R.id.iv_tips_acc;
      ImageView ivTipsAcc = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsAcc == null) {
        break missingId;
      }

      id = R.id.iv_tips_light;
      ImageView ivTipsLight = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsLight == null) {
        break missingId;
      }

      id = R.id.iv_tips_loc;
      ImageView ivTipsLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsLoc == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // This lookup is typed as a plain View because the next line wraps it in
      // DefaultHeadLayout2Binding.bind instead of storing it directly.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      DefaultHeadLayout2Binding layoutTitle_binding = DefaultHeadLayout2Binding.bind(layoutTitle);

      id = R.id.tv_tips_acc;
      TextView tvTipsAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAcc == null) {
        break missingId;
      }

      id = R.id.tv_tips_check;
      TextView tvTipsCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCheck == null) {
        break missingId;
      }

      id = R.id.tv_tips_fail;
      TextView tvTipsFail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFail == null) {
        break missingId;
      }

      id = R.id.tv_tips_light;
      TextView tvTipsLight = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLight == null) {
        break missingId;
      }

      id = R.id.tv_tips_loc;
      TextView tvTipsLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLoc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException.
      return new ActivityReturnFailBinding((ConstraintLayout) rootView, btnGoForceReturn,
          btnToReturnCar, ivDisSorry, ivTipsAcc, ivTipsLight, ivTipsLoc, layoutTitle_binding,
          tvTipsAcc, tvTipsCheck, tvTipsFail, tvTipsLight, tvTipsLoc);
    }
    // The numeric id is turned into its resource name, in package:type/entry form. For example, a
    // missing tv_tips_loc gives a name ending in id/tv_tips_loc.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
