/*
 * Holds typed references to the sixteen child views of the dialog_return_point_info layout, whose
 * root is a ShadowLayout, so callers read them as fields instead of searching by id. Either
 * inflate overload creates the view tree and passes it to bind. bind looks up every child and then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The fields are final and set once, so a binding always points at one inflated
 * tree. getRoot returns that tree's root for attaching to a window or parent.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class DialogReturnPointInfoBinding implements ViewBinding {
  /**
   * Kept private and typed as ShadowLayout because bind casts the given root to this type, so a
   * root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final Button btnSetReturnPoint;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RelativeLayout rlPointNav;

  @NonNull
  public final RelativeLayout rlPointPhoto;

  @NonNull
  public final Space sCenter;

  @NonNull
  public final TextView tvDisAddCost;

  @NonNull
  public final TextView tvDisChargerNum;

  @NonNull
  public final TextView tvDisDistance;

  @NonNull
  public final TextView tvDisOpenTime;

  @NonNull
  public final TextView tvDisParkNum;

  @NonNull
  public final TextView tvDisPointAddress;

  @NonNull
  public final TextView tvDisPointName;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; the
   * arguments are stored as given, with no checks of their own.
   */
  private DialogReturnPointInfoBinding(@NonNull ShadowLayout rootView,
      @NonNull Button btnSetReturnPoint, @NonNull ImageView ivNav, @NonNull ImageView ivPhoto,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull RelativeLayout rlPointNav, @NonNull RelativeLayout rlPointPhoto,
      @NonNull Space sCenter, @NonNull TextView tvDisAddCost, @NonNull TextView tvDisChargerNum,
      @NonNull TextView tvDisDistance, @NonNull TextView tvDisOpenTime,
      @NonNull TextView tvDisParkNum, @NonNull TextView tvDisPointAddress,
      @NonNull TextView tvDisPointName) {
    this.rootView = rootView;
    this.btnSetReturnPoint = btnSetReturnPoint;
    this.ivNav = ivNav;
    this.ivPhoto = ivPhoto;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.rlPointNav = rlPointNav;
    this.rlPointPhoto = rlPointPhoto;
    this.sCenter = sCenter;
    this.tvDisAddCost = tvDisAddCost;
    this.tvDisChargerNum = tvDisChargerNum;
    this.tvDisDistance = tvDisDistance;
    this.tvDisOpenTime = tvDisOpenTime;
    this.tvDisParkNum = tvDisParkNum;
    this.tvDisPointAddress = tvDisPointAddress;
    this.tvDisPointName = tvDisPointName;
  }

  /**
   * Narrows the ViewBinding return type to ShadowLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
   * because there is no parent to generate them.
   */
  @NonNull
  public static DialogReturnPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnPointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, always with attach
    // false, because inflating with attach true would return the parent instead of the new root.
    // Attaching is done by hand on the next lines, so bind always receives the layout's own root.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_return_point_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnPointInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in constructor order. For example, if both iv_nav and line_2 are absent, the
      // error names iv_nav, because its check runs first and its break skips every later lookup.
      id = R.id.btn_set_return_point;
      // findChildViewById searches only below rootView and does not match rootView itself, so
      // giving the root one of these ids does not satisfy a lookup; a root that is not a ViewGroup
      // makes this first check fail.
      Button btnSetReturnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnSetReturnPoint == null) {
        break missingId;
      }

      id = R.id.iv_nav;
      ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.rl_point_nav;
      RelativeLayout rlPointNav = ViewBindings.findChildViewById(rootView, id);
      if (rlPointNav == null) {
        break missingId;
      }

      id = R.id.rl_point_photo;
      RelativeLayout rlPointPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPointPhoto == null) {
        break missingId;
      }

      id = R.id.s_center;
      Space sCenter = ViewBindings.findChildViewById(rootView, id);
      if (sCenter == null) {
        break missingId;
      }

      id = R.id.tv_dis_add_cost;
      TextView tvDisAddCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDisAddCost == null) {
        break missingId;
      }

      id = R.id.tv_dis_charger_num;
      TextView tvDisChargerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDisChargerNum == null) {
        break missingId;
      }

      id = R.id.tv_dis_distance;
      TextView tvDisDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDisDistance == null) {
        break missingId;
      }

      id = R.id.tv_dis_open_time;
      TextView tvDisOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_park_num;
      TextView tvDisParkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDisParkNum == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_address;
      TextView tvDisPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_name;
      TextView tvDisPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast assumes the layout's root element
      // is a ShadowLayout, and any other type throws ClassCastException here instead of the
      // missing-view error.
      return new DialogReturnPointInfoBinding((ShadowLayout) rootView, btnSetReturnPoint, ivNav,
          ivPhoto, line1, line2, line3, rlPointNav, rlPointPhoto, sCenter, tvDisAddCost,
          tvDisChargerNum, tvDisDistance, tvDisOpenTime, tvDisParkNum, tvDisPointAddress,
          tvDisPointName);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows the view's id name instead of a bare integer; it throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives a partly filled binding
    // whose fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
