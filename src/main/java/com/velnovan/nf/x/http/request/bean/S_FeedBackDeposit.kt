/*
 * A plain class, not a data class; the voice fields default to empty strings and opinionWord to
 * null.
 */
package com.velnovan.nf.x.http.request.bean

class S_FeedBackDeposit(
    var voiceFile1: String? = "",
    var voiceFile2: String? = "",
    var voiceFile3: String? = "",
    var opinionWord: String? = null)
