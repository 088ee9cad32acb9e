/*
 * Binds dialog_tips_use_car, a RelativeLayout root with six required children: a back WhiteBtn, a
 * Guideline, a rounded image, a ConstraintLayout container, a submit YellowBtn and a text view.
 * inflate creates the tree and calls bind. bind looks up each child by id in a fixed order and
 * either builds the holder or throws, naming the first missing id. Once built, every field points
 * at a view inside the same tree that getRoot returns.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.WhiteBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class DialogTipsUseCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final WhiteBtn backBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundAngleImageView contentImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final YellowBtn submitBtn;

  @NonNull
  public final TextView startFailedText;

  private DialogTipsUseCarBinding(@NonNull RelativeLayout rootLayout, @NonNull WhiteBtn backBtn,
                                  @NonNull Guideline guideline, @NonNull RoundAngleImageView contentImage,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull YellowBtn submitBtn, @NonNull TextView startFailedText) {
    this.rootLayout = rootLayout;
    this.backBtn = backBtn;
    this.guideline = guideline;
    this.contentImage = contentImage;
    this.contentLayout = contentLayout;
    this.submitBtn = submitBtn;
    this.startFailedText = startFailedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTipsUseCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller receives a detached RelativeLayout
    // to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsUseCarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so the value handed to bind is the RelativeLayout
    // root that the constructor expects.
    View root = inflater.inflate(R.layout.dialog_tips_use_car, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsUseCarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view just looked
    // for. Example: if back and gl_1 are found but iv_content is not, the exception names
    // iv_content.
    missingId: {
      id = R.id.back;
      WhiteBtn backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The Guideline is treated as required like any other child, so a layout without a view with
      // id gl_1 makes bind throw even though callers may never use this field.
      id = R.id.gl_1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundAngleImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // The ConstraintLayout is bound as a field in its own right, separate from the views found
      // inside it. Lookups search the whole tree under rootView, not just direct children.
      id = R.id.ll_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      YellowBtn submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_start_failed;
      TextView startFailedText = ViewBindings.findChildViewById(rootView, id);
      if (startFailedText == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogTipsUseCarBinding((RelativeLayout) rootView, backBtn, guideline,
          contentImage, contentLayout, submitBtn, startFailedText);
    }
    // Converts the failing numeric id to its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
