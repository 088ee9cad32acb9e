/*
 * Gives typed access to the fourteen required children of the activity_check_car_camera_img
 * layout: buttons, check boxes, image views, text views and a CameraView. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks each child up by ID in a fixed order
 * and only then builds the binding through the private constructor. A missing child stops bind
 * with a NullPointerException that names the first missing ID; a child of the wrong class, or a
 * root that is not a ConstraintLayout, fails with ClassCastException instead.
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

public final class ActivityCheckCarCameraImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button picBackButton;

  @NonNull
  public final Button takePicButton;

  @NonNull
  public final CheckBox carLeftBoxCheck;

  @NonNull
  public final CheckBox carRightBoxCheck;

  @NonNull
  public final CheckBox flashLightCheck;

  /**
   * Declared as RoundAngleImageView rather than ImageView, so the view with ID iv_car_l_b must be
   * that class or bind fails with ClassCastException; the same holds for carRightBoxImage.
   */
  @NonNull
  public final RoundAngleImageView carLeftBoxImage;

  @NonNull
  public final ImageView carMaskImage;

  @NonNull
  public final ImageView carPreviewImage;

  @NonNull
  public final RoundAngleImageView carRightBoxImage;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final TextView carLeftBoxText;

  @NonNull
  public final TextView carRightBoxText;

  @NonNull
  public final TextView topTipsText;

  @NonNull
  public final CameraView cameraView;

  private ActivityCheckCarCameraImgBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button picBackButton, @NonNull Button takePicButton,
      @NonNull CheckBox carLeftBoxCheck, @NonNull CheckBox carRightBoxCheck,
      @NonNull CheckBox flashLightCheck, @NonNull RoundAngleImageView carLeftBoxImage,
      @NonNull ImageView carMaskImage, @NonNull ImageView carPreviewImage,
      @NonNull RoundAngleImageView carRightBoxImage, @NonNull ImageView returnImage,
      @NonNull TextView carLeftBoxText, @NonNull TextView carRightBoxText,
      @NonNull TextView topTipsText, @NonNull CameraView cameraView) {
    this.rootLayout = rootLayout;
    this.picBackButton = picBackButton;
    this.takePicButton = takePicButton;
    this.carLeftBoxCheck = carLeftBoxCheck;
    this.carRightBoxCheck = carRightBoxCheck;
    this.flashLightCheck = flashLightCheck;
    this.carLeftBoxImage = carLeftBoxImage;
    this.carMaskImage = carMaskImage;
    this.carPreviewImage = carPreviewImage;
    this.carRightBoxImage = carRightBoxImage;
    this.returnImage = returnImage;
    this.carLeftBoxText = carLeftBoxText;
    this.carRightBoxText = carRightBoxText;
    this.topTipsText = topTipsText;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the root is not attached and no layout parameters are built for it from a
   * container.
   */
  @NonNull
  public static ActivityCheckCarCameraImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters, with attach always false;
   * attaching happens through addView when attachToParent is true, which needs a non-null parent.
   * Because addView runs first, a failing bind leaves the root already added.
   */
  @NonNull
  public static ActivityCheckCarCameraImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_car_camera_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names differ from their IDs (cb_car_l_b feeds carLeftBoxCheck, v_camera feeds
   * cameraView), and the message uses the ID, so match errors to the layout by the IDs below.
   * Example: if cb_flash_light is the only missing view, the first four lookups pass, id is set to
   * R.id.cb_flash_light, the break fires, and the message ends with package:id/cb_flash_light.
   */
  @NonNull
  public static ActivityCheckCarCameraImgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_pic_back;
      Button picBackButton = ViewBindings.findChildViewById(rootView, id);
      if (picBackButton == null) {
        break missingId;
      }

      id = R.id.btn_take_pic;
      Button takePicButton = ViewBindings.findChildViewById(rootView, id);
      if (takePicButton == null) {
        break missingId;
      }

      id = R.id.cb_car_l_b;
      CheckBox carLeftBoxCheck = ViewBindings.findChildViewById(rootView, id);
      if (carLeftBoxCheck == null) {
        break missingId;
      }

      id = R.id.cb_car_r_b;
      CheckBox carRightBoxCheck = ViewBindings.findChildViewById(rootView, id);
      if (carRightBoxCheck == null) {
        break missingId;
      }

      id = R.id.cb_flash_light;
      CheckBox flashLightCheck = ViewBindings.findChildViewById(rootView, id);
      if (flashLightCheck == null) {
        break missingId;
      }

      id = R.id.iv_car_l_b;
      RoundAngleImageView carLeftBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (carLeftBoxImage == null) {
        break missingId;
      }

      id = R.id.iv_car_mask;
      ImageView carMaskImage = ViewBindings.findChildViewById(rootView, id);
      if (carMaskImage == null) {
        break missingId;
      }

      id = R.id.iv_car_preview;
      ImageView carPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (carPreviewImage == null) {
        break missingId;
      }

      id = R.id.iv_car_r_b;
      RoundAngleImageView carRightBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (carRightBoxImage == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.tv_car_l_b;
      TextView carLeftBoxText = ViewBindings.findChildViewById(rootView, id);
      if (carLeftBoxText == null) {
        break missingId;
      }

      id = R.id.tv_car_r_b;
      TextView carRightBoxText = ViewBindings.findChildViewById(rootView, id);
      if (carRightBoxText == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView topTipsText = ViewBindings.findChildViewById(rootView, id);
      if (topTipsText == null) {
        break missingId;
      }

      // The camera view is the last lookup, so it is reported missing only when all thirteen
      // earlier children exist.
      id = R.id.v_camera;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the constructor stores them without
      // further checks.
      return new ActivityCheckCarCameraImgBinding((ConstraintLayout) rootView, picBackButton,
          takePicButton, carLeftBoxCheck, carRightBoxCheck, flashLightCheck, carLeftBoxImage,
          carMaskImage, carPreviewImage, carRightBoxImage, returnImage, carLeftBoxText,
          carRightBoxText, topTipsText, cameraView);
    }
    // Runs only after a break, with id holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
