package com.velnovan.nf.x.ui.fragment

import com.drake.net.request.BodyRequest
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.http.request.bean.S_FirstLocPoint

/**
 * @param data 首次定位点
 */
internal class UploadStartInfoBodyBuilder(private val data: S_FirstLocPoint) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        // The first location point is the whole body; null if RequestUtil.getInstance() is null.
        request.body = RequestUtil.getInstance()?.createRequestBody(data)
    }
}
