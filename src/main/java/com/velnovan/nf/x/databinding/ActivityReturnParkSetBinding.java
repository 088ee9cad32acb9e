/*
 * Holds typed, non-null references to the root and the named descendants of the
 * activity_return_park_set layout, including a text field, a button and several background views.
 * Both inflate overloads build the tree and pass its root to bind. bind resolves each id in a
 * fixed order, stops at the first one it cannot find and reports it by name. Otherwise it
 * constructs the binding positionally through the private constructor. Fields are final and set
 * once.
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
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Instances only come from bind, because the constructor is private.
 */
public final class ActivityReturnParkSetBinding implements ViewBinding {
  /**
   * getRoot exposes this field as a ConstraintLayout, so bind requires the layout's root to be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnUploadPhotos;

  /**
   * This is the custom XEditText class, so the element with et_input_park_num must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final XEditText etInputParkNum;

  @NonNull
  public final ImageView ivReturn;

  /**
   * This field is bound from the id shadowLayout1, not from an id matching its name.
   */
  @NonNull
  public final ShadowLayout layoutShadow;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTipsInputParkNum;

  @NonNull
  public final TextView tvTipsInputParkNum2;

  @NonNull
  public final TextView tvTipsTakeCarSeatPhoto;

  @NonNull
  public final TextView tvTipsTakePhoto;

  @NonNull
  public final TextView tvTipsTakePhoto1;

  /**
   * This is typed ImageView despite the v prefix, unlike the three View-typed fields below.
   */
  @NonNull
  public final ImageView vBgPhoto1;

  /**
   * This field, vHeadShadow and vTipsBg are typed as plain View, so any widget class at their ids
   * satisfies bind.
   */
  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final View vTipsBg;

  /**
   * Arguments are assigned by position. The six TextViews, the three Views and the two ImageViews
   * could be swapped without a compile error.
   */
  private ActivityReturnParkSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnUploadPhotos, @NonNull XEditText etInputParkNum,
      @NonNull ImageView ivReturn, @NonNull ShadowLayout layoutShadow,
      @NonNull TextView tvDisTitle, @NonNull TextView tvTipsInputParkNum,
      @NonNull TextView tvTipsInputParkNum2, @NonNull TextView tvTipsTakeCarSeatPhoto,
      @NonNull TextView tvTipsTakePhoto, @NonNull TextView tvTipsTakePhoto1,
      @NonNull ImageView vBgPhoto1, @NonNull View vHeadBg, @NonNull View vHeadShadow,
      @NonNull View vTipsBg) {
    this.rootView = rootView;
    this.btnUploadPhotos = btnUploadPhotos;
    this.etInputParkNum = etInputParkNum;
    this.ivReturn = ivReturn;
    this.layoutShadow = layoutShadow;
    this.tvDisTitle = tvDisTitle;
    this.tvTipsInputParkNum = tvTipsInputParkNum;
    this.tvTipsInputParkNum2 = tvTipsInputParkNum2;
    this.tvTipsTakeCarSeatPhoto = tvTipsTakeCarSeatPhoto;
    this.tvTipsTakePhoto = tvTipsTakePhoto;
    this.tvTipsTakePhoto1 = tvTipsTakePhoto1;
    this.vBgPhoto1 = vBgPhoto1;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
    this.vTipsBg = vTipsBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnParkSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnParkSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so root is the layout's own root. When a
    // parent is given it still supplies layout params.
    View root = inflater.inflate(R.layout.activity_return_park_set, parent, false);
    // Attaching happens by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnParkSetBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block past the return, so the code after it runs with id
    // set to the id that failed.
    missingId: {
      id = R.id.btn_upload_photos;
      YellowBtn btnUploadPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhotos == null) {
        break missingId;
      }

      id = R.id.et_input_park_num;
      XEditText etInputParkNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputParkNum == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout layoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_input_park_num;
      TextView tvTipsInputParkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInputParkNum == null) {
        break missingId;
      }

      id = R.id.tv_tips_input_park_num2;
      TextView tvTipsInputParkNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInputParkNum2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_car_seat_photo;
      TextView tvTipsTakeCarSeatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakeCarSeatPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_photo;
      TextView tvTipsTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_photo_1;
      TextView tvTipsTakePhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakePhoto1 == null) {
        break missingId;
      }

      id = R.id.v_bg_photo_1;
      ImageView vBgPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (vBgPhoto1 == null) {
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

      id = R.id.v_tips_bg;
      View vTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (vTipsBg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout. The
      // argument order must match the constructor's parameters.
      return new ActivityReturnParkSetBinding((ConstraintLayout) rootView, btnUploadPhotos,
          etInputParkNum, ivReturn, layoutShadow, tvDisTitle, tvTipsInputParkNum,
          tvTipsInputParkNum2, tvTipsTakeCarSeatPhoto, tvTipsTakePhoto, tvTipsTakePhoto1, vBgPhoto1,
          vHeadBg, vHeadShadow, vTipsBg);
    }
    // The failed id is converted to its resource name. For example, a missing v_tips_bg yields a
    // name ending in id/v_tips_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
