/*
 * Wraps a single viewsMsg string, which defaults to empty.
 */
package com.velnovan.nf.x.http.response.bean

data class R_CheckCar(
var viewsMsg:String=""
) {



}






//{"viewsMsg":""}
