/*
 * Carries the fields of a WeChat pay request as fastjson fills them from JSON. Every member is a
 * plain getter or setter, and only the "package" key needs an explicit mapping.
 */
package com.velnovan.nf.x.utils.weixinpay;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The server-signed WeChat pay request (paymentData of bank type "02").
 */
public class PayData {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the field is named packageX and the annotation binds it to
     * the JSON key "package".
     */
    @JSONField(name = "package")
    private String packageX;
    private String noncestr;
    /**
     * Kept as text exactly as sent rather than converted to a number.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    /**
     * The setter carries the same annotation so fastjson also routes the key "package" here while
     * parsing.
     */
    @JSONField(name = "package")
    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
