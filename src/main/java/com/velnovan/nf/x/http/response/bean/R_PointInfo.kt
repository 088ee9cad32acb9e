/*
 * Holds one branch's details as mutable fields that default to zero or null, and derives yes/no
 * flags from some of its string fields. The parking-fee and reward flags need the exact string
 * "1", while the red-packet tips and mark checks only need a string that passes the StringUtils
 * emptiness check.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.util.StringUtils

class R_PointInfo(

    var branchId: Int = 0,
    var branchName: String? = null,
    var branchAddress: String? = null,
    var gps: String? = null,
    var isOtherReturn: String? = null,
    var pictures: ArrayList<R_URL>? = null,
    var cars: ArrayList<R_CarInfo>? = null,
    var notifyId: Int = 0,
    var notifyStartTimestamp: Long = 0L,
    var notifyEndTimestamp: Long = 0L,
    var fenceType: String? = null,
    var fenceRadius: Int = 0,
    var fencePoints: ArrayList<XPoint>? = null,
    /** "1" 表示有奖励 */
    var isReward: String? = null,
    var rewardTips: String? = null,
    var chargeLotNum: String? = null,
    //营业时间
    var openTime: String? = null,
    /** 网点备注 */
    var branchMark: String? = null,
    var dispatchRedPacketTips: String? = null,
    /** 1:网点停车收费 */
    var needParkingfees: String? = null

) {
    /**
     * True only when needParkingfees equals "1"; a value such as "0", or null, gives false.
     */
    val hasParkingFees: Boolean
        get() = StringUtils.isNotEmpty(needParkingfees) && needParkingfees == "1"

    fun hasHBJobTips(): Boolean = !StringUtils.isEmptyString(dispatchRedPacketTips)

    fun hasMark(): Boolean = !StringUtils.isEmptyString(branchMark)

    /**
     * Same rule as hasParkingFees, applied to isReward: only "1" counts, so "0" or null gives
     * false.
     */
    fun hasReward(): Boolean = !StringUtils.isEmptyString(isReward) && "1" == isReward

}
