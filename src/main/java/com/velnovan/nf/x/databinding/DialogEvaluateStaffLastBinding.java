/*
 * Binds the dialog_evaluate_staff_last layout: a LinearLayout root containing three Buttons, a
 * ConstraintLayout, two RoundImageViews, eight TextViews and three plain Views. inflate creates
 * the tree and bind resolves all seventeen children in a fixed order, reaching the private
 * constructor only when none is missing. The fields are public and final, so callers read and
 * update the views through them for as long as the tree lives.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundImageView;
import com.velnovan.nf.x.R;

public final class DialogEvaluateStaffLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button badBtn;

  @NonNull
  public final Button goodBtn;

  @NonNull
  public final Button laterBtn;

  /**
   * Declared as plain View, so any view type under R.id.center_point_x binds without a cast error;
   * the same holds for the two tips views below.
   */
  @NonNull
  public final View centerPointX;

  /**
   * Bound to R.id.cl_m_worker; field names here do not follow their ids, so search by id when
   * changing the layout.
   */
  @NonNull
  public final ConstraintLayout staffLayout;

  /**
   * Bound to R.id.iv_staff_bg, while staffImage uses riv_staff_img; both must be RoundImageView in
   * the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView staffBgImage;

  @NonNull
  public final RoundImageView staffImage;

  @NonNull
  public final TextView staffNameText;

  @NonNull
  public final TextView likeRateText;

  @NonNull
  public final TextView staffNumberText;

  @NonNull
  public final TextView totalCountText;

  /**
   * Keeps the name derived from its id, R.id.tv_tips_content, which the user evaluation dialog
   * binds as well.
   */
  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tipsLikeRateText;

  @NonNull
  public final TextView tipsCleanResultText;

  @NonNull
  public final TextView tipsTotalCountText;

  @NonNull
  public final View tipsBottomView;

  @NonNull
  public final View tipsCenterView;

  private DialogEvaluateStaffLastBinding(@NonNull LinearLayout rootView, @NonNull Button badBtn,
      @NonNull Button goodBtn, @NonNull Button laterBtn, @NonNull View centerPointX,
      @NonNull ConstraintLayout staffLayout, @NonNull RoundImageView staffBgImage,
      @NonNull RoundImageView staffImage, @NonNull TextView staffNameText,
      @NonNull TextView likeRateText, @NonNull TextView staffNumberText,
      @NonNull TextView totalCountText, @NonNull TextView tvTipsContent,
      @NonNull TextView tipsLikeRateText, @NonNull TextView tipsCleanResultText,
      @NonNull TextView tipsTotalCountText, @NonNull View tipsBottomView,
      @NonNull View tipsCenterView) {
    this.rootView = rootView;
    this.badBtn = badBtn;
    this.goodBtn = goodBtn;
    this.laterBtn = laterBtn;
    this.centerPointX = centerPointX;
    this.staffLayout = staffLayout;
    this.staffBgImage = staffBgImage;
    this.staffImage = staffImage;
    this.staffNameText = staffNameText;
    this.likeRateText = likeRateText;
    this.staffNumberText = staffNumberText;
    this.totalCountText = totalCountText;
    this.tvTipsContent = tvTipsContent;
    this.tipsLikeRateText = tipsLikeRateText;
    this.tipsCleanResultText = tipsCleanResultText;
    this.tipsTotalCountText = tipsTotalCountText;
    this.tipsBottomView = tipsBottomView;
    this.tipsCenterView = tipsCenterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateStaffLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateStaffLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only provides layout params; attaching happens
    // below when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_evaluate_staff_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateStaffLastBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Seventeen lookups in field order; a missing btn_bad is reported even if later views are
    // missing too, and no binding is built.
    missingId: {
      id = R.id.btn_bad;
      Button badBtn = ViewBindings.findChildViewById(rootView, id);
      if (badBtn == null) {
        break missingId;
      }

      id = R.id.btn_good;
      Button goodBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodBtn == null) {
        break missingId;
      }

      id = R.id.btn_later;
      Button laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.center_point_x;
      View centerPointX = ViewBindings.findChildViewById(rootView, id);
      if (centerPointX == null) {
        break missingId;
      }

      id = R.id.cl_m_worker;
      ConstraintLayout staffLayout = ViewBindings.findChildViewById(rootView, id);
      if (staffLayout == null) {
        break missingId;
      }

      id = R.id.iv_staff_bg;
      RoundImageView staffBgImage = ViewBindings.findChildViewById(rootView, id);
      if (staffBgImage == null) {
        break missingId;
      }

      id = R.id.riv_staff_img;
      RoundImageView staffImage = ViewBindings.findChildViewById(rootView, id);
      if (staffImage == null) {
        break missingId;
      }

      id = R.id.tv_dis_last_staff_name;
      TextView staffNameText = ViewBindings.findChildViewById(rootView, id);
      if (staffNameText == null) {
        break missingId;
      }

      id = R.id.tv_dis_like_rate;
      TextView likeRateText = ViewBindings.findChildViewById(rootView, id);
      if (likeRateText == null) {
        break missingId;
      }

      id = R.id.tv_dis_staff_number;
      TextView staffNumberText = ViewBindings.findChildViewById(rootView, id);
      if (staffNumberText == null) {
        break missingId;
      }

      id = R.id.tv_dis_total_count;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_like_rate;
      TextView tipsLikeRateText = ViewBindings.findChildViewById(rootView, id);
      if (tipsLikeRateText == null) {
        break missingId;
      }

      id = R.id.tv_tips_staff_clean_result;
      TextView tipsCleanResultText = ViewBindings.findChildViewById(rootView, id);
      if (tipsCleanResultText == null) {
        break missingId;
      }

      id = R.id.tv_tips_total_count;
      TextView tipsTotalCountText = ViewBindings.findChildViewById(rootView, id);
      if (tipsTotalCountText == null) {
        break missingId;
      }

      id = R.id.v_tips_bottom;
      View tipsBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tipsBottomView == null) {
        break missingId;
      }

      id = R.id.v_tips_center;
      View tipsCenterView = ViewBindings.findChildViewById(rootView, id);
      if (tipsCenterView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the argument order must match the constructor
      // signature, because many arguments share the TextView type and a swap would still compile.
      return new DialogEvaluateStaffLastBinding((LinearLayout) rootView, badBtn, goodBtn, laterBtn,
          centerPointX, staffLayout, staffBgImage, staffImage, staffNameText, likeRateText,
          staffNumberText, totalCountText, tvTipsContent, tipsLikeRateText, tipsCleanResultText,
          tipsTotalCountText, tipsBottomView, tipsCenterView);
    }
    // For example, with the three buttons and center_point_x present but cl_m_worker absent, id is
    // R.id.cl_m_worker and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
