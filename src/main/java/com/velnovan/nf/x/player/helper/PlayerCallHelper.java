/*
 * Pauses and resumes playback through a caller-supplied listener, driven by phone-call state,
 * audio-focus changes and media-session play/pause. The phone listener and the focus listener both
 * route through pauseForInterrupt and resumeIfInterrupted, which share the pausedByInterrupt flag
 * so that only a pause they caused is undone. bindRemoteController must run before
 * requestAudioFocus, because it sets audioManager and creates the session; otherwise both null
 * checks skip the request. The unbind methods reverse the two bind methods.
 */
package com.velnovan.nf.x.player.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.LogUtils;

/**
 * Keeps audio playback polite: pauses during phone calls and when another app takes the audio
 * focus, resumes afterwards if it paused, and takes play/pause from media buttons.
 */
public class PlayerCallHelper {

    public interface PlayerCallHelperListener {
        void playAudio();

        void pauseAudio();

        boolean isMusicPlaying();

        boolean isPlaying();
    }

    private final PlayerCallHelperListener listener;
    private AudioManager audioManager;
    private MediaSession mediaSession;
    private TelephonyManager telephonyManager;
    /**
     * True while playback is paused by a call or a focus loss, so only that pause is undone.
     */
    private boolean pausedByInterrupt = false;

    /**
     * Any state other than idle, such as ringing or an active call, pauses; returning to idle
     * resumes.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                resumeIfInterrupted();
            } else {
                pauseForInterrupt();
            }
        }
    };

    /**
     * Negative values are the focus-loss codes, including transient and duckable loss, so even a
     * duck request pauses; only AUDIOFOCUS_GAIN resumes, and other positive codes are ignored.
     */
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            resumeIfInterrupted();
        } else if (focusChange < 0) {
            pauseForInterrupt();
        }
    };

    public PlayerCallHelper(PlayerCallHelperListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is set only when music is playing, so a player that was already paused is not
     * restarted when the interruption ends.
     */
    private void pauseForInterrupt() {
        if (listener.isMusicPlaying()) {
            pausedByInterrupt = true;
            listener.pauseAudio();
        }
    }

    /**
     * The flag is cleared before playing, so if a call ends and focus returns, only the first of
     * the two events restarts playback; if isPlaying() is false the interruption is just
     * forgotten.
     */
    private void resumeIfInterrupted() {
        if (pausedByInterrupt) {
            pausedByInterrupt = false;
            if (listener.isPlaying()) {
                listener.playAudio();
            }
        }
    }

    public void bindCallListener(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // listen can throw SecurityException when the phone-state permission is missing.
        try {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            // Without the phone-state permission calls are simply not watched.
            LogUtils.e("bindCallListener: " + e.getMessage());
        }
    }

    /**
     * Uses the manager stored by bindCallListener, not the context, and does nothing if that
     * method was never called.
     */
    public void unbindCallListener(Context context) {
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    public void bindRemoteController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // An existing session is reused, so repeated binds keep one callback, but each bind marks
        // the session active again.
        if (mediaSession == null) {
            mediaSession = new MediaSession(context, "PlayerCallHelper");
            mediaSession.setCallback(new MediaSession.Callback() {
                @Override
                public void onPlay() {
                    listener.playAudio();
                }

                @Override
                public void onPause() {
                    listener.pauseAudio();
                }
            });
        }
        mediaSession.setActive(true);
    }

    public void unbindRemoteController() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
        if (mediaSession != null) {
            mediaSession.release();
            // Nulling the session lets a later bindRemoteController create a fresh one;
            // audioManager is kept.
            mediaSession = null;
        }
    }

    /**
     * Takes the music focus and shows title and summary on the media session.
     */
    public void requestAudioFocus(String title, String summary) {
        if (audioManager != null) {
            audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
        if (mediaSession != null) {
            // The summary goes into the artist key, which is where media controls show secondary
            // text.
            mediaSession.setMetadata(new MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                    .putString(MediaMetadata.METADATA_KEY_ARTIST, summary)
                    .build());
        }
    }
}
