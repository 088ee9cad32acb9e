/*
 * Holds a named integer value with an optional detail title and link, and reports which detail
 * parts are present.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.utils.WebUtil

data class R_Pair3(
    var name: String? = null,
    var value: Int = 0,
    var type: String? = null,
    var detailTitle: String? = null,
    var detailUrl: String? = null
) {

    fun hasDetail(): Boolean {
        // Checks only detailTitle; hasDetailUrl tests the link on its own.
        return !StringUtils.isEmptyString(detailTitle)
    }

    // 是否有urlDetail
    fun hasDetailUrl(): Boolean {
        return WebUtil.isHttpUrl(detailUrl)
    }
}
