/*
 * Holds one page of money records with its page number; rows may be null.
 */
package com.velnovan.nf.x.http.response.bean

class R_MoneyItemList {
    var page = 0
    var rows: List<R_MoneyItem>? = null
}
