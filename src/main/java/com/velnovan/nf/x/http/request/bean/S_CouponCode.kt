package com.velnovan.nf.x.http.request.bean

/*
{
    "code":""
}
 */
data class S_CouponCode(
     var code:String? = null
)
