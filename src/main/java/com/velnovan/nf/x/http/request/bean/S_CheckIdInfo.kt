/*
 * Holds a name, card number and phone, each nullable but defaulting to empty strings.
 */
package com.velnovan.nf.x.http.request.bean

data class S_CheckIdInfo(
    var name: String? = "",
    var cardNo: String? = "",
    var phone: String? = ""
)
