/*
 * Holds typed references to the views of a header layout whose root is a LinearLayout: a back
 * icon, a RelativeLayout for content, right and title TextViews and a shadow View. bind looks up
 * the five children by id, in the order they are declared, and returns a binding only when all are
 * found. The first lookup that comes back null stops the search and leads to an exception naming
 * that id.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class DefaultHeadLayout2XBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout rlContentTxt;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View vHeadShadow;

  private DefaultHeadLayout2XBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull RelativeLayout rlContentTxt, @NonNull TextView rightText, @NonNull TextView titleText,
      @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rlContentTxt = rlContentTxt;
    this.rightText = rightText;
    this.titleText = titleText;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DefaultHeadLayout2XBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Each lookup assigns id first, so the label's break leaves the failed id in place for the
      // message below; a missing rl_content_txt, for example, stops the search before tv_r_text is
      // tried.
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.rl_content_txt;
      RelativeLayout rlContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlContentTxt == null) {
        break missingId;
      }

      id = R.id.tv_r_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      return new DefaultHeadLayout2XBinding((LinearLayout) rootView, backIcon, rlContentTxt, rightText,
          titleText, vHeadShadow);
    }
    // Reached only through a break; getResourceName gives the failed id's full package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
