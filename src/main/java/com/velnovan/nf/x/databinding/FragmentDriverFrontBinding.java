/*
 * Holds typed references to the views of the fragment_driver_front layout, so callers can use them
 * without doing their own id lookups. inflate builds the layout from a LayoutInflater, can add it
 * to a parent, and then passes the root to bind. bind looks up each required child by id in a
 * fixed order. It either builds the holder or throws an exception that names the first id it could
 * not find. After that the instance holds only final view references and exposes the top view
 * through getRoot, so it keeps no state beyond the views themselves.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.GrayGradientBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Every field is set once by the private constructor, and only bind calls it. A non-null instance
 * therefore means every listed view was found under one root.
 */
public final class FragmentDriverFrontBinding implements ViewBinding {
  /**
   * This is the same view object that bind received, cast to RelativeLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YellowBtn btnNextStep;

  @NonNull
  public final GrayGradientBtn btnNextStepWait;

  @NonNull
  public final RoundAngleImageView civDisCertImg;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ConstraintLayout clTackPhoto;

  @NonNull
  public final ImageView ivArrowR2;

  @NonNull
  public final ImageView ivArrowR3;

  @NonNull
  public final ImageView ivDisTakePhoto;

  @NonNull
  public final TextView ivDisTakePhotoTxt;

  @NonNull
  public final TextView ivDisTips;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final TextView ivTipsTakePhotoTitle;

  @NonNull
  public final ShadowLayout slContentIdInfo;

  @NonNull
  public final ShadowLayout slContentNoneId;

  @NonNull
  public final ShadowLayout slContentWantUseCar;

  @NonNull
  public final TextView tvTipsReUploadPhoto;

  @NonNull
  public final TextView tvTisCall;

  @NonNull
  public final ZLoadingView zlPhoto;

  /**
   * Receives views that bind has already located and checked for null, and stores them without
   * further checks, so it must stay reachable only through bind.
   */
  private FragmentDriverFrontBinding(@NonNull RelativeLayout rootView,
      @NonNull YellowBtn btnNextStep, @NonNull GrayGradientBtn btnNextStepWait,
      @NonNull RoundAngleImageView civDisCertImg, @NonNull ConstraintLayout clBottomContent,
      @NonNull ConstraintLayout clTackPhoto, @NonNull ImageView ivArrowR2,
      @NonNull ImageView ivArrowR3, @NonNull ImageView ivDisTakePhoto,
      @NonNull TextView ivDisTakePhotoTxt, @NonNull TextView ivDisTips, @NonNull ImageView ivSample,
      @NonNull TextView ivTipsTakePhotoTitle, @NonNull ShadowLayout slContentIdInfo,
      @NonNull ShadowLayout slContentNoneId, @NonNull ShadowLayout slContentWantUseCar,
      @NonNull TextView tvTipsReUploadPhoto, @NonNull TextView tvTisCall,
      @NonNull ZLoadingView zlPhoto) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnNextStepWait = btnNextStepWait;
    this.civDisCertImg = civDisCertImg;
    this.clBottomContent = clBottomContent;
    this.clTackPhoto = clTackPhoto;
    this.ivArrowR2 = ivArrowR2;
    this.ivArrowR3 = ivArrowR3;
    this.ivDisTakePhoto = ivDisTakePhoto;
    this.ivDisTakePhotoTxt = ivDisTakePhotoTxt;
    this.ivDisTips = ivDisTips;
    this.ivSample = ivSample;
    this.ivTipsTakePhotoTitle = ivTipsTakePhotoTitle;
    this.slContentIdInfo = slContentIdInfo;
    this.slContentNoneId = slContentNoneId;
    this.slContentWantUseCar = slContentWantUseCar;
    this.tvTipsReUploadPhoto = tvTipsReUploadPhoto;
    this.tvTisCall = tvTisCall;
    this.zlPhoto = zlPhoto;
  }

  /**
   * Returns the top of the tree; the view in every other field is a descendant of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static FragmentDriverFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The inflater then uses parent only to
    // build the root's layout params and returns the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_driver_front, parent, false);
    // The view joins parent before bind runs. If a required child is missing, the exception is
    // thrown after root has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every id looked up below. Otherwise this
   * throws: a NullPointerException for a missing id, or a ClassCastException from the final cast.
   */
  @NonNull
  public static FragmentDriverFrontBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Each step stores its id before searching, so after a break the variable still holds the id
    // that failed. Lookups run in the order written: if both btn_next_step and zl_photo are
    // absent, only btn_next_step is reported.
    missingId: {
      id = R.id.btn_next_step;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result
      // goes into a typed local, so a view of the wrong class under this id fails here with
      // ClassCastException instead of being reported as missing.
      YellowBtn btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_next_step_wait;
      GrayGradientBtn btnNextStepWait = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStepWait == null) {
        break missingId;
      }

      id = R.id.civ_dis_cert_img;
      RoundAngleImageView civDisCertImg = ViewBindings.findChildViewById(rootView, id);
      if (civDisCertImg == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.cl_tack_photo;
      ConstraintLayout clTackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clTackPhoto == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r2;
      ImageView ivArrowR2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r3;
      ImageView ivArrowR3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR3 == null) {
        break missingId;
      }

      id = R.id.iv_dis_take_photo;
      ImageView ivDisTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDisTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_dis_take_photo_txt;
      TextView ivDisTakePhotoTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivDisTakePhotoTxt == null) {
        break missingId;
      }

      id = R.id.iv_dis_tips;
      TextView ivDisTips = ViewBindings.findChildViewById(rootView, id);
      if (ivDisTips == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.iv_tips_take_photo_title;
      TextView ivTipsTakePhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsTakePhotoTitle == null) {
        break missingId;
      }

      id = R.id.sl_content_id_info;
      ShadowLayout slContentIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (slContentIdInfo == null) {
        break missingId;
      }

      id = R.id.sl_content_none_id;
      ShadowLayout slContentNoneId = ViewBindings.findChildViewById(rootView, id);
      if (slContentNoneId == null) {
        break missingId;
      }

      id = R.id.sl_content_want_use_car;
      ShadowLayout slContentWantUseCar = ViewBindings.findChildViewById(rootView, id);
      if (slContentWantUseCar == null) {
        break missingId;
      }

      id = R.id.tv_tips_re_upload_photo;
      TextView tvTipsReUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReUploadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tis_call;
      TextView tvTisCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTisCall == null) {
        break missingId;
      }

      id = R.id.zl_photo;
      ZLoadingView zlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (zlPhoto == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The RelativeLayout cast is the one check on the
      // type of the root itself.
      return new FragmentDriverFrontBinding((RelativeLayout) rootView, btnNextStep,
          btnNextStepWait, civDisCertImg, clBottomContent, clTackPhoto, ivArrowR2, ivArrowR3,
          ivDisTakePhoto, ivDisTakePhotoTxt, ivDisTips, ivSample, ivTipsTakePhotoTitle,
          slContentIdInfo, slContentNoneId, slContentWantUseCar, tvTipsReUploadPhoto, tvTisCall,
          zlPhoto);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry. For a missing
    // zl_photo, for example, the message ends in ":id/zl_photo" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
