/*
 * Binds layout_main_top_tips to its ConstraintLayout root and ten required children: a
 * RoundAngleImageView, three ImageViews, two RelativeLayouts and four TextViews. inflate inflates
 * the layout without attaching it, adds the root to the parent when asked, and hands it to bind.
 * bind looks up each id in a fixed order. It then either passes all ten views to the private
 * constructor or throws NullPointerException naming the first id it did not find.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.x.R;

public final class LayoutMainTopTipsBinding implements ViewBinding {
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull ImageView closeButton;

  public final @NonNull ImageView noticeIcon;

  public final @NonNull ImageView remandIcon;

  public final @NonNull RelativeLayout remandLayout;

  public final @NonNull RelativeLayout noticeLayout;

  public final @NonNull TextView imageText1;

  public final @NonNull TextView imageText2;

  public final @NonNull TextView remandText;

  public final @NonNull TextView tipsText;

  /**
   * This view type comes from the datautil view package, not from the platform.
   */
  public final @NonNull RoundAngleImageView topTipsImage;

  /**
   * The parameter order differs from the field order, and bind matches it by position, so
   * reordering either side silently swaps views of the same type, such as the four TextViews.
   */
  private LayoutMainTopTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView topTipsImage, @NonNull ImageView closeButton,
      @NonNull ImageView noticeIcon, @NonNull ImageView remandIcon,
      @NonNull RelativeLayout remandLayout, @NonNull RelativeLayout noticeLayout,
      @NonNull TextView imageText1, @NonNull TextView imageText2, @NonNull TextView remandText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.topTipsImage = topTipsImage;
    this.closeButton = closeButton;
    this.noticeIcon = noticeIcon;
    this.remandIcon = remandIcon;
    this.remandLayout = remandLayout;
    this.noticeLayout = noticeLayout;
    this.imageText1 = imageText1;
    this.imageText2 = imageText2;
    this.remandText = remandText;
    this.tipsText = tipsText;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull LayoutMainTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout's own root is returned; any attaching is done below.
    View root = inflater.inflate(R.layout.layout_main_top_tips, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull LayoutMainTopTipsBinding bind(@NonNull View rootView) {
    // The first missing required child view breaks out and is reported by its resource name
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are missing; with
      // iv_tips_close and tv_dis_remand both absent, iv_tips_close is reported.
      id = R.id.iv_dis_top_tips;
      RoundAngleImageView topTipsImage = ViewBindings.findChildViewById(rootView, id);
      if (topTipsImage == null) {
        break missingId;
      }

      id = R.id.iv_tips_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_tips_notice;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.iv_tips_remand;
      ImageView remandIcon = ViewBindings.findChildViewById(rootView, id);
      if (remandIcon == null) {
        break missingId;
      }

      id = R.id.rl_dis_remand;
      RelativeLayout remandLayout = ViewBindings.findChildViewById(rootView, id);
      if (remandLayout == null) {
        break missingId;
      }

      id = R.id.rl_tips_for_notice;
      RelativeLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.tv_dis_image_txt_1;
      TextView imageText1 = ViewBindings.findChildViewById(rootView, id);
      if (imageText1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_image_txt_2;
      TextView imageText2 = ViewBindings.findChildViewById(rootView, id);
      if (imageText2 == null) {
        break missingId;
      }

      id = R.id.tv_dis_remand;
      TextView remandText = ViewBindings.findChildViewById(rootView, id);
      if (remandText == null) {
        break missingId;
      }

      id = R.id.tv_dis_tips_txt;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutMainTopTipsBinding((ConstraintLayout) rootView, topTipsImage, closeButton,
          noticeIcon, remandIcon, remandLayout, noticeLayout, imageText1, imageText2, remandText,
          tipsText);
    }
    // id holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
