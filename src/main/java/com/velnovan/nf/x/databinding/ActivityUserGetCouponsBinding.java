/*
 * Binds the activity_user_get_coupons layout, which holds an input field, a button, tip text, a
 * shadow view and the shared header. inflate creates the tree and passes its root to bind. bind
 * resolves five children in order and either builds the binding or throws naming the first id it
 * could not find.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityUserGetCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id btn_get_coupon, so the field name and the id differ.
   */
  @NonNull
  public final YellowBtn getCouponButton;

  /**
   * Filled from id et_input_coupon_code.
   */
  @NonNull
  public final XEditText couponCodeInput;

  /**
   * Nested binding for the included header; the header's children are reached through it.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  @NonNull
  public final TextView tvTipsGetCoupon;

  @NonNull
  public final View vHeadShadow;

  private ActivityUserGetCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn getCouponButton, @NonNull XEditText couponCodeInput,
      @NonNull DefaultHeadLayout3Binding layoutHead, @NonNull TextView tvTipsGetCoupon,
      @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.getCouponButton = getCouponButton;
    this.couponCodeInput = couponCodeInput;
    this.layoutHead = layoutHead;
    this.tvTipsGetCoupon = tvTipsGetCoupon;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGetCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGetCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching happens through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_get_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserGetCouponsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the one that failed.
    int id;
    missingId: {
      id = R.id.btn_get_coupon;
      YellowBtn getCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (getCouponButton == null) {
        break missingId;
      }

      id = R.id.et_input_coupon_code;
      XEditText couponCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeInput == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Reached only once layoutHead is non-null, so DefaultHeadLayout3Binding.bind is never given
      // null.
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

      id = R.id.tv_tips_get_coupon;
      TextView tvTipsGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsGetCoupon == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityUserGetCouponsBinding((ConstraintLayout) rootView, getCouponButton,
          couponCodeInput, binding_layoutHead, tvTipsGetCoupon, vHeadShadow);
    }
    // getResourceName converts the int id into its package-qualified name for the message; for
    // example, a missing tv_tips_get_coupon yields a name ending in id/tv_tips_get_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
