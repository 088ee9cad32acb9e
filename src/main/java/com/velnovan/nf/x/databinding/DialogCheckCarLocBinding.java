/*
 * Inflates R.layout.dialog_check_car_loc and binds a dialog with a title, two content TextViews
 * and a cancel and a submit button. inflate produces the view tree and forwards it to bind. bind
 * looks up the five children by id and stops at the first that is missing, throwing an exception
 * that names it. Otherwise it returns a binding whose fields are all set.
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

/**
 * The root is a ShadowLayout. cancelButton and submitButton must be the app's WhiteBtn and YellowBtn, so plain
 * buttons with these ids fail the assignment.
 */
public final class DialogCheckCarLocBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WhiteBtn cancelButton;

  @NonNull
  public final TextView contentPointText;

  /**
   * Bound from id content_Txt, with that exact spelling; the view must be an AutoAlignTextView.
   */
  @NonNull
  public final AutoAlignTextView contentText;

  @NonNull
  public final YellowBtn submitButton;

  @NonNull
  public final TextView titleText;

  private DialogCheckCarLocBinding(@NonNull ShadowLayout rootView, @NonNull WhiteBtn cancelButton,
      @NonNull TextView contentPointText, @NonNull AutoAlignTextView contentText,
      @NonNull YellowBtn submitButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentPointText = contentPointText;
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
  public static DialogCheckCarLocBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the dialog root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckCarLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not given to the inflater; parent is used only for layout params, and the
    // root is added by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_car_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckCarLocBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.cancel;
      WhiteBtn cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_point;
      TextView contentPointText = ViewBindings.findChildViewById(rootView, id);
      if (contentPointText == null) {
        break missingId;
      }

      // Lookups run cancel, content_point, content_Txt, submit, tv_title; with both content_point
      // and submit absent, only content_point is reported because the search stops there.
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

      // rootView must be a ShadowLayout, checked by this cast only after all five lookups pass.
      return new DialogCheckCarLocBinding((ShadowLayout) rootView, cancelButton, contentPointText, contentText,
          submitButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
