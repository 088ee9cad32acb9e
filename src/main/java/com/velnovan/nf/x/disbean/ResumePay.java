/*
 * Holds the state for resuming payment on an order: the chosen payment label and its index, pay
 * type, order id, amount, and three status flags. It is a plain mutable holder, and nothing here
 * checks that the fields agree with each other. Callers set and read them in whatever order their
 * flow needs.
 */
package com.velnovan.nf.x.disbean;

public class ResumePay {

    private String payment;
    private int paymentIndex;
    private int payType;
    private int orderId;
    private int money;
    /**
     * All three flags start false, so a fresh instance means not paid, not waiting for a payment
     * check, and balance not allowed.
     */
    private boolean isPayed = false;
    private boolean isWaitCheckPay = false;
    private boolean canUseBalance = false;

    public int getMoney() {
        return money;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayment() {
        return payment;
    }

    public int getPaymentIndex() {
        return paymentIndex;
    }

    public boolean isCanUseBalance() {
        return canUseBalance;
    }

    public boolean isPayed() {
        return isPayed;
    }

    public boolean isWaitCheckPay() {
        return isWaitCheckPay;
    }

    public void setCanUseBalance(boolean canUseBalance) {
        this.canUseBalance = canUseBalance;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayed(boolean payed) {
        isPayed = payed;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPaymentIndex(int paymentIndex) {
        this.paymentIndex = paymentIndex;
    }

    public void setWaitCheckPay(boolean waitCheckPay) {
        isWaitCheckPay = waitCheckPay;
    }
}
