/*
 * Handles recording through touch events. ACTION_DOWN starts a MediaRecorder that writes AAC audio
 * to a new .m4a file under cache/audio. ACTION_MOVE tracks whether the finger has slid far enough
 * up to cancel. ACTION_UP, ACTION_CANCEL, detaching from the window and the 60-second timer all
 * end in finish(), which stops and releases the recorder and then either deletes the file or
 * reports it. The recording flag makes extra start() or finish() calls do nothing.
 */
package com.velnovan.nf.x.ui.view.audio;

import android.Manifest;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.UUID;

/**
 * Hold to record a voice message, let go to finish it. Sliding up while holding cancels it;
 * recordings under one second are dropped; at 60 seconds the recording ends by itself. A finished
 * recording goes to the listener with its length and file.
 */
public class AudioRecorderButton extends AppCompatButton {
    /**
     * This value is both the auto-stop delay and the upper clamp on the reported length.
     */
    private static final long MAX_MILLIS = 60_000L;
    private static final long MIN_MILLIS = 1_000L;

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    /**
     * The handler is bound to the main looper, so timeUp runs on the same thread as the touch
     * events and never alongside them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The timer finishes as if the finger were lifted, not as a cancel, so a 60-second recording
     * is kept and reported.
     */
    private final Runnable timeUp = () -> finish(false);
    private AudioFinishRecorderListener listener;
    private MediaRecorder mediaRecorder;
    private File file;
    private long startTime;
    private boolean recording;
    /**
     * Set while moving and read on ACTION_UP to decide whether the recording is discarded.
     */
    private boolean wantCancel;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public AudioRecorderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // Y is measured from the button's top edge, so cancelling needs the finger to
                    // be more than one button height above it. For a 48 px button, that means y <
                    // -48.
                    boolean cancel = event.getY() < -getHeight();
                    // The label changes only when the cancel state flips, not on every move event.
                    if (cancel != wantCancel) {
                        wantCancel = cancel;
                        setText(cancel ? "松开手指，取消发送" : "松开 结束");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // performClick keeps click listeners and accessibility click actions working even
                // though the touch is handled here.
                finish(wantCancel);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // When the system cancels the gesture, the recording is discarded without a tip.
                finish(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window discards any ongoing recording and releases the recorder.
        finish(true);
    }

    private void start() {
        // A second ACTION_DOWN during a recording is ignored.
        if (recording) return;
        if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            // Without permission, the code only asks for it, so the user has to press again once
            // it is granted.
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).request();
            return;
        }
        File dir = new File(getContext().getCacheDir(), "audio");
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.showShort("无法保存录音");
            return;
        }
        // A random UUID name gives each recording its own file.
        file = new File(dir, UUID.randomUUID().toString() + ".m4a");
        try {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs these calls in this order: source, format, encoder, output file,
            // prepare, then start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            LogUtils.w(e);
            releaseRecorder();
            // The partly created file is removed when setup or start fails.
            file.delete();
            ToastUtils.showShort("录音失败,请重试");
            return;
        }
        recording = true;
        wantCancel = false;
        // elapsedRealtime keeps counting regardless of changes to the wall clock, which keeps the
        // measured length consistent.
        startTime = SystemClock.elapsedRealtime();
        setText("松开 结束");
        handler.postDelayed(timeUp, MAX_MILLIS);
    }

    /** Stops recording; the file is kept and reported unless cancelled or too short. */
    private void finish(boolean cancel) {
        // The timer is removed and the label reset even when not recording, so a late call still
        // restores the idle text.
        handler.removeCallbacks(timeUp);
        setText("按住 说话");
        if (!recording) return;
        recording = false;
        // The timer can fire slightly late, so a measured 60,020 ms is reported as 60.0 s.
        long millis = Math.min(MAX_MILLIS, SystemClock.elapsedRealtime() - startTime);
        boolean stopped = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet.
            stopped = false;
        }
        releaseRecorder();
        // A release after 800 ms deletes the file and shows the too-short tip, and so does a
        // failed stop(). A cancel deletes the file without a tip.
        if (cancel || !stopped || millis < MIN_MILLIS) {
            file.delete();
            if (!cancel) ToastUtils.showShort("录音时间太短");
            return;
        }
        if (listener != null) {
            // The length is reported in fractional seconds, so 2,500 ms gives 2.5.
            listener.onFinish(millis / 1000f, file.getAbsolutePath());
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
