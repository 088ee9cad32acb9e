/*
 * Gives typed access to the activity_user_team_info layout: six TextViews plus a nested binding
 * for the included header view. Both inflate overloads build the tree and pass it to bind, the
 * only path to an instance. bind resolves layout_head first, then each text view in turn, breaking
 * out with the id of the first one absent.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class ActivityUserTeamInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding that bind builds from the layout_head view, not the View itself.
   */
  @NonNull
  public final LayoutOrderDetailRouteTitleBinding layoutHead;

  @NonNull
  public final TextView tvDisTeamCity;

  @NonNull
  public final TextView tvDisTeamMoney;

  @NonNull
  public final TextView tvDisTeamName;

  @NonNull
  public final TextView tvDisTeamType;

  @NonNull
  public final TextView tvDisTeamUnit;

  @NonNull
  public final TextView tvDisUserName;

  private ActivityUserTeamInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderDetailRouteTitleBinding layoutHead, @NonNull TextView tvDisTeamCity,
      @NonNull TextView tvDisTeamMoney, @NonNull TextView tvDisTeamName,
      @NonNull TextView tvDisTeamType, @NonNull TextView tvDisTeamUnit,
      @NonNull TextView tvDisUserName) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.tvDisTeamCity = tvDisTeamCity;
    this.tvDisTeamMoney = tvDisTeamMoney;
    this.tvDisTeamName = tvDisTeamName;
    this.tvDisTeamType = tvDisTeamType;
    this.tvDisTeamUnit = tvDisTeamUnit;
    this.tvDisUserName = tvDisUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent; the parent only supplies layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_user_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTeamInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves it on the failed one; with
    // tv_dis_team_type missing, city, money and name are found first and the message names
    // tv_dis_team_type.
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested bind runs before any text view is checked, so a failure inside the header
      // surfaces first.
      LayoutOrderDetailRouteTitleBinding binding_layoutHead = LayoutOrderDetailRouteTitleBinding.bind(layoutHead);

      id = R.id.tv_dis_team_city;
      TextView tvDisTeamCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTeamCity == null) {
        break missingId;
      }

      id = R.id.tv_dis_team_money;
      TextView tvDisTeamMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTeamMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_team_name;
      TextView tvDisTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTeamName == null) {
        break missingId;
      }

      id = R.id.tv_dis_team_type;
      TextView tvDisTeamType = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTeamType == null) {
        break missingId;
      }

      id = R.id.tv_dis_team_unit;
      TextView tvDisTeamUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTeamUnit == null) {
        break missingId;
      }

      id = R.id.tv_dis_user_name;
      TextView tvDisUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisUserName == null) {
        break missingId;
      }

      // The LinearLayout cast happens here, after all seven lookups, so a root of another type
      // fails only once every child was found.
      return new ActivityUserTeamInfoBinding((LinearLayout) rootView, binding_layoutHead,
          tvDisTeamCity, tvDisTeamMoney, tvDisTeamName, tvDisTeamType, tvDisTeamUnit, tvDisUserName);
    }
    // Converts the failed int id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
