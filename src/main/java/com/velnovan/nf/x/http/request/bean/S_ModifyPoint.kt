/*
 * Request body with an order id, a new branch id and an optional surcharge type.
 */
package com.velnovan.nf.x.http.request.bean

data class S_ModifyPoint(var orderId: Int = 0, var newBranchId: Int = 0, var selectSurchargeType: String? = null)
