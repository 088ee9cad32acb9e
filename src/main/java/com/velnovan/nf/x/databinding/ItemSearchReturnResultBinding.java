/*
 * Binds the item_search_return_result layout, a RelativeLayout with an image, a divider view and
 * three text views, to final fields. Both inflate overloads end in bind. bind looks up the five
 * children in a fixed order and either builds the holder or throws with the resource name of the
 * first child it could not find.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class ItemSearchReturnResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTipsResult;

  @NonNull
  public final View lineB;

  @NonNull
  public final TextView tvDisDistance;

  @NonNull
  public final TextView tvDisPointAddress;

  @NonNull
  public final TextView tvDisPointName;

  private ItemSearchReturnResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTipsResult, @NonNull View lineB, @NonNull TextView tvDisDistance,
      @NonNull TextView tvDisPointAddress, @NonNull TextView tvDisPointName) {
    this.rootView = rootView;
    this.ivTipsResult = ivTipsResult;
    this.lineB = lineB;
    this.tvDisDistance = tvDisDistance;
    this.tvDisPointAddress = tvDisPointAddress;
    this.tvDisPointName = tvDisPointName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchReturnResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchReturnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false, so the inflated root is
    // returned and attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_return_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchReturnResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each id is stored before its lookup so the break leaves the failing one in id. For example,
    // if tv_dis_distance is absent, ivTipsResult and lineB are found, id ends as
    // R.id.tv_dis_distance, and the address and name lookups are never tried.
    missingId: {
      id = R.id.iv_tips_result;
      ImageView ivTipsResult = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsResult == null) {
        break missingId;
      }

      id = R.id.line_b;
      View lineB = ViewBindings.findChildViewById(rootView, id);
      if (lineB == null) {
        break missingId;
      }

      id = R.id.tv_dis_distance;
      TextView tvDisDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDisDistance == null) {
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

      // Reached only after all five lookups return non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemSearchReturnResultBinding((RelativeLayout) rootView, ivTipsResult, lineB,
          tvDisDistance, tvDisPointAddress, tvDisPointName);
    }
    // getResourceName expands the id into its package:type/name form, and the failure surfaces as
    // a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
