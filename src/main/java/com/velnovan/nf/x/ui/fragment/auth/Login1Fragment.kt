/*
 * Lets the user enter a phone number, request a verification code and then move on to the next
 * login step. A throttled tap on the login button sends the trimmed number to vCodeVM.verifyPhone,
 * and the phoneForSend observer continues from there. That observer blocks the request unless the
 * agreement box is checked, otherwise it builds an S_SmsData and calls sendVCode. On a result, the
 * fragment starts the countdown, saves the phone and posts E_ToLogin2. System parameters are
 * requested through paramVM.loadSysParam, and a single sysParam2 observer acts on each one
 * according to its key.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.drake.channel.sendEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.VCodeVM
import com.velnovan.nf.x.databinding.FragmentLogin1Binding
import com.velnovan.nf.x.event.E_Back2Home
import com.velnovan.nf.x.event.E_ToLogin2
import com.velnovan.nf.x.http.request.bean.S_SmsData
import com.velnovan.nf.x.service.IPushService
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.ui.view.view.ClickSpan
import com.velnovan.nf.x.utils.LoginCodeUtil
import com.velnovan.nf.x.utils.WebUtil
import org.greenrobot.eventbus.EventBus

/**
 * 获取手机验证码
 * 1 输入手机号
 * 2 点击获取验证码按钮
 **/
@Route(extras = 0, path = "/fragment/login_1")
class Login1Fragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so any use before the view is inflated throws.
     */
    private lateinit var binding: FragmentLogin1Binding
    private lateinit var paramVM: ParamVM
    private lateinit var vCodeVM: VCodeVM

    /**
     * Preferences key holding the last phone that received a code, read in initView to prefill the
     * input.
     */
    private val loginPhoneKey = "last_login_phone"
    /**
     * Set when a send starts and read by the result observer, which passes it to preferences and
     * E_ToLogin2; it stays null if no send has started.
     */
    private var checkedPhone: String? = null

    /**
     * Resets isUsePhone so the request keeps its default type, then hands the trimmed input to
     * verifyPhone.
     */
    private val action1 = RxView.Action1<View> {
        isUsePhone = false
        vCodeVM.verifyPhone(binding.phoneInput.textTrimmed)
    }

    private var isUsePhone = false

    private fun initView() {
        SensorsDataAPI.sharedInstance().track("LoginRegisterView")
        binding.closeText.setOnClickListener {
            eventBus.post(E_Back2Home(true))
        }
        val lastPhone = SPStaticUtils.getString(loginPhoneKey)
        if (!StringUtils.isEmptyString(lastPhone)) {
            binding.phoneInput.setText(lastPhone)
        }
        // Taps go through RxView.throttleClicks with a 3000 ms window instead of a plain listener.
        RxView.throttleClicks(action1, 3000L, binding.loginBtn)

        vCodeVM.phoneForSend.observe(viewLifecycleOwner) {
            val isChecked = binding.agreementCheckBox.isChecked
            // The agreement check runs only after the phone is verified, so an unchecked box stops
            // the send and leaves checkedPhone unchanged.
            if (!isChecked) {
                showMessageTips("请先阅读并同意协议", false)
                return@observe
            }
            checkedPhone = it
            val s_smsData = S_SmsData().apply {
                phone = it
            }
            // Only when isUsePhone is true is the request switched to its call type with
            // setTypeCall.
            if (isUsePhone) {
                s_smsData.setTypeCall()
            }

            IPushService.getInstance().resumePushIfNeeded();
            showLoading("")
            vCodeVM.sendVCode(s_smsData)
        }
        vCodeVM.sendVCodeResult.observe(viewLifecycleOwner) {
            dismissLoading()
            LoginCodeUtil.getInstance().startCountDown()
            // The phone is stored only after a send result arrives, so the prefill shows the last
            // number that got a code.
            SPStaticUtils.put(loginPhoneKey, checkedPhone)
            // A null result message falls back to the default success text.
            val showMessage = it ?: "获取验证码成功"
            showMessageTips(showMessage, true)
            SensorsDataAPI.sharedInstance().track("GetCodeClick")
            EventBus.getDefault().post(E_ToLogin2(checkedPhone))
        }
        // All parameters share this observer and are told apart by paramKey. The two URL keys are
        // loaded only by showAgreement and showPrivacy, so a page opens after a span tap. When a
        // parameter has no value, a built-in default page is used. For the skip key, the value
        // "on" shows the close text and any other value hides it.
        paramVM.sysParam2?.observe(viewLifecycleOwner) {
            if (it.paramKey == "velnovan.login.skip.button.show") {
                val isShowSkip = it.paramValue == "on"
                binding.closeText.isVisible = isShowSkip
                sendEvent(isShowSkip, "is_show_skip")
            } else if (it.paramKey == "velnovan.customer.privacy.url") {
                val privacyUrl =
                    if (it.hasValue()) it.paramValue else "https://sharedrive.example/manage/h5/privacyAgreement/privacy-agreement.html"
                WebUtil.openWebWithTitle(privacyUrl, "ShareDrive隐私协议")
            } else if (it.paramKey == "velnovan.protocol.url") {
                val agreementUrl =
                    if (it.hasValue()) it.paramValue else "file:///android_asset/user_agreement.htm"
                WebUtil.openWebWithTitle(agreementUrl, "汽车分时租赁服务协议")
            }
        }
        // Tapping the text can check the box but never uncheck it.
        binding.agreementText.setOnClickListener {
            if (!binding.agreementCheckBox.isChecked) {
                binding.agreementCheckBox.toggle()
            }
        }
        // Builds the agreement line with two clickable spans, each loading a parameter that the
        // observer above turns into an opened page.
        SpanUtils.with(binding.agreementText)
            .append("我已同意ShareDrive")
            .append("《用户协议》").setClickSpan(object : ClickSpan(ColorUtils.getColor(R.color.yellow)) {
                override fun onClick(widget: View) {
                    LogUtils.e("用户协议")
                    showAgreement()
                }
            })
            .append("及")
            .append("《隐私协议》").setClickSpan(object : ClickSpan(ColorUtils.getColor(R.color.yellow)) {
                override fun onClick(widget: View) {
                    LogUtils.e("隐私协议")
                    showPrivacy()
                }
            }).create()
    }

    private fun showAgreement() {
        paramVM.loadSysParam("velnovan.protocol.url")
    }

    private fun showPrivacy() {
        paramVM.loadSysParam("velnovan.customer.privacy.url")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLogin1Binding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Runs each time the fragment starts, so the skip setting is reloaded on every return.
     */
    override fun onStart() {
        super.onStart()
        paramVM.loadSysParam("velnovan.login.skip.button.show")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models must be created before initView registers observers on them, because
        // both fields are lateinit.
        vCodeVM = getFragmentViewModelProvider(this)[VCodeVM::class.java]
        lifecycle.addObserver(vCodeVM)
        initErrorHandler(vCodeVM)
        paramVM = getFragmentViewModelProvider(this)[ParamVM::class.java]
        lifecycle.addObserver(paramVM)
        initView()
    }

}
