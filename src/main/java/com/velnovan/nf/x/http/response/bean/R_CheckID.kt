/*
 * Turns the string flags of a check reply into booleans: result "0" passes, isLimit or
 * showChangePhone "1" is true, and any other value, null included, is false.
 */
package com.velnovan.nf.x.http.response.bean

data class R_CheckID(
    var result: String? = null,
    var isLimit: String? = null,
    var showChangePhone: String? = null,
    var msg: String? = null
) {
    val isCheckOk: Boolean
        get() = result == "0"

    val isInLimit: Boolean
        get() = isLimit == "1"

    val needChangePhone: Boolean
        get() = showChangePhone == "1"
}



//{"result":"1","isLimit":"1","showChangePhone":"1","msg":"您的车辆已被关联过，具体关联流程请加微信群，暂无技术人员"}
