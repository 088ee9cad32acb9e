/*
 * Binds the dialog_insurance layout: a title, one content view and two buttons under a
 * ShadowLayout root. inflate builds the view tree and forwards it to bind. bind checks the ids in
 * the fixed order cancel, submit, tv_content, tv_title and constructs the binding only if all four
 * are found; otherwise it throws, naming the first missing id.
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

public final class DialogInsuranceBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WhiteBtn cancelButton;

  /**
   * Looked up by tv_content, not by the content_Txt id used in the privacy and face-failed
   * dialogs.
   */
  @NonNull
  public final AutoAlignTextView contentText;

  @NonNull
  public final YellowBtn submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in lookup order (cancel, submit, content, title), not field order; the
   * assignments below map them by name.
   */
  private DialogInsuranceBinding(@NonNull ShadowLayout rootView,
      @NonNull WhiteBtn cancelButton, @NonNull YellowBtn submitButton,
      @NonNull AutoAlignTextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; addView below does the actual
    // attaching.
    View root = inflater.inflate(R.layout.dialog_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      WhiteBtn cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submit;
      YellowBtn submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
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

      // The cast throws ClassCastException if the root given to bind is not a ShadowLayout, even
      // when all four children were found.
      return new DialogInsuranceBinding((ShadowLayout) rootView, cancelButton, submitButton,
          contentText, titleText);
    }
    // For a layout without submit, id still equals the submit id here, because the two later
    // lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
