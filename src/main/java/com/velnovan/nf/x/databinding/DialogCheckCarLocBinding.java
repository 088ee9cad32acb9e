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
 * The root is a ShadowLayout. cancel and submit must be the app's WhiteBtn and YellowBtn, so plain
 * buttons with these ids fail the assignment.
 */
public final class DialogCheckCarLocBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WhiteBtn cancel;

  @NonNull
  public final TextView contentPoint;

  @NonNull
  public final AutoAlignTextView contentTxt;

  @NonNull
  public final YellowBtn submit;

  @NonNull
  public final TextView tvTitle;

  private DialogCheckCarLocBinding(@NonNull ShadowLayout rootView, @NonNull WhiteBtn cancel,
      @NonNull TextView contentPoint, @NonNull AutoAlignTextView contentTxt,
      @NonNull YellowBtn submit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentPoint = contentPoint;
    this.contentTxt = contentTxt;
    this.submit = submit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckCarLocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckCarLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done below.
    View root = inflater.inflate(R.layout.dialog_check_car_loc, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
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
      WhiteBtn cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_point;
      TextView contentPoint = ViewBindings.findChildViewById(rootView, id);
      if (contentPoint == null) {
        break missingId;
      }

      // Resource ids are case-sensitive. This one is content_Txt with a capital T, unlike
      // content_txt in the other dialogs.
      id = R.id.content_Txt;
      AutoAlignTextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.submit;
      YellowBtn submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ShadowLayout, or this cast throws.
      return new DialogCheckCarLocBinding((ShadowLayout) rootView, cancel, contentPoint, contentTxt,
          submit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
