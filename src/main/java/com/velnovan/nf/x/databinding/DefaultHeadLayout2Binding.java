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

/**
 * Holds five header views. Only bind creates it, from a view the caller has already inflated, so
 * there is no inflate here.
 */
public final class DefaultHeadLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlContentTxt;

  @NonNull
  public final TextView tvRText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHeadShadow;

  private DefaultHeadLayout2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlContentTxt, @NonNull TextView tvRText, @NonNull TextView tvTitle,
      @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlContentTxt = rlContentTxt;
    this.tvRText = tvRText;
    this.tvTitle = tvTitle;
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
    // Lookups run in field order. When several ids are missing, only the first one reached is
    // reported.
    missingId: {
      id = R.id.iv_back;
      // Searches the root's descendants, not the root itself. A view of another type under this id
      // makes the assignment throw ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_content_txt;
      RelativeLayout rlContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlContentTxt == null) {
        break missingId;
      }

      id = R.id.tv_r_text;
      TextView tvRText = ViewBindings.findChildViewById(rootView, id);
      if (tvRText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DefaultHeadLayout2Binding((LinearLayout) rootView, ivBack, rlContentTxt, tvRText,
          tvTitle, vHeadShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
