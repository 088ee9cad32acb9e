/*
 * Six nullable text fields, all null by default, make up a group auth request.
 */
package com.velnovan.nf.x.http.request.bean

data class S_GroupAuthData(var authType: String? = null, var authName: String? = null, var authImg1: String? = null, var authImg2: String? = null, var authRemark: String? = null, var authCity: String? = null)
