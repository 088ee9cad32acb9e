/*
 * Carries a nullable order id defaulting to zero and a terminal type defaulting to "01".
 */
package com.velnovan.nf.x.http.request.bean

data class S_RenewalData(var orderId: Int? = 0, var terminalType: String = "01") {
}
