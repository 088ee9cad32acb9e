/*
 * Location helpers built on the application context from Utils.getApp(). They open the system
 * location settings screen, check whether the network or GPS providers are on, and provide a
 * LocationListener that forwards events to a static OnLocationChangeListener. The forwarding
 * listener reads the shared static field listener on each event, so whatever is stored there at
 * that moment gets the callback. While it is null, events are dropped apart from the status log.
 */
package com.velnovan.nf.x.utils;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

public class LocationUtils {
    private static OnLocationChangeListener listener;

    /**
     * 打开 GPS 设置
     */
    public static void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed for
        // startActivity to open the settings screen.
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * GPS或者网络定位是否开启
     *
     * @return true 开启
     */
    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        // Returns true if either provider is enabled, so network-only positioning counts as on;
        // isGpsEnabled checks the GPS provider alone.
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 定位监听器，相应定位事件
     */
    private static class MyLocationListener implements LocationListener {

        /**
         * 当位置更改时调用该函数，转发给 OnLocationChangeListener
         */
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }

        /**
         * 当GPS状态发生改变的时候调用，如不可见状态-》服务区外状态-》暂停服务状态-》可见状态
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (listener != null) {
                listener.onStatusChanged(provider, status, extras);
            }
            // Logging runs after forwarding and for any provider name; status values other than
            // these three log nothing.
            switch (status) {
                case LocationProvider.OUT_OF_SERVICE:
                    Log.d("LocationUtils", "当前GPS状态为服务区外状态");
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.d("LocationUtils", "当前GPS状态为暂停服务状态");
                    break;
                case LocationProvider.AVAILABLE:
                    Log.d("LocationUtils", "当前GPS状态为可见状态");
                    break;
            }
        }

        /**
         * 当GPS provider可用时，该函数被调用
         */
        @Override
        public void onProviderEnabled(String provider) {
        }

        /**
         * 当GPS provider禁用时，该函数被调用
         */
        @Override
        public void onProviderDisabled(String provider) {
        }
    }


    /**
     * Callback pair that MyLocationListener forwards to with the same arguments, unchanged.
     */
    public interface OnLocationChangeListener {
        public void onLocationChanged(Location location);

        public void onStatusChanged(String provider, int status, Bundle extras);
    }
}
