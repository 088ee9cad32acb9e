/*
 * Holds typed references to the views of R.layout.activity_camera_car_img, a screen that combines
 * a CameraView preview with three groups of image, check box and label views plus capture, back
 * and flash controls. Inflation hands the root to bind, which resolves 17 required child ids in a
 * fixed order and builds the binding only when every one is present. The first absent id aborts
 * with a NullPointerException carrying its resource name, and the views already found are
 * discarded.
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
import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.x.R;

public final class ActivityCameraCarImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPicBack;

  @NonNull
  public final Button btnTakePic;

  @NonNull
  public final CheckBox cbCarLB;

  @NonNull
  public final CheckBox cbCarRB;

  @NonNull
  public final CheckBox cbCarSeat;

  @NonNull
  public final CheckBox cbFlashLight;

  /**
   * A RoundAngleImageView, like ivCarRB and ivCarSeat, while the mask and preview images are plain
   * ImageViews; a plain ImageView at R.id.iv_car_l_b would make bind throw a ClassCastException
   * rather than report a missing view.
   */
  @NonNull
  public final RoundAngleImageView ivCarLB;

  @NonNull
  public final ImageView ivCarMask;

  @NonNull
  public final ImageView ivCarPreview;

  @NonNull
  public final RoundAngleImageView ivCarRB;

  @NonNull
  public final RoundAngleImageView ivCarSeat;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvCarLB;

  @NonNull
  public final TextView tvCarRB;

  @NonNull
  public final TextView tvCarSeat;

  @NonNull
  public final TextView tvTopTips;

  /**
   * Declared last and bound to R.id.v_camera, so its field name and id differ; CameraView comes
   * from the otaliastudios camera library.
   */
  @NonNull
  public final CameraView cameraView;

  /**
   * Private, so only bind creates instances, after every argument has been checked for null.
   */
  private ActivityCameraCarImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPicBack, @NonNull Button btnTakePic, @NonNull CheckBox cbCarLB,
      @NonNull CheckBox cbCarRB, @NonNull CheckBox cbCarSeat, @NonNull CheckBox cbFlashLight,
      @NonNull RoundAngleImageView ivCarLB, @NonNull ImageView ivCarMask,
      @NonNull ImageView ivCarPreview, @NonNull RoundAngleImageView ivCarRB,
      @NonNull RoundAngleImageView ivCarSeat, @NonNull ImageView ivReturn, @NonNull TextView tvCarLB,
      @NonNull TextView tvCarRB, @NonNull TextView tvCarSeat, @NonNull TextView tvTopTips,
      @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.btnPicBack = btnPicBack;
    this.btnTakePic = btnTakePic;
    this.cbCarLB = cbCarLB;
    this.cbCarRB = cbCarRB;
    this.cbCarSeat = cbCarSeat;
    this.cbFlashLight = cbFlashLight;
    this.ivCarLB = ivCarLB;
    this.ivCarMask = ivCarMask;
    this.ivCarPreview = ivCarPreview;
    this.ivCarRB = ivCarRB;
    this.ivCarSeat = ivCarSeat;
    this.ivReturn = ivReturn;
    this.tvCarLB = tvCarLB;
    this.tvCarRB = tvCarRB;
    this.tvCarSeat = tvCarSeat;
    this.tvTopTips = tvTopTips;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraCarImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCarImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, which
    // keeps root as this layout's own view for bind. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_camera_car_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraCarImgBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path knows which lookup failed.
    int id;
    // Each failed lookup breaks out of this block; getting through it without a break means the
    // return below runs and the error code is skipped.
    missingId: {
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

      id = R.id.cb_car_l_b;
      CheckBox cbCarLB = ViewBindings.findChildViewById(rootView, id);
      if (cbCarLB == null) {
        break missingId;
      }

      id = R.id.cb_car_r_b;
      CheckBox cbCarRB = ViewBindings.findChildViewById(rootView, id);
      if (cbCarRB == null) {
        break missingId;
      }

      id = R.id.cb_car_seat;
      CheckBox cbCarSeat = ViewBindings.findChildViewById(rootView, id);
      if (cbCarSeat == null) {
        break missingId;
      }

      id = R.id.cb_flash_light;
      CheckBox cbFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (cbFlashLight == null) {
        break missingId;
      }

      id = R.id.iv_car_l_b;
      RoundAngleImageView ivCarLB = ViewBindings.findChildViewById(rootView, id);
      if (ivCarLB == null) {
        break missingId;
      }

      id = R.id.iv_car_mask;
      ImageView ivCarMask = ViewBindings.findChildViewById(rootView, id);
      if (ivCarMask == null) {
        break missingId;
      }

      id = R.id.iv_car_preview;
      ImageView ivCarPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPreview == null) {
        break missingId;
      }

      id = R.id.iv_car_r_b;
      RoundAngleImageView ivCarRB = ViewBindings.findChildViewById(rootView, id);
      if (ivCarRB == null) {
        break missingId;
      }

      id = R.id.iv_car_seat;
      RoundAngleImageView ivCarSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivCarSeat == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tv_car_l_b;
      TextView tvCarLB = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLB == null) {
        break missingId;
      }

      id = R.id.tv_car_r_b;
      TextView tvCarRB = ViewBindings.findChildViewById(rootView, id);
      if (tvCarRB == null) {
        break missingId;
      }

      id = R.id.tv_car_seat;
      TextView tvCarSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSeat == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.v_camera;
      // The last lookup; if only v_camera were missing, all 16 earlier views would be found and
      // then dropped when the exception is thrown.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded; the cast throws a ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityCameraCarImgBinding((ConstraintLayout) rootView, btnPicBack, btnTakePic,
          cbCarLB, cbCarRB, cbCarSeat, cbFlashLight, ivCarLB, ivCarMask, ivCarPreview, ivCarRB,
          ivCarSeat, ivReturn, tvCarLB, tvCarRB, tvCarSeat, tvTopTips, cameraView);
    }
    // Converts the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
