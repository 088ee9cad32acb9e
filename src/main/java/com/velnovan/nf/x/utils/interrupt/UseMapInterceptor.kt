/*
 * Never blocks navigation. For routes carrying flag 2, it asks a Main2Activity that is on top of
 * the stack to finish later through setWaitFinish(true), then continues. It runs at priority 2,
 * after the login check and before the authentication check.
 */
package com.velnovan.nf.x.utils.interrupt

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.ui.activity.main.Main2Activity

@Interceptor(priority = 2, name = "UseMapInterceptor")
class UseMapInterceptor : IInterceptor {

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Routes carrying flag 2 mark the map screen to finish; navigation always continues
        if (MainApplication.isMatchCondition(postcard, 2) && ActivityUtils.isActivityExistsInStack(Main2Activity::class.java)) {
            val topActivity = ActivityUtils.getTopActivity()
            // The stack check only shows that a Main2Activity exists somewhere; if another
            // activity is on top, nothing is marked but the route still continues.
            if (topActivity is Main2Activity) {
                topActivity.setWaitFinish(true)
            }
            LogUtils.d("UseMapInterceptor : onInterrupt" + postcard.path)
        }
        callback.onContinue(postcard)
    }

    override fun init(context: Context) {}
}
