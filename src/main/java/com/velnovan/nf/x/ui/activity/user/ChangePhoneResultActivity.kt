/*
 * Shows the outcome of a phone-number change request. Setting up the views first clears pending
 * uploads and the PicTimeOutData table. It then shows either an under-review state or a submitted
 * state, depending on whether UserUtil holds an edit-phone state. Both the back icon and the
 * bottom button call backToHome(true).
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityChangePhoneResultBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.utils.unit.UserUtil

@Route(path = "/user/changePhoneResult", extras = 1)
class ChangePhoneResultActivity : BaseActivity() {
    private lateinit var binding: ActivityChangePhoneResultBinding
    private lateinit var bindingTitle: DefaultHeadLayout2Binding

    private fun initView() {
        // This runs inside initView, so the clearing repeats on every onCreate, including
        // recreation.
        UploadFiles.getInstance().clearAll()
        DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
        bindingTitle.titleText.text = "修改手机号"
        bindingTitle.backIcon.setOnClickListener { backToHome(true) }
        binding.returnCarButton.setOnClickListener { backToHome(true) }

        binding.apply {
            // A stored edit-phone state means the request is awaiting review. With no stored
            // state, the fresh-submission text is shown.
            if (UserUtil.getEditPhoneState() != null) {
                tipsStateImage.setImageResource(R.mipmap.icon_wait_check)
                tipsStateText.text = "审核中"
                // If the state exists but resultMsg is null, the fixed default message is shown.
                descriptionText.text = UserUtil.getEditPhoneState()?.resultMsg
                    ?: "您已提交申请修改手机号，工作人员将在1个工作日内审核您的信息"
                    
            } else {
                tipsStateImage.setImageResource(R.mipmap.icon_payed_ok)
                tipsStateText.text = "提交成功"
                descriptionText.text = "工作人员将在1个工作日内为您审核"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePhoneResultBinding.inflate(layoutInflater)
        // The header is the included layoutTitle binding. It must be set before initView uses
        // bindingTitle.
        bindingTitle = binding.layoutTitle
        setContentView(binding.root)

        initView()
    }
}
