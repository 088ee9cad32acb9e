/*
 * Copies the boolean isReturn intent extra into SearchMainPointActivity. If the extra is absent,
 * the field keeps its current value. The activity triggers this through ARouter inject in
 * onCreate.
 */
package com.velnovan.nf.x.ui.activity.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<Activity>$$ARouter$$Autowired"
class `SearchMainPointActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if any other target is passed.
        val substitute = target as SearchMainPointActivity
        substitute.isReturn = substitute.getIntent().getBooleanExtra(
            "isReturn", substitute.isReturn)
    }
}
