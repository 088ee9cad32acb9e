/*
 * Shows a screen for when returning a car runs into a problem. From here the user can either close
 * the screen to go back to the normal return flow, or move on to a forced return. Picking the
 * forced return first wipes the stored offline photo timings and all queued photo uploads. It then
 * routes to the forced-return screen. The screen also closes itself whenever an E_CleanAct event
 * is delivered.
 */
package com.velnovan.nf.x.ui.activity.car

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityReturnCarOfflineBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.event.E_CleanAct

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/car/returnCarOffline", extras = 1)
class ReturnCarOfflineActivity: BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityReturnCarOfflineBinding
    private lateinit var bindingTitle: DefaultHeadLayout2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReturnCarOfflineBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutTitle
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        bindingTitle.titleText.text = "还车遇到问题"
        bindingTitle.backIcon.setOnClickListener(this)
        binding.btnToReturnCar.setOnClickListener(this)
        binding.btnGoForceReturn.setOnClickListener(this)
    }

    /**
     * While a loading indicator is visible, Back only dismisses it, and the screen stays open
     * until Back is pressed again.
     */
    override fun onBackPressed() {
        if(isShownLoading())
            dismissLoading();
        else
            super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onClearAct(cleanAct: E_CleanAct?) {
        this.finish()
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val viewID = view?.id
        // The back arrow and the return button both just finish this screen, dropping back to the
        // previous one in the stack.
        if(viewID == R.id.iv_back || viewID == R.id.btn_to_return_car) {
            this.finish()
        } else if (viewID == R.id.btn_go_force_return) {
            //重置离线照片时间信息
            DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
            //清除所有未上传的照片
            UploadFiles.getInstance().clearAll()

            // Clearing runs before navigation, so the forced-return screen starts with no offline
            // photo timings or pending uploads; isShowDialog is always passed as true.
            ARouter.getInstance().build("/car/forceReturn")
                .withBoolean("isShowDialog", true)
                .navigation(this, getApp().navCallback)
        }
        // Runs for every click, including ids not matched above, so the analytics event is always
        // recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
