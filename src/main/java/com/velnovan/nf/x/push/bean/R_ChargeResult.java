/*
 * Holds a charging order's outcome: an integer order status, a reason string and two boolean
 * flags.
 */
package com.velnovan.nf.x.push.bean;

public class R_ChargeResult {
    /**
     * Kept as a raw integer, and this class does no mapping of its values.
     */
    private int chargerOrderStatus;
    private String reason;
    /**
     * Both flags start false, so each stays false until its setter is called with true.
     */
    private boolean isSuccess = false;
    private boolean isStartCharge = false; // 是否成功开始充电

    public int getChargerOrderStatus() {
        return chargerOrderStatus;
    }

    public String getReason() {
        return reason;
    }

    public boolean isStartCharge() {
        return isStartCharge;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setChargerOrderStatus(int chargerOrderStatus) {
        this.chargerOrderStatus = chargerOrderStatus;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStartCharge(boolean startCharge) {
        isStartCharge = startCharge;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
