/*
 * Request envelope around a business payload plus customer id, session text, signature and
 * timestamp. Customer id and session are copied from RequestUtil's static fields at construction
 * and again in refreshBaseDatas, so later changes there only reach an envelope when it is
 * refreshed.
 */
package com.velnovan.nf.datautil.bean;

import com.velnovan.nf.datautil.http.RequestUtil;

public class CommonParams<T> {
    private int customerId = RequestUtil.requestFlag;
    private String sign = "";
    private String session = RequestUtil.sharedText;
    private T bizContent;
    /**
     * Stays 0 until setTimestamp is called; neither constructor nor refreshBaseDatas sets it.
     */
    private long timestamp;

    public CommonParams() {
    }

    public CommonParams(T bizContent) {
        this.bizContent = bizContent;
    }

    public T getBizContent() {
        return bizContent;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getSession() {
        return session;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void refreshBaseDatas(T bizContent) {
        customerId = RequestUtil.requestFlag;
        String sharedText = RequestUtil.sharedText;
        // Unlike the field initializer, which may copy a null, a refresh maps null to an empty
        // session.
        if (sharedText == null) {
            session = "";
        } else {
            session = sharedText;
        }
        this.bizContent = bizContent;
    }

    public void setBizContent(T bizContent) {
        this.bizContent = bizContent;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public CommonParams<T> setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
