/*
 * Groups a city's service points and its business areas as two separate lists, each of which stays
 * null until its setter runs, so callers should check for null before iterating either one.
 */
package com.velnovan.nf.x.http.response.bean;

import java.util.List;

public class R_CityData {
    //业务点
    private List<R_ServicePoint> branchData;
    //业务城市
    private List<R_Business> polyBranchData;

    public List<R_ServicePoint> getBranchData() {
        return branchData;
    }

    public List<R_Business> getPolyBranchData() {
        return polyBranchData;
    }

    public void setBranchData(List<R_ServicePoint> branchData) {
        this.branchData = branchData;
    }

    public void setPolyBranchData(List<R_Business> polyBranchData) {
        this.polyBranchData = polyBranchData;
    }
}
