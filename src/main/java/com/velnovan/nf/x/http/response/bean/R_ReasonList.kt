/*
 * Groups R_Reason entries under a heading text and an isPhoto string.
 */
package com.velnovan.nf.x.http.response.bean

data class R_ReasonList(
    var text: String? = null,
    var isPhoto: String? = null,
    var contents: ArrayList<R_Reason>? = null)
