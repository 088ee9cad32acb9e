/*
 * Holds the tips for the parking-fee screen: a text, left and right tip images, a detail URL and a
 * top tip string. hasTopTips tells callers whether the top tip has anything to show.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

public class R_ParkingFeesTips {
    private String tipsContent;
    private String tipsImgLeft;
    private String tipsImgRight;
    private String detailUrl;
    private String toptipsStr;

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public String getTipsImgLeft() {
        return tipsImgLeft;
    }

    public String getTipsImgRight() {
        return tipsImgRight;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public void setTipsImgLeft(String tipsImgLeft) {
        this.tipsImgLeft = tipsImgLeft;
    }

    public void setTipsImgRight(String tipsImgRight) {
        this.tipsImgRight = tipsImgRight;
    }

    public String getToptipsStr() {
        return toptipsStr;
    }

    public void setToptipsStr(String toptipsStr) {
        this.toptipsStr = toptipsStr;
    }

    public boolean hasTopTips() {
        // True for any non-empty toptipsStr. The other tip fields have no such check, so they may
        // be null when read.
        return !StringUtils.isEmptyString(toptipsStr);
    }
}
