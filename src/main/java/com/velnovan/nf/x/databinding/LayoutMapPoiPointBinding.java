/*
 * A ViewBinding whose getRoot returns the ConstraintLayout in rootView; it holds no references to
 * child views.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutMapPoiPointBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
