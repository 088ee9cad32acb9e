/*
 * Holds typed references to the views of the fragment_id_foreign_front layout, whose root is a
 * RelativeLayout. A caller either uses inflate, which builds the layout and then hands it to bind,
 * or calls bind directly on a view tree that is already inflated. bind looks up eighteen child
 * views by id and passes them to the private constructor, so an instance exists only when every
 * one of them was found. All fields are final and set once, so the binding stays tied to that one
 * view tree for its whole life.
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

public final class FragmentIdForeignFrontBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout so
   * callers need no cast.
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
  public final ImageView ivArrowR3;

  @NonNull
  public final ImageView ivDisTakePhoto;

  /**
   * Declared as a TextView even though its name begins like the ImageView fields; it is bound to
   * the iv_dis_take_photo_txt id.
   */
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
  public final ShadowLayout slContentWantUseCar;

  @NonNull
  public final TextView tvDisIdChannel;

  @NonNull
  public final TextView tvTipsReUploadPhoto;

  /**
   * Bound to the view with id tv_tis_call, so searching the layout for a name matching this field
   * will not find it.
   */
  @NonNull
  public final TextView tvCallService;

  @NonNull
  public final ZLoadingView zlPhoto;

  /**
   * Private, so bind is the only way to build an instance; each argument has already been
   * null-checked there and arrives in the same order as the lookups.
   */
  private FragmentIdForeignFrontBinding(@NonNull RelativeLayout rootView,
      @NonNull YellowBtn btnNextStep, @NonNull GrayGradientBtn btnNextStepWait,
      @NonNull RoundAngleImageView civDisCertImg, @NonNull ConstraintLayout clBottomContent,
      @NonNull ConstraintLayout clTackPhoto, @NonNull ImageView ivArrowR1,
      @NonNull ImageView ivArrowR3, @NonNull ImageView ivDisTakePhoto,
      @NonNull TextView ivDisTakePhotoTxt, @NonNull TextView ivDisTips, @NonNull ImageView ivSample,
      @NonNull TextView ivTipsTakePhotoTitle, @NonNull ShadowLayout slContentIdInfo,
      @NonNull ShadowLayout slContentWantUseCar, @NonNull TextView tvDisIdChannel,
      @NonNull TextView tvTipsReUploadPhoto, @NonNull TextView tvCallService,
      @NonNull ZLoadingView zlPhoto) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnNextStepWait = btnNextStepWait;
    this.civDisCertImg = civDisCertImg;
    this.clBottomContent = clBottomContent;
    this.clTackPhoto = clTackPhoto;
    this.ivArrowR1 = ivArrowR1;
    this.ivArrowR3 = ivArrowR3;
    this.ivDisTakePhoto = ivDisTakePhoto;
    this.ivDisTakePhotoTxt = ivDisTakePhotoTxt;
    this.ivDisTips = ivDisTips;
    this.ivSample = ivSample;
    this.ivTipsTakePhotoTitle = ivTipsTakePhotoTitle;
    this.slContentIdInfo = slContentIdInfo;
    this.slContentWantUseCar = slContentWantUseCar;
    this.tvDisIdChannel = tvDisIdChannel;
    this.tvTipsReUploadPhoto = tvTipsReUploadPhoto;
    this.tvCallService = tvCallService;
    this.zlPhoto = zlPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false while still passing parent, so the parent's
   * LayoutParams are applied to the root. The root is then added to parent with addView only when
   * attachToParent is true. Either way the new tree goes through bind, so a layout missing any
   * required id fails here.
   */
  @NonNull
  public static FragmentIdForeignFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_id_foreign_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is checked in a fixed order and the first lookup that returns null ends the search.
   * When several views are missing, only the earliest in this order is reported. rootView itself
   * must be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentIdForeignFrontBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // The labeled block lets any failed lookup skip past the return to the shared error path, with
    // id still holding the value that failed.
    missingId: {
      id = R.id.btn_next_step;
      // findChildViewById searches below rootView and returns a generic View type that is narrowed
      // by this assignment. A view of the wrong class under this id therefore throws
      // ClassCastException here instead of returning null.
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

      id = R.id.sl_content_want_use_car;
      ShadowLayout slContentWantUseCar = ViewBindings.findChildViewById(rootView, id);
      if (slContentWantUseCar == null) {
        break missingId;
      }

      id = R.id.tv_dis_id_channel;
      TextView tvDisIdChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvDisIdChannel == null) {
        break missingId;
      }

      id = R.id.tv_tips_re_upload_photo;
      TextView tvTipsReUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReUploadPhoto == null) {
        break missingId;
      }

      // The tv_tis_call lookup fills the tvCallService field.
      id = R.id.tv_tis_call;
      TextView tvCallService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallService == null) {
        break missingId;
      }

      id = R.id.zl_photo;
      ZLoadingView zlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (zlPhoto == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new FragmentIdForeignFrontBinding((RelativeLayout) rootView, btnNextStep,
          btnNextStepWait, civDisCertImg, clBottomContent, clTackPhoto, ivArrowR1, ivArrowR3,
          ivDisTakePhoto, ivDisTakePhotoTxt, ivDisTips, ivSample, ivTipsTakePhotoTitle,
          slContentIdInfo, slContentWantUseCar, tvDisIdChannel, tvTipsReUploadPhoto, tvCallService,
          zlPhoto);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, if zl_photo is the first view absent, the message ends with the package name
    // followed by ":id/zl_photo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
