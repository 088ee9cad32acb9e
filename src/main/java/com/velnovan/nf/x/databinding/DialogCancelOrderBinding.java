/*
 * Exposes a ShadowLayout as the root of a binding; getRoot returns whatever the rootView field
 * holds.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovan.nf.datautil.view.ShadowLayout;

public final class DialogCancelOrderBinding implements ViewBinding {
  @NonNull
  private ShadowLayout rootView;

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }
}
