/*
 * Binds a ConstraintLayout title bar holding a goBack TextView, a lineB View, an invalidCoupons
 * TextView and a title TextView. bind checks iv_go_back, line_b, tv_invalid_coupons and tv_title
 * in sequence and returns a binding holding all four only if every lookup succeeds. Otherwise it
 * throws a NullPointerException that names the failing id.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class LayoutUserCouponsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goBack;

  @NonNull
  public final View lineB;

  @NonNull
  public final TextView invalidCoupons;

  @NonNull
  public final TextView title;

  private LayoutUserCouponsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goBack, @NonNull View lineB, @NonNull TextView invalidCoupons,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.lineB = lineB;
    this.invalidCoupons = invalidCoupons;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCouponsTitleBinding bind(@NonNull View rootView) {
    int id;
    // The label is the single failure path: each null check breaks out with id set to the last id
    // tried. For a layout that lacks only tv_invalid_coupons, the message names
    // tv_invalid_coupons, and tv_title is never searched.
    missingId: {
      id = R.id.iv_go_back;
      TextView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.line_b;
      View lineB = ViewBindings.findChildViewById(rootView, id);
      if (lineB == null) {
        break missingId;
      }

      id = R.id.tv_invalid_coupons;
      TextView invalidCoupons = ViewBindings.findChildViewById(rootView, id);
      if (invalidCoupons == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutUserCouponsTitleBinding((ConstraintLayout) rootView, goBack, lineB,
          invalidCoupons, title);
    }
    // The message is built from the resource entry name rather than from the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
