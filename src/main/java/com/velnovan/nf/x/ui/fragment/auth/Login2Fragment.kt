/*
 * Runs the second step of an SMS-code login: it shows the phone passed in through setPhone, asks
 * for a code by text or voice call, and logs in with phone, code and city. Clicks go to vCodeVM,
 * which emits a phone on phoneForSend or phoneForVerify. The observers for those send the code
 * request or call userVM.loadUserInfo. A loaded user triggers push and analytics setup, then an
 * optional order check, then checkToJump. The LoginCodeUtil countdown reports back through
 * onGettingCode and onGetCodeTimeOut to drive the get-code button.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.bridge.req.VCodeVM
import com.velnovan.nf.x.databinding.FragmentLogin2Binding
import com.velnovan.nf.x.event.E_Back2Home
import com.velnovan.nf.x.event.E_Login
import com.velnovan.nf.x.event.E_ToLogin1
import com.velnovan.nf.x.http.request.bean.S_LoginData
import com.velnovan.nf.x.http.request.bean.S_SmsData
import com.velnovan.nf.x.http.response.bean.R_UserInfo
import com.velnovan.nf.x.service.IPushService
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.utils.LoginCodeUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import org.xutils.x

@Route(path = "/fragment/login_2")
class Login2Fragment : BaseFragment(), LoginCodeUtil.CodeEvent {
    private lateinit var binding: FragmentLogin2Binding
    private lateinit var vCodeVM: VCodeVM
    /**
     * Set only by setPhone, and used as the phone for both the code request and the login.
     */
    private var tempPhone: String? = null
    private lateinit var userVM: UserVM
    /**
     * Records which button asked for the code, so the phoneForSend observer can pick a voice-call
     * request.
     */
    private var isUsePhone = false
    /**
     * Holds the trimmed code captured in toLogin until the phoneForVerify observer copies it into
     * the login request.
     */
    private var vrCode: String? = null
    private lateinit var orderVM: OrderVM
    private lateinit var codeUtil: LoginCodeUtil
    private val action1: RxView.Action1<View> = RxView.Action1 { toLogin() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        codeUtil = LoginCodeUtil.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLogin2Binding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before initVM so that the countdown started in the phoneForSend observer
        // already has a listener for its ticks.
        codeUtil.setCodeEvent(this)
        initVM()
        initView()
    }

    private fun initVM() {
        SensorsDataAPI.sharedInstance().track("GetCodeView")

        // Each ViewModel is scoped to this fragment, follows its lifecycle and routes its errors
        // through initErrorHandler.
        vCodeVM = getFragmentViewModelProvider(this).get(VCodeVM::class.java)
        lifecycle.addObserver(vCodeVM)
        initErrorHandler(vCodeVM)

        userVM = getFragmentViewModelProvider(this).get(UserVM::class.java)
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)

        orderVM = getFragmentViewModelProvider(this).get(OrderVM::class.java)
        lifecycle.addObserver(orderVM)
        initErrorHandler(orderVM)

        // Fires after loadUserInfo succeeds. With approved certification the loading dialog stays
        // open until the order check below answers; otherwise it closes here and the success tip
        // leads to checkToJump.
        userVM.loginUserInfo?.observe(viewLifecycleOwner) { userInfo: R_UserInfo? ->
            upOptVM.uploadOperation("01")

            SensorsDataAPI.sharedInstance()
                .login(RequestUtil.requestFlag.toString())

            SPStaticUtils.put(RunningConstant.pushCheckKey, true)

            val registrationId = JPushInterface.getRegistrationID(x.app())
            LogUtils.w("registrationId:$registrationId")
            SensorsDataAPI.sharedInstance().profilePushId("jgId", registrationId)
            IPushService.aliasBound = false

            eventBus.post(E_Login())
            SPStaticUtils.put("app_start_up", true)
            IPushService.getInstance().resumePushIfNeeded()

            if (UserUtil.isCertificationApproved()) {
                orderVM.checkOrderStatus()
            } else {
                dismissLoading()
                showMessageTips("登录成功", true) { checkToJump() }
            }
        }

        // Only a true result closes loading and continues to checkToJump.
        orderVM.getCheckResult()?.observe(viewLifecycleOwner) { aBoolean: Boolean ->
            if (aBoolean) {
                dismissLoading()
                showMessageTips("登录成功", true) { checkToJump() }
            }
        }

        // Receives the phone accepted by verifyPhone. The countdown starts before the request is
        // sent, so the button is disabled while the request is pending.
        vCodeVM.phoneForSend.observe(viewLifecycleOwner) { phone ->
            val data = S_SmsData()
            data.phone = phone
            if (isUsePhone) {
                data.setTypeCall()
            }
            IPushService.getInstance().resumePushIfNeeded()
            codeUtil.startCountDown()
            showLoading("")
            vCodeVM.sendVCode(data)
        }

        // The returned text is shown as is, as a tip, once the send request finishes.
        vCodeVM.sendVCodeResult.observe(viewLifecycleOwner) { s: String ->
            dismissLoading()
            showMessageTips(s, true)
        }

        // Receives the phone from dispatchPhone and builds the login request from that phone, the
        // chosen or default city code and vrCode.
        vCodeVM.phoneForVerify.observe(viewLifecycleOwner) { phone: String ->
            showLoading("")
            val data = S_LoginData()
            data.phone = phone
            val selectCity = DataUtil.currentCity
            // Fall back to the located city when no city has been chosen
            val cityCode =
                if (StringUtils.isEmptyString(selectCity.cityCode)) DataUtil.defaultCity.cityCode else selectCity.cityCode
            data.cityCode = cityCode
            data.verificationCode = vrCode
            userVM.loadUserInfo(data)
        }
    }

    private fun initView() {
        binding.returnImage.setOnClickListener { v: View? ->
            eventBus.post(E_ToLogin1())
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.getCodeText.setOnClickListener { v: View? ->
            getVerifyCode(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The voice-call hint works only while getCodeText is enabled, which means no countdown is
        // running.
        binding.getCodeHintText.setOnClickListener { v: View? ->
            if (binding.getCodeText.isEnabled) {
                LogUtils.d("-->Get phone code")
                getVerifyCode(true)
            } else {
                showMessageTips("正在获取验证码,请不要重复获取", false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // tempPhone is read only once here, so a phone set after the view is built is never
        // displayed.
        if (!StringUtils.isEmptyString(tempPhone)) {
            binding.phoneText.text = tempPhone
        }
        // Login taps are throttled to one per 3000 ms so that a double tap cannot send two login
        // requests.
        RxView.throttleClicks(action1, 3000L, binding.loginBtn)
    }

    /**
     * Checks the code before logging in. An empty code asks for input, and "123" fails the length
     * check while "1234" passes. A null code counts as length 0.
     */
    private fun toLogin() {
        vrCode = binding.codeInput.textTrimmed
        if (StringUtils.isEmptyString(vrCode)) {
            showMessageTips("请输入验证码", false)
        } else if ((vrCode?.length ?: 0) < 4) {
            showMessageTips("请输入正确的验证码", false)
        } else {
            vCodeVM.dispatchPhone(tempPhone, true)
        }
    }

    private fun getVerifyCode(usePhone: Boolean) {
        isUsePhone = usePhone
        vCodeVM.verifyPhone(tempPhone)
    }

    /**
     * Order of checks: a certification in review comes first, and the uploaded file URLs are
     * cleared before going to authentication. An unpaid deposit comes next, and anything else
     * returns home with a refresh.
     */
    private fun checkToJump() {
        if (UserUtil.isCertificationInReview()) {
            UploadFiles.getInstance().fileUrls.clear()
            UserUtil.getOrCreateInstance()?.jumpToAuthentication()
        } else if (UserUtil.isMoneyUnpaid()) {
            jumpToActivityAndFinish("/main/chargeDeposit")
        } else {
            backToHome(true)
        }
    }

    private fun backToHome(isRefresh: Boolean) {
        eventBus.post(E_Back2Home(isRefresh))
    }

    /**
     * Must be called before the view is created for the number to appear. Later calls still change
     * the phone used for requests.
     */
    fun setPhone(phone: String?) {
        tempPhone = phone
    }

    /**
     * At the end of the countdown the button is enabled again and turns yellow. When the fragment
     * is hidden, it keeps its countdown state.
     */
    override fun onGetCodeTimeOut() {
        if (isVisible) {
            if (binding.getCodeText != null) {
                binding.getCodeText.text = getString(R.string.get_verification_code)
                binding.getCodeText.isEnabled = true
                binding.getCodeText.isClickable = true
                binding.getCodeText.setTextColor(ColorUtils.getColor(R.color.yellow))
            }
        }
    }

    /**
     * Called on each tick. It shows disStr and keeps the button disabled and gray.
     */
    override fun onGettingCode(disStr: String) {
        if (isVisible) {
            if (binding.getCodeText != null) {
                binding.getCodeText.text = disStr
                binding.getCodeText.isEnabled = false
                binding.getCodeText.isClickable = false
                binding.getCodeText.setTextColor(ColorUtils.getColor(R.color.gray))
            }
        }
    }
}
