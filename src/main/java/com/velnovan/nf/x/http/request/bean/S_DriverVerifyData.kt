/*
 * Groups a driver's archive number, credential expiry and two photo URLs; the expiry defaults to
 * 0, the others to null.
 */
package com.velnovan.nf.x.http.request.bean

data class S_DriverVerifyData(
    //司机档案编号
    var driverArchivesNo: String? = null,
    //从业资格证件有效期
    var driverValidEndTime: Long = 0,
    //从业资格证件头像照
    var fileURL1: String? = null,
    //从业资格证件国微照
    var fileURL2: String? = null,
)
