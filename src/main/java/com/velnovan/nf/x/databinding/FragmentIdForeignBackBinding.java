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
 * Binds fragment_id_foreign_back. Its views match FragmentIdBackBinding's plus tvDisTips, sixteen
 * in all, and every one is required.
 */
public final class FragmentIdForeignBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final YellowBtn btnNextStep;

  @NonNull
  public final GrayGradientBtn btnNextStepWait;

  @NonNull
  public final RoundAngleImageView civDisCertImg;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ConstraintLayout clTakePhoto;

  @NonNull
  public final ImageView ivArrowR3;

  @NonNull
  public final ImageView ivDisTakePhoto;

  @NonNull
  public final TextView ivDisTakePhotoTxt;

  @NonNull
  public final TextView tvDisTips;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final TextView tvTipsTakePhotoTitle;

  @NonNull
  public final ShadowLayout slContentIdInfo;

  @NonNull
  public final ShadowLayout slContentWantUseCar;

  @NonNull
  public final TextView tvTipsReUploadPhoto;

  @NonNull
  public final TextView tvTisCall;

  @NonNull
  public final ZLoadingView zlPhoto;

  /**
   * Positional arguments with repeated types: five TextViews, three ImageViews, two
   * ConstraintLayouts and two ShadowLayouts. A swap between same-typed ones compiles silently, so
   * keep the call in bind in this exact order.
   */
  private FragmentIdForeignBackBinding(@NonNull RelativeLayout root,
      @NonNull YellowBtn btnNextStep, @NonNull GrayGradientBtn btnNextStepWait,
      @NonNull RoundAngleImageView civDisCertImg, @NonNull ConstraintLayout clBottomContent,
      @NonNull ConstraintLayout clTakePhoto, @NonNull ImageView ivArrowR3,
      @NonNull ImageView ivDisTakePhoto, @NonNull TextView ivDisTakePhotoTxt,
      @NonNull TextView tvDisTips, @NonNull ImageView ivSample,
      @NonNull TextView tvTipsTakePhotoTitle, @NonNull ShadowLayout slContentIdInfo,
      @NonNull ShadowLayout slContentWantUseCar, @NonNull TextView tvTipsReUploadPhoto,
      @NonNull TextView tvTisCall, @NonNull ZLoadingView zlPhoto) {
    this.root = root;
    this.btnNextStep = btnNextStep;
    this.btnNextStepWait = btnNextStepWait;
    this.civDisCertImg = civDisCertImg;
    this.clBottomContent = clBottomContent;
    this.clTakePhoto = clTakePhoto;
    this.ivArrowR3 = ivArrowR3;
    this.ivDisTakePhoto = ivDisTakePhoto;
    this.ivDisTakePhotoTxt = ivDisTakePhotoTxt;
    this.tvDisTips = tvDisTips;
    this.ivSample = ivSample;
    this.tvTipsTakePhotoTitle = tvTipsTakePhotoTitle;
    this.slContentIdInfo = slContentIdInfo;
    this.slContentWantUseCar = slContentWantUseCar;
    this.tvTipsReUploadPhoto = tvTipsReUploadPhoto;
    this.tvTisCall = tvTisCall;
    this.zlPhoto = zlPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIdForeignBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the result the RelativeLayout root that bind casts. Attaching
    // through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_id_foreign_back, parent, false);
    if (attachToParent) {
      // Only for attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdForeignBackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing view.
    int id;
    // Sixteen lookups in field order, ending at the first missing view.
    missingId: {
      id = R.id.btn_next_step;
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

      // Looks up cl_tack_photo for the clTakePhoto field. The id, not the field name, has to match
      // the layout.
      id = R.id.cl_tack_photo;
      ConstraintLayout clTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (clTakePhoto == null) {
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

      // The field is tvDisTips but the id looked up is iv_dis_tips. The element bound is a
      // TextView.
      id = R.id.iv_dis_tips;
      TextView tvDisTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTips == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      // The field tvTipsTakePhotoTitle is bound from id iv_tips_take_photo_title.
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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentIdForeignBackBinding((RelativeLayout) rootView, btnNextStep,
          btnNextStepWait, civDisCertImg, clBottomContent, clTakePhoto, ivArrowR3, ivDisTakePhoto,
          ivDisTakePhotoTxt, tvDisTips, ivSample, tvTipsTakePhotoTitle, slContentIdInfo,
          slContentWantUseCar, tvTipsReUploadPhoto, tvTisCall, zlPhoto);
    }
    // Reports the first missing view as package:id/name, for example ending in ":id/iv_dis_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
