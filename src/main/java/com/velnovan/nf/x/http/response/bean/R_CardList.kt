/*
 * Holds one page of fuel cards: a page number and its rows.
 */
package com.velnovan.nf.x.http.response.bean

class R_CardList {
    var page:Int = 0
    //加油卡列表
    var rows:List<R_Card> ? = null
}
