/*
 * Data class request body carrying one integer dicId, zero by default.
 */
package com.velnovan.nf.x.http.request.bean

data class S_SettingId(var dicId:Int=0)
