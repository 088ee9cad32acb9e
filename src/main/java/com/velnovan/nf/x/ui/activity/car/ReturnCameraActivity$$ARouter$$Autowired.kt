/*
 * Fills an activity's backRoute from the launching intent's extras when ARouter injects it,
 * reaching the activity through the ISyringe inject call.
 */
package com.velnovan.nf.x.ui.activity.car

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReturnCameraActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ReturnCameraActivity
        // With no extras, or no backRoute key, the field keeps its current value.
        substitute.backRoute = if (null == substitute.intent.extras) substitute.backRoute else substitute.intent.extras!!.getString("backRoute", substitute.backRoute)
    }
}
