// Stand-in for the SenseTime SenseID liveness SDK (not served): a camera failure.
package com.sensetime.senseid.sdk.liveness.interactive.common.camera;

public enum CameraError {
    OPEN_CAMERA_ERROR
}
