/*
 * Shows the result of a deposit refund and lets the user cancel that refund before returning to
 * the user account page. A confirmed cancel dialog shows a loading indicator and asks the deposit
 * view model to cancel. When its result arrives, the loading is hidden and user info is refetched.
 * The arrival of user info then navigates to the account page and finishes this activity.
 */
package com.velnovan.nf.x.ui.activity.user

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.DepositVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.http.response.bean.R_UserInfo
import com.velnovan.nf.x.ui.view.dialog.CommonDialog

/**
 * Description: 退款结果
 */
@Route(path = "/user/refundResult", extras = 1)
class RefundResultActivity : BaseActivity() {
    private lateinit var userVM: UserVM
    private lateinit var depositVM: DepositVM
    private fun initVM() {
        userVM = getActivityViewModelProvider(this).get(UserVM::class.java)
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)
        depositVM = getActivityViewModelProvider(this).get(DepositVM::class.java)
        lifecycle.addObserver(depositVM)
        initErrorHandler(depositVM)
        // Any emission of user info leaves this screen, not only the one requested after a cancel.
        userVM.userInfo?.observe(this, Observer<R_UserInfo> {
            jumpToActivityAndFinish("/user/userAccount")
        })

        // The Boolean is never checked, so success and failure both hide the loading and trigger
        // the refetch that navigates away.
        depositVM.getRefundCancelResult()?.observe(this, Observer<Boolean> {
            dismissLoading()
            userVM.fetchUserInfo(true)
        })
    }

    private fun initView() {
        findViewById<View>(R.id.btn_cancel_refund).setOnClickListener {
            showRefundTips()
        }
        findViewById<View>(R.id.btn_ok).setOnClickListener {
            jumpToActivityAndFinish("/user/userAccount")
        }
        findViewById<View>(R.id.iv_return).setOnClickListener {
            jumpToActivityAndFinish("/user/userAccount")
        }
    }

    private fun showRefundTips() {
        showMsgTips("\u53d6\u6d88\u9000\u6b3e", "\u662f\u5426\u786e\u5b9a\u53d6\u6d88\u4fdd\u8bc1\u91d1\u9000\u6b3e", object: CommonDialog.OnCloseListener{
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                // Only a confirmed dialog starts the cancel call; the loading shown here is hidden
                // by the cancel-result observer.
                if (confirm) {
                    showLoading("")
                    depositVM.cancelRefund()
                }
            }
        })
    }
    override fun onBackPressed() {
        // While loading, back only hides the indicator and stays on the screen.
        if (isShownLoading) {
            dismissLoading()
        } else {
            jumpToActivityAndFinish("/user/userAccount")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_result)
        // The view models are set up before the click handlers that use depositVM are attached.
        initVM()
        initView()
    }
}
