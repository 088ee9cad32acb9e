/*
 * Binds the fragment_driver_back layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, to sixteen required views: two next-step buttons, image views, nested
 * ConstraintLayout and ShadowLayout containers, texts and a ZLoadingView. inflate builds the tree
 * and hands it to bind. bind resolves each id in a fixed order and either constructs the binding
 * with all sixteen references or throws, naming the first id it could not find. getRoot returns
 * the RelativeLayout that bind was given.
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

public final class FragmentDriverBackBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot narrows the ViewBinding return type
   * to it, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YellowBtn nextStepButton;

  @NonNull
  public final GrayGradientBtn nextStepWaitButton;

  @NonNull
  public final RoundAngleImageView certImage;

  /**
   * bottomContent and takePhotoLayout are containers found under the root alongside their own
   * children. The lookups search every descendant of rootView, so nesting does not affect which
   * ids can be bound.
   */
  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final ConstraintLayout takePhotoLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView takePhotoImage;

  @NonNull
  public final TextView takePhotoText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final ImageView sampleImage;

  @NonNull
  public final TextView takePhotoTitle;

  @NonNull
  public final ShadowLayout idInfoLayout;

  @NonNull
  public final ShadowLayout wantUseCarLayout;

  @NonNull
  public final TextView reUploadTips;

  @NonNull
  public final TextView callText;

  @NonNull
  public final ZLoadingView photoLoading;

  /**
   * The constructor is private, so the only way to obtain an instance is through bind, which
   * ensures none of the sixteen arguments is null.
   */
  private FragmentDriverBackBinding(@NonNull RelativeLayout rootView,
      @NonNull YellowBtn nextStepButton, @NonNull GrayGradientBtn nextStepWaitButton,
      @NonNull RoundAngleImageView certImage, @NonNull ConstraintLayout bottomContent,
      @NonNull ConstraintLayout takePhotoLayout, @NonNull ImageView arrowImage,
      @NonNull ImageView takePhotoImage, @NonNull TextView takePhotoText,
      @NonNull TextView tipsText, @NonNull ImageView sampleImage, @NonNull TextView takePhotoTitle,
      @NonNull ShadowLayout idInfoLayout, @NonNull ShadowLayout wantUseCarLayout,
      @NonNull TextView reUploadTips, @NonNull TextView callText,
      @NonNull ZLoadingView photoLoading) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.nextStepWaitButton = nextStepWaitButton;
    this.certImage = certImage;
    this.bottomContent = bottomContent;
    this.takePhotoLayout = takePhotoLayout;
    this.arrowImage = arrowImage;
    this.takePhotoImage = takePhotoImage;
    this.takePhotoText = takePhotoText;
    this.tipsText = tipsText;
    this.sampleImage = sampleImage;
    this.takePhotoTitle = takePhotoTitle;
    this.idInfoLayout = idInfoLayout;
    this.wantUseCarLayout = wantUseCarLayout;
    this.reUploadTips = reUploadTips;
    this.callText = callText;
    this.photoLoading = photoLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is detached at this point, and parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_driver_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Sixteen lookups follow, each assigning id first so that a break carries the failing one out.
    // Reordering them changes which id the exception reports when several are missing, but not
    // whether bind succeeds.
    missingId: {
      id = R.id.btn_next_step;
      YellowBtn nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.btn_next_step_wait;
      GrayGradientBtn nextStepWaitButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepWaitButton == null) {
        break missingId;
      }

      id = R.id.civ_dis_cert_img;
      RoundAngleImageView certImage = ViewBindings.findChildViewById(rootView, id);
      if (certImage == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.cl_tack_photo;
      ConstraintLayout takePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r3;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iv_dis_take_photo;
      ImageView takePhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoImage == null) {
        break missingId;
      }

      // The id prefix does not decide the type: iv_dis_take_photo_txt, iv_dis_tips and
      // iv_tips_take_photo_title are all bound as TextView. Each must be a TextView or a subclass
      // in the layout; otherwise the generic lookup throws ClassCastException.
      id = R.id.iv_dis_take_photo_txt;
      TextView takePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoText == null) {
        break missingId;
      }

      id = R.id.iv_dis_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView sampleImage = ViewBindings.findChildViewById(rootView, id);
      if (sampleImage == null) {
        break missingId;
      }

      id = R.id.iv_tips_take_photo_title;
      TextView takePhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTitle == null) {
        break missingId;
      }

      id = R.id.sl_content_id_info;
      ShadowLayout idInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (idInfoLayout == null) {
        break missingId;
      }

      id = R.id.sl_content_want_use_car;
      ShadowLayout wantUseCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (wantUseCarLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips_re_upload_photo;
      TextView reUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (reUploadTips == null) {
        break missingId;
      }

      id = R.id.tv_tis_call;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.zl_photo;
      ZLoadingView photoLoading = ViewBindings.findChildViewById(rootView, id);
      if (photoLoading == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the RelativeLayout cast throws
      // ClassCastException if bind is called on a view tree with a different root type.
      return new FragmentDriverBackBinding((RelativeLayout) rootView, nextStepButton,
          nextStepWaitButton, certImage, bottomContent, takePhotoLayout, arrowImage, takePhotoImage,
          takePhotoText, tipsText, sampleImage, takePhotoTitle, idInfoLayout, wantUseCarLayout,
          reUploadTips, callText, photoLoading);
    }
    // For example, if only zl_photo is missing, the fifteen earlier lookups succeed, id still
    // holds zl_photo, and the message ends with its package:id/zl_photo name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
