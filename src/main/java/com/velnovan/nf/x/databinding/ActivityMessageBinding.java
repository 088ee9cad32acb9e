/*
 * Gives typed access to the views of the activity_message layout. inflate builds the layout and
 * hands its root to bind. bind finds each required child by ID and stores them, with the root, in
 * one holder whose fields never change. A holder can be made from a freshly inflated layout or
 * from a view tree that already exists, and getRoot returns the outer ConstraintLayout.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velnovan.nf.x.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDisNone;

  @NonNull
  public final ImageView ivDisNone;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final XRecyclerView rvMsgContent;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDisNone, @NonNull ImageView ivDisNone,
      @NonNull ImageView ivReturn, @NonNull XRecyclerView rvMsgContent,
      @NonNull TextView tvDisTitle, @NonNull View vHeadBg, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.clDisNone = clDisNone;
    this.ivDisNone = ivDisNone;
    this.ivReturn = ivReturn;
    this.rvMsgContent = rvMsgContent;
    this.tvDisTitle = tvDisTitle;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout params. The manual addView
    // does the attaching, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out on the first null leaves
    // id naming the missing view. For example, a layout without iv_return stops at the third
    // check, and the four later lookups never run.
    missingId: {
      id = R.id.cl_dis_none;
      ConstraintLayout clDisNone = ViewBindings.findChildViewById(rootView, id);
      if (clDisNone == null) {
        break missingId;
      }

      id = R.id.iv_dis_none;
      ImageView ivDisNone = ViewBindings.findChildViewById(rootView, id);
      if (ivDisNone == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.rv_msg_content;
      XRecyclerView rvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is some other view type
      // throws ClassCastException here.
      return new ActivityMessageBinding((ConstraintLayout) rootView, clDisNone, ivDisNone,
          ivReturn, rvMsgContent, tvDisTitle, vHeadBg, vHeadShadow);
    }
    // Turns the ID that failed into its resource name so the exception message can show it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
