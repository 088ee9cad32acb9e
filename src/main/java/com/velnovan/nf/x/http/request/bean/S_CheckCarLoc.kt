/*
 * Carries an order id, phone longitude and latitude as strings, and a return branch id.
 */
package com.velnovan.nf.x.http.request.bean

data class S_CheckCarLoc(
    var orderId: Int = 0,
    var phoneLng: String = "",
    var phoneLat: String = "",

    var returnBranchId: Int = 0
)
