/*
 * Gives typed access to the six required children of the activity_charge_map layout, including the
 * map view mvMap and two header views. The inflate overloads inflate the layout and pass the root
 * to bind. bind finds each child by ID in a fixed order and builds the binding only when all six
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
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
import com.velnovan.nf.x.R;

public final class ActivityChargeMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView callLocationImage;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final MapView mvMap;

  @NonNull
  public final TextView disTitleText;

  @NonNull
  public final View headBgView;

  @NonNull
  public final View headShadowView;

  private ActivityChargeMapBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView callLocationImage, @NonNull ImageView returnImage,
      @NonNull MapView mvMap, @NonNull TextView disTitleText, @NonNull View headBgView,
      @NonNull View headShadowView) {
    this.rootLayout = rootLayout;
    this.callLocationImage = callLocationImage;
    this.returnImage = returnImage;
    this.mvMap = mvMap;
    this.disTitleText = disTitleText;
    this.headBgView = headBgView;
    this.headShadowView = headShadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChargeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater for layout parameters only, then calls addView itself when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityChargeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charge_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with iv_call_location present but iv_return absent, the block exits at the second
   * lookup, id holds R.id.iv_return, and the message ends with the package:id/iv_return name; the
   * later IDs are not checked.
   */
  @NonNull
  public static ActivityChargeMapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_call_location;
      ImageView callLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (callLocationImage == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.mv_map;
      MapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView disTitleText = ViewBindings.findChildViewById(rootView, id);
      if (disTitleText == null) {
        break missingId;
      }

      // headBgView and headShadowView are typed as plain View, so any view class with these IDs is
      // accepted.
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

      // rootView must also be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups succeeded.
      return new ActivityChargeMapBinding((ConstraintLayout) rootView, callLocationImage,
          returnImage, mvMap, disTitleText, headBgView, headShadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
