package com.velnovan.nf.x.ui.activity.user

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter injector for UserCheckNewPhoneActivity (what the annotation processor generates; the build does not run it on Kotlin). */
class `UserCheckNewPhoneActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as UserCheckNewPhoneActivity
        substitute.oldPhone = substitute.intent.getStringExtra("oldPhone") ?: substitute.oldPhone
        substitute.oldCode = substitute.intent.getStringExtra("oldCode") ?: substitute.oldCode
    }
}
