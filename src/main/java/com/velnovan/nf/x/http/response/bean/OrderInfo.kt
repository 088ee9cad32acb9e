package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.StringUtils

data class OrderInfo(
    /** 订单ID */
    var orderId: Int = 0,

    /** 当前服务器时间  */
    var currentTimeStamp: Long = 0,

    /** 系统取消时间  */
    var sysCancelTimeStamp: Long = 0,

    /** 预约时间 **/
    var appointmentTime: Long = 0,

    /** 取车时间 */
    var takeCarTime: Long = 0,

    /** 订单状态  */
    var orderStatus: String? = null,

    /** 订单状态 1 有效，其它无效  */
    var isValidate: String? = null,

    /** 是否完成评价  */
    @com.google.gson.annotations.SerializedName("isEvaluateWC") var evaluateWC: String? = null,

    /** 订单公里  */
    var orderMileage: Int = 0,
    /** 是否官方绿色牌照用车  */
    var isSGMWOfficialGreenUseCar: String? = null,

    /** 拍照免费 1-取车后 2-还车前 3.都免费 0.都不免费  */
    var freePhoto: String? = null,
    /** 是否长租 0.短租，1.长租  */
    var isLongRentOrder: String? = null,
    /** 先享后付已产生费用状态 00/null无产生费用 01.已优惠 02.未优惠 03.已支付成功 04.已退款 5.已核销  */
    var parkingFeesStatus: String? = null,
    /** 先享后付费用说明页面地址  */
    var costExplainUrl:String? = null,
    /** 续租提示  */
    var renewalTips:String? =null,
    /** 是否可以续租 1.可以，2 不可以  */
    var forceRenewal:String? = null) {


    /**
     * 是否有停车产生的费用 null 或者 00为无产生费用 其它为有产生费用
     */
    fun hasParkingFees(): Boolean {
        // Null, empty and "00" all mean no fees; any other non-empty code, including "5", counts
        // as fees.
        return parkingFeesStatus != null && parkingFeesStatus!!.length > 0 && "00" != parkingFeesStatus
    }

    /**
     * 是否官方绿牌用车
     */
    fun isOrzUseCar(): Boolean {
        return !StringUtils.isEmptyString(isSGMWOfficialGreenUseCar) &&
                "1" == isSGMWOfficialGreenUseCar
    }

    /**
     * 是否免费拍照
     */
    fun isFreeCarPhoto(): Boolean {
        // Only "3" is true here, and "3" makes neither the "1" nor the "2" check true, so
        // both-free must be checked separately.
        return "3" == freePhoto
    }

    /**
     * 取车后是否免费拍照
     */
    fun isFreeGetCarPhoto(): Boolean {
        return "1" == freePhoto
    }

    /**
     * 还车前是否免费拍照
     */
    fun isFreeReturnCarPhoto(): Boolean {
        return "2" == freePhoto
    }

    /**
     * 是不是长租
     */
    fun isLongRent(): Boolean {
        return if (StringUtils.isEmptyString(isLongRentOrder)){
            false
        } else {
            // Comparison ignores case; "0" and any other code count as short rent.
            isLongRentOrder.equals("1",true)
        }
    }

    /**
     * 是否是系统取车
     */
    fun isSystemTakeCar():Boolean{
        // A takeCarTime of 0 is always false; equal timestamps count, e.g. 1000 against 1000 gives
        // true.
        return takeCarTime > 0 && takeCarTime >= sysCancelTimeStamp
    }
}
