package com.velnovan.nf.datautil.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import java.io.File;

/**
 * WebView keeps a GPU shader cache in the app's data folder. When an update moves the app from a
 * 32-bit to a 64-bit process (or back), that cache no longer fits and WebView can crash on its
 * first page. setup remembers the process bitness and, when it changed since the last start,
 * deletes the GPUCache folders of every WebView data folder (app_webview, app_webview_suffix).
 */
public final class Abi64WebViewCompat {
    private static final String PREFS = "abi64_webview_compat";
    private static final String KEY_ABI = "abi";

    private Abi64WebViewCompat() {
    }

    /**
     * Call before the first WebView is created.
     */
    public static void setup(Context context) {
        String abi = Process.is64Bit() ? "64" : "32";
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String lastAbi = prefs.getString(KEY_ABI, null);
        if (lastAbi != null && !lastAbi.equals(abi)) {
            File dataDir = context.getFilesDir().getParentFile();
            File[] dirs = dataDir == null ? null : dataDir.listFiles();
            if (dirs != null) {
                for (File dir : dirs) {
                    if (dir.isDirectory() && dir.getName().startsWith("app_webview")) {
                        deleteGpuCaches(dir);
                    }
                }
            }
        }
        prefs.edit().putString(KEY_ABI, abi).apply();
    }

    private static void deleteGpuCaches(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (!child.isDirectory()) continue;
            if ("GPUCache".equals(child.getName())) {
                deleteTree(child);
            } else {
                deleteGpuCaches(child);
            }
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
