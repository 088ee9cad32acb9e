/*
 * Holds one map point: a latitude, a longitude and an optional place name. It is built from raw
 * numbers or from an XPoint, and read back as numbers or as a "lat,lng" string.
 */
package com.velnovan.nf.x.utils;

import com.velnovan.nf.datautil.bean.XPoint;

/**
 * A navigation end point: latitude and longitude (BD09LL) and a place name.
 */
public class Location_ {
    private double lat;
    private double lng;
    /**
     * Stays null until setAddress is called; neither constructor sets it.
     */
    private String address;

    public Location_(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Copies the point's parsed coordinates. An empty XPoint reads as -1 for each, as XPointTest
     * shows, so the result is (-1,-1) rather than an error.
     */
    public Location_(XPoint point) {
        this(point.getLatitudeDouble(), point.getLongitudeDouble());
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    /**
     * "lat,lng", the form map URIs take.
     */
    public String getStringLatLng() {
        // Joins the values with Double.toString, so 39.9 and 116.4 give "39.9,116.4"; whole values
        // keep ".0", e.g. "30.0,120.0".
        return lat + "," + lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
