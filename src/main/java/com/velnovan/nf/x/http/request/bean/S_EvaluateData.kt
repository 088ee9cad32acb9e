/*
 * Holds feedback on one order: orderId defaults to 0, and the text fields and image list default
 * to null.
 */
package com.velnovan.nf.x.http.request.bean

data class S_EvaluateData(
    //哪单
    var orderId:Int=0,
    var feedbackRemark:String?=null,
    var feedbackLabel:String?=null,
    var title:String?=null,
    var imgs:List<S_FileUrl>?=null,
)
