// Stand-in for the SenseTime SenseID liveness SDK (not served): the liveness camera. There is no
// camera here: once it has both a preview view and a listener, it reports OPEN_CAMERA_ERROR on the
// main thread; it never delivers frames.
package com.sensetime.senseid.sdk.liveness.interactive.common.camera;

import android.os.Handler;
import android.os.Looper;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;

public class CameraUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPreviewView previewView;
    private OnCameraListener listener;
    private boolean frontCamera;
    private Size previewSize;
    private int displayRotation;

    public void setPreviewView(CameraPreviewView view, boolean frontCamera, Size previewSize, Size maxPreviewSize, int displayRotation) {
        this.previewView = view;
        this.frontCamera = frontCamera;
        this.previewSize = previewSize;
        this.displayRotation = displayRotation;
        reportNoCamera();
    }

    public void setOnCameraListener(OnCameraListener listener) {
        this.listener = listener;
        reportNoCamera();
    }

    public int getCameraOrientation() {
        return 0;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public boolean isUsingFrontCamera() {
        return frontCamera;
    }

    public void releaseCamera() {
        previewView = null;
    }

    private void reportNoCamera() {
        if (previewView == null || listener == null) return;
        handler.post(() -> {
            OnCameraListener l = listener;
            if (l != null) l.onError(CameraError.OPEN_CAMERA_ERROR);
        });
    }
}
