/*
 * Holds a single string field, isSendCoupon, read and written through a getter and a setter.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_IsShareOrder {
    private String isSendCoupon;

    public String getIsSendCoupon() {
        return isSendCoupon;
    }

    public void setIsSendCoupon(String isSendCoupon) {
        this.isSendCoupon = isSendCoupon;
    }
}
