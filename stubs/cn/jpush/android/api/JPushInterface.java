// Stand-in for the JPush SDK (not served): the push client, kept locally. There is no push service:
// the registration id is generated once and stored in SharedPreferences ("vendor_standin", key
// "jpush.registrationId"); setAlias stores the alias there ("jpush.alias") and reports the alias
// operation (error code 0) to the app's receiver, by a broadcast of RECEIVE_MESSAGE to the app's own
// package, so it arrives only if the receiver is declared. No message is received: one reaches the
// app only when something hands it to the app's receiver. Other settings are held as given; the
// notification switch and settings screen are the system's.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class JPushInterface {
    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    private static final String PREFS = "vendor_standin";
    private static boolean debugMode;
    private static boolean stopped = true;
    private static BasicPushNotificationBuilder notificationBuilder;
    private static int latestNotificationNumber;
    private static int badgeNumber;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        stopped = false;
        getRegistrationID(context);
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

    /** Generated on first use and kept in SharedPreferences from then on. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString("jpush.registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("jpush.registrationId", id).apply();
        }
        return id;
    }

    /** Stores the alias and reports success (error code 0) to the app's receiver. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("jpush.alias", alias).apply();
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra("alias_op", true)
                .putExtra("sequence", sequence)
                .putExtra("alias", alias)
                .putExtra("errorCode", 0));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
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
