/*
 * Fills DisIMGsActivity's pictures, resPics and ratio from the intent that started it. The two
 * lists arrive as string extras and are parsed by the SerializationService obtained through
 * ARouter. Without that service, each list keeps its current value and an error is logged. ratio
 * is read directly as a string extra.
 */
package com.velnovan.nf.x.ui.activity.main

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.http.response.bean.R_URL

/**
 * Injects the @Autowired fields of DisIMGsActivity from its launching intent.
 */
class `DisIMGsActivity$$ARouter$$Autowired` : ISyringe {
  /**
   * Looked up again on every inject call.
   */
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    var substitute = target as DisIMGsActivity
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass keeps the full generic type List<R_URL>, so the parser
      // knows the element type.
      substitute.pictures = serializationService!!.parseObject(
          substitute.intent.getStringExtra("pictures"),
          object : TypeWrapper<List<R_URL>>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'pictures' in class 'DisIMGsActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    if (serializationService != null) {
      substitute.resPics = serializationService!!.parseObject(
          substitute.intent.getStringExtra("resPics"),
          object : TypeWrapper<List<Int>>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'resPics' in class 'DisIMGsActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    // When there are no extras or no ratio key, the field keeps its current value.
    substitute.ratio = substitute.intent.extras?.run { getString("ratio", substitute.ratio) } ?: substitute.ratio
  }
}
