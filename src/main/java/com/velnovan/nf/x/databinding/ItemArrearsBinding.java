/*
 * Holds eleven view references of the arrears row plus the bindable item; its constructor passes
 * the binding component, root and local field count to ViewDataBinding and stores each view as
 * given, so the references are fixed once built.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.http.response.bean.R_ArrearsItem;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Data-binding base for one arrears row; the Impl renders item into it.
 */
public abstract class ItemArrearsBinding extends ViewDataBinding {
  @NonNull
  public final YellowBtn btnToPay;

  @NonNull
  public final ImageView ivPayed;

  @NonNull
  public final ImageView ivRArrow;

  @NonNull
  public final View line1;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMny;

  @NonNull
  public final TextView tvMnyDesc;

  @NonNull
  public final TextView tvTipsDetail;

  @NonNull
  public final TextView tvTipsMoney;

  @NonNull
  public final View vLine1;

  @Bindable
  protected R_ArrearsItem item;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * view arguments are stored without null checks.
   */
  protected ItemArrearsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YellowBtn btnToPay, ImageView ivPayed, ImageView ivRArrow, View line1,
      ShadowLayout slContent, TextView tvCreateTime, TextView tvMny, TextView tvMnyDesc,
      TextView tvTipsDetail, TextView tvTipsMoney, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToPay = btnToPay;
    this.ivPayed = ivPayed;
    this.ivRArrow = ivRArrow;
    this.line1 = line1;
    this.slContent = slContent;
    this.tvCreateTime = tvCreateTime;
    this.tvMny = tvMny;
    this.tvMnyDesc = tvMnyDesc;
    this.tvTipsDetail = tvTipsDetail;
    this.tvTipsMoney = tvTipsMoney;
    this.vLine1 = vLine1;
  }
}
