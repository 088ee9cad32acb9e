/*
 * Shows a finished-order screen with an amount read from OrderUtil. The back key, the back icon
 * and the OK button all lead to backToHome(true), while the balance button opens the
 * "/user/userAccount" route.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.ui.view.view.WhiteBtn
import com.velnovan.nf.x.ui.view.view.YellowBtn
import com.velnovan.nf.x.utils.unit.OrderUtil

@Route(path = "/order/chargeOrderEnd", extras = 1)
class ChargeOrderEndActivity : BaseActivity() {
    var money : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charge_order_end)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // OrderUtil state is cleared only on destroy, after initView has already read orderType
        // from it.
        OrderUtil.clearAll()
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling never runs on this screen.
        backToHome(true)
    }

    private fun initView() {
        money = TVUtils.formatHundredths(OrderUtil.orderType)
        showTextSpan()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<YellowBtn>(R.id.btn_ok).setOnClickListener {
            onBackPressed()
        }
        findViewById<WhiteBtn>(R.id.btn_to_balance).setOnClickListener {
            jumpToActivity("/user/userAccount")
        }
    }

    private fun showTextSpan() {
        // If money were null, the view would show the text "null", because toString on a nullable
        // value returns that string.
        findViewById<TextView>(R.id.tv_tips_order_money).text = money.toString()
    }

}
