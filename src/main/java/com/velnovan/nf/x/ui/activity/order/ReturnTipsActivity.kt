package com.velnovan.nf.x.ui.activity.order

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityReturnTipsBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.event.E_OrderCanceled
import com.velnovan.nf.x.ui.view.view.ClickSpan
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/order/returnTips", extras = 1)
class ReturnTipsActivity : BaseActivity() {

    private lateinit var binding: ActivityReturnTipsBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    private val count: Long = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReturnTipsBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the wait button is hidden again and the click listener is
        // rebound each time.
        showGoonBtn()
    }

    private fun initView() {
        bindingTitle.titleText.text = getString(R.string.title_return_car_tips)
        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }
        showTipsSpan()
    }

    /**
     * When skipCarImg is set, the photo step is skipped and the check screen opens directly.
     */
    private fun isNeedCarImg(): Boolean {
        return !RunningConstant.skipCarImg
    }

    private fun showAgreement() {
        // The parameter is fetched on each tap. Binding to ON_STOP drops the result if the screen
        // stops first, so nothing opens afterwards.
        DataUtil.getInstance().observeSysParam("velnovan.protocol.url")
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(this.bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(ReturnTipsShowAgreementObserver())
    }

    private fun showGoonBtn() {
        binding.btnWait.visibility = View.GONE
        binding.btnToReturnCar.visibility = View.VISIBLE
        binding.btnToReturnCar.setOnClickListener {
            // A false refundBills means there is no order in progress. A tip is shown and
            // E_OrderCanceled is posted.
            if (OrderUtil.refundBills) {
                // The camera flow is entered only when photos are not skipped and
                // SPStaticUtils.a(takePicKey) is false. Otherwise it goes to /car/returnCheck.
                if (isNeedCarImg() && !SPStaticUtils.a(RunningConstant.takePicKey)) {
                    // 查询下照相权限
                    rxPermission.n(Manifest.permission.CAMERA)
                            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                            .subscribe { granted: Boolean ->
                                if (granted) {
                                    // 相机可用
                                    if (CommonUtil.isCameraAvailable()) {
                                        // This needs both the CAMERA permission and
                                        // CommonUtil.isCameraAvailable(). If either fails,
                                        // showCameraTips() runs.
                                        jumpToActivity("/car/returnCamera")
                                    } else {
                                        showCameraTips()
                                    }
                                } else
                                    showCameraTips()
                            }
                } else
                    jumpToActivity("/car/returnCheck")
            } else {
                // 没有找到进行中的订单
                showMessageTips("没有找到进行中的订单", false)
                // If eventBus is null, the cancel event is silently not posted.
                eventBus?.l(E_OrderCanceled())
            }
        }
    }

    private fun showTipsSpan() {

        val blackColor = ColorUtils.getColor(R.color.black_2)

        SpanUtils.with(binding.tvTipsPhoto)
                .a("规范拍摄").i(blackColor).e()
                .a("还车照片").d()

        SpanUtils.with(binding.tvTipsLicense)
                .a("保持车辆").a("干净整洁").i(blackColor).e()
                .a("、").a("无垃圾").e().i(blackColor)
                .a("遗留。").d()

        SpanUtils.with(binding.tvTipsClear)
                .a("已关闭").a("车灯车窗").i(blackColor).e()
                .a("，已拉紧").a("手刹").i(blackColor).e()
                .a("。").d()

        // The "上报车损>>" segment is the only clickable part here and opens /order/orderImage.
        SpanUtils.with(binding.tvTipsDamage)
                .a("如果在用车过程中造成车辆损伤， 需要您主动").a("上报车损>>").e().h(15, true)
                .f(object : ClickSpan(ColorUtils.getColor(R.color.yellow_20), true) {
                    override fun onClick(widget: View) {
                        jumpToActivity("/order/orderImage")
                    }
                })
                .d()

        // Tapping the agreement title loads the "velnovan.protocol.url" parameter through
        // showAgreement().
        SpanUtils.with(binding.tvTipsAgreement)
                .a("若发现您未遵守上述事项，将依据").a("《acme用户协议》").f(object : ClickSpan(0, true) {
                    override fun onClick(widget: View) {
                        showAgreement()
                    }
                })
                .a("中的条例对您进行追责。")
                .d()

    }

}
