/*
 * Shows the parking-fee rules for the current car before an order is confirmed. onCreate hides
 * both cards and wires the clicks, then creates OrderVM and observes its parking-fee LiveData.
 * onStart asks the VM to load tips for the shared car. Each R_ParkingFeesTips the VM delivers is
 * stored and rendered by refreshData. refreshData also records the example image URLs that pass
 * the http check in disImgs, which onClick uses for the full-screen preview.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.databinding.ActivityParkingFeesTipsBinding
import com.velnovan.nf.x.http.response.bean.R_ParkingFeesTips
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.utils.WebUtil

/**
 * @description 计停费规则
 */
@Route(path = "/order/parkingFeesTips", extras = 1)
class ParkingFeesTipsAct: BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityParkingFeesTipsBinding
    private lateinit var orderVM: OrderVM

    // 停计费规则数据
    private var parkingFeesTips: R_ParkingFeesTips? = null

    /**
     * Opens the confirm screen; initView throttles it to one click per 1500 ms so a double tap
     * cannot navigate twice.
     */
    private val action1: RxView.Action1<View> = RxView.Action1 { _ -> orderCar() } // 确认下单

    // 左、右示例
    private val disImgs: ArrayList<LocalMedia> = ArrayList()

    private fun initVM() {
        orderVM = getActivityViewModelProvider(this).get(OrderVM::class.java)
        // Registers the VM as a lifecycle observer so it receives this activity's lifecycle
        // events.
        lifecycle.addObserver(orderVM)
        initErrorHandler(orderVM)

        // If getParkingFeesTips returns null, no observer is attached and the screen stays empty.
        orderVM.getParkingFeesTips()?.observe(this, Observer<R_ParkingFeesTips> { tips ->
            parkingFeesTips = tips
            refreshData()
        })
    }

    private fun initView() {
        binding.shadowLayout1.visibility = View.GONE
        binding.shadowLayout2.visibility = View.GONE

        // 确认下单
        RxView.throttleClicks(action1, 1500L, binding.orderCarButton)

        // 返回
        binding.returnImage.setOnClickListener {
            onBackPressed()
        }

        // 停费规则明细
        binding.tipsDetailButton.setOnClickListener {
            isWaitFinish = false
            when {
                // Only a URL that passes WebUtil.isHttpUrl is opened; a null or other value shows
                // the error tip instead.
                WebUtil.isHttpUrl(parkingFeesTips?.detailUrl) -> {
                    WebUtil.openWebDefault(parkingFeesTips?.detailUrl)
                }
                else -> {
                    showMessageTips("错误的地址", false)
                }
            }
        }

        // 左右示例
        binding.ivDisExamplesLeft.setOnClickListener(this@ParkingFeesTipsAct)
        binding.ivDisExamplesRight.setOnClickListener(this@ParkingFeesTipsAct)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dis_examples_left, R.id.iv_dis_examples_right -> {
                // disImgs holds only the images that passed the URL check, in left-then-right
                // order, so a tapped view's index can differ from its position.
                if (disImgs.isNotEmpty()) {
                    when (v.id) {
                        R.id.iv_dis_examples_left -> showPreviewImgList(0, disImgs)
                        // Index 1 is used only when both images exist. If only the right URL was
                        // valid, size is 1 and the preview opens element 0, which is that right
                        // image.
                        R.id.iv_dis_examples_right -> showPreviewImgList(if (disImgs.size >= 2) 1 else 0, disImgs)
                    }
                }
            }
        }
    }

    // 确认下单
    private fun orderCar() {
        jumpToActivityAndFinish("/activity/confirmGetCar")
    }

    private fun refreshData() {
        // Matches when parkingFeesTips is null, so nothing is rendered until the VM delivers data.
        when (null) {
            parkingFeesTips -> {

            }
            else -> {
                // Cleared first because every onStart can deliver new data, and without this the
                // example images would pile up.
                disImgs.clear()
                // 顶部提示
                when (parkingFeesTips?.hasTopTips()) {
                    // The top card stays hidden unless the tips report top text; a later delivery
                    // without it does not hide the card again.
                    true -> {
                        binding.shadowLayout1.visibility = View.VISIBLE
                        binding.topTipsText.setText(parkingFeesTips?.toptipsStr)
                    }
                    else -> {}
                }

                // The example card is shown even when neither image URL is valid.
                binding.shadowLayout2.visibility = View.VISIBLE
                when {
                    // The left image is added before the right one, which fixes the preview
                    // indexes used in onClick.
                    WebUtil.isHttpUrl(parkingFeesTips?.tipsImgLeft) -> {
                        val ml = LocalMedia()
                        ml.setPath(parkingFeesTips?.tipsImgLeft)
                        disImgs.add(ml)

                        Glide.with(this@ParkingFeesTipsAct)
                            .load(ml.getPath())
                            .into(binding.ivDisExamplesLeft)
                    }
                }

                when {
                    WebUtil.isHttpUrl(parkingFeesTips?.tipsImgRight) -> {
                        val mr = LocalMedia()
                        mr.setPath(parkingFeesTips?.tipsImgRight)
                        disImgs.add(mr)

                        Glide.with(this@ParkingFeesTipsAct)
                            .load(mr.getPath())
                            .into(binding.ivDisExamplesRight)
                    }
                }

                // 规则内容
                val content: String? = parkingFeesTips?.tipsContent
                // A null or empty rule text becomes an empty string, so stale text from an earlier
                // delivery is cleared.
                binding.ruleContentText.text = if (null != content && content.isNotEmpty()) {
                    content
                } else {
                    ""
                }
            }
        }
    }

    // ---------------------------------------- override start ---------------
    override fun onBackPressed() {
        // The return icon also calls onBackPressed, so both the icon and system back go through
        // backToHome(false).
        backToHome(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParkingFeesTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ARouter.getInstance().inject(this)
        // initView runs before initVM, so the cards are already hidden and the clicks wired when
        // data first arrives.
        initView()
        initVM()
    }

    override fun onStart() {
        super.onStart()
        val carInfo = shareVM.carInfo.value
        // Loads only when the shared car info exists with a non-negative id; otherwise the last
        // rendered tips stay on screen.
        if (null != carInfo && carInfo.getCarId() >= 0) {
            orderVM.loadParkingFeesTips(carInfo.getCarId())
        }
    }

    // ---------------------------------------- override end -----------------



}
