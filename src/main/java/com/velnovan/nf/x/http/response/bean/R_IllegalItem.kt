/*
 * Represents one traffic violation record and turns its raw fields into display labels for its
 * code, status, deducted points, fine and time. Each formatter reads only the current field
 * values, so the labels change whenever a field is reassigned.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import java.util.Date

open class R_IllegalItem {
    var carLpn //车牌号
            : String? = null
    var trafficViolationDesc //违法描述
            : String? = null
    var trafficViolationId //记录id
            = 0
    var trafficViolationMny //罚款金额
            = 0
    var trafficViolationNo //编号
            : String? = null
    var trafficViolationPlace //违法地址
            : String? = null
    var trafficViolationScore //扣除积分
            = 0
    var trafficViolationTime //违法时间
            : Long = 0
    var trafficVolationStatus //状态 01未处理 02待审核 03已处理 04已扣减积分
            : String? = null

    fun illegalCode(): String {
        return "违章编号：$trafficViolationNo"
    }

    /**
     * Status "01", "04" or "" maps to 未处理, "02" to 待审核 and "03" to 已处理. Any other non-null code
     * gives an empty string, while a null status falls through to 未处理.
     */
    fun illegalState(): String {
        val temp: String? = trafficVolationStatus
        temp?.let {
            when (it) {
                "01", "04", "" -> return "未处理"
                "02" -> return "待审核"
                "03" -> return "已处理"
                else -> return ""
            }
        }

        return "未处理"
    }

    fun illegalIntegral(): String {
        return "扣分：$trafficViolationScore 分"
    }

    fun illegalMoney(): String {
        return "罚款：¥" + TVUtils.formatHundredths(trafficViolationMny.toDouble())
    }

    /**
     * trafficViolationTime is read as epoch milliseconds, so the default 0 formats as the epoch.
     */
    fun illegalTime(): String {
        return FormatUtil.formatYMDEHM(Date(trafficViolationTime))
    }

    /**
     * 复审中
     */
    val isInCheck: Boolean
        get() = !StringUtils.isEmptyString(trafficVolationStatus) && "02" == trafficVolationStatus

}
