/*
 * Stores a latitude/longitude pair as strings, filled from doubles, two numeric strings or one
 * combined text, and gives it back in either order. Numeric input passes through checklatlon,
 * which swaps the pair when the first value cannot be a latitude. The double getters parse the
 * strings and fall back to -1, and equals and hashCode compare those parsed values.
 */
package com.velnovan.nf.datautil.bean;

import com.velnovan.nf.datautil.util.StringUtils;

public class XPoint {
    private String latitude = "";
    private String longitude = "";

    public XPoint(double latitude, double longitude) {
        checklatlon(latitude,longitude);
    }

    public XPoint(String latitude, String longitude) {
        // Strings that StringUtils.isDecimal rejects leave both fields empty instead of throwing.
        if (StringUtils.isDecimal(latitude) && StringUtils.isDecimal(longitude))
            checklatlon(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public XPoint(String gps) {
        setGPS(gps);
    }

    public XPoint() {
    }

    private void checklatlon(double latitude, double longitude) {
        // Example: (116.4, 39.9) has a first value above 90 and above the second, so it is stored
        // as latitude 39.9, longitude 116.4; a first value up to 90 keeps the given order.
        if (latitude > 90 && latitude > longitude) {
            this.latitude = longitude+"";
            this.longitude = latitude+"";
        } else {
            this.latitude = latitude+"";
            this.longitude = longitude+"";
        }
    }

    public void clear() {
        this.latitude = "";
        this.longitude = "";
    }

    public boolean equals(double latitude, double longitude) {

        boolean flag1 = ((latitude == getLatitudeDouble()) && (longitude == getLongitudeDouble()))
                || ((latitude == getLongitudeDouble()) && (longitude == getLatitudeDouble()));

        // Negative inputs never match, so the -1 fallback of an unparsable field cannot count as a
        // match.
        boolean flag = latitude >= 0 && longitude >= 0;

        return flag1 && flag;
    }

    /**
     * 纬度,经度 (latitude,longitude)
     */
    public String getGpsLatLon() {
        return latitude + "," + longitude;
    }

    /**
     * 经度,纬度  (longitude,latitude)
     */
    public String getGpsLonLat() {
        return longitude + "," + latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public double getLatitudeDouble() {
        if (StringUtils.isDecimal(latitude)) {
            return Double.parseDouble(latitude);
        }
        return -1;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getLongitudeDouble() {
        if (StringUtils.isDecimal(longitude)) {
            return Double.parseDouble(longitude);
        }
        return -1;
    }

    public boolean isEmpty() {
        // A literal "0" counts as empty, but "0.0", which the double setters produce for zero,
        // does not.
        return StringUtils.isEmptyString(latitude)
                || StringUtils.isEmptyString(longitude)
                || "0".equals(latitude)
                || "0".equals(longitude);
    }

    public void setGPS(double latitude, double longitude) {
        checklatlon(latitude, longitude);
    }

    public void setGPS(String gps) {
        if (StringUtils.isEmptyString(gps))
            return;
        // Splits on runs of characters other than letters, digits, '.', '-' and '^' (inside the
        // class only the first '^' negates), so "39.9,116.4" and "39.9 116.4" both give two parts;
        // only the first two are used.
        String[] split = gps.trim().split("[^a-z^A-Z^0-9^\\.\\-]+");
        if (split.length > 1) {
            if (StringUtils.isDecimal(split[0]) && StringUtils.isDecimal(split[1])) {
                checklatlon(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
            }
        }
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof XPoint))
            return false;
        XPoint other = (XPoint) obj;
        return ((Double.doubleToLongBits(getLatitudeDouble()) == Double.doubleToLongBits(other.getLatitudeDouble()))
                && (Double.doubleToLongBits(getLongitudeDouble()) == Double.doubleToLongBits(other.getLongitudeDouble())));
    }

    @Override
    public int hashCode() {
        long lat = Double.doubleToLongBits(getLatitudeDouble());
        long lon = Double.doubleToLongBits(getLongitudeDouble());
        return 31 * (int) (lat ^ (lat >>> 32)) + (int) (lon ^ (lon >>> 32));
    }

    public void setLatitude(double data) {
        latitude = data + "";
    }

    public void setLongitude(double data) {
        longitude = data + "";
    }
}
