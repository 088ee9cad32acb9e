package com.velnovan.nf.x.ui.activity.car

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter injector for ReturnCityListActivity (what the annotation processor generates; the build does not run it on Kotlin). */
class `ReturnCityListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ReturnCityListActivity
        val extras = substitute.intent.extras ?: return
        substitute.carId = extras.getInt("carId", substitute.carId)
        substitute.orderBranchId = extras.getInt("orderBranchId", substitute.orderBranchId)
    }
}
