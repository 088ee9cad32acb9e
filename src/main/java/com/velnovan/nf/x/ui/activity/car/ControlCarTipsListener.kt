package com.velnovan.nf.x.ui.activity.car

import com.blankj.utilcode.util.SPStaticUtils
import com.velnovan.nf.x.ui.fragment.ControlTipsSuccessFragment
import com.velnovan.nf.x.utils.unit.OrderUtil

public class ControlCarTipsListener(private val service: String, private val activity: UseCarActivity) : ControlTipsSuccessFragment.ControlTipsListener {

    override fun onTipsClosed() {
        // Acts only for this exact open-door service path, when SPStaticUtils.getBoolean is false for the
        // order id as text.
        if (service == "v229/control/velnovan_customer_open_door_service") {
            if (!SPStaticUtils.getBoolean(java.lang.String.valueOf(OrderUtil.orderId))) {
                if (!OrderUtil.isEvaluationOne()) {
                    OrderUtil.lastMessage = "01" //开过门
                    activity.reqLastUser(false)
                }
            }
        }
    }

}
