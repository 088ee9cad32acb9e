/*
 * Binds the dialog_driver_b layout: a ShadowLayout root holding an ImageView, a YellowBtn and a
 * title TextView. inflate builds the tree and passes it to bind, which must find all three
 * children before the private constructor runs, so every public field of a returned binding is
 * non-null.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class DialogDriverBBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Bound to R.id.content as an ImageView; if the layout puts another view type under that id, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final YellowBtn submitBtn;

  @NonNull
  public final TextView titleText;

  private DialogDriverBBinding(@NonNull ShadowLayout rootView, @NonNull ImageView contentImage,
      @NonNull YellowBtn submitBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_driver_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverBBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order content, submit, title decides which id is named when several are
      // missing.
      id = R.id.content;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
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

      return new DialogDriverBBinding((ShadowLayout) rootView, contentImage, submitBtn, titleText);
    }
    // Reached only after a break, with id set to the failed lookup, for example R.id.title when
    // content and submit were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
