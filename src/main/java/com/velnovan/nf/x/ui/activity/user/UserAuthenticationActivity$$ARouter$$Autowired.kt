/*
 * Fills the idInfo field of a UserAuthenticationActivity from its launch intent: inject gets
 * ARouter's SerializationService, then parses the "idInfo" string extra into an R_AuditResult.
 * Without that service the field stays unchanged and only an error is logged.
 */
package com.velnovan.nf.x.ui.activity.user

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.http.response.bean.R_AuditResult

// ARouter finds this class by its name to inject the activity's fields
class `UserAuthenticationActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	
	override fun inject(target: Any) {
		// The service is fetched again on every inject call rather than cached.
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as UserAuthenticationActivity
		if (null != serializationService) {
			// The anonymous TypeWrapper subclass carries the generic type R_AuditResult to
			// parseObject.
			substitute.idInfo = serializationService!!.parseObject(substitute.intent.getStringExtra("idInfo"), object : TypeWrapper<R_AuditResult>() {}.type)
		} else {
			Log.e("ARouter::", "You want automatic inject the field 'idInfo' in class 'UserAuthenticationActivity' , then you should implement 'SerializationService' to support object auto inject!")
		}
	}
}
