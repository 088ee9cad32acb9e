// Stand-in for King MLKit (not served): camera choice; the default is the first back camera.
package com.king.mlkit.vision.camera.config;

import android.hardware.Camera;

public class CameraConfig {

    @SuppressWarnings("deprecation")
    public int selectCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return 0;
    }
}
