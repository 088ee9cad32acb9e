/*
 * Wraps Context.getExternalCacheDir, marked for API 8, so callers can reach it behind a version
 * check.
 */
package com.velnovan.nf.x.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import java.io.File;

public class MethodsCompat {
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

}
