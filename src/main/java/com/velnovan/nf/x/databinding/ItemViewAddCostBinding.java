/*
 * Holds a LinearLayout root for one layout, and getRoot returns the rootView field as it stands.
 */
package com.velnovan.nf.x.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemViewAddCostBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
