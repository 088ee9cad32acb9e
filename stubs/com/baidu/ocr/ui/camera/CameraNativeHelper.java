// Stand-in for the Baidu OCR ocr-ui module (not served): the native image-quality check of the
// scan camera. The stand-in has no native part, so there is nothing to load and no error to report.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
