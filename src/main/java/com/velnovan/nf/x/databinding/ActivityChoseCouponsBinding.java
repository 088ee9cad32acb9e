/*
 * Inflates activity_chose_coupons and binds its views into the same shape as the cards screen: an
 * unchoose button, a PageRefreshLayout, a RecyclerView and a nested title binding. Both inflate
 * overloads funnel into bind, which checks each required child in turn. It throws a
 * NullPointerException naming the first absent ID, so a constructed instance never holds a null
 * view.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.velnovan.nf.x.R;

public final class ActivityChoseCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnUnchoseCoupon;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds a nested binding rather than a raw view, so the title layout's children are reached as
   * this object's fields.
   */
  @NonNull
  public final LayoutUserCouponsTitleBinding titleContainer;

  private ActivityChoseCouponsBinding(@NonNull RelativeLayout root,
      @NonNull Button btnUnchoseCoupon, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rv, @NonNull LayoutUserCouponsTitleBinding titleContainer) {
    this.root = root;
    this.btnUnchoseCoupon = btnUnchoseCoupon;
    this.page = page;
    this.rv = rv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChoseCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. Inflating detached and then calling addView
    // keeps one path for both cases, with bind always receiving the inflated root itself.
    View root = inflater.inflate(R.layout.activity_chose_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoseCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches below rootView. The order of these blocks decides which ID the
      // exception reports when several are missing.
      id = R.id.btn_unChose_coupon;
      Button btnUnchoseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnUnchoseCoupon == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_container;
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      LayoutUserCouponsTitleBinding binding_titleContainer = LayoutUserCouponsTitleBinding.bind(titleContainer);

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityChoseCouponsBinding((RelativeLayout) rootView, btnUnchoseCoupon, page,
          rv, binding_titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
