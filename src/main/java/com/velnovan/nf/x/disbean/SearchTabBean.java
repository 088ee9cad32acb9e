package com.velnovan.nf.x.disbean;

/**
 * A search tab: its icon resource and title.
 */
public class SearchTabBean {
    private final int icon;
    private final String title;

    public SearchTabBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
