/*
 * Binds the views of layout fragment_preview_point, whether inflated by inflate or handed to bind,
 * into fourteen typed final fields on a RelativeLayout root. bind checks each required id in a
 * fixed order and throws with the name of the first absent one; otherwise it passes the views to
 * the private constructor in parameter order. The binding holds only these references, and getRoot
 * returns the root.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.x.R;

public final class FragmentPreviewPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clMNav;

  @NonNull
  public final RoundAngleImageView ivDisPointImg;

  @NonNull
  public final ImageView ivTipsPointNav;

  @NonNull
  public final ImageView ivTopHandler;

  /**
   * Typed TextView although it shares the iv prefix with the ImageView fields above; the lookup of
   * iv_top_tips must keep this same type, or it throws a ClassCastException.
   */
  @NonNull
  public final TextView ivTopTips;

  @NonNull
  public final RelativeLayout rlPointInfo;

  /**
   * Held as a plain View, so whatever widget the layout uses for rl_top_handler binds without a
   * cast error.
   */
  @NonNull
  public final View rlTopHandler;

  @NonNull
  public final TextView tvDisPointAddress;

  @NonNull
  public final TextView tvDisPointName;

  @NonNull
  public final TextView tvTipsPointImg;

  @NonNull
  public final TextView tvTipsPointNavDistance;

  @NonNull
  public final RelativeLayout vBottomTitleBg;

  /**
   * A ViewFlipper shows one child at a time, and nothing in this class changes which child that
   * is.
   */
  @NonNull
  public final ViewFlipper vsCarList;

  /**
   * A plain androidx RecyclerView, unlike the XRecyclerView in the search binding; callers must
   * set an adapter and a layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView xrvDisCars;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null view before calling it.
   */
  private FragmentPreviewPointBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clMNav, @NonNull RoundAngleImageView ivDisPointImg,
      @NonNull ImageView ivTipsPointNav, @NonNull ImageView ivTopHandler,
      @NonNull TextView ivTopTips, @NonNull RelativeLayout rlPointInfo,
      @NonNull View rlTopHandler, @NonNull TextView tvDisPointAddress,
      @NonNull TextView tvDisPointName, @NonNull TextView tvTipsPointImg,
      @NonNull TextView tvTipsPointNavDistance, @NonNull RelativeLayout vBottomTitleBg,
      @NonNull ViewFlipper vsCarList, @NonNull RecyclerView xrvDisCars) {
    this.rootView = rootView;
    this.clMNav = clMNav;
    this.ivDisPointImg = ivDisPointImg;
    this.ivTipsPointNav = ivTipsPointNav;
    this.ivTopHandler = ivTopHandler;
    this.ivTopTips = ivTopTips;
    this.rlPointInfo = rlPointInfo;
    this.rlTopHandler = rlTopHandler;
    this.tvDisPointAddress = tvDisPointAddress;
    this.tvDisPointName = tvDisPointName;
    this.tvTipsPointImg = tvTipsPointImg;
    this.tvTipsPointNavDistance = tvTipsPointNavDistance;
    this.vBottomTitleBg = vBottomTitleBg;
    this.vsCarList = vsCarList;
    this.xrvDisCars = xrvDisCars;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent only supplies layout params, then adds the root when
   * attachToParent is true; parent must then be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentPreviewPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewPointBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each break leaves id set to the lookup that failed; a completed pass returns from inside the
    // block and never reaches the message code below.
    missingId: {
      id = R.id.cl_m_nav;
      RelativeLayout clMNav = ViewBindings.findChildViewById(rootView, id);
      if (clMNav == null) {
        break missingId;
      }

      id = R.id.iv_dis_point_img;
      RoundAngleImageView ivDisPointImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDisPointImg == null) {
        break missingId;
      }

      id = R.id.iv_tips_point_nav;
      ImageView ivTipsPointNav = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsPointNav == null) {
        break missingId;
      }

      id = R.id.iv_top_handler;
      ImageView ivTopHandler = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHandler == null) {
        break missingId;
      }

      id = R.id.iv_top_tips;
      TextView ivTopTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTips == null) {
        break missingId;
      }

      id = R.id.rl_point_info;
      RelativeLayout rlPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPointInfo == null) {
        break missingId;
      }

      id = R.id.rl_top_handler;
      View rlTopHandler = ViewBindings.findChildViewById(rootView, id);
      if (rlTopHandler == null) {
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

      id = R.id.tv_tips_point_img;
      TextView tvTipsPointImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPointImg == null) {
        break missingId;
      }

      id = R.id.tv_tips_point_nav_distance;
      TextView tvTipsPointNavDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPointNavDistance == null) {
        break missingId;
      }

      id = R.id.v_bottom_title_bg;
      RelativeLayout vBottomTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomTitleBg == null) {
        break missingId;
      }

      id = R.id.vs_car_list;
      ViewFlipper vsCarList = ViewBindings.findChildViewById(rootView, id);
      if (vsCarList == null) {
        break missingId;
      }

      id = R.id.xrv_dis_cars;
      RecyclerView xrvDisCars = ViewBindings.findChildViewById(rootView, id);
      if (xrvDisCars == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matters because several
      // neighbours share a type, such as the four TextViews, and a swap would still compile.
      return new FragmentPreviewPointBinding((RelativeLayout) rootView, clMNav, ivDisPointImg,
          ivTipsPointNav, ivTopHandler, ivTopTips, rlPointInfo, rlTopHandler, tvDisPointAddress,
          tvDisPointName, tvTipsPointImg, tvTipsPointNavDistance, vBottomTitleBg, vsCarList,
          xrvDisCars);
    }
    // The resource name of the failed id goes into the message, so a missing vs_car_list shows up
    // by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
