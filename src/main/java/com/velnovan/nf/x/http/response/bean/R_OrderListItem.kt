/*
 * Carries one order's fields and turns them into display text: the appointment time, the amount
 * with a yuan suffix, and a status label that also depends on the pending-violation flag.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.util.Date

data class R_OrderListItem(

    // orderId
    var orderId: Int = 0,

    // 车辆id
    var carId: Int = 0,

    // 订单金额
    var orderMny: Int = 0,

    // 车辆图片url
    var carModelSmallUrl: String? = null,

    // 预约时间
    var appointmentTime: Long = 0,

    // 车辆车牌
    var carLpn: String? = null,

    // 订单状态
    var orderStatus: String? = null,

    // 取车网点
    var appointmentBranchName: String? = null,

    // 还车网点
    var returnCarBranchName: String? = null,

    // 是否待处理违章：1是
    var isDclwz: String? = null
) {
    // 预约时间 字符串形式
    fun appointmentTimeStr(): String =
        if (appointmentTime > 0) {
            // Only a positive timestamp is formatted; zero or a negative value gives an empty
            // string.
            FormatUtil.formatMDHM(Date(appointmentTime))
        } else ""

    // 是否有待处理的违章
    val isWaitProcIlleage: Boolean
        get() = !StringUtils.isEmptyString(isDclwz) && "1" == isDclwz


    // 订单金额 字符串形式
    fun orderCostStr(): String {
        // orderMny stays an integer here; TVUtils does the formatting and only the yuan suffix is
        // added.
        return TVUtils.formatHundredths(orderMny) + "元"
    }

    // 订单状态 字符串形式
    fun orderStateStr(): String {
        val state = orderStatus
        // The label depends on both the raw status and isWaitProcIlleage, which is true only when
        // isDclwz equals "1".
        return OrderUtil.getOrderStateText(state, isWaitProcIlleage)
    }
}
