/*
 * Request block that sets the POST body to the fragment's money wrapped in S_Mny.
 */
package com.velnovan.nf.x.ui.fragment

import com.drake.net.request.BodyRequest
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.http.request.bean.S_Mny

internal class PayFragmentHBResultBlock(private val fragment: PayFragment) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        // money is read when the block runs, not when it is created, and the body becomes null if
        // getInstance returns null.
        request.body = (
            RequestUtil.getInstance()?.createRequestBody(S_Mny(fragment.money))
        )
    }
}
