/*
 * Receives JPush callbacks and routes each to the app. Custom messages go to PushManagerImp's
 * parser, and alias results go to IPushService. An opened notification launches LoadingActivity
 * with the notification extras. Arrivals and registration ids are reported to Sensors analytics,
 * and a lost connection while the app is in the foreground asks IPushService to resume push. The
 * other callbacks only log, and some also call super.
 */
package com.velnovan.nf.x.reciver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velnovan.nf.x.push.PushManagerImp;
import com.velnovan.nf.x.service.IPushService;
import com.velnovan.nf.x.ui.activity.main.LoadingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.d("onAliasOperatorResult: " + jPushMessage.toString());
        // Alias results reach IPushService before the super call. The other operator-result
        // callbacks only log and call super.
        IPushService.getInstance().handleAliasResult(jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.d("onCheckTagOperatorResult: " + jPushMessage.toString());
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.d(TAG,  "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        LogUtils.d(TAG, "[onConnected] " + connected);
        // Acts only when the connection is lost, and then only when AppUtils.isAppForeground() returns true.
        if(!connected){
           if(AppUtils.isAppForeground())
            IPushService.getInstance().resumePushIfNeeded();
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.w(TAG,  "[onMessage] " + customMessage);
        // The raw message string is passed as is to PushManagerImp's parser, and this receiver
        // does no parsing itself.
        PushManagerImp.getInstance(context).parsePushData(customMessage.message);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.d("onMobileNumberOperatorResult: " + jPushMessage.toString());
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.d(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // The button is identified by the JPush notification-action extra. When that key is
        // missing, the method logs and returns.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            LogUtils.i(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        //根据不同 Action 携带的 extra 字段来区分不同的按钮。
        if ("my_extra1".equals(nActionExtra)) {
            // Every branch only writes a log line, so no button click leads to further work here.
            LogUtils.d(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if ("my_extra2".equals(nActionExtra)) {
            LogUtils.d(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if ("my_extra3".equals(nActionExtra)) {
            LogUtils.d(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtils.d(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtils.d(TAG, "[onNotifyMessageArrived] " + message);
        try {
            // The title and message id are sent as the AppOpenNotification event when the
            // notification arrives, not when it is opened. A JSONException from put is only
            // printed.
            JSONObject properties = new JSONObject();
            properties.put("msg_title", message.notificationTitle);
            properties.put("msg_id", message.msgId);
            SensorsDataAPI.sharedInstance().track("AppOpenNotification", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogUtils.d(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // Tracking runs only with a non-null context and message, while the launch below runs
        // either way.
        if (context != null && message != null) {
            PushAutoTrackHelper.trackJPushAppOpenNotification(message.notificationExtras,
                    message.notificationTitle, message.notificationContent, null);
        }

        LogUtils.w(TAG,  "[onNotifyMessageOpened] " + message);
        // Any Throwable raised while building or starting the intent is caught and discarded, so a
        // failed launch leaves no log.
        try {
            // LoadingActivity receives the raw notification extras under the JPush extra key.
            // NEW_TASK is needed because the start comes from a receiver context rather than an
            // activity, and CLEAR_TOP clears any activities above an existing LoadingActivity.
            Intent i = new Intent(context, LoadingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.EXTRA", message.notificationExtras);
            i.putExtras(bundle);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtils.d(TAG, "[onRegister] " + registrationId);
        // Stores the registration id in the analytics user profile under the key jgId.
        SensorsDataAPI.sharedInstance().profilePushId("jgId", registrationId);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.d("onTagOperatorResult: " + jPushMessage.toString());
        super.onTagOperatorResult(context, jPushMessage);
    }
}
