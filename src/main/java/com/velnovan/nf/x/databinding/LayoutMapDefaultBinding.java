/*
 * Returns the Baidu MapView held in rootView from getRoot, typed as MapView rather than as a plain
 * View.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;

public final class LayoutMapDefaultBinding implements ViewBinding {
  @NonNull
  private MapView rootView;

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }
}
