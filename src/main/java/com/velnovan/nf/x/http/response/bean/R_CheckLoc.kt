/*
 * Holds location tips; isOk is true only when isGpsOk equals "1".
 */
package com.velnovan.nf.x.http.response.bean

data class R_CheckLoc (var isGpsOk:String="",var tipsPoint:String="",var tipsContent:String=""){

    val isOk: Boolean
        get() = isGpsOk == "1"
}
