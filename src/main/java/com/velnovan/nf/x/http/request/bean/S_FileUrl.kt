/*
 * Wraps one nullable URL string, which starts empty rather than null.
 */
package com.velnovan.nf.x.http.request.bean

data class S_FileUrl(
    var fileURL: String? = ""
)
