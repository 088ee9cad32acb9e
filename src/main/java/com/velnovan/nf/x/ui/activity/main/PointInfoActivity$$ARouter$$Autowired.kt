/*
 * Copies PointInfoActivity's launch extras into its fields. The pointInfo extra is read as a
 * string and parsed into R_PointInfo by the router's SerializationService. isBackToHome is read as
 * a plain boolean extra.
 */
package com.velnovan.nf.x.ui.activity.main

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.http.response.bean.R_PointInfo

// Injects the @Autowired fields of PointInfoActivity from its launching intent
class `PointInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        val substitute = target as PointInfoActivity
        if (service != null) {
            // The anonymous TypeWrapper subclass keeps the generic R_PointInfo type, so
            // parseObject receives the full Type.
            val t = object : TypeWrapper<R_PointInfo>() {}
            substitute.pointInfo = service.parseObject(substitute.intent.getStringExtra("pointInfo"), t.getType())
        } else {
            // Without a registered SerializationService, pointInfo stays null, and
            // PointInfoActivity then skips all of its detail setup.
            Log.e("ARouter::", "You want automatic inject the field 'pointInfo' in class 'PointInfoActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // The fallback is the field's current value, so a missing extra keeps the declared default
        // of true.
        substitute.isBackToHome = substitute.intent.getBooleanExtra("isBackToHome", substitute.isBackToHome)
    }
}
