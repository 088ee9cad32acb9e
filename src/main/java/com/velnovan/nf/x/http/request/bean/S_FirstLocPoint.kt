/*
 * Request body whose coordinates are strings, not numbers; every field defaults to empty or zero.
 */
package com.velnovan.nf.x.http.request.bean

data class S_FirstLocPoint(
    var szId: String = "",
    var longitude: String = "",
    var latitude: String = "",
    var branchId1: Int = 0, var branchNum1: Int = 0,
    var branchId2: Int = 0, var branchNum2: Int = 0
)
