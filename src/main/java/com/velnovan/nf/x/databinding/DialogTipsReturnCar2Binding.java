/*
 * Supplies only the ViewBinding root accessor, returning the ShadowLayout kept in rootLayout; no
 * inflate or bind factory is defined here.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovan.nf.datautil.view.ShadowLayout;

public final class DialogTipsReturnCar2Binding implements ViewBinding {

  @NonNull
  private ShadowLayout rootLayout;

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootLayout;
  }
}
