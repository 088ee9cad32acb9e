/*
 * Lets the user confirm the phone number already on the account with an SMS code before moving on
 * to the new-number screen. Tapping the get-code view asks the view model to check the stored
 * phone, and each phone it emits through phoneForSend starts the countdown and sends the SMS. The
 * login button checks the typed code locally and then submits it. A verify result opens the
 * new-phone route with the old phone and code. The countdown comes from LoginCodeUtil, which calls
 * back into this activity through CodeEvent.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.VCodeVM
import com.velnovan.nf.x.databinding.ActivityUserCheckOldPhoneBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_CheckVCode
import com.velnovan.nf.x.http.request.bean.S_SmsData
import com.velnovan.nf.x.utils.LoginCodeUtil
import com.velnovan.nf.x.utils.unit.UserUtil

@Route(path = "/main/oldPhone", extras = 1)
class UserCheckOldPhoneActivity : BaseActivity(), LoginCodeUtil.CodeEvent, View.OnClickListener {
    private lateinit var binding: ActivityUserCheckOldPhoneBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    /**
     * Phone the code is sent to and checked against: the stored user phone from initView, then
     * replaced by each phoneForSend value, and forwarded as oldPhone.
     */
    private var tempPhone: String? = null
    /**
     * Trimmed code taken from the input by toNext and forwarded as oldCode once verification
     * succeeds.
     */
    private var vrCode: String? = null

    private lateinit var vCodeVM: VCodeVM

    /**
     * Obtained through getInstance in initView, with this activity set as its CodeEvent; cancelled
     * on a verify result and in onDestroy.
     */
    private lateinit var codeUtil: LoginCodeUtil


    private fun initVM() {
        vCodeVM = getActivityViewModelProvider(this)[VCodeVM::class.java]
        lifecycle.addObserver(vCodeVM)
        initErrorHandler(vCodeVM)
        // Runs after verifyPhone succeeds, so the SMS goes out only here; codeUtil must already be
        // assigned, which initView does right after initVM.
        vCodeVM.phoneForSend.observe(this) { phone: String? ->
            tempPhone = phone
            codeUtil.startCountDown()
            binding.codeEdit.requestFocus()
            val sms = S_SmsData()
            sms.phone = phone
            vCodeVM.sendVCode(sms)
        }

        vCodeVM.sendVCodeResult.observe(
            this
        ) { o: Any? -> showMessageTips("请求验证码成功", true) }

        // The emitted Boolean is not read: every emission ends the loading shown in toNext, stops
        // the countdown and navigates.
        vCodeVM.verifyResult.observe(this) { bo: Boolean? ->
            dismissLoading()
            codeUtil.cancelCountDown()
            ARouter.getInstance().build("/main/newPhone")
                .withString("oldPhone", tempPhone)
                .withString("oldCode", vrCode)
                .navigation(this, app.navCallback)
        }
    }


    private fun initView() {
        codeUtil = LoginCodeUtil.getInstance()
        codeUtil.setCodeEvent(this)
        bindingTitle.titleText.text = "修改手机号"
        bindingTitle.backIcon.setOnClickListener(this)
        binding.getCodeText.setOnClickListener(this)
        binding.loginButton.setOnClickListener(this)

        tempPhone = UserUtil.getPhone()
        binding.oldPhoneText.text = UserUtil.getPhone()
        binding.missPhoneText.setOnClickListener(this)
        binding.arrowImage.setOnClickListener(this)
    }

    override fun onGetCodeTimeOut() {
        // Countdown callbacks can arrive while the screen is hidden; the views are reset until the
        // screen is destroyed.
        if (!isDestroyed) {
            binding.getCodeText?.let {
                it.text = getString(R.string.get_verification_code)
                it.isEnabled = true
                it.isClickable = true
                it.setTextColor(ColorUtils.getColor(R.color.yellow))
            }

        }
    }


    /**
     * Skipped while hidden; the label shows the countdown text and the view is disabled so no
     * second request starts mid-countdown.
     */
    override fun onGettingCode(disStr: String) {
        if (isVisibleToUser) {
            binding.getCodeText?.let {
                it.text = disStr
                it.isEnabled = false
                it.isClickable = false
                it.setTextColor(ColorUtils.getColor(R.color.gray))
            }
        }
    }

    /**
     * Does not send the code itself; the send happens in the phoneForSend observer once the view
     * model emits.
     */
    private fun getVerifyCode() {
        vCodeVM.verifyPhone(UserUtil.getPhone())
    }

    /**
     * Checks run in order and stop at the first failure, each with its own tip: phone, empty code,
     * short code.
     */
    private fun toNext() {
        if (StringUtils.isEmptyString(tempPhone)) {
            // 提示输入手机号码
            showMessageTips("请输入手机号码", false)
            return
        }

        //输入验证码
        vrCode = binding.codeEdit.textTrimmed

        // 如果没填完，输入验证码
        if (StringUtils.isEmptyString(vrCode)) {
            showMessageTips("请输入验证码", false)
            return
        }

        // A trimmed code of "123" has length 3 and is rejected, while "1234" passes; null would
        // count as 0 but is already caught above.
        if ((vrCode?.length ?: 0) < 4) {
            showMessageTips("请输入正确的验证码", false)
            return
        }

        showLoading("")
        val data = S_CheckVCode()
        data.phone = tempPhone
        data.vCode = vrCode
        vCodeVM.checkVCode(data)
    }

    /**
     * While loading is shown, the first back press only closes it, and a later press leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (isShownLoading) {
            dismissLoading()
            return
        }
        super.onBackPressed()
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.tv_get_code -> {
                LogUtils.d("-->Get message code")
                hideInput()
                getVerifyCode()
            }
            // Both views open the same change-phone route.
            R.id.tv_dis_miss_phone,
            R.id.iv_arrow -> {
                jumpToActivity("/main/changePhone")
            }
            R.id.btn_login -> {
                toNext()
            }
        }
        // Reached for every click, including ids no branch matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun hideInput() {
        try {
            KeyboardUtils.hideSoftInput(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both bindings must exist before initVM and initView, which read them.
        binding = ActivityUserCheckOldPhoneBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        initVM()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
        // Stops the countdown started from this screen so its callbacks no longer reach this
        // activity's views.
        codeUtil.cancelCountDown()
    }
}
