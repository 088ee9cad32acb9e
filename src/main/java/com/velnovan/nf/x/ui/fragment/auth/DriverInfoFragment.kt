/*
 * Collects a driver's licence archive number, first-issue date and expiry date, checks them, and
 * submits them with the licence images through UserVM. Setup runs in two phases. onViewCreated
 * wires the view model and click handlers and seeds the three values from RunningConstant. Each
 * onStart then fills any still-empty value from the stored audit result and redraws the fields.
 * Every edit or date pick reruns checkDriverInfo, which swaps a disabled Next button for an
 * enabled one. Tapping the disabled button explains the first failing rule, while the enabled one
 * validates again, adding a 10-or-12-digit length rule, before submitting.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.view.XEditText
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.FragmentDriverInfoBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.request.bean.S_DriverInfo
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.ui.view.TimerPicker
import com.velnovan.nf.x.utils.unit.UserUtil
import java.util.Calendar
import java.util.Date
import org.json.JSONObject
import org.xutils.x

@Route(path = "/auth/driverInfoFragment", extras = 1)
class DriverInfoFragment : BaseFragment() {

    private lateinit var binding: FragmentDriverInfoBinding

    private lateinit var userVM: UserVM
    /**
     * Audit result loaded in refreshData; it stays null until the first onStart and supplies
     * fallback dates, number and image URLs.
     */
    private var data: R_AuditResult? = null
    private var isIDCard = true
    /**
     * Epoch milliseconds from the pickers; 0L means no date has been chosen yet.
     */
    private var startTimeStamp = 0L
    private var endTimeStamp = 0L
    // 50 years in milliseconds
    private val addYear = 1000L * 60 * 60 * 24 * 365 * 50
    /**
     * Empty means no number yet; it is filled from RunningConstant first, then from the audit
     * result.
     */
    private var driverId = ""

    /**
     * Enables Next only when the number is digits only, the start is set and already past, and the
     * end is still ahead. Length is not checked here: a start of yesterday, an end of next year
     * and "1234" shows Next, but uploadDriverInfo then rejects the four-digit number.
     */
    private fun checkDriverInfo() {
        val text = binding.etInputDriverNum.textTrimmed
        val isNotExpire = startTimeStamp < System.currentTimeMillis()
        val isStartTimeNum = startTimeStamp > 0L
        val isEndTime = endTimeStamp > System.currentTimeMillis()
        if (StringUtils.isDigitsOnly(text) && isNotExpire && isStartTimeNum && isEndTime) showNext() else showPre()
    }

    /**
     * On success the reason is passed as an empty string, so both outcomes are reported under the
     * same event name.
     */
    private fun driverInfoTrack(isSuccess: Boolean, reason: String) {
        val properties = JSONObject()
        properties.put("is_success", isSuccess)
        properties.put("fail_reason", reason)
        SensorsDataAPI.sharedInstance().track("UploadDriverIDResult", properties)
    }

    /**
     * The range runs from now to now plus addYear (50 × 365 days, 1,576,800,000,000 ms), so an
     * expiry in the past cannot be picked. The range is rebuilt from the current time on each tap.
     */
    private fun initEndTimePicker() {
        val startDate = Calendar.getInstance()
        startDate.setTimeInMillis(System.currentTimeMillis() )

        val endDate = Calendar.getInstance()
        val endTimeinMillis = startDate.timeInMillis + addYear
        endDate.setTimeInMillis(endTimeinMillis)
        TimerPicker.getInstance()
            .createPicker(ActivityUtils.getTopActivity(), startDate, endDate)
            .setOnTimeSelectListener { v, date ->
                binding.tvEndTime.text = FormatUtil.formatDate(date)
                endTimeStamp = date.time
                checkDriverInfo()
            }
    }

    /**
     * The range runs from 50 × 365 days ago up to now, so a first-issue date in the future cannot
     * be picked. The earlier Calendar, named endDate, is passed first as the lower bound.
     */
    private fun initStartTimePicker() {
        val startDate = Calendar.getInstance()
        val time = System.currentTimeMillis()
        startDate.timeInMillis = time

        val endDate = Calendar.getInstance()
        val startTimeinMillis = startDate.timeInMillis - addYear
        endDate.timeInMillis = startTimeinMillis
        TimerPicker.getInstance()
            .createPicker(ActivityUtils.getTopActivity(), endDate, startDate)
            .setOnTimeSelectListener { v, date ->
                binding.tvStartTime.text = FormatUtil.formatDate(date)
                startTimeStamp = date.time
                checkDriverInfo()
            }
    }

    private fun initVM() {
        userVM = getFragmentViewModelProvider(this)[UserVM::class.java]
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)

        // Clearing UploadFiles after a successful submit keeps staged image URLs from carrying
        // over, and the tag is sent only after tracking has recorded success.
        userVM.driverCardSubmitted?.observe(viewLifecycleOwner) {
            dismissLoading()
            driverInfoTrack(true, "")
            UploadFiles.getInstance().run {
                clearAll()
            }
            sendTag("driver_info_to_next")
        }

        // The error string from the view model becomes the fail_reason in analytics.
        userVM.driverCardError?.observe(viewLifecycleOwner) {
            driverInfoTrack(false, it)
        }
    }

    private fun initView() {
        // 2 is both the default and the value marking an ID card
        isIDCard = SPStaticUtils.getInt("isIDCard", 2) == 2 || data?.isIDCard == 2
        // These run before onStart's refreshData. Because refreshData only fills zero or empty
        // values, these values win over the audit result.
        startTimeStamp = RunningConstant.driverStartTime
        endTimeStamp = RunningConstant.driverEndTime
        driverId = RunningConstant.driverNum
        binding.btnNextDisabled.setOnClickListener {
            showError()
        }
        binding.btnNext.setOnClickListener {
            uploadDriverInfo()
        }
        binding.tvStartTime.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            // Both date fields share one TimerPicker instance, so any open picker is dismissed and
            // then rebuilt with the right range before it is shown for the tapped view.
            TimerPicker.getInstance().run {
                dismiss()
                initStartTimePicker()
                show(it)
            }

        }
        binding.tvEndTime.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            TimerPicker.getInstance().run {
                dismiss()
                initEndTimePicker()
                show(it)
            }
        }
        sendEvent(E_Top("身份认证", 2))
    }

    private fun refreshData() {
        // Runs on every onStart, so coming back to the screen reloads the audit result before the
        // empty fields are filled.
        data = UserUtil.getAuditResult()
        run {
            if (startTimeStamp == 0L) {
                startTimeStamp = data?.driverCardStartTime ?: 0L
            }
            // A zero timestamp shows this placeholder text instead of formatting epoch 0, and
            // checkDriverInfo still treats the value as unset.
            if (startTimeStamp == 0L) {
                binding.tvStartTime.setText("1900-01-01")
            } else {
                binding.tvStartTime.text = FormatUtil.formatDate(Date(startTimeStamp))
            }

            if (endTimeStamp == 0L) {
                endTimeStamp = data?.driverValidEndTime ?: 0L
            }
            if (endTimeStamp == 0L) {
                binding.tvEndTime.setText("1900-01-01")
            } else {
                binding.tvEndTime.text = FormatUtil.formatDate(Date(endTimeStamp))
            }
            if (driverId.isEmpty()) {
                driverId = data?.driverArchivesNo ?: ""
            }
            // The text is set even when empty; the cursor is moved to the end only when there is
            // text.
            binding.etInputDriverNum.setText(
                driverId
            )
            if (driverId.isNotEmpty()) {
                binding.etInputDriverNum.setSelection(driverId.length)
            }

            // Only afterTextChanged does work: each edit reruns the button check.
            binding.etInputDriverNum.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    checkDriverInfo()
                }
            })

            // Runs the check again 200 ms later on the xUtils task handler, after the restored
            // text and dates are in place.
            x.task().postDelayed({
                checkDriverInfo()
            }, 200L)
        }
    }

    /**
     * Uses the same order as uploadDriverInfo: expiry first, then first-issue date, then number.
     * An expiry of yesterday shows the expiry message whatever else is set, and a start of 0 shows
     * the first-issue message. If every check passes, no message appears.
     */
    private fun showError() {
        if (endTimeStamp <= System.currentTimeMillis()) {
            showMessageTips("请选择一个有效的驾照过期时间", false)
            return
        }
        if (startTimeStamp < System.currentTimeMillis() && startTimeStamp != 0L) {
            val text = binding.etInputDriverNum.textTrimmed
            if (StringUtils.isEmptyString(text)) {
                showMessageTips("请输入档案编号", false)
            } else if (!StringUtils.isDigitsOnly(text) || (text.length != 10 && text.length != 12)) {
                showMessageTips("无效的档案编号,档案编号为10或12位数字,请检查并修改错误", false)
            }
            return
        }

        showMessageTips("请选择您的初次领证日期", false)
    }

    private fun showNext() {
        binding.btnNextDisabled.visibility = View.GONE
        binding.btnNext.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE, unlike GONE, keeps the enabled button's layout space while the disabled one is
     * shown.
     */
    private fun showPre() {
        binding.btnNextDisabled.visibility = View.VISIBLE
        binding.btnNext.visibility = View.INVISIBLE
    }

    /**
     * The upload runs only when the end date is in the future, the start date is set and past, and
     * the number is 10 or 12 digits.
     */
    private fun uploadDriverInfo() {
        if (endTimeStamp <= System.currentTimeMillis()) {
            showMessageTips("请选择一个有效的驾照过期时间", false)
            return
        }
        if (startTimeStamp < System.currentTimeMillis() && startTimeStamp != 0L) {
            val text = binding.etInputDriverNum.textTrimmed
            if (StringUtils.isEmptyString(text)) {
                showMessageTips("请输入档案编号", false)
            } else if (!StringUtils.isDigitsOnly(text) || (text.length != 10 && text.length != 12)) {
                showMessageTips("无效的档案编号,档案编号为10或12位数字,请检查并修改错误", false)
            } else {
                // Each image URL prefers the file staged in UploadFiles under key "54" or "55",
                // then the front or back URL from the earlier audit result, and then an empty
                // string. For example, if only the back image was re-uploaded, fileURL4 still
                // comes from data.driverFront.
                UploadFiles.getInstance().run {
                    val driverInfo = S_DriverInfo(
                        text,
                        startTimeStamp,
                        endTimeStamp
                    ).apply {
                        fileURL4 = fileUrls["54"]?.fileURL
                            ?: (data?.driverFront?.fileURL ?: "")
                        fileURL5 = fileUrls["55"]?.fileURL
                            ?: (data?.driverBack?.fileURL ?: "")
                    }
                    // The loading dialog is dismissed by the driverCardSubmitted observer in
                    // initVM.
                    showLoading("")
                    userVM.submitDriverCardInfo(driverInfo)
                }
            }
            return
        }

        showMessageTips("请选择您的初次领证日期", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDriverInfoBinding.inflate(layoutInflater, container, false)
        .apply {
            // binding is assigned here, before onViewCreated and onStart use it.
            binding = this

        }.root

    override fun onStart() {
        super.onStart()
        refreshData()
    }
    override fun onStop() {
        super.onStop()
        // Because the picker is a shared singleton, it is dismissed here so it does not stay
        // showing after the fragment stops.
        if (TimerPicker.getInstance().isShowing) TimerPicker.getInstance().dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
        initView()
    }
}
