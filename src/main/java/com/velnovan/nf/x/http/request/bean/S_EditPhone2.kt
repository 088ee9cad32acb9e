/*
 * Pairs old and new phone numbers with one verification code, a card number, a name and two image
 * fields; every field defaults to null.
 */
package com.velnovan.nf.x.http.request.bean

data class S_EditPhone2(
    var oldPhone: String? = null,
    var newPhone: String? = null,
    var verificationCode: String? = null,
    var cardNo: String? = null,
    var name: String? = null,
    var img1: String? = null,
    var img2: String? = null,
)
