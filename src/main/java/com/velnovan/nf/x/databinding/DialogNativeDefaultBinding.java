/*
 * Exposes a LinearLayout binding root via getRoot only; it declares no child views and no factory
 * methods.
 */
package com.velnovan.nf.x.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogNativeDefaultBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
