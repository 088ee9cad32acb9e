/*
 * Runs as a foreground service while a track is loaded. On each start it builds the call helper
 * once, stops itself if PlayerManager has no current track, then binds the call listener and
 * remote controller and requests audio focus using the track title and the album summary.
 * getNotification builds a RemoteViews notification for the current track and falls back to the
 * base notification when there is no track or building fails. The notification's buttons send the
 * NOTIFY actions below as broadcasts, which PlayerReceiver maps to PlayerManager calls.
 */
package com.velnovan.nf.x.player.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.chaychan.aosc.ServiceCompat;
import com.kunminx.player.bean.DefaultAlbum;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.player.PlayerManager;
import com.velnovan.nf.x.player.helper.PlayerCallHelper;
import com.velnovan.nf.x.ui.activity.main.Main2Activity;

public class PlayerService extends ServiceCompat {

    /**
     * 播放
     */
    public static final String NOTIFY_PLAY = "velnovan.music.play";
    /**
     * 关闭播放器
     */
    public static final String NOTIFY_CLOSE = "velnovan.music.close";
    /**
     * Sent by the notification's pause button; PlayerReceiver treats it the same as headphones
     * being unplugged.
     */
    public static final String NOTIFY_PAUSE = "velnovan.music.pause";
    //播放下一首
    public static final String NOTIFY_NEXT = "velnovan.music.next";
    //播放上一首
    public static final String NOTIFY_PREVIOUS = "velnovan.music.previous";
    /**
     * Used for the channel and group created on Android O and later; the builder passes CHANNEL_ID
     * on every version.
     */
    private static final String GROUP_ID = "group_001";
    private static final String CHANNEL_ID = "channel_001";

    /**
     * Created on the first onStartCommand and reused for later starts; onDestroy uses it, so it
     * expects at least one start command to have run.
     */
    private PlayerCallHelper mPlayerCallHelper;

