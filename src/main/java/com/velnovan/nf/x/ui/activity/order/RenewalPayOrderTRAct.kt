/*
 * Shows the unpaid cost of a renewal order and takes the user through paying it. onCreate clears
 * leftover payment, coupon and upload state and sets needRefreshCost, so the first onStart loads
 * the cost from the server into costInfo; later starts only redraw from that cache. After the cost
 * arrives, available coupons and cards are fetched into MainApplication.VALID_COUPONS and
 * VALID_CARDS, and the toCoupons flag decides whether a reply opens the picker page or only
 * updates the row text. The throttled pay button opens PayFragment. Success comes back through
 * shareVM.paySuccess or RunningConstant.resumePay, which onResume checks, and leads to the renewal
 * result page.
 */
package com.velnovan.nf.x.ui.activity.order

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.CouponVM
import com.velnovan.nf.x.bridge.req.PayVM
import com.velnovan.nf.x.databinding.ActivityPayOrderRenewalTrBinding
import com.velnovan.nf.x.databinding.ItemAddCostPayBinding
import com.velnovan.nf.x.databinding.ItemCostPayBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.event.E_CleanAct
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.request.bean.S_PayOrderData
import com.velnovan.nf.x.http.request.bean.S_RenewalData
import com.velnovan.nf.x.http.response.bean.R_CostInfo
import com.velnovan.nf.x.http.response.bean.R_Coupon
import com.velnovan.nf.x.http.response.bean.R_Pair
import com.velnovan.nf.x.http.response.bean.R_Pair2
import com.velnovan.nf.x.ui.fragment.PayFragment
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.dialog.SwitchOrderDialog
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.ui.view.view.ClickSpanWithUL
import com.velnovan.nf.datautil.http.RequestUtil

