/*
 * Runs the second step of moving an account to a new phone number: the user enters a new number,
 * requests an SMS code, types the code, confirms, and the collected S_EditPhone2 is posted to the
 * replace-phone service. Tapping the code button hands the typed number to VCodeVM.verifyPhone.
 * Whatever phoneForSend then emits is either rejected as equal to the old number, or it starts the
 * LoginCodeUtil countdown, locks the phone field and sends the code. The countdown reports back
 * through the CodeEvent callbacks, which disable the button while it runs and unlock everything
 * when it ends. dataBean is the one object carried from loading through toNext to the request.
 */
package com.velnovan.nf.x.ui.activity.user

import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.bridge.req.VCodeVM
import com.velnovan.nf.x.databinding.ActivityUserCheckNewPhone2Binding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_EditPhone2
import com.velnovan.nf.x.http.request.bean.S_SmsData
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.LoginCodeUtil
import com.velnovan.nf.x.utils.unit.UserUtil

@Route(path = "/main/newPhone2", extras = 1)
class UserCheckNewPhone2Activity : BaseActivity(), LoginCodeUtil.CodeEvent, View.OnClickListener {
    /**
     * Preference keys that clearSaveData removes just before the replace request is sent.
     */
    companion object {
        private const val KEY_MSG_EDT_PHONE = "user_old_phone"
        private const val KEY_MSG_NAME = "user_id_name"
        private const val KEY_MSG_ID_CODE = "user_id_card_2"
    }

    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    private lateinit var binding: ActivityUserCheckNewPhone2Binding
    /**
     * Last new number: set by the phoneForSend observer and overwritten with the field's trimmed
     * text in toNext.
     */
    private var tempPhone: String? = null
    private lateinit var vCodeVM: VCodeVM
    private lateinit var userVM: UserVM
    private lateinit var codeUtil: LoginCodeUtil
    /**
     * Holds oldPhone from storage, gains newPhone and verificationCode in toNext, and is posted
     * whole by reqChangeIdInfo.
     */
    private lateinit var dataBean: S_EditPhone2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserCheckNewPhone2Binding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        // Falls back to an empty S_EditPhone2 when nothing is stored; oldPhone is then null, so
        // the tip shows "--" and the same-number check is skipped.
        dataBean = UserUtil.getEditPhone() ?: S_EditPhone2()
        initVM()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
        // Stops the countdown this screen started, since initView registered this activity as
        // codeUtil's CodeEvent.
        codeUtil.cancelCountDown()
    }

    override fun onBackPressed() {
        // While the loading indicator is up, back only dismisses it and the screen stays open.
        if (isShownLoading) {
            dismissLoading()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            R.id.tv_get_code -> {
                LogUtils.d("-->Get message code")
                hideInput()
                getVerifyCode()
            }

            R.id.btn_to_check -> {
                toNext()
            }
        }
    }

    override fun onGetCodeTimeOut() {
        // The reset is applied even while the screen is not visible to the user.
        if (binding.tvGetCode != null) {
            binding.tvGetCode.text = getString(R.string.get_verification_code)
            binding.tvGetCode.isEnabled = true
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.setTextColor(ColorUtils.getColor(R.color.yellow))
        }
        // Unlocks the phone field that the phoneForSend observer locked when it sent the code.
        binding.etInputPhone.isEnabled = true
        binding.etInputPhone.isClickable = true
    }

    override fun onGettingCode(disStr: String) {
        // Ticks that arrive while the screen is hidden are dropped; the next visible tick or the
        // timeout brings the button up to date.
        if (isVisibleToUser) {
            if (binding.tvGetCode != null) {
                binding.tvGetCode.text = disStr
                binding.tvGetCode.isEnabled = false
                binding.tvGetCode.isClickable = false
                binding.tvGetCode.setTextColor(ColorUtils.getColor(R.color.gray))
            }
        }
    }

    private fun initView() {
        codeUtil = LoginCodeUtil.getInstance()
        // Registers this activity to receive the countdown callbacks that the phoneForSend
        // observer starts.
        codeUtil.setCodeEvent(this)
        bindingTitle.titleText.text = "更换手机号"
        bindingTitle.backIcon.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.btnToCheck.setOnClickListener(this)
        val oldPhone = dataBean.oldPhone ?: "--"
        binding.tvOldPhoneTips.text =
            "${oldPhone}的账户信息（保证金、身份证、驾驶证、历史订单等）将迁移至以下新手机号上"
    }

    private fun hideInput() {
        try {
            KeyboardUtils.hideSoftInput(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun clearSaveData() {
        SPStaticUtils.remove(KEY_MSG_EDT_PHONE)
        SPStaticUtils.remove(KEY_MSG_NAME)
        SPStaticUtils.remove(KEY_MSG_ID_CODE)
    }

    private fun initVM() {
        vCodeVM = getActivityViewModelProvider(this)[VCodeVM::class.java]
        lifecycle.addObserver(vCodeVM)
        initErrorHandler(vCodeVM)
        userVM = getActivityViewModelProvider(this)[UserVM::class.java]
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)
        // 获取验证码
        vCodeVM.phoneForSend.observe(this) {
            tempPhone = it
            // The check runs only when an old number is known; with a null or empty oldPhone, any
            // number goes on to the send step.
            if (!StringUtils.isEmptyString(dataBean.oldPhone)
                &&
                dataBean.oldPhone == tempPhone
            ) {
                showMessageTips("新手机号码不能和原手机号码相同", false);
            } else {
                codeUtil.startCountDown()
                binding.etInputCode.requestFocus()

                // The phone field is locked until the countdown ends, so the number read again in
                // toNext stays the one the code was sent to.
                binding.etInputPhone.isClickable = false
                binding.etInputPhone.isEnabled = false
                val smsBean = S_SmsData()
                smsBean.phone = it
                vCodeVM.sendVCode(smsBean)
            }
        }
        // 请求验证码的结果
        vCodeVM.sendVCodeResult.observe(this) {
            // The emitted value is not read; any emission shows the same success tip.
            showMessageTips("请求验证码成功", true)
        }
    }

    private fun toNext() {
        tempPhone = binding.etInputPhone.getTextTrimmed()
        if (StringUtils.isEmptyString(tempPhone)) {
            showMessageTips("请输入新手机号码", false)
            return
        }
        val code: String = binding.etInputCode.getTextTrimmed()
        if (StringUtils.isEmptyString(code)) {
            showMessageTips("请输入验证码", false)
        } else {
            // Only a lower bound is checked: "123" is rejected, while "1234" or any longer input
            // goes on to the confirm dialog.
            if (code.length < 4) {
                showMessageTips("请输入正确的验证码", false)
            } else {
                dataBean.newPhone = tempPhone
                dataBean.verificationCode = code
                // Nothing is sent until the user confirms; cancelling just closes the dialog, and
                // newPhone and verificationCode stay written into dataBean.
                showMsgTips("温馨提醒", "数据迁移后，新账号数据将被老账号数据替换，请确定是否提交申请。", object : CommonDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                        if (confirm) {
                            reqChangeIdInfo(dataBean)
                        }
                    }
                })
            }
        }
    }

    private fun getVerifyCode() {
        vCodeVM.verifyPhone(binding.etInputPhone.getTextTrimmed())
    }

    private fun reqChangeIdInfo(data: S_EditPhone2) {
        showLoading("")
        // The three stored entries are removed before the request, so they are gone whichever way
        // it ends.
        clearSaveData()
        scopeNetLife {
            val bean = Post<Result>(getReqUrl("v223/customer/velnovan_customer_replace_phone_service")) {
                body = RequestUtil.getInstance()?.createRequestBody(data)
            }.await()
            // Loading is dismissed before the result is inspected, so every returned response
            // closes it; the catch block does the same for thrown errors.
            dismissLoading()
            if (bean.isSuccess) {
                // The stored edit-phone data is cleared only on success; failed responses leave it
                // in place.
                UserUtil.setEditPhone(null)
                jumpToActivity("/user/changePhoneResult")
            } else {
                // Responses with rspCode 1122 or 1123 show the server's own text in a one-button
                // dialog; every other failure goes through ErrorMsgUtil as a short tip.
                if (bean.rspCode == 1122 || bean.rspCode == 1123) {
                    showOneBtnMsgTips("温馨提示", bean.rspMsg, object : CommonOneDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                        }
                    })
                } else {
                    showMessageTips(ErrorMsgUtil.formatErrorMessage(bean.rspCode, bean.rspMsg), false)
                }
            }
        }.catch { ex ->
            dismissLoading()
            LogUtils.w(ex)
            val msg = ErrorMsgUtil.getErrorMessage(ex)
            // A null or empty message shows nothing, though the exception is still logged above.
            if (!msg.isNullOrEmpty())
                showMessageTips(msg, false)
        }
    }

}
