/*
 * Wraps an already-inflated header layout rooted in a LinearLayout and exposes its back icon,
 * content container, right text, title text and shadow view as typed fields. The static bind
 * method finds each child by id in a fixed order. It either hands all five to the private
 * constructor or throws for the first one that is absent, so every field is set and non-null once
 * a binding exists.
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

public final class DefaultHeadLayout2Binding implements ViewBinding {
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

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View vHeadShadow;

  private DefaultHeadLayout2Binding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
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
    return rootView;
  }

  @NonNull
  public static DefaultHeadLayout2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the failed id; if tv_r_text
      // is absent, for example, id ends as R.id.tv_r_text.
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

      // The cast needs rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new DefaultHeadLayout2Binding((LinearLayout) rootView, backIcon, rlContentTxt, rightText,
          titleText, vHeadShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
