/*
 * Collects a photo of the parking spot and a note about where the car is parked, then replaces
 * itself with /car/returnCheck. The takePicKey preference chooses how the photo is taken. When
 * true, the system camera is used after a permission check, and the photo is uploaded through
 * UploadVM under key "13". When false, the app opens /car/parkSeatCamera instead. Photo state is
 * read from UploadFiles.returnFiles["13"]; refreshIMG redraws it on onStart and after each upload
 * result. The note is prefilled from RunningConstant.areaCode and written back there when the user
 * submits.
 */
package com.velnovan.nf.x.ui.activity.car

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.ReturnVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityReturnParkSetBinding
import com.velnovan.nf.x.event.E_CleanAct
import com.velnovan.nf.x.utils.CommonUtil
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 还车时拍摄停车位置并留言停放位置
 */
@Route(extras = 1, path = "/car/returnParkSeat")
class ReturnParkSetActivity : BasePhotoActivity() {

  /**
   * Assigned only when takePicKey is true; notifyCameraIMGChanged reads it, and the camera path
   * that leads there is taken only under the same flag.
   */
  private lateinit var uploadVM: UploadVM
  private lateinit var binding: ActivityReturnParkSetBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityReturnParkSetBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initView()
  }

  private fun initView() {
    binding.ivReturn.setOnClickListener {
      finish()
    }
    binding.vBgPhoto1.setOnClickListener(toCamera)
    binding.vTipsBg.setOnClickListener(toCamera)
    binding.tvTipsTakePhoto1.setOnClickListener(toCamera)
    binding.btnUploadPhotos.setOnClickListener {
      checkParkSeatToReturn()
    }
    // Restores an earlier note and places the cursor at its end.
    if (!StringUtils.isEmptyString(RunningConstant.areaCode)) {
      binding.etInputParkNum.setText(RunningConstant.areaCode)
      binding.etInputParkNum.setSelection(RunningConstant.areaCode.length)
    }

    // Both success and failure only trigger refreshIMG, which reads UploadFiles rather than the
    // LiveData values.
    if (SPStaticUtils.getBoolean(RunningConstant.takePicKey)) {
      uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
      lifecycle.addObserver(uploadVM)
      initErrorHandler(uploadVM)

      uploadVM.successKeysLiveData?.observe(this, {
        refreshIMG()
      })

      uploadVM.failedKeysLiveData?.observe(this, {
        refreshIMG()
      })
    }

    // The parking-location hint line is shown only when tipsCarLoc is non-empty and is hidden
    // otherwise.
    val returnVM = ReturnVM
    if (!StringUtils.isEmptyString(returnVM.tipsCarLoc)) {
      binding.tvTipsInputParkNum2.visibility = View.VISIBLE
      binding.tvTipsInputParkNum2.text = returnVM.tipsCarLoc
    } else {
      binding.tvTipsInputParkNum2.visibility = View.GONE
    }
  }

  /**
   * 校验停车照片和停放位置留言后进入还车检查
   */
  private fun checkParkSeatToReturn() {
    // The photo is checked before the note. Only when both pass is the trimmed note saved and the
    // page replaced.
    if (!hasUploadIMG()) {
      showMessageTips("请拍摄车辆位置照片", false)
      return
    }
    val areaCode = binding.etInputParkNum.textTrimmed
    if (StringUtils.isEmptyString(areaCode)) {
      showMessageTips("请留言给下一个用户，告知具体停放位置", false)
      return
    }
    RunningConstant.areaCode = areaCode

    jumpToActivityAndFinish("/car/returnCheck")
  }

  /**
   * Shared by the photo area, the tips background and the tips text, so tapping any of the three
   * starts the same capture flow.
   */
  private val toCamera = View.OnClickListener {
    //是否采用拍照传照片的控制
    if (SPStaticUtils.getBoolean(RunningConstant.takePicKey)) {
      choseIMGFromCamera()
    } else {
      jumpToActivity("/car/parkSeatCamera")
    }
  }

  private fun choseIMGFromCamera() {
    // The subscription is bound until ON_STOP. A denied permission and an unavailable camera both
    // end in showCameraTips.
    rxPermission.request("android.permission.CAMERA")
      .`as`(
        bindLifecycle(Lifecycle.Event.ON_STOP)
      ).subscribe { result ->
        if (result) {
          if (CommonUtil.isCameraAvailable()) {
            choseIMGCamera(ArrayList(), 1, 1)
          } else {
            showCameraTips()
          }
        } else {
          showCameraTips()
        }
      }
  }

  private fun hasUploadIMG(): Boolean {
    // Key "13" is the same slot that notifyCameraIMGChanged uploads to.
    val fileData = UploadFiles.getInstance().returnFiles["13"]
    return fileData != null && fileData.hasUploadFile()
  }

  private fun refreshIMG() {
    val fileData = UploadFiles.getInstance().returnFiles["13"]
    // An uploaded file is shown center-cropped; otherwise the placeholder icon is shown centered.
    if (fileData != null && fileData.hasUploadFile()) {
      Glide.with(binding.vBgPhoto1).load(fileData.file).centerCrop().into(binding.vBgPhoto1)
    } else {
      Glide.with(binding.vBgPhoto1).load(R.mipmap.icon_car_seat).centerInside().into(binding.vBgPhoto1)
    }
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so the photo is current after returning from /car/parkSeatCamera or the
    // system camera.
    refreshIMG()
  }

  override fun onStop() {
    super.onStop()
    dismissLoading()
  }

  override fun onBackPressed() {
    if (isShownLoading) {
      dismissLoading()
    } else {
      finishWithOrder()
    }
  }

  /**
   * 拍照返回的图片
   */
  override fun notifyCameraIMGChanged(localMedia: ArrayList<LocalMedia>?) {
    super.notifyCameraIMGChanged(localMedia)
    // Only the first item is used, and a null or empty list does nothing. A missing or zero-length
    // file shows a toast instead of being uploaded.
    if (localMedia != null && !localMedia.isEmpty()) {
      val localData: LocalMedia = localMedia[0]!!
      val path = ImgUtil.getMediaPath(localData)
      val newFile = File(path)
      if (newFile.exists() && newFile.length() > 0L) {
        val fileMap: HashMap<String, File> = HashMap<String, File>()
        //上传图片 拍照停车位置
        fileMap["13"] = newFile
        uploadVM.uploadFiles(fileMap, "13", true, true)
      } else {
        ToastUtils.showLong("照片获取失败,请重新选择或拍摄照片")
      }
    }
  }

  /**
   * Any E_CleanAct closes this page, whatever the event contains.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  fun onClearAct(cleanAct: E_CleanAct?) {
    finish()
  }
}
