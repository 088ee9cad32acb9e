/*
 * Holds orderId, disregardId, insuranceId, packagesId and days, each zero by default;
 * switchDisregard is the string "0" or "1", not a Boolean.
 */
package com.velnovan.nf.x.http.request.bean

data class S_RenewalTimeRent(var orderId: Int = 0,
                             var switchDisregard: String = "0", //0 不携带 1携带
                             var disregardId: Int = 0,
                             var insuranceId: Int = 0,          //续费短租和长租
                             var packagesId: Int = 0,
                             var days: Int = 0,     //续费长租
) {
}