    /**
     * 根据remoteView UI布局，创建显示式通知
     */
    private Notification createNotification(DefaultAlbum.DefaultMusic item) {
        // Any exception while building is logged and turns into a null result, which
        // getNotification replaces with the base notification.
        try {
            String title = item.getTitle();
            RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                    R.layout.notify_player_small);

            Intent startActIntent = new Intent(getApplicationContext(), Main2Activity.class);
            startActIntent.setAction("showPlayer");

            // The analytics hook calls receive the same arguments as the PendingIntent call they
            // wrap.
            PushAutoTrackHelper.hookIntentGetActivity(this, 0, startActIntent, 0);
            // Tapping the notification opens Main2Activity with the action "showPlayer".
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, startActIntent, 0);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0, startActIntent, 0);

            // Notification channels only exist from Android O on; creating a channel or group
            // again with the same id does not add a duplicate, so this is repeated for each
            // notification.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannelGroup group1 = new NotificationChannelGroup(GROUP_ID, "播放");
                nm.createNotificationChannelGroup(group1);

                NotificationChannel notificationChannel = new NotificationChannel(
                        CHANNEL_ID, "在通知栏播放", android.app.NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setGroup(GROUP_ID);
                nm.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder nb = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.mipmap.icon_to_play)
                    .setContentIntent(pendingIntent)
                    .setOnlyAlertOnce(true)
                    .setContentTitle(title);
            Notification notification = nb.build();
            // The custom layout replaces the content view after build, so the button wiring and
            // visibility changes below apply to the shown notification.
            notification.contentView = remoteViews;

            setListeners(remoteViews);

            notification.contentView.setViewVisibility(R.id.player_progress_bar, View.GONE);
            // With PlayerManager.isPlaying true the play button shows and pause hides; with false,
            // pause shows and play hides.
            boolean isPlaying = PlayerManager.getInstance().isPlaying();
            notification.contentView.setViewVisibility(R.id.player_pause, isPlaying ? View.GONE : View.VISIBLE);
            notification.contentView.setViewVisibility(R.id.player_play, isPlaying ? View.VISIBLE : View.GONE);
            notification.contentView.setTextViewText(R.id.player_song_name, title);
            // The ongoing flag keeps the user from swiping the notification away; startForeground
            // then posts it under id 5, so each rebuild replaces the same notification.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;

            //启动为前台服务，并且不允许清除
            startForeground(5, notification);

            return notification;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    @Override
    public Notification getNotification() {
        // With no current track there is nothing to show, so the base class's notification is
        // used.
        DefaultAlbum.DefaultMusic item = PlayerManager.getInstance().getCurrentMusic();
        if (item == null) {
            return super.getNotification();
        }
        Notification notification = createNotification(item);
        if (notification == null) {
            return super.getNotification();
        }
        return notification;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds both the call listener and the remote controller that onStartCommand bound.
        mPlayerCallHelper.unbindCallListener(getApplicationContext());
        mPlayerCallHelper.unbindRemoteController();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The listener maps isMusicPlaying to PlayerManager.isPlaying and isPlaying to
        // PlayerManager.isPlayerActive.
        if (mPlayerCallHelper == null) {
            mPlayerCallHelper = new PlayerCallHelper(new PlayerCallHelper.PlayerCallHelperListener() {
                @Override
                public void playAudio() {
                    PlayerManager.getInstance().play();
                }

                @Override
                public void pauseAudio() {
                    PlayerManager.getInstance().pause();
                }

                @Override
                public boolean isMusicPlaying() {
                    return PlayerManager.getInstance().isPlaying();
                }

                @Override
                public boolean isPlaying() {
                    return PlayerManager.getInstance().isPlayerActive();
                }
            });
        }

        DefaultAlbum.DefaultMusic currentPlayingMusic = PlayerManager.getInstance().getCurrentMusic();

        // Nothing is loaded, so the service stops at once and asks not to be restarted.
        if (currentPlayingMusic == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        mPlayerCallHelper.bindCallListener(getApplicationContext());

        mPlayerCallHelper.bindRemoteController(getApplicationContext());

        DefaultAlbum album = PlayerManager.getInstance().getCurrentAlbum();
        // Reads the album's summary, so a current track is expected to come with a loaded album.
        mPlayerCallHelper.requestAudioFocus(currentPlayingMusic.getTitle(), album.getSummary());

        //被系统杀死后不重启服务
        return START_NOT_STICKY;
    }

    /**
     * Wires close, pause and play buttons only. Each PendingIntent uses request code 0 with
     * FLAG_UPDATE_CURRENT; their actions differ, so they stay separate. Setting the package limits
     * delivery to this app's receivers. Failures are logged and leave the buttons unwired.
     */
    public void setListeners(RemoteViews view) {
        try {
            //close
            Context closeContext = getApplicationContext();
            Intent closeIntent = new Intent(NOTIFY_CLOSE).setPackage(getPackageName());
            PushAutoTrackHelper.hookIntentGetBroadcast(closeContext, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent closePendingIntent = PendingIntent.getBroadcast(closeContext, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(closePendingIntent, closeContext, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            view.setOnClickPendingIntent(R.id.player_close, closePendingIntent);

            //pause
            Context pauseContext = getApplicationContext();
            Intent pauseIntent = new Intent(NOTIFY_PAUSE).setPackage(getPackageName());
            PushAutoTrackHelper.hookIntentGetBroadcast(pauseContext, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pausePendingIntent = PendingIntent.getBroadcast(pauseContext, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pausePendingIntent, pauseContext, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            view.setOnClickPendingIntent(R.id.player_pause, pausePendingIntent);

            //play
            Context playContext = getApplicationContext();
            Intent playIntent = new Intent(NOTIFY_PLAY).setPackage(getPackageName());
            PushAutoTrackHelper.hookIntentGetBroadcast(playContext, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent playPendingIntent = PendingIntent.getBroadcast(playContext, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(playPendingIntent, playContext, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            view.setOnClickPendingIntent(R.id.player_play, playPendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * These values go to the ServiceCompat base and are separate from CHANNEL_ID, which
     * createNotification uses.
     */
    @Override
    protected int getChannelId() {
        return 2457;
    }

    @Override
    protected String getChannelName() {
        return "VelnoVan";
    }

    @Override
    public String getNotificationContent() {
        return "VelnoVan 正在运行";
    }
}
