/*
 * Groups a timestamp and a remark with an optional list of damage image file entries.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.x.http.request.bean.S_FileUrl

data class R_OrderImage(var timestamp: Long = 0,
                        var remark: String = "",
                        var damageImgs: ArrayList<S_FileUrl>? = null)
