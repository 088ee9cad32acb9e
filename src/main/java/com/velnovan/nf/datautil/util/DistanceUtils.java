/*
 * Computes great-circle distances between latitude/longitude pairs with the haversine formula and
 * turns them into display strings. Every text method funnels into distance(), which returns
 * meters, then into a formatter that switches from meters to kilometers above 900 m (at 1000 m for
 * the integer form). Wrappers that take strings parse them with Double.valueOf and print the trace
 * and return null when parsing fails. Argument order differs: distance() takes latitude first,
 * most wrappers take longitude first, and the distance...String methods take latitude first and
 * reorder before delegating.
 */
package com.velnovan.nf.datautil.util;

import com.velnovan.nf.datautil.bean.XPoint;

import java.text.DecimalFormat;

public class DistanceUtils {

    /**
     * Equatorial radius in kilometers; distance() multiplies the central angle by it and then by
     * 1000 to get meters.
     */
    private static double EARTH_RADIUS = 6378.137;//赤道半径(单位km)
    /**
     * One shared formatter with no decimal places, using DecimalFormat's default half-even
     * rounding, so 1500 m shows as "2" km and 2500 m also as "2" km.
     */
    private static DecimalFormat format = new DecimalFormat("##0");
    /**
     * 转化为弧度(rad)
     * */
    private static double toRadians(double degree) {
        return degree * Math.PI / 180.0;
    }
    /**
     * 基于半正矢公式求两经纬度距离
     * @param fromPoint 第一点位置
     * @param toPoint   第二点位置
     * @return  返回距离 单位：米
     */
    public static double getDistance(XPoint fromPoint, XPoint toPoint) {
        if (fromPoint != null && toPoint != null) {
            return distance(fromPoint.getLatitudeDouble(), fromPoint.getLongitudeDouble(),
                    toPoint.getLatitudeDouble(), toPoint.getLongitudeDouble());
        }
        // A missing point yields Double.MAX_VALUE instead of an exception, so it compares as
        // farther than any real distance.
        return Double.MAX_VALUE;
    }

