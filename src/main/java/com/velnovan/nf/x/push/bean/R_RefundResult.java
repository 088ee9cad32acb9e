/*
 * Holds a refund application's audit result as a string, with a separate description string, each
 * with a plain getter and setter.
 */
package com.velnovan.nf.x.push.bean;

/**
 * 审核结果 退款申请审核结果
 */
public class R_RefundResult {

    private String noAuditDesc;
    private String isAudit; // 审核结果

    public String getIsAudit() {
        return isAudit;
    }

    public String getNoAuditDesc() {
        return noAuditDesc;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public void setNoAuditDesc(String noAuditDesc) {
        this.noAuditDesc = noAuditDesc;
    }
}
