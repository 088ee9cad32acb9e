/*
 * Holds a notification time window and two branch ids, all defaulting to zero.
 */
package com.velnovan.nf.x.http.request.bean

data class S_CarNotifyData(
    var notifyStartTimestamp: Long = 0L,
    var notifyEndTimestamp: Long = 0L,
    var branchId: Int = 0,
    var returnBranchId: Int = 0
)
