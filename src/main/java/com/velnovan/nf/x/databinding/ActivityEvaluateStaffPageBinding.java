/*
 * Wraps the activity_evaluate_staff_page layout in a binding object with typed, final references
 * to its ConstraintLayout root and to the child views the screen needs. Either inflate overload
 * inflates the layout and hands the tree to bind. bind resolves each id in turn and builds the
 * object through the private constructor only when every view was found. Otherwise it throws with
 * the resource name of the first id that failed. Once built, the object only exposes the views and
 * never changes.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Built only by bind through the private constructor, so every public view here is non-null and
 * comes from the same tree.
 */
public final class ActivityEvaluateStaffPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn okButton;

  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final XEditText etInputContent;

  @NonNull
  public final GridView feedTypeGrid;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final RoundImageView ivStaffBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RoundImageView staffImage;

  @NonNull
  public final ShadowLayout topContent;

  @NonNull
  public final TextView lastStaffName;

  @NonNull
  public final TextView likeRate;

  @NonNull
  public final TextView staffNumber;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView tvTipsInput;

  @NonNull
  public final TextView tvTipsLabs;

  @NonNull
  public final TextView tvTipsLikeRate;

  @NonNull
  public final TextView tvTipsTotalCount;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vTipsBottom;

  @NonNull
  public final View vTipsCenter;

  @NonNull
  public final View vVLine2;

  @NonNull
  public final View vVLine3;

  /**
   * The parameter order here must match the argument order in bind's return statement. Many
   * parameters share the type TextView or View, so swapping two of them would still compile but
   * put views in the wrong fields.
   */
  private ActivityEvaluateStaffPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn okButton, @NonNull ConstraintLayout bottomContent,
      @NonNull XEditText etInputContent, @NonNull GridView feedTypeGrid,
      @NonNull ImageView returnIcon, @NonNull RoundImageView ivStaffBg, @NonNull ImageView ivTopBg,
      @NonNull RoundImageView staffImage, @NonNull ShadowLayout topContent,
      @NonNull TextView lastStaffName, @NonNull TextView likeRate,
      @NonNull TextView staffNumber, @NonNull TextView tvDisTitle,
      @NonNull TextView totalCount, @NonNull TextView tvTipsInput,
      @NonNull TextView tvTipsLabs, @NonNull TextView tvTipsLikeRate,
      @NonNull TextView tvTipsTotalCount, @NonNull View vHeadBg, @NonNull View vTipsBottom,
      @NonNull View vTipsCenter, @NonNull View vVLine2, @NonNull View vVLine3) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.bottomContent = bottomContent;
    this.etInputContent = etInputContent;
    this.feedTypeGrid = feedTypeGrid;
    this.returnIcon = returnIcon;
    this.ivStaffBg = ivStaffBg;
    this.ivTopBg = ivTopBg;
    this.staffImage = staffImage;
    this.topContent = topContent;
    this.lastStaffName = lastStaffName;
    this.likeRate = likeRate;
    this.staffNumber = staffNumber;
    this.tvDisTitle = tvDisTitle;
    this.totalCount = totalCount;
    this.tvTipsInput = tvTipsInput;
    this.tvTipsLabs = tvTipsLabs;
    this.tvTipsLikeRate = tvTipsLikeRate;
    this.tvTipsTotalCount = tvTipsTotalCount;
    this.vHeadBg = vHeadBg;
    this.vTipsBottom = vTipsBottom;
    this.vTipsCenter = vTipsCenter;
    this.vVLine2 = vVLine2;
    this.vVLine3 = vVLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateStaffPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root whose
    // layout_ attributes have not been turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateStaffPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's LayoutParams for
    // that parent while still returning the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_evaluate_staff_page, parent, false);
    // Attaching needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's ConstraintLayout root; the lookups work on any ViewGroup,
   * but the cast when building the binding does not.
   */
  @NonNull
  public static ActivityEvaluateStaffPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order shown, starting from R.id.btn_ok, and id is set before each one
      // so that the id of the failed lookup is what the code after the block reports.
      id = R.id.btn_ok;
      // Returns null when no descendant of rootView has the id, and that null is the only way the
      // block is left early.
      YellowBtn okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      XEditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.gv_dis_feed_type_chose;
      GridView feedTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (feedTypeGrid == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.iv_staff_bg;
      RoundImageView ivStaffBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.riv_staff_img;
      RoundImageView staffImage = ViewBindings.findChildViewById(rootView, id);
      if (staffImage == null) {
        break missingId;
      }

      id = R.id.sl_top_content;
      ShadowLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_last_staff_name;
      TextView lastStaffName = ViewBindings.findChildViewById(rootView, id);
      if (lastStaffName == null) {
        break missingId;
      }

      id = R.id.tv_dis_like_rate;
      TextView likeRate = ViewBindings.findChildViewById(rootView, id);
      if (likeRate == null) {
        break missingId;
      }

      id = R.id.tv_dis_staff_number;
      TextView staffNumber = ViewBindings.findChildViewById(rootView, id);
      if (staffNumber == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_dis_total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.tv_tips_input;
      TextView tvTipsInput = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInput == null) {
        break missingId;
      }

      id = R.id.tv_tips_labs;
      TextView tvTipsLabs = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLabs == null) {
        break missingId;
      }

      id = R.id.tv_tips_like_rate;
      TextView tvTipsLikeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLikeRate == null) {
        break missingId;
      }

      id = R.id.tv_tips_total_count;
      TextView tvTipsTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTotalCount == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.v_tips_bottom;
      View vTipsBottom = ViewBindings.findChildViewById(rootView, id);
      if (vTipsBottom == null) {
        break missingId;
      }

      id = R.id.v_tips_center;
      View vTipsCenter = ViewBindings.findChildViewById(rootView, id);
      if (vTipsCenter == null) {
        break missingId;
      }

      id = R.id.v_v_line2;
      View vVLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vVLine2 == null) {
        break missingId;
      }

      id = R.id.v_v_line3;
      View vVLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vVLine3 == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as its parameter list, after rootView
      // has been cast to ConstraintLayout.
      return new ActivityEvaluateStaffPageBinding((ConstraintLayout) rootView, okButton,
          bottomContent, etInputContent, feedTypeGrid, returnIcon, ivStaffBg, ivTopBg,
          staffImage, topContent, lastStaffName, likeRate, staffNumber,
          tvDisTitle, totalCount, tvTipsInput, tvTipsLabs, tvTipsLikeRate, tvTipsTotalCount,
          vHeadBg, vTipsBottom, vTipsCenter, vVLine2, vVLine3);
    }
    // If R.id.tv_tips_labs were the first absent id, the message would end with id/tv_tips_labs,
    // taken from getResourceName's package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
