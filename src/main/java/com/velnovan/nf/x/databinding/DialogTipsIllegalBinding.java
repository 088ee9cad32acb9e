/*
 * Binds the dialog_tips_illegal layout, whose root is a LinearLayoutCompat, to five typed child
 * fields: two images, a YellowBtn and two text views. inflate builds the tree, optionally adds it
 * to a parent, then passes it to bind. bind resolves each child by id and fails on the first one
 * that is absent. The resulting instance holds final references and does no further lookups.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.AutoAlignTextView;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class DialogTipsIllegalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final YellowBtn submitBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AutoAlignTextView disContentText;

  private DialogTipsIllegalBinding(@NonNull LinearLayoutCompat rootLayout,
                                   @NonNull ImageView contentImage,
                                   @NonNull AppCompatImageView closeImage,
                                   @NonNull YellowBtn submitBtn, @NonNull TextView titleText,
                                   @NonNull AutoAlignTextView disContentText) {
    this.rootLayout = rootLayout;
    this.contentImage = contentImage;
    this.closeImage = closeImage;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
    this.disContentText = disContentText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTipsIllegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsIllegalBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // must cast to LinearLayoutCompat. Attaching through the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_tips_illegal, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsIllegalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in a fixed order (content, iv_close, submit, title, tv_dis_content) and stop at
    // the first miss. When several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.content;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.submit;
      YellowBtn submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_dis_content;
      AutoAlignTextView disContentText = ViewBindings.findChildViewById(rootView, id);
      if (disContentText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root of another type throws
      // ClassCastException here.
      return new DialogTipsIllegalBinding((LinearLayoutCompat) rootView, contentImage, closeImage,
          submitBtn, titleText, disContentText);
    }
    // id still holds the resource that failed, because each assignment happens before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
