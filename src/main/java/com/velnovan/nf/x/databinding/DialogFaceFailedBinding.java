/*
 * Binds the dialog_face_failed layout to typed fields, so callers can reach its title, two text
 * views and two buttons without repeated lookups. Both inflate overloads end in bind, and so does
 * a caller passing an already inflated view. bind checks each required id in turn and only then
 * calls the private constructor, so every field of a returned binding is set.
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

public final class DialogFaceFailedBinding implements ViewBinding {
  /**
   * Root given to bind and cast to ShadowLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WhiteBtn cancelButton;

  @NonNull
  public final TextView contentReasonText;

  @NonNull
  public final AutoAlignTextView contentText;

  @NonNull
  public final YellowBtn submitButton;

  @NonNull
  public final TextView titleText;

  private DialogFaceFailedBinding(@NonNull ShadowLayout rootView,
      @NonNull WhiteBtn cancelButton, @NonNull TextView contentReasonText,
      @NonNull AutoAlignTextView contentText, @NonNull YellowBtn submitButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentReasonText = contentReasonText;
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
  public static DialogFaceFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout params;
    // the explicit addView below attaches the view when asked, and the view then goes through the
    // same checks as bind.
    View root = inflater.inflate(R.layout.dialog_face_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. If cancel is found but content_reason is
    // absent, id still holds content_reason when the break lands after the block.
    missingId: {
      id = R.id.cancel;
      WhiteBtn cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_reason;
      TextView contentReasonText = ViewBindings.findChildViewById(rootView, id);
      if (contentReasonText == null) {
        break missingId;
      }

      id = R.id.content_Txt;
      AutoAlignTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.submit;
      YellowBtn submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogFaceFailedBinding((ShadowLayout) rootView, cancelButton,
          contentReasonText, contentText, submitButton, titleText);
    }
    // getResourceName turns the int id into its full resource name, for example
    // <package>:id/tv_title when the title lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
