/*
 * Abstract data-binding class for the order detail layout. It keeps final references to the
 * layout's views, to the nested title binding and to four ViewStubProxy wrappers, and a concrete
 * subclass fills them through the protected constructor. Both inflate methods go through
 * DataBindingUtil with activity_order_detail_n, so the object they return is that concrete
 * subclass.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

/**
 * Data-binding base for activity_order_detail_n: car, route, cost and payment views of one order.
 * The route and evaluation parts are view stubs inflated on demand.
 */
public abstract class ActivityOrderDetailNBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRArrow;

  @NonNull
  public final AppCompatImageView ivParkingFeeState;

  @NonNull
  public final LinearLayout payContainer;

  @NonNull
  public final View lineCarInfo;

  @NonNull
  public final ImageView ivCarModel;

  @NonNull
  public final ShadowLayout costContainer;

  @NonNull
  public final ShadowLayout parkingFeeContainer;

  @NonNull
  public final ScrollView contentContainer;

  /**
   * This field is the binding of the included title layout rather than a plain view, so the
   * title's own views are reached through this object.
   */
  @NonNull
  public final LayoutOrderDetailTitleBinding topTitle;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvDisFreeOrder;

  @NonNull
  public final TextView tvCarLpn;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvDisPayMoney;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvTipsMileage;

  @NonNull
  public final TextView tvTipsParkingFees;

  @NonNull
  public final TextView tvParkingFeeState;

  @NonNull
  public final TextView tvTipsTime;

  @NonNull
  public final TextView tvTipsToCostDetail;

  /**
   * A ViewStubProxy wraps a ViewStub, and its binding exists only after the stub has been
   * inflated. Check isInflated, or check getBinding for null, before touching views inside the
   * evaluation, end, cancel or using parts.
   */
  @NonNull
  public final ViewStubProxy vsEvaluate;

  @NonNull
  public final ViewStubProxy vsEnd;

  @NonNull
  public final ViewStubProxy vsCancel;

  @NonNull
  public final ViewStubProxy vsUsing;

  /**
   * The component, root and _localFieldCount go straight to the ViewDataBinding constructor. The
   * view arguments are stored in declaration order, so each position must match the field of the
   * same name.
   */
  protected ActivityOrderDetailNBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRArrow, AppCompatImageView ivParkingFeeState, LinearLayout payContainer,
      View lineCarInfo, ImageView ivCarModel, ShadowLayout costContainer,
      ShadowLayout parkingFeeContainer, ScrollView contentContainer,
      LayoutOrderDetailTitleBinding topTitle, TextView tvTotalMileage, TextView tvTotalTime,
      TextView tvDisFreeOrder, TextView tvCarLpn, TextView tvOrderState, TextView tvDisPayMoney,
      TextView tvCost, TextView tvTipsMileage, TextView tvTipsParkingFees,
      TextView tvParkingFeeState, TextView tvTipsTime, TextView tvTipsToCostDetail,
      ViewStubProxy vsEvaluate, ViewStubProxy vsEnd, ViewStubProxy vsCancel,
      ViewStubProxy vsUsing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRArrow = ivRArrow;
    this.ivParkingFeeState = ivParkingFeeState;
    this.payContainer = payContainer;
    this.lineCarInfo = lineCarInfo;
    this.ivCarModel = ivCarModel;
    this.costContainer = costContainer;
    this.parkingFeeContainer = parkingFeeContainer;
    this.contentContainer = contentContainer;
    this.topTitle = topTitle;
    this.tvTotalMileage = tvTotalMileage;
    this.tvTotalTime = tvTotalTime;
    this.tvDisFreeOrder = tvDisFreeOrder;
    this.tvCarLpn = tvCarLpn;
    this.tvOrderState = tvOrderState;
    this.tvDisPayMoney = tvDisPayMoney;
    this.tvCost = tvCost;
    this.tvTipsMileage = tvTipsMileage;
    this.tvTipsParkingFees = tvTipsParkingFees;
    this.tvParkingFeeState = tvParkingFeeState;
    this.tvTipsTime = tvTipsTime;
    this.tvTipsToCostDetail = tvTipsToCostDetail;
    this.vsEvaluate = vsEvaluate;
    this.vsEnd = vsEnd;
    this.vsCancel = vsCancel;
    this.vsUsing = vsUsing;
  }

  @NonNull
  public static ActivityOrderDetailNBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere; use the three-argument form when the parent's params matter.
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_detail_n, null, false);
  }

  @NonNull
  public static ActivityOrderDetailNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root during inflation.
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_detail_n, root, attachToRoot);
  }
}
