/*
 * Gives typed access to the views of the activity_user_driver_auth layout. The inflate overloads
 * build the view tree and always pass its root to bind. bind looks up each required child by id in
 * a fixed order and stores it in a final field, or throws as soon as one is absent. Once an
 * instance exists, every field points into that one tree. The included header is exposed as a
 * nested DefaultHeadLayout3Binding rather than as a raw view.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zyao89.view.zloading.ZLoadingView;

public final class ActivityUserDriverAuthBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot(). It is typed as ConstraintLayout because
   * bind casts the inflated root to that class before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id btn_upload, not btn_submit. The field name and the layout id are independent,
   * so searching the layout for the field name finds nothing.
   */
  @NonNull
  public final YellowBtn btnSubmit;

  @NonNull
  public final CheckBox cbIsSkipCheck;

  @NonNull
  public final XEditText etInputDriverId;

  @NonNull
  public final RoundImageView ivPhotoDriver1;

  @NonNull
  public final RoundImageView ivPhotoDriver2;

  /**
   * Nested binding for the included header; the header's children are reached through it and are
   * not repeated as fields here.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  @NonNull
  public final LinearLayout llIsSkipCheck;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final ShadowLayout slDisErrors;

  /**
   * Filled from id tv_dis_end_date, so the field name and the id do not match.
   */
  @NonNull
  public final TextView tvDriverEndTime;

  @NonNull
  public final TextView tvDisErrors;

  @NonNull
  public final TextView tvTipsIdReality;

  @NonNull
  public final TextView tvTipsInputDriverId;

  @NonNull
  public final TextView tvTipsInputEndDate;

  @NonNull
  public final TextView tvTipsUploadDriverId;

  @NonNull
  public final TextView tvTipsUploadImg;

  /**
   * Despite the layout prefix in its name, this is an ImageView filled from v_driver_img_bg_1;
   * layoutPhotoDriver2 likewise comes from v_driver_img_bg_2.
   */
  @NonNull
  public final ImageView layoutPhotoDriver1;

  @NonNull
  public final ImageView layoutPhotoDriver2;

  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final ZLoadingView zlPhotoDriver1;

  @NonNull
  public final ZLoadingView zlPhotoDriver2;

  /**
   * Declared and looked up last, after the views ordered by id, so a missing layout_start_time is
   * reported only when every other view was found.
   */
  @NonNull
  public final LinearLayout layoutStartTime;

  /**
   * Private, so instances come only from bind, which has null-checked every argument before
   * calling here.
   */
  private ActivityUserDriverAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnSubmit, @NonNull CheckBox cbIsSkipCheck,
      @NonNull XEditText etInputDriverId, @NonNull RoundImageView ivPhotoDriver1,
      @NonNull RoundImageView ivPhotoDriver2, @NonNull DefaultHeadLayout3Binding layoutHead,
      @NonNull LinearLayout llIsSkipCheck, @NonNull ShadowLayout shadowLayout1,
      @NonNull ShadowLayout shadowLayout2, @NonNull ShadowLayout slDisErrors,
      @NonNull TextView tvDriverEndTime, @NonNull TextView tvDisErrors,
      @NonNull TextView tvTipsIdReality, @NonNull TextView tvTipsInputDriverId,
      @NonNull TextView tvTipsInputEndDate, @NonNull TextView tvTipsUploadDriverId,
      @NonNull TextView tvTipsUploadImg, @NonNull ImageView layoutPhotoDriver1,
      @NonNull ImageView layoutPhotoDriver2, @NonNull View vHeadShadow,
      @NonNull ZLoadingView zlPhotoDriver1, @NonNull ZLoadingView zlPhotoDriver2,
      @NonNull LinearLayout layoutStartTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbIsSkipCheck = cbIsSkipCheck;
    this.etInputDriverId = etInputDriverId;
    this.ivPhotoDriver1 = ivPhotoDriver1;
    this.ivPhotoDriver2 = ivPhotoDriver2;
    this.layoutHead = layoutHead;
    this.llIsSkipCheck = llIsSkipCheck;
    this.shadowLayout1 = shadowLayout1;
    this.shadowLayout2 = shadowLayout2;
    this.slDisErrors = slDisErrors;
    this.tvDriverEndTime = tvDriverEndTime;
    this.tvDisErrors = tvDisErrors;
    this.tvTipsIdReality = tvTipsIdReality;
    this.tvTipsInputDriverId = tvTipsInputDriverId;
    this.tvTipsInputEndDate = tvTipsInputEndDate;
    this.tvTipsUploadDriverId = tvTipsUploadDriverId;
    this.tvTipsUploadImg = tvTipsUploadImg;
    this.layoutPhotoDriver1 = layoutPhotoDriver1;
    this.layoutPhotoDriver2 = layoutPhotoDriver2;
    this.vHeadShadow = vHeadShadow;
    this.zlPhotoDriver1 = zlPhotoDriver1;
    this.zlPhotoDriver2 = zlPhotoDriver2;
    this.layoutStartTime = layoutStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDriverAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build LayoutParams, so the root
    // element's layout_width and layout_height are not applied until the view is added somewhere
    // with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDriverAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when the caller asks to attach, so the returned View is
    // the layout's own root rather than parent. Passing parent still lets the inflater build
    // LayoutParams that match it.
    View root = inflater.inflate(R.layout.activity_user_driver_auth, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails at addView with a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the root is already attached to
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityUserDriverAuthBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read after the labeled block, so whenever a break
    // happens it holds exactly the id that was not found.
    int id;
    // Each break leaves the block at once; lookups after the failing one are never attempted, and
    // only the path where every view was found reaches the return inside the block.
    missingId: {
      id = R.id.btn_upload;
      YellowBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_is_skip_check;
      CheckBox cbIsSkipCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbIsSkipCheck == null) {
        break missingId;
      }

      id = R.id.et_input_driver_id;
      XEditText etInputDriverId = ViewBindings.findChildViewById(rootView, id);
      if (etInputDriverId == null) {
        break missingId;
      }

      id = R.id.iv_photo_driver_1;
      RoundImageView ivPhotoDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoDriver1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_driver_2;
      RoundImageView ivPhotoDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoDriver2 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // The header is found as a plain View, and its null check comes first, so
      // DefaultHeadLayout3Binding.bind below is never handed null.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If a later view is missing, this
      // binding is simply discarded along with the rest.
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

      id = R.id.ll_is_skip_check;
      LinearLayout llIsSkipCheck = ViewBindings.findChildViewById(rootView, id);
      if (llIsSkipCheck == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.shadowLayout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.sl_dis_errors;
      ShadowLayout slDisErrors = ViewBindings.findChildViewById(rootView, id);
      if (slDisErrors == null) {
        break missingId;
      }

      id = R.id.tv_dis_end_date;
      TextView tvDriverEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverEndTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_errors;
      TextView tvDisErrors = ViewBindings.findChildViewById(rootView, id);
      if (tvDisErrors == null) {
        break missingId;
      }

      id = R.id.tv_tips_id_reality;
      TextView tvTipsIdReality = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIdReality == null) {
        break missingId;
      }

      id = R.id.tv_tips_input_driver_id;
      TextView tvTipsInputDriverId = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInputDriverId == null) {
        break missingId;
      }

      id = R.id.tv_tips_input_end_date;
      TextView tvTipsInputEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInputEndDate == null) {
        break missingId;
      }

      id = R.id.tv_tips_upload_driver_id;
      TextView tvTipsUploadDriverId = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUploadDriverId == null) {
        break missingId;
      }

      id = R.id.tv_tips_upload_img;
      TextView tvTipsUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUploadImg == null) {
        break missingId;
      }

      id = R.id.v_driver_img_bg_1;
      ImageView layoutPhotoDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoDriver1 == null) {
        break missingId;
      }

      id = R.id.v_driver_img_bg_2;
      ImageView layoutPhotoDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoDriver2 == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      id = R.id.zl_photo_driver_1;
      ZLoadingView zlPhotoDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (zlPhotoDriver1 == null) {
        break missingId;
      }

      id = R.id.zl_photo_driver_2;
      ZLoadingView zlPhotoDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (zlPhotoDriver2 == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      LinearLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A different root type
      // would throw ClassCastException here even though every child was found.
      return new ActivityUserDriverAuthBinding((ConstraintLayout) rootView, btnSubmit, cbIsSkipCheck,
          etInputDriverId, ivPhotoDriver1, ivPhotoDriver2, binding_layoutHead, llIsSkipCheck,
          shadowLayout1, shadowLayout2, slDisErrors, tvDriverEndTime, tvDisErrors, tvTipsIdReality,
          tvTipsInputDriverId, tvTipsInputEndDate, tvTipsUploadDriverId, tvTipsUploadImg,
          layoutPhotoDriver1, layoutPhotoDriver2, vHeadShadow, zlPhotoDriver1, zlPhotoDriver2,
          layoutStartTime);
    }
    // Example: if zl_photo_driver_1 is absent, id still holds R.id.zl_photo_driver_1 from its last
    // assignment. getResourceName turns it into a package-qualified name ending in
    // id/zl_photo_driver_1, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
