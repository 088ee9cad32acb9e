/*
 * Turns incoming broadcasts into PlayerManager calls after first passing each one to the analytics
 * helper. Media-button intents are decoded from their KeyEvent, and only key-down events act, by
 * key code. Every other action is matched against PlayerService's notification actions or the
 * audio-becoming-noisy broadcast. Play, pause, next, previous, stop and toggle all go to the
 * singleton, so the effect follows whatever album the controller holds.
 */
package com.velnovan.nf.x.player.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velnovan.nf.x.player.PlayerManager;

import java.util.Objects;

/**
 * 接收通知的广播
 */
public class PlayerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        if (Objects.nonNull(action) && action.equals(Intent.ACTION_MEDIA_BUTTON)) {
            //如果是播放器按钮起作用action
            if (Objects.isNull(intent.getExtras())) return;
            // The KeyEvent arrives in the EXTRA_KEY_EVENT extra; a broadcast with no extras or no
            // event is dropped without any action.
            KeyEvent keyEvent = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
            if (Objects.isNull(keyEvent)) {
                return;
            }
            int keyAction = keyEvent.getAction();
            // A single press sends a down and an up event, so acting only on down keeps one press
            // from toggling twice.
            if (keyAction != KeyEvent.ACTION_DOWN) {
                //只处理按下动作
                return;
            }
            int keyCode = keyEvent.getKeyCode();
            switch (keyCode) {
                // A headset hook press falls through to the same toggle as the play/pause key.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    PlayerManager.getInstance().togglePlayPause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    PlayerManager.getInstance().play();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    PlayerManager.getInstance().pause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    PlayerManager.getInstance().stop();
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    PlayerManager.getInstance().next();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    PlayerManager.getInstance().previous();
                    break;
                // Keys not listed, including volume keys, are ignored.
                default:
                    break;
            }
        } else {
            // A broadcast with a null action throws here instead of being ignored; any non-null
            // action that matches no branch below does nothing.
            Objects.requireNonNull(action);
            if (action.equals(PlayerService.NOTIFY_PLAY)) {
                //点击播放按钮,立即播放
                PlayerManager.getInstance().play();
            } else if (intent.getAction().equals(PlayerService.NOTIFY_PAUSE) || intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                //点击暂停按钮或音频输出断开,立即暂停
                PlayerManager.getInstance().pause();
            } else if (intent.getAction().equals(PlayerService.NOTIFY_NEXT)) {
                //播放下一首
                PlayerManager.getInstance().next();
            } else if (intent.getAction().equals(PlayerService.NOTIFY_CLOSE)) {
                //停止播放
                PlayerManager.getInstance().stop();
            } else if (intent.getAction().equals(PlayerService.NOTIFY_PREVIOUS)) {
                //播放前一首
                PlayerManager.getInstance().previous();
            }
        }
    }
}
