/*
 * Cancellation request; cancelStatus defaults to "02", and orderId is nullable but starts at 0.
 */
package com.velnovan.nf.x.http.request.bean

data class S_CancelOrder(
	var orderId: Int? = 0,
	var cancelOrderReason: String? = null,
	var cancelOrderRemark: String? = null,
	var cancelStatus: String = "02"
)
