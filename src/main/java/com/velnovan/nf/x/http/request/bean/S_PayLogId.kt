package com.velnovan.nf.x.http.request.bean

/**
 * Identifies one payment record (a renewal's pay log).
 */
data class S_PayLogId(var payLogId: Int = 0)
