/*
 * Describes where a push should navigate. localUrl targets an in-app page and contentLink a web
 * address, and the three predicates decide which of them applies.
 */
package com.velnovan.nf.x.push.bean;

import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.utils.WebUtil;

/**
 * 跳转到某个页面
 */
public class R_Jump {
    private String localUrl;
    private String contentLink;

    public String getContentLink() {
        return contentLink;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /**
     * True when either target is usable. If both are, isToAct and isToWeb both return true, so the
     * caller's order of checking decides which one wins.
     */
    public boolean hasJumpData() {
        return !StringUtils.isEmptyString(localUrl) || WebUtil.isHttpUrl(contentLink);
    }

    public boolean isToAct() {
        return !StringUtils.isEmptyString(localUrl);
    }

    public boolean isToWeb() {
        return WebUtil.isHttpUrl(contentLink);
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
