/*
 * Carries a car owner's order id with three long timestamps: the appointment time, the current
 * time and the time the system cancels the order.
 */
package com.velnovan.nf.x.http.response.bean;

/**
 * 描述：车主订单
 */
public class R_OrderCar {
    private int orderId;
    private long appointmentTimeStamp;
    /**
     * This class does no arithmetic on any of the three timestamps; callers compare them as they
     * arrive.
     */
    private long currentTimeStamp;
    private long sysCancelTimeStamp;

    public long getAppointmentTimeStamp() {
        return appointmentTimeStamp;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public int getOrderId() {
        return orderId;
    }

    public long getSysCancelTimeStamp() {
        return sysCancelTimeStamp;
    }

    public void setAppointmentTimeStamp(long appointmentTimeStamp) {
        this.appointmentTimeStamp = appointmentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setSysCancelTimeStamp(long sysCancelTimeStamp) {
        this.sysCancelTimeStamp = sysCancelTimeStamp;
    }
}
