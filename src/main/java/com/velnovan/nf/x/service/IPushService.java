/*
 * Sets up the push SDK once per process and keeps this device's alias bound to
 * RequestUtil.sharedText. initPush does several things: it configures the default notification
 * style, caps shown notifications at 2, clears the badge, registers connectivityReceiver, tries
 * bindAlias and stores the registration ID in analytics. handleAliasResult takes the outcome of a
 * setAlias call, clears aliasPending, and either marks aliasBound or schedules another bindAlias
 * ten seconds later. resumePushIfNeeded retries the alias while it is unbound and otherwise
 * restarts stopped push. unregisterNetworkReceiver undoes the receiver registration made in
 * initPush.
 */
package com.velnovan.nf.x.service;

import android.Manifest;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velnovan.nf.datautil.http.RequestUtil;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.R;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.xutils.x;

public class IPushService {
    /**
     * Static and public, so other code can read it. It becomes true only on a zero error code in
     * handleAliasResult. While it is true, bindAlias sends nothing and resumePushIfNeeded resumes
     * push instead.
     */
    public static boolean aliasBound = false;
    private static volatile IPushService instance;

    /**
     * The volatile field plus the second null check inside the lock keep two racing threads from
     * each creating an instance.
     */
    public static IPushService getInstance() {
        if (instance == null) {
            synchronized (IPushService.class) {
                if (instance == null) {
                    instance = new IPushService();
                }
            }
        }
        return instance;
    }

    /**
     * Acts only on CONNECTIVITY_ACTION. If the network-state permission is missing, it requests it
     * first and checks connectivity only once it is granted, so a denial leaves this change logged
     * and otherwise ignored.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the analytics SDK record this broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    if (PermissionUtils.isGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
                        onNetworkChanged(NetworkUtils.isConnected());
                    } else {
                        PermissionUtils.permission(Manifest.permission.ACCESS_NETWORK_STATE).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                onNetworkChanged(NetworkUtils.isConnected());
                            }

                            @Override
                            public void onDenied() {
                                Log.e("onDenied", "拒绝网络访问权限");
                            }
                        }).request();
                    }
                }
            }
        }
    };


    /**
     * Only a connected state acts: resumePush is called on each reconnect whether or not push was
     * stopped, while a disconnect only logs.
     */
    private void onNetworkChanged(boolean value) {
        if (value) {
            JPushInterface.resumePush(x.app());
        } else {
            Log.e("mark", "没有可用网络");
        }
    }

    public void initPush(){
        JPushInterface.setDebugMode(false);
        JPushInterface.init(x.app());

        // Turns off the push SDK's own crash handler right after init.
        JPushInterface.stopCrashHandler(x.app());
        //极光推送
        final IntentFilter intentFilter = new IntentFilter();
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(x.app());
        builder.statusBarDrawable = R.mipmap.icon_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        // Keeps at most 2 notifications from this SDK in the status bar at once.
        JPushInterface.setLatestNotificationNumber(x.app(), 2);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context, so it stays active until
        // unregisterNetworkReceiver runs.
        x.app().registerReceiver(connectivityReceiver, intentFilter);

        JPushInterface.setBadgeNumber(x.app(),0);

        // No-op if sharedText is empty or requestFlag is not positive; in that case a later
        // resumePushIfNeeded has to retry.
        bindAlias();

        // Saves the registration ID to the analytics user profile under the key jgId.
        SensorsDataAPI.sharedInstance().profilePushId("jgId", JPushInterface.getRegistrationID(x.app()));
    }
    public void unregisterNetworkReceiver(){
        try{
            // Unregistering a receiver that was never registered or is already removed throws;
            // that case is caught and only printed.
            x.app().unregisterReceiver(connectivityReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * True from the moment setAlias is sent until handleAliasResult runs, which blocks duplicate
     * requests while one is in flight.
     */
    private boolean aliasPending=false;
    /**
     * Synchronized so that initPush, the delayed retry and resumePushIfNeeded cannot both pass the
     * checks and send two setAlias requests.
     */
    private synchronized void bindAlias() {
        if (!aliasBound && !aliasPending &&!StringUtils.isEmptyString(RequestUtil.sharedText) && RequestUtil.requestFlag > 0) {
            aliasPending = true;
            JPushInterface.setAlias(x.app(), 9999, RequestUtil.sharedText);
            LogUtils.d("JPushInterface.setAlias:"+ RequestUtil.sharedText);

        }
    }
    /**
     * A non-zero error code schedules one retry 10 000 ms later on the xUtils task handler.
     * Because bindAlias rechecks its conditions, the retry sends nothing if the alias has been
     * bound meanwhile or the shared text is now empty. Repeated failures therefore retry every 10
     * s.
     */
    public void handleAliasResult(JPushMessage jPushMessage) {
        LogUtils.d("JPush Rid:"+JPushInterface.getRegistrationID(x.app()));
        LogUtils.d("JPush Rid Mi:"+MiPushClient.getRegId(x.app()));
        LogUtils.d("JPush isNotificationEnabled:"+JPushInterface.isNotificationEnabled(x.app()));
        // Cleared before branching so the guard in bindAlias does not block the retry scheduled
        // below.
        aliasPending = false;
        if (jPushMessage.getErrorCode() != 0) {
            aliasBound = false;
            x.task().postDelayed(() -> {
                bindAlias();
            }, 10 * 1000);
        } else {
            aliasBound = true;
        }
    }

    public void resumePushIfNeeded() {

        if (!aliasBound) {
            bindAlias();
        } else {
            if (JPushInterface.isPushStopped(x.app())) {
                JPushInterface.resumePush(x.app());
            }
        }
    }
}
