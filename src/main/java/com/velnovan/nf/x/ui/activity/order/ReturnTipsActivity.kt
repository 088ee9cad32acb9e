/*
 * Pre-return checklist screen, routed at /order/returnTips, that styles its tip lines with
 * SpanUtils and decides where the return button leads. onCreate inflates the binding, takes the
 * header from its layoutHead include and builds the texts once. onStart reruns showGoOnBtn, so the
 * button state and its listener are reset on every start. The button leads to the camera screen or
 * the check screen, or reports that no order was found, depending on OrderUtil, RunningConstant
 * and a stored flag. The agreement link fetches its URL only when tapped and passes the result to
 * ReturnTipsShowAgreementObserver.
 */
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
        // Running here rather than in onCreate restores btnWait hidden and btnToReturnCar visible
        // whenever the screen comes back to the foreground.
        showGoOnBtn()
    }

    private fun initView() {
        bindingTitle.titleText.text = getString(R.string.title_return_car_tips)
        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }
        showTipsSpan()
    }

    private fun isNeedCarImg(): Boolean {
        // Inverts the shared skip flag, so photos are needed unless RunningConstant.skipCarImg is
        // set.
        return !RunningConstant.skipCarImg
    }

    private fun showAgreement() {
        // The lookup runs on the io scheduler and delivers on the main thread, and it is disposed
        // at ON_STOP. Each tap subscribes a new observer, so repeated taps start separate lookups.
        DataUtil.getInstance().observeSysParam("velnovan.protocol.url")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(this.bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(ReturnTipsShowAgreementObserver())
    }

    private fun showGoOnBtn() {
        binding.btnWait.visibility = View.GONE
        binding.btnToReturnCar.visibility = View.VISIBLE
        binding.btnToReturnCar.setOnClickListener {
            // The order check runs at tap time, not at screen start, so an order that ended while
            // the screen stayed open is caught here.
            if (OrderUtil.hasOrderId()) {
                // The camera flow is entered only when photos are not skipped and
                // SPStaticUtils.getBoolean(takePicKey) is false. Otherwise it goes to /car/returnCheck.
                if (isNeedCarImg() && !SPStaticUtils.getBoolean(RunningConstant.takePicKey)) {
                    // 查询下照相权限
                    rxPermission.request(Manifest.permission.CAMERA)
                            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                            .subscribe { granted: Boolean ->
                                if (granted) {
                                    // 相机可用
                                    if (CommonUtil.isCameraAvailable()) {
                                        jumpToActivity("/car/returnCamera")
                                    } else {
                                        // Both outcomes, a denied permission and an unavailable
                                        // camera, end in the same showCameraTips prompt, so the
                                        // camera screen is reached only when both checks pass.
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
                // Safe call: when eventBus is null only the tip is shown and no cancel event is
                // posted.
                eventBus?.post(E_OrderCanceled())
            }
        }
    }

    private fun showTipsSpan() {

        // Each SpanUtils setter styles only the segment appended just before it. In tvTipsLicense,
        // for example, "保持车辆" stays plain while "干净整洁" is bold and black.
        val blackColor = ColorUtils.getColor(R.color.black_2)

        SpanUtils.with(binding.tvTipsPhoto)
                .append("规范拍摄").setForegroundColor(blackColor).setBold()
                .append("还车照片").create()

        SpanUtils.with(binding.tvTipsLicense)
                .append("保持车辆").append("干净整洁").setForegroundColor(blackColor).setBold()
                .append("、").append("无垃圾").setBold().setForegroundColor(blackColor)
                .append("遗留。").create()

        SpanUtils.with(binding.tvTipsClear)
                .append("已关闭").append("车灯车窗").setForegroundColor(blackColor).setBold()
                .append("，已拉紧").append("手刹").setForegroundColor(blackColor).setBold()
                .append("。").create()

        // setFontSize(15, true) sizes only the linked segment, at 15 dp, and the click span after
        // it makes that same segment open /order/orderImage.
        SpanUtils.with(binding.tvTipsDamage)
                .append("如果在用车过程中造成车辆损伤， 需要您主动").append("上报车损>>").setBold().setFontSize(15, true)
                .setClickSpan(object : ClickSpan(ColorUtils.getColor(R.color.yellow_20), true) {
                    override fun onClick(widget: View) {
                        jumpToActivity("/order/orderImage")
                    }
                })
                .create()

        // Tapping the agreement title loads the "velnovan.protocol.url" parameter through
        // showAgreement().
        SpanUtils.with(binding.tvTipsAgreement)
                .append("若发现您未遵守上述事项，将依据").append("《acme用户协议》").setClickSpan(object : ClickSpan(0, true) {
                    override fun onClick(widget: View) {
                        showAgreement()
                    }
                })
                .append("中的条例对您进行追责。")
                .create()

    }

}
