package com.velnovan.nf.x.http.response.bean;

/**
 * One step picture of the use-car guide.
 */
public class R_UseCarIMG {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
