/*
 * Downloads an upgrade APK into the cache directory under a file name built from the version, and
 * reports progress and the final file to one shared OnProgressListener. downloadApk queues the
 * download with one retry, resumable transfer and a notification indicator. The adapter turns byte
 * counts into a whole percentage. On completion, the file path is stored under app_upgrade_path
 * and passed to the listener with a success flag. The listener field is read at each callback and
 * a null listener is skipped, so it must be set before the callbacks it should receive.
 */
package com.velnovan.nf.x.service;

import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.app.SysParams;

import java.io.File;

import org.xutils.x;

/**
 * Description: 升级模块
 */
public class UpgradeUtil {
    private static volatile UpgradeUtil instance;
    /**
     * A single listener for all downloads; replacing it also redirects callbacks of downloads
     * already queued.
     */
    private OnProgressListener progressListener;

    public static UpgradeUtil getInstance() {
        if (instance == null) {
            synchronized (UpgradeUtil.class) {
                if (instance == null) {
                    instance = new UpgradeUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Example: version "2.1" gives VelnoVan2.1.apk inside SysParams.cacheDir. The provider
     * authority is handed to the library together with that target file.
     */
    public void downloadApk(String downloadUrl, String version) {
        DownloadImpl.with(x.app())
                .target(new File(SysParams.cacheDir.getPath() + "/VelnoVan" + version + ".apk"), "com.velnovan.nf.x.utilcode.provider")
                .setUniquePath(false)
                .setEnableIndicator(true)
                .setRetry(1)
                .setIcon(R.mipmap.icon_launcher)
                .autoOpenIgnoreMD5()
                .setOpenBreakPointDownload(true)
                .setForceDownload(true)
                .setParallelDownload(true)
                .quickProgress()
                .url(downloadUrl)
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    @DownloadingListener.MainThread
                    public void onProgress(String url, long downloaded, long length, long usedTime) {
                        super.onProgress(url, downloaded, length, usedTime);
                        // Float division keeps the fraction: 512 of 2048 bytes gives 0.25 × 100 =
                        // 25, and the int cast truncates, so 99.9 reports as 99.
                        int mProgress = (int) ((downloaded / Float.valueOf(length)) * 100f);
                        if (progressListener != null)
                            progressListener.onProgress(mProgress);
                        LogUtils.i(" progress:" + downloaded + " length:" + length + " url:" + url);
                    }

                    @Override
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                        LogUtils.i(" path:" + path + " url:" + url + " length:" + new File(path.getPath()).length());
                        // The path is stored before the listener runs, whether or not throwable is
                        // set.
                        SPStaticUtils.put("app_upgrade_path", path.getPath());
                        if (progressListener != null)
                            progressListener.onDownloadResult(throwable == null, new File(path.getPath()));
                        // Returns the adapter's default result; the boolean returned by
                        // onDownloadResult is not used here.
                        return super.onResult(throwable, path, url, extra);
                    }

                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                    }
                });
    }


    public UpgradeUtil setProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    /**
     * onDownloadResult receives success as throwable == null, along with the file at the reported
     * path.
     */
    public interface OnProgressListener {
        boolean onDownloadResult(boolean isSuccess, File file);

        void onProgress(int progress);
    }
}
