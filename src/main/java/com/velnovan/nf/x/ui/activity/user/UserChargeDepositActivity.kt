/*
 * Shows how much more deposit the user must pay to reach the current city's quota, lets them pay
 * it, and handles the payment outcome. On start the quota is requested; its observer stores it in
 * depositLine and refreshes the prefilled amount. Tapping pay checks the entered amount, then
 * requests the allowed pay types as a system parameter; when the comma-separated value arrives, a
 * payment fragment opens. The result comes back through shareVM.paySuccess or the shared
 * RunningConstant.resumePay, which onResume checks and each fresh payment clears. Back presses and
 * finish both go through backPress.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.DepositVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityUserChargeDepositBinding
import com.velnovan.nf.x.databinding.LayoutUserChargeDepositTitleBinding
import com.velnovan.nf.x.http.request.bean.S_CityCode
import com.velnovan.nf.x.http.response.bean.R_DepositValue
import com.velnovan.nf.x.http.response.bean.R_PayType
import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.http.response.bean.R_UserInfo
import com.velnovan.nf.x.ui.fragment.PayFragment
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.UserUtil

@Route(extras = 1, path = "/main/chargeDeposit")
class UserChargeDepositActivity : BaseActivity() {

    /**
     * Amount parsed in payMoney; the payment fragment receives it times 100, truncated, so 12.34
     * becomes 1234.
     */
    private var money = 0f
    /**
     * Rebuilt from the pay-type parameter on every response; it is cleared first so repeated taps
     * do not duplicate entries.
     */
    private var payList = ArrayList<R_PayType>()
    /**
     * Default required deposit, used until the quota observer overwrites it.
     */
    private var depositLine = 50000
    private lateinit var userVM: UserVM
    private lateinit var depositVM: DepositVM
    private lateinit var paramVM: ParamVM

    private lateinit var binding: ActivityUserChargeDepositBinding
    private lateinit var bindingTitle: LayoutUserChargeDepositTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserChargeDepositBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        // Drops any pending payment left by an earlier screen so onResume does not treat it as
        // this one's.
        RunningConstant.resumePay = null
        initVM()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Success is checked first; a payment still awaiting its check reopens the pay fragment
        // with refresh true, which keeps resumePay.
        if(isPaySuccess()) {
            onPaySuccess()
        } else if (needResumePayView()) {
            chargeDeposit(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Requested on every start, so coming back refreshes the suggested amount.
        getDepositValue()
    }

    private fun initVM() {
        userVM = getActivityViewModelProvider(this).get(UserVM::class.java)
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)
        depositVM = getActivityViewModelProvider(this).get(DepositVM::class.java)
        lifecycle.addObserver(depositVM)
        initErrorHandler(depositVM)
        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)
        // Any user info emission closes the screen, through the overridden finish and so through
        // backPress.
        userVM.userInfo?.observe(
            this,
            Observer<R_UserInfo> { finish() }
        )

        // Reset before observing so a success from an earlier payment is not counted here; true
        // runs onPaySuccess, false shows a timeout tip and then returns home.
        shareVM.paySuccess.value = false
        shareVM.paySuccess.observe(this, Observer { result: Boolean ->
            if (result) {
                onPaySuccess()
            } else {
                showMessageTips("支付超时,资金到账会有一定延迟,请检查保证金状态是否已变更,如有异常,请联系客服处理", false) {
                    backToHome(true)
                }
            }
        })

        depositVM.getDepositValue()?.observe(
            this,
            Observer<R_DepositValue> {
                depositLine = it.mny
                showChargeNums()
            }
        )

        paramVM.sysParam2?.observe(
            this,
            Observer<R_SysParam> { t ->
                dismissLoading()
                // sysParam2 can carry other keys; only the pay-type limit is handled. For "a,b"
                // two pay types are added and the fragment opens; an empty value or empty first
                // item leaves the list empty and shows a tip.
                if(t.paramKey == "velnovan.app.deposit.pay.type.limit") {
                    payList.clear()
                if (t.hasValue()) {
                    val types = t.paramValue.split(",")
                    if (types.isNotEmpty() && !StringUtils.isEmptyString(types[0])) {
                        types.forEach {
                            payList.add(
                                R_PayType(it)
                            )
                        }
                        chargeDeposit(false)
                    }
                }
                    if (payList.size <= 0) {
                        showMessageTips("未获取到支付方式", false)
                    }
                }
            }
        )
    }

    override fun onBackPressed() {
        backPress()
    }

    override fun finish() {
        backPress()
    }

    /**
     * A visible loading dialog is dismissed first; otherwise a visible screen goes home, and only
     * a hidden one really finishes.
     */
    private fun backPress() {
        LogUtils.e("backPress() isVisibleToUser:" + isVisibleToUser + " ")
        if (isShownLoading) {
            dismissLoading()
        } else if (isVisibleToUser) {
            backToHome(true)
        } else {
            super.finish()
        }
    }

    /**
     * refresh false starts a new payment and clears resumePay; true keeps it so the pending
     * payment can be resumed.
     */
    private fun chargeDeposit(refresh: Boolean) {
        if(!refresh) {
            RunningConstant.resumePay = null
        }
        val payMoneyFragment = ARouter.getInstance().build("/fragment/payMoney")
            .withInt("money", (money * 100).toInt())
            .withObject("payList", payList)
            .withInt("payType", PayFragment.TYPE_DEPOSIT)
            .navigation(this, app.navCallback) as PayFragment
        payMoneyFragment.show(supportFragmentManager, "")
    }

    private val action1: RxView.Action1<View> = RxView.Action1 {
        payMoney()
    }

    private fun initViews() {
        showChargeNums()
        // Taps within 3000 ms of the last handled one are ignored, so payMoney runs once per
        // burst.
        RxView.throttleClicks(action1, 3000L, binding.payButton)
        bindingTitle.goBack.setOnClickListener {
            this.onBackPressed()
        }
    }

    /**
     * True when the shared flag is true or the resumed payment reports isPayed.
     */
    private fun isPaySuccess(): Boolean {
        val m = shareVM.paySuccess.value
        if (m != null) {
            val ok = shareVM.paySuccess.value
            if (ok!!) return true
        }
        val m2 = RunningConstant.resumePay
        return m2 != null && m2.isPayed
    }

    private fun needResumePayView(): Boolean {
        val m2 = RunningConstant.resumePay
        return m2 != null && m2.isWaitCheckPay
    }

    private fun onPaySuccess(){
        // Removed first so the flag reset below does not re-trigger; nothing else happens while
        // not visible, leaving state for a later onResume.
        shareVM.paySuccess.removeObservers(this)
        if (isVisibleToUser) {
            RunningConstant.resumePay = null
            shareVM.paySuccess.value = false
            userVM.fetchUserInfo(true)
            jumpToActivity("/order/payMoneySuccess")
            finish()
        }
    }

    private fun payMoney() {
        val checkStr = binding.depositMoneyText.text.toString()
        if (StringUtils.isSignedNumber(checkStr)) {
            money = checkStr.toFloat()
            // Zero or negative amounts stop here, before any pay-type request.
            if (money <= 0) {
                showMessageTips("充值金额太小", false)
            } else {
                toGetPayTypes()
            }
        } else {
            showMessageTips("请选择或输入充值金额", false)
        }
    }

    private fun showChargeNums() {
        // With depositLine 50000 and a deposit of 12000.5, the field shows 37999.5 formatted to
        // hundredths; at or above the line it shows 0.
        if (depositLine > UserUtil.getDeposit()) {
            binding.depositMoneyText.setText(TVUtils.formatHundredths(depositLine.toDouble() - UserUtil.getDeposit()))
        } else {
            binding.depositMoneyText.setText("0")
        }
    }

    private fun toGetPayTypes() {
        // The loading dialog is dismissed by the sysParam2 observer when the parameter arrives.
        showLoading("")
        paramVM.loadSysParam("velnovan.app.deposit.pay.type.limit")
    }

    private fun getDepositValue() {
        val cityCode = DataUtil.currentCity.cityCode
        val code = S_CityCode()
        // An empty city code leaves the request's cityCode at its default.
        if (!StringUtils.isEmptyString(cityCode)) {
            code.cityCode = cityCode
        }
        depositVM.queryDepositQuota(code)
    }
}
