/*
 * Screen where the user picks reasons for refunding a deposit, passes a refund check and then
 * submits the refund. On each start it asks DepositVM for the reasons and shows them as a
 * toggleable list. The go-refund button joins the checked reason codes into checkType and requests
 * a refund check. The check result either routes to another screen by its code or leads to the
 * refund request. checkType is shared by checkRefund, showRefundTips and refund, so it must be
 * built before the check result arrives.
 */
package com.velnovan.nf.x.ui.activity.user

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.DepositVM
import com.velnovan.nf.x.databinding.ActivityRefundDepositReasonBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.databinding.ItemRefundReasonBinding
import com.velnovan.nf.x.http.request.bean.S_RefundData
import com.velnovan.nf.x.http.response.bean.R_SysData
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog

@Route(path = "/main/refund_deposit_reason", extras = 1)
class RefundDepositReasonActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the checked reason codes joined by commas, e.g. codes A and B give "A,B"; rebuilt on
     * every go-refund tap.
     */
    private val checkType = StringBuffer()
    /**
     * Set from each refund-check result; when true, showRefundTips opens the info screen instead
     * of the confirm dialog.
     */
    private var isNeedAddInfo = false
    private lateinit var binding: ActivityRefundDepositReasonBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    private lateinit var depositVM: DepositVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRefundDepositReasonBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        initVM()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, so the reasons are requested again each time the screen becomes
        // visible, and the observer replaces the list models with whatever is emitted.
        depositVM.queryRefundReasons()
    }

    private fun initVM() {
        this.depositVM = getActivityViewModelProvider(this)[DepositVM::class.java]
        lifecycle.addObserver(depositVM)
        initErrorHandler(depositVM)
        depositVM.getRefundReasons()?.observe(this) { list -> binding.rvReasonList.bindingAdapter.models = list }
        // Refund success hides the loading shown by refund() and moves to the result screen,
        // closing this one.
        depositVM.getRefundResult()?.observe(this) { dismissLoading(); jumpToActivityAndFinish("/user/refundResult") }
        depositVM.getRefundCheck()?.observe(this) {
            dismissLoading()
            isNeedAddInfo = it.isAlipayAccount == "1"
            // A refundable result goes to showRefundTips; otherwise each of the codes below sends
            // the user to a different list screen, and any other code goes to the account screen.
            if (it.canRefund())
                showRefundTips(it.msg)
            else {
                if ("1130" == it.code) {
                    showOneBtnMsgTips("温馨提示", it.msg, "去支付", true, object : CommonOneDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                            jumpToActivityAndFinish("/order/orderList")
                        }
                    })
                } else if ("1129" == it.code) {
                    showOneBtnMsgTips("温馨提示", it.msg, "去支付", true, object : CommonOneDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                            jumpToActivityAndFinish("/order/arrearsList")
                        }
                    })
                } else if ("1097" == it.code) {
                    showOneBtnMsgTips("温馨提示", it.msg, "查看违章", true, object : CommonOneDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                            jumpToActivityAndFinish("/order/illegalList")
                        }
                    })
                } else
                    showOneBtnMsgTips("温馨提示", it.msg, object : CommonOneDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                            jumpToActivityAndFinish("/user/userAccount")
                        }
                    })
            }
        }
    }

    private fun initView() {
        bindingTitle.titleText.setText("退押金")
        binding.rvReasonList.linear().setup {
            addType<R_SysData>(R.layout.item_refund_reason)
            onBind {
                // hide the divider under the last item
                findView<View>(R.id.line).visibility = if (adapterPosition == modelCount - 1) View.INVISIBLE else View.VISIBLE
            }
        }
        // Toggles the model's checked flag and sets the row's checkbox directly, without rebinding
        // the item.
        binding.rvReasonList.bindingAdapter.onClick(R.id.layout_reason) {
            val data = getModel<R_SysData>()
            data.toggle()
            getBinding<ItemRefundReasonBinding>().checkBox.isChecked = data.isChecked
        }
        bindingTitle.backIcon.setOnClickListener(this)
        binding.btnCancelRefund.setOnClickListener(this)
        binding.btnGoRefund.setOnClickListener(this)
    }

    private fun checkRefund() {
        // Cleared first so codes from an earlier tap do not pile up.
        checkType.setLength(0)
        val data = binding.rvReasonList.bindingAdapter.models.orEmpty() as List<R_SysData>
        // When the list is empty, no selection is required and the check is requested with an
        // empty checkType.
        if (data.isNotEmpty()) {
            for (i in data.indices) {
                if (data[i].isChecked) { checkType.append(data[i].code).append(",") }
            }
            // Drops the trailing comma left by the loop, e.g. "A,B," becomes "A,B".
            if (checkType.length > 0) { checkType.setLength(checkType.length - 1) }
            if (StringUtils.isEmptyString(checkType.toString())) { showMessageTips("请选择退款原因", false); return }
        }
        // The answer comes back through the getRefundCheck observer set up in initVM.
        depositVM.queryRefundCheck()
    }

    private fun refund() {
        showLoading("")
        // Sends the codes built by the most recent checkRefund call.
        val str = checkType.toString()
        depositVM.refundDeposit(S_RefundData(str))
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val id = v?.id
        // The back icon and the cancel button both just close the screen.
        if (id == R.id.btn_cancel_refund || id == R.id.iv_back) finish()
        else if (id == R.id.btn_go_refund) checkRefund()
        // Called for every click after it has been handled, whatever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun showRefundTips(msg: String?) {
        if (isNeedAddInfo) {
            // Stores the reasons on the app object for the info screen; this activity stays open.
            app.refundReason = checkType.toString()
            jumpToActivity("/main/addRefundInfo")
        } else {
            showMsgTips("温馨提示", msg, "等待退保证金", "再想想", object : CommonDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                        // The refund is sent only when the dialog reports confirm as false.
                        if (!confirm) { refund() }
                    }
                }
            )
        }
    }
}
