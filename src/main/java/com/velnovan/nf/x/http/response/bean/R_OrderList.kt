/*
 * Holds one page of order items; rows defaults to null.
 */
package com.velnovan.nf.x.http.response.bean

data class R_OrderList(
    var page: Int = 0,
    var rows: List<R_OrderListItem>? = null
)
