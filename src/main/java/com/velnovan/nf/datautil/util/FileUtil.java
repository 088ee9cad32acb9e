/*
 * Groups file and storage helpers: choosing and creating app directories with external storage
 * preferred over internal, measuring directory sizes and free space, formatting byte counts, and
 * naming picture files. baseDir and downloadDir are resolved once when the class loads, through
 * getCacheDirectory, so the first use of any member needs Utils.getApp() to return the
 * application. getCacheDirectory tries getExternalDirectory and falls back to getInternalDirectory
 * only when that returns null. Picture file names share the static picTimestamp: createPicFile
 * reuses it until newPicFile replaces it.
 */
package com.velnovan.nf.datautil.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil {

    /**
     * Uses binary units and always two decimals: 1536 gives "1.50KB", 512 gives "512.00B", and
     * sizes from 1024^3 up get the "G" suffix. The "#.00" pattern drops a zero integer part, so 0
     * gives ".00B".
     */
    public static String formatSize(long size) {
        DecimalFormat dcmFmt = new DecimalFormat("#.00");
        if (size < 1024) {
            return dcmFmt.format((double) size) + "B";
        }

        if (size >= 1024 && size < 1024 * 1024) {
            return dcmFmt.format(((double) size) / 1024) + "KB";
        }

        if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024) {
            return dcmFmt.format(((double) size) / (1024 * 1024)) + "MB";
        }

        return dcmFmt.format(((double) size) / (1024 * 1024 * 1024)) + "G";
    }

    /**
     * Milliseconds used in picture file names; it stays 0 until createPicFile or newPicFile first
     * sets it.
     */
    private static long picTimestamp;
    /**
     * createPicFile and newPicFile build their file paths under this directory.
     */
    public static File picDir;// 图片存储目录
    /**
     * The app's own disposable files (crops and the like); "clear cache" empties it.
     */
    public static File baseDir = getCacheDirectory(Utils.getApp(), "temp");
    /**
     * Saved and shared images (the Download folder of the app's storage).
     */
    public static File downloadDir = getCacheDirectory(Utils.getApp(), Environment.DIRECTORY_DOWNLOADS);

    /**
     * The one file a camera or OCR screen writes its picture to and the caller reads back, so the
     * next capture replaces the last.
     */
    public static File getSaveFile() {
        return new File(Utils.getApp().getFilesDir(), "pic.jpg");
    }

    /**
     * Where cropped pictures go, created when missing.
     */
    public static File getCropOutputDir() {
        File dir = new File(baseDir, "crop");
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("getCropOutputDir", "make directory fail: " + dir);
        }
        return dir;
    }

    /**
     * Prefers the external app data path and falls back to the internal one when the external path
     * is empty.
     */
    public static String getAppDirPath() {
        String path = PathUtils.getExternalAppDataPath();
        if (StringUtils.isEmptyString(path)) path = PathUtils.getInternalAppDataPath();
        return path;
    }

    /**
     * 获取缓存路径，优先使用SD卡目录，获取失败时使用内部存储目录
     *
     * @param context 上下文
     * @param uniqueName 文件夹名称，为空时使用应用默认缓存目录
     * @return 缓存目录
     **/
    public static File getCacheDirectory(Context context, String uniqueName) {
        File contextCache = getExternalDirectory(context, uniqueName);

        // Internal storage is used only when getExternalDirectory returns null. That happens when
        // storage is not mounted, or when an exception occurs before a directory is chosen.
        if (contextCache == null) {
            contextCache = getInternalDirectory(context, uniqueName);
        }

        if (contextCache == null) {
            Log.e("getCacheDirectory", "getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else {
            // Creation is attempted again here; a failure is only logged and the File is still
            // returned.
            if (!contextCache.exists()) {
                if (!contextCache.mkdirs()) {
                    Log.e("getCacheDirectory", "getCacheDirectory fail ,the reason is make directory fail !");
                }
            }
        }

        return contextCache;
    }

    /**
     * 计算文件夹大小
     *
     * @param dir 被计算的文件夹
     * @return 文件夹大小
     */
    public static long getDirSize(File dir) {
        // A null or non-directory argument counts as 0, so passing a plain file gives 0 rather
        // than its length.
        if (dir == null) return 0;

        if (!dir.isDirectory()) return 0;

        long size = 0;

        File[] listFiles = dir.listFiles();

        // listFiles returns null on an I/O error, which, like an empty directory, adds nothing.
        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {
                if (file.isFile()) {
                    size += file.length();
                } else if (file.isDirectory()) {
                    // A subdirectory adds its own File.length() as well as, through recursion, the
                    // sizes of everything inside it.
                    size += file.length();
                    size += getDirSize(file);
                }
            }
        }

        return size;
    }

    /**
     * 获取SD卡缓存目录
     *
     * @param context 上下文
     * @param cacheDir 文件夹名
     * @return 缓存目录文件夹，SD卡不可用时为 null
     */
    public static File getExternalDirectory(Context context, String cacheDir) {
        File appCacheDir = null;
        try {
            if (android.os.Environment.MEDIA_MOUNTED.equals(
                    Environment.getExternalStorageState())) {
                // An empty name selects the external cache directory; any other name selects an
                // external files subdirectory of that name.
                if (TextUtils.isEmpty(cacheDir)) {
                    appCacheDir = context.getExternalCacheDir();
                } else {
                    appCacheDir = context.getExternalFilesDir(cacheDir);
                }
                if (appCacheDir == null) {// 系统未返回目录时手动拼接
                    appCacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/"
                            + context.getPackageName() + "/cache/" + cacheDir);
                }

                if (!appCacheDir.exists()) {
                    if (!appCacheDir.mkdirs()) {
                        Log.e("getExternalDirectory", "getExternalDirectory fail ,"
                                + "the reason is make directory fail !");
                    }
                }
            } else {
                Log.e("getExternalDirectory",
                        "getExternalDirectory fail ,"
                                + "the reason is sdCard nonexistence or sdCard mount fail !");
            }
        } catch (Exception e) {
            // The exception is printed, and whatever appCacheDir held at that point is returned,
            // which may be null.
            e.printStackTrace();
        }
        return appCacheDir;
    }

    /**
     * 获取内部存储缓存路径，文件夹名为空时为应用缓存目录，否则为应用文件目录下的该文件夹。
     *
     * @param context 上下文
     * @param cacheDirName 缓存文件夹名(可以为空)
     * @return 缓存目录文件
     */
    public static File getInternalDirectory(Context context, String cacheDirName) {
        File applicationCacheDir;
        if (TextUtils.isEmpty(cacheDirName)) {
            applicationCacheDir = context.getCacheDir();
        } else {
            applicationCacheDir = new File(context.getFilesDir(), cacheDirName);
        }
        // A mkdirs failure is only logged; the File is returned either way.
        if (!applicationCacheDir.exists()) {
            if (!applicationCacheDir.mkdirs()) {
                Log.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !");
            }
        }
        return applicationCacheDir;
    }

    /**
     * 获取系统“内存”空间剩余容量（/data分区可用容量）
     *
     * @return /data分区剩余空间
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getInternalAvailableSize() {
        File file = Environment.getDataDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long blockSize = statFs.getBlockSizeLong();
        long blocks = statFs.getAvailableBlocksLong();
        // Bytes available to the app are block size times available blocks; for example, 4096-byte
        // blocks × 250000 give 1,024,000,000 bytes.
        long size = blockSize * blocks;
        return size;
    }

    /**
     * 获取系统SD卡剩余空间
     *
     * @return 系统SD卡剩余空间
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getExternalAvailableSize() {
        // Same calculation, applied to the primary external storage directory.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    /**
     * 获取图片文件。
     * 获取当前时间戳命名图片文件。如果newPicFile()方法调用后，多次调用返回同一个文件，直到newPicFile()方法再次被调用。
     */
    public static File createPicFile() {
        // A value of zero or less means no name is fixed yet, so the current time is taken and
        // kept for later calls.
        if (picTimestamp <= 0) {
            picTimestamp = System.currentTimeMillis();
        }
        return new File(picDir, "pic" + picTimestamp + ".jpg");
    }

    /**
     * 以新的时间戳获取图片文件。
     */
    public static File newPicFile() {
        // The timestamp is always replaced, so later createPicFile calls return this same file.
        // Two calls within one millisecond produce the same name.
        picTimestamp = System.currentTimeMillis();
        return createPicFile();
    }


}
