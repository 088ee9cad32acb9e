/*
 * Fills SearchPointFragment's pointInfo by reading the "pointInfo" argument string and parsing it
 * into an R_PointInfo through ARouter's SerializationService. If no such service is available, it
 * logs an error and leaves the field unchanged.
 */
package com.velnovan.nf.x.ui.fragment

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.http.response.bean.R_PointInfo

// Fills the @Autowired fields of SearchPointFragment from its arguments
class `SearchPointFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    val substitute = target as SearchPointFragment
    if (service != null) {
      // TypeWrapper keeps the full target type for parsing; missing arguments throw at !!.
      substitute.pointInfo = service.parseObject(substitute.arguments!!.getString("pointInfo"), object : TypeWrapper<R_PointInfo>(){}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'pointInfo' in class 'SearchPointFragment' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
