package com.velnovan.nf.x.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnovan.nf.x.http.response.bean.R_PayInfo;
import com.velnovan.nf.x.http.response.bean.R_PayType;
import com.velnovan.nf.x.http.response.bean.R_URL;
import com.velnovan.nf.x.ui.i.WebListener;
import com.velnovan.nf.x.utils.unit.PayUtil;
import com.velnovan.nf.x.utils.unit.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The object web pages reach as "nativeObj". Page calls arrive on the WebView's JS thread and are
 * handed to the hosting screen on the main thread; only the permission check answers at once.
 */
public class IWeb {

    private static volatile IWeb instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebListener listener;
    private PayUtil payUtil;
    private ShareUtil shareUtil;

    /**
     * Set when a page asks for login, so the host reloads the page's redirect address once the
     * user is back and logged in.
     */
    private boolean needRedirectLogin = false;
    /**
     * The order a page started paying for; 0 when none.
     */
    private int payOrderId = 0;

    public static IWeb getInstance() {
        if (instance == null) {
            synchronized (IWeb.class) {
                if (instance == null) {
                    instance = new IWeb();
                }
            }
        }
        return instance;
    }

    public void init(WebListener listener, PayUtil payUtil, ShareUtil shareUtil) {
        this.listener = listener;
        this.payUtil = payUtil;
        this.shareUtil = shareUtil;
        this.payOrderId = 0;
    }

    public boolean isNeedRedirectLogin() {
        return needRedirectLogin;
    }

    public void setNeedRedirectLogin(boolean needRedirectLogin) {
        this.needRedirectLogin = needRedirectLogin;
    }

    public int getPayOrderId() {
        return payOrderId;
    }

    private void onMain(Runnable action) {
        if (listener != null) {
            mainHandler.post(action);
        }
    }

    @JavascriptInterface
    public void closeWeb() {
        onMain(() -> listener.closeWeb());
    }

    @JavascriptInterface
    public void waitClose() {
        onMain(() -> listener.waitClose());
    }

    /**
     * Returns {"permission":"true"} when already granted, else "" and the answer goes to callBack.
     */
    @JavascriptInterface
    public String toReqPermission(String permission, String callBack, String tips) {
        return listener == null ? "" : listener.toReqPermission(permission, callBack, tips);
    }

    @JavascriptInterface
    public void getLocation(String callBack) {
        onMain(() -> listener.responseLoc(callBack));
    }

    @JavascriptInterface
    public void changePrePath(String url) {
        onMain(() -> listener.changePrePath(new R_URL(url)));
    }

    /**
     * json: {"lat":..,"lng":..,"address":".."}
     */
    @JavascriptInterface
    public void toNav(String json) {
        JSONObject obj = JSON.parseObject(json);
        if (obj == null) {
            return;
        }
        Location_ end = new Location_(obj.getDoubleValue("lat"), obj.getDoubleValue("lng"));
        end.setAddress(obj.getString("address"));
        onMain(() -> listener.toNav(end));
    }

    /**
     * json: {"money":fen,"callBack":"jsFunction","payList":[R_PayType...],"extra":".."}; the chosen
     * payment goes back to callBack.
     */
    @JavascriptInterface
    public void toPay(String json) {
        JSONObject obj = JSON.parseObject(json);
        if (obj == null) {
            return;
        }
        List<R_PayType> list = JSON.parseArray(obj.getString("payList"), R_PayType.class);
        ArrayList<R_PayType> payList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        onMain(() -> listener.toPay(obj.getIntValue("money"), obj.getString("callBack"), payList,
                obj.getString("extra")));
    }

    /**
     * Pays an order the page has already placed: payInfo is an R_PayInfo (orderId, bankType,
     * paymentData, sucUrl, failUrl).
     */
    @JavascriptInterface
    public void startPay(String payInfo) {
        R_PayInfo info = JSON.parseObject(payInfo, R_PayInfo.class);
        if (info == null || payUtil == null) {
            return;
        }
        payOrderId = info.getOrderId();
        mainHandler.post(() -> payUtil.startPay(info));
    }

    /**
     * json: an R_ShareData (title, description, url, thumb, method).
     */
    @JavascriptInterface
    public void share(String json) {
        if (shareUtil != null) {
            mainHandler.post(() -> shareUtil.shareJson(json));
        }
    }

    @JavascriptInterface
    public void toLogin() {
        needRedirectLogin = true;
        onMain(() -> listener.toLogin());
    }
}
