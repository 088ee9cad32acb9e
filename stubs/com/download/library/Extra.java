// Stand-in for Downloader (not served): the settings of one download.
package com.download.library;

import java.io.File;

public class Extra {
    String url;
    File file;
    String authority;
    int icon;
    int retry;
    boolean uniquePath = true;
    boolean enableIndicator;
    boolean autoOpen;
    boolean breakPointDownload = true;
    boolean forceDownload;
    boolean parallelDownload;
    boolean quickProgress;

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
