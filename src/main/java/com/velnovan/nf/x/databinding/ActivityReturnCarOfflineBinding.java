/*
 * Binds the activity_return_car_offline layout. inflate creates it, bind finds each required view
 * by id in order, and a missing view ends in a NullPointerException naming it. The view under
 * layout_title is an included header, so bind wraps it in its own DefaultHeadLayout2Binding
 * instead of storing the raw view.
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
 * Binding for the activity_return_car_offline layout.
 */
public final class ActivityReturnCarOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WhiteBtn btnGoForceReturn;

  @NonNull
  public final YellowBtn btnToReturnCar;

  @NonNull
  public final ImageView ivDisSorry;

  /**
   * Not a view but the binding of the header found under R.id.layout_title. The header's children
   * are reached through it.
   */
  @NonNull
  public final DefaultHeadLayout2Binding layoutTitle;

  @NonNull
  public final TextView tvTipsFail;

  private ActivityReturnCarOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull WhiteBtn btnGoForceReturn, @NonNull YellowBtn btnToReturnCar,
      @NonNull ImageView ivDisSorry, @NonNull DefaultHeadLayout2Binding layoutTitle,
      @NonNull TextView tvTipsFail) {
    this.rootView = rootView;
    this.btnGoForceReturn = btnGoForceReturn;
    this.btnToReturnCar = btnToReturnCar;
    this.ivDisSorry = ivDisSorry;
    this.layoutTitle = layoutTitle;
    this.tvTipsFail = tvTipsFail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnCarOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnCarOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams; the attach is done by addView below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_return_car_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnCarOfflineBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.layout_title;
      // Looked up as a plain View, because only DefaultHeadLayout2Binding.bind needs it.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs as soon as the header is found, before tv_tips_fail is checked. Any failure inside it
      // surfaces before this method could report a missing tv_tips_fail.
      DefaultHeadLayout2Binding binding_layoutTitle = DefaultHeadLayout2Binding.bind(layoutTitle);

      id = R.id.tv_tips_fail;
      TextView tvTipsFail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFail == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityReturnCarOfflineBinding((ConstraintLayout) rootView, btnGoForceReturn,
          btnToReturnCar, ivDisSorry, binding_layoutTitle, tvTipsFail);
    }
    // Names the first missing view in lookup order, e.g.
    // "com.velnovan.nf.x:id/btn_go_force_return".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
