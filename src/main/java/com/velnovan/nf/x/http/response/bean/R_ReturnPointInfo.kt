/*
 * Holds one return point's branch details, picture list and fence data as mutable fields that
 * start as null or 0 until set.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.bean.XPoint

import java.util.ArrayList

// 归还点
class R_ReturnPointInfo {
    // 网点Id
    var branchId = 0

    // 网点名
    var branchName: String? = null

    // 网点地址
    var branchAddress: String? = null

    // 网点的营业时间
    var openTime: String? = null

    // 网点经纬度
    var gps: String? = null

    // 网点图片列表地址
    var pictures: ArrayList<R_URL>? = null

    /**
     * Both lot counts stay 0 when never assigned.
     */
    var chargeLotNum = 0
    var parkLotNum = 0

    // 围栏半径
    var fenceRadius = 0

    // 围栏点列表
    var fencePoints: ArrayList<XPoint>? = null

    // 围栏类型
    var fenceType: String? = null
}
