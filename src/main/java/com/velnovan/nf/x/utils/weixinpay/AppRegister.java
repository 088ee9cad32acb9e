/*
 * On each received broadcast, reports it to the Sensors Analytics push tracking helper, then
 * registers the app with the WeChat open SDK using PayParams.WX_APP_ID.
 */
package com.velnovan.nf.x.utils.weixinpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        WXAPIFactory.createWXAPI(context, null).registerApp(PayParams.WX_APP_ID);
    }
}
