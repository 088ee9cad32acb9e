/*
 * Adds a nullable vCode string and passes phone on to the S_PhoneData superclass constructor.
 */
package com.velnovan.nf.x.http.request.bean

class S_CheckVCode(var vCode: String? = null, phone: String? = null) : S_PhoneData(phone) {}
