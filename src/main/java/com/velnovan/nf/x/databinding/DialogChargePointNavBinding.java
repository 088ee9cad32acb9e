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

/**
 * Eight required views under a ShadowLayout root. They include the Space s_center, which must
 * exist even though it draws nothing.
 */
public final class DialogChargePointNavBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final Button btnToNav;

  @NonNull
  public final RoundAngleImageView ivDisPointImg;

  @NonNull
  public final RelativeLayout rlPointInfo;

  @NonNull
  public final Space sCenter;

  @NonNull
  public final TextView tvDisOpenTime;

  @NonNull
  public final TextView tvDisPointDistance;

  @NonNull
  public final TextView tvDisPointName;

  @NonNull
  public final TextView tvTipsPointImg;

  private DialogChargePointNavBinding(@NonNull ShadowLayout rootView, @NonNull Button btnToNav,
      @NonNull RoundAngleImageView ivDisPointImg, @NonNull RelativeLayout rlPointInfo,
      @NonNull Space sCenter, @NonNull TextView tvDisOpenTime,
      @NonNull TextView tvDisPointDistance, @NonNull TextView tvDisPointName,
      @NonNull TextView tvTipsPointImg) {
    this.rootView = rootView;
    this.btnToNav = btnToNav;
    this.ivDisPointImg = ivDisPointImg;
    this.rlPointInfo = rlPointInfo;
    this.sCenter = sCenter;
    this.tvDisOpenTime = tvDisOpenTime;
    this.tvDisPointDistance = tvDisPointDistance;
    this.tvDisPointName = tvDisPointName;
    this.tvTipsPointImg = tvTipsPointImg;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargePointNavBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargePointNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_charge_point_nav, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargePointNavBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Eight lookups. Any null stops the block and the exception names that id, so the views after
    // it are not checked.
    missingId: {
      id = R.id.btn_to_nav;
      // Each lookup walks the root's children in order and returns the first match. If an id
      // appears twice, the earlier child wins.
      Button btnToNav = ViewBindings.findChildViewById(rootView, id);
      if (btnToNav == null) {
        break missingId;
      }

      id = R.id.iv_dis_point_img;
      RoundAngleImageView ivDisPointImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDisPointImg == null) {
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

      id = R.id.tv_dis_open_time;
      TextView tvDisOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_distance;
      TextView tvDisPointDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointDistance == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_name;
      TextView tvDisPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointName == null) {
        break missingId;
      }

      id = R.id.tv_tips_point_img;
      TextView tvTipsPointImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPointImg == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ShadowLayout.
      return new DialogChargePointNavBinding((ShadowLayout) rootView, btnToNav, ivDisPointImg,
          rlPointInfo, sCenter, tvDisOpenTime, tvDisPointDistance, tvDisPointName, tvTipsPointImg);
    }
    // The message carries the full resource name, in the form "package:id/tv_dis_point_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
