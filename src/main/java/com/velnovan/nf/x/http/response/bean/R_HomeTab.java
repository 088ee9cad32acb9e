/*
 * Groups the home-screen setup: a general button and a store button, both R_HomeBtn, plus the list
 * of R_MainTab tabs.
 */
package com.velnovan.nf.x.http.response.bean;

import java.util.List;

public class R_HomeTab {
    /**
     * Stays null if never set, so callers must check it before calling hasContent.
     */
    private R_HomeBtn button;
    private R_HomeBtn storeButton;
    private List<R_MainTab> tabs;

    public R_HomeBtn getButton() {
        return button;
    }

    public R_HomeBtn getStoreButton() {
        return storeButton;
    }

    public List<R_MainTab> getTabs() {
        return tabs;
    }

    public void setButton(R_HomeBtn button) {
        this.button = button;
    }

    public void setStoreButton(R_HomeBtn storeButton) {
        this.storeButton = storeButton;
    }

    public void setTabs(List<R_MainTab> tabs) {
        this.tabs = tabs;
    }
}
