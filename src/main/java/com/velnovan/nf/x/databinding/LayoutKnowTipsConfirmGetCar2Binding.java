/*
 * Keeps a ConstraintLayout root for a view binding, and getRoot returns that rootView field
 * exactly as it is held.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutKnowTipsConfirmGetCar2Binding implements ViewBinding {
  private @NonNull ConstraintLayout rootView;

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }
}
