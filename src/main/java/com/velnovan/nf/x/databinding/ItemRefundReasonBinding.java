/*
 * Declares the abstract data-binding holder for a refund reason row. It holds four views plus the
 * bindable R_SysData variable that a generated subclass reads when binding. The constructor only
 * stores the views it is given; assigning mSysData and refreshing the views are left to
 * subclasses.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.x.http.response.bean.R_SysData;

public abstract class ItemRefundReasonBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected R_SysData mSysData;

  protected ItemRefundReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RelativeLayout rootLayout, View line, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.line = line;
    this.messageText = messageText;
  }
}
