/*
 * Carries a user's order cancellation as a cancel type string and an integer order id, each with a
 * plain getter and setter.
 */
package com.velnovan.nf.x.push.bean;

/**
 * 用户取消订单
 */
public class R_CancelOrder {

    private String cancelType;
    private int orderId;

    public String getCancelType() {
        return cancelType;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
