package com.velnovan.nf.x.ui.fragment

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.http.response.bean.R_PointInfo

/** ARouter injector for PreviewPointFragment (what the annotation processor generates; the build does not run it on Kotlin). */
class `PreviewPointFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as PreviewPointFragment
        val extras = substitute.arguments ?: return
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        // objects come as JSON strings, parsed by the app's SerializationService (/service/json)
        extras.getString("pointInfo")?.let { substitute.pointInfo = service?.parseObject(it, object : TypeWrapper<R_PointInfo>() {}.type) }
    }
}
