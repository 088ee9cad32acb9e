// Stand-in for the SenseTime SenseID liveness SDK (not served): hears camera frames and failures.
package com.sensetime.senseid.sdk.liveness.interactive.common.camera;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;

public interface OnCameraListener {
    void onCameraDataFetched(byte[] data, Size previewSize);

    void onError(CameraError error);
}
