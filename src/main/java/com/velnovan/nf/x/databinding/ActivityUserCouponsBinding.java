/*
 * Wraps the activity_user_coupons layout: a back icon, two text views, a TabFlowLayout and a
 * ViewPager. bind finds all five children by id in order and throws a NullPointerException naming
 * the first one missing; otherwise it returns an instance whose fields are all non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.velnovan.nf.x.R;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

/**
 * Holds the views of activity_user_coupons: the title row, the tabs and the pages of coupon lists.
 */
public final class ActivityUserCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView scrollTopView;

  @NonNull
  public final TabFlowLayout tabFlowLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityUserCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView exchangeText,
      @NonNull TextView scrollTopView, @NonNull TabFlowLayout tabFlowLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.exchangeText = exchangeText;
    this.scrollTopView = scrollTopView;
    this.tabFlowLayout = tabFlowLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which bind
    // needs; addView then attaches it when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCouponsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so if the following view is null the break leaves id pointing
    // at it for the error message.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.exchange_text;
      TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.scroll_top_view;
      TextView scrollTopView = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopView == null) {
        break missingId;
      }

      id = R.id.tab_flow_layout;
      // The lookup is generic, so the found view is taken as a TabFlowLayout; a view with this id
      // of another type would fail with a ClassCastException here.
      TabFlowLayout tabFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFlowLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; bind given any
      // other root throws ClassCastException.
      return new ActivityUserCouponsBinding((ConstraintLayout) rootView, backButton, exchangeText,
          scrollTopView, tabFlowLayout, viewPager);
    }
    // Reached only through a break, so the id here is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
