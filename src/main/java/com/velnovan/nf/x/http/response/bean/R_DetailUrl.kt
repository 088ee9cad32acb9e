/*
 * Wraps one nullable detail URL, which is null unless set.
 */
package com.velnovan.nf.x.http.response.bean

data class R_DetailUrl(
    var detailUrl :String? = null
)
