/*
 * Binds a ConstraintLayout title bar with a background View, a goBack TextView, a lineB View and a
 * title TextView. Each field is final and is set only by the private constructor. bind searches
 * rootView for bg, iv_go_back, line_b and tv_title in that order and returns a binding once all
 * four are found.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class LayoutUserChargeDepositTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView goBack;

  @NonNull
  public final View lineB;

  @NonNull
  public final TextView title;

  private LayoutUserChargeDepositTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView goBack, @NonNull View lineB,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.goBack = goBack;
    this.lineB = lineB;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserChargeDepositTitleBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the constructor and leaves id equal to the id whose lookup
    // just failed.
    missingId: {
      id = R.id.bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the root has that type; a root of any other
      // type raises ClassCastException here.
      return new LayoutUserChargeDepositTitleBinding((ConstraintLayout) rootView, background,
          goBack, lineB, title);
    }
    // This is reached only after a break; the resource name of the failing id is appended to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
