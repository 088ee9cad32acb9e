package com.velnovan.nf.x.http.response.bean

/**
 * 订单限额信息。
 */
data class R_OrderLimitInfo(
        //限额金额（开启）
        var limitMnyOn: Int? = 0,

        //详情页面地址
        var detailUrl: String? = "",

        //限额金额
        var limitMny: Int? = 0,

        //介绍语句
        var offDescribe: String? = "",

        //介绍语句
        var onDescribe: String? = "",

        var offName: String? = "",

        var onName: String? = "")
