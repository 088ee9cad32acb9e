/*
 * When ARouter injects a CheckCarCameraActivity, copies the "backRoute" string extra from its
 * launching intent into the field, keeping the current value if the extra or the extras bundle is
 * missing.
 */
package com.velnovan.nf.x.ui.activity.car

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `CheckCarCameraActivity$$ARouter$$Autowired` : ISyringe {
  private lateinit var serializationService: SerializationService

  override public fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CheckCarCameraActivity
    substitute.backRoute = substitute.intent.extras?.getString("backRoute", substitute.backRoute) ?: substitute.backRoute
  }
}
