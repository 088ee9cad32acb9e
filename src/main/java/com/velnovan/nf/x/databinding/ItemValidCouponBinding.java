/*
 * Declares the abstract binding for one coupon row: it holds a final reference to each view of the
 * row and a bindable R_Coupon. A subclass passes in the views it has already found, and this
 * constructor hands the binding component, root view and observed-field count to ViewDataBinding
 * before storing each view. Every view field is final and @NonNull and is set once here, so
 * callers can read them directly without null checks. The views are filled from mCoupon elsewhere,
 * not in this class.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.http.response.bean.R_Coupon;

/**
 * Data-binding base for one coupon row; the Impl renders mCoupon into it.
 */
public abstract class ItemValidCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentDescribe;

  @NonNull
  public final ConstraintLayout clContentMoney;

  /**
   * ivItemBg is typed as a ShadowLayout, not an ImageView, so casting it to an image view would
   * fail.
   */
  @NonNull
  public final ShadowLayout ivItemBg;

  @NonNull
  public final ImageView ivDateOut;

  @NonNull
  public final TextView tvDisCouponCity;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCityTip;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvValueUnit;

  @NonNull
  public final TextView tvTipsDate;

  @NonNull
  public final TextView tvVipTag;

  @NonNull
  public final TextView tvTipsExpiryDate;

  @NonNull
  public final RelativeLayout rlItemBg;

  @Bindable
  protected R_Coupon mCoupon;

  /**
   * Parameters are matched by position, so a subclass must pass the views in exactly this order or
   * fields get swapped silently when two neighbours share a type (for example the many TextViews).
   */
  protected ItemValidCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContentDescribe, ConstraintLayout clContentMoney, ShadowLayout ivItemBg,
      ImageView ivDateOut, TextView tvDisCouponCity, TextView tvCityName, TextView tvCityTip,
      TextView tvCouponName, TextView tvCouponValue, TextView tvDescribe, TextView tvEndDate,
      TextView tvStartDate, TextView tvValueUnit, TextView tvTipsDate, TextView tvVipTag,
      TextView tvTipsExpiryDate, RelativeLayout rlItemBg) {
    // The super call has to come first; ViewDataBinding keeps the root view and sizes its tracking
    // for _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentDescribe = clContentDescribe;
    this.clContentMoney = clContentMoney;
    this.ivItemBg = ivItemBg;
    this.ivDateOut = ivDateOut;
    this.tvDisCouponCity = tvDisCouponCity;
    this.tvCityName = tvCityName;
    this.tvCityTip = tvCityTip;
    this.tvCouponName = tvCouponName;
    this.tvCouponValue = tvCouponValue;
    this.tvDescribe = tvDescribe;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvValueUnit = tvValueUnit;
    this.tvTipsDate = tvTipsDate;
    this.tvVipTag = tvVipTag;
    this.tvTipsExpiryDate = tvTipsExpiryDate;
    this.rlItemBg = rlItemBg;
  }
}
