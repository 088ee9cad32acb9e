/*
 * Holds the data for an evaluation screen: two heading strings, a list of R_EvaluateLevel groups,
 * and optional ad fields (picture, request URL, title). Callers read everything through getters
 * and call hasAD before using the ad fields.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

import java.util.List;

public class R_EvaluateData {
    private String titleHead1;
    private String titleHead2;
    private List<R_EvaluateLevel> labels;

    private String adPicUrl;
    private String adRequestUrl;
    private String adTitle;

    /**
     * Reports an ad only when both the picture URL and the request URL are non-empty. adTitle is
     * not checked, so an ad that passes may still have a null title.
     */
    public boolean hasAD() {
        return !StringUtils.isEmptyString(adPicUrl) && !StringUtils.isEmptyString(adRequestUrl);
    }

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public String getAdRequestUrl() {
        return adRequestUrl;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public List<R_EvaluateLevel> getLabels() {
        return labels;
    }

    public String getTitleHead1() {
        return titleHead1;
    }

    public String getTitleHead2() {
        return titleHead2;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    public void setAdRequestUrl(String adRequestUrl) {
        this.adRequestUrl = adRequestUrl;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setLabels(List<R_EvaluateLevel> labels) {
        this.labels = labels;
    }

    public void setTitleHead1(String titleHead1) {
        this.titleHead1 = titleHead1;
    }

    public void setTitleHead2(String titleHead2) {
        this.titleHead2 = titleHead2;
    }
}
