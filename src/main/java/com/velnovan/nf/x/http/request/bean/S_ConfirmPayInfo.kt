package com.velnovan.nf.x.http.request.bean

/*
{
    "orderId":3218976235,
    "limitMnyOn":1,
    "terminalType":"01"
}
 */
class S_ConfirmPayInfo(
    var limitMnyOn:Int = 0,
    orderId: Int = 0,
    terminalType: String = "01"
) : S_OrderIdData(orderId,terminalType) {
}
