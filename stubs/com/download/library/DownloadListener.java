// Stand-in for Downloader (not served): start and result of a download, on the main thread.
package com.download.library;

import android.net.Uri;

public interface DownloadListener {
    void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    /** path is the target file; throwable is null on success. Returning true stops the auto-open. */
    boolean onResult(Throwable throwable, Uri path, String url, Extra extra);
}
