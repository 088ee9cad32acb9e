// Stand-in for the JPush SDK (not served): the base of the app's push receiver. The stand-in push
// client sends it only the result of setAlias, which onReceive passes to onAliasOperatorResult;
// every callback does nothing unless overridden.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * onReceive acts only on a broadcast carrying the alias_op extra, turning it into a JPushMessage
 * for onAliasOperatorResult, with a missing sequence or error code read as 0; it ignores every
 * other intent, and each callback does nothing until overridden.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("alias_op", false)) {
            JPushMessage message = new JPushMessage();
            message.setSequence(intent.getIntExtra("sequence", 0));
            message.setAlias(intent.getStringExtra("alias"));
            message.setErrorCode(intent.getIntExtra("errorCode", 0));
            onAliasOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
