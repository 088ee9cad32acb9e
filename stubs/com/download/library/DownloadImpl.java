// Stand-in for Downloader (not served): the entry point, DownloadImpl.with(context).…enqueue(listener).
package com.download.library;

import android.content.Context;

public class DownloadImpl {

    public static ResourceRequest with(Context context) {
        return new ResourceRequest(context.getApplicationContext());
    }
}
