/*
 * Connects the force-return-with-photos screen layout to typed, non-null references for each of
 * its required views. Either inflate overload inflates activity_force_return_img and passes the
 * root to bind. bind looks the views up one by one and returns a binding only when every one is
 * found; otherwise it throws naming the first missing id. The views include an upload button, an
 * agreement check box, a Baidu map view, a photo RecyclerView, a shadow container and several text
 * and image views. The result is immutable: every field is final and set once by the private
 * constructor.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Instances can only be built by bind, so each public field refers to a view that was actually
 * found under the root.
 */
public final class ActivityForceReturnImgBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the view a caller adds to a window or
   * parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn uploadPhotosBtn;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final ConstraintLayout choosePointLayout;

  @NonNull
  public final ImageView ivNextArrow;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final ImageView carPointInfoImage;

  /**
   * Only the reference is held here; this class makes no map lifecycle calls on it.
   */
  @NonNull
  public final MapView mvMap;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView choosePointNameText;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTipsCarParkPoint;

  @NonNull
  public final TextView tvTipsChosePoint;

  @NonNull
  public final TextView pointImgText;

  @NonNull
  public final TextView returnCarText;

  @NonNull
  public final TextView tvTipsToChosePoint;

  @NonNull
  public final TextView tvTipsUploadImg;

  @NonNull
  public final TextView tvTipsUploadImg1;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  /**
   * Private, so bind is the only way in; parameters follow field declaration order, not the order
   * in which bind looks the views up.
   */
  private ActivityForceReturnImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn uploadPhotosBtn, @NonNull CheckBox agreementCheckBox,
      @NonNull ConstraintLayout choosePointLayout, @NonNull ImageView ivNextArrow,
      @NonNull ImageView returnImage, @NonNull ImageView carPointInfoImage, @NonNull MapView mvMap,
      @NonNull RecyclerView photoRecyclerView, @NonNull ShadowLayout shadowLayout1,
      @NonNull TextView choosePointNameText, @NonNull TextView tvDisTitle,
      @NonNull TextView tvTipsCarParkPoint, @NonNull TextView tvTipsChosePoint,
      @NonNull TextView pointImgText, @NonNull TextView returnCarText,
      @NonNull TextView tvTipsToChosePoint, @NonNull TextView tvTipsUploadImg,
      @NonNull TextView tvTipsUploadImg1, @NonNull View vHeadBg, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.uploadPhotosBtn = uploadPhotosBtn;
    this.agreementCheckBox = agreementCheckBox;
    this.choosePointLayout = choosePointLayout;
    this.ivNextArrow = ivNextArrow;
    this.returnImage = returnImage;
    this.carPointInfoImage = carPointInfoImage;
    this.mvMap = mvMap;
    this.photoRecyclerView = photoRecyclerView;
    this.shadowLayout1 = shadowLayout1;
    this.choosePointNameText = choosePointNameText;
    this.tvDisTitle = tvDisTitle;
    this.tvTipsCarParkPoint = tvTipsCarParkPoint;
    this.tvTipsChosePoint = tvTipsChosePoint;
    this.pointImgText = pointImgText;
    this.returnCarText = returnCarText;
    this.tvTipsToChosePoint = tvTipsToChosePoint;
    this.tvTipsUploadImg = tvTipsUploadImg;
    this.tvTipsUploadImg1 = tvTipsUploadImg1;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no layout params derived from a
   * container.
   */
  @NonNull
  public static ActivityForceReturnImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceReturnImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params for the root; attaching is
    // done separately because inflating with attach set true would return the parent instead of
    // the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_force_return_img, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call below casts it and would
   * fail with ClassCastException otherwise.
   */
  @NonNull
  public static ActivityForceReturnImgBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both cb_tips_agreement and mv_map are absent, only
      // cb_tips_agreement is reported.
      id = R.id.btn_upload_photos;
      // findChildViewById searches below rootView, and the result is cast to the declared type on
      // assignment; a view of another class under this id fails with ClassCastException rather
      // than being skipped.
      YellowBtn uploadPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosBtn == null) {
        break missingId;
      }

      id = R.id.cb_tips_agreement;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_m_chose_return_point;
      ConstraintLayout choosePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (choosePointLayout == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow;
      ImageView ivNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_point_info;
      ImageView carPointInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (carPointInfoImage == null) {
        break missingId;
      }

      id = R.id.mv_map;
      // MapView is checked like any other view; a layout without mv_map cannot produce a binding.
      MapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.rcv_detail_photo;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.shadowLayout_1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_chose_point_name;
      TextView choosePointNameText = ViewBindings.findChildViewById(rootView, id);
      if (choosePointNameText == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_park_point;
      TextView tvTipsCarParkPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarParkPoint == null) {
        break missingId;
      }

      id = R.id.tv_tips_chose_point;
      TextView tvTipsChosePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsChosePoint == null) {
        break missingId;
      }

      id = R.id.tv_tips_point_img;
      TextView pointImgText = ViewBindings.findChildViewById(rootView, id);
      if (pointImgText == null) {
        break missingId;
      }

      id = R.id.tv_tips_return_car;
      TextView returnCarText = ViewBindings.findChildViewById(rootView, id);
      if (returnCarText == null) {
        break missingId;
      }

      id = R.id.tv_tips_to_chose_point;
      TextView tvTipsToChosePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsToChosePoint == null) {
        break missingId;
      }

      id = R.id.tv_tips_upload_img;
      TextView tvTipsUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUploadImg == null) {
        break missingId;
      }

      id = R.id.tv_tips_upload_img_1;
      TextView tvTipsUploadImg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUploadImg1 == null) {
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

      // Reached only after every lookup above succeeded, which is what makes the @NonNull field
      // annotations hold.
      return new ActivityForceReturnImgBinding((ConstraintLayout) rootView, uploadPhotosBtn,
          agreementCheckBox, choosePointLayout, ivNextArrow, returnImage, carPointInfoImage, mvMap,
          photoRecyclerView, shadowLayout1, choosePointNameText, tvDisTitle, tvTipsCarParkPoint,
          tvTipsChosePoint, pointImgText, returnCarText, tvTipsToChosePoint, tvTipsUploadImg,
          tvTipsUploadImg1, vHeadBg, vHeadShadow);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example one
    // ending in id/mv_map when the map view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so a layout mismatch
    // surfaces at bind time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
