// Stand-in for King MLKit (not served): analyses one NV21 camera frame and reports the result.
// (The library takes CameraX frames; this stand-in's camera gives NV21 preview frames.)
package com.king.mlkit.vision.camera.analyze;

import com.king.mlkit.vision.camera.AnalyzeResult;

public interface Analyzer<T> {

    void analyze(byte[] nv21, int width, int height, int rotationDegrees, OnAnalyzeListener<AnalyzeResult<T>> listener);

    interface OnAnalyzeListener<T> {
        void onSuccess(T result);

        void onFailure();
    }
}
