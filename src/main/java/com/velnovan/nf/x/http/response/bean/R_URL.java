package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.x.utils.WebUtil;

import java.io.Serializable;

/**
 * One picture or page address.
 */
public class R_URL implements Serializable {
    private String url;

    public R_URL() {
    }

    public R_URL(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only addresses starting with "http" count.
     */
    public boolean isHttpUrl() {
        return WebUtil.isHttpUrl(url);
    }
}
