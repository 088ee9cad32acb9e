/*
 * Binds the children of the activity_evaluate2 layout to typed final fields, so callers reach them
 * without their own id lookups. Both inflate methods inflate that layout and end in bind, and bind
 * can also take a root inflated elsewhere. bind finds each of the fourteen required children by id
 * in a fixed order and wraps the included head view in its own binding. It builds the instance
 * only when every child is present; otherwise it throws, naming the first absent id. Fields are
 * set once in the private constructor.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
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

public final class ActivityEvaluate2Binding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts its argument to ConstraintLayout,
   * so the root of the bound layout must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPostEvaluate;

  @NonNull
  public final XEditText etInputTxt;

  @NonNull
  public final GridView gvDisFeedTypeChose;

  @NonNull
  public final ImageView ivTips1;

  @NonNull
  public final ImageView ivTips2;

  @NonNull
  public final ImageView ivTips3;

  /**
   * Holds a nested binding, not a view: bind finds the included head view by id and hands it to
   * DefaultHeadLayout3Binding.bind, so the head's own children are reached through this field.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  @NonNull
  public final RecyclerView rcvFeedPhoto;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView tvTipsFeedBack;

  @NonNull
  public final TextView tvTipsFeedImg;

  @NonNull
  public final TextView tvTipsFeedMark;

  @NonNull
  public final TextView tvTipsFeedType;

  @NonNull
  public final View vHeadShadow;

  /**
   * Private, so instances come only from bind, which passes each view after its null check; the
   * constructor stores the references without checking them.
   */
  private ActivityEvaluate2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnPostEvaluate,
      @NonNull XEditText etInputTxt, @NonNull GridView gvDisFeedTypeChose,
      @NonNull ImageView ivTips1, @NonNull ImageView ivTips2, @NonNull ImageView ivTips3,
      @NonNull DefaultHeadLayout3Binding layoutHead, @NonNull RecyclerView rcvFeedPhoto,
      @NonNull ShadowLayout shadowLayout1, @NonNull TextView tvTipsFeedBack,
      @NonNull TextView tvTipsFeedImg, @NonNull TextView tvTipsFeedMark,
      @NonNull TextView tvTipsFeedType, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.btnPostEvaluate = btnPostEvaluate;
    this.etInputTxt = etInputTxt;
    this.gvDisFeedTypeChose = gvDisFeedTypeChose;
    this.ivTips1 = ivTips1;
    this.ivTips2 = ivTips2;
    this.ivTips3 = ivTips3;
    this.layoutHead = layoutHead;
    this.rcvFeedPhoto = rcvFeedPhoto;
    this.shadowLayout1 = shadowLayout1;
    this.tvTipsFeedBack = tvTipsFeedBack;
    this.tvTipsFeedImg = tvTipsFeedImg;
    this.tvTipsFeedMark = tvTipsFeedMark;
    this.tvTipsFeedType = tvTipsFeedType;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root's layout parameters are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static ActivityEvaluate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters are built for it, and
   * attach is always false there. Attaching is done by addView instead, so the returned binding
   * wraps the inflated root rather than the parent. With attachToParent true the parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityEvaluate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluate2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall to the shared
    // error path with id still set. Lookups run in field order, so if both et_input_txt and
    // iv_tips_2 are absent, the error names et_input_txt and the later lookups never run.
    missingId: {
      id = R.id.btn_post_evaluate;
      Button btnPostEvaluate = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_tips_1;
      ImageView ivTips1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTips1 == null) {
        break missingId;
      }

      id = R.id.iv_tips_2;
      ImageView ivTips2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTips2 == null) {
        break missingId;
      }

      id = R.id.iv_tips_3;
      ImageView ivTips3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTips3 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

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

      id = R.id.tv_tips_feed_img;
      TextView tvTipsFeedImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFeedImg == null) {
        break missingId;
      }

      id = R.id.tv_tips_feed_mark;
      TextView tvTipsFeedMark = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFeedMark == null) {
        break missingId;
      }

      id = R.id.tv_tips_feed_type;
      TextView tvTipsFeedType = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFeedType == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // fourteen children were found.
      return new ActivityEvaluate2Binding((ConstraintLayout) rootView, btnPostEvaluate,
          etInputTxt, gvDisFeedTypeChose, ivTips1, ivTips2, ivTips3, binding_layoutHead,
          rcvFeedPhoto, shadowLayout1, tvTipsFeedBack, tvTipsFeedImg, tvTipsFeedMark,
          tvTipsFeedType, vHeadShadow);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name, so a missing v_head_shadow is reported with a name ending in
    // id/v_head_shadow instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
