/*
 * A ViewBinding whose getRoot returns the stored ConstraintLayout root; no other views are kept as
 * fields.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentStartedChargeBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
