/*
 * Page and size pass to S_Page_SizeBean, with a nullable moneyType added.
 */
package com.velnovan.nf.x.http.request.bean

class S_GetMoneyItemsData(page: Int = 0, size: Int = 0, var moneyType: String? = null) :
    S_Page_SizeBean(page, size)
