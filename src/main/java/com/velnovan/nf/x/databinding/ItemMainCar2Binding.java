/*
 * Declares the views of one car row and two bindable inputs, a CarItemDis and a
 * PreviewCarsAdapter. The setters are left abstract, so a subclass decides how these values reach
 * the views. The constructor only passes the binding component, root and local field count to
 * ViewDataBinding and stores each view; it reads no data.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.x.disbean.CarItemDis;
import com.velnovan.nf.x.ui.adapter.PreviewCarsAdapter;
import com.velnovan.nf.x.ui.view.view.ElectricView;

/**
 * Data-binding base for one car of a point; the Impl renders carItem (the dis field) and sends
 * clicks to the adapter.
 */
public abstract class ItemMainCar2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowR;

  @NonNull
  public final ImageView ivCarImg;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ElectricView evBattery;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvCarLpn;

  @NonNull
  public final TextView tvCarTag;

  @NonNull
  public final TextView tvEnduranceMileage;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvSeatNum;

  /**
   * Protected and assigned only through the subclass setters; nothing in this class reads it.
   */
  @Bindable
  protected CarItemDis dis;

  @Bindable
  protected PreviewCarsAdapter adapter;

  /**
   * The ten view parameters come in the same order as the fields, and all ten are stored before
   * any binding can run.
   */
  protected ItemMainCar2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowR, ImageView ivCarImg, ImageView ivReward, ElectricView evBattery,
      TextView tvBasePrice, TextView tvCarLpn, TextView tvCarTag, TextView tvEnduranceMileage,
      TextView tvModelName, TextView tvSeatNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowR = ivArrowR;
    this.ivCarImg = ivCarImg;
    this.ivReward = ivReward;
    this.evBattery = evBattery;
    this.tvBasePrice = tvBasePrice;
    this.tvCarLpn = tvCarLpn;
    this.tvCarTag = tvCarTag;
    this.tvEnduranceMileage = tvEnduranceMileage;
    this.tvModelName = tvModelName;
    this.tvSeatNum = tvSeatNum;
  }

  /**
   * Abstract so callers can set the car without knowing the concrete class; the annotation allows
   * null.
   */
  public abstract void setCarItem(@Nullable CarItemDis carItem);

  public abstract void setAdapter(@Nullable PreviewCarsAdapter adapter);
}
