/*
 * Order id plus two optional S_FileUrl lists, both null when unset.
 */
package com.velnovan.nf.x.http.request.bean

data class S_GetCarData(
    var orderId: Int = 0,
    var imgs: List<S_FileUrl>? = null,
    var damageImgs: List<S_FileUrl>? = null
)
