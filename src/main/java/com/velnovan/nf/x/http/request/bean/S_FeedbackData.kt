/*
 * Request body holding two nullable strings, both null unless set.
 */
package com.velnovan.nf.x.http.request.bean

data class S_FeedbackData(
    var feedbackTxt: String? = null,
    var osData: String? = null
)
