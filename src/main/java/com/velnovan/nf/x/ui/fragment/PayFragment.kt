/*
 * A bottom-sheet payment dialog: it lets the user pick one payment channel, or a balance combined
 * with a second channel, and sends a request that depends on payType. Server pay info arrives
 * through PayVM's LiveData and goes to the PayUtil singleton, which starts the payment and reports
 * back through the PayResult callbacks. Each onStart followed by onResume runs checkPayTimeTick,
 * which polls the matching result query every three seconds while PayUtil says a payment is in
 * progress. When the view is destroyed, the amount, order, type and selection are saved into
 * RunningConstant.resumePay, and the next onCreate restores them instead of reading the route
 * arguments. Combined mode is chosen by the non-empty payMsg kept on the PayUtil singleton.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.channel.sendEvent
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.PayVM
import com.velnovan.nf.x.databinding.FragmentPayMoneyBinding
import com.velnovan.nf.x.disbean.ResumePay
import com.velnovan.nf.x.http.request.bean.S_ArrearsPay
import com.velnovan.nf.x.http.request.bean.S_ChargeMny
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.request.bean.S_PayLogId
import com.velnovan.nf.x.http.request.bean.S_PayOrderData
import com.velnovan.nf.x.http.response.bean.R_HBStaging
import com.velnovan.nf.x.http.response.bean.R_PayInfo
import com.velnovan.nf.x.http.response.bean.R_PayType
import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.PayUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.xutils.x

/**
 * 支付页面
 */
@Route(path = "/fragment/payMoney", extras = 1)
class PayFragment : BaseFragment(), PayUtil.PayResult {
    /**
     * Integer amount that is compared directly against the UserUtil balances and shown through
     * TVUtils.formatHundredths. ARouter injects it only in the fresh branch of onCreate; otherwise
     * it comes from resumePay.
     */
    @JvmField @Autowired var money = 0

    /**
     * One of the TYPE_ constants in the companion object. It picks the request branch in
     * reqPayMoney and the result query in reqCheckPayResult.
     */
    @JvmField @Autowired var payType = 0

    /**
     * Read only when payList is null or empty. In that case it decides whether initDefault adds
     * the balance rows to the fixed channel set.
     */
    @JvmField @Autowired var canUseBalance = false

    /**
     * Changed in place before sending: bankType, antCreditCode and, for prepaid, payLogId are
     * written into it. Only the fresh branch of onCreate injects it, and it is not part of
     * ResumePay.
     */
    @JvmField @Autowired var payData: S_PayOrderData? = null

    /**
     * Allowed channels by bankType. If it is null or empty, initDefault and initCombined fall back
     * to a fixed set of rows.
     */
    @JvmField @Autowired var payList: List<R_PayType>? = null

    private lateinit var binding: FragmentPayMoneyBinding
    private lateinit var params: ParamVM
    private lateinit var payVM: PayVM
    private lateinit var payUtil: PayUtil

    /**
     * Gate for reqPayMoney, false at start. It turns true when checkOrderIsPayed finds no payment
     * in progress, in onPayFailed, and for TYPE_BALANCE in reqCheckPayResult. Each polling tick
     * sets it back to false, so a tap while a result is pending only shows the waiting tip.
     */
    private var isCanPay = false
    private var isCombinedBalance = false // 是否参与组合支付的个人余额支付
    private var isCombinedPublic = false // 是否参与组合支付的团队余额支付
    private var isCombinedTalent = false // 是否参与组合支付的人才账户余额支付
    private var mdDisposable: Disposable? = null // 定时器
    /**
     * Taken from payData when a request is sent. The result queries in reqCheckPayResult need it
     * to be above 0.
     */
    private var orderId = 0
    /**
     * Number of polling ticks. With a 1 s initial delay and a 3 s period, tick 0 fires at 1 s and
     * tick 59 at 1 + 59 × 3 = 178 s.
     */
    private val checkTime = 60
    /**
     * Consumed by onResume, which polls when it is true and then always resets it to false.
     */
    private var isFromStart // 为true时onResume会启动支付结果查询
            = false
    /**
     * Bound by initHBStaging to either the default or the combined list, so it is reassigned every
     * time initViews runs.
     */
    private lateinit var rv: RecyclerView
    /**
     * Index into cbs in default mode or into cbsCombined in combined mode; -1 means nothing has
     * been chosen yet. It is restored from resumePay so the same box is checked again.
     */
    private var paymentIndex = -1
    /**
     * Installment code of the checked staging item; empty until one is checked. Every branch that
     * pays with a payment containing "11" refuses to continue while it is empty.
     */
    var antCreditCode = ""

    /**
     * Wired to btnPay in initViews through RxView.throttleClicks with a 3000 ms window.
     */
    private val payAction =
        RxView.Action1<View> {
            reqPayMoney()
        }

    // 启动支付
    private val payInfoOB =
        Observer { info: R_PayInfo ->
            dismissLoading()
            // PayUtil launches the payment from the server info and later answers through
            // onPaySuccess or onPayFailed on this fragment.
            payUtil.startPay(info)
            // 5秒后允许onResume时查询支付结果
            ThreadUtils.runOnUiThreadDelayed({ isFromStart = true }, 5000)
        }

    /**
     * The emitted Boolean is ignored. Each emission only makes onGetPayResult read
     * payUtil.isPaySuccess again.
     */
    private val payResultOB = Observer<Boolean> { onGetPayResult() }

