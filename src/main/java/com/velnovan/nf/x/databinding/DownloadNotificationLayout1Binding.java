/*
 * Supplies only the ViewBinding root accessor, returning the RelativeLayout kept in rootLayout; no
 * inflate or bind factory is defined here.
 */
package com.velnovan.nf.x.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DownloadNotificationLayout1Binding implements ViewBinding {
  @NonNull
  private RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
