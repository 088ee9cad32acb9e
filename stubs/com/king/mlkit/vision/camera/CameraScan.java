// Stand-in for King MLKit (not served): the scan set-up chain and the result callback.
package com.king.mlkit.vision.camera;

import android.view.View;

import com.king.mlkit.vision.camera.analyze.Analyzer;
import com.king.mlkit.vision.camera.config.CameraConfig;

public abstract class CameraScan<T> {

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);

        /** A frame gave no result. */
        default void onScanResultFailure() {
        }
    }

    public abstract CameraScan<T> setPlayBeep(boolean playBeep);

    public abstract CameraScan<T> setVibrate(boolean vibrate);

    public abstract CameraScan<T> setCameraConfig(CameraConfig cameraConfig);

    public abstract CameraScan<T> setNeedTouchZoom(boolean needTouchZoom);

    /** The flashlight view is shown when it gets dark and hidden when it gets bright. */
    public abstract CameraScan<T> bindFlashlightView(View flashlightView);

    public abstract CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback);

    public abstract CameraScan<T> setDarkLightLux(float lightLux);

    public abstract CameraScan<T> setBrightLightLux(float lightLux);

    public abstract CameraScan<T> setAnalyzer(Analyzer<T> analyzer);

    public abstract CameraScan<T> setAnalyzeImage(boolean analyze);

    public abstract void startCamera();

    public abstract void stopCamera();

    public abstract void enableTorch(boolean torch);

    public abstract boolean isTorchEnabled();

    public abstract void release();
}
