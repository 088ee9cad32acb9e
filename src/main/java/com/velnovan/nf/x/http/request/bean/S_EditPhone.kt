/*
 * Carries old and new phone numbers, each paired with its own code, all defaulting to null.
 */
package com.velnovan.nf.x.http.request.bean

data class S_EditPhone(
    var oldPhone: String? = null,

    var oldCode: String? = null,

    var newPhone: String? = null,

    var newCode: String? = null,
)
