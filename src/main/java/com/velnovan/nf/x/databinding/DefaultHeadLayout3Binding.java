/*
 * Binds a header layout rooted in a LinearLayout with four children: a back icon, a content
 * RelativeLayout, a right text and a title. bind resolves them by id in that order and builds the
 * binding from all four, or throws a NullPointerException naming the first id it could not find.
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

public final class DefaultHeadLayout3Binding implements ViewBinding {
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

  private DefaultHeadLayout3Binding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull RelativeLayout rlContentTxt, @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rlContentTxt = rlContentTxt;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, or the cast at the end throws ClassCastException even after
   * all four lookups succeed.
   */
  @NonNull
  public static DefaultHeadLayout3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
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

      // Last check: if tv_title is absent, id still holds R.id.tv_title when the break lands on
      // the exception path.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DefaultHeadLayout3Binding((LinearLayout) rootView, backIcon, rlContentTxt, rightText,
          titleText);
    }
    // Only reached via break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
