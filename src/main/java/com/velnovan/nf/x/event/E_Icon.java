package com.velnovan.nf.x.event;

/**
 * The map icon at url has been downloaded.
 */
public class E_Icon {
    private final String url;

    public E_Icon(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
