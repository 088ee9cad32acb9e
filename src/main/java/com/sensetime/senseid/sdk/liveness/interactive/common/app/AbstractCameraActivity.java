/*
 * Base activity for camera-driven screens: a subclass calls initCameraView to create a CameraUtil
 * bound to a preview view, receives each preview frame through its onCameraDataFetched
 * implementation, and maps ResultCode values to the integer result codes declared here. A camera
 * error sets RESULT_CODE_CAMERA_ERROR and finishes the activity, while onPause detaches the
 * listener and releases the camera. The getters delegate to the CameraUtil and return fixed
 * defaults until initCameraView has run. checkPermission reports whether runtime permissions are
 * already granted, without requesting them.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sensetime.senseid.sdk.liveness.interactive.common.camera.CameraError;
import com.sensetime.senseid.sdk.liveness.interactive.common.camera.CameraPreviewView;
import com.sensetime.senseid.sdk.liveness.interactive.common.camera.CameraUtil;
import com.sensetime.senseid.sdk.liveness.interactive.common.camera.OnCameraListener;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Subclasses implement onCameraDataFetched and decide when to call initCameraView; this class
 * opens no camera on its own.
 */
public abstract class AbstractCameraActivity extends Activity {

    // region 退出时的返回值

    /**
     * 权限错误
     */
    public static final int RESULT_CODE_NO_PERMISSIONS = 2;

    /**
     * 摄像头错误（未打开等）
     */
    public static final int RESULT_CODE_CAMERA_ERROR = 3;

    /**
     * license 文件不存在
     */
    public static final int RESULT_CODE_LICENSE_FILE_NOT_FOUND = 4;

    /**
     * 目前状态不允许调用此方法
     */
    public static final int RESULT_CODE_WRONG_STATE = 5;

    /**
     * 过期的 license
     */
    public static final int RESULT_CODE_LICENSE_EXPIRE = 6;

    /**
     * 包名与 license 的 bundle id 不一致
     */
    public static final int RESULT_CODE_LICENSE_PACKAGE_NAME_MISMATCH = 7;

    /**
     * 错误的 license
     */
    public static final int RESULT_CODE_CHECK_LICENSE_FAIL = 8;

    /**
     * 超时
     */
    public static final int RESULT_CODE_TIMEOUT = 9;

    /**
     * 模型验证失败
     */
    public static final int RESULT_CODE_CHECK_MODEL_FAIL = 10;

    /**
     * 模型文件不存在
     */
    public static final int RESULT_CODE_MODEL_FILE_NOT_FOUND = 11;

    /**
     * 错误的 api key 以及 api secret
     */
    public static final int RESULT_CODE_ERROR_API_KEY_SECRET = 12;

    /**
     * 过期的 model
     */
    public static final int RESULT_CODE_MODEL_EXPIRE = 13;

    /**
     * server错误
     */
    public static final int RESULT_CODE_SERVER = 14;


    /**
     * 未检测到人脸
     */
    public static final int RESULT_CODE_FACE_STATE = 16;


    /**
     * sdk版本不匹配
     */
    public static final int RESULT_CODE_SDK_VERSION_MISMATCH = 17;

    /**
     * License不支持该平台
     */
    public static final int RESULT_CODE_PLATFORM_NOTSUPPORTED = 18;

    /**
     * 人脸被遮挡
     */
    public static final int RESULT_CODE_FACE_COVERED = 19;
    /**
     * 对server访问超时
     */
    public static final int RESULT_CODE_NETWORK_TIMEOUT = 20;

    /**
     * farclose使用错误
     */
    public static final int RESULT_CODE_FARCLOSE_INVALID = 21;

    /**
     * 可能攻击
     */
    public static final int RESULT_CODE_HACK = 23;

    /**
     * 输入参数错误
     */
    public static final int RESULT_CODE_INVALID_ARGUMENTS = 22;

    /**
     * 检测失败
     */
    public static final int RESULT_CODE_DETECT_FAIL = 15;


    // endregion 退出时的返回值

    private CameraUtil cameraUtil = null;

