/*
 * Holds one audit result string, read and written through a plain getter and setter.
 */
package com.velnovan.nf.x.push.bean;

/**
 * 审核结果
 */
public class R_Audit {

    private String auditResult; // 审核结果

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }
}
