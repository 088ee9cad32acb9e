/*
 * Request body holding an order id that defaults to 0 and a nullable evaluate text.
 */
package com.velnovan.nf.x.http.request.bean

data class S_EvaluateParkNumData(
    var orderId: Int =0,
    var evaluate: String ? = null
)
