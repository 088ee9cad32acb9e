/*
 * getRoot returns the ShadowLayout kept in the single field; the class references no views beyond
 * that root.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovan.nf.datautil.view.ShadowLayout;

public final class ContentOrderRouteInfoUsingBinding implements ViewBinding {
  @NonNull
  private ShadowLayout rootView;

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }
}
