/*
 * Wraps the order response so that screens can query it without null handling: each method first
 * checks that its nested part exists, then reads one field or delegates to that part. String
 * getters fall back to an empty string. Boolean checks fall back to false, so a missing part reads
 * as "no".
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.StringUtils

/**
 * 订单信息对象。
 */
data class R_OrderInfo(
        //车辆信息
        var carInfo: R_CarInfo? = null,
        //订单实体
        var orderInfo: OrderInfo? = null,
        //费用信息
        var costInfo: CostInfo? = null,
        //取车网点
        var appointmentBranchInfo: OrderPoint? = null,
        //还车网点
        var returnBranchInfo: OrderPoint? = null,
        //车辆蓝牙信息
        var bluetoothInfo: BluetoothInfo? = null,
        //评价信息
        var evaluateInfo: EvaluateData? = null,
        //附加说明信息
        var additionalInfo: List<R_Pair>? = null) {
    
    /**
     * 获取验车指引说明标题
     */
    fun getUpStrTitle(): String {
        // Returns the carInfo tip only when carInfo exists and StringUtils.isEmptyString rejects
        // the tip; otherwise returns "", so callers never receive null.
        return if (carInfo != null && !StringUtils.isEmptyString(carInfo!!.preEvaluateResult02Tips)) carInfo!!.preEvaluateResult02Tips!! else ""
    }
    
    /**
     * 获取验车指引说明内容
     */
    fun getUpStrContent(): String {
        // Same fallback as the title getter, reading the third tip field instead.
        return if (carInfo != null && !StringUtils.isEmptyString(carInfo!!.preEvaluateResult03Tips)) carInfo!!.preEvaluateResult03Tips!! else ""
    }
    
    /**
     * 获取验车指引说明
     */
    fun getUpStr(): String {
        // Same fallback, reading the first tip field.
        return if (carInfo != null && !StringUtils.isEmptyString(carInfo!!.preEvaluateResult01Tips)) carInfo!!.preEvaluateResult01Tips!! else ""
    }
    
    /**
     * 是否需要验车引导
     */
    fun isNeedShowUp(): Boolean {
        // Only an exact match counts: "01" gives true, while "1" or "001" give false.
        return (carInfo != null
                && !StringUtils.isEmptyString(carInfo!!.preEvaluateResult)
                && "01" == carInfo!!.preEvaluateResult)
    }
    
    /**
     * 是否系统取车订单。
     */
    fun isSystemTakeCar(): Boolean {
        // A null orderInfo gives false instead of delegating.
        return orderInfo != null && orderInfo!!.isSystemTakeCar()
    }
    
    /**
     * 是否长租订单。
     */
    fun isDayRent(): Boolean {
        return orderInfo != null && orderInfo!!.isLongRent()
    }
    
    /**
     * 获取该订单还车网点是否有锁车标记。
     */
    fun isReturnLocked(): Boolean {
        // Only an isLock of exactly "1" counts as locked; "0", "true" or a missing
        // returnBranchInfo give false.
        return (returnBranchInfo != null
                && !StringUtils.isEmptyString(returnBranchInfo!!.isLock)
                && "1" == returnBranchInfo!!.isLock)
    }
    
    /**
     * 是否有停车费用。
     */
    fun hasParkingFees(): Boolean {
        return orderInfo != null && orderInfo!!.hasParkingFees()
    }
    
    /**
     * 是否有车外喇叭。
     */
    fun hasSpeaker(): Boolean {
        return bluetoothInfo != null && bluetoothInfo!!.hasSpeaker()
    }
    
    /**
     * 是否有评价信息。
     */
    fun hasEvaluateInfo(): Boolean {
        // A null or empty evaluationObject means no evaluation, even when evaluateInfo itself
        // exists.
        return evaluateInfo != null && !evaluateInfo!!.evaluationObject.isNullOrEmpty()
    }
    
    /**
     * 是否五菱版本蓝牙数据。
     */
    fun isWLBLE(): Boolean {
        // All four fields must be present; one empty field gives false.
        return bluetoothInfo != null
                && !StringUtils.isEmptyString(bluetoothInfo!!.sgmwRandomNumber)
                && !StringUtils.isEmptyString(bluetoothInfo!!.sgmwKey)
                && !StringUtils.isEmptyString(bluetoothInfo!!.sgmwBluetoothKey)
                && !StringUtils.isEmptyString(bluetoothInfo!!.sgmwBluetoothAddress)
    }
    
    /**
     * 是否BJ版本蓝牙数据。
     */
    fun isBJBLE(): Boolean {
        // Needs all six fields, and is checked independently of isWLBLE, so both can be true for
        // the same data.
        return bluetoothInfo != null
                && !StringUtils.isEmptyString(bluetoothInfo!!.blueBoxDeviceName)
                && !StringUtils.isEmptyString(bluetoothInfo!!.findCarCMD)
                && !StringUtils.isEmptyString(bluetoothInfo!!.statusCarCMD)
                && !StringUtils.isEmptyString(bluetoothInfo!!.lockOffDoorCMD)
                && !StringUtils.isEmptyString(bluetoothInfo!!.unlockDoorCMD)
                && !StringUtils.isEmptyString(bluetoothInfo!!.lockDoorCMD)
    }
}
