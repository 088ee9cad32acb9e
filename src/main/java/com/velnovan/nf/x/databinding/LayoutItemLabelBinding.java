/*
 * Implements ViewBinding around a RelativeLayout root, and getRoot hands back that stored rootView
 * field unchanged.
 */
package com.velnovan.nf.x.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemLabelBinding implements ViewBinding {
  private @NonNull RelativeLayout rootView;

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

}
