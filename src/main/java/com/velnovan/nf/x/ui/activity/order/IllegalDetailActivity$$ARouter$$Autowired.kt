package com.velnovan.nf.x.ui.activity.order

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.http.response.bean.R_IllegalDetail

/** ARouter injector for IllegalDetailActivity (what the annotation processor generates; the build does not run it on Kotlin). */
class `IllegalDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as IllegalDetailActivity
        val extras = substitute.intent.extras ?: return
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        // objects come as JSON strings, parsed by the app's SerializationService (/service/json)
        extras.getString("illegalItem")?.let { substitute.illegalItem = service?.parseObject(it, object : TypeWrapper<R_IllegalDetail>() {}.type) }
    }
}
