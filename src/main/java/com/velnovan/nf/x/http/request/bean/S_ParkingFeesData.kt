/*
 * Holds an order id, optional remarks and images; every field has a default.
 */
package com.velnovan.nf.x.http.request.bean

data class S_ParkingFeesData(var orderId: Int = 0, var remarks: String? = null, var imgs: List<S_FileUrl>? = null) {
}
