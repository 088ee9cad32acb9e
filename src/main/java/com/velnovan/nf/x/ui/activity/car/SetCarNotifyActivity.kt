/*
 * Lets the user set a car-available reminder for the branch in DataUtil.selectedServicePoint,
 * choosing a start time, an end time and a return branch. The start time defaults to now, and two
 * TimerPicker dialogs replace it and set the end time. Button clicks go through onClick, and the
 * set button runs checkParam, which calls setCarNotify to send the request through MainVM. The
 * LiveData observer registered in initView handles the reply: it stores the result in DataUtil,
 * sends a tracking event and finishes the screen.
 */
package com.velnovan.nf.x.ui.activity.car

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.MainVM
import com.velnovan.nf.x.databinding.ActivitySetCarNotifyBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_CarNotifyData
import com.velnovan.nf.x.http.response.bean.R_CarNotify
import com.velnovan.nf.x.http.response.bean.R_ServicePoint
import com.velnovan.nf.x.ui.view.TimerPicker
import com.velnovan.nf.x.utils.unit.DataUtil
import java.util.Calendar
import java.util.Date
import org.json.JSONObject

/**
 * Registered with ARouter under the path "/main/carNotify", so other screens open it by that path.
 */
@Route(path = "/main/carNotify", extras = 13)
class SetCarNotifyActivity : BaseActivity(), View.OnClickListener {

    /**
     * Epoch milliseconds, 0 until initView finds a pickup branch or the start picker sets it.
     */
    private var startTime: Long = 0
    /**
     * Stays 0 until the end picker is used, and 0 fails checkParam's first check.
     */
    private var endTime: Long = 0
    /**
     * Re-read in every onStart, so a branch chosen on the search screen shows up when this screen
     * becomes visible again.
     */
    private var returnPoint: R_ServicePoint? = null
    var point: R_ServicePoint? = null
    private lateinit var mainVM: MainVM
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    private lateinit var binding: ActivitySetCarNotifyBinding

