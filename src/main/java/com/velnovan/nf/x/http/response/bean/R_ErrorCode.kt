/*
 * Pairs a message with a code; only code 0 counts as success.
 */
package com.velnovan.nf.x.http.response.bean

data class R_ErrorCode(
    var msg : String? = null,
    var code :Int = 0,
){
    fun isSuccess():Boolean{
        return code == 0
    }
}
