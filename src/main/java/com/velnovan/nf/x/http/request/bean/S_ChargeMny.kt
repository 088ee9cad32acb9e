/*
 * Holds a nullable bank type, a code string and an integer money amount.
 */
package com.velnovan.nf.x.http.request.bean

data class S_ChargeMny(
    var bankType: String? = null,
    var antCreditCode: String = "",
    var money: Int = 0
)
