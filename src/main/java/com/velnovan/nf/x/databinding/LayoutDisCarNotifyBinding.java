/*
 * Holds a RelativeLayout root for one layout, and getRoot returns the rootView field as it stands.
 */
package com.velnovan.nf.x.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDisCarNotifyBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
