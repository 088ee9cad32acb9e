/*
 * Fills a PayFragment's fields from its arguments Bundle when ARouter runs injection. Plain values
 * (money, canUseBalance, payType) are read straight from the Bundle. The object fields payData and
 * payList are stored as strings and are parsed by a SerializationService, which is looked up again
 * on each inject call. If no service is found, those two fields keep their current values and an
 * error is logged. The target must be a PayFragment with non-null arguments, or the cast or the !!
 * throws.
 */
package com.velnovan.nf.x.ui.fragment

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.http.request.bean.S_PayOrderData
import com.velnovan.nf.x.http.response.bean.R_PayType

class `PayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService= ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PayFragment

        // The current field value is the default, so a missing key leaves the field as it was.
        substitute.money = substitute.arguments!!.getInt("money", substitute.money)
        substitute.canUseBalance = substitute.arguments!!.getBoolean("canUseBalance", substitute.canUseBalance)
        substitute.payType = substitute.arguments!!.getInt("payType", substitute.payType)
        val payDataService = serializationService
        if (payDataService != null) {
            // The anonymous TypeWrapper subclass keeps the generic S_PayOrderData type at runtime
            // for the parser.
            substitute.payData = payDataService.parseObject(substitute.arguments!!.getString("payData"), object : TypeWrapper<S_PayOrderData>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'payData' in class 'PayFragment' , then you should implement 'SerializationService' to support object auto inject!")
        }
        val payListService = serializationService
        if (payListService != null) {
            // The wrapper keeps the List<R_PayType> element type, which a plain List class would
            // lose.
            substitute.payList = payListService.parseObject(substitute.arguments!!.getString("payList"), object : TypeWrapper<List<R_PayType>>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'payList' in class 'PayFragment' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
