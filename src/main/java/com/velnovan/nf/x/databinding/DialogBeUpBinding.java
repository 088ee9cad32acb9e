/*
 * Inflates and binds a dialog layout rooted in a LinearLayout with a cancel icon, a photo image
 * and four TextViews. The inflate overloads build the view tree from R.layout.dialog_be_up,
 * optionally attach it to a parent, and pass the root to bind. bind finds all six children by id,
 * or throws for the first missing one. The one-argument inflate is the same as passing no parent
 * and false.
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

public final class DialogBeUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView ivPhotoId1;

  @NonNull
  public final TextView disContentText;

  @NonNull
  public final TextView headContentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitleX;

  private DialogBeUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIcon,
      @NonNull ImageView ivPhotoId1, @NonNull TextView disContentText,
      @NonNull TextView headContentText, @NonNull TextView titleText, @NonNull TextView tvTitleX) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.ivPhotoId1 = ivPhotoId1;
    this.disContentText = disContentText;
    this.headContentText = headContentText;
    this.titleText = titleText;
    this.tvTitleX = tvTitleX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only for layout params; attaching is done by
    // hand below, so the returned root is the inflated view and not the parent. attachToParent
    // true needs a non-null parent, as addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_be_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeUpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_cancel_dialog;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.iv_photo_id_1;
      ImageView ivPhotoId1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoId1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_content;
      TextView disContentText = ViewBindings.findChildViewById(rootView, id);
      if (disContentText == null) {
        break missingId;
      }

      id = R.id.tv_head_content;
      TextView headContentText = ViewBindings.findChildViewById(rootView, id);
      if (headContentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // tv_title_x is looked up last, after tv_title; both must be present for a binding to be
      // built.
      id = R.id.tv_title_x;
      TextView tvTitleX = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleX == null) {
        break missingId;
      }

      return new DialogBeUpBinding((LinearLayout) rootView, cancelIcon, ivPhotoId1,
          disContentText, headContentText, titleText, tvTitleX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
