/*
 * Holds one branch point tied to an order: its id, name, address, raw gps string, pictures, a lock
 * flag, a returned-elsewhere flag and two optional tip texts. All values go in and out unchanged
 * through plain accessors. Only hasHBJobTips and hasReturnTips compute anything, and each reports
 * whether its tip text is present.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

import java.util.List;

public class OrderPoint{
    private String branchAddress;
    private int branchId;
    private String branchName;
    private String dispatchRedPacketTips; // 调度红包
    /**
     * Kept as the raw string from the response and not parsed into coordinates here.
     */
    private String gps;
    /**
     * A string flag whose values this class never reads or checks.
     */
    private String isLock;
    private String isOtherReturn; //是否外地还车
    private List<R_URL> pictures;
    private String returnCarTips; //异点还车文案

    public String getBranchAddress() {
        return branchAddress;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getDispatchRedPacketTips() {
        return dispatchRedPacketTips;
    }

    public String getGps() {
        return gps;
    }

    public String getIsLock() {
        return isLock;
    }

    public String getIsOtherReturn() {
        return isOtherReturn;
    }

    public List<R_URL> getPictures() {
        return pictures;
    }

    public String getReturnCarTips() {
        return returnCarTips;
    }

    /**
     * True when dispatchRedPacketTips is not empty as judged by StringUtils.isEmptyString, so
     * callers can decide whether to show that text.
     */
    public boolean hasHBJobTips(){
        return !StringUtils.isEmptyString(dispatchRedPacketTips);
    }

    /**
     * Same presence test as hasHBJobTips, applied to returnCarTips.
     */
    public boolean hasReturnTips(){
        return !StringUtils.isEmptyString(returnCarTips);
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setDispatchRedPacketTips(String dispatchRedPacketTips) {
        this.dispatchRedPacketTips = dispatchRedPacketTips;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setIsOtherReturn(String isOtherReturn) {
        this.isOtherReturn = isOtherReturn;
    }

    public void setPictures(List<R_URL> pictures) {
        this.pictures = pictures;
    }

    public void setReturnCarTips(String returnCarTips) {
        this.returnCarTips = returnCarTips;
    }
}
