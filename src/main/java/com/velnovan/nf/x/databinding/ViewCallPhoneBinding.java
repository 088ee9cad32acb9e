/*
 * Implements ViewBinding by returning the RelativeLayout stored in rootView; no child views are
 * bound.
 */
package com.velnovan.nf.x.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCallPhoneBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
