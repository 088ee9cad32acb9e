/*
 * Holds typed references to R.layout.activity_camera_park_seat: a CameraView with capture, back
 * and flash controls, a preview image, a top tip text and an included section at R.id.l_car_mask.
 * bind resolves the required ids in a fixed order and wraps the included section's view in its own
 * binding before continuing. A missing id throws a NullPointerException naming that id.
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

/**
 * Typed view references for activity_camera_park_seat. The lCarMask field is a nested binding
 * rather than a plain view.
 */
public final class ActivityCameraParkSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPicBack;

  @NonNull
  public final Button btnTakePic;

  @NonNull
  public final CheckBox cbFlashLight;

  @NonNull
  public final ImageView ivCarPreview;

  /**
   * Filled by calling LayoutCarSeatMaskBinding.bind on the view found at R.id.l_car_mask, so views
   * inside that section are reached through this object.
   */
  @NonNull
  public final LayoutCarSeatMaskBinding lCarMask;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final CameraView cameraView;

  private ActivityCameraParkSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPicBack, @NonNull Button btnTakePic, @NonNull CheckBox cbFlashLight,
      @NonNull ImageView ivCarPreview, @NonNull LayoutCarSeatMaskBinding lCarMask,
      @NonNull TextView tvTopTips, @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.btnPicBack = btnPicBack;
    this.btnTakePic = btnTakePic;
    this.cbFlashLight = cbFlashLight;
    this.ivCarPreview = ivCarPreview;
    this.lCarMask = lCarMask;
    this.tvTopTips = tvTopTips;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraParkSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraParkSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens separately below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_camera_park_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraParkSeatBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so a failed lookup leaves it pointing at the id to
    // report.
    int id;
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

      id = R.id.cb_flash_light;
      CheckBox cbFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (cbFlashLight == null) {
        break missingId;
      }

      id = R.id.iv_car_preview;
      ImageView ivCarPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPreview == null) {
        break missingId;
      }

      id = R.id.l_car_mask;
      // Looked up as a plain View because only its presence is checked here; the view is then
      // handed to the nested binding's bind.
      View lCarMask = ViewBindings.findChildViewById(rootView, id);
      if (lCarMask == null) {
        break missingId;
      }
      // Runs before tv_top_tips and v_camera are looked up, so anything it raises surfaces ahead
      // of a missing-view error for those later ids.
      LayoutCarSeatMaskBinding binding_carSeatMask = LayoutCarSeatMaskBinding.bind(lCarMask);

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.v_camera;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // Passes the nested binding object, not the raw view, in the lCarMask slot; the root cast
      // throws a ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCameraParkSeatBinding((ConstraintLayout) rootView, btnPicBack, btnTakePic,
          cbFlashLight, ivCarPreview, binding_carSeatMask, tvTopTips, cameraView);
    }
    // Turns the failed id into its resource name so the message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
