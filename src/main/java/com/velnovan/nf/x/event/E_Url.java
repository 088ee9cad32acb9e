package com.velnovan.nf.x.event;

/**
 * Asks the visible screen to open url (an insurance or deductible page).
 */
public class E_Url {
    private final String url;

    public E_Url(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
