/*
 * Binds a ConstraintLayout title bar with a goBack TextView, a lineB View and a title TextView,
 * each held in a final field. bind resolves iv_go_back, line_b and tv_title in order and builds
 * the binding only when all three are non-null. The first null lookup ends in a
 * NullPointerException.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class LayoutUserDepositTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goBack;

  @NonNull
  public final View lineB;

  @NonNull
  public final TextView title;

  private LayoutUserDepositTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goBack, @NonNull View lineB, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static LayoutUserDepositTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it still names the view that failed; a
    // layout missing only tv_title reports tv_title.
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

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This fails with ClassCastException when the root is not a ConstraintLayout.
      return new LayoutUserDepositTitleBinding((ConstraintLayout) rootView, goBack, lineB, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
