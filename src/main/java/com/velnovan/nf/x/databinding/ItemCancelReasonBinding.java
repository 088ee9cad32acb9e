/*
 * Declares the views and the bindable reason variable for a cancel-reason row: a CheckBox, a
 * RelativeLayout, a divider View and a TextView. The constructor sets each view once and forwards
 * the component, root and local field count to ViewDataBinding.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.x.http.response.bean.R_Reason;

public abstract class ItemCancelReasonBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox reasonCheck;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView reasonText;

  @Bindable
  protected R_Reason reason;

  protected ItemCancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox reasonCheck, RelativeLayout rootLayout, View divider, TextView reasonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonCheck = reasonCheck;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.reasonText = reasonText;
  }
}
