/*
 * Shows the face-recognition step of identity verification and decides whether its next button may
 * be used. onViewCreated wires the buttons, starts the CDP SDK init and posts a top-bar event.
 * onStart then reloads the audit result and tip text each time the fragment becomes visible. The
 * SDK callback switches from the wait button to the next button only when the parsed data has a
 * non-empty interfaceProductOne. On failure it restores the wait button and shows the error.
 * Tapping next stores isIDCard as 2 and sends the "id_face_to_next" tag for a listener to advance.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.databinding.FragmentIdFaceBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.utils.unit.UserUtil
import library.cdpdata.com.cdplibrary.CDPDataApi
import library.cdpdata.com.cdplibrary.bean.BaseModel
import library.cdpdata.com.cdplibrary.bean.CheckUserModel
import library.cdpdata.com.cdplibrary.call.CallBackListener
import library.cdpdata.com.cdplibrary.util.GsonUtils
import org.xutils.x

@Route(path = "/auth/idFaceFragment", extras = 1)
class IdFaceFragment : BaseFragment() {

    private var data: R_AuditResult? = null

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before the view is
     * inflated.
     */
    private lateinit var binding: FragmentIdFaceBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentIdFaceBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so binding is ready, and it runs again on each return
        // to the foreground so the tip picks up the latest RunningConstant.idName.
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
        initView()
    }

    private fun initVM() {
    }

    private fun initView() {
        //监听
        binding.btnNextStepWait.setOnClickListener {
            // The wait button only reports the click to analytics and otherwise does nothing.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnNextStep.setOnClickListener {
            // The foreign-document info step writes 1 under the same key, so the stored value
            // tells which route was taken.
            SPStaticUtils.put("isIDCard", 2)
            sendTag("id_face_to_next")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initCDPDataApi()
        sendEvent(E_Top("身份认证", 1))
    }

    private fun initCDPDataApi() {
        CDPDataApi.getInstance()
            .init(x.app(), "YOUR_CDP_APP_KEY", object : CallBackListener {
                override fun onSuccess(data: String) {
                    val model: BaseModel<*>? =
                        GsonUtils.getInstance().fromJson(data, CheckUserModel::class.java)
                    // Missing or unparsable data returns early and leaves the buttons as they are.
                    if ((model?.data as CheckUserModel?) == null) {
                        return
                    }
                    // isNullOrEmpty().not() is true only for a non-null, non-empty value, e.g. ""
                    // keeps the wait button.
                    if ((model?.data as CheckUserModel?)?.interfaceProductOne.isNullOrEmpty()
                            .not()
                    ) {
                        initSuccess()
                    }
                    if ((model?.data as CheckUserModel?)?.interfaceProductTwo.isNullOrEmpty()
                            .not()
                    ) {
                    }
                }

                override fun onFailure(errorMsg: String) {
                    toErrorIMG(errorMsg)
                }
            })
    }

    private fun initSuccess() {
        // GONE removes the wait button from layout so the next button can take its place.
        binding.btnNextStepWait.visibility = View.GONE
        binding.btnNextStep.visibility = View.VISIBLE
    }

    // 刷新数据
    private fun refreshData() {
        data = UserUtil.getAuditResult()
        // idName is set by IdInfoForeignFragment.saveUserData; before that it is whatever
        // RunningConstant holds.
        binding.tvTipsIdFace.text = "将使用人脸识别验证您的身份信息，\n请确保${RunningConstant.idName}本人操作"
    }

    private fun toErrorIMG(errorMsg: String) {
        binding.btnNextStepWait.visibility = View.VISIBLE
        // INVISIBLE hides the next button but keeps its layout space, unlike the GONE used in
        // initSuccess.
        binding.btnNextStep.visibility = View.INVISIBLE
        showMessageTips(errorMsg, false)
    }
}
