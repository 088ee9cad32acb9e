/*
 * Holds a phone and a page address set once in the constructor; hasPhone() and hasUrl() tell
 * callers whether either can be used.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.utils.WebUtil;

/**
 * The city's service hotline and the service-center page.
 */
public class R_ServiceCenter {
    private String phone;
    private String url;

    public R_ServiceCenter(String phone, String url) {
        this.phone = phone;
        this.url = url;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasPhone() {
        return !StringUtils.isEmptyString(phone);
    }

    /**
     * Delegates to WebUtil.isHttpUrl, so a non-empty url can still report false.
     */
    public boolean hasUrl() {
        return WebUtil.isHttpUrl(url);
    }
}
