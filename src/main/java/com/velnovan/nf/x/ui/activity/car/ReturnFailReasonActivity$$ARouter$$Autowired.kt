/*
 * Copies the boolean intent extra "isNeedAnim" into a ReturnFailReasonActivity when ARouter
 * injects it, keeping the field's current value as the default when the extra is absent; the
 * activity's onStart reads it to decide whether to start a return check.
 */
package com.velnovan.nf.x.ui.activity.car

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReturnFailReasonActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other type of object.
        val substitute = target as ReturnFailReasonActivity
        substitute.isNeedAnim = substitute.getIntent().getBooleanExtra("isNeedAnim", substitute.isNeedAnim)
    }
}
