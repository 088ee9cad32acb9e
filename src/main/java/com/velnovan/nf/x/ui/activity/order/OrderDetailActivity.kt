/*
 * Shows the detail screen for one order, reading all order data from the order cached in OrderUtil
 * rather than from this activity's own fields. On each start it picks one of three layouts by
 * order stage: before pickup (cancel info), in use (route so far), or ended (route, cost, parking
 * reimbursement and, when OrderUtil reports the order finished and reviewed, the feedback
 * section). Each section is inflated once from a view stub and refilled on later starts. Four view
 * models are set up in initVM; user actions start a request and show a loading dialog, and the
 * matching LiveData observer dismisses it and moves on. The cached order is cleared on back press
 * and on destroy, and if no order is cached the content container is hidden.
 */
package com.velnovan.nf.x.ui.activity.order

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.datautil.util.TimeUtil
import com.velnovan.nf.datautil.view.ShadowLayout
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.PayVM
import com.velnovan.nf.x.bridge.req.ShareDataVM
import com.velnovan.nf.x.databinding.ActivityOrderDetailNBinding
import com.velnovan.nf.x.databinding.LayoutOrderDetailTitleBinding
import com.velnovan.nf.x.http.request.bean.S_ConfirmPayInfo
import com.velnovan.nf.x.http.request.bean.S_EvaluateData
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.response.bean.R_EvaluateData
import com.velnovan.nf.x.http.response.bean.R_EvaluateLevel
import com.velnovan.nf.x.http.response.bean.R_OrderDetail
import com.velnovan.nf.x.http.response.bean.R_ShareData
import com.velnovan.nf.x.ui.view.ColorButton
import com.velnovan.nf.x.ui.view.dialog.ShareCouponDialog
import com.velnovan.nf.x.ui.view.dialog.ShareDialog
import com.velnovan.nf.x.ui.view.dialog.ShareSaveMnyDialog
import com.velnovan.nf.x.ui.view.dialog.XProgressDialog
import com.velnovan.nf.x.utils.ActionBarProxy
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.ShareUtil
import org.xutils.x
import java.util.Date

/**
 * 订单详情页
 */
