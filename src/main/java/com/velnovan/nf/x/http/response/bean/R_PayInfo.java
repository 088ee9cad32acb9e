/*
 * Carries what a payment step needs: the payment method, bank type, order id, a paymentData
 * string, and URLs for success and failure. The class only stores these values; it does not parse
 * paymentData or check the URLs.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_PayInfo {
    private String failUrl;
    private String method;
    private int orderId;
    /**
     * Kept as one opaque string and handed on exactly as received.
     */
    private String paymentData;
    private String sucUrl;
    private String bankType;

    public String getBankType() {
        return bankType;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public String getMethod() {
        return method;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getSucUrl() {
        return sucUrl;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public void setSucUrl(String sucUrl) {
        this.sucUrl = sucUrl;
    }
}
