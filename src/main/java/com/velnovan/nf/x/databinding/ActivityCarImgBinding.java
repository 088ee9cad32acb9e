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

/**
 * Holds the views of activity_car_img. There are three photo slots (1, 2 and seat 1), and each has
 * an image, a tips container, a background image and a ZLoadingView. There is also a header and an
 * upload button. Fields are non-null once constructed, since bind throws first if any view is
 * absent.
 */
public final class ActivityCarImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnUploadPhotos;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhotoSeat1;

  @NonNull
  public final DefaultHeadLayout2XBinding layoutHead;

  @NonNull
  public final RelativeLayout rlTipsPhoto1;

  @NonNull
  public final RelativeLayout rlTipsPhoto2;

  @NonNull
  public final RelativeLayout rlTipsPhotoSeat1;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView tvDisTakePhotoNum;

  @NonNull
  public final TextView tvDisTakeSeatPhotoNum;

  @NonNull
  public final TextView tvTipsTakeCarPhoto;

  @NonNull
  public final TextView tvTipsTakeCarSeatPhoto;

  @NonNull
  public final TextView tvTipsTakePhoto;

  @NonNull
  public final TextView tvTipsTakePhotoSeat1;

  @NonNull
  public final TextView tvTipsTakeSeatPhoto;

  @NonNull
  public final ImageView vBgPhoto1;

  @NonNull
  public final ImageView vBgPhoto2;

  @NonNull
  public final ImageView vBgPhotoSeat1;

  @NonNull
  public final ZLoadingView zlPhoto1;

  @NonNull
  public final ZLoadingView zlPhoto2;

  @NonNull
  public final ZLoadingView zlPhotoSeat1;

  /**
   * The constructor only stores references. Instances come from inflate or bind, which check every
   * view before this runs.
   */
  private ActivityCarImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnUploadPhotos, @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull ImageView ivPhotoSeat1, @NonNull DefaultHeadLayout2XBinding layoutHead,
      @NonNull RelativeLayout rlTipsPhoto1, @NonNull RelativeLayout rlTipsPhoto2,
      @NonNull RelativeLayout rlTipsPhotoSeat1, @NonNull ShadowLayout shadowLayout,
      @NonNull ShadowLayout shadowLayout1, @NonNull TextView tvDisTakePhotoNum,
      @NonNull TextView tvDisTakeSeatPhotoNum, @NonNull TextView tvTipsTakeCarPhoto,
      @NonNull TextView tvTipsTakeCarSeatPhoto, @NonNull TextView tvTipsTakePhoto,
      @NonNull TextView tvTipsTakePhotoSeat1, @NonNull TextView tvTipsTakeSeatPhoto,
      @NonNull ImageView vBgPhoto1, @NonNull ImageView vBgPhoto2, @NonNull ImageView vBgPhotoSeat1,
      @NonNull ZLoadingView zlPhoto1, @NonNull ZLoadingView zlPhoto2,
      @NonNull ZLoadingView zlPhotoSeat1) {
    this.rootView = rootView;
    this.btnUploadPhotos = btnUploadPhotos;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhotoSeat1 = ivPhotoSeat1;
    this.layoutHead = layoutHead;
    this.rlTipsPhoto1 = rlTipsPhoto1;
    this.rlTipsPhoto2 = rlTipsPhoto2;
    this.rlTipsPhotoSeat1 = rlTipsPhotoSeat1;
    this.shadowLayout = shadowLayout;
    this.shadowLayout1 = shadowLayout1;
    this.tvDisTakePhotoNum = tvDisTakePhotoNum;
    this.tvDisTakeSeatPhotoNum = tvDisTakeSeatPhotoNum;
    this.tvTipsTakeCarPhoto = tvTipsTakeCarPhoto;
    this.tvTipsTakeCarSeatPhoto = tvTipsTakeCarSeatPhoto;
    this.tvTipsTakePhoto = tvTipsTakePhoto;
    this.tvTipsTakePhotoSeat1 = tvTipsTakePhotoSeat1;
    this.tvTipsTakeSeatPhoto = tvTipsTakeSeatPhoto;
    this.vBgPhoto1 = vBgPhoto1;
    this.vBgPhoto2 = vBgPhoto2;
    this.vBgPhotoSeat1 = vBgPhotoSeat1;
    this.zlPhoto1 = zlPhoto1;
    this.zlPhoto2 = zlPhoto2;
    this.zlPhotoSeat1 = zlPhotoSeat1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_car_img, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarImgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_upload_photos;
      // The generic lookup casts to the declared type. A view of another class under this id
      // throws ClassCastException instead of reporting it missing.
      YellowBtn btnUploadPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhotos == null) {
        break missingId;
      }

      id = R.id.iv_photo_1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo_seat_1;
      ImageView ivPhotoSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSeat1 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header include is bound through its own binding, which may throw for ids inside it
      // even though layout_head itself was found.
      DefaultHeadLayout2XBinding binding_layoutHead = DefaultHeadLayout2XBinding.bind(layoutHead);

      id = R.id.rl_tips_photo_1;
      RelativeLayout rlTipsPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTipsPhoto1 == null) {
        break missingId;
      }

      id = R.id.rl_tips_photo_2;
      RelativeLayout rlTipsPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTipsPhoto2 == null) {
        break missingId;
      }

      id = R.id.rl_tips_photo_seat_1;
      RelativeLayout rlTipsPhotoSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTipsPhotoSeat1 == null) {
        break missingId;
      }

      // shadowLayout and shadowLayout_1 are separate ids. The field shadowLayout1 comes from
      // shadowLayout_1.
      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.shadowLayout_1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_take_photo_num;
      TextView tvDisTakePhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTakePhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_dis_take_seat_photo_num;
      TextView tvDisTakeSeatPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTakeSeatPhotoNum == null) {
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
      TextView tvTipsTakePhotoSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakePhotoSeat1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_seat_photo;
      TextView tvTipsTakeSeatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakeSeatPhoto == null) {
        break missingId;
      }

      id = R.id.v_bg_photo_1;
      ImageView vBgPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (vBgPhoto1 == null) {
        break missingId;
      }

      id = R.id.v_bg_photo_2;
      ImageView vBgPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (vBgPhoto2 == null) {
        break missingId;
      }

      id = R.id.v_bg_photo_seat_1;
      ImageView vBgPhotoSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (vBgPhotoSeat1 == null) {
        break missingId;
      }

      // Each slot's loading view is required like the rest, so removing one from the layout makes
      // every bind of this screen throw.
      id = R.id.zl_photo_1;
      ZLoadingView zlPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (zlPhoto1 == null) {
        break missingId;
      }

      id = R.id.zl_photo_2;
      ZLoadingView zlPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (zlPhoto2 == null) {
        break missingId;
      }

      id = R.id.zl_photo_seat_1;
      ZLoadingView zlPhotoSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (zlPhotoSeat1 == null) {
        break missingId;
      }

      // Many arguments share a type (ImageView, TextView, RelativeLayout, ZLoadingView). A swapped
      // position still compiles but puts the wrong view into a field, so the order must follow the
      // constructor. The root cast requires a ConstraintLayout.
      return new ActivityCarImgBinding((ConstraintLayout) rootView, btnUploadPhotos, ivPhoto1,
          ivPhoto2, ivPhotoSeat1, binding_layoutHead, rlTipsPhoto1, rlTipsPhoto2, rlTipsPhotoSeat1,
          shadowLayout, shadowLayout1, tvDisTakePhotoNum, tvDisTakeSeatPhotoNum, tvTipsTakeCarPhoto,
          tvTipsTakeCarSeatPhoto, tvTipsTakePhoto, tvTipsTakePhotoSeat1, tvTipsTakeSeatPhoto,
          vBgPhoto1, vBgPhoto2, vBgPhotoSeat1, zlPhoto1, zlPhoto2, zlPhotoSeat1);
    }
    // The reported name has the form "package:id/zl_photo_2". Only the first missing id in check
    // order appears, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
