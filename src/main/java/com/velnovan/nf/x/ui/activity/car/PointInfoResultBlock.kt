/*
 * Request block that sets the body to the constructor's branch id wrapped in S_BranchIdData.
 */
package com.velnovan.nf.x.ui.activity.car

import com.drake.net.request.BodyRequest
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.http.request.bean.S_BranchIdData

class PointInfoResultBlock(private val branchId: Int) : (BodyRequest) -> Unit {
    override fun invoke(r: BodyRequest) {
        val data = S_BranchIdData(branchId)
        // The body becomes null if getInstance returns null.
        r.body = RequestUtil.getInstance()?.createRequestBody(data)
    }

}
