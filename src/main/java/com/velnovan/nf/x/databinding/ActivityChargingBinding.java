/*
 * Gives typed access to the activity_charging layout, whose binding holds just two children: the
 * head layout, wrapped in its own DefaultHeadLayout2Binding, and a ViewFlipper. inflate passes the
 * root to bind, which finds both by ID and throws a NullPointerException naming the first one
 * missing.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class ActivityChargingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final DefaultHeadLayout2Binding layoutHead;

  @NonNull
  public final ViewFlipper chargeFlipper;

  private ActivityChargingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull DefaultHeadLayout2Binding layoutHead, @NonNull ViewFlipper chargeFlipper) {
    this.rootLayout = rootLayout;
    this.layoutHead = layoutHead;
    this.chargeFlipper = chargeFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * layout_head is checked first, so if both children are missing the message names layout_head;
   * vs_charge is reported only when the head was found and its own binding built.
   */
  @NonNull
  public static ActivityChargingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHeadView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadView == null) {
        break missingId;
      }
      DefaultHeadLayout2Binding layoutHead = DefaultHeadLayout2Binding.bind(layoutHeadView);

      // The ViewFlipper field chargeFlipper is bound from the ID vs_charge, so search the layout
      // by that ID, not the field name.
      id = R.id.vs_charge;
      ViewFlipper chargeFlipper = ViewBindings.findChildViewById(rootView, id);
      if (chargeFlipper == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ActivityChargingBinding((ConstraintLayout) rootView, layoutHead, chargeFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
