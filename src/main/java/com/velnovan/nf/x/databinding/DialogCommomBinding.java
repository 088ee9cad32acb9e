/*
 * Holds typed references to the views of the dialog_commom layout: a ShadowLayout root with a
 * WhiteBtn, a YellowBtn, an AutoAlignTextView and a title TextView. Both inflate overloads end in
 * bind, which resolves every child by id and is the only path to the private constructor, so any
 * instance has all four child references set. Callers inflate once and then read the public final
 * fields, which never change after construction.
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
import com.velnovan.nf.x.ui.view.view.WhiteBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class DialogCommomBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WhiteBtn cancelBtn;

  @NonNull
  public final AutoAlignTextView contentText;

  @NonNull
  public final YellowBtn submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance.
   */
  private DialogCommomBinding(@NonNull ShadowLayout rootView, @NonNull WhiteBtn cancelBtn,
      @NonNull AutoAlignTextView contentText, @NonNull YellowBtn submitBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentText = contentText;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given; the parent then only supplies
    // layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_commom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancel;
      WhiteBtn cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_Txt;
      AutoAlignTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.submit;
      YellowBtn submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShadowLayout; binding any other root type throws
      // ClassCastException.
      return new DialogCommomBinding((ShadowLayout) rootView, cancelBtn, contentText, submitBtn,
          titleText);
    }
    // id still holds the lookup that failed, so if content_Txt is missing the message ends with
    // its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
