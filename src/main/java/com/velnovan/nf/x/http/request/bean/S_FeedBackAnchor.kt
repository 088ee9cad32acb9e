/*
 * Mutable request bean whose fields default to null or zero, with actionTime filled from the
 * current clock on demand.
 */
package com.velnovan.nf.x.http.request.bean

import com.velnovan.nf.datautil.util.FormatUtil
import java.util.Date

data class S_FeedBackAnchor(
    var pointType: String? = null,
    var pointMark: String? = null,
    var actionTime: String? = null,
    var workType: String? = null,
    var workId: String? = null,
    var workParam: String? = null,
    var stayTime: Int =0,
    var pointObject: String? = null
) {
    /**
     * Overwrites any earlier actionTime with the current time, formatted by
     * FormatUtil.formatDateTime.
     */
    fun refreshActionTime(){ actionTime = FormatUtil.formatDateTime(Date( System.currentTimeMillis() ) )}
}
