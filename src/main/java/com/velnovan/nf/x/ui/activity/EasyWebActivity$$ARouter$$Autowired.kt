package com.velnovan.nf.x.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter injector for EasyWebActivity (what the annotation processor generates; the build does not run it on Kotlin). */
class `EasyWebActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as EasyWebActivity
        val extras = substitute.intent.extras ?: return
        substitute.web_title = extras.getString("web_title", substitute.web_title)
        substitute.web_url = extras.getString("web_url", substitute.web_url)
        substitute.backAct = extras.getString("backAct", substitute.backAct)
        substitute.backHome = extras.getBoolean("backHome", substitute.backHome)
    }
}
