/*
 * Order and branch ids plus an optional, mutable list of image URLs.
 */
package com.velnovan.nf.x.http.request.bean

data class S_ForceReturnCarBean(
    var orderId: Int = 0,
    var returnBranchId: Int = 0,
    var imgs: MutableList<S_FileUrl>? = null
)