//续租订单待支付信息页
@Route(path = "/order/payOrderRenewalTR", extras = 1)
class RenewalPayOrderTRAct : BaseActivity() {
    private lateinit var binding: ActivityPayOrderRenewalTrBinding
    private lateinit var payVM: PayVM
    private lateinit var couponVM: CouponVM
    /**
     * Set in onCreate so that only the first onStart asks the server for the cost. Later starts,
     * such as the return from the coupon or card picker, redraw from costInfo and the shared
     * selections.
     */
    private var needRefreshCost = false
    /**
     * Set true once the user touches the check box or its row.
     */
    private var isManual = false
    private var switchOrderDialog: SwitchOrderDialog? = null
    /**
     * True while a tap on the coupon or card row waits for its list. The reply then resets it and
     * opens the picker page, or shows the no-items message, instead of only updating the row text.
     */
    private var toCoupons = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayOrderRenewalTrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A new page drops any earlier pending payment and chosen coupon, so isPaySuccess and the
        // payment data do not carry them over.
        RunningConstant.resumePay = null
        MainApplication.curCoupon = null
        initVM()
        needRefreshCost = true
        UploadFiles.getInstance().clearAll()
        DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
        toCoupons = false
        eventBus?.post(E_CleanAct())
        initView()
    }

    /**
     * The chosen coupon and card are app-wide, so they are cleared here to keep them from reaching
     * the next order.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainApplication.curCoupon = null
        MainApplication.curCard = null
    }

    /**
     * Order matters here. A confirmed payment wins first. A payment that still waits for its check
     * reopens the sheet with resume=true, which keeps RunningConstant.resumePay. Otherwise the
     * loading view is put back if the cost request is still running.
     */
    override fun onResume() {
        super.onResume()
        if (isPaySuccess) {
            onPaySuccess()
        } else if (needResumePayView()) {
            payMoney(true)
        } else if (needShowLoading) {
            showLoading("")
        }
    }

    /**
     * runs before onResume, so on first entry the cost request has already started when onResume
     * checks needShowLoading.
     */
    override fun onStart() {
        super.onStart()
        if (needRefreshCost) {
            needRefreshCost = false
            reqRenewalOrderPayInfo()
        } else {
            refreshView()
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismisses the order-switch dialog when the page is hidden, so it is not still showing on
        // return.
        if (switchOrderDialog?.isShowing == true) switchOrderDialog?.dismiss()
    }

    private fun initVM() {
        payVM = getActivityViewModelProvider(this)[PayVM::class.java]
        lifecycle.addObserver(payVM)
        initErrorHandler(payVM)

        couponVM = getActivityViewModelProvider(this)[CouponVM::class.java]
        lifecycle.addObserver(couponVM)
        initErrorHandler(couponVM)

        // Any observer left from before is removed and the shared flag reset, so an earlier
        // success is not taken for this order by the observer or by isPaySuccess.
        shareVM.paySuccess.removeObservers(this)
        shareVM.paySuccess.value = false
        // True goes to onPaySuccess. False shows the payment-timeout notice, and closing it
        // returns to home.
        shareVM.paySuccess.observe(this) {
            LogUtils.e("paySuccess.observe: $it")
            if (it) {
                onPaySuccess()
            } else {
                showMessageTips("支付超时,资金到账会有一定延迟,请检查订单状态是否已变更,如有异常,请联系客服处理", false) {
                    backToHome(true)
                }
            }
        }

        // Reply to queryOrderCards. The count is read from MainApplication.VALID_CARDS, not from
        // the emitted value. With 3 cards and no pending tap, the row reads "3张特权卡可用" in red. With
        // none it shows noneCard in black.
        couponVM.getOrderCards()?.observe(this) {
            dismissLoading()
            if (toCoupons) {
                if (toCoupons) {
                    toCoupons = false
                }
                if (!MainApplication.VALID_CARDS.isNullOrEmpty()) {
                    OrderUtil.isPending = true
                    jumpToActivity("/order/availableCards")
                } else {
                    showMessageTips(noneCard, false)
                }
            } else {
                if (MainApplication.VALID_CARDS.isNullOrEmpty()) {
                    binding.tvCardTips.text = noneCard
                    binding.tvCardTips.setTextColor(ColorUtils.getColor(R.color.black_1))
                } else {
                    binding.tvCardTips.text = "${MainApplication.VALID_CARDS?.size}张特权卡可用"
                    binding.tvCardTips.setTextColor(ColorUtils.getColor(R.color.red_8))
                }
            }
        }

        // On a card query error, the row is redrawn from whatever VALID_CARDS already holds.
        couponVM.getErrorMessage2()?.observe(this) {
            dismissLoading()
            if (MainApplication.VALID_CARDS.isNullOrEmpty()) {
                binding.tvCardTips.text = noneCard
                binding.tvCardTips.setTextColor(ColorUtils.getColor(R.color.black_1))
            } else {
                binding.tvCardTips.text = "${MainApplication.VALID_CARDS?.size}张特权卡可用"
                binding.tvCardTips.setTextColor(ColorUtils.getColor(R.color.red_8))
            }
        }
    }

    private fun initView() {
        // Pay taps are throttled to one per 5000 ms, so taps repeated within that window are
        // dropped.
        RxView.throttleClicks(
            action1,
            5000L,
            binding.btnPay
        )
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.callService.setOnClickListener {
            showCallService(true)
        }

        // Setting toCoupons makes getCoupons query even when a coupon is already chosen, and makes
        // the reply open the picker page.
        binding.couponLayout.setOnClickListener {
            if (OrderUtil.canUseCoupon()) {
                toCoupons = true
                getCoupons()
            } else {
                showMessageTips("此订单无法使用优惠券", false)
            }
        }
        binding.cardLayout.setOnClickListener {
            if (OrderUtil.canUseCard()) {
                toCoupons = true
                getCards()
            } else {
                showMessageTips("此订单无法使用特权卡", false)
            }
        }

        // The tip and the detail link both lead to the same cost page.
        binding.costTips.setOnClickListener {
            tipsDetail()
        }
        binding.costDetail.setOnClickListener {
            tipsDetail()
        }

        binding.prepaidTips.setOnClickListener { tipsDetailPrepaid() }
        binding.prepaidDetail.setOnClickListener { tipsDetailPrepaid() }

        // Tapping the row only ever checks the box; it never unchecks it.
        binding.checkBoxLayout.setOnClickListener {
            isManual = true
            binding.checkBox.isChecked = true
        }
        binding.checkBox.setOnClickListener {
            isManual = true
        }
    }

    //是否已支付成功
    private val isPaySuccess: Boolean
        get() = shareVM.paySuccess.value ?: false || (RunningConstant.resumePay?.isPayed == true)

    //是否需要显示支付后的待查询视图
    private fun needResumePayView() = null != RunningConstant.resumePay && RunningConstant.resumePay!!.isWaitCheckPay

    /**
     * Without a tap, the query is skipped once a coupon is chosen. Either way it needs
     * OrderUtil.hasBillInfo(). The loading view is shown only for a tap, so the silent load after
     * the cost arrives does not block the screen.
     */
    private fun getCoupons() {
        if (MainApplication.curCoupon == null || toCoupons) {
            if (OrderUtil.hasBillInfo()) {
                if (toCoupons) {
                    showLoading("")
                }
                reqCoupons()
            }
        }
    }

    /**
     * Same rules as getCoupons, but the query goes through couponVM and its reply arrives at the
     * getOrderCards observer set in initVM.
     */
    private fun getCards() {
        if (MainApplication.curCard == null || toCoupons) {
            if (OrderUtil.hasBillInfo()) {
                if (toCoupons) {
                    showLoading("")
                }
                couponVM.queryOrderCards(S_OrderIdData(OrderUtil.orderIdForPay()))
            }
        }
    }

    /**
     * The observer is removed first so later flag changes do not come back here. If the page is
     * not visible, nothing else happens. paySuccess or resumePay stay set, so onResume reaches
     * this method again through isPaySuccess.
     */
    private fun onPaySuccess() {
        shareVM.paySuccess.removeObservers(this)
        if (isVisibleToUser) {
            RunningConstant.resumePay = null
            shareVM.paySuccess.value = false
            showMessageTips("支付成功", true) {
                jumpToActivityAndFinish("/order/renewalResult")
            }
        }
    }

    /**
     * Does nothing until the cost has loaded. The text colour is picked by comparing against
     * noneCoupon and noneCard, so a chosen coupon or card name shows in red like a count.
     */
    private fun refreshView() {
        val info = costInfo ?: return
        refreshCost(info.costList, binding.llAddMoney)
        refreshCost(info.otherCostList, binding.llOtherMoney)
        refreshCost2(info.longCostList, binding.llLongCost)
        binding.tvDisTotal.text = TVUtils.formatTwoDecimals(info.orderMny) + "元"
        binding.tvDisPrepaidMoneyDesc.text = info.prepaidOrderMoneyDesc
        showPrepaidAgreement(info.orderMoneyLink ?: "")
        // A chosen coupon or card is named on its line; otherwise the line tells how many can be used.
        binding.couponLayout.visibility = if (info.canUseCoupon()) View.VISIBLE else View.GONE
        binding.tvCouponTips.text = MainApplication.curCoupon?.couponName
            ?: if (MainApplication.VALID_COUPONS.isNullOrEmpty()) noneCoupon else "${MainApplication.VALID_COUPONS?.size}张优惠券可用"
        binding.tvCouponTips.setTextColor(ColorUtils.getColor(if (binding.tvCouponTips.text == noneCoupon) R.color.black_1 else R.color.red_8))
        binding.cardLayout.visibility = if (info.canUseCard()) View.VISIBLE else View.GONE
        binding.tvCardTips.text = MainApplication.curCard?.cardName
            ?: if (MainApplication.VALID_CARDS.isNullOrEmpty()) noneCard else "${MainApplication.VALID_CARDS?.size}张特权卡可用"
        binding.tvCardTips.setTextColor(ColorUtils.getColor(if (binding.tvCardTips.text == noneCard) R.color.black_1 else R.color.red_8))
    }

    private fun reqChoseInsurance() {}

    /**
     * Posts the order id for the renewal cost. needShowLoading is cleared on both the success and
     * the failure path.
     */
    private fun reqRenewalOrderPayInfo() {
        showLoading("")
        // Stays true until the cost request ends, so onResume puts the loading view back if
        // the user leaves and returns mid-request.
        needShowLoading = true
        scopeNetLife {
            val url = getReqUrl("v225/renewal/velnovan_renewal_order_confirm_pay_service")
            val data = Post<Result>(url) {
                body = RequestUtil.getInstance()?.createRequestBody(S_RenewalData(OrderUtil.orderId))
            }.await()
            needShowLoading = false
            dismissLoading()
            // On success with content, the reply is cached and drawn, then coupons and cards load
            // quietly because toCoupons is false here. A success with no content changes nothing.
            if (data.isSuccess) {
                data.getContentResult(R_CostInfo::class.java)?.let {
                    costInfo = it
                    refreshView()
                    if (OrderUtil.canUseCoupon()) {
                        getCoupons()
                    }
                    if (OrderUtil.canUseCard()) {
                        getCards()
                    }
                }
            } else {
                // A server-side refusal is shown as a message built from its code and text;
                // costInfo stays as it was.
                showMessageTips(ErrorMsgUtil.formatErrorMessage(data.rspCode, data.rspMsg), false)
            }
        }.catch {
            needShowLoading = false
            dismissLoading()
            LogUtils.w(it)
            ErrorMsgUtil.getErrorMessage(it)?.let {
            if (it.isNotEmpty()) {
                    showMessageTips(it, false)
                }
            }
        }
    }

    /**
     * Starts true and is cleared when the cost request ends, whichever way it ends.
     */
    private var needShowLoading = true

    /**
     * Last cost reply. It stays null until the first success, and refreshView, payMoney and
     * tipsDetailPrepaid all return early while it is null.
     */
    private var costInfo: R_CostInfo? = null

    /**
     * Works like the card path: the reply fills MainApplication.VALID_COUPONS, and toCoupons
     * chooses between opening the coupon picker and redrawing the row text.
     */
    private fun reqCoupons() {
        scopeNetLife {
            val data = Post<Result>(getReqUrl("v223/renewal/velnovan_query_renewal_order_coupon_service")) {
                body = RequestUtil.getInstance()?.createRequestBody(S_OrderIdData(OrderUtil.orderId))
            }.await()
            dismissLoading()
            if (data.isSuccess) {
                MainApplication.VALID_COUPONS = data.getContentArrayResult(R_Coupon::class.java)
                // A reply without an array is stored as an empty list, so the picker decision and
                // the count text both treat it as having no coupons.
                if (MainApplication.VALID_COUPONS == null) {
                    MainApplication.VALID_COUPONS = ArrayList()
                }
                if (toCoupons) {
                    toCoupons = false
                    if (!MainApplication.VALID_COUPONS.isNullOrEmpty()) {
                        OrderUtil.isPending = true
                        jumpToActivity("/order/availableCoupons")
                    } else {
                        showMessageTips(noneCoupon, false)
                    }
                } else {
                    if (MainApplication.VALID_COUPONS.isNullOrEmpty()) {
                        binding.tvCouponTips.text = noneCoupon
                        binding.tvCouponTips.setTextColor(ColorUtils.getColor(R.color.black_1))
                    } else {
                        binding.tvCouponTips.text = "${MainApplication.VALID_COUPONS?.size}张优惠券可用"
                        binding.tvCouponTips.setTextColor(ColorUtils.getColor(R.color.red_8))
                    }
                }
            } else {
                showMessageTips(ErrorMsgUtil.formatErrorMessage(data.rspCode, data.rspMsg), false)
            }
        }.catch {
            dismissLoading()
            LogUtils.w(it)
            ErrorMsgUtil.getErrorMessage(it)?.let {
            if (it.isNotEmpty()) {
                    showMessageTips(it, false)
                }
            }
        }
    }

    /**
     * Called with false by the pay button and with true by onResume. The payment data carries the
     * order id, the chosen coupon and card ids (0 when none is chosen), the server's payLogId and
     * its pay method list. The amount passed is orderMny as given.
     */
    private fun payMoney(resume: Boolean) {
        // Does nothing until the renewal cost has loaded. A fresh payment drops any earlier
        // pending payment; onResume passes true to reopen the sheet with it.
        val info = costInfo ?: return
        if (!resume) {
            RunningConstant.resumePay = null
        }
        // The sheet pays the renewal (PayVM.payPendingOrder) and sets shareVM.paySuccess, which
        // leads on to the result page.
        OrderUtil.isPending = true
        (ARouter
            .getInstance()
            .build("/fragment/payMoney")
            .withInt("money", info.orderMny)
            .withInt("payType", PayFragment.TYPE_ORDER)
            .withObject(
                "payData",
                S_PayOrderData(
                    orderId = OrderUtil.orderId,
                    couponId = MainApplication.curCoupon?.couponId ?: 0,
                    cardId = MainApplication.curCard?.cardId ?: 0,
                    payLogId = info.payLogId,
                )
            )
            .withObject("payList", info.payList)
            .navigation(this, app.navCallback) as PayFragment).show(supportFragmentManager, "")
    }

    /**
     * Each pair with a non-empty name becomes a row showing the type prefix, the value through
     * formatTwoDecimals and the unit. A name longer than 10 characters, for example one of 12, is
     * treated as a detail text. Its row then shows a fixed label, and tapping it shows the full
     * text in a dialog. A shorter name with a URL opens that page when tapped.
     */
    private fun refreshCost(tags: List<R_Pair>?, llView: LinearLayout) {
        if (tags.isNullOrEmpty()) {
            llView.visibility = View.GONE
        } else {
            if (llView.childCount > 0) llView.removeAllViews() // 清空容器内视图
            llView.visibility = View.VISIBLE
            for (coat in tags) {
                val name = coat.name
                val value = coat.value
                if (!StringUtils.isEmptyString(name)) {
                    val itemView = ItemAddCostPayBinding.inflate(layoutInflater)
                    val tvName: TextView = itemView.tvDisCostItemName
                    val tvValue: TextView = itemView.tvDisCostItemValue
                    val ivExplain: ImageView = itemView.ivTipsMore
                    if (name.length > 10) { //明细
                        tvName.text = "额外费用"
                        ivExplain.visibility = View.VISIBLE
                        itemView.root.setOnClickListener {
                            showOneBtnMsgTips("费用明细", name, true, object : CommonOneDialog.OnCloseListener {
                                override fun onClick(dialog: Dialog, confirm: Boolean) {
                                    dialog.dismiss()
                                }
                            })
                        }
                    } else {
                        if (coat.hasUrl()) {
                            tvName.text = name
                            ivExplain.visibility = View.VISIBLE
                            itemView.root.setOnClickListener { WebUtil.openWebDefault(coat.itemUrl) }
                        } else {
                            tvName.text = name
                            ivExplain.visibility = View.GONE
                        }
                    }
                    tvValue.text = (if (StringUtils.isEmptyString(coat.type)) "" else coat.type) +
                            TVUtils.formatTwoDecimals(value) + "元"
                    llView.addView(itemView.root)
                }
            }
            // If every pair had an empty name, no rows were added, so the container is hidden
            // again.
            if (llView.childCount <= 0) llView.visibility = View.GONE
        }
    }

    /**
     * Like refreshCost, but the rows have no tap action or explain icon. The value is appended as
     * given after the type prefix, with no two-decimal formatting and no unit.
     */
    private fun refreshCost2(tags: List<R_Pair2>?, llView: LinearLayout) {
        if (tags.isNullOrEmpty()) {
            llView.visibility = View.GONE
        } else {
            if (llView.childCount > 0) llView.removeAllViews() // 清空容器内视图
            llView.visibility = View.VISIBLE
            for (coat in tags) {
                val name = coat.name
                val value = coat.value
                if (!StringUtils.isEmptyString(name)) {
                    val itemView = ItemCostPayBinding.inflate(layoutInflater)
                    val tvName = itemView.tvDisCostItemName
                    val tvValue = itemView.tvDisCostItemValue
                    tvName.text = name
                    tvValue.text =
                        (if (StringUtils.isEmptyString(coat.type)) "" else coat.type) + value
                    llView.addView(itemView.root)
                }
            }
            if (llView.childCount <= 0) llView.visibility = View.GONE
        }
    }

    /**
     * Does nothing until the cost has loaded or when it has no cost link.
     */
    private fun tipsDetail() {
        if (costInfo?.hasCostLink() == true) WebUtil.openWebDefault(costInfo?.orderCostLink)
    }

    // The prepaid explanation is its web page when there is one, else the prepaid tips in a dialog.
    private fun tipsDetailPrepaid() {
        val info = costInfo ?: return
        if (info.hasPrepaidCostLink()) {
            WebUtil.openWebDefault(info.prepaidOrderCostLink)
        } else if (!StringUtils.isEmptyString(info.prepaidTips)) {
            showOneBtnMsgTips("预付费用", info.prepaidTips, true, object : CommonOneDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                }
            })
        }
    }

    /**
     * SpanUtils styles the segment appended last, so only the agreement name is coloured and
     * clickable. A tap opens the link with its title only when WebUtil.isHttpUrl accepts it;
     * otherwise it shows an invalid-URL message.
     */
    private fun showPrepaidAgreement(urlMoney: String) {
        SpanUtils.with(binding.tvAgreement)
            .append("同意").append("《长短租服务协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.yellow))
            .setClickSpan(object : ClickSpanWithUL() {
                override fun onClick(widget: View) {
                    if (WebUtil.isHttpUrl(urlMoney)) {
                        WebUtil.openWebWithTitle(urlMoney, "长短租服务协议")
                    } else {
                        showMessageTips("URL地址不合法", false)
                    }
                }
            }).create()
    }

    /**
     * Throttled pay action. It passes false, so any earlier pending payment is dropped and a fresh
     * one is started.
     */
    private val action1 = RxView.Action1<View> { payMoney(false) }

    /**
     * These texts also serve as markers, because refreshView and the reply handlers compare the
     * row text against them to pick black or red.
     */
    private val noneCoupon = "暂无可用优惠券"
    private val noneCard = "暂无可用特权卡"
}
