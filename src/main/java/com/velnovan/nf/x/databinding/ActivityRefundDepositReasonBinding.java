/*
 * Wraps one inflated layout and holds typed references to its two buttons, its included header,
 * its list and several plain views, so callers avoid repeated id lookups. Either inflate overload
 * builds the tree from R.layout.activity_refund_deposit_reason and hands its root to bind. bind
 * resolves every view by id and only then calls the private constructor. bind can also be used
 * alone on a tree inflated elsewhere; it throws on the first id it cannot find, so the layout and
 * this class must keep the same ids.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class ActivityRefundDepositReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelRefund;

  @NonNull
  public final Button btnGoRefund;

  /**
   * The header include is wrapped in its own binding type rather than kept as a plain View.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  @NonNull
  public final RecyclerView rvReasonList;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final View vVLine1;

  private ActivityRefundDepositReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelRefund, @NonNull Button btnGoRefund,
      @NonNull DefaultHeadLayout3Binding layoutHead, @NonNull RecyclerView rvReasonList,
      @NonNull ShadowLayout shadowLayout1, @NonNull View vHeadShadow, @NonNull View vVLine1) {
    this.rootView = rootView;
    this.btnCancelRefund = btnCancelRefund;
    this.btnGoRefund = btnGoRefund;
    this.layoutHead = layoutHead;
    this.rvReasonList = rvReasonList;
    this.shadowLayout1 = shadowLayout1;
    this.vHeadShadow = vHeadShadow;
    this.vVLine1 = vVLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundDepositReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: parent is null and nothing is attached, so the caller must place
    // getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundDepositReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs. parent still lets the inflater build layout params, and attaching is done by hand
    // below. parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_refund_deposit_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundDepositReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every successful path returns inside this block, so the code after it runs only after a
    // break. For example, if btn_go_refund is absent, id still holds R.id.btn_go_refund and the
    // message names that resource.
    missingId: {
      id = R.id.btn_cancel_refund;
      Button btnCancelRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRefund == null) {
        break missingId;
      }

      id = R.id.btn_go_refund;
      Button btnGoRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnGoRefund == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

      id = R.id.rv_reason_list;
      RecyclerView rvReasonList = ViewBindings.findChildViewById(rootView, id);
      if (rvReasonList == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      id = R.id.v_v_line1;
      View vVLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vVLine1 == null) {
        break missingId;
      }

      return new ActivityRefundDepositReasonBinding((ConstraintLayout) rootView, btnCancelRefund,
          btnGoRefund, binding_layoutHead, rvReasonList, shadowLayout1, vHeadShadow, vVLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
