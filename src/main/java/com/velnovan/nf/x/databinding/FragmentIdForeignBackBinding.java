/*
 * Binds the fragment_id_foreign_back layout, rooted at a RelativeLayout. bind looks up the same
 * ids as FragmentIdBackBinding.bind in the same order, with iv_dis_tips inserted after
 * iv_dis_take_photo_txt. Several of these views are stored under field names that differ from
 * their ids, so the ids, not the field names, must match the layout. inflate detaches the new
 * tree, optionally adds it to the parent, and delegates to bind. Both routes yield a fully
 * populated binding or an exception that names the first absent view.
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
 * Binds fragment_id_foreign_back. Its views match FragmentIdBackBinding's plus uploadTips, sixteen
 * in all, and every one is required.
 */
public final class FragmentIdForeignBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Filled from the btn_next_step id.
   */
  @NonNull
  public final YellowBtn btnNext;

  @NonNull
  public final GrayGradientBtn btnNextStepWait;

  /**
   * Filled from civ_dis_cert_img and must be a RoundAngleImageView.
   */
  @NonNull
  public final RoundAngleImageView ivIdBack;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ConstraintLayout takePhoto;

  @NonNull
  public final ImageView ivArrowR3;

  @NonNull
  public final ImageView ivDisTakePhoto;

  @NonNull
  public final TextView ivDisTakePhotoTxt;

  @NonNull
  public final TextView uploadTips;

  @NonNull
  public final ImageView ivSample;

  /**
   * Filled from iv_tips_take_photo_title.
   */
  @NonNull
  public final TextView tvTipsTakePhotoTitle;

  @NonNull
  public final ShadowLayout slContentIdInfo;

  @NonNull
  public final ShadowLayout slContentWantUseCar;

  /**
   * Filled from tv_tips_re_upload_photo.
   */
  @NonNull
  public final TextView retakePhoto;

  /**
   * Filled from tv_tis_call.
   */
  @NonNull
  public final TextView callService;

  /**
   * Filled from zl_photo and must be a ZLoadingView.
   */
  @NonNull
  public final ZLoadingView uploadLoading;

  /**
   * Stores its seventeen arguments, the root and sixteen views, without checks. bind is the only
   * caller, and it passes only views that were found.
   */
  private FragmentIdForeignBackBinding(@NonNull RelativeLayout root,
      @NonNull YellowBtn btnNext, @NonNull GrayGradientBtn btnNextStepWait,
      @NonNull RoundAngleImageView ivIdBack, @NonNull ConstraintLayout clBottomContent,
      @NonNull ConstraintLayout takePhoto, @NonNull ImageView ivArrowR3,
      @NonNull ImageView ivDisTakePhoto, @NonNull TextView ivDisTakePhotoTxt,
      @NonNull TextView uploadTips, @NonNull ImageView ivSample,
      @NonNull TextView tvTipsTakePhotoTitle, @NonNull ShadowLayout slContentIdInfo,
      @NonNull ShadowLayout slContentWantUseCar, @NonNull TextView retakePhoto,
      @NonNull TextView callService, @NonNull ZLoadingView uploadLoading) {
    this.root = root;
    this.btnNext = btnNext;
    this.btnNextStepWait = btnNextStepWait;
    this.ivIdBack = ivIdBack;
    this.clBottomContent = clBottomContent;
    this.takePhoto = takePhoto;
    this.ivArrowR3 = ivArrowR3;
    this.ivDisTakePhoto = ivDisTakePhoto;
    this.ivDisTakePhotoTxt = ivDisTakePhotoTxt;
    this.uploadTips = uploadTips;
    this.ivSample = ivSample;
    this.tvTipsTakePhotoTitle = tvTipsTakePhotoTitle;
    this.slContentIdInfo = slContentIdInfo;
    this.slContentWantUseCar = slContentWantUseCar;
    this.retakePhoto = retakePhoto;
    this.callService = callService;
    this.uploadLoading = uploadLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIdForeignBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root, which bind then searches and casts.
    View root = inflater.inflate(R.layout.fragment_id_foreign_back, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is dereferenced whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdForeignBackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      // A null result means no view with btn_next_step was found. A view of another class throws
      // ClassCastException at this assignment instead.
      YellowBtn btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_step_wait;
      GrayGradientBtn btnNextStepWait = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStepWait == null) {
        break missingId;
      }

      id = R.id.civ_dis_cert_img;
      // The field name differs from the id. Only civ_dis_cert_img has to exist in the layout.
      RoundAngleImageView ivIdBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdBack == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      // Looks up cl_tack_photo for the takePhoto field. The id, not the field name, has to match
      // the layout.
      id = R.id.cl_tack_photo;
      ConstraintLayout takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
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

      // The field is uploadTips but the id looked up is iv_dis_tips. The element bound is a
      // TextView.
      id = R.id.iv_dis_tips;
      TextView uploadTips = ViewBindings.findChildViewById(rootView, id);
      if (uploadTips == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.iv_tips_take_photo_title;
      TextView tvTipsTakePhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakePhotoTitle == null) {
        break missingId;
      }

      id = R.id.sl_content_id_info;
      ShadowLayout slContentIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (slContentIdInfo == null) {
        break missingId;
      }

      id = R.id.sl_content_want_use_car;
      ShadowLayout slContentWantUseCar = ViewBindings.findChildViewById(rootView, id);
      if (slContentWantUseCar == null) {
        break missingId;
      }

      id = R.id.tv_tips_re_upload_photo;
      // The field name differs from the id. A layout that lacks tv_tips_re_upload_photo fails
      // here, even though the field is called retakePhoto.
      TextView retakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (retakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_tis_call;
      TextView callService = ViewBindings.findChildViewById(rootView, id);
      if (callService == null) {
        break missingId;
      }

      id = R.id.zl_photo;
      ZLoadingView uploadLoading = ViewBindings.findChildViewById(rootView, id);
      if (uploadLoading == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all sixteen lookups succeed. A wrong root
      // type therefore surfaces as ClassCastException, not as the missing-view error.
      return new FragmentIdForeignBackBinding((RelativeLayout) rootView, btnNext,
          btnNextStepWait, ivIdBack, clBottomContent, takePhoto, ivArrowR3, ivDisTakePhoto,
          ivDisTakePhotoTxt, uploadTips, ivSample, tvTipsTakePhotoTitle, slContentIdInfo,
          slContentWantUseCar, retakePhoto, callService, uploadLoading);
    }
    // For example, a layout lacking only iv_dis_tips passes the eight lookups before it. The
    // message then names iv_dis_tips, not uploadTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
