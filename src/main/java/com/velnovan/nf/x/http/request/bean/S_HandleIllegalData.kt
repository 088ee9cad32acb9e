/*
 * Request body pairing a traffic violation id with a file URL and a description.
 */
package com.velnovan.nf.x.http.request.bean

data class S_HandleIllegalData(var trafficViolationId: Int = 0, var fileURL: String? = null, var trafficViolationDesc: String = "")
