/*
 * Declares the views of one order row and the bindable R_OrderListItem that
 * ItemOrderListBindingImpl reads when it fills them. The constructor takes the views from
 * itemContent through tvReturnBranchName, the same order in which the subclass pulls them from its
 * bindings array at indices 0 to 7.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.x.http.response.bean.R_OrderListItem;

/**
 * Data-binding base for one order row; the Impl renders item into it.
 */
public abstract class ItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final ImageView ivCarImg;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCarLpn;

  @NonNull
  public final TextView tvOrderCost;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvReturnBranchName;

  @Bindable
  protected R_OrderListItem item;

  /**
   * Stores references only; the subclass constructor handles clearing tags and queuing the first
   * rebind after this call returns.
   */
  protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemContent, ImageView ivCarImg, TextView tvBranchName, TextView tvCarLpn,
      TextView tvOrderCost, TextView tvOrderState, TextView tvOrderTime,
      TextView tvReturnBranchName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.ivCarImg = ivCarImg;
    this.tvBranchName = tvBranchName;
    this.tvCarLpn = tvCarLpn;
    this.tvOrderCost = tvOrderCost;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvReturnBranchName = tvReturnBranchName;
  }
}
