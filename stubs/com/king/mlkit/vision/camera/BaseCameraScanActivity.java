// Stand-in for King MLKit (not served): the scan screen base. It finds the preview view (id
// "previewView") and the flashlight view (id "ivFlashlight") in the layout, sets up the
// CameraScan and starts the camera once the camera permission is granted.
package com.king.mlkit.vision.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.king.mlkit.vision.camera.analyze.Analyzer;

/**
 * Sets the layout, finds the preview and flashlight views by resource name (an unknown name gives
 * id 0 and a null view), builds the CameraScan with its analyzer and this activity as callback,
 * then starts the camera at once if camera permission is held, else once the request is granted; a
 * flashlight click toggles the torch and onDestroy releases the scan.
 */
public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {
    private static final int CAMERA_PERMISSION_REQUEST = 0x86;

    protected View previewView;
    protected View ivFlashlight;
    private CameraScan<T> cameraScan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    public void initUI() {
        int previewId = getPreviewViewId();
        previewView = previewId == 0 ? null : findViewById(previewId);
        int flashlightId = getFlashlightId();
        if (flashlightId != 0) {
            ivFlashlight = findViewById(flashlightId);
            if (ivFlashlight != null) {
                ivFlashlight.setOnClickListener(v -> onClickFlashlight());
            }
        }
        initCameraScan();
        startCamera();
    }

    public void initCameraScan() {
        cameraScan = createCameraScan(previewView);
        cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
    }

    public int getPreviewViewId() {
        return getResources().getIdentifier("previewView", "id", getPackageName());
    }

    public int getFlashlightId() {
        return getResources().getIdentifier("ivFlashlight", "id", getPackageName());
    }

    protected void onClickFlashlight() {
        if (cameraScan != null) {
            cameraScan.enableTorch(!cameraScan.isTorchEnabled());
        }
    }

    public void startCamera() {
        if (cameraScan == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraScan.startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && cameraScan != null) {
            cameraScan.startCamera();
        }
    }

    @Override
    protected void onDestroy() {
        if (cameraScan != null) {
            cameraScan.release();
        }
        super.onDestroy();
    }

    public CameraScan<T> getCameraScan() {
        return cameraScan;
    }

    public CameraScan<T> createCameraScan(View previewView) {
        return new BaseCameraScan<>(this, previewView);
    }

    @Nullable
    public abstract Analyzer<T> createAnalyzer();
}
