/*
 * Holds one coupon's fields and derives display values from them: dates formatted from millisecond
 * times, and resources chosen by state. A coupon looks active only when couponStatus is "0" and
 * isAvailable is true; otherwise the gray variants are returned.
 */
package com.velnovan.nf.x.http.response.bean

import com.blankj.utilcode.util.SPStaticUtils
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import java.util.Date

class R_Coupon  {
    var carModelName : String? = null
    var cityName : String? = null
    var couponCode : String? = null
    var couponEndTime : Long = 0
    var couponId : Int = 0
    var couponName : String? = null
    var couponReceiveTime : Long = 0
    var couponStartTime : Long = 0
    var describe : String? = null
    var couponStatus : String? = null //0：生效
    var couponUseTime : Long = 0
    var couponValue : String? = null
    var isVIPCoupon : String? = null
    var valueUnit : String? = null
    /**
     * Defaults to true, and is combined with couponStatus by each resource method below.
     */
    var isAvailable = true
    fun startDate():String{
        return FormatUtil.formatYMD(Date(couponStartTime))
    }
    fun endDate():String{
        return FormatUtil.formatYMD(Date(couponEndTime))
    }
    fun hasCityName():Boolean{
        return !StringUtils.isEmptyString(cityName)
    }
    /**
     * Reads a stored boolean keyed by couponId followed by param, so id 12 and "x" read the key
     * "12x".
     */
    fun hasMore(param :String):Boolean{
        return SPStaticUtils.getBoolean(couponId.toString() + param)
    }
    fun isVIP():Boolean{
        return !StringUtils.isEmptyString(isVIPCoupon) && "1" == isVIPCoupon
    }
    fun isValid():Boolean{
        return !StringUtils.isEmptyString(couponStatus) && "0" == couponStatus
    }
    /**
     * An invalid status takes priority over unavailability, and a valid, available coupon returns
     * 0.
     */
    fun dateOutRes():Int{
        return if (!isValid()) R.mipmap.icon_coupon_invalid else if (!isAvailable) R.mipmap.icon_coupon_date_out else 0
    }
    fun defaultTextColor():Int{
        return if (isValid() && isAvailable) R.color.yellow else R.color.gray
    }
    fun itemBgRes():Int{
        return if (isValid() && isAvailable) R.drawable.coupon_bg_yellow_5dp else R.drawable.coupon_bg_gray_5dp
    }
    fun tagSUserBgRes():Int{
        return if (isValid() && isAvailable) R.drawable.coupon_s_user_bg_yellow else R.drawable.coupon_s_user_bg_gray
    }
}
