/*
 * Holds a home-screen button's link and picture URL.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

public class R_HomeBtn {
    private String link;
    private String picUrl;

    public String getLink() {
        return link;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean hasContent() {
        // A button counts only when both the link and the picture URL are non-empty, so a picture
        // without a link is treated as absent.
        return !StringUtils.isEmptyString(link) && !StringUtils.isEmptyString(picUrl);
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
