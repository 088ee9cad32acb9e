/*
 * Declares the views of one money detail row, including a plain View named center, plus the
 * bindable R_MoneyItem. The constructor passes the binding component, root and local field count
 * to ViewDataBinding, then stores the views.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.x.http.response.bean.R_MoneyItem;

/**
 * Data-binding base for one row of the money details; the Impl renders moneyItem into it.
 */
public abstract class ItemMoneyDetailBinding extends ViewDataBinding {
  @NonNull
  public final View center;

  @NonNull
  public final TextView tvMoneyAmount;

  @NonNull
  public final TextView tvMoneyName;

  @NonNull
  public final TextView tvMoneyTime;

  @NonNull
  public final TextView tvMoneyDetailUnit;

  /**
   * Protected and without a setter in this class, so only subclasses or code in the same package
   * can assign it.
   */
  @Bindable
  protected R_MoneyItem moneyItem;

  protected ItemMoneyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View center, TextView tvMoneyAmount, TextView tvMoneyName, TextView tvMoneyTime,
      TextView tvMoneyDetailUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.tvMoneyAmount = tvMoneyAmount;
    this.tvMoneyName = tvMoneyName;
    this.tvMoneyTime = tvMoneyTime;
    this.tvMoneyDetailUnit = tvMoneyDetailUnit;
  }
}
