/*
 * Binds the dialog_commom_one layout, a single-button variant: a ShadowLayout root with a
 * YellowBtn, an AutoAlignTextView and a title TextView. inflate produces the view tree and hands
 * it to bind, which checks each child and only then calls the private constructor, so the public
 * final fields are non-null once a binding exists.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.AutoAlignTextView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class DialogCommomOneBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final YellowBtn submitBtn;

  /**
   * Filled from R.id.tv_content, not content_Txt as in the two-button dialog, so code shared
   * between the two bindings must not assume one id.
   */
  @NonNull
  public final AutoAlignTextView contentText;

  @NonNull
  public final TextView titleText;

  private DialogCommomOneBinding(@NonNull ShadowLayout rootView, @NonNull YellowBtn submitBtn,
      @NonNull AutoAlignTextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.submitBtn = submitBtn;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommomOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommomOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout params here; attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_commom_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommomOneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run submit, tv_content, tv_title; when several are missing only the first in this
    // order is reported.
    missingId: {
      id = R.id.submit;
      YellowBtn submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AutoAlignTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting to ShadowLayout throws ClassCastException if the root passed in is another view
      // type.
      return new DialogCommomOneBinding((ShadowLayout) rootView, submitBtn, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
