/*
 * Wraps the activity_feed_back layout, binding its ConstraintLayout root and its views into final
 * fields. The inflate overloads inflate the layout and call bind, which looks up each id in turn
 * and either builds the object or throws with the name of the first missing id.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final XEditText etInputTxt;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView submitButton, @NonNull XEditText etInputTxt,
      @NonNull ImageView returnIcon, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvDisTitle, @NonNull View vHeadBg, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.etInputTxt = etInputTxt;
    this.returnIcon = returnIcon;
    this.shadowLayout = shadowLayout;
    this.tvDisTitle = tvDisTitle;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no LayoutParams from a container, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, when requested, happens on the
    // next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup, so if this view is missing, id still holds
      // R.id.btn_submit_feedback when the block is left.
      id = R.id.btn_submit_feedback;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_input_txt;
      XEditText etInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (etInputTxt == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // This line runs only when all seven lookups succeeded; the cast of rootView fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, submitButton, etInputTxt,
          returnIcon, shadowLayout, tvDisTitle, vHeadBg, vHeadShadow);
    }
    // For example, a tree missing R.id.v_head_shadow gives a message ending in id/v_head_shadow,
    // because every earlier lookup passed and id was last set to that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
