/*
 * Carries the order-confirmation response: amounts, cost lists, timestamps and payment options,
 * plus car and branch details for time-package rentals. After a coupon is chosen, refreshData
 * replaces the amounts and payment list from R_ChoseCoupon, while the costs and timestamps stay as
 * they were.
 */
package com.velnovan.nf.x.http.response.bean

data class R_ConfrimOrder (
    var orderId: Int? = 0,
    var orderMny: Int = 0,
    var orderTotalMny: Int = 0,
    var discountMny: Int = 0,                            // 优惠金额
    var otherCost: R_Bill? = null,
    var depositCost: R_Bill? = null,
    var costList: List<R_Bill>? = null,
    var couponEntry: R_DetailUrl? = null,                    // 优惠券入口, 为null 时表示不可使用优惠券
    var currentTimeStamp: Long? = 0,                  // 当前时间戳
    var appointmentTimeStamp: Long? = 0,              // 预约时刻时间戳
    var sysCancelTimeStamp: Long? = 0,                // 到该时刻系统将取消订单
    var payList: List<R_PayType>? = null      // 支付方式列表
) {

    // Booking preview of a time-package rental (ConfirmOrderAct)
    var carLpn: String? = null
    var carImg: String? = null
    var baseCostUrl: String? = null
    var appointmentBranchName: String? = null
    var returnCarBranchName: String? = null
    var baseCostList: List<R_CostItem2>? = null
    var beyondCostList: List<R_CostItem2>? = null
    var insuranceItem: R_CostItem2? = null

    fun canUseCoupon(): Boolean {
        return couponEntry != null
    }

    fun hasOrder(): Boolean {
        // A null orderId or appointmentTimeStamp counts as 0, so orderId 12 with a null timestamp
        // gives false.
        return (orderId ?: 0) > 0 && (appointmentTimeStamp ?: 0L) > 0L
    }

    /**
     * Leaves couponEntry untouched, so canUseCoupon keeps its earlier answer.
     */
    fun refreshData(costInfo: R_ChoseCoupon) {
        orderMny = costInfo.orderMny
        orderTotalMny = costInfo.orderTotalMny
        discountMny = costInfo.discountMny
        payList = costInfo.payList
    }
}
