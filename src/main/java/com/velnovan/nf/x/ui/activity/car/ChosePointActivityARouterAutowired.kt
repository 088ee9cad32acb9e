/*
 * ARouter field injector for ChosePointActivity: inject casts the target, fetches the
 * serialization service, and copies the "carId" and "orderBranchId" int extras from its intent,
 * keeping current field values when absent.
 */
package com.velnovan.nf.x.ui.activity.car

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChosePointActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        `object` as ChosePointActivity

        `object`.carId = `object`.intent.getIntExtra("carId", `object`.carId)

        `object`.orderBranchId = `object`.intent.getIntExtra("orderBranchId", `object`.orderBranchId)
    }
}
