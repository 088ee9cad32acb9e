/*
 * Carries a payment result pushed to the app: customer id, payment type and category, an amount
 * and a recharge number, each with a plain getter and setter.
 */
package com.velnovan.nf.x.push.bean;

/**
 * 支付结果
 */
public class R_PushPayResult {

    private int customerId;
    private String paymentType;
    private String paymentCategory;
    /**
     * Stored as an int, so it holds no fractional part, and this class does no unit conversion.
     */
    private int paymentMny;
    private String rechargeNo;

    public int getCustomerId() {
        return customerId;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public int getPaymentMny() {
        return paymentMny;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRechargeNo() {
        return rechargeNo;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setPaymentCategory(String paymentCategory) {
        this.paymentCategory = paymentCategory;
    }

    public void setPaymentMny(int paymentMny) {
        this.paymentMny = paymentMny;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRechargeNo(String rechargeNo) {
        this.rechargeNo = rechargeNo;
    }
}
