// Stand-in for King MLKit (not served): runs the camera (android.hardware.Camera, preview on a
// TextureView) and hands preview frames to the analyzer one at a time. Without a camera nothing
// starts and no frame ever arrives.
package com.king.mlkit.vision.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.king.mlkit.vision.camera.analyze.Analyzer;
import com.king.mlkit.vision.camera.config.CameraConfig;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class BaseCameraScan<T> extends CameraScan<T> {
    private final Activity activity;
    private final View previewView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraConfig cameraConfig = new CameraConfig();
    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> callback;
    private View flashlightView;
    private boolean playBeep;
    private boolean vibrate;
    private boolean needTouchZoom;
    private float darkLightLux = 45f;
    private float brightLightLux = 100f;
    private volatile boolean analyzeImage = true;
    private boolean analyzing;
    private boolean torch;
    private Camera camera;
    private int rotation;
    private int frameWidth;
    private int frameHeight;
    private SensorEventListener lightListener;

    public BaseCameraScan(Activity activity, View previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }

    @Override
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    @Override
    public CameraScan<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    @Override
    public CameraScan<T> setCameraConfig(CameraConfig cameraConfig) {
        if (cameraConfig != null) {
            this.cameraConfig = cameraConfig;
        }
        return this;
    }

    @Override
    public CameraScan<T> setNeedTouchZoom(boolean needTouchZoom) {
        this.needTouchZoom = needTouchZoom;
        return this;
    }

    @Override
    public CameraScan<T> bindFlashlightView(View flashlightView) {
        this.flashlightView = flashlightView;
        return this;
    }

    @Override
    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public CameraScan<T> setDarkLightLux(float lightLux) {
        darkLightLux = lightLux;
        return this;
    }

    @Override
    public CameraScan<T> setBrightLightLux(float lightLux) {
        brightLightLux = lightLux;
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    @Override
    public void startCamera() {
        if (camera != null || Camera.getNumberOfCameras() == 0) {
            return;
        }
        int cameraId = cameraConfig.selectCameraId();
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int display = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = display == Surface.ROTATION_90 ? 90 : display == Surface.ROTATION_180 ? 180 : display == Surface.ROTATION_270 ? 270 : 0;
        rotation = (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(rotation);
        Camera.Size size = camera.getParameters().getPreviewSize();
        frameWidth = size.width;
        frameHeight = size.height;
        camera.setPreviewCallback((data, cam) -> onFrame(data));
        TextureView textureView = textureView();
        if (textureView == null) {
            startPreview(new SurfaceTexture(10));
        } else if (textureView.isAvailable()) {
            startPreview(textureView.getSurfaceTexture());
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    startPreview(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    stopCamera();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
        if (needTouchZoom && previewView != null) {
            ScaleGestureDetector zoom = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    zoomBy(detector.getScaleFactor());
                    return true;
                }
            });
            previewView.setOnTouchListener((v, event) -> zoom.onTouchEvent(event));
        }
        watchLight();
    }

    private TextureView textureView() {
        if (previewView instanceof TextureView) {
            return (TextureView) previewView;
        }
        if (previewView instanceof ViewGroup) {
            TextureView textureView = new TextureView(activity);
            ((ViewGroup) previewView).addView(textureView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return textureView;
        }
        return null;
    }

    private void startPreview(SurfaceTexture surface) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            stopCamera();
        }
    }

    private void zoomBy(float factor) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            int step = factor > 1f ? 1 : factor < 1f ? -1 : 0;
            parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), parameters.getZoom() + step)));
            camera.setParameters(parameters);
        }
    }

    private void watchLight() {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor light = sensors == null || flashlightView == null ? null : sensors.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (light == null) {
            return;
        }
        lightListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float lux = event.values[0];
                if (lux <= darkLightLux) {
                    flashlightView.setVisibility(View.VISIBLE);
                } else if (lux >= brightLightLux && !torch) {
                    flashlightView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensors.registerListener(lightListener, light, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void onFrame(byte[] data) {
        if (!analyzeImage || analyzing || analyzer == null) {
            return;
        }
        analyzing = true;
        analyzer.analyze(data, frameWidth, frameHeight, rotation, new Analyzer.OnAnalyzeListener<AnalyzeResult<T>>() {
            @Override
            public void onSuccess(AnalyzeResult<T> result) {
                main.post(() -> {
                    analyzing = false;
                    if (analyzeImage && callback != null) {
                        feedback();
                        callback.onScanResultCallback(result);
                    }
                });
            }

            @Override
            public void onFailure() {
                main.post(() -> {
                    analyzing = false;
                    if (callback != null) {
                        callback.onScanResultFailure();
                    }
                });
            }
        });
    }

    private void feedback() {
        if (playBeep) {
            new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            try {
                if (vibrator != null) {
                    vibrator.vibrate(150);
                }
            } catch (SecurityException e) {
                // no VIBRATE permission
            }
        }
    }

    @Override
    public void stopCamera() {
        if (lightListener != null) {
            ((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(lightListener);
            lightListener = null;
        }
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        torch = false;
    }

    @Override
    public void enableTorch(boolean torch) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(torch ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        this.torch = torch;
        if (flashlightView != null) {
            flashlightView.setSelected(torch);
        }
    }

    @Override
    public boolean isTorchEnabled() {
        return torch;
    }

    @Override
    public void release() {
        analyzeImage = false;
        stopCamera();
    }
}
