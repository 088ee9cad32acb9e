/*
 * Returns the ShadowLayout held in rootView from getRoot, so callers keep the root's specific
 * ShadowLayout type.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovan.nf.datautil.view.ShadowLayout;

public final class LayoutReturnViewBinding implements ViewBinding {
  @NonNull
  private ShadowLayout rootView;

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }
}
