/*
 * Fills UpIllegalImgActivity's illegalItem field from the intent that launched it. The string
 * extra under "illegalItem" is parsed into an R_IllegalDetail by whichever SerializationService
 * ARouter has registered.
 */
package com.velnovan.nf.x.ui.activity.order

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.http.response.bean.R_IllegalDetail

class `UpIllegalImgActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        // The service is looked up again on every inject call. If none is registered, the field is
        // left unchanged and only an error is logged.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as UpIllegalImgActivity
        serializationService?.let {
            // The anonymous TypeWrapper subclass carries R_IllegalDetail as the target type passed
            // to parseObject.
            substitute.illegalItem =
                it.parseObject(
                    substitute.intent.getStringExtra("illegalItem"),
                    object : TypeWrapper<R_IllegalDetail>() {}.type,
                )
        } ?: Log.e("ARouter::", "You want automatic inject the field 'illegalItem' in class 'UpIllegalImgActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
}
