/*
 * Copies the "isBackToHome" boolean extra from the activity's intent into its field, keeping the
 * current value when the extra is absent; ARouter runs this from inject.
 */
package com.velnovan.nf.x.ui.activity.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name "<target>$$ARouter$$Autowired"
class `PreEvaluateActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject is given anything other than a PreEvaluateActivity.
    val substitute = target as PreEvaluateActivity
    substitute.isBackToHome = substitute.intent.getBooleanExtra("isBackToHome", substitute.isBackToHome)
  }
}
