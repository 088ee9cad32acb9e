/*
 * Lets the user redeem a coupon code through CouponVM. A click validates the code, shows loading
 * and asks the view model to exchange it. The view model's couponExchanged LiveData then drives
 * the result on screen. initVM runs before initView, so couponVM is set before any click can reach
 * reqCoupon.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.CouponVM
import com.velnovan.nf.x.databinding.ActivityUserGetCouponsBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_CouponCode

@Route(path = "/main/getCoupons", extras = 1)
class UserGetCouponsActivity : BaseActivity() {
    private lateinit var binding: ActivityUserGetCouponsBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    private lateinit var couponVM: CouponVM

    private fun initVM(){
        // Obtained from the activity-scoped provider and added as a lifecycle observer, so it
        // receives this activity's lifecycle events.
        couponVM = getActivityViewModelProvider(this)[CouponVM::class.java]
        lifecycle.addObserver(couponVM)

        initErrorHandler(couponVM)

        // With ?. nothing is observed if this returns null. The lambda ignores the emitted
        // Boolean, so any value clears loading, empties the input and shows the success tip.
        couponVM.getCouponExchanged()?.observe(this, Observer<Boolean> {
            dismissLoading()
            binding.couponCodeInput.setText("")
            showMessageTips("优惠券兑换成功", true)
        })
    }

    private fun initView(){
        bindingTitle.titleText.text = "兑换优惠券"
        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }

        binding.getCouponButton.setOnClickListener {
            reqCoupon()
        }
    }

    private fun reqCoupon(){
        val couponCode = binding.couponCodeInput.textTrimmed
        if(StringUtils.isEmptyString(couponCode)){
            showMessageTips("请输入优惠券兑换码", false)
            return
        }

        // The loading shown here is cleared in the couponExchanged observer.
        showLoading("")
        couponVM.exchangeCoupon(S_CouponCode(couponCode))
    }

    override fun onBackPressed() {
        if(isShownLoading)
            dismissLoading()
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserGetCouponsBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)

        initVM()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
    }
}
