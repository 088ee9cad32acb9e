/*
 * Carries an error code and message, defaulting to zero and empty.
 */
package com.velnovan.nf.x.http.response.bean

data class R_CheckLocFailed(var code:Int=0,var message:String="")
