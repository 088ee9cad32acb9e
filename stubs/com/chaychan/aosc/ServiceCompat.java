// Stand-in for AndroidOServiceCompat (not served): a Service base that, from Android O on, is
// started as a foreground service and shows its notification on a channel of its own.
package com.chaychan.aosc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class ServiceCompat extends Service {

    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(String.valueOf(getChannelId()),
                    getChannelName(), NotificationManager.IMPORTANCE_LOW));
            startForeground(getChannelId(), getNotification());
        }
    }

    /** The foreground notification: the app's icon and name with getNotificationContent(). */
    public Notification getNotification() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, String.valueOf(getChannelId()))
                : new Notification.Builder(this);
        return builder.setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(getNotificationContent())
                .build();
    }

    protected abstract int getChannelId();

    protected abstract String getChannelName();

    protected abstract String getNotificationContent();
}
