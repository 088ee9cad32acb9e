/*
 * Wraps a ConstraintLayout title bar together with its goBack TextView, lineB View and title
 * TextView. The static bind looks up each child by resource id in a fixed order and, only once all
 * three are found, builds the binding through the private constructor; otherwise it throws and
 * names the first id it could not find.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class LayoutOrderDetailRouteTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goBack;

  @NonNull
  public final View lineB;

  @NonNull
  public final TextView title;

  private LayoutOrderDetailRouteTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutOrderDetailRouteTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return while id still holds the id
    // that failed: with iv_go_back found but line_b absent, id equals R.id.line_b when the break
    // happens.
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

      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutOrderDetailRouteTitleBinding((ConstraintLayout) rootView, goBack, lineB,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
