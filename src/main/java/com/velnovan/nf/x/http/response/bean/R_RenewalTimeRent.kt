/*
 * Carries one renewal tip string, typed non-null and empty by default.
 */
package com.velnovan.nf.x.http.response.bean

data class R_RenewalTimeRent(

    var renewalTips: String = ""

)
