/*
 * Reads the default display's metrics through the WindowManager of the xUtils application and
 * returns their widthPixels, the pixel width reported for the current display state.
 */
package com.velnovan.nf.x.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.xutils.x;

/**
 * 屏幕管理
 */
public class ScreenUtils {

    /**
     * 取屏幕宽度
     *
     * @return
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) x.app().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
