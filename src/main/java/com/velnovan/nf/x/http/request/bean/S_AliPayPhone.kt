/*
 * Request data carrying a single alipayNo string, empty by default.
 */
package com.velnovan.nf.x.http.request.bean

data class S_AliPayPhone(
	var alipayNo: String = ""
)
