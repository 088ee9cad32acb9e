/*
 * Wraps the dialog_tips_force_return layout in a typed holder so callers can reach its six child
 * views without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds every child by id, casts the root to ShadowLayout and returns the holder. bind
 * can also be called directly on a tree inflated elsewhere. All fields are set once in the private
 * constructor, so an instance refers to the same views for its whole life.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class DialogTipsForceReturnBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootLayout;

  @NonNull
  public final WhiteBtn cancelBtn;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final AutoAlignTextView contentText;

  @NonNull
  public final YellowBtn submitBtn;

  @NonNull
  public final TextView disAgreementText;

  @NonNull
  public final TextView titleText;

  private DialogTipsForceReturnBinding(@NonNull ShadowLayout rootLayout,
                                       @NonNull WhiteBtn cancelBtn, @NonNull CheckBox agreeCheckBox,
                                       @NonNull AutoAlignTextView contentText,
                                       @NonNull YellowBtn submitBtn, @NonNull TextView disAgreementText,
                                       @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.cancelBtn = cancelBtn;
    this.agreeCheckBox = agreeCheckBox;
    this.contentText = contentText;
    this.submitBtn = submitBtn;
    this.disAgreementText = disAgreementText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTipsForceReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot generate layout params for the root, so the root's
    // own layout attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsForceReturnBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // always false at this call and is done separately below, so the returned view is the layout
    // root itself rather than the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_tips_force_return, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsForceReturnBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // The labeled block sends every failed lookup to the single error path after it, with id still
    // holding the id that was not found. Only a complete set of views reaches the return inside
    // the block. Example: if cancel and cb_ok resolve but content_Txt does not, the break leaves
    // id equal to R.id.content_Txt, and the exception names that resource.
    missingId: {
      id = R.id.cancel;
      WhiteBtn cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cb_ok;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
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

      id = R.id.tv_dis_agreement;
      TextView disAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (disAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a tree whose root is not a ShadowLayout fails
      // here with a ClassCastException even when all six children exist.
      return new DialogTipsForceReturnBinding((ShadowLayout) rootView, cancelBtn, agreeCheckBox,
          contentText, submitBtn, disAgreementText, titleText);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, so the
    // message names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
