/*
 * Binds the dialog_privacy layout under a ShadowLayout root to a title, a content view and two
 * buttons. Callers inflate through either overload or pass an existing view to bind. bind resolves
 * the four ids in order, throws at the first absent one, and otherwise returns a binding with all
 * fields set.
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WhiteBtn cancelButton;

  /**
   * Uses the same content_Txt id as the face-failed dialog, but this dialog has no separate reason
   * text.
   */
  @NonNull
  public final AutoAlignTextView contentText;

  @NonNull
  public final YellowBtn submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order matches bind's lookup order, so each local lands in the same position it was
   * found.
   */
  private DialogPrivacyBinding(@NonNull ShadowLayout rootView,
      @NonNull WhiteBtn cancelButton, @NonNull AutoAlignTextView contentText,
      @NonNull YellowBtn submitButton, @NonNull TextView titleText) {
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
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; without one, the inflater has nothing to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes layout params; addView attaches the view only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      WhiteBtn cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      return new DialogPrivacyBinding((ShadowLayout) rootView, cancelButton, contentText,
          submitButton, titleText);
    }
    // Only a break reaches this line; for example, a layout lacking tv_title passes the first
    // three checks and reports tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
