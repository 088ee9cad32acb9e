/*
 * Carries a refund reason that defaults to an empty string rather than null.
 */
package com.velnovan.nf.x.http.request.bean

data class S_RefundData(var refundReason: String = "") {
}
