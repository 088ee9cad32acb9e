package com.velnovan.nf.x.http.request.bean

/**
 * Describe:组织认证 请求数据
 */

data class S_OrgAuthData(
  var organizationId: Int = 0, var imgs: ArrayList<S_FileUrl> = arrayListOf(),
  var authRemark: String? = null
)
