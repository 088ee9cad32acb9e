/*
 * Describes one search hit: a named place with an id, address, gps text, distance, a list of tag
 * pairs, and spelled forms of its name and address. It is a plain mutable holder whose setters
 * store values as given. setListTag keeps the caller's list reference rather than a copy.
 */
package com.velnovan.nf.x.disbean;

import com.velnovan.nf.x.http.response.bean.R_Pair;

import java.util.List;

public class SearchResult {

    private String branchReturnType;
    private double distance;
    private String gps;
    private List<R_Pair> listTag;
    private String name;
    private int resultId;
    private String serviceDotAddressSpell;
    private String serviceDotNameSpell;
    /**
     * Only this field starts as an empty string. Every other reference field stays null until its
     * setter runs.
     */
    private String serviceDotAddress = "";

    public String getBranchReturnType() {
        return branchReturnType;
    }

    public double getDistance() {
        return distance;
    }

    public String getGps() {
        return gps;
    }

    public List<R_Pair> getListTag() {
        return listTag;
    }

    public String getName() {
        return name;
    }

    public int getResultId() {
        return resultId;
    }

    public String getServiceDotAddress() {
        return serviceDotAddress;
    }

    public String getServiceDotAddressSpell() {
        return serviceDotAddressSpell;
    }

    public String getServiceDotNameSpell() {
        return serviceDotNameSpell;
    }

    public void setBranchReturnType(String branchReturnType) {
        this.branchReturnType = branchReturnType;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setListTag(List<R_Pair> listTag) {
        this.listTag = listTag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public void setServiceDotAddress(String serviceDotAddress) {
        this.serviceDotAddress = serviceDotAddress;
    }

    public void setServiceDotAddressSpell(String serviceDotAddressSpell) {
        this.serviceDotAddressSpell = serviceDotAddressSpell;
    }

    public void setServiceDotNameSpell(String serviceDotNameSpell) {
        this.serviceDotNameSpell = serviceDotNameSpell;
    }

    /**
     * Prints six fields and leaves out branchReturnType, distance and listTag, so log lines will
     * not show them. name is printed without the quotes the other strings get.
     */
    @Override
    public String toString() {
        return "SearchResult{" +
                "serviceDotAddressSpell='" + serviceDotAddressSpell + '\'' +
                ", serviceDotNameSpell='" + serviceDotNameSpell + '\'' +
                ", serviceDotAddress='" + serviceDotAddress + '\'' +
                ", gps='" + gps + '\'' +
                ", name=" + name +
                ", resultId=" + resultId +
                '}';
    }
}
