/*
 * Describes a single charging point: its two numbers, its state, the lock credentials for fenced
 * unlocking, the parking-space number, rated power and standard. Every field is a String with
 * plain accessors and no checks.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_Charger {

    private String chargerDisNo;
    private String chargerNo;
//    是否可充电 0：可充 1：充电中 2：不可充 3：异常
    private String chargerState;
//    车锁key（围栏开锁）
    private String lockKey;
//    车锁mac（围栏开锁）
    private String lockMac;
//    停车位置编号
    private String parkSetNo;
//    充电桩额定功率
    private String power;
    private String standard;

    public String getChargerDisNo() {
        return chargerDisNo;
    }

    public String getChargerNo() {
        return chargerNo;
    }

    public String getChargerState() {
        return chargerState;
    }

    public String getLockKey() {
        return lockKey;
    }

    public String getLockMac() {
        return lockMac;
    }

    public String getParkSetNo() {
        return parkSetNo;
    }

    public String getPower() {
        return power;
    }

    public String getStandard() {
        return standard;
    }

    public void setChargerDisNo(String chargerDisNo) {
        this.chargerDisNo = chargerDisNo;
    }

    public void setChargerNo(String chargerNo) {
        this.chargerNo = chargerNo;
    }

    public void setChargerState(String chargerState) {
        this.chargerState = chargerState;
    }

    public void setLockKey(String lockKey) {
        this.lockKey = lockKey;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public void setParkSetNo(String parkSetNo) {
        this.parkSetNo = parkSetNo;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
}