    /**
     * The binding must exist before setContentView, and mainVM must exist before initView, because
     * initView observes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetCarNotifyBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)

        point = DataUtil.selectedServicePoint
        mainVM = getActivityViewModelProvider(this)[MainVM::class.java]
        lifecycle.addObserver(mainVM)
        initErrorHandler(mainVM)
        initView()
    }

    override fun onStart() {
        super.onStart()

        // Runs on first display and again on return from the search screen opened in onClick;
        // without a stored return point the label shows the "select return branch" prompt.
        val hasReturn: Boolean = DataUtil.hasReturnPoint()
        if (hasReturn) {
            returnPoint = DataUtil.selectedReturnPoint
            binding.tvDisEndPoint.text = returnPoint?.branchName
        } else {
            binding.tvDisEndPoint.text = "请选择还车网点"
        }
    }

    override fun onStop() {
        super.onStop()

        // Closes any open picker so it does not outlive the visible screen.
        dismissTimerPicker()
    }

    private fun initView() {
        bindingTitle.titleText.text = "有车提醒"

        if (null != point) {
            startTime = System.currentTimeMillis()
            binding.tvDisPointName.text = point?.branchName
            binding.tvDisStartTime.text = FormatUtil.formatDisplayTime(Date(startTime))
        }

        // The safe call means no observer is registered if getCarNotifyData returns null.
        // DataUtil.selectedPointInfo gets the id and window only when the reply is non-null,
        // notifyId is positive and DataUtil has point info.
        mainVM.getCarNotifyData()?.observe(this, Observer<R_CarNotify?> { notify ->
            dismissLoading()
            // Tracking and the success tip run for every reply, including a null one.
            setCarNotifyTrack()
            if (notify != null && notify.notifyId > 0 && DataUtil.hasPointInfo()) {
                DataUtil.selectedPointInfo.notifyId = notify.notifyId
                DataUtil.selectedPointInfo.notifyEndTimestamp = notify.notifyEndTimestamp
                DataUtil.selectedPointInfo.notifyStartTimestamp = notify.notifyStartTimestamp
            }
            showMessageTips("已设置有车提醒", true) {
                finish()
            }
        })

        bindingTitle.backIcon.setOnClickListener(this)
        binding.rlSetEndTime.setOnClickListener(this)
        binding.rlSetReturnPoint.setOnClickListener(this)
        binding.btnSetCarNotify.setOnClickListener(this)
        binding.rlSetStartTime.setOnClickListener(this)
    }

    private fun checkParam() {
        // Both the pickup and return branch need a positive branchId before anything is sent.
        if (null != point && (point!!.branchId) > 0) {
            // Checks run in order: end time set after the start time, end time in the future, then
            // return point. Each failure shows one tip and stops.
            if (endTime <= startTime) {
                showMessageTips("请选择结束时间", false)
                return
            }
            if (endTime <= System.currentTimeMillis()) {
                showMessageTips("您选择的结束时间已过期", false)
                return
            }
            // Because run is inline, the return inside it leaves checkParam, so setCarNotify is
            // skipped.
            run {
                if (returnPoint == null || returnPoint!!.branchId <= 0) {
                    showMessageTips("请选择还车网点", false)
                    return
                }
                setCarNotify()
            }
        } else {
            showToastTips("网点数据异常，请重新选择此网点")
        }
    }

    private fun setCarNotify() {
        // The loading state set here is cleared by dismissLoading in the observer from initView.
        showLoading("")
        val data = S_CarNotifyData()
        data.branchId = (point?.branchId ?: 0)
        data.returnBranchId = (returnPoint?.branchId ?: 0)
        data.notifyStartTimestamp = startTime
        data.notifyEndTimestamp = endTime
        mainVM.loadCarNotify(data)
    }

    private fun setCarNotifyTrack() {
        val properties = JSONObject()
        // A missing branch is sent as 0; the times use FormatUtil's tracking format.
        properties.put("node_id", point?.branchId ?: 0)
        properties.put("start_time", FormatUtil.formatTrackTime(Date(startTime)))
        properties.put("end_time", FormatUtil.formatTrackTime(Date(endTime)))
        properties.put("return_car_node", returnPoint?.branchId ?: 0)
        SensorsDataAPI.sharedInstance().track("SetCarReminder", properties)
    }

    /**
     * For example, a start of 10:00 allows ends from 10:01 to 10:00 the next day; the window
     * always follows the current startTime.
     */
    private fun showEndTimerPicker(view: View?) {
        // End time: from one minute up to one day after the start time
        val minDate: Calendar = Calendar.getInstance()
        minDate.timeInMillis = (startTime + 60000L)
        val maxDate: Calendar = Calendar.getInstance()
        maxDate.timeInMillis = (startTime + 86400000L)
        TimerPicker.getInstance()
            .init(this, minDate, maxDate)
            .setOnTimeSelectListener { v: View?, date: Date ->
                endTime = date.time
                binding.tvDisEndTime.text = FormatUtil.formatDisplayTime(date)
            }
            .show(view)
    }

    /**
     * For example, at 09:00 the earliest choice is 09:15; picking a new start leaves endTime
     * unchanged.
     */
    private fun showStartTimerPicker(view: View?) {
        // Start time: from 15 minutes up to 30 days from now
        val minDate: Calendar = Calendar.getInstance()
        minDate.timeInMillis = (System.currentTimeMillis() + 900000L)
        val maxDate: Calendar = Calendar.getInstance()
        maxDate.timeInMillis = (System.currentTimeMillis() + 2592000000L)
        TimerPicker.getInstance()
            .init(this, minDate, maxDate)
            .setOnTimeSelectListener { v: View?, date: Date ->
                startTime = date.time
                binding.tvDisStartTime.text = FormatUtil.formatDisplayTime(date)
            }
            .show(view)
    }

    private fun dismissTimerPicker() {
        // Dismisses the instance that getInstance returns, which is the same call both pickers
        // open through.
        TimerPicker.getInstance()
            .dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.rl_set_start_time -> showStartTimerPicker(v)
            R.id.rl_set_end_time -> showEndTimerPicker(v)
            R.id.rl_set_return_point -> {
                // Opens the search screen with isReturn set; onStart then reads the chosen branch
                // from DataUtil.
                ARouter.getInstance().build("/main/searchMain")
                    .withBoolean("isReturn", true)
                    .navigation(this, app.navCallback)
            }
            R.id.btn_set_car_notify -> checkParam()
        }
    }
}
