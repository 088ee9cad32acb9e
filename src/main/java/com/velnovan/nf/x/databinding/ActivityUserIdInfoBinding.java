/*
 * Binds the activity_user_id_info layout to typed references for its child views. inflate builds
 * the view tree from the layout resource, attaches it to a parent if asked, and passes the root to
 * bind. bind looks up sixteen child ids in a fixed order and either builds the binding or throws
 * for the first id it cannot find. After that the binding only holds references, and getRoot gives
 * back the tree.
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

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final and
 * set once, so a binding keeps the views found at bind time and never looks them up again.
 */
public final class ActivityUserIdInfoBinding implements ViewBinding {
  /**
   * This is the inflated tree itself: the view bind received, cast to ConstraintLayout. getRoot
   * returns it so the caller can place the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMDriverData;

  @NonNull
  public final ConstraintLayout clMId;

  @NonNull
  public final ConstraintLayout clMUserName;

  @NonNull
  public final ImageView ivNextArrow6;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final TextView tvDisDriverEndDate;

  @NonNull
  public final TextView tvDisDriverType;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTipsGetData;

  @NonNull
  public final TextView tvTipsRefreshData;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * This field keeps the layout id's spelling. bind fills it from the local named userBg1.
   */
  @NonNull
  public final ConstraintLayout user_bg_1;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  private ActivityUserIdInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMDriverData, @NonNull ConstraintLayout clMId,
      @NonNull ConstraintLayout clMUserName, @NonNull ImageView ivNextArrow6,
      @NonNull ImageView ivReturn, @NonNull ShadowLayout shadowLayout2,
      @NonNull TextView tvDisDriverEndDate, @NonNull TextView tvDisDriverType,
      @NonNull TextView tvDisTitle, @NonNull TextView tvTipsGetData,
      @NonNull TextView tvTipsRefreshData, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull ConstraintLayout user_bg_1, @NonNull View vHeadBg,
      @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.clMDriverData = clMDriverData;
    this.clMId = clMId;
    this.clMUserName = clMUserName;
    this.ivNextArrow6 = ivNextArrow6;
    this.ivReturn = ivReturn;
    this.shadowLayout2 = shadowLayout2;
    this.tvDisDriverEndDate = tvDisDriverEndDate;
    this.tvDisDriverType = tvDisDriverType;
    this.tvDisTitle = tvDisTitle;
    this.tvTipsGetData = tvTipsGetData;
    this.tvTipsRefreshData = tvTipsRefreshData;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.user_bg_1 = user_bg_1;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while leaving attachment to the step below. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_user_id_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserIdInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches rootView's children and returns null rather than
      // throwing when no view has the id. The order of these checks decides which id gets
      // reported. For example, if both cl_m_id and tv_user_id are absent, id still holds cl_m_id
      // at the break, and the message names it.
      id = R.id.cl_m_driver_data;
      ConstraintLayout clMDriverData = ViewBindings.findChildViewById(rootView, id);
      if (clMDriverData == null) {
        break missingId;
      }

      id = R.id.cl_m_id;
      ConstraintLayout clMId = ViewBindings.findChildViewById(rootView, id);
      if (clMId == null) {
        break missingId;
      }

      id = R.id.cl_m_user_name;
      ConstraintLayout clMUserName = ViewBindings.findChildViewById(rootView, id);
      if (clMUserName == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_6;
      ImageView ivNextArrow6 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow6 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.shadowLayout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_dis_driver_end_date;
      TextView tvDisDriverEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDisDriverEndDate == null) {
        break missingId;
      }

      id = R.id.tv_dis_driver_type;
      TextView tvDisDriverType = ViewBindings.findChildViewById(rootView, id);
      if (tvDisDriverType == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_get_data;
      TextView tvTipsGetData = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsGetData == null) {
        break missingId;
      }

      id = R.id.tv_tips_refresh_data;
      TextView tvTipsRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRefreshData == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_bg_1;
      ConstraintLayout userBg1 = ViewBindings.findChildViewById(rootView, id);
      if (userBg1 == null) {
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

      // This is reached only when every lookup returned a view. Every other path leaves the
      // labelled block and reaches the throw below.
      return new ActivityUserIdInfoBinding((ConstraintLayout) rootView, clMDriverData, clMId,
          clMUserName, ivNextArrow6, ivReturn, shadowLayout2, tvDisDriverEndDate, tvDisDriverType,
          tvDisTitle, tvTipsGetData, tvTipsRefreshData, tvUserId, tvUserName, userBg1, vHeadBg,
          vHeadShadow);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is missing. Callers receive a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
