/*
 * Collects a foreign user's name and document number and submits them to UserVM for checking. On
 * every onStart the fields are prefilled from RunningConstant, falling back to the stored audit
 * result. Each text change re-runs checkIdInfo, which shows the next button only for a non-empty
 * name and a number of at least 8 characters. Tapping next normalises full-width parentheses and
 * saves both values to RunningConstant. It also sets isIDCard to 1 and passes an S_CheckID to
 * userVM.checkIdentity. The checkIdResult observer hides the loading indicator, then sends the
 * "id_foreign_info_to_next" tag or shows the returned message.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.view.XEditText
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.FragmentIdForeignInfoBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.request.bean.S_CheckID
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.utils.unit.UserUtil

/**
 * 外国人：输入证件信息
 */
@Route(path = "/auth/idInfoForeignFragment", extras = 1)
class IdInfoForeignFragment : BaseFragment() {
    private var data: R_AuditResult? = null

    /**
     * Set in initVM from onViewCreated, which precedes any click on the next button that calls
     * checkIdentity.
     */
    private lateinit var userVM: UserVM

    private lateinit var binding: FragmentIdForeignInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentIdForeignInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
        initView()
    }

    /**
     * VM 配置
     */
    private fun initVM() {
        // The provider is scoped to this fragment, so the ViewModel lives as long as the fragment
        // and not the activity.
        this.userVM = getFragmentViewModelProvider(this).get(UserVM::class.java)
        // Registering the ViewModel as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        this.lifecycle.addObserver(this.userVM)
        initErrorHandler(this.userVM)
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // re-added when it is recreated.
        this.userVM.checkIdResult?.observe(this.viewLifecycleOwner, { id ->
            dismissLoading()
            if (id.isCheckOk) {
                SPStaticUtils.put("isIDCard", 1)
                sendTag("id_foreign_info_to_next")
            } else {
                // A null msg falls back to a fixed failure text, so the user always sees a
                // message.
                showMessageTips(id.msg ?: "证件信息校验不通过", false)
            }
        })
    }


    /**
     * View 配置
     */
    private fun initView() {
        binding.btnNextStepWait.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnNextStep.setOnClickListener {
            showLoading("")
            showLoading("")
            val nameStr = binding.etInputName.textTrimmed
            // Full-width parentheses become ASCII ones, e.g. "AB123（4）" is sent as "AB123(4)".
            val idStr = binding.etInputIdNum.textTrimmed.replace("（", "(").replace("）", ")")
                .replace("（", "(").replace("）", ")")
            SPStaticUtils.put("isIDCard", 1)
            // Saved before the check returns, so the next onStart prefills these values even if
            // the check fails.
            saveUserData(nameStr, idStr)
            val id = S_CheckID(nameStr, idStr)
            id.isID = "0"
            this.userVM.checkIdentity(id)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.etInputName.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit to either field re-evaluates which button is shown.
                checkIdInfo()
            }
        })
        binding.etInputIdNum.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkIdInfo()
            }
        })
        sendEvent(E_Top("身份认证", 0))
    }

    // 刷新数据
    private fun refreshData() {
        data = UserUtil.getAuditResult()
        // With no audit result nothing is prefilled, even if RunningConstant already holds values.
        if (data != null) {
            // Values saved by an earlier submit win over the audit result, e.g. idName "A" and
            // audit name "B" prefill "A".
            if (RunningConstant.idName.length > 0) {
                binding.etInputName.setText(RunningConstant.idName)
            } else {
                if (data?.name?.isNotEmpty() == true) {
                    binding.etInputName.setText(data?.name)
                }
            }
            if (RunningConstant.idCardNum.length > 0) {
                binding.etInputIdNum.setText(RunningConstant.idCardNum)
            } else {
                if (data?.cardNo?.isNotEmpty() == true) {
                    binding.etInputIdNum.setText(data?.cardNo)
                }
            }
        }
    }

    /**
     * 储存数据
     */
    private fun saveUserData(nameStr: String, idStr: String) {
        // These values are shared with IdFaceFragment, whose tip text shows idName.
        RunningConstant.idName = nameStr
        RunningConstant.idCardNum = idStr
    }

    private fun showNext() {
        binding.btnNextStepWait.visibility = View.GONE
        binding.btnNextStep.visibility = View.VISIBLE
    }

    private fun showWait() {
        binding.btnNextStepWait.visibility = View.VISIBLE
        binding.btnNextStep.visibility = View.INVISIBLE
    }

    /**
     * Worked case: name "Li" with number "1234567" (7 characters) shows wait, and "12345678" shows
     * next. An empty name or an empty number also shows wait, so every input ends in one of the
     * two states.
     */
    private fun checkIdInfo() {
        val textName: CharSequence = binding.etInputName.textTrimmed
        val textIDNumber = binding.etInputIdNum.textTrimmed
        if (textName.isNotEmpty() && textIDNumber.isNotEmpty()) {
            if (textIDNumber.length >= 8) {
                showNext()
            } else {
                showWait()
            }
        } else if (textName.isEmpty()) {
            showWait()
        } else if (textIDNumber.isEmpty()) {
            showWait()
        }
    }

}
