/*
 * Shows the checklist a user reads before taking a car and continues the pickup flow for the
 * current order. onCreate inflates the binding, then fills in the title bar and the styled promise
 * texts. onStart hides the wait button and shows the continue button each time the screen becomes
 * visible. A click on continue reads the order state from OrderUtil when it happens: with no order
 * id it reports that no order is in progress and posts E_OrderCanceled; with a validated order it
 * opens /activity/useCar; otherwise it sets RunningConstant.carPhotosReady and opens a photo or
 * damage route. Tapping the agreement link fetches the protocol URL system parameter on an IO
 * thread and delivers it on the main thread.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityOrderTipsBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.event.E_OrderCanceled
import com.velnovan.nf.x.ui.view.view.ClickSpan
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/order/orderTips", extras = 1)
class OrderTipsActivity : BaseActivity() {

    private lateinit var binding: ActivityOrderTipsBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding

    private val count = 3L

    private fun initView() {
        // 顶部标题
        bindingTitle.titleText.text = getString(R.string.title_get_car_tips)
        // 返回
        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }

        // Fills the four tip TextViews; the last one holds the only clickable span.
        showTipsSpan()
    }

    private fun showAgreement() {
        // The agreement address comes from the "velnovan.protocol.url" system parameter, so it can
        // change without an app update.
        DataUtil.getInstance().observeSysParam("velnovan.protocol.url")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(this.bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(ReturnTipsShowAgreementObserver())
    }

    // 隐藏等待按钮，显示继续取车按钮
    private fun showGoOnBtn() {
        binding.btnWait.visibility = View.GONE
        binding.btnGetCarNow.visibility = View.VISIBLE
        // The listener checks the order state at click time, not when it is attached, so it always
        // uses the latest state.
        binding.btnGetCarNow.setOnClickListener {
            when {
                OrderUtil.hasOrderId() -> {
                    when {
                        !OrderUtil.isValidated() -> {
                            // The takePicKey preference picks the route: when it is true, the flow
                            // always goes to /car/upDamageData, whether or not photos are ready.
                            if (SPStaticUtils.getBoolean(RunningConstant.takePicKey)) {
                                // Photos count as ready when the order does not need pickup photos
                                // or at least two return files are queued. For example, one file
                                // on an order that needs photos gives false, yet the flow still
                                // opens /car/upDamageData.
                                RunningConstant.carPhotosReady = if (OrderUtil.isFreeGetCarPhoto() || UploadFiles.getInstance().returnFiles.size >= 2) {
                                    true
                                } else {
                                    false
                                }
                                // 拍快照
                                ARouter.getInstance().build("/car/upDamageData")
                                    .navigation(ActivityUtils.getTopActivity(), this.app.navCallback)
                            } else {
                                // Same readiness rule as above, but here the result also picks the
                                // route. Ready opens /car/upDamageData2 directly; not ready opens
                                // the camera first, with backRoute pointing back to
                                // /car/upDamageData2.
                                RunningConstant.carPhotosReady = OrderUtil.isFreeGetCarPhoto() || UploadFiles.getInstance().returnFiles.size >= 2
                                if (RunningConstant.carPhotosReady) {
                                    ARouter.getInstance().build("/car/upDamageData2")
                                        .navigation(ActivityUtils.getTopActivity(), this.app.navCallback)
                                } else {
                                    // 先验车拍照，完成后回到 /car/upDamageData2
                                    ARouter.getInstance().build("/car/checkCarCamera")
                                        .withString("backRoute", "/car/upDamageData2")
                                        .navigation(ActivityUtils.getTopActivity(), this.app.navCallback)
                                }

                            }
                        }
                        else -> {
                            this.jumpToActivityAndFinish("/activity/useCar")
                        }
                    }
                }
                else -> {
                    showMessageTips("没有找到进行中的订单", false)
                    // eventBus is nullable; when it is null, the safe call skips the post, and
                    // only the message is shown.
                    this.eventBus?.post(E_OrderCanceled())
                }
            }
        }
    }


    private fun showTipsSpan() {

        // One colour is shared by every emphasised phrase. In SpanUtils, setForegroundColor and
        // setBold style the span appended just before them, so only the middle phrases are dark
        // and bold.
        val gray90 = ColorUtils.getColor(R.color.black_2)
        // <Span1>请绕车一周</Span1><Span2>检查车况</Span2><Span3>，确认车况及车胎正常。</Span3>
        SpanUtils.with(binding.tvTipsTires)
            .append("请绕车一周").append("检查车况").setForegroundColor(gray90).setBold()
            .append("，确认车况及车胎正常。").create()

        // <Span1>承诺认证用户</Span1><Span2>本人驾驶</Span2><Span3>、</Span3><Span4>非酒后</Span4><Span5>、</Span5><Span6>疲劳驾驶</Span6><Span7>，遵守交通法规。</Span7>
        SpanUtils.with(binding.tvTipsLicense)
            .append("承诺认证用户").append("本人驾驶").setForegroundColor(gray90).setBold()
            .append("、").append("非酒后").setForegroundColor(gray90).setBold()
            .append("、").append("疲劳驾驶").setForegroundColor(gray90).setBold()
            .append("，遵守交通法规。").create()

        // 承诺保持车辆<Span1>干净整洁</Span1>，若车辆遗留垃圾污渍等，将按协议<Span2>承担相关责任</Span2>。
        SpanUtils.with(binding.tvTipsClear)
            .append("承诺保持车辆").append("干净整洁").setForegroundColor(gray90).setBold()
            .append("，若车辆遗留垃圾污渍等，将按协议").append("承担相关责任").setForegroundColor(gray90).setBold()
            .append("。").create()

        // 同意《用户协议》，点击打开协议
        SpanUtils.with(binding.tvTipsAgreement)
            .append("同意").append("《Roveo用户协议》")
            .setClickSpan(object : ClickSpan(gray90, true) {
                override fun onClick(widget: View) {
                    // Each tap fetches the system parameter again instead of using a cached URL.
                    showAgreement()
                }
            }).create()
    }

    // ------------------------------------------------ Override Start ---------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView runs, because initView reads the lateinit
        // bindingTitle and binding.
        binding = ActivityOrderTipsBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)

        // Injects any ARouter parameters before the views are set up.
        ARouter.getInstance().inject(this)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the button swap and click listener are applied again each time
        // the screen returns to the foreground.
        showGoOnBtn()
    }


    // ------------------------------------------------ Override End -----------

}
