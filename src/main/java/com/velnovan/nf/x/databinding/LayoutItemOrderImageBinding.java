/*
 * Abstract data-binding base for an order image item: it keeps final references to a GridLayout
 * and two TextViews, plus a bindable R_OrderImage that a subclass sets and renders.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.velnovan.nf.x.http.response.bean.R_OrderImage;

public abstract class LayoutItemOrderImageBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout imageGrid;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected R_OrderImage mOrderImage;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass tracks.
   */
  protected LayoutItemOrderImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout imageGrid, TextView remarkText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGrid = imageGrid;
    this.remarkText = remarkText;
    this.timeText = timeText;
  }
}
