/*
 * Returns the Baidu OCRCameraLayout held in rootView from getRoot, so the root keeps its camera
 * layout type.
 */
package com.velnovan.nf.x.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baidu.ocr.ui.camera.OCRCameraLayout;

public final class LayoutTakePictureBinding implements ViewBinding {
  @NonNull
  private OCRCameraLayout rootView;

  @Override
  @NonNull
  public OCRCameraLayout getRoot() {
    return rootView;
  }
}
