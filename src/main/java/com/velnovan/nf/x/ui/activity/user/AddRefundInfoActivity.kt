/*
 * Takes the Alipay account the user types in, submits it through DepositVM, and then asks for a
 * deposit refund. The order is fixed. postEvaluate calls submitAlipayAccount. Any account result
 * that arrives then triggers refundDeposit. The refund result ends the loading state and moves on
 * to the refund result screen.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.DepositVM
import com.velnovan.nf.x.databinding.ActivityAddRefundInfoBinding
import com.velnovan.nf.x.http.request.bean.S_RefundData
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.utils.unit.UserUtil

@Route(path = "/main/addRefundInfo", extras = 1)
class AddRefundInfoActivity : BaseActivity() {
    private var isCreate: Boolean = false
    private lateinit var depositVM: DepositVM
    private lateinit var binding: ActivityAddRefundInfoBinding

    private fun initVM() {
        depositVM = getActivityViewModelProvider(this).get(DepositVM::class.java)
        lifecycle.addObserver(depositVM)

        initErrorHandler(depositVM)

        // The account result's payload is ignored. Its arrival alone starts the refund, which
        // carries app.refundReason.
        depositVM.getAlipayAccountResult()?.observe(this) {
            val data = S_RefundData(app.refundReason)
            depositVM.refundDeposit(data)
        }

        depositVM.getRefundResult()?.observe(this) {
            // The loading shown in postEvaluate stays up across both requests and is dismissed
            // only here.
            dismissLoading()
            showMessageTips("提交成功", true) {
                jumpToActivityAndFinish("/user/refundResult")
            }
        }
    }

    private fun initView() {
        RxView.throttleClicks(action1, 3000, binding.btnPostEvaluate)
        binding.tipsNameErrorText.setOnClickListener {
            showCallService(true)
        }
        binding.disUseNameText.text = UserUtil.getRealName()
        binding.backImage.setOnClickListener { onBackPressed() }
    }

    private val action1: RxView.Action1<View> = RxView.Action1 {
        postEvaluate()
    }

    private fun postEvaluate() {
        // Spaces are stripped, so "138 0000 0000" is sent as 13800000000. A null or all-space
        // entry becomes empty and gets the prompt instead.
        val aliAccount = (binding.aliPayAccountInput.text?.toString() ?: "").replace(" ", "")
        if (aliAccount.isNotEmpty()) {
            showLoading("")
            depositVM.submitAlipayAccount(aliAccount)
        } else {
            showMessageTips("请输入要退款的支付宝手机号", false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initView, which reads its views.
        binding = ActivityAddRefundInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isCreate = true

        initVM()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()

        fixInputLeak()
    }
}
