/*
 * Keeps a single static MediaPlayer that is created on the first playSound and reused by reset for
 * each later file. The paused flag records that pause() was the last thing to stop playback, so
 * resume() only restarts after a pause. release() frees the player, and the next playSound creates
 * a new one.
 */
package com.velnovan.nf.x.ui.view.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

/**
 * Plays one recording at a time through a shared MediaPlayer.
 */
public final class MediaManager {
    private static MediaPlayer player;
    private static boolean paused;

    private MediaManager() {
    }

    /** Plays the file from the start; the listener hears when it ends. */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener listener) {
        if (player == null) {
            player = new MediaPlayer();
            // Returning false from the error listener makes MediaPlayer call the completion
            // listener afterwards, so the caller is told about the end of playback on errors too.
            player.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                return false;
            });
        } else {
            // reset stops any current sound and returns the player to its idle state, which
            // setDataSource requires.
            player.reset();
        }
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            player.setOnCompletionListener(listener);
            player.setDataSource(filePath);
            // prepare is synchronous and blocks the calling thread until the file is ready to
            // play.
            player.prepare();
            player.start();
            paused = false;
        } catch (Exception e) {
            LogUtils.w(e);
            // After a failure the player is reset so the next call can use it. The completion
            // listener is not called.
            player.reset();
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    /** Goes on with a recording that pause() stopped. */
    public static void resume() {
        // paused is cleared by playSound and release, so resume cannot restart a recording that
        // was replaced or freed.
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
    }
}
