/*
 * Drives the order payment screen, from showing the bill, through choosing discounts, to paying
 * and moving on. onCreate resets the shared payment globals and sets needRefreshCost, so onStart
 * asks PayVM for the bill; its payResult observer redraws the screen from OrderUtil's bill and
 * requeries coupons and cards. Coupon, card, charge-fee and capped-billing choices each send a new
 * request and redraw when the answer arrives. MainApplication's rechargeId, buyCarId, curCoupon
 * and curCard are the shared selection state, and the charge-fee and new-card options clear each
 * other. A true value in shareVM.paySuccess leads to fetchUserInfo, and the userInfo observer then
 * opens the charge-end page or the evaluation page.
 */
package com.velnovan.nf.x.ui.activity.order

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.CouponVM
import com.velnovan.nf.x.bridge.req.PayVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityPayOrderBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.event.E_CleanAct
import com.velnovan.nf.x.http.request.bean.S_ChoseCouponData
import com.velnovan.nf.x.http.request.bean.S_ConfirmPayInfo
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.request.bean.S_PayOrderData
import com.velnovan.nf.x.http.response.bean.R_BillInfo
import com.velnovan.nf.x.http.response.bean.R_Text
import com.velnovan.nf.x.ui.fragment.PayFragment
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.SwitchOrderDialog
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.zhengsr.tablib.view.adapter.TabFlowAdapter
import org.xutils.x

/**
 * 需要支付
 */
@Route(path = "/order/payOrder", extras = 1)
class PayOrderActivity : BaseActivity() {
    private var switchOrderDialog: SwitchOrderDialog? = null
    private val noneCard = "暂无可用特权卡"
    private val noneCoupon = "暂无可用优惠券"
    /**
     * Set only when the user taps the coupon or card row. The next list result then opens the
     * selection page instead of just updating the row label. The observer resets it before acting,
     * so each tap navigates at most once.
     */
    private var toCoupons = false
    /**
     * Makes the next onStart request a fresh bill instead of only redrawing. It is set in onCreate
     * and before opening the ad page, because the bill may change while the user is away.
     */
    private var needRefreshCost = false
    private lateinit var userVM: UserVM
    private lateinit var couponVM: CouponVM
    private lateinit var payVM: PayVM
    private val tabList = ArrayList<String>()
    private var tabFlowAdapter: TabFlowAdapter<String>? = null
    private val limitTab = "24小时特惠计费"
    private val normalTab = "标准计费"
    private lateinit var binding: ActivityPayOrderBinding
    /**
     * Tab whose description was last shown. onItemClick compares it with the tapped tab, so
     * tapping the current tab never brings up the confirmation prompt.
     */
    private var lastPosition = 0
    /**
     * Card checkbox state at the end of the last checkCardItem. XOR with the live state tells
     * whether the selection really changed and a new request is needed.
     */
    private var isChecked = false
    /**
     * Compared with the live charge checkbox in checkRecharge, the same way isChecked is used for
     * the card.
     */
    private var isCheckedCharge = false//记录是否被点击过了

    /**
     * Started from the pay button. The false argument clears any saved resume state before the
     * payment sheet opens.
     */
    private val action1 = RxView.Action1<View> {
        payMoney(false)
    }

