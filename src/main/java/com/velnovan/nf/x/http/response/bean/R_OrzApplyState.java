/*
 * Holds a review status string and a string of failure reasons for an application, with plain
 * getters and setters.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_OrzApplyState {
    private String verifyStatus;//审核状态
    private String verifyFailureReasons;

    public String getVerifyFailureReasons() {
        return verifyFailureReasons;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyFailureReasons(String verifyFailureReasons) {
        this.verifyFailureReasons = verifyFailureReasons;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
