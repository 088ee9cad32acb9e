/*
 * Request body for returning a car, with ids, phone coordinates and images set through the
 * constructor, and parking, mileage and soc fields assigned afterwards.
 */
package com.velnovan.nf.x.http.request.bean

import com.velnovan.nf.datautil.util.StringUtils

data class S_ReturnCarBean(var orderId:Int=0,var returnBranchId:Int=0,
                           var phoneLng:String?=null,
                           var phoneLat:String?=null,
                           var imgs:List<S_FileUrl>?=null) {
    var parkingImg:String?=null
    var mileage: String?=null
    var soc:String?=null
    /**
     * Defaults to "01"; only the value "05" makes isBleReturn true.
     */
    var returnCarType="01"
    var parkingNum=""

    // 是否是蓝牙还车
    fun isBleReturn() = !StringUtils.isEmptyString(returnCarType) && returnCarType == "05"

}
