/*
 * Carries the prepaid part of an order: the order id and amount, a list of cost pairs, the
 * accepted payment types, description and tip texts, and two link strings. Every field is set and
 * read through plain accessors. The one derived check is hasCostLink, which lets a caller decide
 * whether the cost link is worth opening before it reads getOrderCostLink.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.x.utils.WebUtil;

import java.util.List;

public class R_PrepaidInfo
{
    private List<R_Pair2> costList;
    private String          orderCostLink;
    private int             orderId;
    /**
     * Starts at 0, so an amount never set by setOrderMny reads as zero.
     */
    private int             orderMny = 0;
    private String          orderMoneyLink;
    private List<R_PayType> payList;
    private String          prepaidOrderMoneyDesc;
    private String          prepaidTips;

    public List<R_Pair2> getCostList()
    {
        return costList;
    }

    public String getOrderCostLink()
    {
        return orderCostLink;
    }

    public int getOrderId()
    {
        return orderId;
    }

    public int getOrderMny()
    {
        return orderMny;
    }

    public String getOrderMoneyLink()
    {
        return orderMoneyLink;
    }

    public List<R_PayType> getPayList()
    {
        return payList;
    }

    public String getPrepaidOrderMoneyDesc()
    {
        return prepaidOrderMoneyDesc;
    }

    public String getPrepaidTips()
    {
        return prepaidTips;
    }

    /**
     * Only a value that WebUtil.isHttpUrl accepts counts as a link here, while getOrderCostLink
     * still returns the stored value whatever it holds.
     */
    public boolean hasCostLink()
    {
        return WebUtil.isHttpUrl(orderCostLink);
    }

    public void setCostList(List<R_Pair2> costList)
    {
        this.costList = costList;
    }

    public void setOrderCostLink(String orderCostLink)
    {
        this.orderCostLink = orderCostLink;
    }

    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }

    public void setOrderMny(int orderMny)
    {
        this.orderMny = orderMny;
    }

    public void setOrderMoneyLink(String orderMoneyLink)
    {
        this.orderMoneyLink = orderMoneyLink;
    }

    public void setPayList(List<R_PayType> payList)
    {
        this.payList = payList;
    }

    public void setPrepaidOrderMoneyDesc(String prepaidOrderMoneyDesc)
    {
        this.prepaidOrderMoneyDesc = prepaidOrderMoneyDesc;
    }

    public void setPrepaidTips(String prepaidTips)
    {
        this.prepaidTips = prepaidTips;
    }
}
