/*
 * Request data carrying one area code string, empty by default.
 */
package com.velnovan.nf.x.http.request.bean

data class S_ADCode(
	var areaCode: String = ""
)
