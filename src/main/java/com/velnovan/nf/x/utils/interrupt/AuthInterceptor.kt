/*
 * Blocks navigation to routes carrying flag 4 unless UserUtil reports the user as authenticated,
 * and lets every other route through. ARouter runs interceptors in ascending priority, so this one
 * at 3 only sees routes that the login and map interceptors have already passed.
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

@Interceptor(priority = 3, name = "AuthInterceptor")
class AuthInterceptor : IInterceptor {

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Only routes carrying flag 4 are checked here
        if (MainApplication.isMatchCondition(postcard, 4)){
            if (UserUtil.isAuthenticated) {
                LogUtils.v("AuthInterceptor : passed" + postcard.path)
                callback.onContinue(postcard)
            } else {
                LogUtils.v("AuthInterceptor : onInterrupt" + postcard.path)
                // Interrupting with a null cause stops the chain, so the deposit and certification
                // checks after this one never run for the route.
                callback.onInterrupt(null)
            }
        }else{
            LogUtils.v("AuthInterceptor : passed" + postcard.path)
            callback.onContinue(postcard)
        }

    }

    override fun init(context: Context) {

    }
}
