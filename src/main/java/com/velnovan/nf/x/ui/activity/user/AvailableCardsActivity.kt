/*
 * Shows the privilege cards held in MainApplication.VALID_CARDS and lets the user pick one, or
 * clear the choice, for the order being paid. A pick is stored in shared MainApplication fields.
 * choseCard then builds an S_ChoseCouponData from those fields. It sends the request either
 * directly through reqChoseRenewalCard when OrderUtil.isPending, or through CouponVM otherwise.
 * Both paths apply the response and finish only when its orderId matches the current order, and
 * show an error tip otherwise. initVM runs before initViews, so couponVM is ready before any click
 * handler can use it.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.CouponVM
import com.velnovan.nf.x.databinding.ActivityChoseCardsBinding
import com.velnovan.nf.x.databinding.LayoutUserCouponsTitleBinding
import com.velnovan.nf.x.http.request.bean.S_ChoseCouponData
import com.velnovan.nf.x.http.response.bean.R_Card
import com.velnovan.nf.x.http.response.bean.R_ChoseCoupon
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

@Route(path = "/order/availableCards", extras = 1)
class AvailableCardsActivity : BaseActivity() {

    private lateinit var binding: ActivityChoseCardsBinding
    private lateinit var bindingTitle: LayoutUserCouponsTitleBinding

    /**
     * Snapshot of the shared card list, taken on each refresh.
     */
    private var cards: List<R_Card>? = null
    private lateinit var couponVM: CouponVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChoseCardsBinding.inflate(layoutInflater)
        bindingTitle = binding.titleContainer
        setContentView(binding.root)
        initVM()
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Triggers the page refresh on every start, so the list is reloaded from VALID_CARDS each
        // time the screen becomes visible.
        binding.page.autoRefresh()
    }

    private fun choseCard() {
        // A null curCard, meaning the selection was cleared, gives cardId 0.
        val cardId = MainApplication.curCard?.cardId ?: 0
        // A chosen card replaces the other discounts. For example, cardId 12 sends couponId 0,
        // buyCardId 0 and rechargeFree 0. With cardId 0, the existing coupon, buy-card and
        // recharge selections are sent unchanged.
        if (cardId > 0) {
            MainApplication.buyCarId = 0
            MainApplication.curCoupon = null
            MainApplication.rechargeId = 0
        }
        val request = S_ChoseCouponData(
            couponId = MainApplication.curCoupon?.couponId ?: 0,
            cardId = cardId,
            buyCardId = MainApplication.buyCarId,
            orderId = OrderUtil.orderIdForPay(),
            rechargeFree = MainApplication.rechargeId
        )
        if (OrderUtil.isPending) {
            reqChoseRenewalCard(request)
        } else {
            couponVM.chooseCoupon(request)
        }
    }

    private fun initVM() {
        couponVM = getActivityViewModelProvider(this).get(CouponVM::class.java)
        lifecycle.addObserver(couponVM)
        initErrorHandler(couponVM)

        couponVM.getChoseCoupon()?.observe(this, Observer<R_ChoseCoupon> {
            // Non-renewal results are matched against OrderUtil.orderIdForPay(), not
            // OrderUtil.orderId.
            if (it.orderId == OrderUtil.orderIdForPay()) {
                OrderUtil.applyCoupon(it)
                MainApplication.curCoupon = null
                finish()
            } else {
                showMessageTips("订单信息有误,请重启APP", false)
            }

        })
    }

    private fun initViews() {
        binding.rv.linear().setup {
            addType<R_Card>(R.layout.item_valid_card)
        }
        binding.page.onEmpty {
            findViewById<ImageView>(R.id.iv_tips_none_list).setImageResource(R.mipmap.icon_none_coupons)
            findViewById<TextView>(R.id.tv_tips_message).text = "没有可用的特权卡"
        }
        // Marks every card available with the same background after a 200 ms delay, then adds them
        // as a single page; the lambda returning false reports that no more pages follow.
        binding.page.onRefresh {
            cards = MainApplication.VALID_CARDS
            postDelayed({
                cards?.forEach {
                    it.isAvailable = true
                    it.backgroundRes1 = R.mipmap.icon_card_v_bg
                    it.backgroundRes2 = 0
                }
                addData(cards) {
                    return@addData false
                }
            }, 200)
        }.showLoading()
        // Clicking a row stores its R_Card as curCard before choseCard reads it.
        binding.rv.bindingAdapter.onClick(R.id.cl_item_card) {
            MainApplication.curCard = getModel<R_Card>()
            choseCard()
        }

        binding.btnUnchoseCoupon.visibility = View.VISIBLE
        binding.btnUnchoseCoupon.setOnClickListener {
            // Clearing curCard makes choseCard send cardId 0.
            MainApplication.curCard = null
            choseCard()
        }

        bindingTitle.goBack.setOnClickListener {
            onBackPressed()
        }
        bindingTitle.title.text = "特权卡"
    }

    /**
     * 更换续订订单特权卡
     */
    private fun reqChoseRenewalCard(request: S_ChoseCouponData) {
        scopeNetLife {
            val result = Post<Result>(getReqUrl("v225/renewal/velnovan_renewal_order_choose_coupon_service")) {
                body = RequestUtil.getInstance()?.createRequestBody(request)
            }.await()
            dismissLoading()
            if (result.isSuccess) {
                result.getContentResult(R_ChoseCoupon::class.java)?.let {
                    // Before refreshing the bill info, the response's cardId is overwritten with
                    // the selected card's id, or 0 when none is selected.
                    if (it.orderId == OrderUtil.orderId) {
                        it.cardId = MainApplication.curCard?.cardId ?: 0
                        OrderUtil.getInstance()?.billInfo?.refreshData(it)
                        MainApplication.curCoupon = null
                        finish()
                    } else {
                        showMessageTips("订单信息有误,请重启APP", false)
                    }
                } ?: showMessageTips("订单信息有误,请重启APP", false)
            } else {
                showMessageTips(ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg), false)
            }
        }.catch {
            dismissLoading()
            LogUtils.w(it)
            ErrorMsgUtil.getErrorMessage(it)?.run {
                if (isNotEmpty()) {
                    showMessageTips(this, false)
                }
            }
        }
    }
}
