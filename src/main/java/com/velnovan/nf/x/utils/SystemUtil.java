/*
 * Reads device and system facts straight from android.os.Build and the default Locale on each
 * call, with no caching, so a locale change shows up on the next call.
 */
package com.velnovan.nf.x.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Device facts sent with operation reports.
 */
public class SystemUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemLanguage() {
        // getLanguage gives only the lowercase language code, e.g. "zh" or "en", without the
        // country part.
        return Locale.getDefault().getLanguage();
    }
}
