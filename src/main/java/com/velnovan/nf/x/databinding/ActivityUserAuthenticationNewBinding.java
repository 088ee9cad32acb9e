/*
 * Binds the activity_user_authentication_new layout to typed fields for its content frame, back
 * and point images, title and tip text views, two RelativeLayout containers, a ShadowLayout and a
 * plain View. inflate creates the tree from the layout resource, can add it to a parent, and
 * passes the root to bind. bind checks each required id in order and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it casts the root to ConstraintLayout and hands
 * every found view to the private constructor, so no field of a returned binding is null.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class ActivityUserAuthenticationNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPointDriver;

  @NonNull
  public final ImageView ivPointFace;

  @NonNull
  public final ImageView ivPointId;

  @NonNull
  public final ImageView ivTipsTop;

  /**
   * Declared as ImageView, so any ImageView subclass in the layout satisfies the lookup. Without a
   * cast, it is reachable here only through ImageView methods.
   */
  @NonNull
  public final ImageView rivTipsCouponAd;

  @NonNull
  public final RelativeLayout rlContentTitle;

  @NonNull
  public final RelativeLayout rlTopTips;

  /**
   * bind requires the view with this id to be a ShadowLayout; otherwise the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ShadowLayout slContentIndex;

  @NonNull
  public final TextView tvTipsDriver;

  @NonNull
  public final TextView tvTipsFace;

  @NonNull
  public final TextView tvTipsId;

  @NonNull
  public final TextView tvTipsTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHeadShadow;

  /**
   * Instances are made only by bind, which supplies a non-null view for every parameter.
   */
  private ActivityUserAuthenticationNewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBack, @NonNull ImageView ivPointDriver,
      @NonNull ImageView ivPointFace, @NonNull ImageView ivPointId, @NonNull ImageView ivTipsTop,
      @NonNull ImageView rivTipsCouponAd, @NonNull RelativeLayout rlContentTitle,
      @NonNull RelativeLayout rlTopTips, @NonNull ShadowLayout slContentIndex,
      @NonNull TextView tvTipsDriver, @NonNull TextView tvTipsFace, @NonNull TextView tvTipsId,
      @NonNull TextView tvTipsTop, @NonNull TextView tvTitle, @NonNull View vHeadShadow) {
    this.rootLayout = rootLayout;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivPointDriver = ivPointDriver;
    this.ivPointFace = ivPointFace;
    this.ivPointId = ivPointId;
    this.ivTipsTop = ivTipsTop;
    this.rivTipsCouponAd = rivTipsCouponAd;
    this.rlContentTitle = rlContentTitle;
    this.rlTopTips = rlTopTips;
    this.slContentIndex = slContentIndex;
    this.tvTipsDriver = tvTipsDriver;
    this.tvTipsFace = tvTipsFace;
    this.tvTipsId = tvTipsId;
    this.tvTipsTop = tvTipsTop;
    this.tvTitle = tvTitle;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root passed to bind; each field is a descendant found under it.
    return rootLayout;
  }

  @NonNull
  public static ActivityUserAuthenticationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no container for layout parameters,
    // and the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAuthenticationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater, because with attachToRoot true it returns the
    // parent. The root must be the inflated layout for bind's cast to ConstraintLayout to hold.
    View root = inflater.inflate(R.layout.activity_user_authentication_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAuthenticationNewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is overwritten before every lookup, so after a break it holds the id that failed, which
    // the code below the block reads.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_point_driver;
      ImageView ivPointDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivPointDriver == null) {
        break missingId;
      }

      id = R.id.iv_point_face;
      ImageView ivPointFace = ViewBindings.findChildViewById(rootView, id);
      if (ivPointFace == null) {
        break missingId;
      }

      id = R.id.iv_point_id;
      ImageView ivPointId = ViewBindings.findChildViewById(rootView, id);
      if (ivPointId == null) {
        break missingId;
      }

      id = R.id.iv_tips_top;
      ImageView ivTipsTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsTop == null) {
        break missingId;
      }

      id = R.id.riv_tips_coupon_ad;
      ImageView rivTipsCouponAd = ViewBindings.findChildViewById(rootView, id);
      if (rivTipsCouponAd == null) {
        break missingId;
      }

      id = R.id.rl_content_title;
      RelativeLayout rlContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlContentTitle == null) {
        break missingId;
      }

      id = R.id.rl_top_tips;
      RelativeLayout rlTopTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTips == null) {
        break missingId;
      }

      id = R.id.sl_content_index;
      // The custom ShadowLayout is checked like the platform views: a null result means absent and
      // breaks out of the block.
      ShadowLayout slContentIndex = ViewBindings.findChildViewById(rootView, id);
      if (slContentIndex == null) {
        break missingId;
      }

      id = R.id.tv_tips_driver;
      TextView tvTipsDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDriver == null) {
        break missingId;
      }

      id = R.id.tv_tips_face;
      TextView tvTipsFace = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFace == null) {
        break missingId;
      }

      id = R.id.tv_tips_id;
      TextView tvTipsId = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsId == null) {
        break missingId;
      }

      id = R.id.tv_tips_top;
      TextView tvTipsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      // Final check. Reaching the return below means all sixteen child views were found.
      if (vHeadShadow == null) {
        break missingId;
      }

      // Five ImageViews and five TextViews sit side by side among the positional arguments, so
      // their order must follow the constructor exactly; a swap still compiles.
      return new ActivityUserAuthenticationNewBinding((ConstraintLayout) rootView, flContent,
          ivBack, ivPointDriver, ivPointFace, ivPointId, ivTipsTop, rivTipsCouponAd,
          rlContentTitle, rlTopTips, slContentIndex, tvTipsDriver, tvTipsFace, tvTipsId, tvTipsTop,
          tvTitle, vHeadShadow);
    }
    // Builds the message from the resource name; for example, if only tv_title is missing, the
    // name ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a complete binding or this exception; there is no partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
