/*
 * Tells whether a parking number is needed and holds a tip text about the car's location.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

public class R_IsNeedParkNum {
    private String tipsCarLoc;
    private String yesNo;

    public String getTipsCarLoc() {
        return tipsCarLoc;
    }

    public String getYesNo() {
        return yesNo;
    }

    public boolean isNeed() {
        // True only when yesNo is exactly "1". An empty value or any other value means the number
        // is not needed.
        return !StringUtils.isEmptyString(yesNo) && "1".equals(yesNo);
    }

    public void setTipsCarLoc(String tipsCarLoc) {
        this.tipsCarLoc = tipsCarLoc;
    }

    public void setYesNo(String yesNo) {
        this.yesNo = yesNo;
    }
}
