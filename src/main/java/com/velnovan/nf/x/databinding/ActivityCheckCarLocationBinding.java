/*
 * Gives typed access to the fourteen required children of the activity_check_car_location layout,
 * among them a map view, a ShadowLayout, a nested ConstraintLayout and several text views. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by ID
 * in a fixed order and builds the binding through the private constructor only when all are found;
 * otherwise it throws a NullPointerException naming the first missing ID. The fields are final, so
 * each binding refers to one inflated view tree.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class ActivityCheckCarLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout like the root, but a separate child bound from cl_m_chose_return_point; it
   * is not the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout chooseReturnPointLayout;

  @NonNull
  public final ImageView nextArrowImage;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final MapView mapView;

  /**
   * Bound from the ID shadowLayout1, not shadowLayout, so an error about this field names
   * shadowLayout1.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView chosenPointNameText;

  @NonNull
  public final TextView disTitleText;

  @NonNull
  public final TextView tipsChoosePointText;

  @NonNull
  public final TextView tipsMapFenceText;

  @NonNull
  public final TextView tipsPointText;

  @NonNull
  public final TextView tipsPointPhotoText;

  @NonNull
  public final TextView tipsToChoosePointText;

  @NonNull
  public final View headBgView;

  @NonNull
  public final View headShadowView;

  private ActivityCheckCarLocationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout chooseReturnPointLayout, @NonNull ImageView nextArrowImage,
      @NonNull ImageView returnImage, @NonNull MapView mapView,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView chosenPointNameText,
      @NonNull TextView disTitleText, @NonNull TextView tipsChoosePointText,
      @NonNull TextView tipsMapFenceText, @NonNull TextView tipsPointText,
      @NonNull TextView tipsPointPhotoText, @NonNull TextView tipsToChoosePointText,
      @NonNull View headBgView, @NonNull View headShadowView) {
    this.rootLayout = rootLayout;
    this.chooseReturnPointLayout = chooseReturnPointLayout;
    this.nextArrowImage = nextArrowImage;
    this.returnImage = returnImage;
    this.mapView = mapView;
    this.shadowLayout = shadowLayout;
    this.chosenPointNameText = chosenPointNameText;
    this.disTitleText = disTitleText;
    this.tipsChoosePointText = tipsChoosePointText;
    this.tipsMapFenceText = tipsMapFenceText;
    this.tipsPointText = tipsPointText;
    this.tipsPointPhotoText = tipsPointPhotoText;
    this.tipsToChoosePointText = tipsToChoosePointText;
    this.headBgView = headBgView;
    this.headShadowView = headShadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCheckCarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; attaching is done by addView when
    // attachToParent is true. A true flag therefore needs a non-null parent, and the root is added
    // before bind can throw.
    View root = inflater.inflate(R.layout.activity_check_car_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because ViewBindings.findChildViewById searches only below rootView, the nested
   * ConstraintLayout lookup cannot match the root. Example: if tv_tips_map_fence is missing and
   * every earlier view exists, id is R.id.tv_tips_map_fence at the break and the message ends with
   * package:id/tv_tips_map_fence; tv_tips_point and the later IDs are not checked.
   */
  @NonNull
  public static ActivityCheckCarLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_m_chose_return_point;
      ConstraintLayout chooseReturnPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseReturnPointLayout == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow;
      ImageView nextArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (nextArrowImage == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.mv_map;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // chosenPointNameText comes from the ID tv_dis_chose_point_name; the message on failure uses
      // that ID, not the field name.
      id = R.id.tv_dis_chose_point_name;
      TextView chosenPointNameText = ViewBindings.findChildViewById(rootView, id);
      if (chosenPointNameText == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView disTitleText = ViewBindings.findChildViewById(rootView, id);
      if (disTitleText == null) {
        break missingId;
      }

      id = R.id.tv_tips_chose_point;
      TextView tipsChoosePointText = ViewBindings.findChildViewById(rootView, id);
      if (tipsChoosePointText == null) {
        break missingId;
      }

      id = R.id.tv_tips_map_fence;
      TextView tipsMapFenceText = ViewBindings.findChildViewById(rootView, id);
      if (tipsMapFenceText == null) {
        break missingId;
      }

      id = R.id.tv_tips_point;
      TextView tipsPointText = ViewBindings.findChildViewById(rootView, id);
      if (tipsPointText == null) {
        break missingId;
      }

      id = R.id.tv_tips_point_photo;
      TextView tipsPointPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (tipsPointPhotoText == null) {
        break missingId;
      }

      id = R.id.tv_tips_to_chose_point;
      TextView tipsToChoosePointText = ViewBindings.findChildViewById(rootView, id);
      if (tipsToChoosePointText == null) {
        break missingId;
      }

      // headBgView and headShadowView are plain View, so any view class with these IDs passes the
      // lookup.
      id = R.id.v_head_bg;
      View headBgView = ViewBindings.findChildViewById(rootView, id);
      if (headBgView == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View headShadowView = ViewBindings.findChildViewById(rootView, id);
      if (headShadowView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all fourteen children were found.
      return new ActivityCheckCarLocationBinding((ConstraintLayout) rootView,
          chooseReturnPointLayout, nextArrowImage, returnImage, mapView, shadowLayout,
          chosenPointNameText, disTitleText, tipsChoosePointText, tipsMapFenceText, tipsPointText,
          tipsPointPhotoText, tipsToChoosePointText, headBgView, headShadowView);
    }
    // Only reached after a break, so id is the ID of the failed lookup, and getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
