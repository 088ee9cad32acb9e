package com.velnovan.nf.x.http.request.bean

/**
 * Describe: 订单列表 请求数据
 */

class S_OrderListData(
  page: Int = 0,
  size: Int = 0,
  //01：进行中 , 02：历史
  var type: String? = null
) : S_Page_SizeBean(page, size)
