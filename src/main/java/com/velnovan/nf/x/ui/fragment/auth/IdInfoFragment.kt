/*
 * Collects a name and ID-card number, checks them locally while the user types, and submits them
 * through UserVM for a server check. Edits call checkIdInfo, which switches between the live next
 * button (showNext) and the wait button plus error text (showErrorMsg). The next button saves the
 * inputs in RunningConstant and calls checkIdentity. The checkIdResult observer logs an analytics
 * event, then either sends the "id_info_to_next" tag or shows the server message. onStart refills
 * the fields, and initVM must run before initView because the click listeners use userVM.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.view.XEditText
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.FragmentIdInfoBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.request.bean.S_CheckID
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.ui.activity.user.Login2Activity
import com.velnovan.nf.x.utils.IDValidator
import com.velnovan.nf.x.utils.unit.UserUtil
import org.json.JSONObject
import org.xutils.x

@Route(path = "/auth/idInfoFragment", extras = 1)
class IdInfoFragment : BaseFragment() {

    /**
     * Audit result reloaded in refreshData and used only as a fallback source for the two fields.
     */
    private var data: R_AuditResult? = null
    private lateinit var binding: FragmentIdInfoBinding
    private lateinit var userVM: UserVM

    /**
     * The next step is enabled only when both fields are non-empty and the number passes
     * IDValidator.isValid. An empty name is reported before an empty number, so when both fields
     * are empty only the name prompt shows.
     */
    private fun checkIdInfo() {
        val nameStr: String = binding.etInputName.textTrimmed
        val idNumStr: String = binding.etInputIdNum.textTrimmed
        if (nameStr.isNotEmpty() && idNumStr.isNotEmpty()) {
            if (IDValidator.isValid(idNumStr)) {
                showNext()
            } else {
                showErrorMsg("请输入正确的身份证号", false)
            }
        } else {
            if (binding.etInputName.textTrimmed.isEmpty()) {
                showErrorMsg("请输入姓名", false)
            } else {
                // Reaching this branch means the name is filled, so the number is the empty field.
                if (binding.etInputIdNum.textTrimmed.isEmpty()) {
                    showErrorMsg("请输入正确的身份证号", false)
                }
            }
        }
    }

    /**
     * Sends one "IdMatch" event through the Sensors Data SDK. On success the reason is an empty
     * string.
     */
    private fun idMatchTrack(isSuccess: Boolean, reason: String) {
        val obj = JSONObject()
        obj.put("is_success", isSuccess)
        obj.put("fail_reason", reason)
        SensorsDataAPI.sharedInstance().track("IdMatch", obj)
    }

    private fun initVM() {
        // Registering userVM as a lifecycle observer lets it follow the fragment lifecycle, and
        // initErrorHandler wires up its error reporting.
        userVM = getFragmentViewModelProvider(this).get(UserVM::class.java)
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)
        // Each check response dismisses the loading that the next button shows.
        userVM.checkIdResult?.observe(viewLifecycleOwner) { it ->
            dismissLoading()
            /*神策埋点*/
            var msg = ""
            if (!it.isCheckOk) {
                msg = it.msg ?: ""
            }
            idMatchTrack(it.isCheckOk, msg)
            //神策埋点结束
            if (it.isCheckOk) {
                // The value 2 is stored under "isIDCard" before the tip appears. The tag is sent
                // only when the tip's callback runs.
                SPStaticUtils.put("isIDCard", 2)
                showMessageTips("身份证信息正确", true) {
                    sendTag("id_info_to_next")
                }
            } else {
                // When isInLimit is true, showErrorMsg makes the error text clickable so it opens
                // the customer-service prompt.
                showErrorMsg(it.msg ?: "", it.isInLimit)
            }
            // The change-phone link follows needChangePhone on every response, whether the check
            // succeeded or failed.
            if (it.needChangePhone) {
                binding.missPhoneText.visibility = View.VISIBLE
                binding.arrowImage.visibility = View.VISIBLE
            } else {
                binding.missPhoneText.visibility = View.GONE
                binding.arrowImage.visibility = View.GONE
            }// ---- 更换手机号
        }

        // Observed with viewLifecycleOwner, so this is removed when the fragment view is
        // destroyed.
        userVM.phoneEditState?.observe(viewLifecycleOwner) { it ->
            dismissLoading()
            // The state is stored through UserUtil before any branching, so it is saved whichever
            // screen follows.
            UserUtil.setEditPhoneState(it)
            if (it.hasUploadData()) {
                // 有 资料修改提交记录
                if (it.resultOK()) {
                    showMessageTips("您提交的资料已审核通过,请重新登录新账户同步数据", true) {
                        LogUtils.d("-->toLogin()")
                        (x.app() as MainApplication).logout()
                        // Logout runs first. Every activity except Login2Activity is then
                        // finished, so the back button cannot return to this flow.
                        jumpToActivity("/main/login")
                        ActivityUtils.finishOtherActivities(Login2Activity::class.java)
                    }
                    // 换绑手机号审核通过，需重新登录
                } else if (it.resultFail()) {
                    // 手机号修改资料失败，提交新信息
                    showMessageTips("您提交的资料审核未通过,请重新上传申诉资料", false) {
                        jumpToActivity("/main/changePhone")
                    }
                } else {
                    // 等待基础资料审核
                    jumpToActivity("/user/changePhoneResult")
                }
            } else {
                // 无 资料修改提交记录
                jumpToActivity("/main/changePhone")
            }
        }
    }

    private fun initView() {
        // While input is invalid, the wait button takes taps and does nothing.
        binding.nextStepWaitBtn.setOnClickListener { }
        binding.nextStepBtn.setOnClickListener {
            showLoading("")
            val nameStr = binding.etInputName.textTrimmed
            val idStr = binding.etInputIdNum.textTrimmed
            // The inputs are saved before the request, so refreshData restores them on the next
            // onStart even if the check fails.
            saveUserData(nameStr, idStr)
            userVM.checkIdentity(S_CheckID(nameStr, idStr))
        }
        binding.etInputName.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit, including the setText calls made by refreshData.
                checkIdInfo()
            }
        })
        binding.etInputIdNum.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The same validation runs for the number field, so either field can switch the
                // buttons.
                checkIdInfo()
            }
        })
        // The error text and its arrow start hidden until checkIdInfo reports an error.
        binding.errorInfoText.visibility = View.GONE
        binding.arrowR1Image.visibility = View.GONE
        binding.missPhoneText.setOnClickListener { toChangePhone() }
        binding.arrowImage.setOnClickListener { toChangePhone() }
        // Posts an E_Top event that carries this screen's title.
        sendEvent(E_Top("身份认证", 0))
    }

    private fun refreshData() {
        data = UserUtil.getAuditResult()
        data?.let {
            // Values saved by saveUserData take priority. An audit value fills a field only when
            // the saved value is empty. When getAuditResult returns null, neither field is filled,
            // even if saved values exist.
            if (RunningConstant.idName.isNotEmpty()) {
                binding.etInputName.setText(RunningConstant.idName)
            } else {
                if (it.name?.isNotEmpty() == true) {
                    binding.etInputName.setText(it.name)
                }
            }
            if (RunningConstant.idCardNum.isNotEmpty()) {
                binding.etInputIdNum.setText(RunningConstant.idCardNum)
            } else {
                if (it.cardNo?.isNotEmpty() == true) {
                    binding.etInputIdNum.setText(it.cardNo)
                }
            }
        }
    }

    private fun saveUserData(nameStr: String, idStr: String) {
        RunningConstant.idName = nameStr
        RunningConstant.idCardNum = idStr
    }

    /**
     * INVISIBLE keeps the space of nextStepBtn in the layout while the wait button takes its
     * place.
     */
    private fun showErrorMsg(msg: String, isCanClick: Boolean) {
        binding.nextStepWaitBtn.visibility = View.VISIBLE
        binding.nextStepBtn.visibility = View.INVISIBLE
        binding.errorInfoText.visibility = View.VISIBLE
        binding.errorInfoText.text = msg
        if (isCanClick) {
            binding.arrowR1Image.visibility = View.VISIBLE
            // Passing false clears the earlier listener, so an old customer-service click does not
            // stay active.
            binding.errorInfoText.setOnClickListener { showCallService(true) }
        } else {
            binding.arrowR1Image.visibility = View.GONE
            binding.errorInfoText.setOnClickListener(null)
        }
    }

    private fun showNext() {
        binding.nextStepWaitBtn.visibility = View.GONE
        binding.nextStepBtn.visibility = View.VISIBLE
        binding.errorInfoText.visibility = View.GONE
        binding.arrowR1Image.visibility = View.GONE
    }

    /**
     * The result arrives in the phoneEditState observer, which dismisses the loading and
     * navigates.
     */
    private fun toChangePhone() {
        showLoading("")
        userVM.queryReplacePhoneResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentIdInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs each time the fragment starts, so any unsaved edits are replaced by the saved
        // or audit values.
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
        initView()
    }

}
