/*
 * Lets the user request an SMS code for a new phone number and then submit the change along with
 * the old number and old code that ARouter injects. Tapping get-code sends the trimmed number to
 * VCodeVM.verifyPhone. The phoneForSend observer then rejects a number equal to oldPhone, starts
 * the shared LoginCodeUtil countdown, locks the phone field and asks the view model to send the
 * SMS. The countdown reports back through onGettingCode and onGetCodeTimeOut, which disable and
 * then restore the get-code text. Submitting checks all four values, posts an S_EditPhone through
 * postRequest and, on success, logs out and routes to login.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.internal.NetDeferred
import com.drake.net.utils.scopeNetLife
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.VCodeVM
import com.velnovan.nf.x.databinding.ActivityUserCheckNewPhoneBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_EditPhone
import com.velnovan.nf.x.http.request.bean.S_SmsData
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.LoginCodeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Verifies a new phone number by SMS code and changes the account's phone number to it
 *
 */

@Route(path = "/main/newPhone", extras = 1)
class UserCheckNewPhoneActivity : BaseActivity(), LoginCodeUtil.CodeEvent,
    View.OnClickListener {

    //View binding  视图绑定
    private lateinit var binding: ActivityUserCheckNewPhoneBinding

    /**
     * Header layout nested inside the main binding, taken from binding.layoutHead in onCreate.
     */
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    /**
     * Shared countdown instance from LoginCodeUtil.getInstance; this activity registers itself as
     * its listener and cancels the countdown in onDestroy.
     */
    private lateinit var codeUtil: LoginCodeUtil
    private lateinit var vCodeVM: VCodeVM
    //The old mobile phone number
    @Autowired
    @JvmField
    var oldPhone: String? = null

    //The old verification code
    @Autowired
    @JvmField
    var oldCode: String? = null

    //Temporary mobile phone number for sending verification code
    private var tempPhone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Instantiate binding  实例化绑定
        binding = ActivityUserCheckNewPhoneBinding.inflate(layoutInflater)
        bindingTitle =binding.layoutHead
        setContentView(binding.root)
        // Fills oldPhone and oldCode from the route extras; they are read only later, in toNext
        // and in the phoneForSend observer.
        ARouter.getInstance().inject(this)
        //Initialize viewModel  初始化viewModel
        initVM()
        initView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> onBackPressed()
            R.id.tv_get_code ->{
                LogUtils.d("-->Get message code")
                // The keyboard is hidden before the request; any exception from hiding it is only
                // printed so the request still goes out.
                hideInput()
                getVerifyCode()
            }
            R.id.btn_login ->{
                toNext()
            }
        }
    }

    //Hide soft keyboard after clicking Get Verification Code  点击获取验证码后隐藏软键盘
    private fun hideInput() {
        try {
            KeyboardUtils.hideSoftInput(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //get Verification code  获取短信验证码
    private fun getVerifyCode() {
        vCodeVM.verifyPhone(binding.phoneEdit.textTrimmed)
    }

    //check data  验证数据
    private fun toNext() {
        // The submitted number is re-read from the field here, overwriting the value the observer
        // stored when the code was sent.
        tempPhone = binding.phoneEdit.textTrimmed

        // Both old values must be present because the change request carries them along with the
        // new pair.
        if (StringUtils.isEmptyString(oldPhone) || StringUtils.isEmptyString(oldCode)) {
            showMessageTips("请先校验原手机号码", false)
            return
        }

        if (StringUtils.isEmptyString(tempPhone)) {
            showMessageTips("请输入新手机号码", false)
            return
        }

        val code = binding.etInputCode.textTrimmed
        if (StringUtils.isEmptyString(code)) {
            showMessageTips("请输入验证码", false)
            return
        } else if (code.length < 4) {
            showMessageTips("请输入正确的验证码", false)
            return
        } else {
            showLoading("")

            val s_editPhone = S_EditPhone()

            s_editPhone.newPhone = tempPhone
            s_editPhone.newCode = code
            s_editPhone.oldPhone = oldPhone
            s_editPhone.oldCode = oldCode

            reqChangePhone(s_editPhone)
        }
    }

    //Initialize viewModel  初始化viewModel
    private fun initVM() {
        // The view model comes from the activity-scoped provider, so its observers below are tied
        // to this activity's lifecycle.
        vCodeVM = getActivityViewModelProvider(this).run {
            get(VCodeVM::class.java)
        }

        lifecycle.addObserver(vCodeVM)

        // Hooks this activity's shared error handling to the view model's failures.
        initErrorHandler(vCodeVM)

        vCodeVM.phoneForSend.observe(this) {
            // Records the number the code is being sent to, which is then compared with oldPhone.
            tempPhone = it

            // The comparison runs only when oldPhone is non-empty; an equal number stops here,
            // before the countdown or SMS starts.
            if (!StringUtils.isEmptyString(oldPhone) && oldPhone == tempPhone) {
                showMessageTips("新手机号码不能和原手机号码相同", false)
                return@observe
            }

            //启动计时器
            codeUtil.startCountDown()
            //获取焦点
            binding.etInputCode.requestFocus()

            // Locks the number field once a code is being sent, so the code and the number stay
            // paired.
            binding.phoneEdit.isClickable = false
            binding.phoneEdit.isEnabled = false

            val s_smsData = S_SmsData()
            s_smsData.phone = it

            vCodeVM.sendVCode(s_smsData)
        }

        vCodeVM.sendVCodeResult.observe(this) {
            showMessageTips("请求验证码成功", true)
        }
    }

    //initialize view  初始化视图
    private fun initView() {
        //初始化倒计时工具类
        codeUtil = LoginCodeUtil.getInstance()
        // Must run before any code is sent, because the phoneForSend observer calls
        // codeUtil.startCountDown.
        codeUtil.setCodeEvent(this)

        bindingTitle.titleText.text = "更换手机号"

        bindingTitle.backIcon.setOnClickListener(this)

        binding.getCodeText.setOnClickListener(this)
        binding.loginButton.setOnClickListener(this)
    }

    /**
     * Cancelling stops the shared countdown from calling back into this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
        codeUtil.cancelCountDown()
    }

    /**
     * If a loading dialog is showing, the first back press only dismisses it and leaves the
     * activity open.
     */
    override fun onBackPressed() {
        if (isShownLoading) {
            dismissLoading()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each tick shows disStr and greys out the get-code text; the update is skipped while the
     * activity is not visible.
     */
    override fun onGettingCode(disStr: String) {
        if (isVisibleToUser) {
            if (binding.getCodeText != null) {
                binding.getCodeText.text = disStr
                binding.getCodeText.isEnabled = false
                binding.getCodeText.isClickable = false
                binding.getCodeText.setTextColor(ColorUtils.getColor(R.color.gray))
            }
        }
    }

    /**
     * When the countdown ends, the get-code text is reset and clickable again, unless the activity
     * is already destroyed.
     */
    override fun onGetCodeTimeOut() {
        if (!isDestroyed) {
            if (binding.getCodeText != null) {
                binding.getCodeText.text = getString(R.string.get_verification_code)
                binding.getCodeText.isEnabled = true
                binding.getCodeText.isClickable = true
                binding.getCodeText.setTextColor(ColorUtils.getColor(R.color.yellow))
            }
        }
    }

    //请求修改手机号接口
    private fun reqChangePhone(data: S_EditPhone) {
        showLoading("")
        scopeNetLife {
            val reqUrl =
                getReqUrl("v223/customer/velnovan_customer_direct_modify_phone_service")
            // The blocking post runs on the IO dispatcher under its own SupervisorJob and is
            // awaited here; any thrown error reaches the catch block below.
            val reqResult = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                postRequest(reqUrl) {
                    body = RequestUtil.getInstance()?.createRequestBody(data)
                }
            }).await()
            dismissLoading()
            when {
                reqResult.isSuccess -> {
                    // The local account is logged out before the prompt, and the login jump
                    // happens in the prompt's callback.
                    app.logout()
                    showMessageTips("手机号码修改成功,已为您退出本地帐户,请重新登陆新号码", false) {
                        LogUtils.d("-->toLogin()")
                        jumpToActivity("/main/login")
                        // Closes every activity except Login2Activity so the back stack ends at
                        // login.
                        ActivityUtils.finishOtherActivities(Login2Activity::class.java)
                    }
                }
                // For response code 1124, a two-button dialog appears: the confirm choice opens
                // /main/changePhone and finishes this screen, while the other choice logs out and
                // goes to login.
                reqResult.rspCode == 1124 -> {
                    showMsgTips("温馨提示", reqResult.rspMsg, "去登录", "找回账号") { dialog, isTrue ->
                        dialog.dismiss()
                        if (isTrue) {
                            jumpToActivityAndFinish("/main/changePhone")
                        } else {
                            app.logout()
                            showMessageTips("已为您退出本地帐户,请重新登陆新号码", false) {
                                LogUtils.d("-->toLogin()")
                                jumpToActivity("/main/login")
                                ActivityUtils.finishOtherActivities(Login2Activity::class.java)
                            }
                        }
                    }
                }
                else -> {
                    // Any other response code is shown as a message built from the code and the
                    // server's message.
                    showMessageTips(
                        ErrorMsgUtil.formatErrorMessage(
                            reqResult.rspCode,
                            reqResult.rspMsg
                        ),
                        false
                    )
                }
            }
        }.catch {
            // Handles any exception from the block; the loading dialog is dismissed first, and a
            // message is shown only if one can be derived.
            dismissLoading()
            LogUtils.w(it)
            val errMsg = ErrorMsgUtil.getErrorMessage(it)
            if (!errMsg.isNullOrEmpty()) {
                showMessageTips(errMsg, false)
            }
        }
    }

}
