/*
 * Describes a payment type by its bank type and a flag for whether combined payment is allowed.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

public class R_PayType {
    private String allowCombined;
    private String bankType;

    public R_PayType() {
    }

    /**
     * Builds a type from the bank type alone, leaving allowCombined null.
     */
    public R_PayType(String bankType) {
        this.bankType = bankType;
    }

    public String getAllowCombined() {
        return allowCombined;
    }

    public String getBankType() {
        return bankType;
    }

    public boolean isAllowCombined() {
        // isDigitsOnly is checked before equals, and the result is true only when allowCombined is
        // exactly "1". Other digit strings, such as "0" or "2", give false.
        return StringUtils.isDigitsOnly(allowCombined) && allowCombined.equals("1");
    }

    public void setAllowCombined(String allowCombined) {
        this.allowCombined = allowCombined;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    @Override
    public String toString() {
        return "R_PayType{" + "bankType='" + bankType + '\'' + ", allowCombined='" + allowCombined + '\'' + '}';
    }
}
