/*
 * Shows and drives the confirmation page for a long-term rental order, from booking through
 * prepayment, cancellation and the payment result. onStart fetches the order confirmation by POST
 * on first start and re-renders the cached copy on later starts. refreshViews then draws costs,
 * coupon state and booked or unbooked controls, and starts a countdown while the order is pending.
 * Order, coupon and payment state live outside the activity, in OrderUtil, MainApplication's
 * coupon fields and RunningConstant.resumePay, so other screens can change them. Agreement links,
 * cancel reasons, coupon lists and the payment result come back through ViewModel LiveData
 * observers that initVM registers.
 */
package com.velnovan.nf.x.ui.activity.car

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.jakewharton.rxbinding3.view.clicks
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.datautil.util.TimeUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.CouponVM
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.databinding.ActivityConfirmDayOrderBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.databinding.ItemCostBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.http.request.bean.S_OrderCarData
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.request.bean.S_PayOrderData
import com.velnovan.nf.x.http.response.bean.R_ConfrimOrder
import com.velnovan.nf.x.http.response.bean.R_CostItem2
import com.velnovan.nf.x.http.response.bean.R_OrderCar
import com.velnovan.nf.x.ui.fragment.PayFragment
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.view.ClickSpanWithUL
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.xutils.x

class ConfirmDayOrderAct : BaseActivity() {
    /**
     * Both bindings are set in onCreate before initView and initVM run, and those two methods read
     * them.
     */
    private lateinit var binding: ActivityConfirmDayOrderBinding
    private lateinit var bTitle: DefaultHeadLayout2Binding
    private lateinit var paramVM: ParamVM

    private var insuranceData: R_CostItem2? = null
    private var priceUrl: String? = null

    /**
     * Holds the countdown subscription; orderingTimeTick disposes it before starting a new one so
     * only one ticker updates the label.
     */
    private var mdDisposable: Disposable? = null

    private lateinit var orderVM: OrderVM
    private var isManual: Boolean = false
    private var initChecked: Boolean = false

    private lateinit var couponVM: CouponVM
    /**
     * Set when the user taps the coupon row. It makes getCoupons query even when a coupon is
     * already chosen, and makes the coupon observer open the coupon list instead of updating the
     * label. The observer clears it once the result arrives.
     */
    private var toCoupons: Boolean = false

    /**
     * Stays true until the first confirmation response, so onResume shows a loading dialog only
     * while data has not yet arrived; reqGetData sets it true again for each new request.
     */
    private var needShowLoading: Boolean = true
    /**
     * Marks the first onStart, which loads from the network; later starts re-render the cached
     * order.
     */
    private var isNewer: Boolean = true
    private val noneCoupon = "暂无可用优惠券"

    /**
     * setContentView needs the inflated binding. initView runs before initVM, so click handlers
     * exist before any observer can fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmDayOrderBinding.inflate(layoutInflater)
        bTitle = binding.layoutHead
        setContentView(binding.root)
        initView()
        initVM()
    }

    /**
     * A completed payment takes priority over reopening a pending one. The countdown is restarted
     * on every resume because its subscription ends at ON_STOP.
     */
    override fun onResume() {
        super.onResume()
        if (needShowLoading) {
            showLoading("")
        }
        if (isPaySuccess()) {
            onPaySuccess()
        } else if (needResumePayView()) {
            payMoney(true)
        }
        if (OrderUtil.hasOrderId()) {
            orderingTimeTick()
        }
    }

    /**
     * True when RunningConstant.resumePay records a payment still waiting to be checked; onResume
     * then reopens the payment sheet with resume=true so that record is kept.
     */
    private fun needResumePayView(): Boolean {
        return RunningConstant.resumePay?.isWaitCheckPay() == true
    }

