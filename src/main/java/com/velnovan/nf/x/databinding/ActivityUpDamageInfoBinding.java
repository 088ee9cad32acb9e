/*
 * Wraps an inflated layout whose root is a ConstraintLayout in an object with one typed final
 * field for each of its 20 required child views. Either inflate overload loads the layout resource
 * and passes the new root to bind, or a caller passes an already inflated root to bind directly.
 * bind looks up every child by id in a fixed order and calls the private constructor only when all
 * of them are found. The first id that cannot be found stops the lookups and raises an exception
 * that names that id's resource entry.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Instances can only be obtained through bind or inflate, because the constructor is private;
 * getRoot returns the same view that was passed to bind, cast to ConstraintLayout.
 */
public final class ActivityUpDamageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnUploadPhotos;

  @NonNull
  public final FrameLayout getCarFragmentContainer;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  /**
   * Holds a nested binding rather than a View: bind wraps the child found under layout_head with
   * DefaultHeadLayout3Binding.bind, so header views are reached through this object.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  @NonNull
  public final RecyclerView rcvDetailPhoto;

  @NonNull
  public final RelativeLayout rlTipsPhoto1;

  @NonNull
  public final RelativeLayout rlTipsPhoto2;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView tvDisTakePhotoNum;

  @NonNull
  public final TextView tvTipsTakeCarDetailPhoto;

  @NonNull
  public final TextView tvTipsTakeCarPhoto;

  @NonNull
  public final TextView tvTipsTakeDetailPhoto;

  @NonNull
  public final TextView tvTipsTakePhoto;

  @NonNull
  public final ImageView vBgPhoto1;

  @NonNull
  public final ImageView vBgPhoto2;

  /**
   * Declared as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final ZLoadingView zlPhoto1;

  @NonNull
  public final ZLoadingView zlPhoto2;

  private ActivityUpDamageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnUploadPhotos, @NonNull FrameLayout getCarFragmentContainer,
      @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull DefaultHeadLayout3Binding layoutHead, @NonNull RecyclerView rcvDetailPhoto,
      @NonNull RelativeLayout rlTipsPhoto1, @NonNull RelativeLayout rlTipsPhoto2,
      @NonNull ShadowLayout shadowLayout, @NonNull ShadowLayout shadowLayout1,
      @NonNull TextView tvDisTakePhotoNum, @NonNull TextView tvTipsTakeCarDetailPhoto,
      @NonNull TextView tvTipsTakeCarPhoto, @NonNull TextView tvTipsTakeDetailPhoto,
      @NonNull TextView tvTipsTakePhoto, @NonNull ImageView vBgPhoto1,
      @NonNull ImageView vBgPhoto2, @NonNull View vHeadShadow, @NonNull ZLoadingView zlPhoto1,
      @NonNull ZLoadingView zlPhoto2) {
    this.rootView = rootView;
    this.btnUploadPhotos = btnUploadPhotos;
    this.getCarFragmentContainer = getCarFragmentContainer;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.layoutHead = layoutHead;
    this.rcvDetailPhoto = rcvDetailPhoto;
    this.rlTipsPhoto1 = rlTipsPhoto1;
    this.rlTipsPhoto2 = rlTipsPhoto2;
    this.shadowLayout = shadowLayout;
    this.shadowLayout1 = shadowLayout1;
    this.tvDisTakePhotoNum = tvDisTakePhotoNum;
    this.tvTipsTakeCarDetailPhoto = tvTipsTakeCarDetailPhoto;
    this.tvTipsTakeCarPhoto = tvTipsTakeCarPhoto;
    this.tvTipsTakeDetailPhoto = tvTipsTakeDetailPhoto;
    this.tvTipsTakePhoto = tvTipsTakePhoto;
    this.vBgPhoto1 = vBgPhoto1;
    this.vBgPhoto2 = vBgPhoto2;
    this.vHeadShadow = vHeadShadow;
    this.zlPhoto1 = zlPhoto1;
    this.zlPhoto2 = zlPhoto2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpDamageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build LayoutParams from, and the
    // layout_ attributes on the XML root are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpDamageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root instead of the
    // parent; the parent, when one is given, only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_up_damage_info, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly
      // before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpDamageInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block is a single failure exit: a missing view breaks out to the code after the
    // block, and success returns from inside it, so control past the block means id names a view
    // that was not found.
    missingId: {
      id = R.id.btn_upload_photos;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view that has this id but a different class fails with ClassCastException, not the
      // missing-view error.
      YellowBtn btnUploadPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhotos == null) {
        break missingId;
      }

      id = R.id.get_car_fragment_container;
      FrameLayout getCarFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (getCarFragmentContainer == null) {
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

      id = R.id.layout_head;
      // Looked up as a plain View because it is only used as the root handed to the header
      // binding's bind below.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown by the header's own bind
      // surfaces ahead of any later missing id in this method.
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

      id = R.id.rcv_detail_photo;
      RecyclerView rcvDetailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcvDetailPhoto == null) {
        break missingId;
      }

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

      id = R.id.tv_tips_take_car_detail_photo;
      TextView tvTipsTakeCarDetailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakeCarDetailPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_car_photo;
      TextView tvTipsTakeCarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakeCarPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_detail_photo;
      TextView tvTipsTakeDetailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakeDetailPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_take_photo;
      TextView tvTipsTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTakePhoto == null) {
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

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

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

      // Reached only after all 20 lookups succeed; the root passed to bind must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityUpDamageInfoBinding((ConstraintLayout) rootView, btnUploadPhotos,
          getCarFragmentContainer, ivPhoto1, ivPhoto2, binding_layoutHead, rcvDetailPhoto,
          rlTipsPhoto1, rlTipsPhoto2, shadowLayout, shadowLayout1, tvDisTakePhotoNum,
          tvTipsTakeCarDetailPhoto, tvTipsTakeCarPhoto, tvTipsTakeDetailPhoto, tvTipsTakePhoto,
          vBgPhoto1, vBgPhoto2, vHeadShadow, zlPhoto1, zlPhoto2);
    }
    // id still holds the value assigned just before the failed lookup; if only iv_photo_2 is
    // absent, four assignments run, the fourth lookup returns null, and the full resource name
    // ending in iv_photo_2 is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, only the first one in lookup order is named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
