/*
 * Binds the activity_car_img layout. bind looks up twenty-two required views and one included
 * header one at a time, and passes them to a private constructor that stores each in a final
 * field. inflate creates the tree and calls bind, and getRoot returns the ConstraintLayout root.
 * By name, most views fall into three parallel sets with the suffixes 1, 2 and Seat1, each set
 * having an ImageView, a tips RelativeLayout, a background ImageView and a ZLoadingView. Besides
 * these sets there are a YellowBtn, two ShadowLayouts and several TextViews. The first missing
 * view stops bind with a NullPointerException naming its id.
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

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zyao89.view.zloading.ZLoadingView;

public final class ActivityCarImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn uploadPhotosBtn;

  /**
   * photo1, photo2 and photoSeat1 share their suffixes with the tips layouts, bg images and
   * loading views below. The pairing is by name only, since bind looks up each view on its own.
   */
  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photoSeat1;

  /**
   * A nested binding, not a view. Its type is DefaultHeadLayout2XBinding, unlike the
   * DefaultHeadLayout3Binding header in the cancel-order binding.
   */
  @NonNull
  public final DefaultHeadLayout2XBinding layoutHead;

  @NonNull
  public final RelativeLayout tipsPhoto1Layout;

  @NonNull
  public final RelativeLayout tipsPhoto2Layout;

  @NonNull
  public final RelativeLayout tipsPhotoSeat1Layout;

  /**
   * shadowLayout and shadowLayout1 come from the ids shadowLayout and shadowLayout_1. Both have
   * the same type, so mixing them up raises no error.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowLayout1;

  /**
   * Some field names drop the tv_ prefix of their id, as here from tv_dis_take_photo_num, while
   * others such as tvTipsTakePhoto keep it. The missing-view message shows the id, not the field
   * name.
   */
  @NonNull
  public final TextView disTakePhotoNum;

  @NonNull
  public final TextView disTakeSeatPhotoNum;

  @NonNull
  public final TextView tvTipsTakeCarPhoto;

  @NonNull
  public final TextView tvTipsTakeCarSeatPhoto;

  @NonNull
  public final TextView tvTipsTakePhoto;

  /**
   * Comes from tv_tips_take_photo_seat_1 and, by name, has no counterpart for slots 1 and 2.
   */
  @NonNull
  public final TextView tipsTakePhotoSeat1;

  @NonNull
  public final TextView tvTipsTakeSeatPhoto;

  @NonNull
  public final ImageView bgPhoto1;

  @NonNull
  public final ImageView bgPhoto2;

  @NonNull
  public final ImageView bgPhotoSeat1;

  /**
   * ZLoadingView is an external library class; bind only requires that a view of that class exists
   * under this id.
   */
  @NonNull
  public final ZLoadingView loadingPhoto1;

  @NonNull
  public final ZLoadingView loadingPhoto2;

  @NonNull
  public final ZLoadingView loadingPhotoSeat1;

  /**
   * Twenty-four parameters in field order. Swapping two of the same type, such as the ImageViews,
   * would still compile and silently bind the wrong views.
   */
  private ActivityCarImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn uploadPhotosBtn, @NonNull ImageView photo1, @NonNull ImageView photo2,
      @NonNull ImageView photoSeat1, @NonNull DefaultHeadLayout2XBinding layoutHead,
      @NonNull RelativeLayout tipsPhoto1Layout, @NonNull RelativeLayout tipsPhoto2Layout,
      @NonNull RelativeLayout tipsPhotoSeat1Layout, @NonNull ShadowLayout shadowLayout,
      @NonNull ShadowLayout shadowLayout1, @NonNull TextView disTakePhotoNum,
      @NonNull TextView disTakeSeatPhotoNum, @NonNull TextView tvTipsTakeCarPhoto,
      @NonNull TextView tvTipsTakeCarSeatPhoto, @NonNull TextView tvTipsTakePhoto,
      @NonNull TextView tipsTakePhotoSeat1, @NonNull TextView tvTipsTakeSeatPhoto,
      @NonNull ImageView bgPhoto1, @NonNull ImageView bgPhoto2, @NonNull ImageView bgPhotoSeat1,
      @NonNull ZLoadingView loadingPhoto1, @NonNull ZLoadingView loadingPhoto2,
      @NonNull ZLoadingView loadingPhotoSeat1) {
    this.rootView = rootView;
    this.uploadPhotosBtn = uploadPhotosBtn;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photoSeat1 = photoSeat1;
    this.layoutHead = layoutHead;
    this.tipsPhoto1Layout = tipsPhoto1Layout;
    this.tipsPhoto2Layout = tipsPhoto2Layout;
    this.tipsPhotoSeat1Layout = tipsPhotoSeat1Layout;
    this.shadowLayout = shadowLayout;
    this.shadowLayout1 = shadowLayout1;
    this.disTakePhotoNum = disTakePhotoNum;
    this.disTakeSeatPhotoNum = disTakeSeatPhotoNum;
    this.tvTipsTakeCarPhoto = tvTipsTakeCarPhoto;
    this.tvTipsTakeCarSeatPhoto = tvTipsTakeCarSeatPhoto;
    this.tvTipsTakePhoto = tvTipsTakePhoto;
    this.tipsTakePhotoSeat1 = tipsTakePhotoSeat1;
    this.tvTipsTakeSeatPhoto = tvTipsTakeSeatPhoto;
    this.bgPhoto1 = bgPhoto1;
    this.bgPhoto2 = bgPhoto2;
    this.bgPhotoSeat1 = bgPhotoSeat1;
    this.loadingPhoto1 = loadingPhoto1;
    this.loadingPhoto2 = loadingPhoto2;
    this.loadingPhotoSeat1 = loadingPhotoSeat1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers can use constraint-specific APIs without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityCarImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root that bind must receive; any
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_car_img, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarImgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // Checks follow the alphabetical order of the id names. Example: if iv_photo_2 and
      // zl_photo_1 are both absent, the message names iv_photo_2, because it is reached first.
      id = R.id.btn_upload_photos;
      YellowBtn uploadPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosBtn == null) {
        break missingId;
      }

      id = R.id.iv_photo_1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.iv_photo_seat_1;
      ImageView photoSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (photoSeat1 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Fetched as a plain View, because typing the included layout's root is left to the nested
      // binding.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Reached only once the header root is known to be non-null.
      DefaultHeadLayout2XBinding binding_layoutHead = DefaultHeadLayout2XBinding.bind(layoutHead);

      id = R.id.rl_tips_photo_1;
      RelativeLayout tipsPhoto1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tipsPhoto1Layout == null) {
        break missingId;
      }

      id = R.id.rl_tips_photo_2;
      RelativeLayout tipsPhoto2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tipsPhoto2Layout == null) {
        break missingId;
      }

      id = R.id.rl_tips_photo_seat_1;
      RelativeLayout tipsPhotoSeat1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tipsPhotoSeat1Layout == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // shadowLayout_1 is a different id from the shadowLayout checked just before it, though both
      // resolve to the same class.
      id = R.id.shadowLayout_1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_take_photo_num;
      TextView disTakePhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (disTakePhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_dis_take_seat_photo_num;
      TextView disTakeSeatPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (disTakeSeatPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_car_photo;
      TextView tvTipsTakeCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakeCarPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_car_seat_photo;
      TextView tvTipsTakeCarSeatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakeCarSeatPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_photo;
      TextView tvTipsTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_photo_seat_1;
      TextView tipsTakePhotoSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTakePhotoSeat1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_seat_photo;
      TextView tvTipsTakeSeatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakeSeatPhoto == null) {
        break missingId;
      }

      id = R.id.v_bg_photo_1;
      ImageView bgPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (bgPhoto1 == null) {
        break missingId;
      }

      id = R.id.v_bg_photo_2;
      ImageView bgPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (bgPhoto2 == null) {
        break missingId;
      }

      id = R.id.v_bg_photo_seat_1;
      ImageView bgPhotoSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (bgPhotoSeat1 == null) {
        break missingId;
      }

      // The three loading views are checked last, so a missing one is reported only when every
      // earlier view exists.
      id = R.id.zl_photo_1;
      ZLoadingView loadingPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingPhoto1 == null) {
        break missingId;
      }

      id = R.id.zl_photo_2;
      ZLoadingView loadingPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingPhoto2 == null) {
        break missingId;
      }

      id = R.id.zl_photo_seat_1;
      ZLoadingView loadingPhotoSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingPhotoSeat1 == null) {
        break missingId;
      }

      // Argument order must match the constructor, and the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityCarImgBinding((ConstraintLayout) rootView, uploadPhotosBtn, photo1,
          photo2, photoSeat1, binding_layoutHead, tipsPhoto1Layout, tipsPhoto2Layout, tipsPhotoSeat1Layout,
          shadowLayout, shadowLayout1, disTakePhotoNum, disTakeSeatPhotoNum, tvTipsTakeCarPhoto,
          tvTipsTakeCarSeatPhoto, tvTipsTakePhoto, tipsTakePhotoSeat1, tvTipsTakeSeatPhoto,
          bgPhoto1, bgPhoto2, bgPhotoSeat1, loadingPhoto1, loadingPhoto2, loadingPhotoSeat1);
    }
    // id still holds the value from the failed check, because each assignment happens just before
    // its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes through inflate to the caller without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
