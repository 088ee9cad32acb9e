/*
 * Request body with an order id and nullable code and plugCode strings.
 */
package com.velnovan.nf.x.http.request.bean

data class S_StartOrderChargeData(var orderId:Int=0,var code:String?=null,var plugCode:String?=null)
