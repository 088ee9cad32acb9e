/*
 * Holds typed references to the views of the fragment_main layout and inflates that layout through
 * the data binding library. Callers use one of the static inflate methods, which return the
 * binding built for that layout, and then reach views through the public final fields instead of
 * looking them up by id. The abstract constructor receives every view already resolved;
 * FragmentMainBindingImpl supplies them from its bindings array. The two ViewStubProxy fields wrap
 * stubs whose contents may not exist yet.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.ColorSpecView;
import com.velnovan.nf.x.ui.view.view.ElectricView;
import com.velnovan.nf.x.ui.view.view.MainTopTips;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnJobDetail;

  @NonNull
  public final YellowBtn btnQuickFindCar;

  @NonNull
  public final CoordinatorLayout clFBottomSheet;

  @NonNull
  public final RelativeLayout clMNav;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout fBottomFragmentContainer;

  @NonNull
  public final ImageView ivArrowR;

  @NonNull
  public final ImageView ivCallLocation;

  @NonNull
  public final ImageView ivCallService;

  @NonNull
  public final RoundAngleImageView ivDisPointImg;

  @NonNull
  public final ImageView ivHomeBtn;

  @NonNull
  public final ColorSpecView ivJobIcon;

  @NonNull
  public final ImageView ivRefreshPoints;

  @NonNull
  public final ImageView ivStoreBtn;

  @NonNull
  public final ImageView ivTipsPointNav;

  @NonNull
  public final View lineC1;

  @NonNull
  public final LinearLayout llUseTime;

  @NonNull
  public final MainTopTips mainTopTips;

  @NonNull
  public final ElectricView pbDisCarElectricityLevel;

  @NonNull
  public final CheckBox rbOrgPoints;

  @NonNull
  public final RoundAngleImageView rivTipsCouponAd;

  @NonNull
  public final RelativeLayout rlPointInfo;

  @NonNull
  public final ShadowLayout slDisUseCarView;

  @NonNull
  public final ShadowLayout slHeadPointInfo;

  @NonNull
  public final TextView tvDisCarEndurance;

  @NonNull
  public final TextView tvDisCarLpn;

  @NonNull
  public final TextView tvDisCarModelName;

  @NonNull
  public final TextView tvDisCarUseTime;

  @NonNull
  public final TextView tvDisPointAddress;

  @NonNull
  public final TextView tvDisPointName;

  @NonNull
  public final TextView tvDisTag;

  @NonNull
  public final TextView tvTipsPointImg;

  @NonNull
  public final TextView tvTipsPointNavDistance;

  @NonNull
  public final ConstraintLayout userBg2;

  @NonNull
  public final RelativeLayout vBottomTitleBg;

  /**
   * Wraps a ViewStub rather than a finished view: until the stub is inflated, its getBinding()
   * returns null and no inner views exist, so callers must check before reaching into it.
   */
  @NonNull
  public final ViewStubProxy vsMapCompatible;

  /**
   * Follows the same lazy rule as vsMapCompatible but is a separate stub, tracked and inflated on
   * its own.
   */
  @NonNull
  public final ViewStubProxy vsMapDefault;

  /**
   * Parameters arrive in a fixed order that FragmentMainBindingImpl must match when it casts
   * entries of its bindings array. Many share a type (nine TextViews, seven ImageViews), so
   * swapping two would still compile but point a field at the wrong view. _localFieldCount is how
   * many observable fields the base class tracks; the subclass passes 0.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnJobDetail, YellowBtn btnQuickFindCar,
      CoordinatorLayout clFBottomSheet, RelativeLayout clMNav, ConstraintLayout clRoot,
      FrameLayout fBottomFragmentContainer, ImageView ivArrowR,
      ImageView ivCallLocation, ImageView ivCallService, RoundAngleImageView ivDisPointImg,
      ImageView ivHomeBtn, ColorSpecView ivJobIcon, ImageView ivRefreshPoints,
      ImageView ivStoreBtn, ImageView ivTipsPointNav, View lineC1,
      LinearLayout llUseTime, MainTopTips mainTopTips, ElectricView pbDisCarElectricityLevel,
      CheckBox rbOrgPoints, RoundAngleImageView rivTipsCouponAd, RelativeLayout rlPointInfo,
      ShadowLayout slDisUseCarView, ShadowLayout slHeadPointInfo, TextView tvDisCarEndurance,
      TextView tvDisCarLpn, TextView tvDisCarModelName, TextView tvDisCarUseTime,
      TextView tvDisPointAddress, TextView tvDisPointName, TextView tvDisTag,
      TextView tvTipsPointImg, TextView tvTipsPointNavDistance, ConstraintLayout userBg2,
      RelativeLayout vBottomTitleBg, ViewStubProxy vsMapCompatible, ViewStubProxy vsMapDefault) {
    // Must come before the field assignments, as Java requires; the base class keeps the
    // component, root and field count it needs for later rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each is set once here and a binding never points at a different
    // view afterwards.
    this.btnJobDetail = btnJobDetail;
    this.btnQuickFindCar = btnQuickFindCar;
    this.clFBottomSheet = clFBottomSheet;
    this.clMNav = clMNav;
    this.clRoot = clRoot;
    this.fBottomFragmentContainer = fBottomFragmentContainer;
    this.ivArrowR = ivArrowR;
    this.ivCallLocation = ivCallLocation;
    this.ivCallService = ivCallService;
    this.ivDisPointImg = ivDisPointImg;
    this.ivHomeBtn = ivHomeBtn;
    this.ivJobIcon = ivJobIcon;
    this.ivRefreshPoints = ivRefreshPoints;
    this.ivStoreBtn = ivStoreBtn;
    this.ivTipsPointNav = ivTipsPointNav;
    this.lineC1 = lineC1;
    this.llUseTime = llUseTime;
    this.mainTopTips = mainTopTips;
    this.pbDisCarElectricityLevel = pbDisCarElectricityLevel;
    this.rbOrgPoints = rbOrgPoints;
    this.rivTipsCouponAd = rivTipsCouponAd;
    this.rlPointInfo = rlPointInfo;
    this.slDisUseCarView = slDisUseCarView;
    this.slHeadPointInfo = slHeadPointInfo;
    this.tvDisCarEndurance = tvDisCarEndurance;
    this.tvDisCarLpn = tvDisCarLpn;
    this.tvDisCarModelName = tvDisCarModelName;
    this.tvDisCarUseTime = tvDisCarUseTime;
    this.tvDisPointAddress = tvDisPointAddress;
    this.tvDisPointName = tvDisPointName;
    this.tvDisTag = tvDisTag;
    this.tvTipsPointImg = tvTipsPointImg;
    this.tvTipsPointNavDistance = tvTipsPointNavDistance;
    this.userBg2 = userBg2;
    this.vBottomTitleBg = vBottomTitleBg;
    this.vsMapCompatible = vsMapCompatible;
    this.vsMapDefault = vsMapDefault;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on whatever default component DataBindingUtil currently holds and lets the
    // four-argument overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_main and creates the binding class registered for
    // it. The cast assumes that class is a FragmentMainBinding and fails with ClassCastException
    // otherwise. With attachToRoot true the new view is added to root, and a non-null root also
    // supplies layout parameters.
    return (FragmentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }
}
