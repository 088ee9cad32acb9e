/*
 * Describes one arrears entry for an order: its id, orderId, createTime, an int amount with a
 * description text, a paid flag and a list of payment types. hasPayed turns the string flag into a
 * boolean, and the other members pass values through unchanged.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

import java.util.List;

public class R_ArrearsItem{
    /**
     * Stored as a long and not converted here.
     */
    private long createTime;
    private int id;
    private String isPay;
    /**
     * Held as an int, with mnyDesc next to it as the display text.
     */
    private int mny;
    private String mnyDesc;
    private int orderId;
    /**
     * May be null if the response has none; nothing here guards against that.
     */
    private List<R_PayType> payType;

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getIsPay() {
        return isPay;
    }

    public int getMny() {
        return mny;
    }

    public String getMnyDesc() {
        return mnyDesc;
    }

    public int getOrderId() {
        return orderId;
    }

    public List<R_PayType> getPayType() {
        return payType;
    }

    /**
     * True only when isPay is "1". Null, empty or any other value gives false.
     */
    public boolean hasPayed(){
        return !StringUtils.isEmptyString(isPay) && isPay.equals("1");
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public void setMny(int mny) {
        this.mny = mny;
    }

    public void setMnyDesc(String mnyDesc) {
        this.mnyDesc = mnyDesc;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPayType(List<R_PayType> payType) {
        this.payType = payType;
    }

    /**
     * Prints payType through the list's own toString, so each R_PayType appears as its toString
     * output.
     */
    @Override
    public String toString() {
        return "R_ArrearsItem{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", createTime=" + createTime +
                ", mnyDesc='" + mnyDesc + '\'' +
                ", mny=" + mny +
                ", isPay='" + isPay + '\'' +
                ", payType=" + payType +
                '}';
    }
}
