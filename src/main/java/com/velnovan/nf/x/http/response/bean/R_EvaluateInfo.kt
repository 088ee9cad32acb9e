/*
 * Holds one evaluation's theme, label, text and numeric time, which defaults to 0.
 */
package com.velnovan.nf.x.http.response.bean

data class R_EvaluateInfo(
    var theme :String? = null,
    var label : String? = null,
    var time : Long = 0,
    var text : String? = null
)
