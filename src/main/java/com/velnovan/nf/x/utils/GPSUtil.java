package com.velnovan.nf.x.utils;

import com.baidu.mapapi.model.LatLng;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.util.StringUtils;

public class GPSUtil {
    public static double x_pi = 52.35987755982988;

    /**
     * 百度坐标 (BD-09) 转 火星坐标 (GCJ-02)
     *
     * @param lat
     * @param lng
     * @return {lat, lng}
     */
    public static double[] convertCoordinate(double lat, double lng) {
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    public static LatLng toLatLng(XPoint point) {
        if (point == null) return null;
        else {
            return new LatLng(point.getLatitudeDouble(), point.getLongitudeDouble());
        }
    }

    public static LatLng parseLatLng(String latlng) {
        if (StringUtils.isEmptyString(latlng)) return null;
        XPoint xp = new XPoint(latlng);
        return new LatLng(xp.getLatitudeDouble(), xp.getLongitudeDouble());
    }

    /**
     * Null counts as outside. The box tested is latitude 0.8293..55.8271 and longitude
     * 72.004..137.8347.
     */
    public static boolean isInChina(LatLng latLng) {
        if (latLng == null)
            return false;
        return isInBounds(latLng.latitude, latLng.longitude, 0.8293, 55.8271, 72.004, 137.8347);
    }

    /**
     * Checks whether a point is inside the boundaries.
     * 
     * @param lat
     *            latitude of the point.
     * @param lng
     *            Longitude of the point.
     * @param south
     *            South boundary.
     * @param north
     *            North boundary.
     * @param west
     *            West boundary.
     * @param east
     *            East boundary.
     * @return true if is inside.
     */
    public static boolean isInBounds(double lat, double lng, double south,
                                      double north, double west, double east) {
        if (isBetween(lat, south, north)) {
            // Edges with the same sign describe a plain range.
            if (west * east > 0) {
                return isBetween(lng, west, east);
            }
            else {
                // Opposite signs with a combined span under 180, e.g. west -10 and east 20, still
                // form a plain range.
                if (Math.abs(west) + Math.abs(east) < 180) {
                    // inclusive edges
                    return isBetween(lng, west, east);
                }
                else {
                    // the range crosses the 180 meridian
                    double max = Math.max(west, east);
                    double min = Math.min(west, east);
                    // E.g. west 170 and east -170 accept longitudes 170..180 or -180..-170.
                    return isBetween(lng, max, 180) || isBetween(lng, min, -180);
                }
            }
        }
        else {
            return false;
        }
    }

    /**
     * Inclusive at both ends. The order of the edges does not matter.
     */
    public static boolean isBetween(double point, double edgeA, double edgeB) {
        return point >= Math.min(edgeA, edgeB) && point <= Math.max(edgeA, edgeB);
    }

}
