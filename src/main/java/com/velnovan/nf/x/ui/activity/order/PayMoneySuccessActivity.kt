/*
 * Payment result screen, routed at /order/payMoneySuccess, that always exits through
 * backToHome(true), from both the back key and the button. onStart clears
 * RunningConstant.resumePay. onResume then rereads the launching intent, so the layout's default
 * texts are replaced only when the extras say the payment is still being processed.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.ui.view.view.YellowBtn

@Route(path = "/order/payMoneySuccess", extras = 1)
class PayMoneySuccessActivity : BaseActivity() {

    override fun onBackPressed() {
        backToHome(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_money_success)
        val btnReSet: YellowBtn = findViewById(R.id.btn_reset_pwd)
        btnReSet.setOnClickListener {
            backToHome(true)
        }
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    /**
     * Empty overrides make loading requests on this screen do nothing.
     */
    override fun showLoading(msg: String) {
    }

    override fun dismissLoading() {
    }

    override fun onStart() {
        super.onStart()
        RunningConstant.resumePay = null
    }

    private fun initView() {
        // Missing extras read as false, so a launch without them keeps the layout texts. For
        // example, isSuccess=true and isSureSuccess=false shows the processing text with the "msg"
        // extra under it, while true and true changes nothing.
        val isSuccess = intent.getBooleanExtra("isSuccess", false)
        val isSureSuccess = intent.getBooleanExtra("isSureSuccess", false)
        val errorCode = intent.getStringExtra("msg")
        if (isSuccess && !isSureSuccess) {
            findViewById<TextView>(R.id.tv_tips_success).text = "正在处理中"
            findViewById<TextView>(R.id.tv_tips_re_login).text = errorCode
        }
    }

}
