/*
 * Shows the prepaid cost of a renewal order and opens a payment sheet to pay it. On the first
 * onStart it posts the selected branch id, stores the returned R_CostInfo2 in costInfo and renders
 * cost rows, the total and the agreement link from it; later starts only re-render the cached
 * costInfo. The throttled Pay button opens PayFragment through ARouter, and the outcome comes back
 * through shareVM.paySuccess or, on resume, through RunningConstant.resumePay. Static state shared
 * with other screens (MainApplication.curCoupon and curCard, RunningConstant.resumePay,
 * OrderUtil.selectedBranchId, OrderUtil.isPending) is reset on create and on destroy, so each
 * visit starts clean.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityPayOrderRenewalLrBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.event.E_CleanAct
import com.velnovan.nf.x.http.request.bean.S_PayLogId
import com.velnovan.nf.x.http.request.bean.S_PayOrderData
import com.velnovan.nf.x.http.response.bean.R_CostInfo2
import com.velnovan.nf.x.http.response.bean.R_Pair2
import com.velnovan.nf.x.ui.fragment.PayFragment
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.ui.view.view.ClickSpanWithUL
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

@Route(path = "/order/payOrderRenewalLR", extras = 1)
class RenewalPayOrderLRAct : BaseActivity() {
    private lateinit var binding: ActivityPayOrderRenewalLrBinding
    /**
     * Set true in onCreate so that only the first onStart fetches cost info; each later onStart
     * only re-renders the cached costInfo.
     */
    private var needRefreshCost = false
    private var toCoupons = false
    /**
     * One shared params object (full width, 25dp tall) assigned to every cost row that
     * refreshCost2 inflates.
     */
    private val itemParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ConvertUtils.dp2px(25f)
    )
    /**
     * A fresh tap passes resume=false, so payMoney clears any leftover resumePay before opening
     * the sheet.
     */
    private val action1 = RxView.Action1<View> { payMoney(false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayOrderRenewalLrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears leftovers from an earlier payment so that onResume's isPaySuccess and
        // needResumePayView see no stale state, and the coupon id starts null, which payMoney
        // sends as 0.
        RunningConstant.resumePay = null
        MainApplication.curCoupon = null
        initVM()
        needRefreshCost = true
        UploadFiles.getInstance().clearAll()
        DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
        toCoupons = false
        val eventBus = eventBus
        eventBus?.post(E_CleanAct())
        initView()
    }

    private fun initVM() {
        // Removing old observers first keeps only one observer; true leads to onPaySuccess, and
        // any false value shows the payment-timeout message whose confirm goes back home.
        shareVM.paySuccess.removeObservers(this)
        shareVM.paySuccess.value = false
        shareVM.paySuccess.observe(this) {
            LogUtils.e("paySuccess.observe: $it")
            if (it) {
                onPaySuccess()
            } else {
                showMessageTips(
                    "支付超时,资金到账会有一定延迟,请检查订单状态是否已变更,如有异常,请联系客服处理",
                    false
                ) { backToHome(true) }
            }
        }
    }

    private fun initView() {
        // Pay taps go through RxView.throttleClicks with a 5000 interval rather than a plain click
        // listener.
        RxView.throttleClicks(action1, 5000, binding.btnPay)
        binding.ivBack.setOnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvTipsDetail.setOnClickListener {
            tipsDetail()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivTipsDetail.setOnClickListener {
            tipsDetail()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static coupon and card so that the next screen does not inherit this order's
        // choices.
        MainApplication.curCoupon = null
        MainApplication.curCard = null
    }

    private fun tipsDetail() {
        // Does nothing until costInfo has loaded and reports a cost link.
        if (costInfo?.hasCostLink() == true) WebUtil.openWebDefault(costInfo?.orderCostLink)
    }

    override fun onResume() {
        super.onResume()
        // Success is checked before resuming, so a finished payment never reopens the sheet;
        // resume=true keeps resumePay for the sheet to check.
        if (isPaySuccess()) {
            onPaySuccess()
        } else if (needResumePayView()) {
            payMoney(true)
        }
    }

    private fun isPaySuccess(): Boolean {
        // The LiveData value is a nullable Boolean; null counts as unpaid, and resumePay.isPayed
        // is the second way to detect success.
        if (shareVM.paySuccess.value != null && shareVM.paySuccess.value!!) {
            return true
        }
        val m = RunningConstant.resumePay
        return m != null && m.isPayed
    }

    private fun needResumePayView(): Boolean {
        val m = RunningConstant.resumePay
        return m != null && m.isWaitCheckPay
    }

    private fun onPaySuccess() {
        // Observers are removed so the success dialog is shown once; when not visible, paySuccess
        // stays true and resumePay is kept, so the next onResume's isPaySuccess re-enters here.
        shareVM.paySuccess.removeObservers(this)
        if (isVisibleToUser()) {
            RunningConstant.resumePay = null
            shareVM.paySuccess.value = false
            showMessageTips("支付成功", true) { jumpToActivityAndFinish("/order/renewalResult") }
        }
    }

    private fun payMoney(resume: Boolean) {
        val couponId = MainApplication.curCoupon?.couponId
        val util = OrderUtil.getInstance()
        val payList = util?.billInfo?.payList
        val payCount = payList?.size
        // Only a user tap clears resumePay; a resumed call keeps it so the sheet can see the
        // payment waiting for a check.
        if (!resume) {
            RunningConstant.resumePay = null
        }
        // With no cost info loaded (request pending or failed), no sheet opens and isPending stays
        // unchanged.
        val info = costInfo ?: return
        // The sheet pays the renewal's prepaid amount (PayVM.payPendingPrepaid) and sets
        // shareVM.paySuccess, which leads on to the result page.
        OrderUtil.isPending = true
        (ARouter
            .getInstance()
            .build("/fragment/payMoney")
            .withInt("money", info.orderMny)
            .withInt("payType", PayFragment.TYPE_PREPAID)
            .withObject(
                "payData",
                S_PayOrderData(orderId = OrderUtil.orderId, couponId = couponId ?: 0, payLogId = info.payLogId)
            )
            .withObject("payList", info.payList)
            .navigation(this, app.navCallback) as PayFragment).show(supportFragmentManager, "")
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before the request, so a failed request is not retried on later
        // starts; those starts only re-render an empty costInfo.
        if (needRefreshCost) {
            needRefreshCost = false
            reqOrderPayInfo()
        } else {
            refreshView()
        }
    }

    private var costInfo: R_CostInfo2? = null

    private fun refreshView() {
        // Nothing is rendered until reqRenewalOrderPayInfo has stored costInfo.
        val info = costInfo ?: return
        refreshCost2(info.costList, binding.llAddMoney)
        binding.tvDisTotal.text = TVUtils.formatTwoDecimals(info.orderMny) + "元"
        binding.tvDisPrepaidTips.text = info.prepaidTips
        // A null link becomes "", and the click handler's isHttpUrl check decides what happens
        // when the span is tapped.
        showPrepaidAgreement(info.orderMoneyLink ?: "")
    }

    /**
     * Rebuilds the rows each time. For example, [(name "Rent", value "100", type "+"), (name "",
     * value "5")] gives one row "Rent" with "+100", because the entry with an empty name is
     * skipped; if every name is empty, the container is hidden again after the loop.
     */
    private fun refreshCost2(tags: List<R_Pair2>?, llView: LinearLayout) {
        if (tags == null || tags.isEmpty()) {
            llView.visibility = View.GONE
            return
        }
        if (llView.childCount > 0) {
            llView.removeAllViews()
        }
        llView.visibility = View.VISIBLE
        for (pair in tags) {
            val v = pair.name
            val p = pair.value
            if (!StringUtils.isEmptyString(v)) {
                val rvItem = LayoutInflater.from(this).inflate(R.layout.item_cost_pay, null) as RelativeLayout
                val tag = rvItem.findViewById<TextView>(R.id.tv_dis_cost_item_name)
                val value = rvItem.findViewById<TextView>(R.id.tv_dis_cost_item_value)
                tag.text = v
                value.text = ((if (StringUtils.isEmptyString(pair.type)) "" else pair.type) + p)
                rvItem.layoutParams = itemParams
                llView.addView(rvItem)
            }
        }
        if (llView.childCount <= 0) {
            llView.visibility = View.GONE
        }
    }

    private fun reqOrderPayInfo() {
        showLoading("")
        reqRenewalOrderPayInfo()
    }

    private fun reqRenewalOrderPayInfo() {
        scopeNetLife {
            // Posts OrderUtil.selectedBranchId wrapped as S_PayLogId; on success the response's
            // payLogId is written back to selectedBranchId before rendering.
            val reqUrl = getReqUrl("v224/renewal/velnovan_long_renewal_order_pay_detail_service")
            val result = Post<Result>(reqUrl) {
                val data = RequestUtil.getInstance()?.createRequestBody(S_PayLogId(OrderUtil.selectedBranchId))
                body = data
            }.await()
            // The loading indicator is dismissed on both the result path and the catch path.
            dismissLoading()
            if (result.isSuccess) {
                val contentResult = result.getContentResult(R_CostInfo2::class.java)
                // A successful response whose content does not parse leaves costInfo and the view
                // unchanged, with no message shown.
                if (contentResult != null) {
                    OrderUtil.selectedBranchId = contentResult.payLogId
                    costInfo = contentResult
                    refreshView()
                }
            } else {
                showMessageTips(ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg), false)
            }
        }.catch {
            dismissLoading()
            LogUtils.w(it)
            val s = ErrorMsgUtil.getErrorMessage(it)
            // An exception with no mappable message is only logged, with nothing shown to the
            // user.
            if (!s.isNullOrEmpty()) {
                showMessageTips(s, false)
            }
        }
    }

    /**
     * Rebuilt on each refreshView; the click span opens the URL with its title only when it is an
     * http URL, otherwise it shows an invalid-URL tip.
     */
    private fun showPrepaidAgreement(urlMoney: String) {
        // 创建SpannableString
        SpanUtils.with(binding.tvAgreement)
            .append("同意")  // 普通文本
            .append("《长短租服务协议》").setForegroundColor(ColorUtils.getColor(R.color.yellow))   // 设为黄色
            .setClickSpan(object : ClickSpanWithUL() {
                override fun onClick(widget: View) {
                    if (WebUtil.isHttpUrl(urlMoney)) {
                        WebUtil.openWebWithTitle(urlMoney, "长短租服务协议")
                    } else {
                        showMessageTips("URL地址不合法", false)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            })
            .create()
    }
}
