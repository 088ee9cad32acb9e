/*
 * Lets the user look up an organization by a code and keep the match for later screens. The back
 * icon and the button feed initView's handlers: the no-argument reqOrg checks the typed code, and
 * the S_Code overload posts it and handles the reply. A match is stored in RunningConstant.orgData
 * and the screen closes. A miss, an error reply or a thrown failure shows a tip and leaves the
 * screen open.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityUserGetOrgsBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_Code
import com.velnovan.nf.x.http.response.bean.R_Org
import com.velnovan.nf.x.utils.ErrorMsgUtil

@Route(path = "/main/getORG", extras = 1)
class UserGeOrgActivity : BaseActivity() {
    private lateinit var binding:ActivityUserGetOrgsBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding

    private fun initView(){
        bindingTitle.titleText.text = "查询政企"
        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }
        binding.getOrgButton.setOnClickListener {
            reqOrg()
        }
    }

    /**
     * Reads the input with spaces trimmed, so a code of only spaces counts as empty and sends no
     * request.
     */
    private fun reqOrg(){
        val code = binding.inputText.textTrimmed
        if(StringUtils.isEmptyString(code)){
            showMessageTips("请输入编码", false)
            return
        }

        reqOrg(S_Code(code))
    }

    /**
     * While the loading indicator is up, back only dismisses it, and a second press leaves the
     * screen.
     */
    override fun onBackPressed() {
        if(isShownLoading)
            dismissLoading()
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bindings must be set before initView, because both lateinit fields are read there.
        binding = ActivityUserGetOrgsBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
    }

    /**
     * The coroutine is scoped to this activity's lifecycle. await suspends until the POST
     * completes or throws, and a throw goes to the catch block.
     */
    private fun reqOrg(data: S_Code){
        scopeNetLife {
            val result = Post<Result>(getReqUrl("v227/governmentEnterprise/velnovan_query_government_enterprise_service")) {
                body = RequestUtil.getInstance()?.createRequestBody(data)
            }.await()
            // Dismissed before branching, so each completed response clears the indicator whatever
            // its outcome.
            dismissLoading()
            if(result.isSuccess){
                val org = result.getContentResult(R_Org::class.java)
                // Assigned before the check, so a null or not-found result still replaces any
                // earlier stored organization.
                RunningConstant.orgData = org
                // an organizationId of 0 means no matching organization was found
                if(org != null && org.organizationId != 0){
                    finish()
                }else{
                    showMessageTips("未找到对应的政企", false)
                }
            }else{
                showMessageTips(ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg), false)
            }
        }.catch {
            // Thrown failures also clear loading and are logged. A tip appears only when
            // getErrorMessage gives a non-empty text, otherwise the failure is silent to the user.
            dismissLoading()
            LogUtils.w(it)
            var msg = ErrorMsgUtil.getErrorMessage(it)
            if(msg != null && msg.isNotEmpty()){
                showMessageTips(msg, false)
            }
        }
    }

}
