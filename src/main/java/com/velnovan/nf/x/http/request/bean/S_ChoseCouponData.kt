package com.velnovan.nf.x.http.request.bean

/*
{
    "couponId":4,
    "orderId":9006,
    "buyCardId":1,
    "cardId":1,
    "rechargeFree":1
}
 */
data class S_ChoseCouponData(
    var couponId :Int = 0,
    var cardId: Int = 0,
    var buyCardId: Int = 0,
    var orderId: Int = 0,
    var rechargeFree: Int =0
)
