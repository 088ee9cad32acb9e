// Stand-in for the Baidu OCR ocr-ui module (not served): the document scan camera screen. There is
// no camera here, so it closes at once with RESULT_CANCELED and writes no image to the
// "outputFilePath" it was given.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
