/*
 * Page and size pass to S_Page_SizeBean; available stays a nullable string.
 */
package com.velnovan.nf.x.http.request.bean

class S_GetCouponsData(page: Int = 0, size: Int = 0, var available: String? = null) :
    S_Page_SizeBean(page, size)
