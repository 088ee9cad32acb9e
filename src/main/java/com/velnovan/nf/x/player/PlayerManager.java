/*
 * Holds one process-wide PlayerController for DefaultAlbum tracks and forwards transport calls,
 * album loading and state queries to it, so the receiver and the service share the same playback
 * state. init must run before playback starts: it keeps the application context and passes
 * updateService as the controller's service notifier, so the controller can start or stop
 * PlayerService through that context. The two LiveData getters expose the controller's pause flag
 * and current-track data for observers.
 */
package com.velnovan.nf.x.player;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.chaychan.aosc.ServiceCompat;
import com.kunminx.player.PlayerController;
import com.kunminx.player.bean.DefaultAlbum;
import com.kunminx.player.bean.dto.PlayingMusic;
import com.kunminx.player.contract.ICacheProxy;
import com.kunminx.player.contract.IServiceNotifier;
import com.velnovan.nf.x.player.notification.PlayerService;

/**
 * 播放管理器
 */

public class PlayerManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final PlayerManager instance = new PlayerManager();

    /**
     * Set only by initPlayer; updateService depends on it, so any notifier call before init has no
     * context to use.
     */
    private Context context;

    private final PlayerController<DefaultAlbum, DefaultAlbum.DefaultMusic> controller = new PlayerController<>();

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        return instance;
    }

    /**
     * Reached through the IServiceNotifier that init hands to the controller: true starts
     * PlayerService through ServiceCompat.startService, false stops it.
     */
    private void updateService(boolean play) {
        Intent service = new Intent(context, PlayerService.class);
        if (play) {
            ServiceCompat.startService(context, service);
        } else {
            context.stopService(service);
        }
    }

    public void stop() {
        controller.clear();
    }

    public DefaultAlbum getCurrentAlbum() {
        return controller.getAlbum();
    }

    public DefaultAlbum.DefaultMusic getCurrentMusic() {
        return controller.getCurrentPlayingMusic();
    }

    public LiveData<Boolean> getPlayingState() {
        return controller.getPauseLiveData();
    }

    public LiveData<PlayingMusic> getPlayingMusic() {
        return controller.getPlayingMusicLiveData();
    }

    public void init(Context context) {
        initPlayer(context, this::updateService, null);
    }

    /**
     * Keeps the application context rather than the given one, so the singleton does not hold on
     * to an Activity; the controller's second init argument is passed as null.
     */
    public void initPlayer(Context context, IServiceNotifier serviceNotifier, ICacheProxy cacheProxy) {
        this.context = context.getApplicationContext();

        controller.init(this.context, null, serviceNotifier, cacheProxy);
    }

    public boolean isPrepared() {
        return controller.isInit();
    }

    /**
     * Returns the controller's paused flag; PlayerService uses this value to choose between the
     * play and pause buttons and to answer isMusicPlaying.
     */
    public boolean isPlaying() {
        return controller.isPaused();
    }

    /**
     * Returns the controller's playing flag, which the call helper listener in PlayerService reads
     * as isPlaying.
     */
    public boolean isPlayerActive() {
        return controller.isPlaying();
    }

    public void setAlbum(DefaultAlbum album) {
        controller.loadAlbum(album);
    }

    public void pause() {
        controller.pauseAudio();
    }

    public void play() {
        controller.playAudio();
    }

    public void next() {
        controller.playNext();
    }

    public void previous() {
        controller.playPrevious();
    }

    public void seekTo(int pos) {
        controller.setSeek(pos);
    }

    public void togglePlayPause() {
        controller.togglePlay();
    }
}
