/*
 * Copies the "orderId" int extra of the launching intent into the given OrderReimbursementAct's
 * orderId field, falling back to the field's current value when the extra is absent.
 */
package com.velnovan.nf.x.ui.activity.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderReimbursementAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as OrderReimbursementAct
        substitute.orderId = substitute.intent.getIntExtra("orderId", substitute.orderId!!)
    }
}
