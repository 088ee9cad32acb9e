/*
 * Carries data for a city tour activity: the title text, links for signListUrl, the shop, the
 * programme detail, the QR code image and the watermark image, and a list of tour points. All of
 * it is read and written through plain accessors with no checks.
 */
package com.velnovan.nf.x.http.response.bean;

import java.util.List;

public class R_CityTourData {
    //    活动标题文案
    private String titleText;
    private String signListUrl;
    //    商城地址
    private String shopUrl;
    //    行程详细页
    private String programDetailUrl;
    //    二维码图片地址
    private String qrcodeUrl;
    //    水印图片图片地址
    private String waterMarkerUrl;
    //    点位数据
    private List<R_TourPoint> branchData;

    public List<R_TourPoint> getBranchData() {
        return branchData;
    }

    public String getProgramDetailUrl() {
        return programDetailUrl;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public String getSignListUrl() {
        return signListUrl;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getWaterMarkerUrl() {
        return waterMarkerUrl;
    }

    public void setBranchData(List<R_TourPoint> branchData) {
        this.branchData = branchData;
    }

    public void setProgramDetailUrl(String programDetailUrl) {
        this.programDetailUrl = programDetailUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setSignListUrl(String signListUrl) {
        this.signListUrl = signListUrl;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setWaterMarkerUrl(String waterMarkerUrl) {
        this.waterMarkerUrl = waterMarkerUrl;
    }
}
