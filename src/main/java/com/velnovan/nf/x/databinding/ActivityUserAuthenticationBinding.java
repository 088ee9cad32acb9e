/*
 * Exposes a root ConstraintLayout field through getRoot to satisfy the ViewBinding interface; no
 * inflate or bind methods are declared.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserAuthenticationBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
