/*
 * Holds one Button as its root and returns it from getRoot, satisfying ViewBinding with no child
 * fields.
 */
package com.velnovan.nf.x.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BtnYellowBinding implements ViewBinding {
  @NonNull
  private Button rootView;

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }
}
