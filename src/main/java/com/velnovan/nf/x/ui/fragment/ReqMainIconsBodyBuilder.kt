package com.velnovan.nf.x.ui.fragment

import com.drake.net.request.BodyRequest
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.http.request.bean.S_CityCode
import com.velnovan.nf.x.utils.unit.DataUtil

/**
 * 以当前城市编码作为请求体
 */
internal object ReqMainIconsBodyBuilder : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        // The body holds only the current city code and stays null if RequestUtil.getInstance() is
        // null.
        request.body = RequestUtil.getInstance()?.createRequestBody(S_CityCode(DataUtil.currentCity.cityCode))
    }
}
