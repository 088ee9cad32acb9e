/*
 * Holds a parking number, a picture of it, and an evaluation flag string.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

public class R_ParkSet {
    private String parkingNum;
    private String parkingNumPic;
    private String evaluate;

    public String getEvaluate() {
        return evaluate;
    }

    public String getParkingNum() {
        return parkingNum;
    }

    public String getParkingNumPic() {
        return parkingNumPic;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setParkingNum(String parkingNum) {
        this.parkingNum = parkingNum;
    }

    public void setParkingNumPic(String parkingNumPic) {
        this.parkingNumPic = parkingNumPic;
    }

    public boolean isMEvaluate() {
        // True for any non-empty evaluate value, whatever that value is.
        return !StringUtils.isEmptyString(evaluate);
    }

    public boolean isEvaluateGood() {
        // Builds on isMEvaluate: only exactly "1" counts as good, so "2" has been evaluated but is
        // not good.
        return isMEvaluate() && "1".equals(evaluate);
    }
}
