/*
 * Copies the "isBackToHome" boolean intent extra into Login2Activity.isBackToHome when ARouter
 * injects, using the field's current value as the default when the extra is missing.
 */
package com.velnovan.nf.x.ui.activity.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `Login2Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )


        // The cast has no check, so inject throws ClassCastException for any target other than a
        // Login2Activity.
        val substitute = target as Login2Activity

        substitute.isBackToHome = substitute.intent.getBooleanExtra(
            "isBackToHome",
            substitute.isBackToHome
        )

    }

}
