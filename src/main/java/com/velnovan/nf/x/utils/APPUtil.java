/*
 * Finds installed apps by package name and launches driving directions in one of two map apps.
 * getInstalledMapApps checks each entry of mapPackages through getAppInfo, and a caller then
 * passes a found AppInfo and two Location_ points to the matching launcher. The Baidu launcher
 * builds an intent URI from the points as given. The Amap launcher first converts both points with
 * GPSUtil.convertCoordinate and picks a URL flag from the installed version through isGaodeOlder.
 * Both launchers report failure with a short toast instead of throwing.
 */
package com.velnovan.nf.x.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovan.nf.datautil.util.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class APPUtil {

    /**
     * Package names checked by getInstalledMapApps, and the order of its result follows this
     * array.
     */
    public static String[] mapPackages = new String[]{"com.baidu.BaiduMap", "com.autonavi.minimap"};

    /**
     * 获取APP相关信息
     *
     * @param context
     * @param packageName
     * @return
     */
    public static AppInfo getAppInfo(Context context, String packageName) {
        AppInfo appInfo = null;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        // Scans the full installed list and stops at the first exact package match; null is
        // returned when nothing matches.
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            if (packageName.equals(packageInfo.packageName)) {
                appInfo = new AppInfo();
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                appInfo.setName(applicationInfo.loadLabel(pm).toString());
                appInfo.setPackageName(packageInfo.packageName);
                appInfo.setVersionName(packageInfo.versionName);
                appInfo.setVersionCode(packageInfo.versionCode);
                appInfo.setIcon(applicationInfo.loadIcon(pm));
                return appInfo;
            }
        }
        return appInfo;
    }

    /**
     * 获取已安装的地图应用类表
     *
     * @param context
     * @return
     */
    public static List<AppInfo> getInstalledMapApps(Context context) {
        List<AppInfo> result = new LinkedList<>();
        // Each lookup repeats the full package scan, and missing apps are dropped, so the list can
        // be empty.
        for (String pkg : mapPackages) {
            AppInfo appInfo = getAppInfo(context, pkg);
            if (appInfo != null) {
                result.add(appInfo);
            }
        }
        return result;
    }

    /**
     * 启动百度地图导航
     *
     * @param context
     * @param start
     * @param end
     */
    public static void startBaiduNavigation(Context context, Location_ start, Location_ end) {

        if (start == null || end == null) {
            return;
        }
        // Blank addresses get default labels because the URI always carries a name part; this
        // changes the caller's objects.
        if (start.getAddress() == null || "".equals(start.getAddress())) {
            start.setAddress("我的位置");
        }
        if (end.getAddress() == null || "".equals(end.getAddress())) {
            end.setAddress("目的地");
        }

        try {
            // Names pass through Uri.encode so characters such as | or & in an address cannot
            // split the query.
            String url = "intent://map/direction?" + "origin=latlng:" + start.getStringLatLng() + "|name:" + Uri.encode(start.getAddress()) + "&destination=latlng:" + end.getStringLatLng() + "|name:" + Uri.encode(end.getAddress()) + "&mode=driving" + "#Intent;scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;" + "end";
            Intent intent = Intent.getIntent(url);
            context.startActivity(intent); //启动调用

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("地址解析错误");
        }
    }

    /**
     * 启动高德地图导航
     *
     * @param context
     * @param start
     * @param end
     */
    public static void startGaodeNavigation(Context context, AppInfo gdInfo, Location_ start, Location_ end) {
        if (end == null || gdInfo == null) {
            return;
        }
        if (end.getAddress() == null || "".equals(end.getAddress())) {
            end.setAddress("目的地");
        }
        // Both points are converted from BD-09 to GCJ-02 and written back into start and end, so
        // passing the same objects again converts them a second time.
        double[] endGps = GPSUtil.convertCoordinate(end.getLat(), end.getLng());
        double[] startGps = GPSUtil.convertCoordinate(start.getLat(), start.getLng());

        end.setLat(endGps[0]);
        end.setLng(endGps[1]);

        start.setLat(startGps[0]);
        start.setLng(startGps[1]);
        StringBuilder url = new StringBuilder();

        try {
            url.append("" +
                    "androidamap://route?" +
                    "sourceApplication=VelnoVan&");
            url.append("slat=").append(start.getLat()).append("&").
                    append("slon=").append(start.getLng()).append("&").
                    append("sname=").append(Uri.encode(start.getAddress())).append("&");
            url.append("dlat=").append(end.getLat()).append("&").
                    append("dlon=").append(end.getLng()).append("&").
                    append("dname=").append(Uri.encode(end.getAddress())).append("&dev=0");

            //根据版本号判断，7.5.9 之前的版本追加 m=-2
            String versionName = gdInfo.getVersionName();
            LogUtils.e("GD Version:" + versionName);
            boolean isOlder = isGaodeOlder(versionName);

            // Only versions judged older get m=-2, while t=2 is appended for every version.
            if (isOlder) {
                url.append("&m=-2");
            }
            url.append("&t=2");

            //start the map app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
            // Pins the intent to the Amap package; if it is not installed, startActivity throws
            // and the catch below shows the toast.
            intent.setPackage("com.autonavi.minimap");
            LogUtils.e(intent.toString());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("地址解析错误");
        }
    }

    /**
     * Compares the first three dot-separated parts numerically against 7.5.9, with missing parts
     * read as 0 and any non-digit part counted as older. For example "7.5.8" returns true at the
     * third part, "7.6" returns false at the second, "7.5" compares 0 with 9 and returns true, and
     * "7.5.9" falls through to false.
     */
    private static boolean isGaodeOlder(String versionName) {
        String[] parts = versionName.split("\\.");
        int[] target = {7, 5, 9};
        for (int i = 0; i < target.length; i++) {
            int part = 0;
            if (i < parts.length) {
                if (!StringUtils.isDigitsOnly(parts[i])) {
                    return true;
                }
                part = Integer.parseInt(parts[i]);
            }
            if (part != target[i]) {
                return part < target[i];
            }
        }
        return false;
    }
}
