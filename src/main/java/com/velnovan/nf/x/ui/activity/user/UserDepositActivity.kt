/*
 * Shows the user's deposit status and one button that either opens the deposit charge screen or
 * starts a refund, depending on what UserUtil reports each time the screen resumes. A refund click
 * shows loading and asks DepositVM for a refund check. The check observer then either continues
 * through showRefundTips or, when refund is refused, shows a dialog keyed by the returned code.
 * Three system params are requested on every start and arrive one by one through a single ParamVM
 * LiveData. They fill fields that the click handlers and showRefundTips read later, so their
 * values stay at the defaults until each param arrives.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.DepositVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.databinding.ActivityUserDepositBinding
import com.velnovan.nf.x.databinding.LayoutUserDepositTitleBinding
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.UserUtil

@Route(path = "/user/userDeposit", extras = 1)
class UserDepositActivity : BaseActivity() {
    private lateinit var binding: ActivityUserDepositBinding
    private lateinit var bindingTitle: LayoutUserDepositTitleBinding

    private lateinit var depositVM: DepositVM
    private lateinit var paramVM: ParamVM

    private var isNeedRefundReason = false
    private var isNeedAddInfo = false

    private var hasDeposit = false
    //退款详细说明
    private var refundUrl: String? = null
    //退款描述
    private var refundDesc:String? = null

    /**
     * While loading is visible, back only hides it, so a second press is needed to leave during a
     * pending request.
     */
    override fun onBackPressed() {
        if (isShownLoading) {
            dismissLoading()
        }else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserDepositBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutTitle
        setContentView(binding.root)
        // Observers are registered here, once per instance; registering them in onStart or
        // onResume would add another observer on each call.
        initVM()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Button text, visibility and hasDeposit are recomputed on every resume, so coming back
        // from the charge or refund screens shows the current state.
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Params are reloaded on each start; the answers come back through the sysParam2 observer,
        // not here.
        reqParams()
    }

    private fun initVM() {
        depositVM = getActivityViewModelProvider(this)[DepositVM::class.java]
        lifecycle.addObserver(depositVM)
        initErrorHandler(depositVM)

        paramVM = getActivityViewModelProvider(this)[ParamVM::class.java]
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)

        // Once a refund result arrives, loading is hidden and the feedback page opens, the same as
        // the dialog path in showRefundTips.
        depositVM.getRefundResult()?.observe(this){
            dismissLoading()
            toAudioFeedBack()
        }

        // All three keys share one LiveData, so each emission is matched by paramKey; an emission
        // without a value leaves the field as it was, e.g. isNeedRefundReason stays false.
        paramVM.sysParam2?.observe(this){
            if (it.paramKey == "velnovan.deposit.refund.reason.switch" && it.hasValue()) {
                isNeedRefundReason = DataUtil.isSwitchOn(it.paramValue)
            }else if (it.paramKey == "velnovan.refund.deposit.instructions.h5.url" && it.hasValue()) {
                refundUrl = it.paramValue
            } else if (it.paramKey == "velnovan.refund.deposit.description" && it.hasValue()) {
                refundDesc = it.paramValue
                // The description is only replaced when non-empty, so the layout's own text stays
                // otherwise.
                if (!StringUtils.isEmptyString(refundDesc)){
                    binding.refundDescText.text = refundDesc
                }
            }
        }

        depositVM.getRefundCheck()?.observe(this){
            dismissLoading()
            isNeedAddInfo = it.isAlipayAccount == "1"
            // A passing check goes to showRefundTips with the server message; otherwise the code
            // picks the dialog, e.g. "1129" opens the arrears list and finishes this screen.
            if (it.canRefund()) {
                showRefundTips(it.msg)
            }else {
                when (it.code) {
                    "1097" -> {
                        //有电子罚单未处理
                        showOneBtnMsgTips("温馨提示",it.msg,"查看违章",true, CommonOneDialog.OnCloseListener { dialog, confirm ->
                            dialog.dismiss()
                            jumpToActivityAndFinish("/order/illegalList")
                        })
                    }
                    "1129" -> {
                        //有挂账租车单未处理
                        showOneBtnMsgTips("温馨提示",it.msg,"去支付",true, CommonOneDialog.OnCloseListener { dialog, confirm ->
                            dialog.dismiss()
                            jumpToActivityAndFinish("/order/arrearsList")
                        })
                    }
                    "1130" -> {
                        //有租车单未支付
                        showOneBtnMsgTips("温馨提示",it.msg,"去支付",true, CommonOneDialog.OnCloseListener { dialog, confirm ->
                            dialog.dismiss()
                            jumpToActivityAndFinish("/order/orderList")
                        })
                    }
                    else -> {
                        // Any other code only shows the message, and the screen stays open.
                        showOneBtnMsgTips("温馨提示",it.msg,CommonOneDialog.OnCloseListener { dialog, confirm ->
                            dialog.dismiss()
                        })
                    }
                }
            }
        }
    }

    private fun initView() {
        bindingTitle.goBack.setOnClickListener {
            onBackPressed()
        }

        binding.depositButton.setOnClickListener {
            if (hasDeposit) {
                //查询退保证金是否可以退
                if (UserUtil.isMoneyRefunding()){
                    // If a refund is already in progress, the result page opens instead of a new
                    // check.
                    jumpToActivity("/user/refundResult")
                }else {
                    refundCheck()
                }
            }else {
                // Pay-resume state and the order selection flag are reset before opening the
                // charge screen.
                RunningConstant.resumePay = null
                //去充值保证金
                shareVM.orderNotSelect.value =  false
                ARouter.getInstance().build("/main/chargeDeposit").navigation(this, app.navCallback)
            }
        }

        binding.refundDetailView.setOnClickListener {
            //退款详情
            if (!StringUtils.isEmptyString(refundUrl)){
                WebUtil.openWebWithTitle(refundUrl,"保证金退款详细说明")
            }else {
                showMessageTips("暂无详细说明",false)
            }
        }
    }

    private fun initData() {
        // Without user info the button is hidden and hasDeposit keeps its earlier value; the
        // status text is set in both cases.
        val hasUserInfo = UserUtil.hasUserInfo()
        if (hasUserInfo){
            binding.depositButton.visibility = View.VISIBLE
            if (UserUtil.isMoneyPaid()){
                //已经支付了 点击按钮退款
                hasDeposit = true
                binding.depositButton.text = "保证金退款"
            }else {
                //没有交 点击 按钮 充值
                hasDeposit = false
                binding.depositButton.text = "保证金充值"
            }
        }else {
            binding.depositButton.visibility = View.GONE
        }
        binding.statusText.text = UserUtil.getMoneyStatusText()
    }

    private fun refundCheck() {
        // The loading shown here is dismissed by the getRefundCheck observer when the check
        // returns.
        showLoading("")
        depositVM.queryRefundCheck()
    }

    private fun reqParams() {
        paramVM.loadSysParam("velnovan.deposit.refund.reason.switch")  //是否开启退款原因
        paramVM.loadSysParam("velnovan.refund.deposit.instructions.h5.url")  //退款详情地址
        paramVM.loadSysParam("velnovan.refund.deposit.description")  //退款框描述
    }


    private fun showRefundTips(msg: String?) {
        // With the reason switch on, the confirmation dialog is skipped and the feedback page
        // opens at once.
        if (isNeedRefundReason) {
            //判断是否有备注方式。
            UploadFiles.getInstance().clearAll()
            ARouter.getInstance().build("/main/audioFeedBackRefund").navigation(this, app.navCallback)
        }else {
            showMsgTips("温馨提示",msg,
                "等待退保证金","再想想", CommonDialog.OnCloseListener { dialog, confirm ->
                    dialog.dismiss()
                    // Only a false confirm flag continues to the feedback page; true just closes
                    // the dialog.
                    if (!confirm){
                        toAudioFeedBack()
                    }
                })
        }
    }


    private fun toAudioFeedBack() {
        // Uploaded files are cleared before the feedback page opens, as in the switch-on branch of
        // showRefundTips.
        UploadFiles.getInstance().clearAll()
        ARouter.getInstance().build("/main/audioFeedBackRefund").navigation(this, app.navCallback)
    }
}
