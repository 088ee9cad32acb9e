/*
 * Holds direct references to the views of the item_nearby_point layout: a ConstraintLayout root
 * with a result icon, a bottom line, a Space and three text views. inflate creates the layout and
 * passes it to bind, which looks up each child by id in a fixed order. bind either returns a
 * complete binding or throws naming the first id it could not find. The class keeps no state
 * beyond these final references.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class ItemNearbyPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final Space centerSpace;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView pointAddressText;

  @NonNull
  public final TextView pointNameText;

  private ItemNearbyPointBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView resultIcon,
      @NonNull View lineBottom, @NonNull Space centerSpace, @NonNull TextView distanceText,
      @NonNull TextView pointAddressText, @NonNull TextView pointNameText) {
    this.rootView = rootView;
    this.resultIcon = resultIcon;
    this.lineBottom = lineBottom;
    this.centerSpace = centerSpace;
    this.distanceText = distanceText;
    this.pointAddressText = pointAddressText;
    this.pointNameText = pointNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_nearby_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyPointBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id naming the
    // first missing view.
    missingId: {
      id = R.id.iv_tips_result;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.line_b;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.s_center;
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.tv_dis_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_address;
      TextView pointAddressText = ViewBindings.findChildViewById(rootView, id);
      if (pointAddressText == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_name;
      TextView pointNameText = ViewBindings.findChildViewById(rootView, id);
      if (pointNameText == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type fails this cast.
      return new ItemNearbyPointBinding((ConstraintLayout) rootView, resultIcon, lineBottom,
          centerSpace, distanceText, pointAddressText, pointNameText);
    }
    // The full resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
