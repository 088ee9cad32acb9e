/*
 * Holds orderId, disregardId and days, each zero unless set by the caller.
 */
package com.velnovan.nf.x.http.request.bean

data class S_RenewalDayRent(var orderId: Int = 0,
                            var disregardId: Int = 0, var days: Int = 0, //续费长租
) {
}
