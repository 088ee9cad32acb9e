/*
 * Shows one arrears record handed in by the router and lets the user pay it, open its order, or
 * call support. onCreate injects arrearsItem before initView and initVM wire up the clicks and
 * observers. onResume redraws the fields, then either finishes a confirmed payment or reopens the
 * pay sheet when RunningConstant.resumePay is waiting for a check. Payment state is shared through
 * shareVM.paySuccess and the global RunningConstant.resumePay, and this screen clears resumePay on
 * start, on a new user payment and on success.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.databinding.ActivityArrearsDetailBinding
import com.velnovan.nf.x.http.request.bean.S_PayOrderData
import com.velnovan.nf.x.http.response.bean.R_ArrearsItem
import com.velnovan.nf.x.ui.fragment.PayFragment
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.utils.unit.OrderUtil
import kotlin.jvm.JvmField
import java.util.Date

@Route(path = "/order/arrearsDetail", extras = 1)
class ArrearsDetailActivity : BaseActivity() {
	private lateinit var binding: ActivityArrearsDetailBinding
	private lateinit var orderVM: OrderVM

	@JvmField
	@Autowired
	var arrearsItem: R_ArrearsItem? = null


	private fun initVM() {
		orderVM = getActivityViewModelProvider(this)[OrderVM::class.java]
		lifecycle.addObserver(orderVM)
		initErrorHandler(orderVM)

		shareVM.paySuccess.value = false
		shareVM.paySuccess.observe(this) {
			if (it) {
				onPaySuccess()
			} else {
				showMessageTips("支付超时,资金到账会有一定延迟,请检查订单状态是否已变更,如有异常,请联系客服处理", false) {
					backToHome(true)
				}
			}
		}

		// Fires after the rlToOrder click calls loadOrderDetail. It always closes the loading
		// shown there and opens the order screen only if OrderUtil reports a detail.
		orderVM.getOrderDetail()?.observe(this) {
			dismissLoading()
			if (OrderUtil.hasOrderDetail()) {
				jumpToActivity("/order/orderDetail")
			} else {
				ToastUtils.showShort("获取订单详情失败,请稍候重试")
			}
		}

		// Pay clicks are throttled with a 5000 ms window, so repeated taps should not open several
		// pay sheets.
		RxView.throttleClicks(action1, 5000L, binding.btnPayMoney)
	}

	private val action1: RxView.Action1<View> = RxView.Action1 { payMoney(false) }

	private fun initView() {
		binding.ivReturn.setOnClickListener {
			onBackPressed()
		}
		binding.btnCallService.setOnClickListener {
			showCallService(true)
		}
		binding.rlToOrder.setOnClickListener {
			// A missing item sends orderId 0 to loadOrderDetail.
			val orderId: Int = arrearsItem?.orderId ?: 0
			showLoading("")
			orderVM.loadOrderDetail(orderId)
		}
	}

	/**
	 * Returns true when the shared flag is true. Otherwise it falls back to resumePay.isPayed(),
	 * and with no pending payment the result is false.
	 */
	private fun isPaySuccess(): Boolean {
		if (shareVM.paySuccess.value != null && shareVM.paySuccess.value!!) {
			return true
		}
		val resumePay = RunningConstant.resumePay
		return if (resumePay != null) {
			resumePay.isPayed()
		} else false
	}

	private fun needResumePayView(): Boolean {
		val resumePay = RunningConstant.resumePay
		return if (resumePay != null) {
			resumePay.isWaitCheckPay()
		} else false
	}

	private fun onPaySuccess() {
		// The observer is removed first, so resetting paySuccess to false below does not fire the
		// timeout branch.
		shareVM.paySuccess.removeObservers(this)
		// While hidden nothing is reset, so paySuccess stays true and the isPaySuccess check in
		// onResume calls this again.
		if (this.isVisibleToUser()) {
			RunningConstant.resumePay = null
			shareVM.paySuccess.value = false
			showMessageTips("支付成功", true) {
				// Calls super to skip this class's loading check and leave the screen directly.
				super.onBackPressed()
			}
		}
	}

	private fun payMoney(resume: Boolean) {
		val arrearsItem = arrearsItem ?: return
		// A payment the user starts drops any old pending state, while resume=true from onResume
		// keeps it for the pay sheet.
		if (!resume) {
			RunningConstant.resumePay = null
		}
		val navigation = ARouter.getInstance()
				.build("/fragment/payMoney")
				.withInt("payType", PayFragment.TYPE_ARREARS)
				.withObject("payData", S_PayOrderData(arrearsItem.id, 0, 0, 0))
				.withObject("payList", arrearsItem.payType)
				.withInt("money", arrearsItem.mny)
				.navigation(this, app.navCallback)
		(navigation as PayFragment).show(supportFragmentManager, "")
	}

	private fun refreshViews() {
		val arrearsItem = arrearsItem
		if (arrearsItem != null) {
			binding.tvDisTime.text = FormatUtil.formatDateTime(Date(arrearsItem.createTime))
			binding.tvDisContent.text = arrearsItem.mnyDesc
			binding.tvDisMoney.text = "${TVUtils.formatHundredths(arrearsItem.mny.toDouble())}元"
			// The paid tip and the pay button always take opposite visibility.
			binding.clTipsPayed.visibility = if (arrearsItem.hasPayed()) View.VISIBLE else View.GONE
			binding.btnPayMoney.visibility = if (arrearsItem.hasPayed()) View.GONE else View.VISIBLE
		} else {
			binding.tvDisTime.text = ""
			binding.tvDisContent.text = ""
			binding.tvDisMoney.text = ""
			binding.clTipsPayed.visibility = View.GONE
			binding.btnPayMoney.visibility = View.GONE
		}
	}

	override fun onBackPressed() {
		// Back first closes an open loading dialog, such as the one shown while the order detail
		// loads, instead of leaving.
		if (isShownLoading()) {
			dismissLoading()
		} else {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityArrearsDetailBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Clearing this here means the first onResume can neither finish nor resume a payment left
		// over from another screen.
		RunningConstant.resumePay = null
		ARouter.getInstance().inject(this)
		initView()
		initVM()
	}

	override fun onResume() {
		super.onResume()
		refreshViews()
		if (isPaySuccess()) {
			onPaySuccess()
		} else if (needResumePayView()) {
			payMoney(true)
		}
	}
}
