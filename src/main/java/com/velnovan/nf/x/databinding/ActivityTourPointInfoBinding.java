package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.ColorButton;
import com.velnovan.nf.x.ui.view.widget.ExpandableGridView;

/**
 * View binding for R.layout.activity_tour_point_info. bind() constructs it only after all 28
 * required children are found, so every public field is non-null.
 */
public final class ActivityTourPointInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSignClock;

  /**
   * The view with id cb_to_play must be a ColorButton. Any other class makes the assignment in
   * bind() throw ClassCastException rather than report a missing view.
   */
  @NonNull
  public final ColorButton cbToPlay;

  @NonNull
  public final GridLayout glContentBtn;

  @NonNull
  public final ExpandableGridView gvNearbyTourPoint;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout ll2UseCar;

  @NonNull
  public final LinearLayout llDisDetail;

  @NonNull
  public final LinearLayout llDisInfo;

  @NonNull
  public final LinearLayout llDisReward;

  @NonNull
  public final LinearLayout llNavPoint;

  @NonNull
  public final LinearLayout llNearPoint;

  @NonNull
  public final RatingBar rbDisPointLevel;

  @NonNull
  public final RelativeLayout rlNearbyPoints;

  /**
   * Despite its name, this field is a ScrollView. Its type follows the view declared for id
   * shadowLayout1 in this layout.
   */
  @NonNull
  public final ScrollView shadowLayout1;

  @NonNull
  public final AppCompatSeekBar skbProgress;

  @NonNull
  public final TextView tvDisDetail;

  @NonNull
  public final TextView tvDisReward;

  @NonNull
  public final TextView tvDisTimeAll;

  @NonNull
  public final TextView tvDisTimeProgress;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvDisTourPointAddress;

  @NonNull
  public final TextView tvDisTourPointName;

  @NonNull
  public final TextView tvDisTourPointOpenTime;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final View vVLine1;

  @NonNull
  public final View vVLine2;

  @NonNull
  public final View vVLine3;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for
   * null.
   */
  private ActivityTourPointInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSignClock, @NonNull ColorButton cbToPlay,
      @NonNull GridLayout glContentBtn, @NonNull ExpandableGridView gvNearbyTourPoint,
      @NonNull ImageView ivReturn, @NonNull LinearLayout ll2UseCar,
      @NonNull LinearLayout llDisDetail, @NonNull LinearLayout llDisInfo,
      @NonNull LinearLayout llDisReward, @NonNull LinearLayout llNavPoint,
      @NonNull LinearLayout llNearPoint, @NonNull RatingBar rbDisPointLevel,
      @NonNull RelativeLayout rlNearbyPoints,
      @NonNull ScrollView shadowLayout1, @NonNull AppCompatSeekBar skbProgress,
      @NonNull TextView tvDisDetail, @NonNull TextView tvDisReward, @NonNull TextView tvDisTimeAll,
      @NonNull TextView tvDisTimeProgress, @NonNull TextView tvDisTitle,
      @NonNull TextView tvDisTourPointAddress, @NonNull TextView tvDisTourPointName,
      @NonNull TextView tvDisTourPointOpenTime, @NonNull View vHeadBg,
      @NonNull View vHeadShadow, @NonNull View vVLine1, @NonNull View vVLine2,
      @NonNull View vVLine3) {
    this.rootView = rootView;
    this.btnSignClock = btnSignClock;
    this.cbToPlay = cbToPlay;
    this.glContentBtn = glContentBtn;
    this.gvNearbyTourPoint = gvNearbyTourPoint;
    this.ivReturn = ivReturn;
    this.ll2UseCar = ll2UseCar;
    this.llDisDetail = llDisDetail;
    this.llDisInfo = llDisInfo;
    this.llDisReward = llDisReward;
    this.llNavPoint = llNavPoint;
    this.llNearPoint = llNearPoint;
    this.rbDisPointLevel = rbDisPointLevel;
    this.rlNearbyPoints = rlNearbyPoints;
    this.shadowLayout1 = shadowLayout1;
    this.skbProgress = skbProgress;
    this.tvDisDetail = tvDisDetail;
    this.tvDisReward = tvDisReward;
    this.tvDisTimeAll = tvDisTimeAll;
    this.tvDisTimeProgress = tvDisTimeProgress;
    this.tvDisTitle = tvDisTitle;
    this.tvDisTourPointAddress = tvDisTourPointAddress;
    this.tvDisTourPointName = tvDisTourPointName;
    this.tvDisTourPointOpenTime = tvDisTourPointOpenTime;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
    this.vVLine1 = vVLine1;
    this.vVLine2 = vVLine2;
    this.vVLine3 = vVLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, so
    // the caller's parent decides them when it attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourPointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; attaching happens
    // in addView below. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_tour_point_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourPointInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block with id still holding that resource. If several
    // views are absent, only the first one checked is named.
    missingId: {
      // Lookups run in id-name order, not field order. Reordering them changes only which missing
      // id is reported first.
      id = R.id.btn_sign_clock;
      TextView btnSignClock = ViewBindings.findChildViewById(rootView, id);
      if (btnSignClock == null) {
        break missingId;
      }

      id = R.id.cb_to_play;
      ColorButton cbToPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbToPlay == null) {
        break missingId;
      }

      id = R.id.gl_content_btn;
      GridLayout glContentBtn = ViewBindings.findChildViewById(rootView, id);
      if (glContentBtn == null) {
        break missingId;
      }

      id = R.id.gv_nearby_tour_point;
      // The view for gv_nearby_tour_point must be an ExpandableGridView. A plain GridView there
      // fails with ClassCastException, not with the missing-view error.
      ExpandableGridView gvNearbyTourPoint = ViewBindings.findChildViewById(rootView, id);
      if (gvNearbyTourPoint == null) {
        break missingId;
      }

      // iv_return is the same R.id name used by the sign-share layout; here it is bound to
      // ivReturn.
      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      // The id ll_2_use_car maps to the field ll2UseCar. Search the XML by id, not by field name.
      id = R.id.ll_2_use_car;
      LinearLayout ll2UseCar = ViewBindings.findChildViewById(rootView, id);
      if (ll2UseCar == null) {
        break missingId;
      }

      id = R.id.ll_dis_detail;
      LinearLayout llDisDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDisDetail == null) {
        break missingId;
      }

      id = R.id.ll_dis_info;
      LinearLayout llDisInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDisInfo == null) {
        break missingId;
      }

      id = R.id.ll_dis_reward;
      LinearLayout llDisReward = ViewBindings.findChildViewById(rootView, id);
      if (llDisReward == null) {
        break missingId;
      }

      id = R.id.ll_nav_point;
      LinearLayout llNavPoint = ViewBindings.findChildViewById(rootView, id);
      if (llNavPoint == null) {
        break missingId;
      }

      id = R.id.ll_near_point;
      LinearLayout llNearPoint = ViewBindings.findChildViewById(rootView, id);
      if (llNearPoint == null) {
        break missingId;
      }

      id = R.id.rb_dis_point_level;
      RatingBar rbDisPointLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbDisPointLevel == null) {
        break missingId;
      }

      id = R.id.rl_nearby_points;
      RelativeLayout rlNearbyPoints = ViewBindings.findChildViewById(rootView, id);
      if (rlNearbyPoints == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ScrollView shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.skb_progress;
      AppCompatSeekBar skbProgress = ViewBindings.findChildViewById(rootView, id);
      if (skbProgress == null) {
        break missingId;
      }

      id = R.id.tv_dis_detail;
      TextView tvDisDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDisDetail == null) {
        break missingId;
      }

      id = R.id.tv_dis_reward;
      TextView tvDisReward = ViewBindings.findChildViewById(rootView, id);
      if (tvDisReward == null) {
        break missingId;
      }

      id = R.id.tv_dis_time_all;
      TextView tvDisTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTimeAll == null) {
        break missingId;
      }

      id = R.id.tv_dis_time_progress;
      TextView tvDisTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_dis_tour_point_address;
      TextView tvDisTourPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTourPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_dis_tour_point_name;
      TextView tvDisTourPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTourPointName == null) {
        break missingId;
      }

      id = R.id.tv_dis_tour_point_open_time;
      TextView tvDisTourPointOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTourPointOpenTime == null) {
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

      id = R.id.v_v_line1;
      View vVLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vVLine1 == null) {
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

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityTourPointInfoBinding((ConstraintLayout) rootView, btnSignClock, cbToPlay,
          glContentBtn, gvNearbyTourPoint, ivReturn, ll2UseCar, llDisDetail, llDisInfo,
          llDisReward, llNavPoint, llNearPoint, rbDisPointLevel, rlNearbyPoints,
          shadowLayout1, skbProgress, tvDisDetail, tvDisReward, tvDisTimeAll, tvDisTimeProgress,
          tvDisTitle, tvDisTourPointAddress, tvDisTourPointName, tvDisTourPointOpenTime,
          vHeadBg, vHeadShadow, vVLine1, vVLine2, vVLine3);
    }
    // Turns the numeric id into its resource name so the message names the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
