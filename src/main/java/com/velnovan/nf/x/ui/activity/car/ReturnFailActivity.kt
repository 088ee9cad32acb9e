/*
 * Shows the screen telling the user the car cannot be returned and offers three ways out. Going
 * back, via the back icon or the return-car button, just closes the page. The support link opens
 * the service call. Forced return first discards stored photo-timeout records and the upload file
 * cache, then opens /car/forceReturn with isShowDialog set to true. The page also closes when an
 * E_CleanAct event arrives.
 */
package com.velnovan.nf.x.ui.activity.car

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityReturnFailBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.event.E_CleanAct
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 无法还车提示页
 */
@Route(extras = 1, path = "/car/returnFail")
class ReturnFailActivity : BaseActivity() {

  private lateinit var binding: ActivityReturnFailBinding
  private lateinit var bindingTitle: DefaultHeadLayout2Binding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityReturnFailBinding.inflate(layoutInflater)
    bindingTitle = binding.layoutTitle
    setContentView(binding.root)
    initViews()
  }

  /**
   * 初始化视图
   */
  private fun initViews() {
    //设置标题
    bindingTitle.titleText.text = "无法还车"
    //显示标题右侧的控件 联系客服
    bindingTitle.rightText.visibility = View.VISIBLE
    //设置右侧文字
    bindingTitle.rightText.text = "联系客服"

    //返回
    bindingTitle.backIcon.setOnClickListener {
      finish()
    }
    //联系客服
    bindingTitle.rightText.setOnClickListener {
      showCallService(true)
    }
    binding.btnToReturnCar.setOnClickListener {
      finish()
    }
    //强制还车
    binding.btnGoForceReturn.setOnClickListener {
      // Deletes every PicTimeOutData row and clears UploadFiles before navigating, so the
      // forced-return screen does not start with photos left over from the normal return.
      DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
      UploadFiles.getInstance().clearAll()
      ARouter.getInstance().build("/car/forceReturn").withBoolean("isShowDialog", true)
        .navigation(this, app.navCallback)
    }
  }


  override fun onBackPressed() {
    // While a loading indicator is showing, Back only dismisses it and the page stays open.
    if (isShownLoading) {
      dismissLoading()
    } else {
      super.onBackPressed()
    }
  }

  /**
   * The handler runs on the posting thread, ignores the event's content and closes this page for
   * any E_CleanAct.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  fun onClearAct(cleanAct: E_CleanAct?) {
    finish()
  }
}
