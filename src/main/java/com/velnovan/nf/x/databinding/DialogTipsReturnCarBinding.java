/*
 * Binds dialog_tips_return_car, a ShadowLayout root holding two YellowBtn buttons, an ImageView
 * and an AutoAlignTextView. inflate inflates the layout, adds it to a parent when asked and hands
 * the root to bind. bind resolves the four children by id and builds the immutable holder. Here
 * cancelBtn is typed as YellowBtn rather than WhiteBtn as in some neighboring bindings.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.AutoAlignTextView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class DialogTipsReturnCarBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootLayout;

  @NonNull
  public final YellowBtn cancelBtn;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final YellowBtn submitBtn;

  @NonNull
  public final AutoAlignTextView disContentText;

  private DialogTipsReturnCarBinding(@NonNull ShadowLayout rootLayout,
                                     @NonNull YellowBtn cancelBtn, @NonNull ImageView photoImage,
                                     @NonNull YellowBtn submitBtn,
                                     @NonNull AutoAlignTextView disContentText) {
    this.rootLayout = rootLayout;
    this.cancelBtn = cancelBtn;
    this.photoImage = photoImage;
    this.submitBtn = submitBtn;
    this.disContentText = disContentText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTipsReturnCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsReturnCarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching guarantees that bind receives the layout's own ShadowLayout
    // root, not the parent.
    View root = inflater.inflate(R.layout.dialog_tips_return_car, parent, false);
    // Passing true with a null parent fails at addView, so attachment requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsReturnCarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Checks run cancel, iv_photo_id_1, submit, tv_dis_content. The first null exits the block
    // with id naming that view, so a layout missing both the photo and the text reports only
    // iv_photo_id_1.
    missingId: {
      id = R.id.cancel;
      // findChildViewById returns a generic type, so the assignment checks the class. If the
      // cancel view in this layout is not a YellowBtn, bind throws ClassCastException here instead
      // of the missing-view error.
      YellowBtn cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_photo_id_1;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.submit;
      YellowBtn submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_dis_content;
      AutoAlignTextView disContentText = ViewBindings.findChildViewById(rootView, id);
      if (disContentText == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The root cast requires the tree to
      // start at a ShadowLayout.
      return new DialogTipsReturnCarBinding((ShadowLayout) rootView, cancelBtn, photoImage,
          submitBtn, disContentText);
    }
    // The message uses the full resource name of the id that broke out of the block, for example
    // the name of iv_photo_id_1 when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
