/*
 * Mutable holder for one optional nickname, null by default.
 */
package com.velnovan.nf.x.http.request.bean

data class S_NickNameData(var nickName: String? = null)
