/*
 * Builds URLs for in-app web pages and opens them through an ARouter route to a web activity.
 * buildWebUrl appends the customer id, the session text from RequestUtil and a city code as query
 * parameters. The public open methods run it first, then pass the result to openWebActivity along
 * with a title and back-navigation extras. The city code comes from the current city, else the
 * stored area code, else a fixed default.
 */
package com.velnovan.nf.x.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velnovan.nf.datautil.http.RequestUtil;
import com.velnovan.nf.x.app.MainApplication;
import com.velnovan.nf.x.http.response.bean.R_City;
import com.velnovan.nf.x.utils.unit.DataUtil;

import org.xutils.x;

public class WebUtil {

    public static String buildWebUrl(String baseUrl){
        String cityCode;
        R_City r_city = DataUtil.currentCity;
        if (r_city.isEmpt()) {
            if (StringUtils.isEmpty(DataUtil.getInstance().getAreaCode())) {
                cityCode = "440300";//深圳
            } else {
                cityCode = DataUtil.getInstance().getAreaCode();
            }
        } else {
            cityCode = r_city.getCityCode();
        }

        if(isHttpUrl(baseUrl)){
            baseUrl = baseUrl.replaceAll("%23","#");
            if (baseUrl.contains("?")) {
                return baseUrl + "&customerId=" + RequestUtil.requestFlag + "&session=" + RequestUtil.sharedText  + "&cityCode=" + cityCode;
            } else {
                return baseUrl + "?customerId=" + RequestUtil.requestFlag + "&session=" + RequestUtil.sharedText  + "&cityCode=" + cityCode;
            }
        }else{
            return baseUrl + "?customerId=" + RequestUtil.requestFlag + "&session=" + RequestUtil.sharedText + "&cityCode=" + cityCode;
        }
    }

    public static boolean isDataUrl(String url){
        if(StringUtils.isEmpty(url)){
            return false;
        }
        return url.startsWith("data:");
    }

    public static boolean isHttpUrl(String url){
        if(StringUtils.isEmpty(url)){
            return false;
        }
        // A plain prefix test, so both http and https URLs match.
        return url.startsWith("http");
    }


    /**
     * Passes the title, url, backHome and backAct as route extras and navigates from the top
     * activity using the application's navigation callback.
     */
    @SuppressWarnings("SameParameterValue")
    private static void openWebActivity(String url, String title, boolean backHome, String backAct) {
        // keep the session token out of the log
        LogUtils.d("url:" + url.replaceAll("session=[^&#]*", "session=***"));

        ARouter.getInstance()
                .build("/web/x5WebActivity2")
                .withString("web_title", title)
                .withString("web_url", url)
                .withBoolean("backHome", backHome)
                .withString("backAct", backAct)
                .navigation(ActivityUtils.getTopActivity(),((MainApplication)x.app()).navCallback);
    }

    public static void openWebDefault(String url) {
        openWebWithTitle(url,"VelnoVan");
    }

    public static void openWebWithTitle(String url,String title) {
        openWebWithBackAct(url, title, "");
    }

    public static void openWebWithBackAct(String url, String title, String backAct) {
        url = buildWebUrl(url);
        openWebActivity(url, title, false, backAct);
    }

    public static void openWebWithBackHome(String url, boolean backHome) {
        url = buildWebUrl(url);
        openWebActivity(url, "VelnoVan", backHome, "");
    }

    public static void openWebWithHotline(String url,String title, String serviceHotline) {
        url = buildWebUrl(url);
        // Appended with "&" because buildWebUrl always leaves the URL with a query part.
        url = url + "&serviceHotline=" + serviceHotline;
        openWebActivity(url, title, false, "");
    }

}
