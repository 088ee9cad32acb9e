/*
 * Fills CancelOrderActivity.reasons by parsing the "reasons" string extra of its intent into an
 * R_ReasonList, using ARouter's SerializationService. If no such service is registered, it logs an
 * error and leaves the field unchanged. ARouter.inject(this) in onCreate triggers it, before the
 * activity builds its views.
 */
package com.velnovan.nf.x.ui.activity.order

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.http.response.bean.R_ReasonList

class `CancelOrderActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    val substitute = target as CancelOrderActivity
    if (service != null) {
      substitute.reasons = service.parseObject(substitute.intent.getStringExtra("reasons"), object : TypeWrapper<R_ReasonList>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'reasons' in class 'CancelOrderActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