    private fun initView() {
        binding.shadowContainer.visibility = View.GONE
        // Pay taps go through RxView.throttleClicks with a 5000 ms window instead of a plain click
        // listener.
        RxView.throttleClicks(action1, 5000L, binding.payOrderBtn)

        binding.returnImage.setOnClickListener {
            // Clears the shared order state before leaving, because onBackPressed is overridden
            // and this icon is the screen's exit.
            OrderUtil.clearAll()
            backOrHome()
        }

        binding.rightText.setOnClickListener {
            showSwitchOrderTips(object : SwitchOrderDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        switchToNormalOrder()
                    }
                }
            })
        }

        binding.orderDiscountLayout.setOnClickListener {
            if (!OrderUtil.canUseCoupon()) {
                showMessageTips("此订单无法使用优惠券", false)
                return@setOnClickListener
            }
            // Marks the query as user-started, so its result opens the coupon list; getCoupons
            // also skips its "already chosen" short-circuit because of this flag.
            toCoupons = true
            getCoupons()
        }

        binding.orderCardLayout.setOnClickListener {
            if (!OrderUtil.canUseCard()) {
                showMessageTips("此订单无法使用特权卡", false)
                return@setOnClickListener
            }
            // Uses the same flag as coupons. getCards then queries even when a card is already
            // chosen, and the card observer navigates.
            toCoupons = true
            getCards()
        }

        binding.adImage.setOnClickListener {
            clickAD()
        }

        binding.adShadowLayout.setOnClickListener {
            clickAD()
        }

        tabFlowAdapter = object : TabFlowAdapter<String>(R.layout.item_tab, tabList) {
            override fun bindView(view: View?, data: String, position: Int) {
                setText(view!!, R.id.item_text, data)
                setVisible(view, R.id.item_tag, View.GONE)
                // Each bound tab schedules a description refresh 500 ms later, which gives the
                // flow layout time to settle its selection.
                ThreadUtils.runOnUiThreadDelayed({ refreshSelected(position) }, 500)
            }

            override fun onItemClick(
                view: View?,
                data: String?,
                position: Int
            ): Boolean {
                // The prompt appears only for a real tab change made by the user. On cancel,
                // isChanging is set before the opposite tab is selected programmatically, so that
                // pass skips the prompt; the flag is cleared again at the end.
                if (!isChanging && lastPosition != position) {
                    ThreadUtils.runOnUiThreadDelayed({
                        showMsgTips("温馨提示", if (position == 0) "您即将开启封顶计费" else "您即将关闭封顶计费",
                            object : CommonDialog.OnCloseListener {
                                override fun onClick(dialog: Dialog, confirm: Boolean) {
                                    dialog.dismiss()
                                    if (confirm) {
                                        refreshSelected(position)
                                        // Confirming re-requests the bill. reqOrderPayInfo reads
                                        // currentIndex, so tab 0 sends limitPay 1 and tab 1 sends
                                        // 0.
                                        reqOrderPayInfo()
                                    } else {
                                        isChanging = true
                                        //转到相反的地方
                                        binding.limitTabFlowLayout.setItemClickByOutSet(if (position == 0) 1 else 0)
                                    }
                                }
                            })
                    }, 500)
                }
                isChanging = false
                return super.onItemClick(view, data, position)
            }
        }
        binding.limitTabFlowLayout.setTextId(R.id.item_text).setAdapter(tabFlowAdapter)
        binding.limitTabFlowLayout.setDefaultPosition(0)
    }

    private fun clickAD() {
        // The ad is opened only when the current bill has one. needRefreshCost makes onStart fetch
        // a recalculated bill when the user returns.
        if (OrderUtil.getInstance()?.billInfo?.hasAD() == true) {
            needRefreshCost = true
            WebUtil.openWebWithTitle(
                OrderUtil.getInstance()?.billInfo?.adInfo?.adLink,
                OrderUtil.getInstance()?.billInfo?.adInfo?.adName
            )
        } else {
            showMessageTips("订单信息异常,请刷新页面后重试", false)
        }
    }

    private var isChanging = false

    private fun initVM() {
        // Tab order matters: index 0 is capped billing and index 1 is standard, which matches
        // refreshView and reqOrderPayInfo.
        tabList.add(limitTab)
        tabList.add(normalTab)

        userVM = getActivityViewModelProvider(this)[UserVM::class.java]
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)

        payVM = getActivityViewModelProvider(this)[PayVM::class.java]
        lifecycle.addObserver(payVM)
        initErrorHandler(payVM)

        couponVM = getActivityViewModelProvider(this)[CouponVM::class.java]
        lifecycle.addObserver(couponVM)
        initErrorHandler(couponVM)

        // Reached after fetchUserInfo from onPaySuccess. If the charge-fee option is on, the
        // charge-end page opens; otherwise the evaluation page opens.
        userVM.userInfo?.observe(this, {
            dismissLoading()
            if (MainApplication.rechargeId > 0 && binding.chargeCheckBox.isChecked)
                return@observe toCharge()

            toEvaluation()
        })

        // Arrives after confirmPayInfo. The bill in OrderUtil is then current, so the view is
        // redrawn and coupon and card counts are fetched only where the order allows them.
        payVM.payResult?.observe(this, {
            dismissLoading()
            //刷新费用明细
            refreshView()
            if (OrderUtil.canUseCoupon()) {
                getCoupons()
            }
            if (OrderUtil.canUseCard()) {
                getCards()
            }
        })

        payVM.payTimeout?.observe(this, {
            dismissLoading()
            refreshView()
        })

        // Old observers are removed and the value is reset to false, so a true value left from an
        // earlier payment is not handled as success for this order.
        shareVM.paySuccess.removeObservers(this)
        shareVM.paySuccess.value = false
        shareVM.paySuccess.observe(this, {
            LogUtils.e("paySuccess.observe: $it")
            if (it) {
                onPaySuccess()
            } else {
                showMessageTips("支付超时,资金到账会有一定延迟,请检查订单状态是否已变更,如有异常,请联系客服处理", false) {
                    backToHome(true)
                }
            }
        })

        // One observer serves two uses. After a tap it either opens the coupon list or reports
        // that none are available; on a background refresh it only updates the row text and colour
        // from VALID_COUPONS.
        couponVM.getCoupons()?.observe(this, {
            dismissLoading()
            if (toCoupons) {
                toCoupons = false
                if (MainApplication.VALID_COUPONS.isNullOrEmpty().not()) {
                    // isPending is reset before opening the selection page, as payMoney also does
                    // before the payment sheet.
                    OrderUtil.isPending = false
                    jumpToActivity("/order/availableCoupons")
                } else {
                    showMessageTips(noneCoupon, false)
                }
            } else {
                if (MainApplication.VALID_COUPONS.isNullOrEmpty()) {
                    binding.couponText.text = noneCoupon
                    binding.couponText.setTextColor(ColorUtils.getColor(R.color.black_1))
                } else {
                    binding.couponText.text =
                        "${MainApplication.VALID_COUPONS?.size}张优惠券可用"
                    binding.couponText.setTextColor(ColorUtils.getColor(R.color.red_8))
                }
            }
        })

        couponVM.getOrderCards()?.observe(this, {
            dismissLoading()
            if (toCoupons) {
                toCoupons = false
                if (MainApplication.VALID_CARDS.isNullOrEmpty().not()) {
                    OrderUtil.isPending = false
                    jumpToActivity("/order/availableCards")
                } else {
                    showMessageTips(noneCard, false)
                }
            } else {
                if (MainApplication.VALID_CARDS.isNullOrEmpty()) {
                    binding.cardNameText.text = noneCard
                    binding.cardNameText.setTextColor(ColorUtils.getColor(R.color.black_1))
                } else {
                    binding.cardNameText.text =
                        "${MainApplication.VALID_CARDS?.size}张特权卡可用"
                    binding.cardNameText.setTextColor(ColorUtils.getColor(R.color.red_8))
                }
            }
        })

        // When the card query fails, the card row is redrawn from whatever VALID_CARDS currently
        // holds, so the label does not stay stale.
        couponVM.getErrorMessage2()?.observe(this, {
            dismissLoading()
            if (MainApplication.VALID_CARDS.isNullOrEmpty()) {
                binding.cardNameText.text = noneCard
                binding.cardNameText.setTextColor(ColorUtils.getColor(R.color.black_1))
            } else {
                binding.cardNameText.text = "${MainApplication.VALID_CARDS?.size}张特权卡可用"
                binding.cardNameText.setTextColor(ColorUtils.getColor(R.color.red_8))
            }
        })

        couponVM.getChoseCoupon()?.observe(this, {
            dismissLoading()
            // The answer is applied only while a bill exists and its order id matches the current
            // order, so a reply for another order never changes this bill; the view is redrawn
            // either way.
            if (OrderUtil.hasBillInfo() && it.orderId == OrderUtil.orderIdForPay()) {
                OrderUtil.applyCoupon(it)
            }
            refreshView()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Clears the saved payment state and the chosen coupon, so onResume does not reopen or
        // apply anything from an earlier order.
        RunningConstant.resumePay = null
        MainApplication.curCoupon = null
        initVM()

        needRefreshCost = true

        // Clears the pending upload list and the stored picture-timeout rows before this order's
        // payment begins.
        UploadFiles.getInstance().clearAll()
        DataDB.getInstance().deleteTable(PicTimeOutData::class.java)

        toCoupons = false

        eventBus?.post(E_CleanAct())

        initView()
    }

    override fun onStart() {
        super.onStart()
        //重新计算费用及状态
        if (needRefreshCost) {
            needRefreshCost = false
            reqOrderPayInfo()
        } else
            refreshView()
    }

    override fun onStop() {
        super.onStop()
        // Dismissed here so the switch-order dialog does not stay attached while the activity is
        // stopped.
        if (switchOrderDialog != null && switchOrderDialog!!.isShowing) {
            switchOrderDialog!!.dismiss()
        }
    }

    private fun reqOrderPayInfo() {
        showLoading("")
        // The tab index is mapped to the server flag: tab 0 (capped) sends 1 and tab 1 (standard)
        // sends 0.
        payVM.confirmPayInfo(
            S_ConfirmPayInfo(
                if (binding.limitTabFlowLayout.currentIndex == 0) 1 else 0, //limitPay
                OrderUtil.orderIdForPay()
            )
        )
    }

    private fun needResumePayView(): Boolean {
        // True only when a saved resume state exists and is still waiting for a payment check;
        // onResume then reopens the payment sheet.
        return (RunningConstant.resumePay != null) && RunningConstant.resumePay!!.isWaitCheckPay
    }

    private fun isPaySuccess(): Boolean {
        // Success is read from either source: the shared LiveData holding true, or the saved
        // resume state marked as paid.
        return (shareVM.paySuccess.value != null && shareVM.paySuccess.value!!) ||
                (RunningConstant.resumePay != null) && RunningConstant.resumePay!!.isPayed
    }

    private fun payMoney(resume: Boolean) {
        // A missing coupon is sent as id 0; the card, buy-card and recharge fields below follow
        // the same rule.
        val couponId = MainApplication.curCoupon?.couponId ?: 0
        val showBalance =
            (OrderUtil.getInstance()?.billInfo?.payList?.size) ?: 0 > 2
        val limitMnyOn = OrderUtil.getInstance()?.billInfo?.limitMnyInfo?.limitMnyOn
        if (!resume)
            RunningConstant.resumePay = null

        OrderUtil.isPending = false

        // currentPosition is given the order amount before the sheet opens.
        OrderUtil.getInstance()?.currentPosition =
            OrderUtil.getInstance()?.billInfo?.orderMny ?: 0

        val select =
            ARouter
                .getInstance()
                .build("/fragment/payMoney")
                .withInt(
                    "money",
                    OrderUtil.getInstance()?.billInfo?.orderMny ?: 0
                )
                .withInt(
                    "payType",
                    PayFragment.TYPE_ORDER
                )
                .withObject(
                    "payData",
                    S_PayOrderData(
                        orderId = OrderUtil.orderIdForPay(),
                        couponId = couponId,
                        cardId = OrderUtil.getInstance()?.billInfo?.choseCardId ?: 0,
                        buyCardId = MainApplication.buyCarId,
                        rechargeFree = MainApplication.rechargeId,
                        limitMnyOn = limitMnyOn ?: 0
                    )
                )
                .withBoolean(
                    "canUseBalance",
                    showBalance
                )
                .withObject("payList", OrderUtil.getInstance()?.billInfo?.payList)
                .navigation(this, app.navCallback)

        (select as PayFragment).show(supportFragmentManager, "")
    }

    private fun showSwitchOrderTips(listener: SwitchOrderDialog.OnCloseListener) {
        // Reuses nothing: a new dialog is created only when none is showing, so repeated taps
        // never stack two dialogs.
        if (switchOrderDialog == null || !switchOrderDialog!!.isShowing) {
            switchOrderDialog = SwitchOrderDialog(this, listener)
            switchOrderDialog!!.show()
        }
    }

    /**
     * 刷新界面
     */
    private fun refreshView() {
        val costInfo = OrderUtil.getInstance()?.billInfo
        // The detail section is shown only for a bill with a positive order id; otherwise the
        // container and ad are hidden, while the cost lists below still get the null list.
        if (costInfo != null && costInfo.orderId > 0) {
            binding.shadowContainer.visibility = View.VISIBLE
            binding.actualMoneyText.text = "${TVUtils.formatTwoDecimals(costInfo.orderMny)}元"
            binding.rightText.visibility =
                if (costInfo.isShowSwitchOrder()) View.VISIBLE else View.GONE

            //费用明细
            binding.costAllText.text = "${TVUtils.formatTwoDecimals(costInfo.orderMny)}元"
            val limitMnyInfo = costInfo.limitMnyInfo
            if (limitMnyInfo != null) {
                binding.limitContentShadowLayout.visibility = View.VISIBLE
                // Maps the server flag to a tab: limitMnyOn 1 selects tab 0 (capped), and any
                // other value selects tab 1.
                binding.limitTabFlowLayout.setDefaultPosition(
                    if (limitMnyInfo.limitMnyOn == 1) 0 else 1
                )
                refreshTab()

                // A positive cap strikes through the normal total and shows the capped amount. For
                // example, orderMny 3000 and limitMny 2000 show 3000 struck through with 2000
                // beside it. A cap of zero or null removes the strike-through flag.
                if ((limitMnyInfo.limitMny ?: 0) > 0) {
                    binding.costLimitAllTipsText.visibility = View.VISIBLE
                    binding.costLimitAllText.visibility = View.VISIBLE
                    binding.allMoneyLimitSpace.visibility = View.VISIBLE
                    binding.costLimitAllText.text =
                        "${TVUtils.formatTwoDecimals(limitMnyInfo.limitMny ?: 0)}元"

                    binding.tipsDetailImage.visibility =
                        if (!limitMnyInfo.detailUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

                    // The listener captures this bill's limitMnyInfo, so it is replaced on each
                    // redraw.
                    binding.tipsDetailImage.setOnClickListener {
                        WebUtil.openWebDefault(limitMnyInfo.detailUrl)
                    }
                    binding.costAllText.paint.flags =
                        binding.costAllText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //添加删除线
                } else {
                    binding.costAllText.paintFlags =
                        binding.costAllText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    binding.allMoneyLimitSpace.visibility = View.GONE
                    binding.costLimitAllTipsText.visibility = View.GONE
                    binding.costLimitAllText.visibility = View.GONE
                    binding.tipsDetailImage.visibility = View.GONE
                }
            } else {
                binding.allMoneyLimitSpace.visibility = View.GONE
                binding.costLimitAllTipsText.visibility = View.GONE
                binding.costLimitAllText.visibility = View.GONE
                binding.tipsDetailImage.visibility = View.GONE
                binding.limitContentShadowLayout.visibility = View.GONE
            }

            //显示广告
            if (costInfo.hasAD()) {
                binding.adShadowLayout.visibility = View.VISIBLE

                Glide
                    .with(binding.adImage)
                    .load(costInfo.adInfo?.adPicUrl)
                    .fitCenter()
                    .into(binding.adImage)
            } else {
                binding.adShadowLayout.visibility = View.GONE
            }

            //优惠券
            showCoupon(costInfo)
            //给按钮设置状态
            showCard(costInfo)
            //加入充电费的展示，处理开关状态
            showChargeFee(costInfo)
        } else {
            //广告
            binding.adShadowLayout.visibility = View.GONE
            binding.shadowContainer.visibility = View.GONE
        }

        //加费项目
        binding.addMoneyList.refreshCost(costInfo?.costList)
        val additionalList = costInfo?.additionalList
        if (!additionalList.isNullOrEmpty()) {
            binding.otherAddMoneyList.visibility = View.VISIBLE
            binding.otherAddMoneyList.refreshCost(additionalList)
        } else
            binding.otherAddMoneyList.visibility = View.GONE

        //抵扣项目
        val otherCost = costInfo?.otherCost
        if (otherCost != null) {
            binding.otherMoneyList.visibility = View.VISIBLE
            binding.otherMoneyList.refreshOtherCost(otherCost)
        } else
            binding.otherMoneyList.visibility = View.GONE

        // The discount line shows only when the charge-fee option is checked and selected. It uses
        // formatHundredths, while the other amounts use formatTwoDecimals.
        if (binding.chargeCheckBox.isChecked && MainApplication.rechargeId != 0) {
            binding.discountMoneyText.visibility = View.VISIBLE
            binding.discountMoneyText.text =
                "已免本单${TVUtils.formatHundredths(costInfo?.discountMny ?: 0)}元"
        } else {
            binding.discountMoneyText.visibility = View.GONE
        }
    }

    private fun refreshTab() {
        tabFlowAdapter?.setData(tabList)
        // The tab data is reset first, and 500 ms later the current tab view is marked selected
        // and its description is refreshed.
        x.task().postDelayed({
            binding.limitTabFlowLayout.currentSelected?.let {
                it.findViewById<View>(R.id.item_text).isSelected = true
            }
            refreshSelected(binding.limitTabFlowLayout.currentIndex)
        }, 500)
    }

    private fun showChargeFee(costInfo: R_BillInfo) {
        if (costInfo.hasChargeFee()) {
            val rechargeFee = costInfo.rechargeFreeInfo

            // The checkbox is brought in line with the global selection. It is set only when the
            // two differ, so an unchanged state does not fire the listener.
            val default = MainApplication.rechargeId > 0
            if (default != binding.chargeCheckBox.isChecked)
                binding.chargeCheckBox.isChecked = default

            binding.itemChargeMoneyLayout.visibility = View.VISIBLE
            binding.chargeTipsText.text = rechargeFee?.describe
            binding.rechargeTagText.text = rechargeFee?.rechargeFreeName

            showContent(binding.tvDisChargeContent, rechargeFee?.contentList)

            binding.chargeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (curClickCheckBox == null) {
                    curClickCheckBox = binding.newCardCheckBox
                    checkRecharge(if (isChecked) 1 else 0)
                }
            }

            // Runs on every redraw. checkRecharge still sends a request only when the checked
            // state differs from isCheckedCharge.
            checkRecharge(if (binding.chargeCheckBox.isChecked) 1 else 0)
        } else {
            // When the bill has no charge fee, the global selection is cleared, so payMoney sends
            // rechargeFree 0.
            MainApplication.rechargeId = 0
            binding.itemChargeMoneyLayout.visibility = View.GONE
        }
    }

    private var curClickCheckBox: View? = null

    /**
     * 选择充电
     */
    private fun checkRecharge(chargeID: Int) {
        MainApplication.rechargeId = chargeID

        // Only a real change triggers a server call. For example, isCheckedCharge false and a
        // now-checked box give true; the same state on a redraw gives false.
        val changed = isCheckedCharge xor binding.chargeCheckBox.isChecked

        if (changed) {
            // The flags are captured before the charge option clears the current coupon and card,
            // so a list that had a selection is fetched again afterwards.
            val needRefreshCoupon = MainApplication.curCoupon != null
            val needRefreshCard = MainApplication.curCard != null

            showLoading("")
            // The charge-fee option excludes coupons, chosen cards and buying a new card. Turning
            // it on clears all three and unchecks the new-card box, whose listener the guard keeps
            // quiet.
            if (MainApplication.rechargeId > 0) {
                MainApplication.curCard = null
                MainApplication.curCoupon = null

                if (MainApplication.buyCarId > 0) {
                    MainApplication.buyCarId = 0
                    binding.newCardCheckBox.isChecked = false
                }
            }
            // The request carries the resulting selection. For example, after turning the charge
            // fee on it sends coupon 0, card 0, buy card 0, this order id and recharge 1.
            couponVM.chooseCoupon(
                S_ChoseCouponData(
                    MainApplication.curCoupon?.couponId ?: 0,
                    MainApplication.curCard?.cardId ?: 0,
                    MainApplication.buyCarId,
                    OrderUtil.orderIdForPay(),
                    MainApplication.rechargeId
                )
            )
            if (needRefreshCard) {
                getCards()
            }
            if (needRefreshCoupon) {
                getCoupons()
            }
        }

        // Cleared at the end, so the next user click on either checkbox is handled again.
        curClickCheckBox = null
        isCheckedCharge = binding.chargeCheckBox.isChecked
    }

    private fun showContent(view: TextView, data: List<R_Text>?) {
        if (!data.isNullOrEmpty()) {
            try {
                val span = SpanUtils.with(view)
                for (i in data) {
                    span.append(i.text)
                    // Colours given as "0x" or "0X" prefixes are rewritten to "#", so "0xFF3300"
                    // becomes "#FF3300". Values without "#" and empty values get Int.MIN_VALUE,
                    // which means "keep the default colour".
                    var color: String = i.color ?: ""
                    val mColor: Int = if (!com.velnovan.nf.datautil.util.StringUtils.isEmptyString(color)) {
                        if (color.startsWith("0x")) {
                            color = color.replace("0x", "#")
                        } else if (color.startsWith("0X")) {
                            color = color.replace("0X", "#")
                        }
                        if (color.startsWith("#"))
                            // Color.parseColor throws on a malformed value. The catch then skips
                            // span.create(), so none of the spans are applied.
                            Color.parseColor(color)
                        else
                            Int.MIN_VALUE
                    } else {
                        Int.MIN_VALUE
                    }
                    if (mColor != Int.MIN_VALUE)
                        span.setForegroundColor(mColor)
                }
                span.create()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            view.text = ""
    }

    private fun showCoupon(costInfo: R_BillInfo) {
        // When coupons are allowed, a chosen coupon shows the discount amount; otherwise the row
        // shows the count from VALID_COUPONS or the no-coupon text.
        if (costInfo.canUseCoupon()) {
            binding.orderDiscountLayout.visibility = View.VISIBLE
            if (MainApplication.curCoupon != null) {
                binding.couponText.text = "-${TVUtils.formatTwoDecimals(costInfo.discountMny)}元"
                binding.couponText.setTextColor(ColorUtils.getColor(R.color.red_8))

                //选了优惠券就不能用特权卡
                binding.newCardCheckBox.isChecked = false
            } else {
                if (MainApplication.VALID_COUPONS.isNullOrEmpty().not()) {
                    binding.couponText.text =
                        "${MainApplication.VALID_COUPONS?.size}张优惠券可用"
                    binding.couponText.setTextColor(ColorUtils.getColor(R.color.red_8))
                } else {
                    binding.couponText.text = noneCoupon
                    binding.couponText.setTextColor(ColorUtils.getColor(R.color.black_1))
                }
            }
        } else {
            binding.orderDiscountLayout.visibility = View.GONE
        }
    }

    private fun showCard(costInfo: R_BillInfo) {
        if (costInfo.canUseCard()) {
            binding.orderCardLayout.visibility = View.VISIBLE
            // The new-card offer is drawn only when the bill carries card info. Its listener and
            // the direct call below both pass that card's id and agreement link.
            if (costInfo.hasCardInfo()) {
                val cardInfo = costInfo.cardInfo
                binding.itemCardLayout.visibility = View.VISIBLE
                binding.cardCostText.text = cardInfo?.describe
                binding.newCardNameText.text = cardInfo?.cardName

                showContent(binding.tvDisCardContent, cardInfo?.contentList)

                binding.newCardCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (curClickCheckBox == null) {
                        curClickCheckBox = binding.newCardCheckBox
                        checkCardItem(cardInfo?.cardId ?: 0, cardInfo?.protocolUrl ?: "")
                    }
                }

                // Runs on each redraw. checkCardItem sends a request only if the checkbox state
                // differs from isChecked.
                checkCardItem(cardInfo?.cardId ?: 0, cardInfo?.protocolUrl ?: "")

                binding.cardTipsDetailText.setOnClickListener {
                    //显示规则
                    WebUtil.openWebWithTitle(
                        cardInfo?.detailUrl,
                        "特权卡详情"
                    )
                }
            } else {
                binding.itemCardLayout.visibility = View.GONE
            }

            // A card already applied to the bill is shown with its name, description and discount;
            // otherwise the discount fields are hidden.
            if (!costInfo.cardName.isNullOrEmpty()) {
                binding.cardNameText.text = costInfo.cardName
                binding.cardNameText.setTextColor(ColorUtils.getColor(R.color.black_1))
                binding.cardTipsDescText.visibility = View.VISIBLE
                binding.cardDiscountText.visibility = View.VISIBLE

                binding.cardTipsDescText.text = costInfo.cardDiscountDesc
                binding.cardDiscountText.text =
                    "-${TVUtils.formatTwoDecimals(costInfo.cardDiscountMny)}元"
                binding.cardDiscountText.setTextColor(ColorUtils.getColor(R.color.red_8))
            } else {
                binding.cardTipsDescText.visibility = View.GONE
                binding.cardDiscountText.visibility = View.GONE
            }
        } else {
            binding.orderCardLayout.visibility = View.GONE
            binding.itemCardLayout.visibility = View.GONE
        }
    }

    /**
     * 选择特权卡
     */
    private fun checkCardItem(cardId: Int, url: String) {
        // The checkbox alone decides buyCarId: checked stores the offered card id and shows the
        // agreement, unchecked sets 0 and hides it.
        if (binding.newCardCheckBox.isChecked) {
            MainApplication.buyCarId = cardId

            binding.acceptAgreementImage.visibility = View.VISIBLE
            binding.cardAgreementText.visibility = View.VISIBLE
            showCardAgreement(url)
        } else {
            MainApplication.buyCarId = 0

            binding.acceptAgreementImage.visibility = View.GONE
            binding.cardAgreementText.visibility = View.GONE
        }

        val changed = isChecked xor binding.newCardCheckBox.isChecked

        if (changed) {
            showLoading("")
            // Buying a card excludes the chosen card, the coupon and the charge fee, so all three
            // are cleared before the request.
            if (MainApplication.buyCarId > 0) {
                MainApplication.curCard = null
                MainApplication.curCoupon = null
                //和充电费互斥
                MainApplication.rechargeId = 0
                binding.chargeCheckBox.isChecked = false
            }
            couponVM.chooseCoupon(
                S_ChoseCouponData(
                    MainApplication.curCoupon?.couponId ?: 0,
                    MainApplication.curCard?.cardId ?: 0,
                    MainApplication.buyCarId,
                    OrderUtil.orderIdForPay(),
                    MainApplication.rechargeId
                )
            )
            // After a change, the list the user can now choose from is fetched again: cards when
            // the purchase is dropped, coupons when it is taken.
            if (!binding.newCardCheckBox.isChecked) {
                getCards()
            } else {
                getCoupons()
            }
        }

        curClickCheckBox = null
        isChecked = binding.newCardCheckBox.isChecked
    }

    private fun showCardAgreement(url: String) {
        SpanUtils.with(binding.cardAgreementText).apply {
            append("同意")
            // The agreement text is clickable and opens the protocol link passed in from the
            // bill's card info.
            append("《CityGo特权卡协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebUtil.openWebDefault(url)
                }
            })
        }.create()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared selections and order state, so a later payment screen does not pick up
        // this order's discounts.
        MainApplication.curCoupon = null
        MainApplication.curCard = null
        OrderUtil.clearAll()
    }

    override fun onResume() {
        super.onResume()
        // Payment that finished while the screen was hidden is handled here. Otherwise a saved
        // state that still needs a check reopens the payment sheet in resume mode.
        if (isPaySuccess())
            onPaySuccess()
        else if (needResumePayView())
            payMoney(true)
    }

    private fun getCoupons() {
        // With a coupon already chosen, the list is fetched only after a user tap. A loading
        // indicator is shown only for taps, so background refreshes stay silent.
        if (MainApplication.curCoupon == null || toCoupons) {
            if (OrderUtil.hasBillInfo()) {
                if (toCoupons)
                    showLoading("")
                couponVM.queryOrderCoupons(S_OrderIdData(OrderUtil.orderIdForPay()))
            }
        }
    }

    private fun getCards() {
        // The card query follows the same rule as getCoupons and also needs a loaded bill for its
        // order id.
        if (MainApplication.curCard == null || toCoupons) {//如果没有选择
            if (OrderUtil.hasBillInfo()) {
                if (toCoupons)
                    showLoading("")
                couponVM.queryOrderCards(S_OrderIdData(OrderUtil.orderIdForPay()))
            }
        }
    }

    private fun onPaySuccess() {
        // Observers are removed first, so the success path runs only once. If the screen is not
        // visible, nothing else happens, and onResume calls back here while paySuccess still holds
        // true.
        shareVM.paySuccess.removeObservers(this)
        if (isVisibleToUser()) {
            RunningConstant.resumePay = null//清空支付恢复
            shareVM.paySuccess.value = false
            showMessageTips("支付成功", true)
            showLoading("")
            // Forces a user-info reload; the userInfo observer then decides which page follows.
            userVM.fetchUserInfo(true)
        }
    }

    private fun toEvaluation() {
        // The order id is saved for evaluation before the bill is cleared, because
        // refreshEvaluationData reads it from the bill.
        refreshEvaluationData()
        OrderUtil.clearBillInfo()
        RunningConstant.orderFinished = true
        ARouter.getInstance().build("/order/preEvaluate").withBoolean(
            "isBackToHome",
            true
        )
            .navigation(this, app.navCallback)
        finish()
    }

    private fun refreshEvaluationData() {
        if (OrderUtil.hasBillInfo()) {
            app.evaluationOrderId = OrderUtil.orderIdForPay()
        }
    }

    override fun onBackPressed() {
        // The system back action only dismisses loading and does not call super, so this screen is
        // left through the return icon or after payment.
        dismissLoading()
    }

    /**
     * 刷新选中的tab布局
     */
    private fun refreshSelected(position: Int) {
        // Records the shown tab for onItemClick. Tab 0 shows the bill's on-description and tab 1
        // its off-description, falling back to the built-in tip strings when the text is null or
        // empty.
        lastPosition = position
        if (position == 0) {
            val hasDescribe =
                OrderUtil.getInstance()?.billInfo?.limitMnyInfo?.onDescribe?.length ?: 0 > 0
            binding.limitContentText.text =
                if (hasDescribe)
                    OrderUtil.getInstance()?.billInfo?.limitMnyInfo?.onDescribe
                else
                    StringUtils.getString(R.string.order_limit_tips)
        } else {
            val hasDescribe =
                OrderUtil.getInstance()?.billInfo?.limitMnyInfo?.offDescribe?.length ?: 0 > 0
            binding.limitContentText.text =
                if (hasDescribe)
                    OrderUtil.getInstance()?.billInfo?.limitMnyInfo?.offDescribe
                else
                    StringUtils.getString(R.string.order_normal_tips)

        }
    }

    private fun switchToNormalOrder() {
        showLoading("")
        // Sends only the order id; the screen redraws when a PayVM result arrives.
        payVM.switchToNormal(S_OrderIdData(OrderUtil.orderIdForPay()))
    }

    private fun toCharge() {
        // The bill's order amount is stored as OrderUtil.orderType, or 0 when there is no bill.
        val orderType = OrderUtil.getInstance()?.billInfo?.orderMny ?: 0
        OrderUtil.orderType = orderType
        // As in toEvaluation, the evaluation order id is saved before the bill is cleared. The
        // recharge selection is then reset before this screen finishes.
        refreshEvaluationData()
        OrderUtil.clearBillInfo()
        RunningConstant.orderFinished = true

        MainApplication.rechargeId = 0
        jumpToActivityAndFinish("/order/chargeOrderEnd")
    }
}
