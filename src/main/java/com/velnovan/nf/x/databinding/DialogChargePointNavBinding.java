/*
 * Inflates and binds the dialog_charge_point_nav layout. It has a ShadowLayout root holding a
 * navigation button, a rounded-corner point image, a point-info RelativeLayout, a Space and four
 * TextViews for opening time, distance, name and tips. inflate builds the tree, optionally adds it
 * to a parent, then hands the root to bind. bind resolves all eight children by id in declaration
 * order and constructs the binding only when every one is found; otherwise it throws with the
 * first absent id.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class DialogChargePointNavBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final Button navButton;

  @NonNull
  public final RoundAngleImageView pointImage;

  @NonNull
  public final RelativeLayout rlPointInfo;

  /**
   * A Space is bound like the others, so the layout must still include s_center even though a
   * Space draws nothing.
   */
  @NonNull
  public final Space sCenter;

  @NonNull
  public final TextView openTimeText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView pointNameText;

  @NonNull
  public final TextView tipsText;

  private DialogChargePointNavBinding(@NonNull ShadowLayout rootView, @NonNull Button navButton,
      @NonNull RoundAngleImageView pointImage, @NonNull RelativeLayout rlPointInfo,
      @NonNull Space sCenter, @NonNull TextView openTimeText,
      @NonNull TextView distanceText, @NonNull TextView pointNameText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.navButton = navButton;
    this.pointImage = pointImage;
    this.rlPointInfo = rlPointInfo;
    this.sCenter = sCenter;
    this.openTimeText = openTimeText;
    this.distanceText = distanceText;
    this.pointNameText = pointNameText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargePointNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargePointNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the view is attached separately so the
    // return value stays the dialog root.
    View root = inflater.inflate(R.layout.dialog_charge_point_nav, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargePointNavBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_to_nav;
      Button navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.iv_dis_point_img;
      RoundAngleImageView pointImage = ViewBindings.findChildViewById(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      id = R.id.rl_point_info;
      RelativeLayout rlPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPointInfo == null) {
        break missingId;
      }

      id = R.id.s_center;
      Space sCenter = ViewBindings.findChildViewById(rootView, id);
      if (sCenter == null) {
        break missingId;
      }

      // Four TextViews follow in a row; if, say, tv_dis_point_distance is absent, the five earlier
      // lookups have already succeeded and id holds R.id.tv_dis_point_distance at the break.
      id = R.id.tv_dis_open_time;
      TextView openTimeText = ViewBindings.findChildViewById(rootView, id);
      if (openTimeText == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_name;
      TextView pointNameText = ViewBindings.findChildViewById(rootView, id);
      if (pointNameText == null) {
        break missingId;
      }

      id = R.id.tv_tips_point_img;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new DialogChargePointNavBinding((ShadowLayout) rootView, navButton, pointImage,
          rlPointInfo, sCenter, openTimeText, distanceText, pointNameText, tipsText);
    }
    // getResourceName expands the failing id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
