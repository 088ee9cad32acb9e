package com.velnovan.nf.x.http.request.bean

/**
 * cardId 卡包id
 */
data class S_PayOrderData(var orderId: Int = 0,
                          var couponId: Int = 0,    //优惠券
                          var cardId: Int = 0,      //暖豆
                          var buyCardId: Int = 0,
                          var payLogId: Int = 0,
                          var bankType: String? = null,
                          var antCreditCode: String = "",
                          var rechargeFree: Int = 0,
                          var limitMnyOn: Int = 0,      //!=0 限制使用里程计费外的费用 ,==0 不限制(为1) （包含所有费用）
) {

}
