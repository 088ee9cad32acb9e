/*
 * Stops routes carrying flag 8 while UserUtil reports unpaid money. A route without the flag, or a
 * user with nothing unpaid, continues to the next interceptor.
 */
package com.velnovan.nf.x.utils.interrupt

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.utils.unit.UserUtil

@Interceptor(priority = 4, name = "DepositInterceptor")
class DepositInterceptor : IInterceptor {

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Only routes carrying flag 8 are checked here
        if (MainApplication.isMatchCondition(postcard, 8) && UserUtil.isMoneyUnpaid()){
            LogUtils.v("DepositInterceptor : onInterrupt" + postcard.path)
            callback.onInterrupt(null)
        }else{
            LogUtils.v("DepositInterceptor : passed" + postcard.path)
            callback.onContinue(postcard)
        }
    }

    override fun init(context: Context) {}
}
