/*
 * Turns the activity_cancel_order_reason layout into a typed holder. inflate builds the view tree
 * and passes its root to bind, which looks up eight required child views and the root of an
 * included header. The private constructor then keeps them in final fields. Callers reach the tree
 * through getRoot and the children through the public fields, so no later view lookups are needed.
 * A missing view stops bind with a NullPointerException naming the absent id, so a partly filled
 * binding is never returned.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.WhiteBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityCancelOrderReasonBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn goCancelBtn;

  @NonNull
  public final WhiteBtn goOnBtn;

  /**
   * Not a view but a nested binding for the included header, built in bind from the included
   * layout's root.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvReasonList;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView disCancelTips;

  @NonNull
  public final View vHeadShadow;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private ActivityCancelOrderReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn goCancelBtn, @NonNull WhiteBtn goOnBtn,
      @NonNull DefaultHeadLayout3Binding layoutHead, @NonNull LinearLayout lineLayout,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvReasonList,
      @NonNull ShadowLayout shadowLayout1, @NonNull TextView disCancelTips,
      @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.goCancelBtn = goCancelBtn;
    this.goOnBtn = goOnBtn;
    this.layoutHead = layoutHead;
    this.lineLayout = lineLayout;
    this.llBottom = llBottom;
    this.rvReasonList = rvReasonList;
    this.shadowLayout1 = shadowLayout1;
    this.disCancelTips = disCancelTips;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no LayoutParams from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the layout's own root rather than the
    // parent, and that root is what bind needs. The parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_cancel_order_reason, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderReasonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // Checks run in alphabetical order of the id names, from btn_go_cancel to v_head_shadow.
      id = R.id.btn_go_cancel;
      // The generic result is cast to the declared type, so an id reused on a view of another
      // class fails with ClassCastException instead of returning null.
      YellowBtn goCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (goCancelBtn == null) {
        break missingId;
      }

      id = R.id.btn_go_on;
      WhiteBtn goOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (goOnBtn == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Reached only after the null check, so the header binding never receives a null root.
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

      id = R.id.line;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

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

      id = R.id.tv_dis_cancel_tips;
      TextView disCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (disCancelTips == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCancelOrderReasonBinding((ConstraintLayout) rootView, goCancelBtn, goOnBtn,
          binding_layoutHead, lineLayout, llBottom, rvReasonList, shadowLayout1, disCancelTips,
          vHeadShadow);
    }
    // The message carries the full name, such as "package:id/lineLayout". The order of the checks
    // decides which id is reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName cannot miss here, because id always holds one of the R.id values assigned
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
