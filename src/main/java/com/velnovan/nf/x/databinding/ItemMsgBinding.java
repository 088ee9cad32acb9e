/*
 * Holds direct references to the views of the item_msg layout: a LinearLayout root with an arrow
 * icon, a divider line, a resizable content image and five text views. inflate creates the layout
 * and hands it to bind, which looks up each child by id once. bind fails fast if any child is
 * absent, so callers get either a complete binding or an exception. The references are final and
 * the class keeps no other state.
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

import com.velnovan.nf.datautil.view.ResizableImageView;
import com.velnovan.nf.x.R;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final View line1;

  @NonNull
  public final ResizableImageView contentImage;

  @NonNull
  public final TextView disContent;

  @NonNull
  public final TextView disDate;

  @NonNull
  public final TextView disTime;

  @NonNull
  public final TextView disTitle;

  @NonNull
  public final TextView tipsDetail;

  private ItemMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView rightArrow,
      @NonNull View line1, @NonNull ResizableImageView contentImage, @NonNull TextView disContent,
      @NonNull TextView disDate, @NonNull TextView disTime, @NonNull TextView disTitle,
      @NonNull TextView tipsDetail) {
    this.rootView = rootView;
    this.rightArrow = rightArrow;
    this.line1 = line1;
    this.contentImage = contentImage;
    this.disContent = disContent;
    this.disDate = disDate;
    this.disTime = disTime;
    this.disTitle = disTitle;
    this.tipsDetail = tipsDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is done separately below, so
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves id naming the first
    // missing view. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.iv_r_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.riv_content;
      ResizableImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.tv_dis_content;
      TextView disContent = ViewBindings.findChildViewById(rootView, id);
      if (disContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_date;
      TextView disDate = ViewBindings.findChildViewById(rootView, id);
      if (disDate == null) {
        break missingId;
      }

      id = R.id.tv_dis_time;
      TextView disTime = ViewBindings.findChildViewById(rootView, id);
      if (disTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView disTitle = ViewBindings.findChildViewById(rootView, id);
      if (disTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_detail;
      TextView tipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tipsDetail == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type fails this cast.
      return new ItemMsgBinding((LinearLayout) rootView, rightArrow, line1, contentImage, disContent,
          disDate, disTime, disTitle, tipsDetail);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
