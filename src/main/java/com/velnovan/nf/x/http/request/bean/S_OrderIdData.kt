/*
 * Open holder of an order id and a terminal type, so other classes may extend it.
 */
package com.velnovan.nf.x.http.request.bean

open class S_OrderIdData(var orderId: Int = 0, var terminalType: String = "01")
