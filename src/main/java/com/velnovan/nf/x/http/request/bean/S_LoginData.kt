/*
 * Login request that takes phone from S_PhoneData and adds a code, a city and a terminal type.
 */
package com.velnovan.nf.x.http.request.bean

class S_LoginData(phone: String? = null, var verificationCode: String? = null, var cityCode: String = "",
				  val terminalType: String = "01"): S_PhoneData(phone)
