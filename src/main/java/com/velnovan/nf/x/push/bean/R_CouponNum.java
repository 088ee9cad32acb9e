/*
 * Holds a single int count read and written through its accessors.
 */
package com.velnovan.nf.x.push.bean;

/**
 * 新增优惠券数量
 */
public class R_CouponNum {
    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
