/*
 * Fills TourPointInfoActivity's pointInfo and backAct fields from its launch intent when ARouter
 * injects it. pointInfo is parsed from the "pointInfo" string extra by a SerializationService
 * fetched on each call; with no such service it only logs an error and leaves pointInfo unchanged.
 * backAct keeps its current value when the intent has no extras or lacks the "backAct" key.
 */
package com.velnovan.nf.x.ui.activity.main

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.http.response.bean.R_TourPointInfo

// ARouter locates this injector by the class name "<target>$$ARouter$$Autowired"
class `TourPointInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The unchecked cast throws if inject receives any other object type.
        val substitute = `object` as TourPointInfoActivity
        if (null != serializationService) {
            substitute.pointInfo =
                serializationService!!.parseObject<R_TourPointInfo>(
                    substitute.intent.getStringExtra("pointInfo"),
                    object : TypeWrapper<R_TourPointInfo?>() {}.type
                )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'pointInfo' in class 'TourPointInfoActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        substitute.backAct = if (null == substitute.intent.extras) substitute.backAct else
            substitute.intent.extras!!
                .getString("backAct", substitute.backAct)
    }
}
