/*
 * Holds a TextView that is itself the root view and returns it through ViewBinding's getRoot.
 */
package com.velnovan.nf.x.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemUpdateBugBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
