/*
 * Binds the thirteen required children of the activity_evaluate_free layout to typed final fields
 * on a ConstraintLayout root. Both inflate methods inflate that layout and pass its root to bind,
 * and bind can also wrap a root inflated elsewhere. It looks each child up by id in field order
 * and throws with the name of the first absent one. Otherwise it builds the instance, whose fields
 * never change afterward.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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

public final class ActivityEvaluateFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as YellowBtn, so btn_post_evaluate in this layout must be that class or a subclass; any
   * other type makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final YellowBtn btnPostEvaluate;

  @NonNull
  public final XEditText etInputTxt;

  @NonNull
  public final GridView gvDisFeedTypeChose;

  @NonNull
  public final ImageView ivBack;

  /**
   * The head is kept as its RelativeLayout view, unlike ActivityEvaluate2Binding, where
   * layout_head becomes a nested binding; ivBack and tvTitle are looked up as separate fields.
   */
  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final RecyclerView rcvFeedPhoto;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView tvTipsFeedBack;

  @NonNull
  public final TextView tvTipsFeedContent;

  @NonNull
  public final TextView tvTipsFeedType;

  @NonNull
  public final TextView tvTipsFree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHeadShadow;

  /**
   * Reached only from bind, after every view has passed its null check; it stores the references
   * as given.
   */
  private ActivityEvaluateFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnPostEvaluate, @NonNull XEditText etInputTxt,
      @NonNull GridView gvDisFeedTypeChose, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutHead, @NonNull RecyclerView rcvFeedPhoto,
      @NonNull ShadowLayout shadowLayout1, @NonNull TextView tvTipsFeedBack,
      @NonNull TextView tvTipsFeedContent, @NonNull TextView tvTipsFeedType,
      @NonNull TextView tvTipsFree, @NonNull TextView tvTitle, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.btnPostEvaluate = btnPostEvaluate;
    this.etInputTxt = etInputTxt;
    this.gvDisFeedTypeChose = gvDisFeedTypeChose;
    this.ivBack = ivBack;
    this.layoutHead = layoutHead;
    this.rcvFeedPhoto = rcvFeedPhoto;
    this.shadowLayout1 = shadowLayout1;
    this.tvTipsFeedBack = tvTipsFeedBack;
    this.tvTipsFeedContent = tvTipsFeedContent;
    this.tvTipsFeedType = tvTipsFeedType;
    this.tvTipsFree = tvTipsFree;
    this.tvTitle = tvTitle;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so no container shapes the root's layout parameters.
   */
  @NonNull
  public static ActivityEvaluateFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call, so it returns the layout's own root; attaching is
   * then done by addView when requested. A true attachToParent needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityEvaluateFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateFreeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    // A failed lookup breaks out here with id still holding that view's id, skipping the
    // constructor. If both iv_back and tv_title are missing, iv_back, the fourth lookup, is
    // reported and the rest are not checked.
    missingId: {
      id = R.id.btn_post_evaluate;
      YellowBtn btnPostEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnPostEvaluate == null) {
        break missingId;
      }

      id = R.id.et_input_txt;
      XEditText etInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (etInputTxt == null) {
        break missingId;
      }

      id = R.id.gv_dis_feed_type_chose;
      GridView gvDisFeedTypeChose = ViewBindings.findChildViewById(rootView, id);
      if (gvDisFeedTypeChose == null) {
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

      id = R.id.tv_tips_feed_back;
      TextView tvTipsFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_tips_feed_content;
      TextView tvTipsFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFeedContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_feed_type;
      TextView tvTipsFeedType = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFeedType == null) {
        break missingId;
      }

      id = R.id.tv_tips_free;
      TextView tvTipsFree = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFree == null) {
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

      // The root cast runs only once all thirteen children are found, and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityEvaluateFreeBinding((ConstraintLayout) rootView, btnPostEvaluate,
          etInputTxt, gvDisFeedTypeChose, ivBack, layoutHead, rcvFeedPhoto, shadowLayout1,
          tvTipsFeedBack, tvTipsFeedContent, tvTipsFeedType, tvTipsFree, tvTitle, vHeadShadow);
    }
    // Reached only through a break. getResourceName renders the id as its full package:type/entry
    // name, so the message ends in, for example, id/tv_tips_free.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
