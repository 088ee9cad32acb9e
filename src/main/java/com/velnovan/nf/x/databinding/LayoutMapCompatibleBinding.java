/*
 * Serves the Baidu TextureMapView in rootView as the root through getRoot, so callers get the map
 * view with its concrete type.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;

public final class LayoutMapCompatibleBinding implements ViewBinding {
  @NonNull
  private TextureMapView rootView;

  @Override
  @NonNull
  public TextureMapView getRoot() {
    return rootView;
  }
}
