/*
 * Carries an order's current amount, its payment log and order IDs, extra cost items and payment
 * options, with tips and links for prepaid mode.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.x.utils.WebUtil

data class R_CostInfo2 (
    var orderMny: Int = 0,                              // 订单当前金额
    var payLogId: Int = 0,                              // 支付日志ID
    var orderId: Int = 0,                               // 订单ID
    var costList: List<R_Pair2>? = null,           // 费用项列表
    var payList: List<R_PayType>? = null,          // 支付方式列表
    var prepaidTips: String? = null,               // 预付模式费用提示信息
    var orderCostLink: String? = null,             // 订单费用项网页链接
    var prepaidOrderMoneyDesc: String? = null,     // 预付模式"订单金额"提示信息
    var orderMoneyLink: String? = null             // 预付模式"订单金额"网页链接
) {

    fun hasAddCost(): Boolean {
        // A null list and an empty list both give false.
        return costList?.isNotEmpty() == true
    }

    fun hasCostLink(): Boolean {
        // Only orderCostLink is checked, and WebUtil.isHttpUrl decides the result.
        return WebUtil.isHttpUrl(orderCostLink)
    }
}
