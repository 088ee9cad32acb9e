/*
 * City-code request whose terminalType is always 01, because it is fixed in the class body.
 */
package com.velnovan.nf.x.http.request.bean

data class S_MainTab(var cityCode: String? = "") {
	val terminalType: String = "01"
}
