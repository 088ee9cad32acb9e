/*
 * Binds a ConstraintLayout title bar holding a background View, a goBack TextView, a shareCoupons
 * ImageView and a title TextView. bind resolves the four children by id in order, bg first and
 * tv_title last, and constructs the binding with its final fields only when none of them is null.
 * A missing child ends in a NullPointerException instead.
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

public final class LayoutOrderDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView goBack;

  @NonNull
  public final ImageView shareCoupons;

  @NonNull
  public final TextView title;

  private LayoutOrderDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView goBack, @NonNull ImageView shareCoupons,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.goBack = goBack;
    this.shareCoupons = shareCoupons;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves that id in place; if both bg
    // and tv_title are absent, only bg is reported, because the scan stops at the first miss.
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

      id = R.id.iv_share_coupons;
      ImageView shareCoupons = ViewBindings.findChildViewById(rootView, id);
      if (shareCoupons == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutOrderDetailTitleBinding((ConstraintLayout) rootView, background, goBack,
          shareCoupons, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/iv_share_coupons when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
