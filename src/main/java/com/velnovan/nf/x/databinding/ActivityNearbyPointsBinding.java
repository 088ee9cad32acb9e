/*
 * Wraps the activity_nearby_points layout in a holder of typed view references. The two inflate
 * overloads create the view tree and pass its root to bind. bind checks for every required child
 * in a fixed order and either builds the holder or throws, naming the first child it could not
 * find. The field set matches the message screen's binding except for the list, which is
 * rvPointsContent here.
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

public final class ActivityNearbyPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDisNone;

  @NonNull
  public final ImageView ivDisNone;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final XRecyclerView rvPointsContent;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  private ActivityNearbyPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDisNone, @NonNull ImageView ivDisNone,
      @NonNull ImageView ivReturn, @NonNull XRecyclerView rvPointsContent,
      @NonNull TextView tvDisTitle, @NonNull View vHeadBg, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.clDisNone = clDisNone;
    this.ivDisNone = ivDisNone;
    this.ivReturn = ivReturn;
    this.rvPointsContent = rvPointsContent;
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
  public static ActivityNearbyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens in the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nearby_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyPointsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the code after this labeled block always knows which ID was
    // last tried. If rv_points_content is absent, the fourth check breaks out and id still holds
    // that ID.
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

      id = R.id.rv_points_content;
      XRecyclerView rvPointsContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPointsContent == null) {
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

      // Reached only when all seven children were found. The cast means the passed root must
      // itself be a ConstraintLayout.
      return new ActivityNearbyPointsBinding((ConstraintLayout) rootView, clDisNone, ivDisNone,
          ivReturn, rvPointsContent, tvDisTitle, vHeadBg, vHeadShadow);
    }
    // The resource name, not the raw integer, goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
