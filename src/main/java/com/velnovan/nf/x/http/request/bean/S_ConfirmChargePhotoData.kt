package com.velnovan.nf.x.http.request.bean

/*
orderId 订单id
gunCode 枪编号
fileURL1 充电前
fileURL2 充电后
 */
data class S_ConfirmChargePhotoData(
    var orderId: Int = 0,
    var gunCode: String? = null,
    var fileURL1: String? = null,
    var fileURL2: String? = null
)
