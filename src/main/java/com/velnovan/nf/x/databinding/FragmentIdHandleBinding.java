/*
 * Holds typed references to the views of the fragment_id_handle layout, whose root is a
 * RelativeLayout. inflate builds the view tree and hands it to bind. bind looks up sixteen
 * required children by id and passes them, with the root, to the private constructor. bind can
 * also be called directly on a tree inflated elsewhere. Once built, the object holds no state
 * beyond these fixed references.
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

public final class FragmentIdHandleBinding implements ViewBinding {
  /**
   * The top of the tree, kept private and exposed only through getRoot as the ViewBinding
   * interface expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.btn_next_step. Several fields here are named differently from their ids, so
   * find a view in the layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final YellowBtn nextStepBtn;

  @NonNull
  public final GrayGradientBtn nextStepWaitBtn;

  /**
   * Bound from R.id.civ_dis_cert_img.
   */
  @NonNull
  public final RoundAngleImageView certImage;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ConstraintLayout clTackPhoto;

  @NonNull
  public final ImageView ivArrowR3;

  @NonNull
  public final ImageView ivDisTakePhoto;

  @NonNull
  public final TextView ivDisTakePhotoTxt;

  @NonNull
  public final TextView ivDisTips;

  /**
   * Bound from R.id.iv_sample.
   */
  @NonNull
  public final ImageView sampleImage;

  @NonNull
  public final TextView ivTipsTakePhotoTitle;

  @NonNull
  public final ShadowLayout slContentIdInfo;

  /**
   * Bound from R.id.sl_content_want_use_car.
   */
  @NonNull
  public final ShadowLayout wantUseCarLayout;

  /**
   * Bound from R.id.tv_tips_re_upload_photo.
   */
  @NonNull
  public final TextView reUploadPhotoText;

  @NonNull
  public final TextView tvTisCall;

  /**
   * Bound from R.id.zl_photo.
   */
  @NonNull
  public final ZLoadingView photoLoading;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * non-null; it stores the references exactly as given.
   */
  private FragmentIdHandleBinding(@NonNull RelativeLayout rootView, @NonNull YellowBtn nextStepBtn,
      @NonNull GrayGradientBtn nextStepWaitBtn, @NonNull RoundAngleImageView certImage,
      @NonNull ConstraintLayout clBottomContent, @NonNull ConstraintLayout clTackPhoto,
      @NonNull ImageView ivArrowR3, @NonNull ImageView ivDisTakePhoto,
      @NonNull TextView ivDisTakePhotoTxt, @NonNull TextView ivDisTips, @NonNull ImageView sampleImage,
      @NonNull TextView ivTipsTakePhotoTitle, @NonNull ShadowLayout slContentIdInfo,
      @NonNull ShadowLayout wantUseCarLayout, @NonNull TextView reUploadPhotoText,
      @NonNull TextView tvTisCall, @NonNull ZLoadingView photoLoading) {
    this.rootView = rootView;
    this.nextStepBtn = nextStepBtn;
    this.nextStepWaitBtn = nextStepWaitBtn;
    this.certImage = certImage;
    this.clBottomContent = clBottomContent;
    this.clTackPhoto = clTackPhoto;
    this.ivArrowR3 = ivArrowR3;
    this.ivDisTakePhoto = ivDisTakePhoto;
    this.ivDisTakePhotoTxt = ivDisTakePhotoTxt;
    this.ivDisTips = ivDisTips;
    this.sampleImage = sampleImage;
    this.ivTipsTakePhotoTitle = ivTipsTakePhotoTitle;
    this.slContentIdInfo = slContentIdInfo;
    this.wantUseCarLayout = wantUseCarLayout;
    this.reUploadPhotoText = reUploadPhotoText;
    this.tvTisCall = tvTisCall;
    this.photoLoading = photoLoading;
  }

  /**
   * Returns the same root object bind received, already cast to RelativeLayout, so callers need no
   * further cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FragmentIdHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that parent, while false keeps the
    // root detached; any attachment is done by addView afterwards.
    View root = inflater.inflate(R.layout.fragment_id_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Fails on the first required view it cannot find. The views are searched for under rootView,
   * and rootView itself must be a RelativeLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentIdHandleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so control reaches the code after it only when
    // a lookup came back null, with id still holding that lookup's id.
    missingId: {
      id = R.id.btn_next_step;
      YellowBtn nextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.btn_next_step_wait;
      GrayGradientBtn nextStepWaitBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextStepWaitBtn == null) {
        break missingId;
      }

      id = R.id.civ_dis_cert_img;
      RoundAngleImageView certImage = ViewBindings.findChildViewById(rootView, id);
      if (certImage == null) {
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

      // For example, if iv_arrow_r3 is absent, the five lookups above succeed, this one returns
      // null, and id stays at R.id.iv_arrow_r3 for the message.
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
      ImageView sampleImage = ViewBindings.findChildViewById(rootView, id);
      if (sampleImage == null) {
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

      id = R.id.sl_content_want_use_car;
      ShadowLayout wantUseCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (wantUseCarLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips_re_upload_photo;
      TextView reUploadPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (reUploadPhotoText == null) {
        break missingId;
      }

      id = R.id.tv_tis_call;
      TextView tvTisCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTisCall == null) {
        break missingId;
      }

      id = R.id.zl_photo;
      ZLoadingView photoLoading = ViewBindings.findChildViewById(rootView, id);
      if (photoLoading == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, so every field of the new binding is
      // non-null.
      return new FragmentIdHandleBinding((RelativeLayout) rootView, nextStepBtn, nextStepWaitBtn,
          certImage, clBottomContent, clTackPhoto, ivArrowR3, ivDisTakePhoto, ivDisTakePhotoTxt,
          ivDisTips, sampleImage, ivTipsTakePhotoTitle, slContentIdInfo, wantUseCarLayout,
          reUploadPhotoText, tvTisCall, photoLoading);
    }
    // getResourceName gives the full name in package:type/entry form, here ending in
    // id/iv_arrow_r3 for the example above. The local reuses the label's name, which Java allows
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a null returned, so no caller ever holds a binding with
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
