/*
 * Describes one charging station: address, name, location as a gps string, pictures, a collection
 * flag and prices. Fast and slow chargers each have a matching group of total count, idle count,
 * price list and charger list. Every field is set and read directly with no derived values, so the
 * counts and lists are independent, and a caller that edits one must keep the others consistent
 * itself.
 */
package com.velnovan.nf.x.http.response.bean;

import java.util.List;

//充电站
public class R_ChargerStation {

    private String branchAddress;
    private int branchId;
    private String branchName;
    /**
     * A stored count, not computed from fastChargers, so it can differ from that list's size.
     */
    private int fastChargerNum;
    private List<R_ChargerPrice> fastChargerPrice;
    private List<R_Charger> fastChargers;
    private String gps;
    /**
     * The idle count is also stored as given; nothing checks it against fastChargerNum.
     */
    private int idleFastChargerNum;
    private int idleSlowChargerNum;
    //    是否收藏 0：否 1：是
    private String isCollect;
    /**
     * parkPrice is text while servicePrice below is an int, so the two are read differently.
     */
    private String parkPrice;
    private List<R_URL> pictures;
    private int servicePrice;
    private int slowChargerNum;
    private List<R_ChargerPrice> slowChargerPrice;
    private List<R_Charger> slowChargers;

    public String getBranchAddress() {
        return branchAddress;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public int getFastChargerNum() {
        return fastChargerNum;
    }

    public List<R_ChargerPrice> getFastChargerPrice() {
        return fastChargerPrice;
    }

    /**
     * Returns the stored list itself; it stays null until it is set, so check it before iterating.
     */
    public List<R_Charger> getFastChargers() {
        return fastChargers;
    }

    public String getGps() {
        return gps;
    }

    public int getIdleFastChargerNum() {
        return idleFastChargerNum;
    }

    public int getIdleSlowChargerNum() {
        return idleSlowChargerNum;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getParkPrice() {
        return parkPrice;
    }

    public List<R_URL> getPictures() {
        return pictures;
    }

    public int getServicePrice() {
        return servicePrice;
    }

    public int getSlowChargerNum() {
        return slowChargerNum;
    }

    public List<R_ChargerPrice> getSlowChargerPrice() {
        return slowChargerPrice;
    }

    public List<R_Charger> getSlowChargers() {
        return slowChargers;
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

    public void setFastChargerNum(int fastChargerNum) {
        this.fastChargerNum = fastChargerNum;
    }

    public void setFastChargerPrice(List<R_ChargerPrice> fastChargerPrice) {
        this.fastChargerPrice = fastChargerPrice;
    }

    public void setFastChargers(List<R_Charger> fastChargers) {
        this.fastChargers = fastChargers;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setIdleFastChargerNum(int idleFastChargerNum) {
        this.idleFastChargerNum = idleFastChargerNum;
    }

    public void setIdleSlowChargerNum(int idleSlowChargerNum) {
        this.idleSlowChargerNum = idleSlowChargerNum;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setParkPrice(String parkPrice) {
        this.parkPrice = parkPrice;
    }

    public void setPictures(List<R_URL> pictures) {
        this.pictures = pictures;
    }

    public void setServicePrice(int servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setSlowChargerNum(int slowChargerNum) {
        this.slowChargerNum = slowChargerNum;
    }

    public void setSlowChargerPrice(List<R_ChargerPrice> slowChargerPrice) {
        this.slowChargerPrice = slowChargerPrice;
    }

    public void setSlowChargers(List<R_Charger> slowChargers) {
        this.slowChargers = slowChargers;
    }
}
