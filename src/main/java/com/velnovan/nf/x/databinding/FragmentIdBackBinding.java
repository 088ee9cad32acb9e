/*
 * Binds the fragment_id_back layout, rooted at a RelativeLayout, to fifteen typed view fields.
 * inflate builds the tree detached and passes its root to bind. bind looks up each view by id in
 * declaration order and throws at the first one that is absent. Otherwise it builds the binding
 * through the private constructor. Ids such as btn_next_step and cl_tack_photo are also looked up
 * by the other bindings, because R.id constants are shared by every layout in the module. Which
 * view is found depends only on which layout the root came from.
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

public final class FragmentIdBackBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, a narrower type than the View the ViewBinding
   * interface returns.
   */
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
  public final ConstraintLayout clUploadTips;

  @NonNull
  public final ImageView ivArrowR3;

  @NonNull
  public final ImageView ivDisTakePhoto;

  /**
   * Declared as TextView despite its prefix. bind assigns the lookup to this type, so the layout
   * element must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivDisTakePhotoTxt;

  @NonNull
  public final ImageView ivSample;

  /**
   * This is also a TextView, so the same type rule applies as for ivDisTakePhotoTxt.
   */
  @NonNull
  public final TextView ivTipsTakePhotoTitle;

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
   * Stores its sixteen arguments as given and checks none of them. It relies on bind to pass only
   * views that were found.
   */
  private FragmentIdBackBinding(@NonNull RelativeLayout root, @NonNull YellowBtn btnNextStep,
      @NonNull GrayGradientBtn btnNextStepWait, @NonNull RoundAngleImageView civDisCertImg,
      @NonNull ConstraintLayout clBottomContent, @NonNull ConstraintLayout clUploadTips,
      @NonNull ImageView ivArrowR3, @NonNull ImageView ivDisTakePhoto,
      @NonNull TextView ivDisTakePhotoTxt, @NonNull ImageView ivSample,
      @NonNull TextView ivTipsTakePhotoTitle, @NonNull ShadowLayout slContentIdInfo,
      @NonNull ShadowLayout slContentWantUseCar, @NonNull TextView tvTipsReUploadPhoto,
      @NonNull TextView tvTisCall, @NonNull ZLoadingView zlPhoto) {
    this.root = root;
    this.btnNextStep = btnNextStep;
    this.btnNextStepWait = btnNextStepWait;
    this.civDisCertImg = civDisCertImg;
    this.clBottomContent = clBottomContent;
    this.clUploadTips = clUploadTips;
    this.ivArrowR3 = ivArrowR3;
    this.ivDisTakePhoto = ivDisTakePhoto;
    this.ivDisTakePhotoTxt = ivDisTakePhotoTxt;
    this.ivSample = ivSample;
    this.ivTipsTakePhotoTitle = ivTipsTakePhotoTitle;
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
  public static FragmentIdBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the method return the layout root itself, which is what bind needs
    // to search and cast.
    View root = inflater.inflate(R.layout.fragment_id_back, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdBackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      // findChildViewById returns null when no view with this id is found. A match of the wrong
      // class fails with ClassCastException at this assignment instead.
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
      // The layout element must be a RoundAngleImageView or a subclass of it. The same holds for
      // the ShadowLayout and ZLoadingView lookups below.
      RoundAngleImageView civDisCertImg = ViewBindings.findChildViewById(rootView, id);
      if (civDisCertImg == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      // The layout id is cl_tack_photo while the field is clUploadTips. Renaming the field does not
      // change the id this looks up.
      id = R.id.cl_tack_photo;
      ConstraintLayout clUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (clUploadTips == null) {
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

      // The cast to RelativeLayout runs only after all fifteen lookups pass. A layout with a
      // different root type therefore fails here with ClassCastException, not with the
      // missing-view error.
      return new FragmentIdBackBinding((RelativeLayout) rootView, btnNextStep, btnNextStepWait,
          civDisCertImg, clBottomContent, clUploadTips, ivArrowR3, ivDisTakePhoto, ivDisTakePhotoTxt,
          ivSample, ivTipsTakePhotoTitle, slContentIdInfo, slContentWantUseCar, tvTipsReUploadPhoto,
          tvTisCall, zlPhoto);
    }
    // For example, if only zl_photo is absent, the fourteen earlier lookups succeed and id still
    // holds R.id.zl_photo, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
