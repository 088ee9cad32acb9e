/*
 * Wraps a layout whose root is a ConstraintLayout holding an image and a message text. bind finds
 * both children by ID and builds the holder, or throws naming the first child it could not find.
 * getRoot and container both return the root view.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class LayoutCarSeatMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCarMask;

  @NonNull
  public final TextView tvMsg;

  private LayoutCarSeatMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCarMask, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.container = container;
    this.ivCarMask = ivCarMask;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarSeatMaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // container is the root itself, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_car_mask;
      ImageView ivCarMask = ViewBindings.findChildViewById(rootView, id);
      if (ivCarMask == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LayoutCarSeatMaskBinding((ConstraintLayout) rootView, container, ivCarMask,
          tvMsg);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
