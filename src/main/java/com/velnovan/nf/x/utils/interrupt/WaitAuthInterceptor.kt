/*
 * Runs last, at priority 5: routes carrying flag 16 pass only when UserUtil reports certification
 * as finished and are interrupted otherwise, while routes without the flag pass unchanged.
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

@Interceptor(priority = 5, name = "WaitAuthInterceptor")
class WaitAuthInterceptor : IInterceptor {

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Only routes carrying flag 16 are checked here
        if (MainApplication.isMatchCondition(postcard, 16)){
            // A route carrying both flags 4 and 16 must clear the authentication check at priority
            // 3 before this certification check is reached.
            if (UserUtil.isCertificationFinished()) {
                LogUtils.v("WaitAuthInterceptor : passed" + postcard.path)
                callback.onContinue(postcard)
            } else {
                LogUtils.v("WaitAuthInterceptor : onInterrupt" + postcard.path)
                callback.onInterrupt(null)
            }
        }else{
            LogUtils.v("WaitAuthInterceptor : passed" + postcard.path)
            callback.onContinue(postcard)
        }

    }

    /**
     * Nothing needs setting up, so the router's init hook is left empty.
     */
    override fun init(context: Context) {}
}
