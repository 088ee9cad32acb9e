/*
 * Implements ViewBinding by returning the stored FrameLayout root field from getRoot, with no
 * child view references.
 */
package com.velnovan.nf.x.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCycleViewpagerContetBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