    /**
     * 检查权限
     *
     * @param permissions 检测的权限
     * @return 是否已获得指定的权限
     */
    protected boolean checkPermission(String... permissions) {
        // A null or empty list asks for nothing, so it counts as granted.
        if (permissions == null || permissions.length <= 0) {
            return true;
        }
        //6.0以下直接通过
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Runtime permissions start at API 23, and checkSelfPermission exists on Context only
            // from that level, so older devices pass without the call.
            return true;
        }
        boolean checkResult = true;
        // 检查是否已经赋予权限
        for (String permission : permissions) {
            // Stops at the first permission not granted; the result is true only when every one is
            // granted.
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                checkResult = false;
                break;
            }
        }
        return checkResult;
    }

    // region 回调方法

    /**
     * 摄像头数据获取回调方法
     *
     * @param data      相机原始数据
     * @param previewSz 预览数据大小
     */
    public abstract void onCameraDataFetched(byte[] data, Size previewSz);


    // endregion 回调方法

    /**
     * 根据检测结果，将SDK的返回值转换为通用返回码
     *
     * @param resultCode 检测结果
     * @return 通用返回码
     */
    protected int convertResultCode(ResultCode resultCode) {
        // Starts at -1, which is what comes back for every ResultCode without a case below.
        int result = -1;
        // A null resultCode makes this enum switch throw NullPointerException; for example,
        // STID_E_HACK gives 23 and STID_E_NOFACE_DETECTED gives 16.
        switch (resultCode) {
            case STID_E_LICENSE_FILE_NOT_FOUND:
                result = RESULT_CODE_LICENSE_FILE_NOT_FOUND;
                break;
            case STID_E_CALL_API_IN_WRONG_STATE:
                result = RESULT_CODE_WRONG_STATE;
                break;
            case STID_E_LICENSE_EXPIRE:
                result = RESULT_CODE_LICENSE_EXPIRE;
                break;
            case STID_E_LICENSE_VERSION_MISMATCH:
                result = RESULT_CODE_SDK_VERSION_MISMATCH;
                break;
            case STID_E_LICENSE_PLATFORM_NOT_SUPPORTED:
                result = RESULT_CODE_PLATFORM_NOTSUPPORTED;
                break;
            case STID_E_LICENSE_BUNDLE_ID_INVALID:
                result = RESULT_CODE_LICENSE_PACKAGE_NAME_MISMATCH;
                break;
            case STID_E_LICENSE_INVALID:
                result = RESULT_CODE_CHECK_LICENSE_FAIL;
                break;
            case STID_E_MODEL_INVALID:
                result = RESULT_CODE_CHECK_MODEL_FAIL;
                break;
            case STID_E_MODEL_FILE_NOT_FOUND:
                result = RESULT_CODE_MODEL_FILE_NOT_FOUND;
                break;
            case STID_E_API_KEY_INVALID:
                result = RESULT_CODE_ERROR_API_KEY_SECRET;
                break;
            case STID_E_MODEL_EXPIRE:
                result = RESULT_CODE_MODEL_EXPIRE;
                break;
            case STID_E_TIMEOUT:
                result = RESULT_CODE_TIMEOUT;
                break;
            case STID_E_SERVER_ACCESS:
                result = RESULT_CODE_SERVER;
                break;
            case STID_E_FARCLOSE_INVALID:
                result = RESULT_CODE_FARCLOSE_INVALID;
                break;
            // Two SDK failures share RESULT_CODE_DETECT_FAIL (15).
            case STID_E_DETECT_FAIL:
            case STID_E_CHECK_CONFIG_FAIL:
                result = RESULT_CODE_DETECT_FAIL;
                break;
            case STID_E_HACK:
                result = RESULT_CODE_HACK;
                break;
            case STID_E_NOFACE_DETECTED:
                result = RESULT_CODE_FACE_STATE;
                break;
            case STID_E_FACE_COVERED:
                result = RESULT_CODE_FACE_COVERED;
                break;
            case STID_E_SERVER_TIMEOUT:
                result = RESULT_CODE_NETWORK_TIMEOUT;
                break;
            case STID_E_INVALID_ARGUMENTS:
                result = RESULT_CODE_INVALID_ARGUMENTS;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 初始化Camera及预览界面
     *
     * @param viewId      显示View的id
     * @param isFrontCam  是否前置摄像头
     * @param previewSize 期望采集的图像大小
     */
    protected void initCameraView(int viewId, boolean isFrontCam, final Size previewSize, Size maxPreviewSize) {
        // Each call builds a fresh CameraUtil that the getters and onPause then use.
        cameraUtil = new CameraUtil();
        // The view with this id must be a CameraPreviewView, or the cast throws
        // ClassCastException.
        final CameraPreviewView previewView = (CameraPreviewView) findViewById(viewId);

        // The display rotation at this moment is passed along with the requested and maximum
        // preview sizes; a later rotation is not passed on here.
        cameraUtil.setPreviewView(previewView, isFrontCam, previewSize, maxPreviewSize, getWindowManager().getDefaultDisplay().getRotation());
        cameraUtil.setOnCameraListener(new OnCameraListener() {
            @Override
            public final void onCameraDataFetched(byte[] data, Size sz) {
                // Each fetched frame and its size go straight to the subclass's abstract callback.
                AbstractCameraActivity.this.onCameraDataFetched(data, sz);
            }

            @Override
            public final void onError(CameraError error) {
                // The caller of this activity receives 3 as its result code.
                setResult(RESULT_CODE_CAMERA_ERROR);
                // finish follows setResult because the result is delivered only when the activity
                // finishes.
                finish();
            }
        });
    }

    /**
     * Camera旋转角度
     *
     * @return Camera旋转角度，未初始化时为0
     */
    protected int getCameraOrientation() {
        return cameraUtil == null ? 0 : cameraUtil.getCameraOrientation();
    }


    /**
     * 获取Camera预览界面大小
     *
     * @return Camera预览界面大小
     */
    protected Size getPreviewSize() {
        // Null until initCameraView has run.
        return cameraUtil == null ? null : cameraUtil.getPreviewSize();
    }

    /**
     * 是否使用前置摄像头
     *
     * @return 是否使用前置摄像头
     */
    protected boolean isUsingFrontCamera() {
        // False until initCameraView has run.
        return cameraUtil != null && cameraUtil.isUsingFrontCamera();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After the platform handling, the new intent is passed to the analytics push tracking
        // helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guards against a pause before initCameraView ever ran.
        if (cameraUtil != null) {
            // The listener is cleared before the camera is released, detaching this activity's
            // frame and error forwarding.
            cameraUtil.setOnCameraListener(null);
            // cameraUtil itself stays set, so the getters keep delegating to the released
            // instance; this class never reopens the camera, so a resumed screen needs
            // initCameraView again.
            cameraUtil.releaseCamera();
        }
    }
}
