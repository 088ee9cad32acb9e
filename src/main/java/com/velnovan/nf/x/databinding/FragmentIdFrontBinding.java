/*
 * Holds typed references to the views of the fragment_id_front layout, whose root is a
 * RelativeLayout. As with the foreign-front binding, inflate builds the tree and delegates to
 * bind, and bind finds nineteen child views by id before calling the private constructor, so an
 * instance exists only when all of them were found. Compared with that binding, this layout also
 * requires iv_arrow_r2, sl_content_none_id and tv_dis_foreign_channel. It does not look up
 * iv_dis_tips or tv_dis_id_channel, and it exposes the tv_tis_call view as tvTisCall. The fields
 * are final and fixed to one view tree.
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

public final class FragmentIdFrontBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which keeps the RelativeLayout type.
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
  public final ImageView ivArrowR1;

  @NonNull
  public final ImageView ivArrowR2;

  @NonNull
  public final ImageView ivArrowR3;

  @NonNull
  public final ImageView ivDisTakePhoto;

  /**
   * A TextView, not an ImageView, bound to iv_dis_take_photo_txt; code using it needs the TextView
   * methods.
   */
  @NonNull
  public final TextView ivDisTakePhotoTxt;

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
  public final TextView tvDisForeignChannel;

  @NonNull
  public final TextView tvTipsReUploadPhoto;

  @NonNull
  public final TextView tvTisCall;

  @NonNull
  public final ZLoadingView zlPhoto;

  /**
   * Private so that instances come only from bind, which has already rejected any null view; the
   * argument order follows the lookup order in bind.
   */
  private FragmentIdFrontBinding(@NonNull RelativeLayout rootView, @NonNull YellowBtn btnNextStep,
      @NonNull GrayGradientBtn btnNextStepWait, @NonNull RoundAngleImageView civDisCertImg,
      @NonNull ConstraintLayout clBottomContent, @NonNull ConstraintLayout clTackPhoto,
      @NonNull ImageView ivArrowR1, @NonNull ImageView ivArrowR2, @NonNull ImageView ivArrowR3,
      @NonNull ImageView ivDisTakePhoto, @NonNull TextView ivDisTakePhotoTxt,
      @NonNull ImageView ivSample, @NonNull TextView ivTipsTakePhotoTitle,
      @NonNull ShadowLayout slContentIdInfo, @NonNull ShadowLayout slContentNoneId,
      @NonNull ShadowLayout slContentWantUseCar, @NonNull TextView tvDisForeignChannel,
      @NonNull TextView tvTipsReUploadPhoto, @NonNull TextView tvTisCall,
      @NonNull ZLoadingView zlPhoto) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnNextStepWait = btnNextStepWait;
    this.civDisCertImg = civDisCertImg;
    this.clBottomContent = clBottomContent;
    this.clTackPhoto = clTackPhoto;
    this.ivArrowR1 = ivArrowR1;
    this.ivArrowR2 = ivArrowR2;
    this.ivArrowR3 = ivArrowR3;
    this.ivDisTakePhoto = ivDisTakePhoto;
    this.ivDisTakePhotoTxt = ivDisTakePhotoTxt;
    this.ivSample = ivSample;
    this.ivTipsTakePhotoTitle = ivTipsTakePhotoTitle;
    this.slContentIdInfo = slContentIdInfo;
    this.slContentNoneId = slContentNoneId;
    this.slContentWantUseCar = slContentWantUseCar;
    this.tvDisForeignChannel = tvDisForeignChannel;
    this.tvTipsReUploadPhoto = tvTipsReUploadPhoto;
    this.tvTisCall = tvTisCall;
    this.zlPhoto = zlPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent lets the inflater resolve the root's LayoutParams, while attachToRoot stays
   * false. The root is added to parent afterwards only when attachToParent is true, and bind runs
   * in both cases.
   */
  @NonNull
  public static FragmentIdFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_id_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the nineteen ids in a fixed order and stops at the first one that is not found. Later
   * views are not checked, so a layout missing both iv_arrow_r2 and zl_photo reports only
   * iv_arrow_r2. rootView must be a RelativeLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentIdFrontBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed, which the code after the block reports.
    missingId: {
      id = R.id.btn_next_step;
      // The result type comes from this assignment, so a view of a different class under
      // btn_next_step throws ClassCastException here instead of being treated as missing.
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

      id = R.id.iv_arrow_r1;
      ImageView ivArrowR1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR1 == null) {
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

      // sl_content_none_id is required in this layout; the foreign-front binding never looks it
      // up.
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

      id = R.id.tv_dis_foreign_channel;
      TextView tvDisForeignChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvDisForeignChannel == null) {
        break missingId;
      }

      id = R.id.tv_tips_re_upload_photo;
      TextView tvTipsReUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReUploadPhoto == null) {
        break missingId;
      }

      // Stored in tvTisCall, the same view id that the foreign-front binding stores in
      // tvCallService.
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

      // Reached only after all nineteen lookups returned a view.
      return new FragmentIdFrontBinding((RelativeLayout) rootView, btnNextStep, btnNextStepWait,
          civDisCertImg, clBottomContent, clTackPhoto, ivArrowR1, ivArrowR2, ivArrowR3, ivDisTakePhoto,
          ivDisTakePhotoTxt, ivSample, ivTipsTakePhotoTitle, slContentIdInfo, slContentNoneId,
          slContentWantUseCar, tvDisForeignChannel, tvTipsReUploadPhoto, tvTisCall, zlPhoto);
    }
    // The integer id becomes its package:id/name form, for example ending in ":id/tv_tis_call"
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
