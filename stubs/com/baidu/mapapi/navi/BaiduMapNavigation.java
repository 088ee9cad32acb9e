// Stand-in for the Baidu Map SDK (not served): navigation. There is no navigation service here, so
// opening web navigation does nothing.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    private static boolean supportWebNavi;

    public static void setSupportWebNavi(boolean support) {
        supportWebNavi = support;
    }

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
    }
}
