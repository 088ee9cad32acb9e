/*
 * Confirmation screen for a finished renewal, routed at /order/renewalResult. onCreate inflates
 * the view binding, takes the header binding from its layoutTitle include, sets the content and
 * then runs initView. initView clears local upload and photo timeout data, then sends both the
 * header back icon and the home button to backToHome(true).
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityRenewalResultBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData

@Route(path = "/order/renewalResult", extras = 1)
class RenewalResultActivity : BaseActivity() {

    private lateinit var binding: ActivityRenewalResultBinding
    private lateinit var bindingTitle: DefaultHeadLayout2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRenewalResultBinding.inflate(layoutInflater)
        // bindingTitle must be assigned before initView, which reads its title and back icon
        // views.
        bindingTitle = binding.layoutTitle
        setContentView(binding.root)
        initView()
    }


    private fun initView() {
        // Runs on every creation, recreation included, so whatever UploadFiles holds and every
        // PicTimeOutData row is dropped each time this screen is built.
        UploadFiles.getInstance().clearAll()
        DataDB.getInstance().deleteTable(PicTimeOutData::class.java)

        bindingTitle.titleText.text = "续租成功"
        bindingTitle.backIcon.setOnClickListener {
            backToHome(true)
        }

        binding.btnToHome.setOnClickListener {
            backToHome(true)
        }
    }

}
