/*
 * Result of a refund check, carrying the code, message and two flag strings.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.StringUtils

data class R_RefundCheck(

    var code: String? = null,
    var msg: String? = null,
    var isRefund: String? = null,
    var isAlipayAccount: String? = null
) {

    /**
     * Only "1" counts, so "0" or null gives false.
     */
    fun canRefund(): Boolean = !StringUtils.isEmptyString(isRefund) && "1" == isRefund
}
