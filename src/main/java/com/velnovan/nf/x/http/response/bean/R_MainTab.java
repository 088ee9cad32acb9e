package com.velnovan.nf.x.http.response.bean;

/**
 * A home tab: type "00" is a local page (url is its route), "01" opens url as a link, "02" shows
 * url in a web page inside the home screen.
 */
public class R_MainTab {
    private String text;
    private String type;
    private String url;
    private int orderBy;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public boolean isInWeb() {
        return "02".equals(type);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }
}
