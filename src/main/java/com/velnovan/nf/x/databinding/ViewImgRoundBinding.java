/*
 * Implements ViewBinding by returning the stored RoundAngleImageView root field from getRoot, with
 * no child view references.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnovan.nf.datautil.view.RoundAngleImageView;

public final class ViewImgRoundBinding implements ViewBinding {
  @NonNull
  private RoundAngleImageView rootView;

  @Override
  @NonNull
  public RoundAngleImageView getRoot() {
    return rootView;
  }

}
