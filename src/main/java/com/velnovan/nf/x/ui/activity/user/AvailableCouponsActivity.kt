/*
 * Lists the coupons held in MainApplication.VALID_COUPONS and sends the user's choice, or the
 * clearing of it, to the server for the order now being paid. A tap or the clear button stores the
 * choice in MainApplication.curCoupon. choseCoupon then builds the request from that field, the
 * other shared MainApplication selections and OrderUtil, and sends it down one of three paths: the
 * day-rent endpoint, the renewal endpoint, or CouponVM, whose LiveData answer is handled in
 * initVM. Every path accepts the returned cost only when its orderId matches
 * OrderUtil.orderIdForPay(). It then updates the order state in OrderUtil, clears curCard and
 * closes the screen.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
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
import com.velnovan.nf.x.databinding.ActivityChoseCouponsBinding
import com.velnovan.nf.x.databinding.LayoutUserCouponsTitleBinding
import com.velnovan.nf.x.http.request.bean.S_ChoseCouponData
import com.velnovan.nf.x.http.response.bean.R_ChoseCoupon
import com.velnovan.nf.x.http.response.bean.R_Coupon
import com.velnovan.nf.x.http.response.bean.R_OrderInfo
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

@Route(path = "/order/availableCoupons", extras = 1)
class AvailableCouponsActivity : BaseActivity()
{
    private lateinit var couponVM: CouponVM

    /**
     * Copy of MainApplication.VALID_COUPONS taken on each refresh; null when that field is null.
     */
    private var coupons: List<R_Coupon>? = null

    private lateinit var binding: ActivityChoseCouponsBinding
    private lateinit var bindingTitle: LayoutUserCouponsTitleBinding

    private fun choseCoupon()
    {
        var couponId = 0
        val coupon = MainApplication.curCoupon
        // A couponId of 0 means no coupon, which is what the clear button sends.
        couponId = if (coupon != null)
        {
            coupon.couponId
        } else
        {
            0
        }

        // Choosing a real coupon resets the card purchase, card and recharge choices. For example,
        // couponId 12 with cardId 5 gives S_ChoseCouponData(12, 0, 0, orderId, 0). Clearing with
        // couponId 0 keeps and sends the current choices.
        if (couponId > 0)
        {
            MainApplication.buyCarId = 0
            MainApplication.curCard = null
            MainApplication.rechargeId = 0
        }
        // Read after the reset above, so the request shows the state just after the coupon choice.
        val orderId = OrderUtil.orderIdForPay()
        val cardInfo = MainApplication.curCard
        val cardId = cardInfo?.cardId ?: 0

        val buyCarId = MainApplication.buyCarId
        val rechargeId = MainApplication.rechargeId

        val data = S_ChoseCouponData(couponId, cardId, buyCarId, orderId, rechargeId)
        val orderInfo : R_OrderInfo? = OrderUtil.currentOrder
        //长租租车选择优惠券
        if (orderInfo != null && orderInfo.isDayRent() && OrderUtil.needPrePaid()) {
            reqChoseDayCoupons(data)
        } else if (OrderUtil.isPending) { //续租选择优惠券
            reqChoseRenewalCoupons(data)
        } else {
            couponVM.chooseCoupon(data)
        }
    }

    /**
     * Posts the choice to the day-rent endpoint. A null content or a different orderId shows a tip
     * and keeps the screen open. A match refreshes OrderUtil's confirmOrder with the new cost.
     */
    private fun reqChoseDayCoupons(data: S_ChoseCouponData)
    {
        scopeNetLife {
            val reqUrl = getReqUrl(
                "v229/control/velnovan_long_order_choose_coupon_service"
            )
            val result = Post<Result>(reqUrl){
                body = RequestUtil.getInstance()?.createRequestBody(data)
            }.await()
            // Runs before the result checks, so the loading dialog closes on success and on a
            // server error alike.
            dismissLoading()
            if (result.isSuccess)
            {
                val costInfo = result.getContentResult(R_ChoseCoupon::class.java)
                if (costInfo == null)
                {
                    showMessageTips("订单信息有误,请重启APP", false)
                    return@scopeNetLife
                }
                // Keeps a reply for some other order from overwriting the current order's cost.
                if (costInfo.orderId == OrderUtil.orderIdForPay())
                {
                    OrderUtil.getInstance()?.confirmOrder?.refreshData(costInfo)
                    MainApplication.curCard = null

                    finish()
                }else{
                    showMessageTips("订单信息有误,请重启APP", false)
                }
            } else
            {
                // The server rejected the request, and its code and message are turned into the
                // tip.
                showMessageTips(ErrorMsgUtil.formatErrorMessage(result.rspCode,result.rspMsg), false)
            }
        }.catch(block = { error ->
            dismissLoading()
            LogUtils.w(error)
            val msg = ErrorMsgUtil.getErrorMessage(error)
            if (msg != null && msg.isNotEmpty())
            {
                // Network or parse failures are logged and shown only when a message can be
                // derived.
                showMessageTips(msg, false)
            }
        })
    }

    /**
     * Same flow as reqChoseDayCoupons, with the renewal endpoint, and it refreshes OrderUtil's
     * billInfo instead of confirmOrder.
     */
    private fun reqChoseRenewalCoupons(data: S_ChoseCouponData){
        scopeNetLife {
            val reqUrl = getReqUrl(
                "v225/renewal/velnovan_renewal_order_choose_coupon_service"
            )
            val result = Post<Result>(reqUrl){
                body = RequestUtil.getInstance()?.createRequestBody(data)
            }.await()
            dismissLoading()
            if (result.isSuccess)
            {
                val costInfo = result.getContentResult(R_ChoseCoupon::class.java)
                if (costInfo == null)
                {
                    showMessageTips("订单信息有误,请重启APP", false)
                    return@scopeNetLife
                }
                if (costInfo.orderId == OrderUtil.orderIdForPay())
                {
                    OrderUtil.getInstance()?.billInfo?.refreshData(costInfo)
                    MainApplication.curCard = null

                    finish()
                }else{
                    showMessageTips("订单信息有误,请重启APP", false)
                }
            } else
            {
                showMessageTips(ErrorMsgUtil.formatErrorMessage(result.rspCode,result.rspMsg), false)
            }
        }.catch(block = { error ->
            dismissLoading()
            LogUtils.w(error)
            val msg = ErrorMsgUtil.getErrorMessage(error)
            if (msg != null && msg.isNotEmpty())
            {
                showMessageTips(msg, false)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityChoseCouponsBinding.inflate(layoutInflater)
        bindingTitle = binding.titleContainer
        setContentView(binding.root)
        initVM()
        initViews()
    }

    override fun onStart()
    {
        super.onStart()
        // Reloads the list every time the screen becomes visible, so a change to VALID_COUPONS
        // shows up on return.
        binding.page.autoRefresh()
    }

    private fun initVM()
    {
        couponVM = getActivityViewModelProvider(this)[CouponVM::class.java]
        lifecycle.addObserver(couponVM)
        initErrorHandler(couponVM)

        // Handles the CouponVM path and applies the cost through OrderUtil.applyCoupon. If
        // getChoseCoupon returns null, no observer is attached and this path never closes the
        // screen.
        couponVM.getChoseCoupon()?.observe(
            this
        ) { costInfo: R_ChoseCoupon ->
            if (costInfo.orderId == OrderUtil.orderIdForPay())
            {
                OrderUtil.applyCoupon(costInfo)
                MainApplication.curCard = null

                finish()
            }else{
                showMessageTips("订单信息有误,请重启APP", false)
            }
        }
    }

    private fun initViews()
    {
        binding.rv.linear().setup {
            // Each R_Coupon is drawn with the item_valid_coupon layout.
            addType<R_Coupon> { R.layout.item_valid_coupon }
        }

        // Replaces the shared empty-state image and text with coupon-specific ones.
        binding.page.onEmpty {
            findViewById<ImageView>(R.id.iv_tips_none_list).setImageResource(R.mipmap.icon_none_coupons)
            findViewById<TextView>(R.id.tv_tips_message).text = "没有可用的优惠券"
        }

        binding.page.onRefresh {
            coupons = MainApplication.VALID_COUPONS

            // Data is added after a 200 ms delay. Returning false for hasMore ends paging after
            // this single page.
            postDelayed({
                addData(coupons) { false }
            }, 200L)
        }.showLoading()

        // A tap anywhere on the item background picks that row's coupon and sends it at once.
        binding.rv.bindingAdapter.onClick(R.id.v_item_bg) {
            MainApplication.curCoupon = getModel<R_Coupon>()
            choseCoupon()
        }

        // Sends couponId 0 through the same choseCoupon flow to remove the current coupon.
        binding.btnUnchoseCoupon.setOnClickListener {
            MainApplication.curCoupon = null
            choseCoupon()
        }

        bindingTitle.goBack.setOnClickListener {
            onBackPressed()
        }

    }

}
