// Stand-in for the KunMinX player (not served): plays an album's tracks with MediaPlayer, reports
// pause state and progress through LiveData and asks the IServiceNotifier to start or stop the
// player's service.
package com.kunminx.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseMusicItem;
import com.kunminx.player.bean.dto.PlayingMusic;
import com.kunminx.player.contract.ICacheProxy;
import com.kunminx.player.contract.IServiceNotifier;

import java.util.List;
import java.util.Locale;

public class PlayerController<B extends BaseAlbumItem<M>, M extends BaseMusicItem> {
    private final MutableLiveData<Boolean> pauseLiveData = new MutableLiveData<>(true);
    private final MutableLiveData<PlayingMusic> playingMusicLiveData = new MutableLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            postProgress();
            handler.postDelayed(this, 1000);
        }
    };
    private boolean init;
    private IServiceNotifier serviceNotifier;
    private ICacheProxy cacheProxy;
    private B album;
    private int index;
    private MediaPlayer player;
    private boolean prepared;
    private boolean paused = true;

    public void init(Context context, List<String> extraFormatList, IServiceNotifier serviceNotifier, ICacheProxy cacheProxy) {
        this.serviceNotifier = serviceNotifier;
        this.cacheProxy = cacheProxy;
        init = true;
    }

    public boolean isInit() {
        return init;
    }

    public void loadAlbum(B album) {
        release();
        this.album = album;
        index = 0;
    }

    public B getAlbum() {
        return album;
    }

    public M getCurrentPlayingMusic() {
        List<M> musics = album == null ? null : album.getMusics();
        return musics == null || musics.isEmpty() ? null : musics.get(index);
    }

    /** True while paused or not playing at all. */
    public LiveData<Boolean> getPauseLiveData() {
        return pauseLiveData;
    }

    public LiveData<PlayingMusic> getPlayingMusicLiveData() {
        return playingMusicLiveData;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Resumes a paused track, otherwise starts the current one. */
    public void playAudio() {
        if (player != null && prepared) {
            player.start();
            setPaused(false);
            return;
        }
        M music = getCurrentPlayingMusic();
        if (music == null || music.getUrl() == null) {
            return;
        }
        release();
        String url = cacheProxy != null ? cacheProxy.getCacheUrl(music.getUrl()) : music.getUrl();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            setPaused(false);
        });
        // When a track ends, this stub plays the next one, or pauses after the last; unlike the
        // KunMinX player, it has no repeat or shuffle modes to consult.
        mediaPlayer.setOnCompletionListener(mp -> {
            postProgress();
            List<M> musics = album.getMusics();
            if (index + 1 < musics.size()) {
                playNext();
            } else {
                setPaused(true);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            setPaused(true);
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            if (serviceNotifier != null) {
                serviceNotifier.notifyService(true);
            }
        } catch (Exception e) {
            release();
            setPaused(true);
        }
    }

    public void pauseAudio() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        setPaused(true);
    }

    public void togglePlay() {
        if (isPlaying()) {
            pauseAudio();
        } else {
            playAudio();
        }
    }

    public void playNext() {
        moveTo(index + 1);
    }

    public void playPrevious() {
        moveTo(index - 1);
    }

    /** Seeks the playing track to the given position in milliseconds. */
    public void setSeek(int progress) {
        if (player != null && prepared) {
            player.seekTo(progress);
            postProgress();
        }
    }

    /** Stops playback, drops the player and stops the service. */
    public void clear() {
        release();
        setPaused(true);
        if (serviceNotifier != null) {
            serviceNotifier.notifyService(false);
        }
    }

    private void moveTo(int newIndex) {
        List<M> musics = album == null ? null : album.getMusics();
        if (musics == null || musics.isEmpty()) {
            return;
        }
        index = (newIndex + musics.size()) % musics.size();
        release();
        playAudio();
    }

    private void setPaused(boolean paused) {
        this.paused = paused;
        pauseLiveData.setValue(paused);
        handler.removeCallbacks(progressTask);
        if (!paused) {
            handler.post(progressTask);
        }
    }

    private void postProgress() {
        if (player == null || !prepared) {
            return;
        }
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        playingMusicLiveData.setValue(new PlayingMusic(formatTime(position), formatTime(duration), duration, position));
    }

    private static String formatTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }
}
