/*
 * Binds the activity_sign_camera_img layout into typed fields. It covers three buttons, a flash
 * CheckBox, three image views, two text views, a background view and a CameraView from the
 * com.otaliastudios.cameraview library. Both inflate methods end in bind. bind looks each view up
 * in field order and throws a NullPointerException naming the first one missing. Otherwise it
 * builds the binding through the private constructor, casting the root to ConstraintLayout.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.velnovan.nf.x.R;

public final class ActivitySignCameraImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownloadPic;

  @NonNull
  public final Button btnPicBack;

  @NonNull
  public final Button btnTakePic;

  /**
   * Typed as CheckBox, so the view under cb_flash_light must be a CheckBox or a subclass. Any
   * other class fails with a ClassCastException in bind.
   */
  @NonNull
  public final CheckBox cbFlashLight;

  @NonNull
  public final ImageView ivImgPreview;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvDisFlashLight;

  @NonNull
  public final TextView tvDisPickBack;

  @NonNull
  public final View vBottomBg;

  /**
   * Declared as the library's CameraView, so the view under v_camera must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CameraView vCamera;

  /**
   * Receives only views that bind has already checked for null, and stores them unchanged.
   */
  private ActivitySignCameraImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownloadPic, @NonNull Button btnPicBack, @NonNull Button btnTakePic,
      @NonNull CheckBox cbFlashLight, @NonNull ImageView ivImgPreview, @NonNull ImageView ivMask,
      @NonNull ImageView ivQrCode, @NonNull TextView tvDisFlashLight,
      @NonNull TextView tvDisPickBack, @NonNull View vBottomBg, @NonNull CameraView vCamera) {
    this.rootView = rootView;
    this.btnDownloadPic = btnDownloadPic;
    this.btnPicBack = btnPicBack;
    this.btnTakePic = btnTakePic;
    this.cbFlashLight = cbFlashLight;
    this.ivImgPreview = ivImgPreview;
    this.ivMask = ivMask;
    this.ivQrCode = ivQrCode;
    this.tvDisFlashLight = tvDisFlashLight;
    this.tvDisPickBack = tvDisPickBack;
    this.vBottomBg = vBottomBg;
    this.vCamera = vCamera;
  }

  /**
   * Returns the root exactly as bind cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the caller gets a detached root and must attach it itself.
   */
  @NonNull
  public static ActivitySignCameraImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignCameraImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires. A given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_sign_camera_img, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all eleven ids. Views are matched by id beneath
   * it.
   */
  @NonNull
  public static ActivitySignCameraImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips the return and falls through to the error path below.
    missingId: {
      id = R.id.btn_download_pic;
      Button btnDownloadPic = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPic == null) {
        break missingId;
      }

      id = R.id.btn_pic_back;
      Button btnPicBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPicBack == null) {
        break missingId;
      }

      id = R.id.btn_take_pic;
      Button btnTakePic = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePic == null) {
        break missingId;
      }

      id = R.id.cb_flash_light;
      CheckBox cbFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (cbFlashLight == null) {
        break missingId;
      }

      id = R.id.iv_img_preview;
      ImageView ivImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivImgPreview == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_dis_flash_light;
      TextView tvDisFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (tvDisFlashLight == null) {
        break missingId;
      }

      id = R.id.tv_dis_pick_back;
      TextView tvDisPickBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPickBack == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // Last lookup in the order, so it is reported only when all ten earlier views were found.
      id = R.id.v_camera;
      CameraView vCamera = ViewBindings.findChildViewById(rootView, id);
      if (vCamera == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws a ClassCastException after
      // every child lookup has succeeded.
      return new ActivitySignCameraImgBinding((ConstraintLayout) rootView, btnDownloadPic,
          btnPicBack, btnTakePic, cbFlashLight, ivImgPreview, ivMask, ivQrCode, tvDisFlashLight,
          tvDisPickBack, vBottomBg, vCamera);
    }
    // id is whatever the failing lookup set. For example, a missing iv_mask leaves id at
    // R.id.iv_mask after five lookups succeeded, so the resource name ends in id/iv_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
