/*
 * Connects the force-return result screen layout to typed, non-null view references, including the
 * binding of an included header. inflate inflates activity_force_return_result without attaching,
 * optionally adds the root to the parent, then calls bind. bind checks each required id in turn,
 * wraps the header include in its own binding, and throws naming the first id it cannot find.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityForceReturnResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbCarLost;

  @NonNull
  public final YellowBtn returnCarBtn;

  /**
   * Holds the included header's binding rather than its root view, so callers reach the header's
   * children through this object.
   */
  @NonNull
  public final DefaultHeadLayout2Binding layoutTitle;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView tvDis1;

  @NonNull
  public final TextView tvTipsReturnCar;

  @NonNull
  public final TextView tvTipsToCheck;

  private ActivityForceReturnResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbCarLost, @NonNull YellowBtn returnCarBtn,
      @NonNull DefaultHeadLayout2Binding layoutTitle, @NonNull ShadowLayout shadowLayout1,
      @NonNull TextView tvDis1, @NonNull TextView tvTipsReturnCar, @NonNull TextView tvTipsToCheck) {
    this.rootView = rootView;
    this.cbCarLost = cbCarLost;
    this.returnCarBtn = returnCarBtn;
    this.layoutTitle = layoutTitle;
    this.shadowLayout1 = shadowLayout1;
    this.tvDis1 = tvDis1;
    this.tvTipsReturnCar = tvTipsReturnCar;
    this.tvTipsToCheck = tvTipsToCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceReturnResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceReturnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_force_return_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent id, so if both btn_return_car and tv_dis_1 are missing, the
   * error names btn_return_car.
   */
  @NonNull
  public static ActivityForceReturnResultBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.btn_return_car;
      YellowBtn returnCarBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnCarBtn == null) {
        break missingId;
      }

      id = R.id.cb_car_lost;
      ImageView cbCarLost = ViewBindings.findChildViewById(rootView, id);
      if (cbCarLost == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because the include's typed access comes from its own binding
      // class.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include's root is wrapped before the remaining lookups run, so this wrapping happens
      // even if a later lookup such as shadowLayout1 then fails.
      DefaultHeadLayout2Binding binding_layoutTitle = DefaultHeadLayout2Binding.bind(layoutTitle);

      // This layout uses the id shadowLayout1, not shadowLayout_1, so it is a different resource
      // from the one the photo-return screen binds to its shadowLayout1 field.
      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_1;
      TextView tvDis1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDis1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_return_car;
      TextView tvTipsReturnCar = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReturnCar == null) {
        break missingId;
      }

      id = R.id.tv_tips_to_check;
      TextView tvTipsToCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsToCheck == null) {
        break missingId;
      }

      // cbCarLost comes before returnCarBtn to match the constructor, even though bind looks up
      // the button first.
      return new ActivityForceReturnResultBinding((ConstraintLayout) rootView, cbCarLost,
          returnCarBtn, binding_layoutTitle, shadowLayout1, tvDis1, tvTipsReturnCar,
          tvTipsToCheck);
    }
    // The thrown message ends with the resource entry, for example id/tv_tips_to_check when that
    // text view is the only one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
