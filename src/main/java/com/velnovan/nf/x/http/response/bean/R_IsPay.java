package com.velnovan.nf.x.http.response.bean;

/**
 * Payment check: isPay is "1" once the payment has arrived.
 */
public class R_IsPay {
    private String isPay;

    public String getIsPay() {
        return isPay;
    }

    public boolean isPay() {
        return "1".equals(isPay);
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }
}
