package com.velnovan.nf.x.http.request.bean

/*
{
 "driverArchivesNo": 1, // 机动车驾驶证号
 "fileURL4":"1", //驾驶证
 "fileURL5":"1",  // 行驶证
 "fileURL6":"1", // 车牌照
 driverCardStartTime： 1556011097000,驾照有效期开始时间
 driverValidEndTime ： 1556011097000； 驾照有效期结束时间
}
 */
data class S_DriverInfo(
        var driverArchivesNo : String ="",
        var driverCardStartTime: Long = 0,
        var driverValidEndTime: Long = 0,
        var fileURL4 : String = "",
        var fileURL5 : String = "",
        var fileURL6 : String = "",

)
