// Stand-in for the SenseTime SenseID liveness SDK (not served): the motion liveness screen. There
// is no camera or liveness engine here, so it closes at once with RESULT_CANCELED.
package com.sensetime.liveness.motion;

import android.app.Activity;
import android.os.Bundle;

public class MotionLivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
