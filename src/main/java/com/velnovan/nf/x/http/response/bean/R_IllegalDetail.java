/*
 * Extends R_IllegalItem with the official account used to pay a traffic violation and a note about
 * it. It adds only plain getters and setters.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_IllegalDetail extends R_IllegalItem {
    private String wechatNo;//缴费的公众号
    private String trafficViolationNote;//备注

    public R_IllegalDetail() {
    }

    public String getTrafficViolationNote() {
        return trafficViolationNote;
    }

    public String getWechatNo() {
        return wechatNo;
    }

    public void setTrafficViolationNote(String trafficViolationNote) {
        this.trafficViolationNote = trafficViolationNote;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }
}
