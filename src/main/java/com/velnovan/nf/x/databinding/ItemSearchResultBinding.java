/*
 * Stores a RelativeLayout root field and hands it back unchanged through the ViewBinding getRoot
 * method.
 */
package com.velnovan.nf.x.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
