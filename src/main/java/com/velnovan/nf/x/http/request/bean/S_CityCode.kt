/*
 * Request body carrying one city code string, which stays empty until the caller assigns it.
 */
package com.velnovan.nf.x.http.request.bean

data class S_CityCode(
    var cityCode:String = "",

)