@Route(path = "/order/orderDetail", extras = 1)
class OrderDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Kept so onStop can dismiss it if it is still showing; it is replaced each time share data
     * arrives.
     */
    private var shareCouponDialog: ShareCouponDialog? = null
    private lateinit var shareDataVM: ShareDataVM
    /**
     * Share-method picker opened after the coupon dialog is confirmed; onStop also dismisses it.
     */
    private var bottomDialog: ShareDialog? = null
    /**
     * Assigned at the end of onCreate and used only inside the share-method callback, which can
     * only run after the activity is shown.
     */
    lateinit var shareUtils: ShareUtil
    /**
     * True only when the cached order's switchOrderShare is exactly "1"; set by initShowOrder and
     * drives the share icon's visibility.
     */
    private var isShowShareOrder = false
    private lateinit var payVM: PayVM

    /**
     * Holds the latest loading dialog; each visible showLoading call replaces it, so
     * dismissLoading only reaches the most recent one.
     */
    private var xprogressDialog: XProgressDialog? = null

    /**
     * Last feedback options loaded for this order; its titleHead1 supplies the prompt text above
     * the buttons.
     */
    private var evaluateData: R_EvaluateData? = null

    /**
     * Filled from the loaded labels: sort 1 goes to goodLevel and sort 2 to badLevel. curLevel is
     * the level chosen for submission, and postGood refuses to send while it is null.
     */
    private var goodLevel: R_EvaluateLevel? = null
    private var badLevel: R_EvaluateLevel? = null
    private var curLevel: R_EvaluateLevel? = null

    /**
     * Looked up inside the feedback section when showEvaluateBtn shows it; they stay null if that
     * section never appears, and then refreshEvaluateViews changes nothing on screen.
     */
    private var btnGood: ColorButton? = null
    private var btnBad: ColorButton? = null
    private var evaluateTips: TextView? = null

    private var saveMnyDialog: ShareSaveMnyDialog? = null
    private lateinit var paramVM: ParamVM
    /**
     * binding and bindingTitle are set at the start of onCreate, before anything else here reads
     * them.
     */
    private lateinit var binding: ActivityOrderDetailNBinding
    private lateinit var bindingTitle: LayoutOrderDetailTitleBinding

    private lateinit var feedBackVM: FeedBackVM

    /** 去付款后跳转到 "0元下单页面" */
    private var toFreeActivity = false
    /** 获取分享信息 */
    private fun getShareData() {
        // Without a cached order there is nothing to share, so only a tip is shown. Otherwise the
        // loading dialog stays up until the shareData observer in initVM dismisses it and opens
        // the coupon dialog.
        if (OrderUtil.hasOrderDetail()) {
            showLoading("")
            shareDataVM.loadShareData(S_OrderIdData(OrderUtil.detailOrderId()))
        } else {
            showMessageTips("没有可以分享的信息", false)
        }
    }

    /** 是否显示分享入口 */
    private fun initShowOrder() {
        // Hidden first, so the icon stays hidden when no order is cached.
        bindingTitle.shareCoupons.visibility = View.GONE
        if (OrderUtil.hasOrderDetail()) {
            val orderDetail = OrderUtil.orderDetail
            val switchOrderShare = orderDetail?.switchOrderShare
            // Example: "1" gives true and a visible icon; null, "" or "0" give false and a hidden
            // one.
            isShowShareOrder = !switchOrderShare.isNullOrEmpty() && "1" == switchOrderShare
            bindingTitle.shareCoupons.visibility = if (isShowShareOrder) View.VISIBLE else View.GONE
        } else {
            bindingTitle.shareCoupons.visibility = View.GONE
        }
    }

    private fun initVM() {
        // Each of the four view models comes from getActivityViewModelProvider, is registered on
        // this lifecycle and is passed to initErrorHandler before any observer below is attached.
        payVM = getActivityViewModelProvider(this)
            .get(PayVM::class.java)
            .also { lifecycle.addObserver(it) }
            .also { initErrorHandler(it) }

        shareDataVM = getActivityViewModelProvider(this)
            .get(ShareDataVM::class.java)
            .also { lifecycle.addObserver(it) }
            .also { initErrorHandler(it) }

        paramVM = getActivityViewModelProvider(this)
            .get(ParamVM::class.java)
            .also { lifecycle.addObserver(it) }
            .also { initErrorHandler(it) }

        feedBackVM = getActivityViewModelProvider(this)
            .get(FeedBackVM::class.java)
            .also { lifecycle.addObserver(it) }
            .also { initErrorHandler(it) }

        // Result of reqOrderPayInfo. The resume-pay record is cleared, and the shared paySuccess
        // flag is reset and unobserved, whether or not b is true; only a true result navigates.
        payVM.confirmPayResult?.observe(this, Observer { b ->
            dismissLoading()
            RunningConstant.resumePay = null
            shareVM.paySuccess.removeObservers(this@OrderDetailActivity)
            shareVM.paySuccess.value = false
            if (b) {
                // toFreeActivity was set by payMoney. The free-order evaluation page opens only if
                // the free-order button started the payment and the order is still free; uploaded
                // files are cleared and flagP2 is set before that jump. Every other success opens
                // the pay page.
                if (toFreeActivity) {
                    val orderDetail = OrderUtil.orderDetail
                    if (orderDetail != null && orderDetail.isOrderFree()) {
                        UploadFiles.getInstance().clearAll()
                        RunningConstant.flagP2 = true
                        jumpToActivity("/order/evaluateFree")
                        return@Observer
                    }
                }
                jumpToActivity("/order/payOrder")
            }
        })
        // shareData may be null; then showTipsCouponsDialog shows nothing, but the loading dialog
        // is still dismissed.
        shareDataVM.shareData.observe(this, Observer { b ->
            dismissLoading()
            showTipsCouponsDialog(b)
        })

        // After feedback is submitted, the callback given to the thank-you tip calls backOrHome.
        feedBackVM.getFeedbackResult()?.observe(this, Observer {
            dismissLoading()
            showMessageTips("感谢您的反馈!", true) {
                backOrHome()
            }
        })
        // Labels with a sort other than 1 or 2 are ignored, and a later label with the same sort
        // overwrites an earlier one. Levels from an earlier load are kept when the new list is
        // empty.
        feedBackVM.getEvaluateData()?.observe(this, Observer {
            evaluateData = it
            val labels = evaluateData?.labels
            if (!labels.isNullOrEmpty()) {
                labels.forEach {
                    when (it.sort) {
                        1 -> {
                            goodLevel = it
                        }
                        2 -> {
                            badLevel = it
                        }
                    }
                }
            }
            refreshEvaluateViews()
        })
    }

    private fun initViews() {
        // Runs on every onStart, so the order views are refilled and the click listeners set again
        // each time the screen comes back into view.
        if (OrderUtil.hasOrderDetail()) {
            refreshOrderState()
        } else {
            binding.contentContainer.visibility = View.GONE
        }
        // When ActionBarProxy reports a smart bar, the content gets bottom padding equal to the
        // action button height. A failure there is only printed, so the screen still opens.
        if (ActionBarProxy.isSmartBarAvailable()) {
            try {
                setViewLayoutParams(binding.contentContainer, ActionBarProxy.getActionButtonHeight(this, actionBar), 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bindingTitle.goBack.setOnClickListener(this)
        bindingTitle.shareCoupons.setOnClickListener(this)
        binding.tvDisPayMoney.setOnClickListener(this)
    }

    /**
     * 发布去付款命令 页面跳转 0元下单
     */
    private fun payMoney(toFree: Boolean) {
        // The flag is stored before the request so the confirmPayResult observer can choose
        // between the free-order page and the pay page; no request is sent unless the order is
        // unpaid.
        toFreeActivity = toFree
        if (OrderUtil.isUnpaidStatus()) {
            reqOrderPayInfo()
        }
    }

    private fun postGood() {
        // Only the good button reaches here with curLevel set. Remark and label are sent empty,
        // and the order id is the one saved by showEvaluateBtn.
        if (curLevel == null) {
            showMessageTips("请选择反馈评价", false)
            return
        }
        val sEvaluateData = S_EvaluateData()
        sEvaluateData.title = curLevel?.title
        sEvaluateData.feedbackRemark = ""
        sEvaluateData.orderId = app.evaluationOrderId
        sEvaluateData.feedbackLabel = ""

        // The feedback-result observer dismisses this dialog.
        showLoading("")
        feedBackVM.submitReturnCarFaceBack(sEvaluateData)
    }

    private fun refreshEvaluateViews() {
        LogUtils.w("refreshEvaluateViews: btnGood:$btnGood  btnBad:$btnBad  goodLevel:$goodLevel   badLevel:$badLevel ")
        // A missing level gives empty button text. The prompt keeps its layout text unless
        // titleHead1 is non-empty.
        btnGood?.text = goodLevel?.title ?: ""
        btnBad?.text = badLevel?.title ?: ""
        if (evaluateData?.titleHead1?.isNotEmpty() == true) {
            evaluateTips?.text = evaluateData?.titleHead1
        }
        // Choosing one button unchecks the other. Good submits at once; bad leaves curLevel
        // unchanged and opens the evaluation page instead. Listeners are replaced on each refresh.
        btnGood?.setOnClickListener {
            btnBad?.isChecked = false
            curLevel = goodLevel
            postGood()
        }
        btnBad?.setOnClickListener {
            btnGood?.isChecked = false
            toPostBad()
        }
    }

    private fun refreshOrderDetailData(): Boolean {
        // Copies fields of the cached order into the OrderUtil instance for the bill page:
        // costList to rentalBills, additionalList to payBills, orderMny to billIndex (0 when
        // absent) and otherCost to selectedBill, and clears the limit info. Returns false when no
        // order is cached, so the caller can warn instead of opening the bill page.
        val orderDetail = OrderUtil.orderDetail
        if (orderDetail != null) {
            OrderUtil.getInstance()?.rentalBills = OrderUtil.orderDetail?.costList
            OrderUtil.getInstance()?.payBills = OrderUtil.orderDetail?.additionalList
            OrderUtil.getInstance()?.orderLimitInfo = null
            OrderUtil.getInstance()?.billIndex = OrderUtil.orderDetail?.orderMny ?: 0
            OrderUtil.getInstance()?.selectedBill = OrderUtil.orderDetail?.otherCost
            OrderUtil.getInstance()?.feeTitle = "费用详情"
            return true
        }
        return false
    }

    private fun refreshOrderState() {
        // The order of the checks decides the layout: before pickup wins over in use, and every
        // other status is treated as ended.
        if (OrderUtil.hasOrderDetail()) {
            showCarOrderInfo()
            val isCancelableStatus = OrderUtil.isBeforeTakeCarStatus()
            // Cost and pay sections are hidden for orders that have not ended.
            if (isCancelableStatus) {
                binding.costContainer.visibility = View.GONE
                binding.payContainer.visibility = View.GONE
                showCancelView()
            } else if (OrderUtil.isDetailInUse()) {
                binding.costContainer.visibility = View.GONE
                binding.payContainer.visibility = View.GONE
                showUsingView()
            } else {
                // The pay bar shows only for unpaid ended orders. For a free order the extra
                // free-order button is shown and wired to onClick, which calls payMoney(true).
                binding.payContainer.visibility = if (OrderUtil.isUnpaidStatus()) View.VISIBLE else View.GONE
                val orderDetail = OrderUtil.orderDetail
                if (orderDetail?.isOrderFree() == true) { // 0元
                    binding.tvDisFreeOrder.visibility = View.VISIBLE
                    binding.tvDisFreeOrder.setOnClickListener(this)
                } else {
                    binding.tvDisFreeOrder.visibility = View.GONE
                }
                showEndView()
                showCostInfo()

                if (OrderUtil.isFinishedAndReviewed()) {
                    showEvaluate()
                }
            }
        }
    }

    /** 请求订单支付信息 */
    private fun reqOrderPayInfo() {
        // The confirmPayResult observer dismisses this dialog.
        showLoading("")
        payVM.confirmPayInfo(S_ConfirmPayInfo(orderId = OrderUtil.detailOrderId()))
    }


    private fun setViewLayoutParams(view: View?, bottom: Int, top: Int) {
        // Sets all four paddings, so left and right become 0 and any padding from the layout is
        // replaced.
        view?.setPadding(0, top, 0, bottom)
    }

    /** 显示取消订单 */
    private fun showCancelView() {
        // A view stub inflates only once. On later starts inflate is skipped, view stays null and
        // the inflated section is found by id instead, so the same fill code runs either way; if
        // neither is found nothing is filled.
        var view: View? = null
        try {
            if (!binding.vsCancel.isInflated) {
                view = binding.vsCancel.viewStub?.inflate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            (view ?: findViewById<View>(R.id.sl_dis_route_info))?.let {
                if (OrderUtil.hasOrderDetail()) {
                    val order = OrderUtil.orderDetail!!
                    // Date takes appointmentTime as milliseconds since the epoch.
                    it.findViewById<TextView>(R.id.tv_dis_car_order_time).text = FormatUtil.formatDateTime(Date(order.appointmentTime))
                    it.findViewById<TextView>(R.id.tv_dis_start_point_name).text = order.appointmentBranchName
                }
            }
        }
    }

    /** 显示用车的 车型 和 车牌号码 */
    private fun showCarOrderInfo() {
        if (OrderUtil.hasOrderDetail()) {
            val orderDetail = OrderUtil.orderDetail!!
            binding.tvCarLpn.text = orderDetail.carLpn
            // The state text also depends on whether the order is waiting for mileage processing,
            // passed as the second argument.
            binding.tvOrderState.text = OrderUtil.getOrderStateText(orderDetail.orderStatus, orderDetail.isWaitProcIlleage())
            binding.tvTotalMileage.text = "${orderDetail.totalMileage}KM"
            // totalTime is treated as minutes: 90 becomes 90 × 60 × 1000 = 5,400,000 ms before
            // formatting.
            binding.tvTotalTime.text = TimeUtil.formatDuration(orderDetail.totalTime * 60 * 1000L, true, false, false)
            Glide.with(this)
                .load(orderDetail.carModelSmallUrl)
                .into(binding.ivCarModel)
        }
    }

    /** 显示用车费用 */
    private fun showCostInfo() {
        OrderUtil.orderDetail?.let {

            binding.costContainer.visibility = View.VISIBLE
            // Status "11" shows a pending text instead of an amount and sets no bill-page listener
            // in this branch.
            if (it.orderStatus == "11") {
                binding.tvCost.text = "费用计算中"
            } else {
                binding.tvCost.text = "费用：${TVUtils.formatHundredths(it.orderMny)}元"
                binding.costContainer.setOnClickListener {
                    // The bill page reads the data copied by refreshOrderDetailData, so the copy
                    // has to succeed before the jump.
                    if (refreshOrderDetailData()) {
                        jumpToActivity("/order/orderBillDetail")
                    } else {
                        ToastUtils.showShort("费用数据消失了，请重启APP恢复数据")
                    }
                }
            }
            // The reimbursement row appears only when the order reports parking fees.
            if (it.hasParkingFees()) { // 报销费用信息
                showParkingFeeView()
            } else {
                binding.parkingFeeContainer.visibility = View.GONE
            }
        }
    }


    /** 显示行程信息 */
    private fun showEndView() {
        // Same inflate-once pattern as showCancelView, and it also fills the pickup time, return
        // time and return branch.
        var view: View? = null
        try {
            if (!binding.vsEnd.isInflated) {
                view = binding.vsEnd.viewStub?.inflate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            (view ?: findViewById<View>(R.id.sl_dis_route_info))?.let {
                if (OrderUtil.hasOrderDetail()) {
                    val order = OrderUtil.orderDetail!!
                    it.findViewById<TextView>(R.id.tv_dis_car_order_time).text = FormatUtil.formatDateTime(Date(order.appointmentTime))
                    it.findViewById<TextView>(R.id.tv_dis_start_point_name).text = order.appointmentBranchName
                    // takeCarTime and returnCarTime are epoch milliseconds, like appointmentTime.
                    it.findViewById<TextView>(R.id.tv_dis_car_get_time).text = FormatUtil.formatDateTime(Date(order.takeCarTime))
                    it.findViewById<TextView>(R.id.tv_dis_return_point_name).text = order.returnCarBranchName
                    it.findViewById<TextView>(R.id.tv_dis_return_time).text = FormatUtil.formatDateTime(Date(order.returnCarTime))
                }
            }
        }
    }

    /** 显示反馈结果 */
    private fun showEvaluate() {
        // The early return skips inflating the stub when no order is cached.
        if (!OrderUtil.hasOrderDetail())
            return

        var view: View? = null
        try {
            if (!binding.vsEvaluate.isInflated) {
                view = binding.vsEvaluate.viewStub?.inflate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            (view ?: findViewById<View>(R.id.sl_dis_evaluate_info))?.let {
                if (OrderUtil.hasOrderDetail()) {
                    val feedbackRemark = it.findViewById<ShadowLayout>(R.id.sl_dis_evaluate_info)
                    val tv_dis_evaluate = it.findViewById<TextView>(R.id.tv_dis_evaluate)
                    val sl_feedback = it.findViewById<ShadowLayout>(R.id.sl_feedback)
                    // With a result from the next user, praise shows the icon and complaint clears
                    // all icons. The feedback buttons appear only while this user's return-car
                    // feedback is still missing. Without a result, only the buttons show when
                    // feedback is still due; otherwise the whole section is hidden.
                    if (OrderUtil.hasEvaluationResult()) {
                        feedbackRemark.visibility = View.VISIBLE
                        if (OrderUtil.isEvaluatedGood) {

                            tv_dis_evaluate.text = "您的用车被下一个用户点赞"
                            tv_dis_evaluate.setCompoundDrawables(getDrawableX(R.mipmap.icon_good), null, null, null)
                        } else {
                            tv_dis_evaluate.text = "您的用车被下一个用户吐槽"
                            tv_dis_evaluate.setCompoundDrawables(null, null, null, null)
                        }
                        showEvaluateBtn(sl_feedback, !OrderUtil.hasReturnCarFeedback())
                    } else {
                        if (!OrderUtil.hasReturnCarFeedback()) {
                            feedbackRemark.visibility = View.GONE
                            showEvaluateBtn(sl_feedback, true)
                        } else {
                            it.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun showEvaluateBtn(sl_feedback: View?, show: Boolean) {
        sl_feedback?.visibility = if (show) View.VISIBLE else View.GONE

        // Buttons are bound and feedback options requested only when the section is shown. The
        // order id is stored on app, so postGood sends the same id, and the getEvaluateData
        // observer later fills the button texts.
        if (sl_feedback != null && show) {
            btnBad = sl_feedback.findViewById<ColorButton>(R.id.btn_bad)
            btnGood = sl_feedback.findViewById<ColorButton>(R.id.btn_good)
            evaluateTips = sl_feedback.findViewById(R.id.tv_tips_feed_back)
            // Falls back to 0 when the cached order has no id.
            app.evaluationOrderId = OrderUtil.orderDetail?.orderId ?: 0
            feedBackVM.loadEvaluateData(S_OrderIdData(app.evaluationOrderId))
            // Both buttons start unchecked each time the section is shown.
            btnBad?.isChecked = false
            btnGood?.isChecked = false
        }
    }

    private fun getDrawableX(resid: Int): Drawable? {
        // setCompoundDrawables draws nothing without bounds, so the icon is sized here to 15×16 dp
        // converted to pixels.
        return ResourceUtils.getDrawable(resid)?.apply { setBounds(0, 0, ConvertUtils.dp2px(15f), ConvertUtils.dp2px(16f)) }
    }

    /** 显示是否报销的view */
    private fun showParkingFeeView() {
        binding.parkingFeeContainer.visibility = View.VISIBLE
        if (OrderUtil.hasOrderDetail()) {
            // Text and color come from the order; yellow is used when the color is missing.
            binding.tvParkingFeeState.text = OrderUtil.orderDetail?.parkingFeesStateStr
            binding.tvParkingFeeState.setTextColor(OrderUtil.orderDetail?.parkingFeesStateColor
                    ?: ColorUtils.getColor(R.color.yellow))
            // SRC_IN tints the icon's visible pixels with the same color as the text.
            binding.ivParkingFeeState.setColorFilter(OrderUtil.orderDetail?.parkingFeesStateColor
                    ?: ColorUtils.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
            // File URLs from an earlier upload are cleared before the reimbursement page can be
            // opened.
            UploadFiles.getInstance().fileUrls.clear()
            binding.parkingFeeContainer.setOnClickListener {
                // The order id goes to the reimbursement page as the int extra "orderId", with
                // app.navCallback as the navigation callback.
                val orderId = OrderUtil.detailOrderId()
                ARouter.getInstance().build("/order/orderReimbursement")
                    .withInt("orderId", orderId)
                    .navigation(this, app.navCallback)
            }
        }
    }

    /** 显示用车中的行程信息 */
    private fun showUsingView() {
        // Unlike the other stub fillers it accepts a null order and falls back to time 0. It shows
        // no return fields because the car is still in use.
        var view: View? = null
        try {
            if (!binding.vsUsing.isInflated) {
                view = binding.vsUsing.viewStub?.inflate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            (view ?: findViewById<View>(R.id.sl_dis_route_info))?.let {
                if (OrderUtil.hasOrderDetail()) {
                    val order = OrderUtil.orderDetail
                    it.findViewById<TextView>(R.id.tv_dis_car_order_time).text = FormatUtil.formatDateTime(Date(order?.appointmentTime ?: 0L))
                    it.findViewById<TextView>(R.id.tv_dis_start_point_name).text = order?.appointmentBranchName
                    it.findViewById<TextView>(R.id.tv_dis_car_get_time).text = FormatUtil.formatDateTime(Date(order?.takeCarTime ?: 0L))
                }
            }
        }
    }

    /**
     * xutilsView 消除
     */
    override fun dismissLoading() {
        // Acts only after showLoading has created a dialog. The reference is kept, so repeated
        // calls target that same last dialog.
        LogUtils.w("-> dismissLoading()")
        if (xprogressDialog != null) {
            x.task().autoPost {
                xprogressDialog?.dismiss()
            }
        }
    }

    override fun onBackPressed() {
        // Clears the cached order before leaving; onDestroy clears it again, which covers exits
        // that skip this method.
        OrderUtil.clearOrderRecord()
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // The two pay buttons differ only in the toFree flag they pass.
        when (v?.id) {
            R.id.iv_go_back -> onBackPressed()
            R.id.iv_share_coupons -> getShareData()
            R.id.tv_dis_pay_money -> payMoney(false)
            R.id.tv_dis_free_order -> payMoney(true)
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindingTitle must exist before initShowOrder uses it. The order views are filled later,
        // in onStart.
        binding = ActivityOrderDetailNBinding.inflate(this.layoutInflater)
        bindingTitle = binding.topTitle
        setContentView(binding.root)
        initVM()
        initShowOrder()
        shareUtils = ShareUtil.getInstance()
    }


    override fun onDestroy() {
        super.onDestroy()
        OrderUtil.clearOrderRecord()
    }

    override fun onStart() {
        super.onStart()
        // Filling views here rather than in onCreate lets the screen pick up changes to the cached
        // order after another page returns.
        initViews()
    }

    override fun onStop() {
        super.onStop()
        // Open dialogs and the loading dialog are closed each time the screen stops being visible.
        if (shareCouponDialog != null && shareCouponDialog?.isShowing == true) {
            shareCouponDialog?.dismiss()
        }
        if (bottomDialog != null && bottomDialog?.isShowing == true) {
            bottomDialog?.dismiss()
        }
        dismissLoading()
    }

    /**
     * 显示对话框
     */
    override fun showLoading(msg: String) {
        // A fixed loading text is used instead of msg. Nothing is shown while isVisibleToUser is
        // false, and then the earlier dialog stays in the field.
        if (isVisibleToUser()) {
            xprogressDialog = XProgressDialog.showProgress(this, "加载中...", true, null)
        }
    }


    /**
     * 显示分享优惠券提示框
     */
    private fun showTipsCouponsDialog(shareData: R_ShareData?) {
        // Either button dismisses the coupon dialog; only confirming opens the share-method
        // picker.
        if (shareData != null) {
            val onCloseListener = object : ShareCouponDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        showShare(shareData)
                    }
                }

            }
            shareCouponDialog = ShareCouponDialog(this, onCloseListener)
            shareCouponDialog?.show()
        }
    }

    /**
     * 分享的样式
     */
    private fun showShare(shareData: R_ShareData?) {
        if (shareData != null) {
            // The chosen method is written into shareData before ShareUtil sends it, so the same
            // object carries the method.
            bottomDialog = ShareDialog(this, ShareDialog.ChoseShare { method -> // 分享方式回调
                shareData.method = method
                shareUtils.share(shareData)
            })
            bottomDialog?.show()
        }
    }

    /**
     * 展示优惠弹框
     */
    private fun showSaveMnyDialog(detail: R_OrderDetail) {
        val activity = ActivityUtils.getTopActivity()
        val onCloseListener = ShareSaveMnyDialog.OnCloseListener { dialog, which ->
            dialog.dismiss()
            if (which && WebUtil.isHttpUrl(detail.netCarMoreSaveUrl)) {
                WebUtil.openWebDefault(detail.netCarMoreSaveUrl)
            }
        }

        saveMnyDialog = ShareSaveMnyDialog(activity, onCloseListener).apply {
            saveMny = TVUtils.formatHundredths(detail.netCarDiscountMny)
            saveMnyTotal = TVUtils.formatHundredths(detail.netCarTotalDiscountMny)
            contentUrl = detail.netCarImage
            positiveName = detail.netCarMoreSaveTitle
            show()
        }


    }

    // 跳转到评价页
    private fun toPostBad() {
        /** 清除前面上传的文件 */
        UploadFiles.getInstance().fileUrls.clear()
        // Opens the evaluation page without submitting anything here; curLevel keeps its earlier
        // value.
        jumpToActivity("/order/evaluate")
    }

}
