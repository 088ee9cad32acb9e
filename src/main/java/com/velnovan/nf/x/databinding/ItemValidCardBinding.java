/*
 * Declares the views of one card row and the bindable R_Card field mCard. The constructor passes
 * the binding component, root and local field count to ViewDataBinding, then stores the eighteen
 * views in their declared order. No setter or binding logic lives here, so whatever fills these
 * views comes from a subclass or from code outside the class.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.x.http.response.bean.R_Card;

/**
 * Data-binding base for one privilege card row; the Impl renders mCard into it.
 */
public abstract class ItemValidCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAvailableContent;

  /**
   * clBackground1 and clBackground2 are separate ConstraintLayouts, with ivUnavailable placed
   * between them in both the fields and the constructor parameters.
   */
  @NonNull
  public final ConstraintLayout clBackground1;

  @NonNull
  public final ImageView ivUnavailable;

  @NonNull
  public final ConstraintLayout clBackground2;

  @NonNull
  public final TextView tvAvailableColor;

  @NonNull
  public final TextView tvAvailableTip;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvRestMileage;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvSaved;

  @NonNull
  public final TextView tvTipsCardAvTime;

  @NonNull
  public final TextView tvTipsCardCity;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvTipsSaveMoney;

  /**
   * vHLine1, vHLine2 and vAvailableLine are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View vHLine1;

  @NonNull
  public final View vHLine2;

  @NonNull
  public final View vAvailableLine;

  @Bindable
  protected R_Card mCard;

  /**
   * Eighteen view parameters come in a row, many of the same type, so a caller that reorders them
   * still compiles; the assignments below follow the parameter order exactly.
   */
  protected ItemValidCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAvailableContent, ConstraintLayout clBackground1, ImageView ivUnavailable,
      ConstraintLayout clBackground2, TextView tvAvailableColor, TextView tvAvailableTip,
      TextView tvCardName, TextView tvCityName, TextView tvRestMileage, TextView tvRestTime,
      TextView tvSaved, TextView tvTipsCardAvTime, TextView tvTipsCardCity, TextView tvValidTime,
      TextView tvTipsSaveMoney, View vHLine1, View vHLine2, View vAvailableLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvailableContent = clAvailableContent;
    this.clBackground1 = clBackground1;
    this.ivUnavailable = ivUnavailable;
    this.clBackground2 = clBackground2;
    this.tvAvailableColor = tvAvailableColor;
    this.tvAvailableTip = tvAvailableTip;
    this.tvCardName = tvCardName;
    this.tvCityName = tvCityName;
    this.tvRestMileage = tvRestMileage;
    this.tvRestTime = tvRestTime;
    this.tvSaved = tvSaved;
    this.tvTipsCardAvTime = tvTipsCardAvTime;
    this.tvTipsCardCity = tvTipsCardCity;
    this.tvValidTime = tvValidTime;
    this.tvTipsSaveMoney = tvTipsSaveMoney;
    this.vHLine1 = vHLine1;
    this.vHLine2 = vHLine2;
    this.vAvailableLine = vAvailableLine;
  }
}
