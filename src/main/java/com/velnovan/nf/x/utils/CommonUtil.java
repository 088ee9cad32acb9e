/*
 * Checks camera availability by opening the default camera with the old Camera API and releasing
 * it at once; an exception from open means unavailable.
 */
package com.velnovan.nf.x.utils;

import android.hardware.Camera;

public class CommonUtil {
    public static boolean isCameraAvailable() {
        Camera mCamera = null;
        boolean mCameraAvailable = false;
        try {
            mCamera = Camera.open();
            mCameraAvailable = true;
        } catch (Exception e) {
            mCameraAvailable = false;
        }
        if (mCameraAvailable && mCamera != null) {
            mCamera.release();
        }
        return mCameraAvailable;
    }
}
