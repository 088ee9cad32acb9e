/*
 * Holds two optional home buttons. Each one counts as present only when its link is non-null and
 * non-empty and WebUtil.isHttpUrl accepts its picUrl, so a null button always gives false.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.x.utils.WebUtil

class R_HomeIcon {

    var button1: R_HomeBtn? = null
    var button2: R_HomeBtn? = null

    fun hasButton1(): Boolean {
        val hasLink = button1?.link != null && button1?.link!!.isNotEmpty()
        return hasLink && WebUtil.isHttpUrl(button1?.picUrl)
    }

    fun hasButton2(): Boolean {
        val hasLink = button2?.link != null && button2?.link!!.isNotEmpty()
        return hasLink && WebUtil.isHttpUrl(button2?.picUrl)
    }
}
