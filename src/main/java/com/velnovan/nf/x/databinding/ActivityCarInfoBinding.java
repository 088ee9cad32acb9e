/*
 * Binds the activity_car_info layout. bind finds eleven required views beneath the root, and the
 * private constructor keeps them in final fields next to the ConstraintLayout root that getRoot
 * returns. inflate builds the tree and hands its root to bind. Unlike the two bindings above, it
 * holds no nested header binding, and every field is a plain view. The first view not found stops
 * bind with a NullPointerException that names its id.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class ActivityCarInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These three ConstraintLayouts are children distinct from the root, which is also a
   * ConstraintLayout but is never matched by the child search.
   */
  @NonNull
  public final ConstraintLayout carInsuranceLayout;

  @NonNull
  public final ConstraintLayout carLicenseLayout;

  @NonNull
  public final ConstraintLayout carVideoLayout;

  @NonNull
  public final ImageView ivNextArrow4;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTipsCarVideo;

  @NonNull
  public final LinearLayout userBg1;

  /**
   * vHeadBg and vHeadShadow are typed as bare View, so any View subclass in the layout satisfies
   * their lookups.
   */
  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  /**
   * Twelve parameters in field order; private, so only bind creates instances.
   */
  private ActivityCarInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carInsuranceLayout, @NonNull ConstraintLayout carLicenseLayout,
      @NonNull ConstraintLayout carVideoLayout, @NonNull ImageView ivNextArrow4,
      @NonNull ImageView returnIcon, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvDisTitle, @NonNull TextView tvTipsCarVideo,
      @NonNull LinearLayout userBg1, @NonNull View vHeadBg, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.carInsuranceLayout = carInsuranceLayout;
    this.carLicenseLayout = carLicenseLayout;
    this.carVideoLayout = carVideoLayout;
    this.ivNextArrow4 = ivNextArrow4;
    this.returnIcon = returnIcon;
    this.shadowLayout = shadowLayout;
    this.tvDisTitle = tvDisTitle;
    this.tvTipsCarVideo = tvTipsCarVideo;
    this.userBg1 = userBg1;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: nothing is attached and no LayoutParams come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root itself, which bind must receive
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_car_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // Checks run in alphabetical order of the id names, from cl_car_insurance to v_head_shadow.
      id = R.id.cl_car_insurance;
      ConstraintLayout carInsuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInsuranceLayout == null) {
        break missingId;
      }

      id = R.id.cl_car_license;
      ConstraintLayout carLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLicenseLayout == null) {
        break missingId;
      }

      id = R.id.cl_car_video;
      ConstraintLayout carVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (carVideoLayout == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_4;
      ImageView ivNextArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow4 == null) {
        break missingId;
      }

      // The field returnIcon comes from the id iv_return, so a failure here reports iv_return, not
      // the field name.
      id = R.id.iv_return;
      ImageView returnIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_video;
      TextView tvTipsCarVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarVideo == null) {
        break missingId;
      }

      // In the same way, userBg1 maps to the id user_bg_1, which is the name a missing-view
      // message would show.
      id = R.id.user_bg_1;
      LinearLayout userBg1 = ViewBindings.findChildViewById(rootView, id);
      if (userBg1 == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; the arguments must follow
      // the constructor's order.
      return new ActivityCarInfoBinding((ConstraintLayout) rootView, carInsuranceLayout, carLicenseLayout,
          carVideoLayout, ivNextArrow4, returnIcon, shadowLayout, tvDisTitle, tvTipsCarVideo, userBg1,
          vHeadBg, vHeadShadow);
    }
    // Gives the package:type/entry form, for example ending in id/v_head_shadow when that view is
    // the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // concat never receives null here, since getResourceName either returns a name or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
