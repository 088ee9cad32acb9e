/*
 * Holds one page number and its coupons; rows stays null until set.
 */
package com.velnovan.nf.x.http.response.bean

class R_CouponList {
    var page : Int = 0
    var rows: List<R_Coupon>? = null
}
