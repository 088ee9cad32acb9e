/*
 * Plain holder for one installed app's label, package name, version and icon, filled by
 * APPUtil.getAppInfo.
 */
package com.velnovan.nf.x.utils;

import android.graphics.drawable.Drawable;

public class AppInfo {
    /**
     * Strings start empty and versionCode at 0, so an object never passed through the setters
     * reads as blank rather than null; icon stays null until setIcon.
     */
    private String name = "";
    private String packageName = "";
    private String versionName = "";
    private int versionCode = 0;
    private Drawable icon = null;

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
