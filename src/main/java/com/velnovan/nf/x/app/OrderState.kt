package com.velnovan.nf.x.app

import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

/**
 * Return-point rules. A branch whose isOtherReturn is "0" lets its cars go back only to itself.
 */
object OrderState {
    private const val SAME_POINT_ONLY = "0"

    /**
     * Booking: the chosen pick-up point allows no other return point.
     */
    @JvmStatic
    fun isSamePointOnly(): Boolean =
        DataUtil.selectedPointInfo?.isOtherReturn == SAME_POINT_ONLY

    /**
     * Current order: its pick-up branch allows no other return point.
     */
    @JvmStatic
    fun isSamePointReturn(): Boolean =
        OrderUtil.currentOrder?.appointmentBranchInfo?.isOtherReturn == SAME_POINT_ONLY

    @JvmStatic
    fun isSameBranchReturnOnly(): Boolean = isSamePointReturn()

    /**
     * Airport and hotel pick-up branches are same-point-only branches.
     */
    @JvmStatic
    fun isAirPortOrHotelPickUp(): Boolean = isSamePointReturn()
}
