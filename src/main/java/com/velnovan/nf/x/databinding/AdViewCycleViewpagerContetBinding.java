/*
 * Returns a stored FrameLayout as the ViewBinding root from getRoot; the class keeps no references
 * to child views.
 */
package com.velnovan.nf.x.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdViewCycleViewpagerContetBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
