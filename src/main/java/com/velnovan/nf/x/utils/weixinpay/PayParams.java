/*
 * Holds the WeChat app ID that AppRegister reads when registering.
 */
package com.velnovan.nf.x.utils.weixinpay;

public class PayParams {
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
}
