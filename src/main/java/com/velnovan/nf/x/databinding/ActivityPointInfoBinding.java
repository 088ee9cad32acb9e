/*
 * Binds the twenty-two id-bearing views of the activity_point_info layout, including a MapView and
 * several text and icon views, to final fields under a ConstraintLayout root. Both inflate
 * overloads inflate the layout and pass the result to bind, and bind also accepts a tree that is
 * already inflated. bind runs its lookups in a fixed order. It builds the binding only when every
 * view is present. Otherwise it throws an exception that names the first absent id.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class ActivityPointInfoBinding implements ViewBinding {
  /**
   * This field is private and is read only through getRoot. getRoot narrows the ViewBinding return
   * type to ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout clMNav;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTipsChargeNum;

  @NonNull
  public final ImageView ivTipsOpenTime;

  @NonNull
  public final ImageView ivTipsPointNav;

  /**
   * The binding only keeps the reference to this map view. Any lifecycle calls the map needs have
   * to be made by whoever owns this binding.
   */
  @NonNull
  public final MapView mvMap;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView tvDisChargeNum;

  @NonNull
  public final TextView tvDisOpenTime;

  @NonNull
  public final TextView tvDisPointAddress;

  @NonNull
  public final TextView tvDisPointName;

  @NonNull
  public final TextView tvDisPointTips;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTipsChargeNum;

  @NonNull
  public final TextView tvTipsMapFence;

  @NonNull
  public final TextView tvTipsOpenTime;

  @NonNull
  public final TextView tvTipsPointNavDistance;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLineX;

  private ActivityPointInfoBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout clMNav,
      @NonNull ImageView ivReturn, @NonNull ImageView ivTipsChargeNum,
      @NonNull ImageView ivTipsOpenTime, @NonNull ImageView ivTipsPointNav, @NonNull MapView mvMap,
      @NonNull ShadowLayout shadowLayout1, @NonNull TextView tvDisChargeNum,
      @NonNull TextView tvDisOpenTime, @NonNull TextView tvDisPointAddress,
      @NonNull TextView tvDisPointName, @NonNull TextView tvDisPointTips,
      @NonNull TextView tvDisTitle, @NonNull TextView tvTipsChargeNum,
      @NonNull TextView tvTipsMapFence, @NonNull TextView tvTipsOpenTime,
      @NonNull TextView tvTipsPointNavDistance, @NonNull View vHeadBg,
      @NonNull View vHeadShadow, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLineX) {
    this.root = root;
    this.clMNav = clMNav;
    this.ivReturn = ivReturn;
    this.ivTipsChargeNum = ivTipsChargeNum;
    this.ivTipsOpenTime = ivTipsOpenTime;
    this.ivTipsPointNav = ivTipsPointNav;
    this.mvMap = mvMap;
    this.shadowLayout1 = shadowLayout1;
    this.tvDisChargeNum = tvDisChargeNum;
    this.tvDisOpenTime = tvDisOpenTime;
    this.tvDisPointAddress = tvDisPointAddress;
    this.tvDisPointName = tvDisPointName;
    this.tvDisPointTips = tvDisPointTips;
    this.tvDisTitle = tvDisTitle;
    this.tvTipsChargeNum = tvTipsChargeNum;
    this.tvTipsMapFence = tvTipsMapFence;
    this.tvTipsOpenTime = tvTipsOpenTime;
    this.tvTipsPointNavDistance = tvTipsPointNavDistance;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLineX = vLineX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so the layout root's own layout parameters are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation never attaches the view itself. The parent,
    // when given, only shapes layout parameters. Attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_point_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out of this labeled block. That skips the constructor
    // call and lands on the throw after the block.
    missingId: {
      // Lookups run in constructor-argument order. If both cl_m_nav and v_line2 are absent, only
      // cl_m_nav is reported, because the first break ends the search.
      id = R.id.cl_m_nav;
      RelativeLayout clMNav = ViewBindings.findChildViewById(rootView, id);
      if (clMNav == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_tips_charge_num;
      ImageView ivTipsChargeNum = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsChargeNum == null) {
        break missingId;
      }

      id = R.id.iv_tips_open_time;
      ImageView ivTipsOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsOpenTime == null) {
        break missingId;
      }

      id = R.id.iv_tips_point_nav;
      ImageView ivTipsPointNav = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsPointNav == null) {
        break missingId;
      }

      // The MapView type is enforced only by the cast implied in this assignment. A view with this
      // id but of another class throws ClassCastException instead of the missing-view error.
      id = R.id.mv_map;
      MapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_charge_num;
      TextView tvDisChargeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDisChargeNum == null) {
        break missingId;
      }

      id = R.id.tv_dis_open_time;
      TextView tvDisOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_address;
      TextView tvDisPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_name;
      TextView tvDisPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointName == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_tips;
      TextView tvDisPointTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointTips == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge_num;
      TextView tvTipsChargeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsChargeNum == null) {
        break missingId;
      }

      id = R.id.tv_tips_map_fence;
      TextView tvTipsMapFence = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMapFence == null) {
        break missingId;
      }

      id = R.id.tv_tips_open_time;
      TextView tvTipsOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_tips_point_nav_distance;
      TextView tvTipsPointNavDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPointNavDistance == null) {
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

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // This is the twenty-second and last lookup. Getting past it means every field argument
      // below is non-null.
      id = R.id.v_line_x;
      View vLineX = ViewBindings.findChildViewById(rootView, id);
      if (vLineX == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityPointInfoBinding((ConstraintLayout) rootView, clMNav, ivReturn,
          ivTipsChargeNum, ivTipsOpenTime, ivTipsPointNav, mvMap, shadowLayout1, tvDisChargeNum,
          tvDisOpenTime, tvDisPointAddress, tvDisPointName, tvDisPointTips, tvDisTitle,
          tvTipsChargeNum, tvTipsMapFence, tvTipsOpenTime, tvTipsPointNavDistance, vHeadBg,
          vHeadShadow, vLine1, vLine2, vLineX);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // tv_tips_map_fence gives "Missing required view with ID: " followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
