/*
 * Holds a nullable list of R_ArrearsItem rows, null when absent.
 */
package com.velnovan.nf.x.http.response.bean

class R_ArrearsList(
    var rows: List<R_ArrearsItem>? = null
)
