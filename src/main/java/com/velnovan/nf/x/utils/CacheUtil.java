/*
 * Measures and clears the app's cached data across internal, app-specific and external
 * directories. getCacheSize sums directory sizes into a display string. clearCache runs
 * clearAllCaches on an xUtils background task, and runClearTask turns its outcome into a message
 * that handler shows as a toast. clearAllCaches removes WebView database files by name, then
 * deletes files in several directories through the recursive deleteFilesOlderThan.
 */
package com.velnovan.nf.x.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.velnovan.nf.datautil.util.FileUtil;
import com.velnovan.nf.x.app.SysParams;

import java.io.File;

import org.xutils.x;

public class CacheUtil {

    /**
     * Handler() binds to the Looper of the thread that constructs CacheUtil, so an instance must
     * be created on a thread with a Looper, such as the main thread, for the toasts to appear.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 1000 means failure and 1200 means success, matching runClearTask.
                case 1000:
                    ToastUtils.showShort("清除失败");
                    break;
                case 1200:
                    ToastUtils.showShort("清除成功");
                    break;
            }
        }
    };

    public static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static String getCacheSize(Context context) {
        long totalSize = 0;
        File filesDir = context.getFilesDir();
        File cacheDir = context.getCacheDir();
        File wcDir = new File(FileUtil.getAppDirPath());
        totalSize += FileUtil.getDirSize(filesDir);
        totalSize += FileUtil.getDirSize(cacheDir);
        totalSize += FileUtil.getDirSize(wcDir);
        totalSize += FileUtil.getDirSize(SysParams.cacheDir);
        totalSize += FileUtil.getDirSize(FileUtil.baseDir);
        // The measured directories differ from the cleared ones: filesDir is counted here but not
        // cleared, while appcache and databases are cleared but not counted.
        if (isSdkAtLeast(8)) {
            File externalCacheDir = MethodsCompat.getExternalCacheDir(context);
            totalSize += FileUtil.getDirSize(externalCacheDir);
        }
        // A zero total, as when every directory is empty or missing, yields the literal "0KB"
        // rather than formatSize output.
        if (totalSize > 0) {
            return FileUtil.formatSize(totalSize);
        }
        return "0KB";
    }

    private void runClearTask(Context context) {
        Message msg = new Message();
        try {
            clearAllCaches(context);
            msg.what = 1200;
        } catch (Exception e) {
            e.printStackTrace();
            msg.what = 1000;
        }
        handler.sendMessage(msg);
    }

    /**
     * 清除应用缓存
     */
    public void clearCache(Context context) {
        // Clearing happens off the calling thread, and the result arrives later through handler.
        // The task holds the context until then.
        x.task().run(() -> runClearTask(context));
    }

    /**
     * 清空所有应用缓存
     */
    public void clearAllCaches(Context context) {

        context.deleteDatabase("webview.db");
        context.deleteDatabase("webview.db-shm");
        context.deleteDatabase("webview.db-wal");
        context.deleteDatabase("webviewCache.db");
        context.deleteDatabase("webviewCache.db-shm");
        context.deleteDatabase("webviewCache.db-wal");

        // The cutoff is the current time, so practically every existing file counts as older and
        // is deleted; each call reads the clock again.
        deleteFilesOlderThan(context.getCacheDir(), System.currentTimeMillis());
        deleteFilesOlderThan(context.getDir("appcache", 0), System.currentTimeMillis());
        deleteFilesOlderThan(context.getDir("databases", 0), System.currentTimeMillis());
        deleteFilesOlderThan(FileUtil.baseDir, System.currentTimeMillis());
        deleteFilesOlderThan(SysParams.cacheDir, System.currentTimeMillis());
        deleteFilesOlderThan(new File(FileUtil.getAppDirPath()), System.currentTimeMillis());
        if (isSdkAtLeast(8)) {
            File externalCacheDir = context.getExternalCacheDir();
            deleteFilesOlderThan(externalCacheDir, System.currentTimeMillis());
        }
    }

    /**
     * Works depth-first: a subdirectory's contents are deleted before the subdirectory itself is
     * tried, so a directory emptied this way can then be removed. Returns the number of successful
     * deletions; if listFiles returns null, the exception is caught and the count so far is
     * returned.
     */
    private int deleteFilesOlderThan(File dir, long lastModifyTime) {
        int result = 0;
        // 判断是否为文件夹
        if (dir != null && dir.isDirectory()) {
            try {
                File[] children = dir.listFiles();
                for (File child : children) {
                    if (child.isDirectory()) {
                        result += deleteFilesOlderThan(child, lastModifyTime);
                    }
                    // 判断修改时间
                    if (child.lastModified() < lastModifyTime) {
                        if (child.delete()) {
                            result++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
