/*
 * Binds the dialog_share_coupon layout, which has a ConstraintLayout root, to six typed child
 * views, including a YellowBtn and a nested ShadowLayout. The inflate overloads build the tree and
 * pass it to bind. bind resolves each id in turn and either calls the private constructor or
 * throws, naming the first id it did not find. getRoot hands back the root for attaching
 * elsewhere.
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

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class DialogShareCouponBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a layout whose root is another
   * class fails with ClassCastException after all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnSubmit;

  @NonNull
  public final ImageView ivCancelDialog;

  @NonNull
  public final ImageView ivContentHead;

  @NonNull
  public final ImageView ivTipsTxt;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final TextView tvTipsGetCoupon;

  /**
   * Private, so the only way to get an instance is through bind, which passes non-null views only.
   */
  private DialogShareCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnSubmit, @NonNull ImageView ivCancelDialog,
      @NonNull ImageView ivContentHead, @NonNull ImageView ivTipsTxt,
      @NonNull ShadowLayout slContent, @NonNull TextView tvTipsGetCoupon) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivCancelDialog = ivCancelDialog;
    this.ivContentHead = ivContentHead;
    this.ivTipsTxt = ivTipsTxt;
    this.slContent = slContent;
    this.tvTipsGetCoupon = tvTipsGetCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout's root rather
    // than parent; attaching, if asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in constructor order. With btn_submit and sl_content both absent, only
      // btn_submit is reported, because its break skips every later check.
      id = R.id.btn_submit;
      YellowBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_cancel_dialog;
      ImageView ivCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelDialog == null) {
        break missingId;
      }

      id = R.id.iv_content_head;
      ImageView ivContentHead = ViewBindings.findChildViewById(rootView, id);
      if (ivContentHead == null) {
        break missingId;
      }

      id = R.id.iv_tips_txt;
      ImageView ivTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsTxt == null) {
        break missingId;
      }

      id = R.id.sl_content;
      // slContent is a child ShadowLayout, not the root, so it is found by id like the other
      // views, and the root itself is never matched.
      ShadowLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_get_coupon;
      TextView tvTipsGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsGetCoupon == null) {
        break missingId;
      }

      // Runs only after all six lookups are non-null; the cast to ConstraintLayout is the last
      // point at which bind can fail.
      return new DialogShareCouponBinding((ConstraintLayout) rootView, btnSubmit, ivCancelDialog,
          ivContentHead, ivTipsTxt, slContent, tvTipsGetCoupon);
    }
    // Turns the failing integer id back into its resource name for the message; no binding is
    // returned, so callers cannot hold one with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
