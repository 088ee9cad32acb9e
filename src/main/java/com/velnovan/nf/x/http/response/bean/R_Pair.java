package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.x.utils.WebUtil;

/**
 * A cost or surcharge line: name, amount in fen, type code and an optional explanation page.
 */
public class R_Pair {
    private String name;
    private int value;
    private String type;
    private String itemUrl;
    private boolean listDisplay;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    /** Whether the line is shown in a point's list of surcharges. */
    public boolean isListDisplay() {
        return listDisplay;
    }

    public void setListDisplay(boolean listDisplay) {
        this.listDisplay = listDisplay;
    }

    public boolean hasUrl() {
        return WebUtil.isHttpUrl(itemUrl);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }
}
