/*
 * Binds dialog_tour_to_share, a LinearLayout root with two text views, an image and a YellowBtn,
 * into one holder with final fields. inflate builds the tree, optionally attaches it and passes it
 * to bind. bind resolves the four children in order and stops at the first missing one.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class DialogTourToShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final YellowBtn submitBtn;

  @NonNull
  public final TextView titleText;

  private DialogTourToShareBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull TextView contentText, @NonNull ImageView titleImage,
                                   @NonNull YellowBtn submitBtn, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.titleImage = titleImage;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTourToShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-generated layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTourToShareBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so root is the LinearLayout itself and not the parent.
    View root = inflater.inflate(R.layout.dialog_tour_to_share, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTourToShareBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Field names differ from ids: contentText comes from id content and titleImage from iv_title.
    // If a check fails, id keeps that id for the message.
    missingId: {
      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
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

      // Reached only when content, iv_title, submit and title all exist. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogTourToShareBinding((LinearLayout) rootView, contentText, titleImage,
          submitBtn, titleText);
    }
    // getResourceName gives the readable name of the id that failed, so the error shows which of
    // the four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
