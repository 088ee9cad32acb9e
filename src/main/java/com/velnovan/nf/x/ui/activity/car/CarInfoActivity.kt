/*
 * Car information screen whose rows each open a titled web page for the car's video, driving
 * licence or insurance, with the URLs read from OrderUtil when the row is tapped. Back presses
 * close a visible loading indicator before leaving.
 */
package com.velnovan.nf.x.ui.activity.car

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityCarInfoBinding
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

// 车辆信息
@Route(path = "/car/carInfo", extras = 1)
class CarInfoActivity : BaseActivity() {
    /**
     * Set in onCreate before initView reads it, and reading it earlier throws.
     */
    private lateinit var binding: ActivityCarInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.returnIcon.setOnClickListener {
            onBackPressed()
        }

        binding.carVideoLayout.setOnClickListener {
            WebUtil.openWebWithTitle(OrderUtil.videoUrl, "用车视频")
        }

        binding.carLicenseLayout.setOnClickListener {
            WebUtil.openWebWithTitle(OrderUtil.drivingLicenseUrl, "车辆行驶证")
        }

        binding.carInsuranceLayout.setOnClickListener {
            WebUtil.openWebWithTitle(OrderUtil.forceNoUrl, "车辆保险")
        }
    }

    override fun onBackPressed() {
        // While loading is shown, back only dismisses it and the screen stays open.
        if (isShownLoading()) {
            dismissLoading()
        } else {
            super.onBackPressed()
        }
    }
}
