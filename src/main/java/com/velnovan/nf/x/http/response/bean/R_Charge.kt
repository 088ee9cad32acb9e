/*
 * Holds a recharge name, a description and an optional R_Text list.
 */
package com.velnovan.nf.x.http.response.bean

class R_Charge {
    var rechargeFreeName: String=""
  var contentList: List<R_Text>? = null

    var describe: String=""



}
