/*
 * Ties the views of the activity_order_image layout to typed fields so callers reach them without
 * repeated id lookups. A caller either inflates the layout through inflate, which builds the view
 * tree and passes its root to bind, or hands an already inflated root straight to bind. bind looks
 * up each required child in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. Once built, an instance holds only final references, and getRoot
 * returns the same ConstraintLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind reaches it only after all thirteen lookups succeed.
 */
public final class ActivityOrderImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnPostEvaluate;

  @NonNull
  public final XEditText etInputTxt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final RecyclerView rcvFeedPhoto;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView tvDisCarLpn;

  @NonNull
  public final TextView tvRText;

  @NonNull
  public final TextView tvTipsCarImage;

  @NonNull
  public final TextView tvTipsCarLpn;

  @NonNull
  public final TextView tvTipsFeedContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHeadShadow;

  /**
   * Stores references only; all checks happen in bind before this runs.
   */
  private ActivityOrderImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnPostEvaluate, @NonNull XEditText etInputTxt, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutHead, @NonNull RecyclerView rcvFeedPhoto,
      @NonNull ShadowLayout shadowLayout1, @NonNull TextView tvDisCarLpn, @NonNull TextView tvRText,
      @NonNull TextView tvTipsCarImage, @NonNull TextView tvTipsCarLpn,
      @NonNull TextView tvTipsFeedContent, @NonNull TextView tvTitle, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.btnPostEvaluate = btnPostEvaluate;
    this.etInputTxt = etInputTxt;
    this.ivBack = ivBack;
    this.layoutHead = layoutHead;
    this.rcvFeedPhoto = rcvFeedPhoto;
    this.shadowLayout1 = shadowLayout1;
    this.tvDisCarLpn = tvDisCarLpn;
    this.tvRText = tvRText;
    this.tvTipsCarImage = tvTipsCarImage;
    this.tvTipsCarLpn = tvTipsCarLpn;
    this.tvTipsFeedContent = tvTipsFeedContent;
    this.tvTitle = tvTitle;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent, so the caller must add
    // getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed here, but attaching is always left to the explicit addView below
    // so that inflate returns the layout root rather than the parent; if attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_order_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderImageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, the code below knows which id
    // was being looked up when it failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // exception; lookups after the first missing one are never made.
    missingId: {
      id = R.id.btn_post_evaluate;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // that id.
      YellowBtn btnPostEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnPostEvaluate == null) {
        break missingId;
      }

      id = R.id.et_input_txt;
      XEditText etInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (etInputTxt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_head;
      RelativeLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.rcv_feed_photo;
      RecyclerView rcvFeedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeedPhoto == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_lpn;
      TextView tvDisCarLpn = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarLpn == null) {
        break missingId;
      }

      id = R.id.tv_r_text;
      TextView tvRText = ViewBindings.findChildViewById(rootView, id);
      if (tvRText == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_image;
      TextView tvTipsCarImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarImage == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_lpn;
      TextView tvTipsCarLpn = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarLpn == null) {
        break missingId;
      }

      id = R.id.tv_tips_feed_content;
      TextView tvTipsFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFeedContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type makes this
      // throw ClassCastException rather than the missing-id error.
      return new ActivityOrderImageBinding((ConstraintLayout) rootView, btnPostEvaluate, etInputTxt,
          ivBack, layoutHead, rcvFeedPhoto, shadowLayout1, tvDisCarLpn, tvRText, tvTipsCarImage,
          tvTipsCarLpn, tvTipsFeedContent, tvTitle, vHeadShadow);
    }
    // Turns the int id into its full resource name so the message is readable; for example, if
    // only tv_title were absent, every earlier lookup would pass and the message would end with
    // that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
