/*
 * Pairs an order id and gun code with two file URL strings, defaulting empty.
 */
package com.velnovan.nf.x.http.request.bean

data class S_ChargePhoto(
    var orderId: Int = 0,
    var gunCode: String = "",
    var fileURL1: String = "",
    var fileURL2: String = ""
)
