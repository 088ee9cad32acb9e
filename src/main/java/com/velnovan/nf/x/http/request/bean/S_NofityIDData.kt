/*
 * Mutable holder for a single integer notifyId, zero by default.
 */
package com.velnovan.nf.x.http.request.bean

data class S_NofityIDData(var notifyId: Int = 0)
