/*
 * Holds vehicle status flags from a response as strings, where the exact value "1" counts as true.
 * For each checked condition a second getter reports whether the value is blank, as judged by
 * StringUtils.isEmptyString. getErrorMsg combines both kinds of getter so that only flags which
 * are present and not "1" produce a message. isCarInPoint and isCarOffline are exposed as booleans
 * but never reach the message.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.StringUtils

data class R_ExceptionResult(
    var isCarInPoint: String? = null,
    var isCarOffline: String? = null,
    var isCarFlameout: String? = null,
    var isCarLightOFF: String? = null,
    var isCarDoorClosed: String? = null,
    var isCarGearReset: String? = null,
    var isCarHandbrakeON: String? = null,
    var isCarWindowClosed: String? = null,
    var coerceReturnEnable: String? = null, //是否强制还车
    var flameoutUrl: String? = null,
) {

    val isCarInPoint_2: Boolean get() = "1" == isCarInPoint

    val isCarOffline_2: Boolean get() = "1" == isCarOffline

    val isCarFlameOut: Boolean get() = "1" == isCarFlameout

    /**
     * The *Null getters let getErrorMsg skip a condition the response left blank instead of
     * reporting it as a problem.
     */
    val isCarFlameOutNull: Boolean get() = StringUtils.isEmptyString(isCarFlameout)

    val isCarLightOFF_2: Boolean get() = "1" == isCarLightOFF

    val isCarLightOFFNull: Boolean get() = StringUtils.isEmptyString(isCarLightOFF)

    val isCarDoorClosed_2: Boolean get() = "1" == isCarDoorClosed

    val isCarDoorClosedNull: Boolean get() = StringUtils.isEmptyString(isCarDoorClosed)

    val isCarGearReset_2: Boolean get() = "1" == isCarGearReset

    val isCarGearResetNull: Boolean get() = StringUtils.isEmptyString(isCarGearReset)

    val isCarHandbrakeON_2: Boolean get() = "1" == isCarHandbrakeON

    val isCarHandbrakeONNull: Boolean get() = StringUtils.isEmptyString(isCarHandbrakeON)

    val isCarWindowClosed_2: Boolean get() = "1" == isCarWindowClosed

    val isCarWindowClosedNull: Boolean get() = StringUtils.isEmptyString(isCarWindowClosed)

    fun isCanForceReturn(): Boolean {
        // Only the exact string "1" enables forced return, so null, empty or any other value gives
        // false.
        return !StringUtils.isEmptyString(coerceReturnEnable) && "1" == coerceReturnEnable
    }

    /**
     * Messages follow a fixed order: door, flameout, light, gear, handbrake, window. Example: door
     * "0", flameout "1", light "0", others null gives "车门未关闭、车灯未关闭". If nothing applies, the
     * result is an empty string.
     */
    fun getErrorMsg(): String {
        val builder = StringBuilder()
        if (!isCarDoorClosed_2 && !isCarDoorClosedNull){
            builder.append("车门未关闭")
        }
        if (!isCarFlameOut && !isCarFlameOutNull){
            // The separator is added only once a message exists, so the result never starts with
            // "、".
            if (builder.isNotEmpty()) builder.append("、")
            builder.append("车辆未熄火")
        }
        if (!isCarLightOFF_2 && !isCarLightOFFNull){
            if (builder.isNotEmpty()) builder.append("、")
            builder.append("车灯未关闭")
        }
        if (!isCarGearReset_2 && !isCarGearResetNull){
            if (builder.isNotEmpty()) builder.append("、")
            builder.append("档位不在N或P档")
        }
        if (!isCarHandbrakeON_2 && !isCarHandbrakeONNull){
            if (builder.isNotEmpty()) builder.append("、")
            builder.append("手刹未拉起")
        }
        if (!isCarWindowClosed_2 && !isCarWindowClosedNull){
            if (builder.isNotEmpty()) builder.append("、")
            builder.append("车窗未关闭")
        }
        return builder.toString()
    }
}
