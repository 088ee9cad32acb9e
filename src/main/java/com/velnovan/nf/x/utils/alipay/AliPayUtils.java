/*
 * Runs an Alipay payment on whatever thread executes it. setOrderInfo stores the order string and
 * the current top activity, then run() passes both to PayTask.pay and parses the returned string
 * into a PayResult, reporting only failures back to PayUtil.
 */
package com.velnovan.nf.x.utils.alipay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.utils.unit.PayUtil;

/**
 * 支付宝支付接口
 */
public class AliPayUtils implements Runnable {

    private String orderInfo;
    private Activity activity;


    /**
     * Captures ActivityUtils.getTopActivity() when the order is set, not when run() executes; PayTask uses that
     * stored instance.
     */
    public AliPayUtils setOrderInfo (String orderInfo) {
        activity = ActivityUtils.getTopActivity();
        this.orderInfo = orderInfo;
        return this;
    }

    @Override
    public void run() {
        // PayTask.pay is a blocking call, which is why PayUtil.startPay starts this runnable
        // through x.task().run.
        PayTask aliPay = new PayTask(activity);
        String result = aliPay.pay(orderInfo, false);
        LogUtils.e("result---------------------->" + result);

        PayResult ipayResult = new PayResult(result);
        Log.e("支付宝返回信息:", ipayResult.getResult());
        Log.e("支付宝返回信息:", ipayResult.getMemo());
        Log.e("支付宝返回信息:", ipayResult.getResultStatus());
        String resultStatus = ipayResult.getResultStatus();
        // A null or empty status reports nothing; any other status outside 9000, 8000 and 6004
        // sends onPayResp(false, "支付失败"), which PayUtil posts to the main thread.
        if (!StringUtils.isEmptyString(resultStatus)) {
            if (!"9000".equals(resultStatus) && !"8000".equals(resultStatus) && !"6004".equals(resultStatus)) {
                PayUtil.getInstance().onPayResp(false, "支付失败");
            }
        }
    }
}
