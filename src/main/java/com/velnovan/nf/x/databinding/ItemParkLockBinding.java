/*
 * Declares the lock row views, a Button and two TextViews, plus the bindable R_Lock and
 * LocksAdapter. Their abstract setters are implemented in ItemParkLockBindingImpl, which marks
 * each change dirty and rebinds. The constructor only stores the three views after the base call.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.x.http.response.bean.R_Lock;
import com.velnovan.nf.x.ui.adapter.LocksAdapter;

/**
 * Data-binding base for one park lock row: its name and number and the unlock button, which calls
 * the adapter.
 */
public abstract class ItemParkLockBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final TextView tvLockName;

  @NonNull
  public final TextView tvLockNo;

  @Bindable
  protected R_Lock lock;

  /**
   * Kept next to the lock so the subclass click listener can reach it; the subclass binds no text
   * from it.
   */
  @Bindable
  protected LocksAdapter adapter;

  protected ItemParkLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUnlock, TextView tvLockName, TextView tvLockNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.tvLockName = tvLockName;
    this.tvLockNo = tvLockNo;
  }

  public abstract void setLock(@Nullable R_Lock lock);

  public abstract void setAdapter(@Nullable LocksAdapter adapter);
}
