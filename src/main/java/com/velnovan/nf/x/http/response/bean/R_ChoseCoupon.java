/*
 * Carries an order's pricing after a card or coupon is chosen: the order id and amounts, the
 * card's id, name, discount amount and description, an overall discount amount and the available
 * pay types. Amounts are ints, and nothing here derives one from another.
 */
package com.velnovan.nf.x.http.response.bean;

import java.util.List;

public class R_ChoseCoupon {


    private String cardDiscountDesc;
    private int cardDiscountMny;
    private int cardId;
    private String cardName;
    private int discountMny;
    private int orderId;
    /**
     * Starts explicitly at 0, the same as Java's default for an int field.
     */
    private int orderMny = 0;
    private int orderTotalMny;

    private List<R_PayType> payList;


    public String getCardDiscountDesc() {
        return cardDiscountDesc;
    }

    public int getCardDiscountMny() {
        return cardDiscountMny;
    }

    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public int getDiscountMny() {
        return discountMny;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getOrderMny() {
        return orderMny;
    }

    public int getOrderTotalMny() {
        return orderTotalMny;
    }

    public List<R_PayType> getPayList() {
        return payList;
    }

    public void setCardDiscountDesc(String cardDiscountDesc) {
        this.cardDiscountDesc = cardDiscountDesc;
    }

    public void setCardDiscountMny(int cardDiscountMny) {
        this.cardDiscountMny = cardDiscountMny;
    }

    /**
     * The only setter that returns the object, so new R_ChoseCoupon().setCardId(5) yields the
     * instance for further use; the others return void and cannot be chained.
     */
    public R_ChoseCoupon setCardId(int cardId) {
        this.cardId = cardId;
        return this;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setDiscountMny(int discountMny) {
        this.discountMny = discountMny;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderMny(int orderMny) {
        this.orderMny = orderMny;
    }

    public void setOrderTotalMny(int orderTotalMny) {
        this.orderTotalMny = orderTotalMny;
    }

    public void setPayList(List<R_PayType> payList) {
        this.payList = payList;
    }
}
