/*
 * Request block that sets the body to the current OrderUtil.orderId wrapped in S_OrderIdData.
 */
package com.velnovan.nf.x.ui.activity.car

import com.drake.net.request.BodyRequest
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.utils.unit.OrderUtil

object ControlCarResultBlock : (BodyRequest) -> Unit {
    override fun invoke(r: BodyRequest) {
        val data = S_OrderIdData(OrderUtil.orderId)
        // The body becomes null if getInstance returns null.
        r.body = RequestUtil.getInstance()?.createRequestBody(data)

    }
}
