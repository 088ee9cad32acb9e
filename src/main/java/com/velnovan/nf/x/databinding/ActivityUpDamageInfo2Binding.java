/*
 * Binds the activity_up_damage_info2 layout by looking up eighteen children by id. One of them,
 * found under layout_head, is passed to DefaultHeadLayout3Binding.bind, and the nested binding it
 * returns is stored in layoutHead. Besides standard widgets the binding holds a YellowBtn, two
 * ShadowLayout containers, a RecyclerView and a FrameLayout container. Either inflate overload
 * hands the new root to bind. bind throws a NullPointerException naming the first missing id in
 * alphabetical order, or else builds one immutable instance.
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

public final class ActivityUpDamageInfo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from btn_upload_photos and typed as the custom YellowBtn; a different widget class under
   * that id throws ClassCastException in bind.
   */
  @NonNull
  public final YellowBtn uploadPhotosBtn;

  /**
   * A FrameLayout found under get_car_fragment_container.
   */
  @NonNull
  public final FrameLayout carFragmentContainer;

  /**
   * Holds whatever DefaultHeadLayout3Binding.bind returns for the view found under layout_head,
   * not the view itself, so the header is reached through that nested object.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  /**
   * photo1 and photo2 come from iv_photo_1 and iv_photo_2, while photo1Bg and photo2Bg are
   * ImageViews bound from v_bg_photo_1 and v_bg_photo_2.
   */
  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo1Bg;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo2Bg;

  /**
   * Bound from rcv_detail_photo.
   */
  @NonNull
  public final RecyclerView detailPhotoList;

  /**
   * The two ShadowLayout containers come from the ids shadowLayout and shadowLayout_1.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final View headShadow;

  @NonNull
  public final RelativeLayout tipsPhoto1Layout;

  @NonNull
  public final RelativeLayout tipsPhoto2Layout;

  /**
   * Bound from tv_dis_take_photo_num; the four tvTips* fields below keep their tv_tips_* id names.
   */
  @NonNull
  public final TextView takePhotoNumText;

  @NonNull
  public final TextView tvTipsTakeCarDetailPhoto;

  @NonNull
  public final TextView tvTipsTakeCarPhoto;

  @NonNull
  public final TextView tvTipsTakeDetailPhoto;

  @NonNull
  public final TextView tvTipsTakePhoto;

  private ActivityUpDamageInfo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn uploadPhotosBtn,
      @NonNull FrameLayout carFragmentContainer, @NonNull DefaultHeadLayout3Binding layoutHead,
      @NonNull ImageView photo1, @NonNull ImageView photo1Bg, @NonNull ImageView photo2,
      @NonNull ImageView photo2Bg, @NonNull RecyclerView detailPhotoList,
      @NonNull ShadowLayout shadowLayout, @NonNull ShadowLayout shadowLayout1,
      @NonNull View headShadow, @NonNull RelativeLayout tipsPhoto1Layout,
      @NonNull RelativeLayout tipsPhoto2Layout, @NonNull TextView takePhotoNumText,
      @NonNull TextView tvTipsTakeCarDetailPhoto, @NonNull TextView tvTipsTakeCarPhoto,
      @NonNull TextView tvTipsTakeDetailPhoto, @NonNull TextView tvTipsTakePhoto) {
    this.rootView = rootView;
    this.uploadPhotosBtn = uploadPhotosBtn;
    this.carFragmentContainer = carFragmentContainer;
    this.layoutHead = layoutHead;
    this.photo1 = photo1;
    this.photo1Bg = photo1Bg;
    this.photo2 = photo2;
    this.photo2Bg = photo2Bg;
    this.detailPhotoList = detailPhotoList;
    this.shadowLayout = shadowLayout;
    this.shadowLayout1 = shadowLayout1;
    this.headShadow = headShadow;
    this.tipsPhoto1Layout = tipsPhoto1Layout;
    this.tipsPhoto2Layout = tipsPhoto2Layout;
    this.takePhotoNumText = takePhotoNumText;
    this.tvTipsTakeCarDetailPhoto = tvTipsTakeCarDetailPhoto;
    this.tvTipsTakeCarPhoto = tvTipsTakeCarPhoto;
    this.tvTipsTakeDetailPhoto = tvTipsTakeDetailPhoto;
    this.tvTipsTakePhoto = tvTipsTakePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpDamageInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpDamageInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_up_damage_info2, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpDamageInfo2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Because id is overwritten before each lookup, a break leaves the failing id in it. Lookups
    // follow alphabetical id order, so a layout lacking both btn_upload_photos and v_head_shadow
    // is reported as missing btn_upload_photos.
    missingId: {
      id = R.id.btn_upload_photos;
      YellowBtn uploadPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosBtn == null) {
        break missingId;
      }

      id = R.id.get_car_fragment_container;
      FrameLayout carFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (carFragmentContainer == null) {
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

      id = R.id.layout_head;
      // Checked for null before the nested bind, so a missing include is reported by this method
      // under the name layout_head.
      View layout_head = ViewBindings.findChildViewById(rootView, id);
      if (layout_head == null) {
        break missingId;
      }
      // Built in the middle of the sequence, so it is created even when a later lookup fails; the
      // local is then dropped along with the exception.
      DefaultHeadLayout3Binding layoutHead = DefaultHeadLayout3Binding.bind(layout_head);

      id = R.id.rcv_detail_photo;
      RecyclerView detailPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (detailPhotoList == null) {
        break missingId;
      }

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
      TextView takePhotoNumText = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoNumText == null) {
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

      // The photo backgrounds are checked near the end because v_bg_photo_* sorts after the tv_
      // ids, although the constructor takes them beside photo1 and photo2.
      id = R.id.v_bg_photo_1;
      ImageView photo1Bg = ViewBindings.findChildViewById(rootView, id);
      if (photo1Bg == null) {
        break missingId;
      }

      id = R.id.v_bg_photo_2;
      ImageView photo2Bg = ViewBindings.findChildViewById(rootView, id);
      if (photo2Bg == null) {
        break missingId;
      }

      // v_head_shadow is the last id checked; reaching the return means all eighteen lookups found
      // a view.
      id = R.id.v_head_shadow;
      View headShadow = ViewBindings.findChildViewById(rootView, id);
      if (headShadow == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order. The ImageViews,
      // ShadowLayouts, RelativeLayouts and TextViews each share a type, so a swap between them
      // would compile but bind the wrong views.
      return new ActivityUpDamageInfo2Binding((ConstraintLayout) rootView, uploadPhotosBtn,
          carFragmentContainer, layoutHead, photo1, photo1Bg, photo2, photo2Bg, detailPhotoList,
          shadowLayout, shadowLayout1, headShadow, tipsPhoto1Layout, tipsPhoto2Layout,
          takePhotoNumText, tvTipsTakeCarDetailPhoto, tvTipsTakeCarPhoto, tvTipsTakeDetailPhoto,
          tvTipsTakePhoto);
    }
    // getResourceName expands the int id to its package:id/name form so the exception message
    // names the XML id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
