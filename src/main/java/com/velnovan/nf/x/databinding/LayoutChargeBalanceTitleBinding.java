/*
 * Wraps a title layout with a background view, a back control, a line and a title text under a
 * ConstraintLayout root. bind looks the four children up by ID in a fixed order and, on success,
 * casts the root and builds the holder. getRoot returns that root.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class LayoutChargeBalanceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView ivGoBack;

  @NonNull
  public final View lineB;

  @NonNull
  public final TextView tvTitle;

  private LayoutChargeBalanceTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView ivGoBack, @NonNull View lineB, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivGoBack = ivGoBack;
    this.lineB = lineB;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargeBalanceTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in the order bg, iv_go_back, line_b, tv_title. When several children are
      // missing, only the first in this order is reported.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_go_back;
      TextView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.line_b;
      View lineB = ViewBindings.findChildViewById(rootView, id);
      if (lineB == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException rather than with the
      // missing-view error.
      return new LayoutChargeBalanceTitleBinding((ConstraintLayout) rootView, bg, ivGoBack, lineB,
          tvTitle);
    }
    // Reports the ID held in id when the block was left, which is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
