/*
 * Holds evaluation data as nullable string codes, and each helper below turns one code into a
 * boolean by exact string match, so null or an unlisted code gives false.
 */
package com.velnovan.nf.x.http.response.bean

/**
 * 车车评价数据
 */
data class EvaluateData(
    /**
     * 评价对象 01 车辆 02 人
     */
    var evaluationObject:String? = null,

    /**
     * 车车评价
     */
    var evaluationcw:String? =null,
    /**
     *  评价结果 01 满意 02不满意
     */
    var evaluationResult:String? = null,
    /** 是否跳过开门评价 0:否，1:是 (1:不允许车车开车门) */
    var skipOpenDoorEvaluation: String? = null,

    /**
     * 取还车人员头像
     */
    var workerHeadImg:String? = null,

    /**
     * 取还车人员名字
     */
    var workerName:String? =null,
    var workerLastClearTime: Long = 0,
) {
    fun staffWork() = evaluationObject == "02"
    fun evaluateOK() = evaluationResult == "01"
    /**
     * Compares evaluationcw with "1", not with a two-digit code.
     */
    fun hasEvaluated() = evaluationcw == "1"
}
