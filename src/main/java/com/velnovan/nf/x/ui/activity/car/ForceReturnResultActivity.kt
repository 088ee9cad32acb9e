/*
 * Shows the result of a self-service car return request. On creation it clears UploadFiles and the
 * PicTimeOutData table, so pending picture data from the return flow is dropped. It then sets the
 * title. Both the back icon and the return button call backToHome(true).
 */
package com.velnovan.nf.x.ui.activity.car

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityForceReturnResultBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData

@Route(path = "/car/forceReturnResult", extras = 1)
class ForceReturnResultActivity : BaseActivity() {

    private lateinit var binding: ActivityForceReturnResultBinding
    private lateinit var bindingTitle: DefaultHeadLayout2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForceReturnResultBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutTitle
        setContentView(binding.root)

        initView();
    }

    private fun initView() {

        //清除数据
        UploadFiles.getInstance().clearAll();
        DataDB.getInstance().deleteTable(PicTimeOutData::class.java);

        bindingTitle.titleText.text = "申请自助还车";

        // The header back icon and returnCarBtn share one exit path, so a change to how this
        // screen closes must cover both listeners.
        bindingTitle.backIcon.setOnClickListener {
            backToHome(true)
        }

        binding.returnCarBtn.setOnClickListener {
            backToHome(true)
        }
    }
}
