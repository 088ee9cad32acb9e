/*
 * Runs first at priority 1 and halts routes carrying flag 1 when no user is logged in, so later
 * checks on such a route run only for a logged-in user.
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

@Interceptor(priority = 1, name = "LoginInterceptor")
class LoginInterceptor : IInterceptor {

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Only routes carrying flag 1 are checked here
        if (MainApplication.isMatchCondition(postcard, 1) && !UserUtil.isLoggedIn()){
            LogUtils.v("LoginInterceptor : onInterrupt" + postcard.path)
            // Each path calls exactly one callback method; a path that called neither would leave
            // navigation waiting on the interceptor chain.
            callback.onInterrupt(null)
        }else{
            LogUtils.v("LoginInterceptor : passed" + postcard.path)
            callback.onContinue(postcard)
        }
    }

    override fun init(context: Context) {}
}
