/*
 * Carries the charging status for one response: an int status code, string flags for whether
 * charging is possible, under way or done by QR code, and a coupon amount kept as text. No method
 * here interprets the flags.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_ChargeState {

    //充电状态
    private int chargingStatus;

    private String couponMny;

    //是否可充电
    private String isCharge;
    //是否正在充电
    private String isCharging;
    private String isQRCharge;

    public int getChargingStatus() {
        return chargingStatus;
    }

    public String getCouponMny() {
        return couponMny;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public String getIsCharging() {
        return isCharging;
    }

    public String getIsQRCharge() {
        return isQRCharge;
    }



    public void setChargingStatus(int chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public void setCouponMny(String couponMny) {
        this.couponMny = couponMny;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public void setIsCharging(String isCharging) {
        this.isCharging = isCharging;
    }

    public void setIsQRCharge(String isQRCharge) {
        this.isQRCharge = isQRCharge;
    }

}
