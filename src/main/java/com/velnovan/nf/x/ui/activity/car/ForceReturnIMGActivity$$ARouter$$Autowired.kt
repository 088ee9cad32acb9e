package com.velnovan.nf.x.ui.activity.car

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter injector for ForceReturnIMGActivity (what the annotation processor generates; the build does not run it on Kotlin). */
class `ForceReturnIMGActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ForceReturnIMGActivity
        val extras = substitute.intent.extras ?: return
        substitute.isShowDialog = extras.getBoolean("isShowDialog", substitute.isShowDialog)
    }
}
