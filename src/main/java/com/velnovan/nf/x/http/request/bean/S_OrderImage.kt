/*
 * Links an order id to an optional remark and an optional list of S_FileUrl damage images.
 */
package com.velnovan.nf.x.http.request.bean

data class S_OrderImage(var orderId: Int = 0, var remark: String? = null, var damageImgs: List<S_FileUrl>? = null)
