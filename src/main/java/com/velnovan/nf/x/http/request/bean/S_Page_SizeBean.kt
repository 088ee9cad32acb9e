/*
 * Open page and size pair, both zero by default; S_OrderListData extends it.
 */
package com.velnovan.nf.x.http.request.bean

 open class S_Page_SizeBean(var page: Int = 0, var size: Int = 0)
