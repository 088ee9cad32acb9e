package com.velnovan.nf.x.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** The injector the ARouter processor makes for EasyWebActivity's @Autowired fields (missing from the tree). */
class `EasyWebActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as EasyWebActivity
        val intent = substitute.getIntent()
        substitute.web_title = intent.getExtras()?.getString("web_title", substitute.web_title) ?: substitute.web_title
        substitute.web_url = intent.getExtras()?.getString("web_url", substitute.web_url) ?: substitute.web_url
        substitute.backAct = intent.getExtras()?.getString("backAct", substitute.backAct) ?: substitute.backAct
        substitute.backHome = intent.getBooleanExtra("backHome", substitute.backHome)
    }
}
