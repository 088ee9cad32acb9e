/*
 * Shows the prepaid step of an order and takes payment for it. onCreate clears
 * RunningConstant.resumePay and sets needRefreshCost, so the first onStart asks payVM for the
 * prepaid info of OrderUtil.orderId. When that info arrives, refreshView fills in the tips, the
 * total, the cost rows and the agreement link, and restarts the cancel countdown. Payment results
 * come in through shareVM.paySuccess or RunningConstant.resumePay, checked in onResume. A
 * successful payment, a cancel event or the end of the countdown each call
 * orderVM.checkOrderStatus, and its result closes the screen unless the order still exists and
 * still needs prepayment.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.datautil.util.TimeUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.PayVM
import com.velnovan.nf.x.databinding.ActivityPrepaidOrderBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.event.E_OrderCanceled
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.request.bean.S_PayOrderData
import com.velnovan.nf.x.http.response.bean.R_Pair2
import com.velnovan.nf.x.http.response.bean.R_PrepaidInfo
import com.velnovan.nf.x.ui.fragment.PayFragment
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.ui.view.view.ClickSpanWithUL
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

@Route(path = "/longRent/prepaidOrderAct", extras = 1)
class PrepaidOrderActivity : BaseActivity() {

    private lateinit var binding: ActivityPrepaidOrderBinding
    /**
     * Null until prepaidInfoLiveData emits; payMoney and jumpToWeb do nothing while it is null.
     */
    private var info: R_PrepaidInfo? = null
    /**
     * One params object is shared by every cost row: width -1 matches the parent, height is
     * ConvertUtils.dp2px(25f).
     */
    private val itemParams = LinearLayout.LayoutParams(-1, ConvertUtils.dp2px(25f))
    private lateinit var orderVM: OrderVM
    private lateinit var payVM: PayVM
    /**
     * The running countdown; orderingTimeTick disposes it before starting a new one, so only one
     * timer updates the label.
     */
    private var mdDisposable: Disposable? = null
    /**
     * True only between onCreate and the first onStart, so the first start fetches from the server
     * and later starts redraw from the cached info.
     */
    private var needRefreshCost = false

    private fun getOrderPayInfo() {
        payVM.requestPrepaidInfo(S_OrderIdData(OrderUtil.orderId))
    }

    private fun initData() {
        // Stays hidden until the first prepaid info is delivered to the observer in initVM.
        binding.svContent.visibility = View.GONE
        RxView.throttleClicks(action1, 5000L, binding.btnPayMoney)
    }

    /**
     * Passes false so a manual tap clears any pending resumePay before the pay fragment opens.
     */
    private val action1: RxView.Action1<View> = RxView.Action1<View> { payMoney(false) }

    private fun initVM() {
        payVM = getActivityViewModelProvider(this).get(PayVM::class.java).also {
            lifecycle.addObserver(it)
            initErrorHandler(it)
        }
        orderVM = getActivityViewModelProvider(this).get(OrderVM::class.java).also {
            lifecycle.addObserver(it)
        }
        shareVM.paySuccess.apply {
            // Resetting to false first stops a true left over from an earlier payment from
            // triggering onPaySuccess here.
            value = false
            observe(this@PrepaidOrderActivity) {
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

        // If the view model exposes no LiveData, nothing is observed and the content stays hidden.
        payVM.prepaidInfoLiveData?.observe(this) {
            binding.svContent.visibility = View.VISIBLE
            info = it
            refreshView()
        }
        // Leaves the screen when the order still exists but no longer needs prepayment, or when
        // the order id is gone (a toast reports an automatic cancel); otherwise it stays.
        orderVM.getCheckResult()?.observe(this, Observer {
            dismissLoading()
            if (OrderUtil.hasOrderId()) {
                if (!OrderUtil.needPrePaid()) {
                    backOrHome()
                }
            } else {
                ToastUtils.showShort("长短租订单超时未支付，已自动取消")
                backOrHome()
            }
        })
        // Errors are always shown, but the screen closes only when no order id remains.
        orderVM.errorMessage.observe(this) {
            dismissLoading()
            showMessageTips(it!!, false)
            if (!OrderUtil.hasOrderId()) {
                backOrHome()
            }
        }
        // The loaded reasons are passed as "reasons" to the cancel dialog route.
        orderVM.getReasonList()?.observe(this, Observer {
            dismissLoading()
            ARouter.getInstance().build("/dialog/cancelOrder")
                .withObject("reasons", it)
                .navigation(this, app.navCallback)
        })
    }


    private fun initView() {
        binding.ivReturn.setOnClickListener { view ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Cancelling only loads reasons while the order is appointing; in any other state the tap
        // is only tracked.
        binding.btnCancelOrder.setOnClickListener { view ->
            if (OrderUtil.isOrderAppointing()) {
                showLoading("")
                orderVM.loadCancelReasons()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.tvTipsDetail.setOnClickListener { view ->
            jumpToWeb()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.ivRArrow.setOnClickListener { view ->
            jumpToWeb()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Success comes either from the shared paySuccess flag or from a resumePay record marked
     * isPayed.
     */
    private fun isPaySuccess(): Boolean {
        return if (shareVM.paySuccess.value != null && shareVM.paySuccess.value!!) {
            true
        } else {
            val resumePay = RunningConstant.resumePay
            resumePay != null && resumePay.isPayed
        }
    }


    private fun jumpToWeb() {
        val info = info
        // Opens the cost link only when hasCostLink is true; a null info does nothing.
        if (info != null && info.hasCostLink()) {
            WebUtil.openWebDefault(this.info?.orderCostLink)
        }
    }


    /**
     * A pending resumePay waiting for its payment check makes onResume reopen the pay fragment
     * with resume = true.
     */
    private fun needResumePayView(): Boolean {
        val resumePay = RunningConstant.resumePay
        return resumePay != null && resumePay.isWaitCheckPay
    }

    public override fun onBackPressed() {
        // Back first dismisses the loading dialog, so a second press is needed to leave.
        if (isShownLoading) {
            dismissLoading()
        } else {
            backOrHome()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared before any observer or onResume check runs, so resume state from another order
        // cannot reopen the pay fragment or count as paid.
        RunningConstant.resumePay = null
        binding = ActivityPrepaidOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initVM()
        needRefreshCost = true
        // Clears pending uploads and the PicTimeOutData table each time this screen is created.
        UploadFiles.getInstance().clearAll()
        DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
        initData()
    }

    /**
     * Delivered on the main thread; only a visible screen re-checks the order status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCancel(canceled: E_OrderCanceled?) {
        if (isVisibleToUser) {
            orderVM.checkOrderStatus()
        }
    }

    private fun onPaySuccess() {
        shareVM.paySuccess.removeObservers(this)
        if (isVisibleToUser) {
            RunningConstant.resumePay = null
            shareVM.paySuccess.value = false
            if (OrderUtil.hasOrderId()) {
                showMessageTips("支付成功", true)
            }
            showLoading("")
            orderVM.checkOrderStatus()
        }
    }

    /**
     * Runs when the user returns from the payment flow: an earlier success is handled first, and
     * only otherwise is a pending resume payment reopened.
     */
    override fun onResume() {
        super.onResume()
        if (isPaySuccess()) {
            onPaySuccess()
        } else if (needResumePayView()) {
            payMoney(true)
        }
    }

    // Counts down the remaining payment time and re-checks the order status once it runs out
    private fun orderingTimeTick() {
        if (mdDisposable != null) mdDisposable!!.dispose()
        // Emits once per second, remainingSeconds times (for example, 90 gives 90 ticks), or just
        // once when it is 0 or negative. The map ignores the tick index and formats
        // OrderUtil.remainingSeconds as read at each tick, clamped at 0 and converted to
        // milliseconds, so 125 becomes 125000 ms.
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take((if (OrderUtil.remainingSeconds > 0) OrderUtil.remainingSeconds else 1).toLong())
            .map { TimeUtil.formatMinutesSeconds(Math.max(OrderUtil.remainingSeconds, 0) * 1000L) }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // After the countdown ends, a visible screen re-checks the order status 4500 ms
                // later, and visibility is checked again when that delay runs out.
                if (isVisibleToUser) {
                    x.task().postDelayed({
                        if (isVisibleToUser) {
                            orderVM.checkOrderStatus()
                        }
                    }, 4500)
                }
                // Forces the label to show 00:00 when the countdown ends.
                x.task().autoPost { setTimeTick("00:00") }
            }
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe {
                // Ticks that arrive while the screen is not visible are dropped rather than drawn.
                if (isVisibleToUser) {
                    setTimeTick(it)
                }
            }
        mdDisposable = disposable
    }


    override fun onStart() {
        super.onStart()
        // Fetches only on the first start; later starts redraw from cached info, which also
        // restarts the countdown.
        if (needRefreshCost) {
            needRefreshCost = false
            getOrderPayInfo()
        } else {
            refreshView()
        }
    }

    private fun payMoney(resume: Boolean) {
        // When resume is true, resumePay is kept so the fragment can continue that payment.
        val info = info ?: return
        if (!resume) {
            RunningConstant.resumePay = null
        }
        (ARouter
            .getInstance()
            .build("/fragment/payMoney")
            .withInt("payType", PayFragment.TYPE_PREPAID)
            .withObject("payData", S_PayOrderData(OrderUtil.orderId, 0, 0, 0))
            .withObject("payList", info.payList)
            .withInt("money", info.orderMny)
            .navigation(this, app.navCallback) as PayFragment).show(supportFragmentManager, "")
    }

    /**
     * Hides the container for a null or empty list. Otherwise it rebuilds all rows, skipping any
     * with an empty name, and hides the container again if every row was skipped.
     */
    private fun refreshCost(tags: List<R_Pair2>?, llView: LinearLayout) {
        if (tags == null || tags.isEmpty()) {
            llView.visibility = View.GONE
            return
        }
        if (llView.childCount > 0) {
            llView.removeAllViews()
        }
        llView.visibility = View.VISIBLE
        for (item in tags) {
            val name = item.name
            val value = item.value
            if (StringUtils.isEmptyString(name)) {
                continue
            }
            // Inflated with no parent, so the shared itemParams set below give each row its full
            // width and 25 dp height.
            val linBean = LayoutInflater.from(this).inflate(R.layout.item_cost_pay, null) as RelativeLayout
            val itemName = linBean.findViewById<TextView>(R.id.tv_dis_cost_item_name)
            val itemValue = linBean.findViewById<TextView>(R.id.tv_dis_cost_item_value)
            itemName.text = name
            // The type text, if any, goes in front of the value; for example, type "+" and value
            // "30" show "+30".
            itemValue.text = (if (StringUtils.isEmptyString(item.type)) "" else item.type) + value
            linBean.layoutParams = itemParams
            llView.addView(linBean)
        }
        if (llView.childCount <= 0) {
            llView.visibility = View.GONE
        }
    }

    /**
     * Each call restarts the countdown through orderingTimeTick; with no info, only the content is
     * hidden.
     */
    private fun refreshView() {
        val info = info
        if (info != null) {
            binding.tvDisPrepaidTips.text = info.prepaidTips
            binding.tvDisPrepaidMoneyDesc.text = info.prepaidOrderMoneyDesc
            // The total is orderMny formatted by TVUtils.formatHundredths, followed by the unit 元.
            binding.tvDisTotal.text = TVUtils.formatHundredths(info.orderMny.toDouble()) + "元"
            binding.tvTipsDetail.visibility = if (info.hasCostLink()) View.VISIBLE else View.GONE
            binding.ivRArrow.visibility = if (info.hasCostLink()) View.VISIBLE else View.GONE

            // The agreement link uses orderMoneyLink, which is separate from orderCostLink used by
            // the tips detail.
            showPrepaidAgreement(info.orderMoneyLink)
            refreshCost(info.costList, binding.llAddMoney)
            orderingTimeTick()
        } else {
            binding.svContent.visibility = View.GONE
        }
    }

    /**
     * Draws the remaining time in yellow, followed by the fixed auto-cancel suffix.
     */
    private fun setTimeTick(timeTick: String) {
        SpanUtils.with(binding.tvDisCancelTime)
            .append(timeTick)
            .setForegroundColor(ColorUtils.getColor(R.color.yellow))
            .append("后自动取消")
            .create()
    }

    private fun showPrepaidAgreement(urlMoney: String?) {
        SpanUtils.with(binding.tvDisPrepaidProtocol)
            .append("同意")
            .append("《长短租服务协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.yellow))
            .setClickSpan(object : ClickSpanWithUL() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    // Only an http URL is opened, under a fixed title; any other value shows an
                    // invalid-URL tip.
                    if (WebUtil.isHttpUrl(urlMoney)) {
                        WebUtil.openWebWithTitle(urlMoney, "长短租服务协议")
                    } else {
                        showMessageTips("URL地址不合法", false)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            }).create()
    }
}
