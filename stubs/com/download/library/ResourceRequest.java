// Stand-in for Downloader (not served): one download, set up by a chain and run by enqueue over
// OkHttp into the target file (resumed with a Range request when a part is already there), with
// retries, a progress notification and, unless onResult returns true, opening the file after.
// Kept only: uniquePath (the target name is used as given), forceDownload (no network check is
// made anyway) and parallelDownload (one connection per file).
package com.download.library;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResourceRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final String CHANNEL_ID = "download";

    private final Context context;
    private final Extra extra = new Extra();
    private final Handler main = new Handler(Looper.getMainLooper());

    ResourceRequest(Context context) {
        this.context = context;
    }

    public ResourceRequest target(File file, String authority) {
        extra.file = file;
        extra.authority = authority;
        return this;
    }

    public ResourceRequest url(String url) {
        extra.url = url;
        return this;
    }

    public ResourceRequest setUniquePath(boolean uniquePath) {
        extra.uniquePath = uniquePath;
        return this;
    }

    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        extra.enableIndicator = enableIndicator;
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        extra.retry = Math.max(retry, 0);
        return this;
    }

    public ResourceRequest setIcon(int icon) {
        extra.icon = icon;
        return this;
    }

    /** Opens the file when done, without an MD5 check. */
    public ResourceRequest autoOpenIgnoreMD5() {
        extra.autoOpen = true;
        return this;
    }

    public ResourceRequest setOpenBreakPointDownload(boolean breakPointDownload) {
        extra.breakPointDownload = breakPointDownload;
        return this;
    }

    public ResourceRequest setForceDownload(boolean forceDownload) {
        extra.forceDownload = forceDownload;
        return this;
    }

    public ResourceRequest setParallelDownload(boolean parallelDownload) {
        extra.parallelDownload = parallelDownload;
        return this;
    }

    /** Progress about ten times a second instead of once a second. */
    public ResourceRequest quickProgress() {
        extra.quickProgress = true;
        return this;
    }

    public void enqueue(final DownloadListener listener) {
        EXECUTOR.execute(() -> {
            Throwable error = null;
            for (int attempt = 0; attempt <= extra.retry; attempt++) {
                try {
                    download(listener);
                    error = null;
                    break;
                } catch (Throwable t) {
                    error = t;
                }
            }
            final Throwable result = error;
            main.post(() -> finish(listener, result));
        });
    }

    private void download(final DownloadListener listener) throws IOException {
        File file = extra.file;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long have = extra.breakPointDownload && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(extra.url);
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (response.code() == 416 && have > 0) {
                file.delete();
                throw new IOException("range not satisfiable, restarting");
            }
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + extra.url);
            }
            boolean append = response.code() == 206;
            final long start = append ? have : 0;
            final long total = body.contentLength() < 0 ? -1 : start + body.contentLength();
            final String disposition = response.header("Content-Disposition", "");
            final String mimetype = body.contentType() == null ? "" : body.contentType().toString();
            final String userAgent = response.request().header("User-Agent");
            main.post(() -> listener.onStart(extra.url, userAgent == null ? "" : userAgent, disposition, mimetype, total, extra));
            long begin = SystemClock.elapsedRealtime();
            long lastReport = 0;
            long interval = extra.quickProgress ? 100 : 1000;
            long done = start;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= interval) {
                        lastReport = now;
                        progress(listener, done, total, now - begin);
                    }
                }
            }
            progress(listener, done, total < 0 ? done : total, SystemClock.elapsedRealtime() - begin);
        }
    }

    private void progress(final DownloadListener listener, final long downloaded, final long length, final long used) {
        main.post(() -> {
            if (listener instanceof DownloadingListener) {
                ((DownloadingListener) listener).onProgress(extra.url, downloaded, length, used);
            }
            if (extra.enableIndicator) {
                notifyIndicator(length > 0 ? (int) (downloaded * 100 / length) : 0, false);
            }
        });
    }

    private void finish(DownloadListener listener, Throwable error) {
        if (extra.enableIndicator) {
            notifyIndicator(100, true);
        }
        boolean handled = listener != null && listener.onResult(error, Uri.fromFile(extra.file), extra.url, extra);
        if (error == null && extra.autoOpen && !handled) {
            open();
        }
    }

    private void notifyIndicator(int percent, boolean done) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        int id = extra.url.hashCode();
        if (done) {
            manager.cancel(id);
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        manager.notify(id, builder.setSmallIcon(extra.icon != 0 ? extra.icon : android.R.drawable.stat_sys_download)
                .setContentTitle(extra.file.getName())
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build());
    }

    private void open() {
        try {
            File file = extra.file;
            Uri uri = extra.authority != null ? FileProvider.getUriForFile(context, extra.authority, file) : Uri.fromFile(file);
            String name = file.getName();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
            if (name.endsWith(".apk")) {
                type = "application/vnd.android.package-archive";
            }
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no provider for the authority or nothing that opens the file
        }
    }
}