    /**
     * 基于半正矢公式求两经纬度距离
     * @param lat1 第一点的纬度
     * @param lng1 第一点的经度
     * @param lat2 第二点的纬度
     * @param lng2 第二点的经度
     * @return 返回的距离，单位米
     * */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        // a and b are the latitude and longitude differences in radians, fed into the haversine
        // central-angle formula on the next lines.
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Rounds the kilometer value to four decimals before converting, so results move in 0.1 m
        // steps. Example: points one degree of latitude apart give an angle of 0.0174533 rad,
        // 111.3195 km after rounding, and 111319.5 m.
        s = Math.round(s * EARTH_RADIUS * 10000) / 10000.0;
        s = s * 1000;
        return s;
    }

    /**
     * 计算两个点之间的距离，异常情况返回空
     * @param fromPoint 起点
     * @param toPoint 终点
     * @return 距离
     */
    public static String distanceText(XPoint fromPoint, XPoint toPoint) {
        String distanceStr;
        if (fromPoint != null && toPoint != null) {
            // Uses the String getters and the String overload of formatDistance, which takes
            // longitude first and parses each value.
            String lng1 = fromPoint.getLongitude();
            String lat1 = fromPoint.getLatitude();
            String lng2 = toPoint.getLongitude();
            String lat2 = toPoint.getLatitude();
            distanceStr = formatDistance(lng1, lat1, lng2, lat2);
        } else {
            // Only a null point gives "未知". Coordinate strings that fail to parse make
            // formatDistance return null.
            distanceStr = "未知";
        }
        return distanceStr;
    }

    /**
     * 格式化距离信息，不包含小数点 中文
     * */
    public static String formatDistanceCn(double distance) {
        String distanceInfo = null;
        // Above 900 m the value is shown in whole kilometers: 950 m gives "1公里", while exactly 900
        // m stays "900米".
        if (distance > 900) {
            distanceInfo = format.format(distance / 1000) + "公里";
        } else {
            distanceInfo = format.format(distance) + "米";
        }
        return distanceInfo;
    }

    /**
     * 格式化距离信息，不包含小数点 带有KM
     * */
    public static String formatDistance(double distance) {
        String distanceInfo = null;
        // Same 900 m threshold and rounding as formatDistanceCn, with "KM"/"M" suffixes.
        if (distance > 900) {
            distanceInfo = format.format(distance / 1000) + "KM";
        } else {
            distanceInfo = format.format(distance) + "M";
        }
        return distanceInfo;

    }

    /**
     * 格式化距离信息，不包含小数点 带有km
     * */
    public static String formatDistanceLowerKm(double distance) {
        String distanceInfo = null;
        if (distance > 900) {
            distanceInfo = format.format(distance / 1000) + "km";
        } else {
            distanceInfo = format.format(distance) + "m";
        }
        return distanceInfo;

    }

    /**
     * 格式化距离信息，不包含小数点
     * */
    public static String formatDistanceInt(double distance) {
        String distanceInfo = null;
        // Unlike the other formatters this switches at exactly 1000 m, and the meter branch also
        // truncates, so 999.9 gives "999m".
        if (distance >= 1000) {
            // Truncates instead of rounding: 1999 m gives "1km".
            distanceInfo = (int)(distance / 1000) + "km";
        } else {
            distanceInfo = (int)distance + "m";
        }
        return distanceInfo;
    }

    /**
     * 根据坐标获取距离的中文
     * */
    public static String distanceCnValue(double lng1, double lat1, double lng2, double lat2) {
        try {
            // Reorders the longitude-first arguments into distance()'s latitude-first order.
            double distance = DistanceUtils.distance(lat1, lng1, lat2, lng2);
            return DistanceUtils.formatDistanceCn(distance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据坐标字符串获取距离的中文
     * */
    public static String distanceCnString(String lat1, String lng1, String lat2, String lng2) {
        try {
            // Takes latitude first but passes longitude first to distanceCnValue. A null or
            // non-numeric string is caught here and yields null.
            return DistanceUtils.distanceCnValue(Double.valueOf(lng1), Double.valueOf(lat1), Double.valueOf(lng2),
                    Double.valueOf(lat2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取两点之间的距离KM
     * */
    public static String formatDistance(double lng1, double lat1, double lng2, double lat2) {
        try {
            double distance = DistanceUtils.distance(lat1, lng1, lat2, lng2);
            return DistanceUtils.formatDistance(distance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据坐标字符串获取两点之间的距离KM
     * */
    public static String formatDistance(String lng1, String lat1, String lng2, String lat2) {
        try {
            // Parsing failures, including the NullPointerException from a null string, are caught
            // and give null.
            return DistanceUtils.formatDistance(Double.valueOf(lng1), Double.valueOf(lat1), Double.valueOf(lng2),
                    Double.valueOf(lat2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取两点之间的距离km
     * */
    public static String distanceLowerKmValue(double lng1, double lat1, double lng2, double lat2) {
        try {
            double distance = DistanceUtils.distance(lat1, lng1, lat2, lng2);
            return DistanceUtils.formatDistanceLowerKm(distance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据坐标字符串获取两点之间的距离km
     * */
    public static String distanceLowerKmString(String lat1, String lng1, String lat2, String lng2) {
        try {
            // Only NumberFormatException is caught here; any other exception, such as the
            // NullPointerException from parsing a null string, reaches the caller.
            return DistanceUtils.distanceLowerKmValue(Double.valueOf(lng1), Double.valueOf(lat1), Double.valueOf(lng2),
                    Double.valueOf(lat2));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取两点之间的距离的整形
     * */
    public static String distanceIntValue(double lng1, double lat1, double lng2, double lat2) {
        try {
            double distance = DistanceUtils.distance(lat1, lng1, lat2, lng2);
            return DistanceUtils.formatDistanceInt(distance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
