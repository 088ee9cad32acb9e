/*
 * Returns the RoundImageView held in rootView from getRoot; the layout's root is this single image
 * view.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovan.nf.datautil.view.RoundImageView;

public final class ViewBannerRoundImgBinding implements ViewBinding {
  @NonNull
  private RoundImageView rootView;

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }
}
