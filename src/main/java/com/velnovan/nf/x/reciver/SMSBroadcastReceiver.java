/*
 * Reads incoming SMS broadcasts and pulls a verification code out of messages that carry the
 * bracketed brand tag and 验证码. Each PDU in the broadcast is decoded and checked on its own, and
 * any code found goes to one static listener. Callers register that listener with
 * setOnReceivedMessageListener before a code is expected and clear it with
 * removeOnReceivedMessageListener afterwards. While no listener is set, codes are still extracted
 * but then dropped.
 */
package com.velnovan.nf.x.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.blankj.utilcode.util.LogUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velnovan.nf.datautil.util.StringUtils;

/**
 * 接收短信的类
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {
    /**
     * Compared with the intent action, so any other broadcast delivered to this receiver is
     * ignored.
     */
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    /**
     * Static, so every receiver instance shares this one slot, which holds the last listener set
     * until it is removed.
     */
    private static MessageListener mMessageListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics hook runs for every broadcast, before the action check.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        //判断Action值是否为接收短信动作
        if (intent.getAction().equals(SMS_RECEIVED_ACTION)) {
            try {
                Bundle bundle = intent.getExtras();
                // Each pdus entry is one raw PDU byte array, decoded with the format extra. Any
                // exception in this block, including a missing bundle or array, is only printed.
                Object[] smsInfoArray = (Object[]) bundle.get("pdus");
                String format = intent.getStringExtra("format");
                for (Object object : smsInfoArray) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) object, format);
                    smsMessage.getDisplayOriginatingAddress();
                    String messageStr = smsMessage.getDisplayMessageBody();
                    LogUtils.e("------------------短信已接收");
                    //判断内容是否包含特定符号
                    if (!StringUtils.isEmptyString(messageStr) && messageStr.contains("【示例品牌】") && messageStr.contains("验证码")) {
                        // Only bodies that contain both the bracketed brand tag and 验证码 are
                        // searched; all others are logged and skipped.
                        StringBuilder authCodeNum = new StringBuilder();
                        //获取文字中的数字并组装
                        int keyIndex = messageStr.indexOf("验证码");
                        // The body is rotated to start at 验证码 so that digits after the keyword are
                        // found first. The inserted space ends any digit run at the end of the
                        // body, so it cannot join digits from the start.
                        char[] codes = (messageStr.substring(keyIndex) + " " + messageStr.substring(0, keyIndex)).toCharArray();
                        // The first run of at least four digits after "验证码" is taken, wrapping to
                        // the start of the body if none follows, e.g. "验证码：4821，5分钟内有效" and
                        // "4821是您的验证码，5分钟内有效" both give "4821".
                        for (char code : codes) {
                            if (Character.isDigit(code)) {
                                authCodeNum.append(code);
                            } else if (authCodeNum.length() >= 4) {
                                break;
                            } else {
                                authCodeNum.setLength(0);
                            }
                        }
                        // Called once for each PDU whose body matches, so several matching PDUs in
                        // one broadcast notify the listener several times.
                        if (mMessageListener != null) {
                            mMessageListener.onCodeReceived(authCodeNum.toString());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置监听事件
     *
     * @param listener
     */
    public static void setOnReceivedMessageListener(MessageListener listener) {
        // Replaces any earlier listener, because there is only one slot.
        SMSBroadcastReceiver.mMessageListener = listener;
    }

    /**
     * 移除监听事件
     */
    public static void removeOnReceivedMessageListener() {
        // Clears the slot, so codes received afterwards are extracted but not delivered.
        SMSBroadcastReceiver.mMessageListener = null;
    }

    /**
     * 短信监听类
     */
    public interface MessageListener {
        void onCodeReceived(String code);
    }
}
