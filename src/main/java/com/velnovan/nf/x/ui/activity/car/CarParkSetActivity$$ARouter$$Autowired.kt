package com.velnovan.nf.x.ui.activity.car

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.http.response.bean.R_ParkSet

/** ARouter injector for CarParkSetActivity (what the annotation processor generates; the build does not run it on Kotlin). */
class `CarParkSetActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CarParkSetActivity
        val extras = substitute.intent.extras ?: return
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        // objects come as JSON strings, parsed by the app's SerializationService (/service/json)
        extras.getString("parkSet")?.let { substitute.parkSet = service?.parseObject(it, object : TypeWrapper<R_ParkSet>() {}.type) }
    }
}
