/*
 * Request body holding an order id that defaults to 0 and two nullable texts.
 */
package com.velnovan.nf.x.http.request.bean

data class S_EvaluateWorkerData(
    var orderId: Int =0,
    var text: String ? = null,
    var tagText: String? = null
)
