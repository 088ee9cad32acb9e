/*
 * Maps the activity_user_account layout onto typed fields: five ConstraintLayout containers, arrow
 * and return images, text views, a ScrollView, a ViewSwitcher and two plain Views. inflate builds
 * the tree from the layout resource, adds it to a parent if asked, then defers to bind, which can
 * also be given a tree that already exists. bind resolves each id in turn and throws on the first
 * absent view, so a binding is created only when every field can be filled. The top view itself
 * must be a ConstraintLayout, because bind casts it to one.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class ActivityUserAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clMCard;

  @NonNull
  public final ConstraintLayout clMCoupon;

  @NonNull
  public final ConstraintLayout clMDeposit;

  @NonNull
  public final ConstraintLayout clMTalent;

  @NonNull
  public final ImageView ivArrowR1;

  @NonNull
  public final ImageView ivArrowR2;

  @NonNull
  public final ImageView ivArrowR3;

  @NonNull
  public final ImageView ivArrowR4;

  @NonNull
  public final ImageView ivReturn;

  /**
   * Held as a plain View, so only View methods are available on it without a cast; vHeadBg below
   * is typed the same way.
   */
  @NonNull
  public final View lineCard;

  @NonNull
  public final ScrollView svItems;

  @NonNull
  public final TextView tvDisCardNum;

  @NonNull
  public final TextView tvDisCouponNum;

  @NonNull
  public final TextView tvDisDepositState;

  @NonNull
  public final TextView tvDisDetail;

  @NonNull
  public final TextView tvDisTalentMny;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final ConstraintLayout userBg;

  @NonNull
  public final View vHeadBg;

  /**
   * A ViewSwitcher displays one of its children at a time. Choosing which child is left to
   * callers, since this class only stores the reference.
   */
  @NonNull
  public final ViewSwitcher vsBalanceState;

  /**
   * Private, so bind is the only place that constructs this type, and it does so only after
   * finding every view passed here.
   */
  private ActivityUserAccountBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clMCard, @NonNull ConstraintLayout clMCoupon,
      @NonNull ConstraintLayout clMDeposit, @NonNull ConstraintLayout clMTalent,
      @NonNull ImageView ivArrowR1, @NonNull ImageView ivArrowR2, @NonNull ImageView ivArrowR3,
      @NonNull ImageView ivArrowR4, @NonNull ImageView ivReturn, @NonNull View lineCard,
      @NonNull ScrollView svItems, @NonNull TextView tvDisCardNum,
      @NonNull TextView tvDisCouponNum, @NonNull TextView tvDisDepositState,
      @NonNull TextView tvDisDetail, @NonNull TextView tvDisTalentMny,
      @NonNull TextView tvDisTitle, @NonNull ConstraintLayout userBg, @NonNull View vHeadBg,
      @NonNull ViewSwitcher vsBalanceState) {
    this.rootLayout = rootLayout;
    this.clMCard = clMCard;
    this.clMCoupon = clMCoupon;
    this.clMDeposit = clMDeposit;
    this.clMTalent = clMTalent;
    this.ivArrowR1 = ivArrowR1;
    this.ivArrowR2 = ivArrowR2;
    this.ivArrowR3 = ivArrowR3;
    this.ivArrowR4 = ivArrowR4;
    this.ivReturn = ivReturn;
    this.lineCard = lineCard;
    this.svItems = svItems;
    this.tvDisCardNum = tvDisCardNum;
    this.tvDisCouponNum = tvDisCouponNum;
    this.tvDisDepositState = tvDisDepositState;
    this.tvDisDetail = tvDisDetail;
    this.tvDisTalentMny = tvDisTalentMny;
    this.tvDisTitle = tvDisTitle;
    this.userBg = userBg;
    this.vHeadBg = vHeadBg;
    this.vsBalanceState = vsBalanceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object passed to bind; all other fields are views found beneath it.
    return rootLayout;
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to be resolved
    // against until the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. LayoutInflater.inflate with true
    // would return the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_user_account, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here. A null parent works unless attachToParent is true, in
      // which case this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // The lookups run in the order below. Each step sets id first, so a break leaves the failing
    // id for the message after the block.
    missingId: {
      id = R.id.cl_m_card;
      // The type comes from the assignment. A view carrying this id but of an unrelated class
      // causes ClassCastException here instead of a missing-view error.
      ConstraintLayout clMCard = ViewBindings.findChildViewById(rootView, id);
      if (clMCard == null) {
        break missingId;
      }

      id = R.id.cl_m_coupon;
      ConstraintLayout clMCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clMCoupon == null) {
        break missingId;
      }

      id = R.id.cl_m_deposit;
      ConstraintLayout clMDeposit = ViewBindings.findChildViewById(rootView, id);
      if (clMDeposit == null) {
        break missingId;
      }

      id = R.id.cl_m_talent;
      ConstraintLayout clMTalent = ViewBindings.findChildViewById(rootView, id);
      if (clMTalent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r_1;
      ImageView ivArrowR1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r_2;
      ImageView ivArrowR2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r_3;
      ImageView ivArrowR3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r_4;
      ImageView ivArrowR4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR4 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.line_card;
      // Any view class carrying the line_card id satisfies this lookup, because the target type is
      // plain View.
      View lineCard = ViewBindings.findChildViewById(rootView, id);
      if (lineCard == null) {
        break missingId;
      }

      id = R.id.sv_items;
      ScrollView svItems = ViewBindings.findChildViewById(rootView, id);
      if (svItems == null) {
        break missingId;
      }

      id = R.id.tv_dis_card_num;
      TextView tvDisCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCardNum == null) {
        break missingId;
      }

      id = R.id.tv_dis_coupon_num;
      TextView tvDisCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_dis_deposit_state;
      TextView tvDisDepositState = ViewBindings.findChildViewById(rootView, id);
      if (tvDisDepositState == null) {
        break missingId;
      }

      id = R.id.tv_dis_detail;
      TextView tvDisDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDisDetail == null) {
        break missingId;
      }

      id = R.id.tv_dis_talent_mny;
      TextView tvDisTalentMny = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTalentMny == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.user_bg;
      ConstraintLayout userBg = ViewBindings.findChildViewById(rootView, id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.vs_balance_state;
      // Last lookup: if every earlier id is present but this one is not, the message names
      // vs_balance_state.
      ViewSwitcher vsBalanceState = ViewBindings.findChildViewById(rootView, id);
      if (vsBalanceState == null) {
        break missingId;
      }

      // The cast succeeds only if the top view is a ConstraintLayout. The arguments are positional
      // and many share a type (five ConstraintLayouts, five ImageViews, six TextViews), so
      // reordering them compiles but attaches the wrong view to a field.
      return new ActivityUserAccountBinding((ConstraintLayout) rootView, clMCard, clMCoupon,
          clMDeposit, clMTalent, ivArrowR1, ivArrowR2, ivArrowR3, ivArrowR4, ivReturn, lineCard,
          svItems, tvDisCardNum, tvDisCouponNum, tvDisDepositState, tvDisDetail, tvDisTalentMny,
          tvDisTitle, userBg, vHeadBg, vsBalanceState);
    }
    // getResourceName yields the package:type/entry form; for example, an absent tv_dis_title
    // gives a name ending in id/tv_dis_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears here. Fixing it may expose the next
    // missing id on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
