/*
 * Carries a pay-log id and an order id, both defaulting to zero.
 */
package com.velnovan.nf.x.http.response.bean

data class R_RenewalDayRent(

    var payLogId: Int = 0,
    var orderId: Int = 0

)
