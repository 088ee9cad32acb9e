/*
 * Data class request body with one nullable sex string, null by default.
 */
package com.velnovan.nf.x.http.request.bean

data class S_SexData(var sex:String?=null) {



}
