package com.velnovan.nf.x.ui.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter injector for OrderListFragment (what the annotation processor generates; the build does not run it on Kotlin). */
class `OrderListFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as OrderListFragment
        val extras = substitute.arguments ?: return
        substitute.type = extras.getString("type", substitute.type)
    }
}
