/*
 * Request body holding a single code string, which is empty unless the caller sets it.
 */
package com.velnovan.nf.x.http.request.bean

data class S_Code(
        var code:String = "",
)
