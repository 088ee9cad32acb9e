/*
 * Binds the activity_set_car_notify layout into typed fields. It covers three RelativeLayout rows,
 * their arrow images and text views, a button, a ShadowLayout, a header shadow view, and a header
 * wrapped in DefaultHeadLayout3Binding. Both inflate methods end in bind. bind looks the views up
 * one by one in field order. It throws a NullPointerException naming the first one absent, and
 * otherwise passes them all to the private constructor. The layout root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Built only by bind, so each field filled from a lookup is non-null and fixed for the life of the
 * object.
 */
public final class ActivitySetCarNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetCarNotify;

  /**
   * Each of ivNextArrow, ivNextArrow1 and ivNextArrow2 is bound to its own id: iv_next_arrow,
   * iv_next_arrow_1 and iv_next_arrow_2. All three must be present for bind to succeed.
   */
  @NonNull
  public final ImageView ivNextArrow;

  @NonNull
  public final ImageView ivNextArrow1;

  @NonNull
  public final ImageView ivNextArrow2;

  /**
   * Holds the binding that wraps the view under R.id.layout_head, so header views are reached
   * through this object.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  @NonNull
  public final RelativeLayout rlSetEndTime;

  @NonNull
  public final RelativeLayout rlSetReturnPoint;

  @NonNull
  public final RelativeLayout rlSetStartTime;

  /**
   * Bound to the id shadowLayout1, which is written in camel case unlike the other ids.
   * R.id.shadowLayout1 is the name the layout must keep.
   */
  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView tvDisEndPoint;

  @NonNull
  public final TextView tvDisEndTime;

  @NonNull
  public final TextView tvDisPointName;

  @NonNull
  public final TextView tvDisStartTime;

  /**
   * Typed as a plain View, so any view class under v_head_shadow satisfies the lookup.
   */
  @NonNull
  public final View vHeadShadow;

  /**
   * Only stores what bind has already found and checked. It performs no lookups of its own.
   */
  private ActivitySetCarNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetCarNotify, @NonNull ImageView ivNextArrow,
      @NonNull ImageView ivNextArrow1, @NonNull ImageView ivNextArrow2,
      @NonNull DefaultHeadLayout3Binding layoutHead, @NonNull RelativeLayout rlSetEndTime,
      @NonNull RelativeLayout rlSetReturnPoint, @NonNull RelativeLayout rlSetStartTime,
      @NonNull ShadowLayout shadowLayout1, @NonNull TextView tvDisEndPoint,
      @NonNull TextView tvDisEndTime, @NonNull TextView tvDisPointName,
      @NonNull TextView tvDisStartTime, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.btnSetCarNotify = btnSetCarNotify;
    this.ivNextArrow = ivNextArrow;
    this.ivNextArrow1 = ivNextArrow1;
    this.ivNextArrow2 = ivNextArrow2;
    this.layoutHead = layoutHead;
    this.rlSetEndTime = rlSetEndTime;
    this.rlSetReturnPoint = rlSetReturnPoint;
    this.rlSetStartTime = rlSetStartTime;
    this.shadowLayout1 = shadowLayout1;
    this.tvDisEndPoint = tvDisEndPoint;
    this.tvDisEndTime = tvDisEndTime;
    this.tvDisPointName = tvDisPointName;
    this.tvDisStartTime = tvDisStartTime;
    this.vHeadShadow = vHeadShadow;
  }

  /**
   * Narrows the return type to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static ActivitySetCarNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCarNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root that bind expects. A given parent still
    // provides the root's layout params.
    View root = inflater.inflate(R.layout.activity_set_car_notify, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Attaching happens before bind. If a view is missing, root stays added to parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * A view of the wrong class is a ClassCastException at its own assignment, because
   * findChildViewById takes its type from the variable.
   */
  @NonNull
  public static ActivitySetCarNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the error path after this block. Only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.btn_set_car_notify;
      Button btnSetCarNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnSetCarNotify == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow;
      ImageView ivNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_1;
      ImageView ivNextArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_2;
      ImageView ivNextArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow2 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs only after the header view passed its null check, so the nested bind never gets null.
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

      id = R.id.rl_set_end_time;
      RelativeLayout rlSetEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSetEndTime == null) {
        break missingId;
      }

      id = R.id.rl_set_return_point;
      RelativeLayout rlSetReturnPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlSetReturnPoint == null) {
        break missingId;
      }

      id = R.id.rl_set_start_time;
      RelativeLayout rlSetStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSetStartTime == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_end_point;
      TextView tvDisEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDisEndPoint == null) {
        break missingId;
      }

      id = R.id.tv_dis_end_time;
      TextView tvDisEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisEndTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_name;
      TextView tvDisPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointName == null) {
        break missingId;
      }

      id = R.id.tv_dis_start_time;
      TextView tvDisStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisStartTime == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // The cast of rootView happens only after all fourteen lookups have succeeded. A
      // non-ConstraintLayout root fails here with a ClassCastException.
      return new ActivitySetCarNotifyBinding((ConstraintLayout) rootView, btnSetCarNotify,
          ivNextArrow, ivNextArrow1, ivNextArrow2, binding_layoutHead, rlSetEndTime,
          rlSetReturnPoint, rlSetStartTime, shadowLayout1, tvDisEndPoint, tvDisEndTime,
          tvDisPointName, tvDisStartTime, vHeadShadow);
    }
    // id holds the failed lookup. For example, if tv_dis_end_time is absent, the nine lookups
    // before it succeeded, and the resource name returned ends in id/tv_dis_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
