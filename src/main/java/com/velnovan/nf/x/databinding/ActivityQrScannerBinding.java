/*
 * Holds a ConstraintLayout as the root view and returns it from getRoot, the one method
 * ViewBinding requires.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
