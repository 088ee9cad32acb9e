/*
 * Exposes a LinearLayout root through getRoot, with no child view fields and no inflate or bind
 * factory.
 */
package com.velnovan.nf.x.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogNativeBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
