/*
 * Wraps a return-car response; both helpers treat a string flag as true only when it equals "1",
 * so null or any other value gives false.
 */
package com.velnovan.nf.x.http.response.bean

// 还车
class R_ReturnResult(
        //1： 还车成功，0：还车失败
        var isReturnSuccess: String? = null,
        //入库返回的各种信息
        var returnData: R_BillInfo? = null,
        var exceptionMsg: R_ExceptionResult? = null,
) {
    fun isFreeOrder(): Boolean {
        return "1" == returnData?.isFreeOrder
    }

    val isReturnSuccess_2: Boolean
        get() = "1" == isReturnSuccess
}
