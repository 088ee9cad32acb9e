/*
 * Holds direct references to the root RelativeLayout and sixteen child views of the
 * fragment_tour_point layout, so callers need no repeated view lookups. inflate builds the view
 * tree from the layout, optionally adds it to a parent, and passes it to bind. bind looks up each
 * child by id in a fixed order and hands them all to the private constructor. Each reference is
 * set once and never changes. A binding exists only when all sixteen children were found under a
 * RelativeLayout root.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class FragmentTourPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSignClock;

  @NonNull
  public final GridLayout glContentBtn;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llDisReward;

  @NonNull
  public final LinearLayout llNavPoint;

  @NonNull
  public final LinearLayout llNearPoint;

  @NonNull
  public final LinearLayout llPointDetail;

  @NonNull
  public final RatingBar rbDisPointLevel;

  @NonNull
  public final ShadowLayout slDisToUseCar;

  @NonNull
  public final TextView tvDisReward;

  @NonNull
  public final TextView tvDisTourPointAddress;

  @NonNull
  public final TextView tvDisTourPointDetail;

  @NonNull
  public final TextView tvDisTourPointName;

  @NonNull
  public final TextView tvDisTourPointOpenTime;

  @NonNull
  public final LinearLayout userBg3;

  @NonNull
  public final View vVLine2;

  /**
   * Only bind calls this, after checking each child for null, so every field reaching the
   * constructor is non-null.
   */
  private FragmentTourPointBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSignClock,
      @NonNull GridLayout glContentBtn, @NonNull View line1, @NonNull LinearLayout llDisReward,
      @NonNull LinearLayout llNavPoint, @NonNull LinearLayout llNearPoint,
      @NonNull LinearLayout llPointDetail, @NonNull RatingBar rbDisPointLevel,
      @NonNull ShadowLayout slDisToUseCar, @NonNull TextView tvDisReward,
      @NonNull TextView tvDisTourPointAddress, @NonNull TextView tvDisTourPointDetail,
      @NonNull TextView tvDisTourPointName, @NonNull TextView tvDisTourPointOpenTime,
      @NonNull LinearLayout userBg3, @NonNull View vVLine2) {
    this.rootView = rootView;
    this.btnSignClock = btnSignClock;
    this.glContentBtn = glContentBtn;
    this.line1 = line1;
    this.llDisReward = llDisReward;
    this.llNavPoint = llNavPoint;
    this.llNearPoint = llNearPoint;
    this.llPointDetail = llPointDetail;
    this.rbDisPointLevel = rbDisPointLevel;
    this.slDisToUseCar = slDisToUseCar;
    this.tvDisReward = tvDisReward;
    this.tvDisTourPointAddress = tvDisTourPointAddress;
    this.tvDisTourPointDetail = tvDisTourPointDetail;
    this.tvDisTourPointName = tvDisTourPointName;
    this.tvDisTourPointOpenTime = tvDisTourPointOpenTime;
    this.userBg3 = userBg3;
    this.vVLine2 = vVLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the added view is placed with
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentTourPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so the inflated
    // root gets layout params matching that parent, and the attach is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_tour_point, parent, false);
    if (attachToParent) {
      // addView with no index places the root after the parent's existing children.
      parent.addView(root);
    }
    // bind, not the inflater, decides whether every required child exists, so a layout missing a
    // view fails here instead of later.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry all sixteen ids.
   * ViewBindings.findChildViewById searches below rootView for each one.
   */
  @NonNull
  public static FragmentTourPointBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both btn_sign_clock
      // and tv_dis_reward were absent, only btn_sign_clock would appear in the error.
      id = R.id.btn_sign_clock;
      TextView btnSignClock = ViewBindings.findChildViewById(rootView, id);
      if (btnSignClock == null) {
        break missingId;
      }

      id = R.id.gl_content_btn;
      GridLayout glContentBtn = ViewBindings.findChildViewById(rootView, id);
      if (glContentBtn == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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

      id = R.id.ll_point_detail;
      LinearLayout llPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPointDetail == null) {
        break missingId;
      }

      id = R.id.rb_dis_point_level;
      RatingBar rbDisPointLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbDisPointLevel == null) {
        break missingId;
      }

      id = R.id.sl_dis_to_use_car;
      ShadowLayout slDisToUseCar = ViewBindings.findChildViewById(rootView, id);
      if (slDisToUseCar == null) {
        break missingId;
      }

      id = R.id.tv_dis_reward;
      TextView tvDisReward = ViewBindings.findChildViewById(rootView, id);
      if (tvDisReward == null) {
        break missingId;
      }

      id = R.id.tv_dis_tour_point_address;
      TextView tvDisTourPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTourPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_dis_tour_point_detail;
      TextView tvDisTourPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTourPointDetail == null) {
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

      id = R.id.user_bg_3;
      LinearLayout userBg3 = ViewBindings.findChildViewById(rootView, id);
      if (userBg3 == null) {
        break missingId;
      }

      id = R.id.v_v_line2;
      View vVLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vVLine2 == null) {
        break missingId;
      }

      // The cast runs only after all children are found. A root of any other type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentTourPointBinding((RelativeLayout) rootView, btnSignClock, glContentBtn,
          line1, llDisReward, llNavPoint, llNearPoint, llPointDetail, rbDisPointLevel,
          slDisToUseCar, tvDisReward, tvDisTourPointAddress, tvDisTourPointDetail, tvDisTourPointName,
          tvDisTourPointOpenTime, userBg3, vVLine2);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an unchecked exception instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
