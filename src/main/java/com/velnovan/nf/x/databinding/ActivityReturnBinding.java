/*
 * Gives typed, non-null references to the views of the activity_return layout, so screen code can
 * reach them without doing its own lookups. Either inflate overload creates the layout from
 * R.layout.activity_return and passes the root to bind. bind looks up each required child by id in
 * a fixed order, then fills the private constructor in one call. If any lookup returns null, bind
 * stops at that view and throws a NullPointerException naming its resource, so a binding object
 * exists only with every field set. getRoot returns the root for the caller to display or attach.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Binding for the activity_return layout.
 */
public final class ActivityReturnBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever view it is given to ConstraintLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.btn_return_car. The lookup's generic result is assigned to YellowBtn, so the
   * view under that id must be a YellowBtn or a subclass, or bind fails with ClassCastException
   * instead of a null.
   */
  @NonNull
  public final YellowBtn btnReturnCar;

  /**
   * The three CheckBox fields come from cb_tips_get_charger_coupon, cb_tips_park_seat and
   * cb_tips_return_car_photo. Their checked state lives in the views, not in this binding.
   */
  @NonNull
  public final CheckBox cbTipsGetChargerCoupon;

  @NonNull
  public final CheckBox cbTipsParkSeat;

  @NonNull
  public final CheckBox cbTipsReturnCarPhoto;

  /**
   * Bound from R.id.cl_m_chose_return_point, whose id name differs from the field name. When
   * changing the layout, search for that id, not for the field name.
   */
  @NonNull
  public final ConstraintLayout clChoseReturnPoint;

  /**
   * The four arrow fields map to iv_next_arrow and iv_next_arrow_1 through iv_next_arrow_3. The
   * layout must contain all four, or bind throws.
   */
  @NonNull
  public final ImageView ivNextArrow;

  @NonNull
  public final ImageView ivNextArrow1;

  @NonNull
  public final ImageView ivNextArrow2;

  @NonNull
  public final ImageView ivNextArrow3;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTipsNeedImg;

  /**
   * A Space, which takes room but draws nothing. It is still a required lookup, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Space sCenter;

  /**
   * Bound from the camelCase ids shadowLayout1 and shadowLayout3, unlike the snake_case ids used
   * for the other views.
   */
  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final ShadowLayout shadowLayout3;

  /**
   * TextView fields accept any TextView subclass under their ids, because the assignment only
   * checks against TextView.
   */
  @NonNull
  public final TextView tvDisBleResult;

  @NonNull
  public final TextView tvDisChargeCouponMoney;

  @NonNull
  public final TextView tvDisChosePointName;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTipsChargeGetCoupon;

  @NonNull
  public final TextView tvTipsChargeGetCoupon2;

  @NonNull
  public final TextView tvTipsChargeGetCoupon3;

  @NonNull
  public final TextView tvTipsChosePoint;

  @NonNull
  public final TextView tvTipsChosePointName;

  @NonNull
  public final TextView tvTipsParkSeat;

  @NonNull
  public final TextView tvTipsReturnPhoto;

  @NonNull
  public final TextView tvTipsToUploadCarPhoto;

  /**
   * Typed as plain View, so any view class under v_head_bg, v_head_shadow, v_line1 and v_line2
   * satisfies the lookup.
   */
  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Despite the v prefix, these three fields are ConstraintLayouts, so the views under
   * v_to_charge, v_to_upload_car_photo and v_to_upload_park_seat must be ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout vToCharge;

  @NonNull
  public final ConstraintLayout vToUploadCarPhoto;

  @NonNull
  public final ConstraintLayout vToUploadParkSeat;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor just stores the references.
   */
  private ActivityReturnBinding(@NonNull ConstraintLayout rootView, @NonNull YellowBtn btnReturnCar,
      @NonNull CheckBox cbTipsGetChargerCoupon, @NonNull CheckBox cbTipsParkSeat,
      @NonNull CheckBox cbTipsReturnCarPhoto, @NonNull ConstraintLayout clChoseReturnPoint,
      @NonNull ImageView ivNextArrow, @NonNull ImageView ivNextArrow1,
      @NonNull ImageView ivNextArrow2, @NonNull ImageView ivNextArrow3,
      @NonNull ImageView ivReturn, @NonNull ImageView ivTipsNeedImg, @NonNull Space sCenter,
      @NonNull ShadowLayout shadowLayout1, @NonNull ShadowLayout shadowLayout3,
      @NonNull TextView tvDisBleResult, @NonNull TextView tvDisChargeCouponMoney,
      @NonNull TextView tvDisChosePointName, @NonNull TextView tvDisTitle,
      @NonNull TextView tvTipsChargeGetCoupon, @NonNull TextView tvTipsChargeGetCoupon2,
      @NonNull TextView tvTipsChargeGetCoupon3, @NonNull TextView tvTipsChosePoint,
      @NonNull TextView tvTipsChosePointName, @NonNull TextView tvTipsParkSeat,
      @NonNull TextView tvTipsReturnPhoto, @NonNull TextView tvTipsToUploadCarPhoto,
      @NonNull View vHeadBg, @NonNull View vHeadShadow, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull ConstraintLayout vToCharge, @NonNull ConstraintLayout vToUploadCarPhoto,
      @NonNull ConstraintLayout vToUploadParkSeat) {
    this.rootView = rootView;
    this.btnReturnCar = btnReturnCar;
    this.cbTipsGetChargerCoupon = cbTipsGetChargerCoupon;
    this.cbTipsParkSeat = cbTipsParkSeat;
    this.cbTipsReturnCarPhoto = cbTipsReturnCarPhoto;
    this.clChoseReturnPoint = clChoseReturnPoint;
    this.ivNextArrow = ivNextArrow;
    this.ivNextArrow1 = ivNextArrow1;
    this.ivNextArrow2 = ivNextArrow2;
    this.ivNextArrow3 = ivNextArrow3;
    this.ivReturn = ivReturn;
    this.ivTipsNeedImg = ivTipsNeedImg;
    this.sCenter = sCenter;
    this.shadowLayout1 = shadowLayout1;
    this.shadowLayout3 = shadowLayout3;
    this.tvDisBleResult = tvDisBleResult;
    this.tvDisChargeCouponMoney = tvDisChargeCouponMoney;
    this.tvDisChosePointName = tvDisChosePointName;
    this.tvDisTitle = tvDisTitle;
    this.tvTipsChargeGetCoupon = tvTipsChargeGetCoupon;
    this.tvTipsChargeGetCoupon2 = tvTipsChargeGetCoupon2;
    this.tvTipsChargeGetCoupon3 = tvTipsChargeGetCoupon3;
    this.tvTipsChosePoint = tvTipsChosePoint;
    this.tvTipsChosePointName = tvTipsChosePointName;
    this.tvTipsParkSeat = tvTipsParkSeat;
    this.tvTipsReturnPhoto = tvTipsReturnPhoto;
    this.tvTipsToUploadCarPhoto = tvTipsToUploadCarPhoto;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vToCharge = vToCharge;
    this.vToUploadCarPhoto = vToUploadCarPhoto;
    this.vToUploadParkSeat = vToUploadParkSeat;
  }

  /**
   * Returns the same ConstraintLayout on each call: the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root's layout_ attributes therefore get no
   * LayoutParams from a parent, and the caller must add the root itself.
   */
  @NonNull
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // parent while putting off the attach. The attach is done separately below, so bind receives
    // the same root either way.
    View root = inflater.inflate(R.layout.activity_return, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs, so a later bind failure leaves
      // the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_return inflation, or a view with the same ids. It is
   * cast to ConstraintLayout only after every child has been found.
   */
  @NonNull
  public static ActivityReturnBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, so after a break it names the view that was missing.
    int id;
    // The labelled block lets each failed lookup jump past the return to the single error path
    // below, instead of repeating the throw for each view.
    missingId: {
      id = R.id.btn_return_car;
      // findChildViewById returns null when no view beneath rootView has this id, which triggers
      // the break.
      YellowBtn btnReturnCar = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnCar == null) {
        break missingId;
      }

      id = R.id.cb_tips_get_charger_coupon;
      CheckBox cbTipsGetChargerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cbTipsGetChargerCoupon == null) {
        break missingId;
      }

      id = R.id.cb_tips_park_seat;
      CheckBox cbTipsParkSeat = ViewBindings.findChildViewById(rootView, id);
      if (cbTipsParkSeat == null) {
        break missingId;
      }

      id = R.id.cb_tips_return_car_photo;
      CheckBox cbTipsReturnCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cbTipsReturnCarPhoto == null) {
        break missingId;
      }

      id = R.id.cl_m_chose_return_point;
      ConstraintLayout clChoseReturnPoint = ViewBindings.findChildViewById(rootView, id);
      if (clChoseReturnPoint == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow;
      ImageView ivNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_1;
      ImageView ivNextArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_2;
      ImageView ivNextArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_3;
      ImageView ivNextArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_tips_need_img;
      ImageView ivTipsNeedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsNeedImg == null) {
        break missingId;
      }

      id = R.id.s_center;
      Space sCenter = ViewBindings.findChildViewById(rootView, id);
      if (sCenter == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.shadowLayout3;
      ShadowLayout shadowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_dis_ble_result;
      TextView tvDisBleResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDisBleResult == null) {
        break missingId;
      }

      id = R.id.tv_dis_charge_coupon_money;
      TextView tvDisChargeCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDisChargeCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_chose_point_name;
      TextView tvDisChosePointName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisChosePointName == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge_get_coupon;
      TextView tvTipsChargeGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsChargeGetCoupon == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge_get_coupon_2;
      TextView tvTipsChargeGetCoupon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsChargeGetCoupon2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge_get_coupon_3;
      TextView tvTipsChargeGetCoupon3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsChargeGetCoupon3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_chose_point;
      TextView tvTipsChosePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsChosePoint == null) {
        break missingId;
      }

      id = R.id.tv_tips_chose_point_name;
      TextView tvTipsChosePointName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsChosePointName == null) {
        break missingId;
      }

      id = R.id.tv_tips_park_seat;
      TextView tvTipsParkSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsParkSeat == null) {
        break missingId;
      }

      id = R.id.tv_tips_return_photo;
      TextView tvTipsReturnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReturnPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_to_upload_car_photo;
      TextView tvTipsToUploadCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsToUploadCarPhoto == null) {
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

      id = R.id.v_to_charge;
      ConstraintLayout vToCharge = ViewBindings.findChildViewById(rootView, id);
      if (vToCharge == null) {
        break missingId;
      }

      id = R.id.v_to_upload_car_photo;
      ConstraintLayout vToUploadCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vToUploadCarPhoto == null) {
        break missingId;
      }

      id = R.id.v_to_upload_park_seat;
      ConstraintLayout vToUploadParkSeat = ViewBindings.findChildViewById(rootView, id);
      if (vToUploadParkSeat == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast here is the first point at
      // which the root's own type is checked.
      return new ActivityReturnBinding((ConstraintLayout) rootView, btnReturnCar,
          cbTipsGetChargerCoupon, cbTipsParkSeat, cbTipsReturnCarPhoto, clChoseReturnPoint,
          ivNextArrow, ivNextArrow1, ivNextArrow2, ivNextArrow3, ivReturn, ivTipsNeedImg, sCenter,
          shadowLayout1, shadowLayout3, tvDisBleResult, tvDisChargeCouponMoney, tvDisChosePointName,
          tvDisTitle, tvTipsChargeGetCoupon, tvTipsChargeGetCoupon2, tvTipsChargeGetCoupon3,
          tvTipsChosePoint, tvTipsChosePointName, tvTipsParkSeat, tvTipsReturnPhoto,
          tvTipsToUploadCarPhoto, vHeadBg, vHeadShadow, vLine1, vLine2, vToCharge,
          vToUploadCarPhoto, vToUploadParkSeat);
    }
    // Gives the full resource name, e.g. "com.velnovan.nf.x:id/btn_return_car", so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because later ids are never looked up. For example,
    // if both btn_return_car and v_line2 are missing, the message names only btn_return_car.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