    /**
     * With a coupon already chosen and no tap on the row, no request is made and the current
     * choice stays shown. A loading dialog appears only for the tap case, whose result navigates
     * away.
     */
    private fun getCoupons() {
        if (MainApplication.curCoupon == null || toCoupons) {
            if (toCoupons) {
                showLoading("")
            }
            couponVM.queryOrderCoupons(S_OrderIdData(OrderUtil.orderId))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initVM() {
        paramVM = getActivityViewModelProvider(this)[ParamVM::class.java]
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)
        // loadSysParam answers arrive here keyed by paramKey. Each agreement key opens a web page,
        // using a built-in fallback address when the parameter has no value. Keys not listed are
        // ignored.
        paramVM.sysParam2?.observe(this, {
            when (it.paramKey) {
                "long.rent.prepayment.order.fee.description.link" -> {
                    val url = if (it.hasValue()) {
                        it.paramValue
                    } else {
                        "https://velora.example/h5/longrent/#/day-rent-agree"
                    }
                    WebUtil.openWebWithTitle(url, "日租服务协议")
                }
                "velnovan.booking.protocol.default.selected" -> {
                    // Only the value "1" checks the agreement box; any other value unchecks it.
                    binding.cbAgreement.isChecked = it.paramValue == "1"
                }
                "velnovan.protocol.url" -> {//用户协议
                    val url = if (it.hasValue()) it.paramValue else "file:///android_asset/user_agreement.htm"
                    WebUtil.openWebWithTitle(url, "汽车分时租赁服务协议")
                }
                "velnovan.customer.privacy.url" -> {//隐私协议
                    val url = if (it.hasValue()) it.paramValue else "https://velora.example/h5/agree/#/appAgree"
                    WebUtil.openWebWithTitle(url, "Velora隐私协议")
                }
            }
        })
        // A tips message is shown in the booking-success dialog; confirming that dialog refreshes
        // data and opens payment.
        paramVM.tips?.observe(this, {
            dismissLoading()
            showOrderCarTips(it)
        })
        orderVM = getActivityViewModelProvider(this)[OrderVM::class.java]
        lifecycle.addObserver(orderVM)
        initErrorHandler(orderVM)
        // After a status check, the page closes unless the order still needs prepayment.
        orderVM.getCheckResult()?.observe(this, {
            if (!OrderUtil.needPrePaid()) {
                backToHome(false)
            }
        })
        // The loaded reasons are passed to the cancel-order dialog route; the request is started
        // by the cancel button.
        orderVM.getReasonList()?.observe(this, {
            dismissLoading()
            ARouter.getInstance().build("/dialog/cancelOrder").withObject("reasons", it)
                .navigation(this, app.navCallback)
        })

        couponVM = getActivityViewModelProvider(this)[CouponVM::class.java]
        lifecycle.addObserver(couponVM)
        initErrorHandler(couponVM)
        // The observer works in two modes. After a tap on the coupon row it either reports no
        // coupons or opens the coupon list. Otherwise it only updates the coupon label from the
        // global selection and the valid-coupon list.
        couponVM.getCoupons()?.observe(this, { results ->
            dismissLoading()
            if (toCoupons) {
                toCoupons = false
                if (MainApplication.VALID_COUPONS.isNullOrEmpty()) {
                    showMessageTips(noneCoupon, false)
                } else {
                    OrderUtil.isPending = false
                    jumpToActivity("/order/availableCoupons")
                }
            } else {
                val coupon = MainApplication.curCoupon
                if (coupon == null) {
                    if (MainApplication.VALID_COUPONS.isNullOrEmpty()) {
                        binding.tvCoupon.text = noneCoupon
                        binding.tvCoupon.setTextColor(ColorUtils.getColor(R.color.black_1))
                    } else {
                        binding.tvCoupon.text = "${MainApplication.VALID_COUPONS?.size}张优惠券可用"
                        binding.tvCoupon.setTextColor(ColorUtils.getColor(R.color.red_8))
                    }
                } else {
                    binding.tvCoupon.text =
                        "-${TVUtils.formatTwoDecimals(OrderUtil.getInstance()?.confirmOrder?.discountMny?.toDouble() ?: 0.0)}元"
                    binding.tvCoupon.setTextColor(ColorUtils.getColor(R.color.red_8))
                }
            }
        })
        // Old observers are removed and the flag is set to false before observing, which clears
        // any outcome left from an earlier payment before this page's observer is attached.
        getShareVM().paySuccess.removeObservers(this)
        getShareVM().paySuccess.value = false
        getShareVM().paySuccess.observe(this, {
            LogUtils.e("paySuccess.observe: $it")
            // true means paid; false shows the timeout notice, and closing that notice returns to
            // home.
            if (it) {
                onPaySuccess()
            } else {
                showMessageTips("支付超时,资金到账会有一定延迟,请检查订单状态是否已变更,如有异常,请联系客服处理", false) {
                    backToHome(true)
                }
            }
        })
    }

    /**
     * Payment counts as done if the shared flag is true or the saved resume record reports it as
     * paid.
     */
    private fun isPaySuccess(): Boolean {
        return if (getShareVM().paySuccess?.value == true || RunningConstant.resumePay?.isPayed() == true) {
            true
        } else {
            false
        }
    }

    /**
     * Observers are removed first so later emissions are ignored. The rest runs only while the
     * page is visible: it clears the resume record and the flag, then checks order status, and the
     * check result may close the page.
     */
    private fun onPaySuccess() {
        getShareVM().paySuccess.removeObservers(this)
        if (isVisibleToUser()) {
            RunningConstant.resumePay = null
            getShareVM().paySuccess.value = false
            if (OrderUtil.hasOrderId()) {
                showMessageTips("支付成功", true)
            }
            showLoading("")
            orderVM.checkOrderStatus()
        }
    }

    private fun initView() {
        bTitle.backIcon.setOnClickListener { onBackPressed() }
        bTitle.titleText.text = getString(R.string.title_bill_detail)

        // throttleFirst lets only the first tap in any 2-second window start a payment; the
        // subscription is disposed at ON_DESTROY.
        binding.btnPayMoney.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                payMoney(false)
            }

        // Cancelling is offered only while the order is in the appointing state. The reasons load
        // first, and the dialog opens from the reason-list observer.
        binding.btnCancelOrder.setOnClickListener {
            if (OrderUtil.isOrderAppointing()) {
                showLoading("")
                orderVM.loadCancelReasons()
            }
        }
        showTextSpan()

        // canUseCoupon comes from the cached confirmation; without a cached order, the tap shows
        // the no-coupon tip.
        binding.layoutCoupon.setOnClickListener {
            if (OrderUtil.getInstance()?.confirmOrder?.canUseCoupon() == true) {
                toCoupons = true
                getCoupons()
            } else {
                showMessageTips("此订单无法使用优惠券", false)
            }
        }
    }

