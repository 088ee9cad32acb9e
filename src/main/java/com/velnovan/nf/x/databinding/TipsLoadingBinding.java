/*
 * Here the root is an ImageView itself, held in rootView and returned by getRoot.
 */
package com.velnovan.nf.x.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TipsLoadingBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