    /**
     * A single code such as "01", or "payMsg,code" in combined mode, for example "03,11". Callers
     * test it with contains("11"), so both forms go through the staging check.
     */
    private var payment: String? = null // 支付方式

    /**
     * While true, onDestroyView saves a ResumePay snapshot. onPaySuccess clears it when the dialog
     * is visible, so a finished payment is not restored.
     */
    private var needResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("-->onCreate()")
        setStyle(STYLE_NORMAL, R.style.BottomDialog_pay)
        payUtil = PayUtil.getInstance()
        // 数据恢复处理
        val resumePay = RunningConstant.resumePay
        // Restoring skips ARouter.inject, so the saved values win over any route arguments.
        // payData and payList keep whatever they held before.
        if (resumePay != null) {
            // Restores PayUtil's paid and waiting flags, so the first onResume polling sees the
            // same state as before the view was lost.
            payUtil.setPayState(resumePay.isPayed, resumePay.isWaitCheckPay) // 恢复
            orderId = resumePay.orderId
            money = resumePay.money
            payType = resumePay.payType
            canUseBalance = resumePay.isCanUseBalance
            payment = resumePay.payment
            paymentIndex = resumePay.paymentIndex
        } else {
            paymentIndex = -1
            ARouter.getInstance().inject(this)
            // A fresh session clears PayUtil's flags, so a payment left from an earlier dialog
            // does not trigger polling.
            payUtil.reset()
            LogUtils.w("payData: orderId:${payData?.orderId}  cardId:${payData?.cardId}  payLogId:${payData?.payLogId}")
        }
        // Registered on every create, which makes this instance the receiver of onPaySuccess and
        // onPayFailed.
        payUtil.setResultListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPayMoneyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.d("-->onDestroyView()")
        // Example: the dialog is hidden while an external payment runs, and
        // payUtil.isPayInProgress is true. The snapshot stores isWaitCheckPay = true, and the next
        // onCreate restores it so polling resumes.
        if (needResume) {
            val pay =
                ResumePay().apply {
                    this.money = this@PayFragment.money
                    this.isCanUseBalance = this@PayFragment.canUseBalance
                    this.orderId = this@PayFragment.orderId
                    this.isPayed = payUtil.isPaySuccess
                    this.isWaitCheckPay = payUtil.isPayInProgress
                    this.payType = this@PayFragment.payType
                    this.payment = this@PayFragment.payment
                    this.paymentIndex = this@PayFragment.paymentIndex
                }
            RunningConstant.resumePay = pay
        }
        // Runs on every view teardown, whether or not a snapshot was saved.
        payUtil.unregisterWx()
    }

    // 启动支付 失败
    override fun onPayFailed(msg: String) {
        // Stops polling and resets PayUtil, so the next checkOrderIsPayed finds no payment in
        // progress. isCanPay = true lets the user retry at once.
        dismissLoading()
        stopTimeTick()
        isCanPay = true
        payUtil.reset()
        ToastUtils.showShort(msg)
    }

    // 启动支付 成功
    override fun onPaySuccess() {
        dismissLoading()
        stopTimeTick()
        // Tells observers of the shared paySuccess LiveData. restart posts false on the same
        // LiveData when polling runs out.
        shareVM?.paySuccess?.setValue(true)
        // If the dialog is hidden, needResume stays true and the snapshot saves isPayed = true.
        // The next create then polls, finds success, calls this method again while visible, shows
        // the toast and dismisses.
        needResume = !isVisible
        if (isVisible) {
            ToastUtils.showShort("支付成功")
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.w("onResume() isFromStart:$isFromStart")
        if (isFromStart) {
            checkPayTimeTick() // 启动定时器
        }
        isFromStart = false
    }

    override fun onStart() {
        super.onStart()
        // Set on every start, so each start-then-resume runs checkPayTimeTick once.
        isFromStart = true
        needResume = true
        // 请求共同提示语
        params.loadSysParam("velnovan.pay.alipay.tips")
    }

    override fun onStop() {
        super.onStop()
        // Only the H5 branch sets hasSendPayInfo. In every other case the "pay_to_h5" channel gets
        // an empty payload when the dialog stops.
        if (!hasSendPayInfo) {
            sendEvent("", "pay_to_h5")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d("-->onViewCreated()")
        dialog?.let {
            // Touching outside does not cancel the dialog. It closes through ivClose, a successful
            // payment or the H5 branch.
            it.setCanceledOnTouchOutside(false)
            it.window?.let { dialogWindow ->
                val lp = dialogWindow.attributes
                lp?.let { _lp ->
                    _lp.gravity = Gravity.BOTTOM
                    _lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
                    _lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
                    dialogWindow.attributes = _lp
                    dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
                }
            }
        }

        initVM()
        initViews()
    }

    /**
     * 初始化
     */
    private fun initVM() {
        // Both view models are scoped to this fragment and observe its lifecycle.
        payVM = getFragmentViewModelProvider(this)[PayVM::class.java]
        lifecycle.addObserver(payVM)
        params = getFragmentViewModelProvider(this)[ParamVM::class.java]
        lifecycle.addObserver(params)

        initErrorHandler(payVM)

        // Observers use viewLifecycleOwner, so they detach when the view is destroyed while the
        // fragment may live on.
        payVM.payInfoLiveData?.observe(viewLifecycleOwner, payInfoOB)
        payVM.payResultLiveData?.observe(viewLifecycleOwner, payResultOB)
        params.sysParam2?.observe(viewLifecycleOwner) { param: R_SysParam ->
            LogUtils.w("param: ${param.paramKey} value: ${param.paramValue}")
            // Only the tips key requested in onStart updates the banner. An error from params
            // hides it.
            if (param.paramKey == "velnovan.pay.alipay.tips") {
                refreshAlipayTips(param.paramValue)
            }
        }
        params.errorKey?.observe(viewLifecycleOwner) { s ->
            LogUtils.w("paramError : $s ")
            refreshAlipayTips("")
        }
    }

    private fun initViews() {
        // A non-empty payMsg, written by checkBalance, checkEnterpriseBalance or
        // checkTalentBalance, selects combined mode. It lives on the singleton, so it outlasts
        // this dialog unless the close or reselect button clears it.
        val combinedType = PayUtil.getInstance().payMsg

        binding.ivClose.setOnClickListener { view ->
            PayUtil.getInstance().payMsg = ""
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // vfPayType child 1 is the combined layout and child 0 the default list. Each layout binds
        // its own staging list through initHBStaging.
        if (StringUtils.isNotEmpty(combinedType)) {
            binding.vfPayType.displayedChild = 1
            initCombined(combinedType)
        } else {
            binding.vfPayType.displayedChild = 0
            initDefault()
        }

        // The same formatter is used for every amount shown in this dialog.
        binding.tvMoney.text = "¥${TVUtils.formatHundredths(money.toDouble())}"
        RxView.throttleClicks(payAction, 3000, binding.btnPay)

        binding.tvCharge.setOnClickListener { view ->
            toChargeBalance()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * 组合支付初始化
     * [combinedType]
     */
    private fun initCombined(combinedType: String) {
        // From here on, rv points at the combined staging list, which the combined checkbox
        // listener hides or fills.
        initHBStaging(R.id.rv_combined)
        binding.tvTitle.text = "组合支付"
        binding.tvReselect.visibility = View.VISIBLE // 重新选择按钮
        binding.llCombinedBalance.visibility = View.VISIBLE
        binding.llAlipayCombined.visibility = View.GONE
        binding.llWechatCombined.visibility = View.GONE
        binding.llHbStagingCombined.visibility = View.GONE

        binding.tvReselect.setOnClickListener { view ->
            PayUtil.getInstance().payMsg = ""
            initViews()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The listeners are attached before the default selection below, so those programmatic
        // checks already set payment and, for staging, load the plans.
        binding.cbWechatCombined.setOnCheckedChangeListener(onCombinedCheckedChangeListener)
        binding.cbAlipayCombined.setOnCheckedChangeListener(onCombinedCheckedChangeListener)
        binding.cbHbStagingCombined.setOnCheckedChangeListener(onCombinedCheckedChangeListener)

        // A tap first toggles the box; the click handler then forces it back to checked. A checked
        // channel can therefore be left only by choosing another one.
        binding.cbAlipayCombined.setOnClickListener { view ->
            binding.cbAlipayCombined.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llAlipayCombined.setOnClickListener { view ->
            binding.cbAlipayCombined.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.cbWechatCombined.setOnClickListener { view ->
            binding.cbWechatCombined.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llWechatCombined.setOnClickListener { view ->
            binding.cbWechatCombined.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.cbHbStagingCombined.setOnClickListener { view ->
            binding.cbHbStagingCombined.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llHbStagingCombined.setOnClickListener { view ->
            binding.cbHbStagingCombined.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // "01" 支付宝  "02" 微信  "03" 余额  "06" 团队余额 "12" 人才账户余额 "11" 花呗分期
        when (combinedType) {
            "03" -> {
                binding.ivCombinedIcon.setImageResource(R.mipmap.yue_icon)
                binding.tvCombinedName.text = "个人余额"
                binding.tvCombinedBalance.text = "${TVUtils.formatHundredths(UserUtil.getBalance())} 元"
                // Example: money 5000 and personal balance 3000 show a remaining 2000, formatted
                // by formatHundredths.
                binding.tvCombinedTips.text = "已选择组合支付，还需支付${TVUtils.formatHundredths(money - UserUtil.getBalance())}元"
            }

            "06" -> {
                binding.ivCombinedIcon.setImageResource(R.mipmap.public_icon)
                binding.tvCombinedName.text = "团队余额"
                binding.tvCombinedBalance.text = "${TVUtils.formatHundredths(UserUtil.getEnterpriseBalance())} 元"
                binding.tvCombinedTips.text =
                    "已选择组合支付，还需支付${TVUtils.formatHundredths(money - UserUtil.getEnterpriseBalance())}元"
            }

            "12" -> {
                binding.ivCombinedIcon.setImageResource(R.mipmap.icon_renc)
                binding.tvCombinedName.text = "人才账户余额"
                binding.tvCombinedBalance.text = "${TVUtils.formatHundredths(UserUtil.getTalentBalance())} 元"
                binding.tvCombinedTips.text =
                    "已选择组合支付，还需支付${TVUtils.formatHundredths(money - UserUtil.getTalentBalance())}元"
            }
        }

        // 支付方式
        val types = payList
        // Only the three external channels can appear in this mode. The default pick is Alipay,
        // then staging, and otherwise WeChat.
        if (!types.isNullOrEmpty()) {
            LogUtils.w("payList: $types")
            for (type in types) {
                type.bankType?.let {
                    when (it) {
                        "01" -> binding.llAlipayCombined.visibility = View.VISIBLE
                        "02" -> binding.llWechatCombined.visibility = View.VISIBLE
                        "11" -> binding.llHbStagingCombined.visibility = View.VISIBLE
                    }
                }
            }
            if (binding.llAlipayCombined.visibility == View.VISIBLE) {
                binding.cbAlipayCombined.isChecked = true
            } else if (binding.llHbStagingCombined.visibility == View.VISIBLE) {
                binding.cbHbStagingCombined.isChecked = true
            } else {
                binding.cbWechatCombined.isChecked = true
            }
        } else {
            // Without a list, all three rows are shown and staging is checked, which calls
            // getHBData through the listener.
            binding.llAlipayCombined.visibility = View.VISIBLE
            binding.llWechatCombined.visibility = View.VISIBLE
            binding.llHbStagingCombined.visibility = View.VISIBLE
            binding.cbHbStagingCombined.isChecked = true
        }
        // paymentIndex is shared with default mode, where it indexes cbs (0–5). Here it indexes
        // cbsCombined, so only an index below 3 is checked again. Checking the box runs
        // onCombinedCheckedChangeListener, which rebuilds payment.
        if (paymentIndex in cbsCombined.indices) {
            requireView().findViewById<CheckBox>(cbsCombined[paymentIndex]).isChecked = true
        }
    }

    /**
     * 初始化支付方式
     */
    private fun initDefault() {
        // Every row starts hidden and is revealed only by payList or by the fallbacks below.
        initHBStaging(R.id.rv)
        binding.tvTitle.text = "选择支付方式"
        binding.tvReselect.visibility = View.GONE // 重新选择按钮
        binding.llYu.visibility = View.GONE
        binding.llPublic.visibility = View.GONE
        binding.llAlipay.visibility = View.GONE
        binding.llWechat.visibility = View.GONE
        binding.llHbStaging.visibility = View.GONE
        binding.llRenC.visibility = View.GONE
        binding.cbWechat.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.cbAlipay.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.cbPublic.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.cbYu.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.cbHbStaging.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.cbRenC.setOnCheckedChangeListener(onCheckedChangeListener)

        // Balance rows go through the check methods instead of checking directly, so a low balance
        // either shows a tip or switches to combined mode.
        binding.cbYu.setOnClickListener { view ->
            checkBalance()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llYu.setOnClickListener { view ->
            checkBalance()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.cbPublic.setOnClickListener { view ->
            checkEnterpriseBalance()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llPublic.setOnClickListener { view ->
            checkEnterpriseBalance()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.cbRenC.setOnClickListener { view ->
            checkTalentBalance()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llRenC.setOnClickListener { view ->
            checkTalentBalance()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.cbAlipay.setOnClickListener { view ->
            binding.cbAlipay.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llAlipay.setOnClickListener { view ->
            binding.cbAlipay.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.cbWechat.setOnClickListener { view ->
            binding.cbWechat.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llWechat.setOnClickListener { view ->
            binding.cbWechat.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.cbHbStaging.setOnClickListener { view ->
            binding.cbHbStaging.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llHbStaging.setOnClickListener { view ->
            binding.cbHbStaging.isChecked = true
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        val types = payList
        // 支付方式
        if (!types.isNullOrEmpty()) {
            LogUtils.w("payList: $types")
            for (type in types) {
                type.bankType?.let {
                    when (it) {
                        "01" -> binding.llAlipay.visibility = View.VISIBLE
                        "02" -> binding.llWechat.visibility = View.VISIBLE
                        "03" -> {
                            binding.llYu.visibility = View.VISIBLE
                            binding.tvYuBalance.text = "剩余 ${TVUtils.formatHundredths(UserUtil.getBalance())}元"
                            // Example: money 100, balance 30, combining allowed. The checkbox is
                            // hidden, the combined marker is shown and the flag becomes true, so a
                            // tap on the row calls checkBalance, which opens combined mode with
                            // payMsg "03".
                            isCombinedBalance =
                                if (type.isAllowCombined && money > UserUtil.getBalance()) {
                                    binding.cbYu.visibility = View.GONE
                                    binding.ivYuCombined.visibility = View.VISIBLE
                                    binding.tvYuCombined.visibility = View.VISIBLE
                                    true
                                } else {
                                    binding.cbYu.visibility = View.VISIBLE
                                    binding.ivYuCombined.visibility = View.GONE
                                    binding.tvYuCombined.visibility = View.GONE
                                    false
                                }
                        }

                        "06" -> {
                            // A team balance row appears only for enterprise users, even when
                            // payList offers "06".
                            if (UserUtil.isEnterpriseUser()) {
                                binding.llPublic.visibility = View.VISIBLE
                                binding.tvPublicBalance.text = "剩余 ${
                                    TVUtils.formatHundredths(UserUtil.getEnterpriseBalance())
                                } 元"
                                isCombinedPublic =
                                    if (type.isAllowCombined && money > UserUtil.getEnterpriseBalance()) {
                                        binding.cbPublic.visibility = View.GONE
                                        binding.ivPublicCombined.visibility = View.VISIBLE
                                        binding.tvPublicCombined.visibility = View.VISIBLE
                                        true
                                    } else {
                                        binding.cbPublic.visibility = View.VISIBLE
                                        binding.ivPublicCombined.visibility = View.GONE
                                        binding.tvPublicCombined.visibility = View.GONE
                                        false
                                    }
                            }
                        }

                        "11" -> {
                            binding.llHbStaging.visibility = View.VISIBLE
                        }

                        "12" -> {
                            // The talent row needs both a "12" entry and
                            // UserUtil.hasTalentAccount().
                            if (UserUtil.hasTalentAccount()) {
                                binding.llRenC.visibility = View.VISIBLE
                                binding.tvRenCBalance.text = "剩余 ${
                                    TVUtils.formatHundredths(UserUtil.getTalentBalance())
                                } 元"
                                isCombinedTalent =
                                    if (type.isAllowCombined && money > UserUtil.getTalentBalance()) {
                                        binding.cbRenC.visibility = View.GONE
                                        binding.ivRenCCombined.visibility = View.VISIBLE
                                        binding.tvRenCCombined.visibility = View.VISIBLE
                                        true
                                    } else {
                                        binding.cbRenC.visibility = View.VISIBLE
                                        binding.ivRenCCombined.visibility = View.GONE
                                        binding.tvRenCCombined.visibility = View.GONE
                                        false
                                    }
                            }
                        }
                    }
                }
            }
            // The preferred pick is a personal balance that covers money, then a team balance that
            // covers it, then Alipay, else WeChat. Example: money 100, personal 50, team 200 picks
            // team. Staging and talent are never picked automatically.
            if (binding.llYu.visibility == View.VISIBLE) {
                if (UserUtil.getBalance() >= money) {
                    binding.cbYu.isChecked = true
                } else if (binding.llPublic.visibility == View.VISIBLE && UserUtil.getEnterpriseBalance() >= money) {
                    binding.cbPublic.isChecked = true
                } else if (binding.llAlipay.visibility == View.VISIBLE) {
                    binding.cbAlipay.isChecked = true
                } else {
                    binding.cbWechat.isChecked = true
                }
            } else {
                if (binding.llPublic.visibility == View.VISIBLE && UserUtil.getEnterpriseBalance() >= money) {
                    binding.cbPublic.isChecked = true
                } else if (binding.llAlipay.visibility == View.VISIBLE) {
                    binding.cbAlipay.isChecked = true
                } else {
                    binding.cbWechat.isChecked = true
                }
            }
        } else if (canUseBalance) {
            binding.llAlipay.visibility = View.VISIBLE
            binding.llWechat.visibility = View.VISIBLE
            binding.llHbStaging.visibility = View.VISIBLE
            binding.llYu.visibility = View.VISIBLE
            binding.tvYuBalance.text = "剩余${TVUtils.formatHundredths(UserUtil.getBalance())}元"
            if (UserUtil.isEnterpriseUser()) {
                binding.llPublic.visibility = View.VISIBLE
                binding.tvPublicBalance.text = "剩余${TVUtils.formatHundredths(UserUtil.getEnterpriseBalance())}元"
            } else {
                binding.llPublic.visibility = View.GONE
            }
            if (UserUtil.getBalance() >= money) {
                binding.cbYu.isChecked = true
            } else if (UserUtil.isEnterpriseUser() && UserUtil.getEnterpriseBalance() >= money) {
                binding.cbPublic.isChecked = true
            } else {
                binding.cbAlipay.isChecked = true
            }
        } else {
            binding.llYu.visibility = View.GONE
            binding.llPublic.visibility = View.GONE
            binding.llAlipay.visibility = View.VISIBLE
            binding.llWechat.visibility = View.VISIBLE
            binding.llHbStaging.visibility = View.VISIBLE
            binding.cbAlipay.isChecked = true
        }
        // Re-checks the saved choice through the listener. isCantChose can still reject it if the
        // balance has since dropped.
        if (paymentIndex >= 0) {
            requireView().findViewById<CheckBox>(cbs[paymentIndex]).isChecked = true
        }
    }

    /**
     * 花呗分期列表初始化
     */
    private fun initHBStaging(rvId: Int) {
        rv = requireView().findViewById(rvId)
        // singleMode lets only one plan be checked. Tapping an item checks it, and onChecked
        // unchecks the previous one.
        rv.linear(RecyclerView.HORIZONTAL).setup {
            addType<R_HBStaging>(R.layout.layout_item_hb_check)
            singleMode = true
            onClick(R.id.cl_content_c) { // 切换选中状态
                setChecked(modelPosition, true)
            }
            onChecked { position, checked, _ ->
                val model = getModel<R_HBStaging>(position)
                // hasChecked is copied into the model before the rebind, so the item layout can
                // show the new state.
                model.hasChecked = checked
                notifyItemChanged(position)
                if (checked) {
                    // A null code becomes "", which the request branches treat as nothing chosen.
                    antCreditCode = model.antCreditCode ?: ""
                }
            }
        }
    }

    /**
     * 查询花呗分期数据
     */
    private fun getHBData() {
        // Runs within the fragment's network lifecycle scope. It sends money as JSON, and any
        // failure, empty list or thrown error hides the list.
        scopeNetLife {
            val result =
                Post<Result>(getReqUrl("v223/order/velnovan_query_ant_credit_code_service")) {
                    json("money" to money)
                }.await()
            if (result.isSuccess) {
                val data = result.getContentArrayResult(R_HBStaging::class.java)
                if (!data.isNullOrEmpty()) {
                    rv.visibility = View.VISIBLE
                    // The models replace any earlier plans, for example after switching from
                    // default to combined mode.
                    rv.models = data
                    // 默认选中第一项
                    x.task().postDelayed({
                        // The first plan is checked 100 ms after the models are set, through
                        // x.task(). That check fills antCreditCode through onChecked.
                        rv.bindingAdapter.setChecked(0, true)
                    }, 100)
                } else {
                    rv.visibility = View.GONE
                }
            } else {
                rv.visibility = View.GONE
            }
        }.catch { rv.visibility = View.GONE }
    }

    /**
     * 刷新支付宝提示语
     */
    private fun refreshAlipayTips(tipsStr: String?) {
        if (tipsStr.isNullOrEmpty()) {
            binding.ivAlipayTips.visibility = View.GONE
            binding.tvAlipayTips.visibility = View.GONE
        } else {
            binding.ivAlipayTips.visibility = View.VISIBLE
            binding.tvAlipayTips.visibility = View.VISIBLE
            binding.tvAlipayTips.text = tipsStr
        }
    }

    /**
     * 判断账户余额够不够
     */
    private fun checkBalance() {
        // In combined mode, payMsg "03" makes initViews rebuild the dialog as a combined page.
        // Otherwise a low balance only shows the tip and the box is not checked from here.
        if (isCombinedBalance) {
            PayUtil.getInstance().payMsg = "03" // 组合支付余额
            initViews()
        } else {
            if (UserUtil.getBalance() < money) {
                showMessageTips("余额不足,请及时充值", false)
            } else {
                binding.cbYu.isChecked = true
            }
        }
    }

    /**
     * 企业余额判断
     */
    private fun checkEnterpriseBalance() {
        if (isCombinedPublic) {
            PayUtil.getInstance().payMsg = "06" // 组合支付余额
            initViews()
        } else {
            // The box is first set to whether the team balance covers money. Then the tip is shown
            // when it does not, or the box is set checked again when it does.
            binding.cbPublic.isChecked =
                UserUtil.getEnterpriseBalance() >= money
            if (UserUtil.getEnterpriseBalance() < money) {
                showMessageTips("团队余额不足,请联系管理员充值", false)
            } else {
                binding.cbPublic.isChecked = true
            }
        }
    }

    /**
     * 判断人才余额够不够
     */
    private fun checkTalentBalance() {
        if (isCombinedTalent) {
            PayUtil.getInstance().payMsg = "12" // 组合支付余额
            initViews()
        } else {
            // Same pattern as the team balance: the box ends unchecked with a tip when the talent
            // balance is below money.
            binding.cbRenC.isChecked =
                UserUtil.getTalentBalance() >= money

            if (UserUtil.getTalentBalance() < money) {
                showMessageTips("人才余额不足,请联系管理员充值", false)
            } else {
                binding.cbRenC.isChecked = true
            }
        }
    }

    /**
     * 跳转充值
     */
    private fun toChargeBalance() {
        val info = UserUtil.getUserInfo()
        // An HTTP activity link on the user info opens in the web view. Anything else goes to the
        // in-app recharge route.
        if (WebUtil.isHttpUrl(info?.activeLink)) {
            WebUtil.openWebDefault(UserUtil.getUserInfo()?.activeLink)
        } else {
            jumpToActivity("/main/chargeBalance")
        }
    }

    /**
     * 封装下冲值的数据
     */
    private fun getChargeData() =
        S_ChargeMny().apply {
            // bankType is copied as-is, so a combined value like "03,01" goes through unchanged.
            money = this@PayFragment.money
            bankType = payment
        }

    /**
     * 是否可以选中
     */
    private fun isCantChose(buttonView: CompoundButton) = buttonView.id == cbs[0] && (UserUtil.getBalance() < money) || // 余额
                buttonView.id == cbs[4] && (
                UserUtil.getEnterpriseBalance() < money
            )

    /**
     * 获取支付的结果
     */
    private fun onGetPayResult() {
        // Failure needs no handling here: a failed or abandoned payment reaches onPayFailed or
        // ends the polling.
        if (payUtil.isPaySuccess) {
            onPaySuccess() // 支付成功
        }
    }

    /**
     * 重新发起支付
     */
    private fun reqPayMoney() {
        // Loading shows first. The isCanPay gate then stops taps made before a result check has
        // run.
        showLoading("")
        if (!isCanPay) { // 还没有查询到是否支付
            showMessageTips("正在等待支付到账,请稍等", false)
            return
        }
        when (payType) {
            TYPE_ORDER, TYPE_COUPON -> {
                val orderData = payData
                if (orderData != null) {
                    orderData.bankType = payment
                    // contains catches both "11" and combined forms such as "06,11".
                    if (payment?.contains("11") == true) {
                        if (antCreditCode.isEmpty()) {
                            dismissLoading()
                            showMessageTips("请选择花呗分期数", false)
                            return
                        }
                        orderData.antCreditCode = antCreditCode
                    }
                    orderId = orderData.orderId
                    // OrderUtil.isPending switches between the pending-order and normal-order
                    // endpoints. The prepaid branch does the same.
                    if (OrderUtil.isPending) {
                        payVM.payPendingOrder(orderData)
                    } else {
                        payVM.payOrder(orderData)
                    }
                    // Records operation "08" with the order id. The prepaid branch also passes the
                    // car id.
                    getUpOptVM().uploadOperation(
                        "08",
                        0,
                        0,
                        orderId,
                    )
                } else {
                    dismissLoading()
                    showMessageTips("没有支付数据", false)
                }
            }

            TYPE_BALANCE -> { // 充值
                val mnyData = getChargeData()
                // Recharge and deposit build the same S_ChargeMny from getChargeData and differ
                // only in the PayVM call.
                if (mnyData.bankType?.contains("11") == true) {
                    if (antCreditCode.isEmpty()) {
                        dismissLoading()
                        showMessageTips("请选择花呗分期数", false)
                        return
                    }
                    mnyData.antCreditCode = antCreditCode
                }
                payVM.chargeBalance(mnyData)
            }

            TYPE_DEPOSIT -> {
                val mnyData = getChargeData()
                if (mnyData.bankType?.contains("11") == true) {
                    if (antCreditCode.isEmpty()) {
                        dismissLoading()
                        showMessageTips("请选择花呗分期数", false)
                        return
                    }
                    mnyData.antCreditCode = antCreditCode
                }
                payVM.payDeposit(mnyData)
            }

            TYPE_PREPAID -> {
                val orderData = payData
                if (orderData != null) {
                    if (payment?.contains("11") == true) {
                        if (antCreditCode.isEmpty()) {
                            dismissLoading()
                            showMessageTips("请选择花呗分期数", false)
                            return
                        }
                        orderData.antCreditCode = antCreditCode
                    }
                    orderId = orderData.orderId
                    orderData.bankType = payment
                    orderId = orderData.orderId
                    // payLogId carries OrderUtil.selectedBranchId. The pending-order result
                    // query in reqCheckPayResult uses the same value.
                    orderData.payLogId = OrderUtil.selectedBranchId
                    if (OrderUtil.isPending) {
                        payVM.payPendingPrepaid(orderData)
                    } else {
                        payVM.payPrepaid(orderData)
                    }
                    // A missing current order, car info or car id becomes 0.
                    val carId = OrderUtil.currentOrder?.carInfo?.carId ?: 0
                    getUpOptVM().uploadOperation(
                        "08",
                        0,
                        carId,
                        orderId,
                    )
                } else {
                    dismissLoading()
                    showMessageTips("没有支付数据", false)
                }
            }

            TYPE_ARREARS -> {
                val orderData = payData
                if (orderData != null) {
                    orderData.bankType = payment
                    // Arrears use a new S_ArrearsPay that carries the order id as id. payData is
                    // updated only through its bankType.
                    val data = S_ArrearsPay()
                    if (payment?.contains("11") == true) {
                        if (antCreditCode.isEmpty()) {
                            dismissLoading()
                            showMessageTips("请选择花呗分期数", false)
                            return
                        }
                        data.antCreditCode = antCreditCode
                    }
                    data.id = orderData.orderId
                    data.bankType = payment
                    payVM.payArrears(data)
                } else {
                    dismissLoading()
                    showMessageTips("没有支付数据", false)
                }
            }

            TYPE_H5 -> {
                dismissLoading()
                // Set after the HB check, so from this point onStop never sends the empty event.
                if (payment?.contains("11") == true && antCreditCode.isEmpty()) {
                    showMessageTips("请选择花呗分期数", false)
                    return
                }
                hasSendPayInfo = true
                // No server call is made: the choice goes back as JSON to the "pay_to_h5"
                // listener, for example {"payment":"01","antCreditCode":""}, and the dialog
                // closes.
                val obj = JSONObject().apply {
                    put("payment", payment ?: "")
                    put("antCreditCode", antCreditCode)
                }
                val s = obj.toJSONString()
                sendEvent(
                    s,
                    "pay_to_h5",
                )
                dismiss()
            }

            else -> {
                // A payType with no branch here, including TYPE_HB_STAGING, only shows the tip.
                dismissLoading()
                showMessageTips("没有付款类型", false)
            }
        }
    }

    /**
     * Belongs to the instance, so it resets only when a new fragment is created.
     */
    var hasSendPayInfo = false

    /**
     * Order matters: the index is the one stored in paymentIndex, the one mapped to a payment code
     * in onCheckedChangeListener, and the one read by isCantChose.
     */
    private val cbs =
        intArrayOf(
            R.id.cb_yu,
            R.id.cb_alipay,
            R.id.cb_hb_staging,
            R.id.cb_wechat,
            R.id.cb_public,
            R.id.cb_ren_c,
        )

    /**
     * Also fires for programmatic changes, so the default selection in initDefault and restored
     * selections run through here. Unchecking a box does not clear payment; only checking another
     * box replaces it.
     */
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            // 选中
            if (isChecked) {
                // 选中时
                if (isCantChose(buttonView)) { // 是否可以选中
                    // Unchecking here calls the listener again with isChecked false, which only
                    // tracks the click. payment and paymentIndex stay as they were.
                    buttonView.isChecked = false
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
                    return@OnCheckedChangeListener
                }
                for (i in cbs.indices) {
                    if (buttonView.id != cbs[i]) {
                        // Each box unchecked here calls the listener again with false, which
                        // changes nothing. Leaving staging (index 2) hides the plan list.
                        requireView().findViewById<CheckBox>(cbs[i]).isChecked = false
                        if (i == 2) {
                            rv.visibility = View.GONE
                        }
                    } else {
                        when (i) {
                            0 -> payment = "03" // 余额
                            1 -> payment = "01" // 支付宝
                            2 -> {
                                // 花呗分期
                                payment = "11"
                                // Choosing staging fetches plans for the current money every time
                                // it is checked.
                                getHBData()
                            }

                            3 -> payment = "02" // 微信
                            4 -> payment = "06" // 团队余额
                            5 -> payment = "12" // 人才账户余额
                        }
                        paymentIndex = i
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

    /**
     * The order differs from cbs: here index 1 is staging, which is why the listener below hides
     * rv for i == 1.
     */
    private val cbsCombined =
        intArrayOf(
            R.id.cb_alipay_combined,
            R.id.cb_hb_staging_combined,
            R.id.cb_wechat_combined,
        )

    private val onCombinedCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            // 选中
            if (isChecked) {
                // 选中时
                for (i in cbsCombined.indices) {
                    if (buttonView.id != cbsCombined[i]) {
                        requireView().findViewById<CheckBox>(cbsCombined[i]).isChecked = false
                        if (i == 1) {
                            rv.visibility = View.GONE
                        }
                    } else {
                        when (i) {
                            // payMsg is prefixed to the channel code. Example: payMsg "06" with
                            // Alipay gives "06,01".
                            0 -> payment = "${PayUtil.getInstance().payMsg},01" // 支付宝
                            1 -> {
                                // 花呗分期
                                payment = "${PayUtil.getInstance().payMsg},11"
                                getHBData()
                            }

                            2 -> payment = "${PayUtil.getInstance().payMsg},02" // 微信
                        }
                        paymentIndex = i
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

    /**
     * 查询支付是否成功
     */
    private fun checkOrderIsPayed() {
        // Runs on each timer tick or once directly. Success finishes the dialog, a pending payment
        // sends one more query, and otherwise polling stops and paying is enabled again.
        isCanPay = false
        if (payUtil.isPaySuccess) { // 已经支付成功了，跳出定时器
            onPaySuccess() // 支付成功的回调
        } else if (payUtil.isPayInProgress) {
            reqCheckPayResult()
        } else {
            dismissLoading()
            stopTimeTick()
            isCanPay = true
        }
    }

    /**
     * 启动定时器查询支付结果
     */
    private fun checkPayTimeTick() {
        LogUtils.w("-->checkPayTimeTick isWaitCheckPay:${payUtil.isPayInProgress}")
        // 之前有定时器，停止定时器
        if (mdDisposable != null) {
            // Disposing first keeps a single timer, since onResume can call this method more than
            // once.
            mdDisposable?.dispose()
        }
        // 正在等待订单支付结果
        if (payUtil.isPayInProgress) {
            mdDisposable =
                Observable.intervalRange(0, checkTime.toLong(), 1, 3, TimeUnit.SECONDS) // 每隔三秒查询
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // When all ticks end with no result and the dialog is still visible,
                        // restart runs on the UI task queue.
                        if (isVisible) {
                            x.task().autoPost {
                                restart()
                            }
                        }
                    }
                    .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                    .subscribe { checkOrderIsPayed() }
        } else { // 不是在等待支付回调
            // With no payment pending, this single check ends in the else branch of
            // checkOrderIsPayed and re-enables the pay button.
            checkOrderIsPayed()
        }
    }

    private fun restart() {
        dismissLoading()
        // Posts false to the shared paySuccess, the opposite of onPaySuccess.
        shareVM?.paySuccess?.setValue(false)
    }

    /**
     * 停掉定时器
     */
    private fun stopTimeTick() {
        if (mdDisposable != null) {
            mdDisposable?.dispose()
            // Set to null so checkPayTimeTick sees no timer to dispose.
            mdDisposable = null
        }
    }

    /**
     * 请求支付结果
     */
    private fun reqCheckPayResult() {
        // The queries answer through payResultLiveData, which leads to onGetPayResult. Types
        // without a branch here, such as TYPE_ARREARS and TYPE_H5, send no query and leave
        // isCanPay false, as checkOrderIsPayed set it.
        LogUtils.e("--reqCheckPayResult()")
        when (payType) {
            TYPE_DEPOSIT -> {
                showLoading("正在等待支付到账,请稍等")
                payVM.queryDepositPayResult()
            }

            TYPE_PREPAID -> {
                // An orderId of 0 means no request was sent in this session and none was restored,
                // so only the tip is shown.
                if (orderId > 0) {
                    showLoading("正在等待支付到账,请稍等")
                    if (OrderUtil.isPending) {
                        payVM.queryPayLogResult(S_PayLogId(OrderUtil.selectedBranchId))
                    } else {
                        payVM.queryPrepaidPayResult(S_OrderIdData(orderId))
                    }
                } else {
                    showMessageTips("没有支付数据", false)
                }
            }

            TYPE_ORDER -> {
                if (orderId > 0) {
                    showLoading("正在等待支付到账,请稍等")
                    payVM.queryOrderPayResult(S_OrderIdData(orderId))
                } else {
                    showMessageTips("没有支付数据", false)
                }
            }

            TYPE_COUPON -> {
                if (orderId > 0) {
                    showLoading("正在等待支付到账,请稍等")
                    payVM.queryCouponPayResult(S_OrderIdData(orderId))
                } else {
                    showMessageTips("没有支付数据", false)
                }
            }

            TYPE_BALANCE -> { // 不查询支付结果
                // Recharges are not queried; the button is simply re-enabled on each tick.
                isCanPay = true
            }
        }
    }

    /**
     * These values are compared against payType, which comes from the route argument or from
     * resumePay.
     */
    companion object {
        /* 正常支付 */
        const val TYPE_ORDER = 1

        /* 钱包充值 */
        const val TYPE_BALANCE = 2

        /* 存入押金 */
        const val TYPE_DEPOSIT = 3

        /* 优惠券支付 */
        const val TYPE_COUPON = 4

        const val TYPE_PREPAID = 5

        /* 欠费支付 */
        const val TYPE_ARREARS = 6

        /* 调用H5支付 */
        const val TYPE_H5 = 7

        /* 花呗分期 */
        const val TYPE_HB_STAGING = 8
    }
}