    /**
     * Counts down OrderUtil.remainingSeconds. interval emits at once and then every second, and
     * take stops after remainingSeconds emissions. Each tick reads remainingSeconds again instead
     * of the tick index, clamps it at zero and converts it to milliseconds; for example, 125
     * seconds becomes 125000 ms for formatMinutesSeconds. The subscription is tied to ON_STOP.
     */
    private fun orderingTimeTick() {
        mdDisposable?.dispose()
        // With nothing left to count, 00:00 is shown and no timer is started.
        if (OrderUtil.remainingSeconds <= 0) {
            setTimeTick("00:00")
            return
        }
        mdDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(OrderUtil.remainingSeconds.toLong())
            .map { TimeUtil.formatMinutesSeconds(max(OrderUtil.remainingSeconds, 0) * 1000L) }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                if (isVisibleToUser()) {
                    // Visibility is checked again after the 4.5-second delay because the page may
                    // have been hidden in the meantime; the refresh then reloads the order and its
                    // status.
                    x.task().postDelayed({
                        if (isVisibleToUser()) {
                            refreshData()
                        }
                    }, 4500L)
                }
                x.task().autoPost {
                    setTimeTick("00:00")
                }
            }
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe {
                if (isVisibleToUser()) {
                    setTimeTick(it)
                }
            }
    }

    /**
     * Shows the time in yellow followed by the fixed auto-cancel suffix.
     */
    private fun setTimeTick(timeTick: String) {
        SpanUtils.with(binding.tvTimeTick)
            .append(timeTick)
            .setForegroundColor(ColorUtils.getColor(R.color.yellow))
            .append("后自动取消")
            .create()
    }

    /**
     * Each of the three clickable titles only requests a system parameter. The sysParam2 observer
     * in initVM opens the matching page when the value returns.
     */
    private fun showTextSpan() {
        SpanUtils.with(binding.tvAgreement)
            .append("我已阅读并同意签署").append("《长租服务协议》")
            .setClickSpan(object : ClickSpanWithUL() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    showDayRentAgreement()
                }
            })
            .append("、")
            .append("《用户协议》")
            .setClickSpan(object : ClickSpanWithUL() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    showAgreement()
                }
            })
            .append("、")
            .append("《隐私协议》")
            .setClickSpan(object : ClickSpanWithUL() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    showPrivacy()
                }
            })
            .create()
    }

    fun showAgreement() {
        paramVM.loadSysParam("velnovan.protocol.url")
    }

    private fun showPrivacy() {
        paramVM.loadSysParam("velnovan.customer.privacy.url")
    }

    private fun showDayRentAgreement() {
        paramVM.loadSysParam("long.rent.prepayment.order.fee.description.link")
    }

    /**
     * The prefix check accepts both http and https addresses.
     */
    private fun toPricePage() {
        if (priceUrl != null && priceUrl!!.startsWith("http")) {
            WebUtil.openWebDefault(priceUrl)
        }
    }

    /**
     * The confirmation is reloaded only when an order id exists, but the status check always runs.
     */
    private fun refreshData() {
        if (OrderUtil.hasOrderId()) {
            reqGetData(S_OrderIdData(OrderUtil.orderId))
        }
        orderVM.checkOrderStatus()
    }

    private fun showTotalMoney(money: String) {
        SpanUtils.with(binding.tvTotalMoney)
            .append("长短租需预缴费用")
            .setBold()
            .append(money)
            .setBold()
            .setFontSize(15, true)
            .setForegroundColor(ColorUtils.getColor(R.color.yellow))
            .append("元，提前还车不退还")
            .setBold().create()
    }

    /**
     * Redraws the whole page from one confirmation result, so it can be called both after a fetch
     * and from onStart with the cached copy.
     */
    private fun refreshViews(dataResult: R_ConfrimOrder) {
        val costTotal = TVUtils.formatTwoDecimals(dataResult.orderMny.toDouble())
        showTotalMoney(costTotal)

        binding.costListView.refreshCost(dataResult.costList)

        binding.tvOrderMoney.text = "${TVUtils.formatTwoDecimals(dataResult.orderMny.toDouble())}元"

        if (dataResult.otherCost != null) {
            binding.layoutOtherCost.visibility = View.VISIBLE
            binding.otherCostView.refreshOtherCost(dataResult.otherCost)
        } else {
            binding.layoutOtherCost.visibility = View.GONE
        }

        // For a placed order, booking controls are hidden, pay and cancel are shown, the agreement
        // is locked as checked, and the countdown runs. For an unplaced order this is reversed and
        // any running countdown is stopped.
        if (dataResult.hasOrder()) {//已下单
            binding.layoutOrderCar.visibility = View.GONE
            binding.btnPayMoney.visibility = View.VISIBLE
            binding.btnCancelOrder.visibility = View.VISIBLE
            binding.cbAgreement.isChecked = true
            binding.cbAgreement.isClickable = false
            binding.cbAgreement.isEnabled = false
            orderingTimeTick()
        } else {//未下单
            binding.layoutOrderCar.visibility = View.VISIBLE
            binding.btnPayMoney.visibility = View.GONE
            binding.btnCancelOrder.visibility = View.GONE
            binding.cbAgreement.isClickable = true
            binding.cbAgreement.isEnabled = true
            mdDisposable?.dispose()
        }

        showCoupon(dataResult)
        // A coupon query runs only for orders that accept coupons, and getCoupons skips it when a
        // coupon is already chosen.
        if (dataResult.canUseCoupon()) {//刷新优惠券列表
            getCoupons()
        }
    }

    /**
     * Uses the same three label states as the coupon observer: a chosen coupon's discount, a count
     * of valid coupons, or the no-coupon text.
     */
    private fun showCoupon(dataResult: R_ConfrimOrder) {
        if (dataResult.canUseCoupon()) {
            binding.layoutCoupon.visibility = View.VISIBLE
            if (MainApplication.curCoupon != null) {
                binding.tvCoupon.text =
                    "-${TVUtils.formatTwoDecimals(OrderUtil.getInstance()?.confirmOrder?.discountMny?.toDouble() ?: 0.0)}元"
                binding.tvCoupon.setTextColor(ColorUtils.getColor(R.color.red_8))
            } else {
                if (MainApplication.VALID_COUPONS?.isNotEmpty() == true) {
                    binding.tvCoupon.text = "${MainApplication.VALID_COUPONS?.size}张优惠券可用"
                    binding.tvCoupon.setTextColor(ColorUtils.getColor(R.color.red_8))
                } else {
                    binding.tvCoupon.text = noneCoupon
                    binding.tvCoupon.setTextColor(ColorUtils.getColor(R.color.black_1))
                }
            }
        } else {
            binding.layoutCoupon.visibility = View.GONE
        }
    }

    /**
     * Nothing happens without a cached confirmation. A fresh payment (resume=false) drops any
     * saved resume record. The coupon id is 0 when none is chosen, and the amount falls back to 0
     * when the order has none.
     */
    private fun payMoney(resume: Boolean) {
        OrderUtil.getInstance()?.confirmOrder ?: return
        if (!resume) {
            RunningConstant.resumePay = null
        }
        val payData = S_PayOrderData(
            OrderUtil.orderId,
            MainApplication.curCoupon?.couponId ?: 0,
            0,
            0
        )
        (ARouter.getInstance()
            .build("/fragment/payMoney")
            .withInt("payType", PayFragment.TYPE_PREPAID)
            .withObject("payData", payData)
            .withObject("payList", OrderUtil.getInstance()?.confirmOrder?.payList)
            .withInt("money", OrderUtil.getInstance()?.confirmOrder?.orderMny ?: 0)
            .navigation(this, app.navCallback) as PayFragment)
            .show(supportFragmentManager, "")
    }

    /**
     * Rebuilds the list from scratch on each call, one inflated row per item; the container is
     * hidden when the list is null or empty.
     */
    private fun showItemCost(items: List<R_CostItem2>?, llView: LinearLayout) {
        LogUtils.d("-->showItemCost() tags:${items?.size ?: "null"}")
        llView.visibility = View.VISIBLE
        if (llView.childCount > 0) {
            llView.removeAllViews()
        }
        if (!items.isNullOrEmpty()) {
            items.forEach { item ->
                val itemBind = ItemCostBinding.inflate(layoutInflater)
                itemBind.tvItemName.text = item.itemName
                itemBind.tvItemContent.text = item.itemContent
                // Extra text and the link icon appear only when the item reports having them; the
                // icon opens itemUrl.
                if (item.hasAdd()) {
                    itemBind.tvAddContent.visibility = View.VISIBLE
                    itemBind.tvAddContent.text = item.addContent
                } else {
                    itemBind.tvAddContent.visibility = View.GONE
                }
                if (item.hasUrl()) {
                    itemBind.ivItemUrl.visibility = View.VISIBLE
                    itemBind.ivItemUrl.setOnClickListener {
                        WebUtil.openWebDefault(item.itemUrl)
                    }
                } else {
                    itemBind.ivItemUrl.visibility = View.GONE
                }
                llView.addView(itemBind.root)
            }
            if (llView.childCount <= 0) {
                llView.visibility = View.GONE
            }
        } else {
            llView.visibility = View.GONE
        }
    }

    /**
     * A loading dialog is shown for every request, and needShowLoading stays true until this
     * response arrives.
     */
    private fun reqGetData(data: S_OrderIdData) {
        needShowLoading = true
        showLoading("")
        scopeNetLife {
            val result = Post<Result>(
                getReqUrl("v229/control/velnovan_long_rent_customer_order_pay_confim_service")
            ) {
                body = RequestUtil.getInstance()?.createRequestBody(data)
            }.await()
            needShowLoading = false
            dismissLoading()
            LogUtils.d(result)
            if (result.isSuccess) {
                // The result is kept in OrderUtil so onStart can re-render without a request and
                // payMoney can read the pay list and amount.
                OrderUtil.getInstance()?.confirmOrder = (
                    result.getContentResult<R_ConfrimOrder>(R_ConfrimOrder::class.java)
                )
                OrderUtil.getInstance()?.confirmOrder?.let {
                    refreshViews(it)
                } ?: showMessageTips("未获取到支付记录", false)
            } else {
                showMessageTips(ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg), false)
            }
        }.catch {
            dismissLoading()
            LogUtils.w(it)
            val msg = ErrorMsgUtil.getErrorMessage(it)
            if (msg?.isNotEmpty() == true) {
                showMessageTips(msg, false)
            }
        }
    }

    /**
     * Books the order. On success it starts a status check and stores the server cancel time and
     * current time. It also saves the selected service point and marks the cached user's
     * certification status as "06".
     */
    private fun reqOrderCar(req: S_OrderCarData) {
        showLoading("")
        scopeNetLife {
            val result = Post<Result>(
                getReqUrl("v229/control/velnovan_long_rent_customer_appointment_service")
            ) {
                body = RequestUtil.getInstance()?.createRequestBody(req)
            }.await()
            if (result.isSuccess) {
                val data = result.getContentResult<R_OrderCar>(R_OrderCar::class.java)
                orderVM.checkOrderStatus()
                if (data != null) {
                    // Errors in these local updates are only printed, so a booking the server
                    // accepted is not reported as failed.
                    try {
                        OrderUtil.sysCancelTimeStamp = data.sysCancelTimeStamp
                        OrderUtil.currentTimeStamp = data.currentTimeStamp
                        //更新更新时间
                        OrderUtil.syncTimeMillis = System.currentTimeMillis()
                        if (DataUtil.hasServicePoint()) {
                            DataDB.getInstance().saveOrUpdate(DataUtil.selectedServicePoint)
                        }
                        UserUtil.getUserInfo()?.let {
                            it.certificationStatus = "06"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                dismissLoading()
                showMessageTips(ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg), false)
            }
        }.catch {
            dismissLoading()
            LogUtils.w(it)
            val msg = ErrorMsgUtil.getErrorMessage(it)
            if (msg?.isNotEmpty() == true) {
                showMessageTips(msg, false)
            }
        }
    }

    /**
     * Confirming the dialog reloads the order and opens a new payment with resume=false.
     */
    private fun showOrderCarTips(msg: String) {
        showOneBtnMsgTips("预约成功", msg, "确定", false, object : CommonOneDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                refreshData()
                payMoney(false)
            }
        })
    }

    /**
     * The first start loads from the network and applies the default agreement-check parameter;
     * later starts only redraw the cached confirmation, if there is one.
     */
    override fun onStart() {
        super.onStart()
        if (isNewer) {
            isNewer = false
            refreshData()
            paramVM.loadSysParam("velnovan.booking.protocol.default.selected")
        } else {
            OrderUtil.getInstance()?.confirmOrder?.let {
                refreshViews(it)
            }
        }
    }
}
