/*
 * Mutable request body for an evaluation call, with ids defaulting to 0 and all texts and file
 * lists defaulting to null.
 */
package com.velnovan.nf.x.http.request.bean

data class S_EvaluateLastUser(
    var orderId: Int = 0,
    var cwId: Int = 0,
    var type: String? = null,
    var evaluatePeriod: String? = null,
    var result: String? = null,
    var remark: String? = null,
    var tagText: String? = null,
    var previousOrderId: Int = 0,
    var imgs: MutableList<S_FileUrl>? = null,
    var voices: List<S_FileUrl>? = null,
)
