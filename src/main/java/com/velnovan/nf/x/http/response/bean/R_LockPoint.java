/*
 * Describes a branch: its address, GPS string, id, name and list of R_Lock entries. The id also
 * marks whether a branch is present. It starts at 0, isNull treats any id that is not positive as
 * no branch, and isThisPoint compares ids.
 */
package com.velnovan.nf.x.http.response.bean;

import java.util.List;

/**
 * 描述：标准网点
 */
public class R_LockPoint {

    private String branchAddress;
    private String branchGPS;
    private int branchId = 0;
    private String branchName;
    private List<R_Lock> lockList;

    public R_LockPoint() {
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public String getBranchGPS() {
        return branchGPS;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public List<R_Lock> getLockList() {
        return lockList;
    }

    public boolean isNull() {
        // For example, a branchId of 0 (the default) or -1 gives true, while 5 gives false.
        return branchId <= 0;
    }

    /**
     * 判断是不是这个网点
     * @param i 网点id
     * @return true：是这个网点
     */
    public boolean isThisPoint(int i) {
        // Matches by id alone, so an empty point with id 0 also matches an argument of 0.
        return i == branchId;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchGPS(String branchGPS) {
        this.branchGPS = branchGPS;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setLockList(List<R_Lock> lockList) {
        this.lockList = lockList;
    }
}
