/*
 * Adds an audit result message to the verification data it inherits.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.x.http.request.bean.S_VerifyInfoData

/**
 * Every argument except auditResultMsg goes to S_VerifyInfoData in the same order, and both times
 * default to 0.
 */
class R_UserIdInfo(
        name: String? = null,
        cardNo: String? = null,
        driverArchivesNo: String? = null,
        driverValidEndTime: Long = 0,
        driverCardStartTime: Long = 0,
        fileURL1: String? = null,
        fileURL2: String? = null,
        fileURL3: String? = null,
        fileURL4: String? = null,
        fileURL5: String? = null,
        var auditResultMsg: String? = null
) : S_VerifyInfoData(name, cardNo, driverArchivesNo, driverValidEndTime, driverCardStartTime, fileURL1, fileURL2, fileURL3, fileURL4, fileURL5)
