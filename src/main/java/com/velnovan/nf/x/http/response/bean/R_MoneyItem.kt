/*
 * Describes one money transfer and formats its amount and transfer time for display.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.TVUtils
import java.util.Date

class R_MoneyItem {
    var bankType //开户行
            : String? = null
    var money //操作的金钱
            : Int = 0
    var moneyName //转账到账户的名字
            : String? = null
    var moneyTime //该金钱转出的时间
            : Long = 0
    var moneyType //转账的名字，如到XX银行
            : String? = null

    /**
     * 以元为单位的金额字符串
     */
    fun moneyStr(): String {
        return TVUtils.formatHundredths(money.toDouble())
    }

    /**
     * 获取带时分的时间，时间无效时返回空字符串
     */
    fun moneyDetailTime(): String {
        // A moneyTime of zero or less, including the default, gives an empty string instead of
        // formatting the epoch.
        return if (moneyTime > 0) FormatUtil.formatDateTime(Date(moneyTime)) else ""
    }

}
