/*
 * Inflates the activity_chose_cards layout and binds its views into final fields: both inflate
 * overloads end in bind. bind finds each required child by ID, wraps the title container in its
 * own LayoutUserCouponsTitleBinding and casts the root to RelativeLayout. A missing view stops
 * construction with a NullPointerException that names the ID, so a returned instance holds four
 * non-null view references plus the root.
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

public final class ActivityChoseCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnUnchoseCoupon;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LayoutUserCouponsTitleBinding titleContainer;

  private ActivityChoseCardsBinding(@NonNull RelativeLayout root,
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
  public static ActivityChoseCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params. Attaching is
    // done by hand below, and if attachToParent is true with a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_chose_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoseCardsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null check breaks out of this block, id still
    // holds the ID that was not found. Because the lookups run in a fixed order, only the first
    // missing view is reported.
    missingId: {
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
      // The nested bind does its own lookups and can throw for views missing inside the title
      // layout.
      LayoutUserCouponsTitleBinding binding_titleContainer = LayoutUserCouponsTitleBinding.bind(titleContainer);

      return new ActivityChoseCardsBinding((RelativeLayout) rootView, btnUnchoseCoupon, page,
          rv, binding_titleContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
