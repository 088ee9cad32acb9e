/*
 * Arrears payment request; bankType stays null unless set, unlike the other fields.
 */
package com.velnovan.nf.x.http.request.bean

data class S_ArrearsPay(
	var id: Int = 0,
	var bankType: String? = null,
	var antCreditCode: String = ""
)
