/*
 * Holds one notification record: its id, the id of the branch it belongs to, and start and end
 * timestamps kept as long values. All are set and read through plain accessors with no checks, so
 * nothing here ensures that the start comes before the end.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_CarNotify {


    private int branchId;
    private long notifyEndTimestamp;
    private int notifyId;
    private long notifyStartTimestamp;

    public int getBranchId() {
        return branchId;
    }

    public long getNotifyEndTimestamp() {
        return notifyEndTimestamp;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public long getNotifyStartTimestamp() {
        return notifyStartTimestamp;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setNotifyEndTimestamp(long notifyEndTimestamp) {
        this.notifyEndTimestamp = notifyEndTimestamp;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setNotifyStartTimestamp(long notifyStartTimestamp) {
        this.notifyStartTimestamp = notifyStartTimestamp;
    }

}
