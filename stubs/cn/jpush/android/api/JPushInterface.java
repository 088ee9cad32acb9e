// Stand-in for the JPush SDK (not served): the push client. There is no push service here: the
// client is never registered (empty registration id), so no alias is bound, nothing is received
// and the app's receiver is not called. Settings are held as given; the notification switch and
// settings screen are the system's.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean stopped = true;
    private static BasicPushNotificationBuilder notificationBuilder;
    private static int latestNotificationNumber;
    private static int badgeNumber;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        stopped = false;
    }

    public static void stopCrashHandler(Context context) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        notificationBuilder = builder;
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        latestNotificationNumber = maxNum;
    }

    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
    }

    /** Empty: the client never registers with a push service. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Held only; with no push service the alias is never bound, so no result comes back. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** 1 when the system lets this app post notifications, else 0. */
    public static int isNotificationEnabled(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        return manager != null && manager.areNotificationsEnabled() ? 1 : 0;
    }

    /** Opens the system's notification settings for this app. */
    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Nothing to report to: there is no push service. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
