/*
 * Runs a multi-step identity and driver-licence verification screen: it shows one step fragment at
 * a time, picks the next step from each part's audit state, and submits the collected data. Step
 * fragments talk to it through channel tags and events: a "chose_…" tag starts a camera, gallery
 * or OCR scan, and the captured path is sent back as an event; a "…_to_next" tag picks the next
 * route and swaps it into fl_content. When no step is left, the ID or driver data is built from
 * fresh uploads or stored records and sent through UserVM. UserVM's LiveData then moves the flow
 * on by sending further tags, ending in a "submitted" tip and a user-info refresh. The OCR token
 * must arrive before any document scan can start.
 */
package com.velnovan.nf.x.ui.activity.user

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.ui.camera.CameraActivity
import com.baidu.ocr.ui.camera.CameraNativeHelper
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.channel.receiveTag
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.util.FileUtil
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityUserAuthenticationNewBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.request.bean.S_DriverInfo
import com.velnovan.nf.x.http.request.bean.S_IdInfo
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.ui.view.dialog.FaceFailedDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import org.json.JSONObject

@Route(path = "/main/authentication", extras = 1)
class UserAuthenticationActivity : BasePhotoActivity() {

  private lateinit var userVM: UserVM
  private lateinit var paramVM: ParamVM

  private lateinit var binding: ActivityUserAuthenticationNewBinding
  private var faceFailedTips: FaceFailedDialog? = null
  private var hasGotToken = false

  private val previewList = arrayListOf<LocalMedia>()

  /**
   * Front-side OCR result: only fires when the camera activity returns OK with a non-empty
   * "contentType" extra, then reads the path from the same FileUtil.getSaveFile() call that
   * scanIDFront passed as "outputFilePath" and sends it to the fragment as "id_front_img_path".
   */
  private val frontImageResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        val data = result.data
        val contentType = data?.getStringExtra("contentType")
        val filePath = FileUtil.getSaveFile().absolutePath
        if (!TextUtils.isEmpty(contentType)) {
          if (filePath.isNotEmpty()) {
            sendEvent(filePath, "id_front_img_path")
          } else ToastUtils.showShort("未获取到图片,请重试")
        }
      }
    }
  /**
   * Same as the front handler, but the path is sent as "id_back_img_path" for the back-side
   * fragment.
   */
  private val backImageResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        val data = result.data
        val contentType = data?.getStringExtra("contentType")
        val filePath = FileUtil.getSaveFile().absolutePath
        if (!TextUtils.isEmpty(contentType)) {
          if (filePath.isNotEmpty()) {
            sendEvent(filePath, "id_back_img_path")
          } else ToastUtils.showShort("未获取到图片,请重试")
        }
      }
    }
  /**
   * Unlike the ID handlers, this does not check "contentType"; an OK result with any data is
   * enough to send the saved path as "driver_front_img_path".
   */
  private val driverFImageResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        val filePath = FileUtil.getSaveFile().absolutePath
        if (filePath.isNotEmpty()) {
          sendEvent(filePath, "driver_front_img_path")
        } else ToastUtils.showShort("未获取到图片,请重试")
      }
    }
  /**
   * Result for the "IDCard2" scan started by scanID2; sends the saved path as "license_img_path"
   * with no "contentType" check.
   */
  private val licenseImageResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        val filePath = FileUtil.getSaveFile().absolutePath
        if (filePath.isNotEmpty()) {
          sendEvent(filePath, "license_img_path")
        } else ToastUtils.showShort("未获取到图片,请重试")
      }
    }

  @JvmField
  @Autowired
  var idInfo: R_AuditResult? = null

  /**
   * Assigned in onCreate just after initVM; the submit observers call clearAll on it, so they must
   * not fire before onCreate finishes.
   */
  private lateinit var uploadFiles: UploadFiles

  /**
   * Empty route means no driver step is left, so the driver data is submitted instead of showing a
   * fragment.
   */
  private fun checkDriverNext(nextFragment: String) {
    if (nextFragment.isNotEmpty()) {
      val fragment = ARouter.getInstance().build(nextFragment).navigation() as Fragment
      supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment)
        .commitAllowingStateLoss()
    } else {
      toUploadDriverData()
    }
  }

  /**
   * Empty route here means nothing is left to do: the user is told the data was submitted and the
   * screen closes, with no upload.
   */
  private fun checkHandleNext(nextFragment: String) {
    if (nextFragment.isNotEmpty()) {
      val fragment = ARouter.getInstance().build(nextFragment).navigation() as Fragment
      supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment)
        .commitAllowingStateLoss()
    } else {
      showMessageTips("资料已提交,请等待审核", true) {
        onBackPressed()
      }
    }
  }

  /**
   * Empty route here triggers the ID submission, using only idInfo values (isIMG false).
   */
  private fun checkIDNext(nextFragment: String) {
    if (nextFragment.isNotEmpty()) {
      val fragment = ARouter.getInstance().build(nextFragment).navigation() as Fragment
      supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment)
        .commitAllowingStateLoss()
    } else {
      toUploadIdData(false)
    }
  }

  /**
   * hasGotToken becomes true only in the OCR success callback; until then every document scan
   * entry point refuses to open the camera.
   */
  private fun checkTokenStatus(): Boolean {
    if (!hasGotToken) {
      ToastUtils.showLong("token还未成功获取")
    }
    return hasGotToken
  }

  private fun choseIMG() {
    choseIMGFromCamera()
  }

  /**
   * The subscription is bound to ON_STOP through bindLifecycle; a denied permission or an
   * unavailable camera both end in the same camera tip.
   */
  private fun choseIMGFromCamera() {
    rxPermission.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
      .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
      .subscribe { granted ->
        if (granted && CommonUtil.isCameraAvailable()) {
          choseIMGCamera(ArrayList(), 1, 1)
        } else {
          showCameraTips()
        }
      }
  }

  /**
   * Opens the gallery, but it still asks for the camera and storage permissions and needs a camera
   * to be available, exactly like the camera path.
   */
  private fun choseIMGFromGallery() {
    rxPermission.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
      .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
      .subscribe { granted ->
        if (granted && CommonUtil.isCameraAvailable()) {
          choseIMGGallery(ArrayList(), 1, 1)
        } else {
          showCameraTips()
        }
      }
  }

  /**
   * Reports the driver-licence submit result to Sensors analytics; success calls pass an empty
   * fail_reason.
   */
  private fun driverInfoTrack(success: Boolean, fail_reason: String) {
    val json = JSONObject()
    json.put("is_success", success)
    json.put("fail_reason", fail_reason)
    SensorsDataAPI.sharedInstance().track("UploadDriverIDResult", json)
  }

  private fun idTrack(success: Boolean, fail_reason: String) {
    val json = JSONObject()
    json.put("is_success", success)
    json.put("fail_reason", fail_reason)
    SensorsDataAPI.sharedInstance().track("UploadIdResult", json)
  }

  /**
   * Asynchronous: scans stay blocked until onResult sets hasGotToken, and only then is the native
   * camera quality check started. On error the flag stays false, so checkTokenStatus keeps failing
   * for this activity instance.
   */
  private fun initAccessToken() {
    OCR.getInstance(this).initAccessToken(object : OnResultListener<AccessToken> {
      override fun onResult(accessToken: AccessToken) {
        accessToken.accessToken
        hasGotToken = true
        initCameraNative()
      }

      override fun onError(error: OCRError) {
        error.printStackTrace()
        ToastUtils.showLong("licence方式获取token失败 " + error.message)
      }
    }, applicationContext)
  }

  /**
   * Needs the licence held by the OCR instance, so it runs only after the token call succeeds.
   * Error codes 10, 11 and 12 map to fixed messages; any other code is shown as its number.
   */
  private fun initCameraNative() {
    CameraNativeHelper.init(this, OCR.getInstance(this).license)
    { errorCode, e ->
      var msg: String? = null
      msg = when (errorCode) {
        10 -> "加载so失败，请确保apk中存在ui部分的so"
        11 -> "授权本地质量控制token获取失败"
        12 -> "本地质量控制"
        else -> errorCode.toString()
      }
      ToastUtils.showLong("本地质量控制初始化错误，错误原因： $msg")
    }
  }

  // Opens the first step whose audit has not passed yet
  private fun initFragment() {
    // Checks run in a fixed order and the first part not passed wins. Example: idFront, idBack and
    // idData passed but idHandle not gives index 1 and "/auth/idHandleFragment". A null idInfo
    // fails the first check and opens "/auth/idFrontFragment", because null == 1 is false, so
    // isForeign is false.
    val top = E_Top(index = 0)
    val isForeign = idInfo?.isIDCard == 1
    val next = when {
      idInfo?.idFront?.isPassed != true -> {
        top.index = 0
        if (isForeign) "/auth/idForeignFrontFragment" else "/auth/idFrontFragment"
      }

      idInfo?.idBack?.isPassed != true -> {
        top.index = 0
        if (isForeign) "/auth/idForeignBackFragment" else "/auth/idBackFragment"
      }

      idInfo?.idData?.isPassed != true -> {
        top.index = 0
        if (isForeign) "/auth/idInfoForeignFragment" else "/auth/idInfoFragment"
      }

      idInfo?.idHandle?.isPassed != true -> {
        top.index = 1
        "/auth/idHandleFragment"
      }

      idInfo?.driverFront?.isPassed != true -> {
        top.index = 2
        "/auth/driverFrontFragment"
      }

      idInfo?.driverBack?.isPassed != true -> {
        top.index = 2
        "/auth/driverBackFragment"
      }

      // The online licence image step applies only when idInfo carries a driverElectronic record;
      // if it is null the step is skipped and the route becomes "".
      idInfo?.driverElectronic != null && idInfo?.driverElectronic?.isPassed != true -> {
        top.index = 2
        "/auth/driverNetIMGFragment"
      }

      else -> ""
    }
    top.name = if (idInfo?.isIDCard == 1) "港澳台认证" else "身份证认证"
    // The ad image is shown only for an http URL; otherwise, including null, the view is hidden.
    if (WebUtil.isHttpUrl(idInfo?.adImgURl)) {
      binding.rivTipsCouponAd.visibility = View.VISIBLE
      Glide.with(binding.rivTipsCouponAd).load(idInfo?.adImgURl).into(binding.rivTipsCouponAd)
    } else {
      binding.rivTipsCouponAd.visibility = View.GONE
    }
    refreshTop(top)
    // Uses checkHandleNext, so when every step has passed the screen shows the submitted tip and
    // closes instead of uploading.
    checkHandleNext(next)
  }

  /**
   * Both view models are observed by the lifecycle and share the base error handler; the observers
   * below drive the flow after each submit.
   */
  private fun initVM() {
    userVM = getActivityViewModelProvider(this)[UserVM::class.java]
    lifecycle.addObserver(userVM)
    initErrorHandler(userVM)
    paramVM = getActivityViewModelProvider(this)[ParamVM::class.java]
    lifecycle.addObserver(paramVM)
    initErrorHandler(paramVM)
    // A successful ID submit clears the cached uploads and continues to the driver steps through
    // the same tag a fragment would send.
    userVM.idCardSubmitted?.observe(this@UserAuthenticationActivity, Observer {
      dismissLoading()
      idTrack(true, "")
      uploadFiles.clearAll()
      sendTag("id_handle_to_next")
    })
    userVM.idCardError?.observe(this@UserAuthenticationActivity, Observer {
      idTrack(false, it)
    })
    userVM.driverCardError?.observe(this@UserAuthenticationActivity, Observer {
      driverInfoTrack(false, it)
    })
    userVM.driverCardSubmitted?.observe(this@UserAuthenticationActivity, Observer {
      dismissLoading()
      driverInfoTrack(true, "")
      uploadFiles.clearAll()
      sendTag("driver_info_to_next")
    })
    // Reached after fetchUserInfo in the "driver_info_to_next" handler: an unpaid deposit sends
    // the user to the deposit screen, otherwise the screen closes.
    userVM.userInfo?.observe(this@UserAuthenticationActivity, Observer {
      if (UserUtil.isMoneyUnpaid()) {
        jumpToActivityAndFinish("/main/chargeDeposit")
      } else {
        onBackPressed()
      }
    })
    // A failed user-info fetch still closes the screen, so the user is never left on the finished
    // flow.
    userVM.userInfoError?.observe(this@UserAuthenticationActivity, Observer {
      onBackPressed()
    })
  }

  private fun initViews() {
    binding.ivBack.setOnClickListener {
      onBackPressed()
    }
    dismissLoading()
    receiveTag("chose_id_front_img") {
      scanIDFromCamera(true)
    }
    receiveTag("chose_id_back_img") {
      scanIDFromCamera(false)
    }
    receiveTag("chose_id_handle_img") {
      choseIMG()
    }
    receiveTag("chose_driver_electronic_img") {
      choseIMGFromGallery()
    }
    receiveTag("chose_driver_front_img") {
      scanDriverFrontCamera()
    }
    receiveTag("chose_license_img") {
      scanID2Camera()
    }

    // Unlike initFragment, the ID-type choice here reads the "isIDCard" preference (default 2),
    // where 1 selects the foreign routes. The chain starts at idBack because the front has just
    // been done.
    receiveTag("id_front_to_next") {
      val next = when {
        idInfo?.idBack?.isPassed != true -> {
          if (SPStaticUtils.getInt("isIDCard", 2) == 1) "/auth/idForeignBackFragment"
          else "/auth/idBackFragment"
        }

        idInfo?.idData?.isPassed != true -> {
          if (SPStaticUtils.getInt("isIDCard", 2) == 1) "/auth/idInfoForeignFragment"
          else "/auth/idInfoFragment"
        }

        idInfo?.idHandle?.isPassed != true -> "/auth/idHandleFragment"
        idInfo?.driverFront?.isPassed != true -> "/auth/driverFrontFragment"
        idInfo?.driverBack?.isPassed != true -> "/auth/driverBackFragment"
        idInfo?.driverElectronic != null && idInfo?.driverElectronic?.isPassed != true -> "/auth/driverNetIMGFragment"
        else -> ""
      }
      checkIDNext(next)
    }
    receiveTag("id_back_to_next") {
      val next = when {
        idInfo?.idData?.isPassed != true -> {
          if (SPStaticUtils.getInt("isIDCard", 2) == 1) "/auth/idInfoForeignFragment"
          else "/auth/idInfoFragment"
        }

        idInfo?.idHandle?.isPassed != true -> "/auth/idHandleFragment"
        idInfo?.driverFront?.isPassed != true -> "/auth/driverFrontFragment"
        idInfo?.driverBack?.isPassed != true -> "/auth/driverBackFragment"
        idInfo?.driverElectronic != null && idInfo?.driverElectronic?.isPassed != true -> "/auth/driverNetIMGFragment"
        else -> ""
      }
      checkIDNext(next)
    }
    // The ID type can be switched only while idInfo.isIDCard is 0; a null idInfo also falls to the
    // "cannot switch" message.
    receiveTag("to_foreign_channel") {
      if (idInfo?.isIDCard == 0) {
        checkHandleNext("/auth/idForeignFrontFragment")
      } else {
        showMessageTips("已实名认证,无法切换证件类型", false)
      }
    }
    receiveTag("to_id_channel") {
      if (idInfo?.isIDCard == 0) {
        checkHandleNext("/auth/idFrontFragment")
      } else {
        showMessageTips("已实名认证,无法切换证件类型", false)
      }
    }
    receiveTag("to_driver_electronic_channel") {
      checkDriverNext("/auth/driverNetIMGFragment")
    }
    receiveTag("to_driver_channel") {
      checkDriverNext("/auth/driverFrontFragment")
    }

    // Both info steps always continue to the hand-held photo step, whatever its audit state.
    receiveTag("id_info_to_next") {
      checkIDNext("/auth/idHandleFragment")
    }
    receiveTag("id_foreign_info_to_next") {
      checkIDNext("/auth/idHandleFragment")
    }
    receiveTag("id_handle_to_next") {
      val next = when {
        idInfo?.driverFront?.isPassed != true -> "/auth/driverFrontFragment"
        idInfo?.driverBack?.isPassed != true -> "/auth/driverBackFragment"
        idInfo?.driverElectronic != null && idInfo?.driverElectronic?.isPassed != true -> "/auth/driverNetIMGFragment"
        else -> ""
      }
      checkHandleNext(next)
    }

    // After the front, the back step is skipped if it already passed; the empty route then submits
    // the driver data.
    receiveTag("driver_front_to_next") {
      checkDriverNext(if (idInfo?.driverBack?.isPassed == true) "" else "/auth/driverBackFragment")
    }
    receiveTag("driver_back_to_next") {
      checkDriverNext("")
    }
    receiveTag("driver_electronic_to_next") {
      checkDriverNext("")
    }
    // After the driver submit, a paid user goes straight back; otherwise user info is fetched and
    // the userInfo observer decides between the deposit screen and closing.
    receiveTag("driver_info_to_next") {
      showMessageTips("资料已提交,请等待审核", true) {
        if (UserUtil.isMoneyPaid()) {
          onBackPressed()
        } else {
          userVM.fetchUserInfo(false)
        }
      }
    }
    receiveTag("call_service") {
      showCallService(true, true)
    }
    receiveEvent<String>("refresh_top_tips") { data ->
      refreshTopTips(data)
    }
    receiveEvent<E_Top> { data ->
      refreshTop(data)
    }
    // Runs after all receivers are registered, so the first fragment's tags and events are already
    // handled.
    initFragment()
    // The list is cleared each time, so the preview always holds exactly one image at index 0.
    receiveEvent<String>("show_preview_img") { path ->
      previewList.clear()
      val media = LocalMedia()
      media.path = path
      previewList.add(media)
      showPreviewImgList(0, previewList)
    }
  }

  override fun onBackPressed() {
    backOrHome()
  }

  /**
   * Order matters: inject fills idInfo before initViews calls initFragment, and the token request
   * comes last because scans only check it when tapped.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityUserAuthenticationNewBinding.inflate(layoutInflater)
    setContentView(binding.root)
    ARouter.getInstance().inject(this)
    initVM()
    uploadFiles = UploadFiles.getInstance()
    initViews()
    initAccessToken()
  }

  /**
   * The camera helper is released before the OCR instance, and any exception from releasing OCR is
   * swallowed so destruction can finish.
   */
  override fun onDestroy() {
    super.onDestroy()
    CameraNativeHelper.release()
    val ocr = OCR.getInstance(this)
    if (ocr != null) {
      try {
        ocr.release()
      } catch (_: Exception) {
      }
    }
    fixInputLeak()
  }

  /**
   * Loading and the face-failed dialog are dismissed on stop, which is also when the permission
   * subscriptions are disposed.
   */
  override fun onStop() {
    super.onStop()
    if (isShownLoading) {
      dismissLoading()
    }
    if (faceFailedTips?.isShowing == true) faceFailedTips?.dismiss()
  }

  /**
   * Progress header: index 0 highlights only the ID step, 1 also the face step, and 2 all three.
   * Any other index leaves the header unchanged. Only the ID label takes top.name.
   */
  private fun refreshTop(top: E_Top) {
    when (top.index) {
      0 -> {
        binding.tvTipsId.setTextColor(ColorUtils.getColor(R.color.black_2))
        binding.tvTipsId.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.tvTipsId.text = top.name
        binding.tvTipsFace.setTextColor(ColorUtils.getColor(R.color.black_3))
        binding.tvTipsFace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvTipsDriver.setTextColor(ColorUtils.getColor(R.color.black_3))
        binding.tvTipsDriver.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.ivPointId.setBackgroundResource(R.drawable.circle_bg_yellow)
        binding.ivPointFace.setBackgroundResource(R.drawable.circle_bg_gray2)
        binding.ivPointDriver.setBackgroundResource(R.drawable.circle_bg_gray2)
      }

      1 -> {
        binding.tvTipsId.setTextColor(ColorUtils.getColor(R.color.black_2))
        binding.tvTipsId.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.tvTipsId.text = top.name
        binding.tvTipsFace.setTextColor(ColorUtils.getColor(R.color.black_2))
        binding.tvTipsFace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.tvTipsDriver.setTextColor(ColorUtils.getColor(R.color.black_3))
        binding.tvTipsDriver.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.ivPointId.setBackgroundResource(R.drawable.circle_bg_yellow)
        binding.ivPointFace.setBackgroundResource(R.drawable.circle_bg_yellow)
        binding.ivPointDriver.setBackgroundResource(R.drawable.circle_bg_gray2)
      }

      2 -> {
        binding.tvTipsId.setTextColor(ColorUtils.getColor(R.color.black_2))
        binding.tvTipsId.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.tvTipsId.text = top.name
        binding.tvTipsFace.setTextColor(ColorUtils.getColor(R.color.black_2))
        binding.tvTipsFace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.tvTipsDriver.setTextColor(ColorUtils.getColor(R.color.black_2))
        binding.tvTipsDriver.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.ivPointId.setBackgroundResource(R.drawable.circle_bg_yellow)
        binding.ivPointFace.setBackgroundResource(R.drawable.circle_bg_yellow)
        binding.ivPointDriver.setBackgroundResource(R.drawable.circle_bg_yellow)
      }
    }
  }

  /**
   * A null or empty tip hides the banner rather than showing blank text.
   */
  private fun refreshTopTips(tips: String?) {
    if (!tips.isNullOrEmpty()) {
      binding.rlTopTips.visibility = View.VISIBLE
      binding.tvTipsTop.text = tips
    } else {
      binding.rlTopTips.visibility = View.GONE
    }
  }

  /**
   * The OCR camera writes to FileUtil.getSaveFile(), and driverFImageResult reads the path back
   * from the same call.
   */
  private fun scanDriverFront() {
    val intent = Intent(this, CameraActivity::class.java)
    intent.putExtra("outputFilePath", FileUtil.getSaveFile().absolutePath)
    intent.putExtra(
      "contentType",
      "DriverCardFront"
    )
    driverFImageResult.launch(intent)
  }

  /**
   * Asks for the camera permission only after the token check; if the token is not ready it shows
   * a wait message and returns without asking.
   */
  private fun scanDriverFrontCamera() {
    if (!checkTokenStatus()) {
      showMessageTips("证件识别组件初始化中,请稍等...", false)
      return
    }
    rxPermission.request("android.permission.CAMERA").`as`(
      bindLifecycle(Lifecycle.Event.ON_STOP)
    ).subscribe { granted ->
      if (granted && CommonUtil.isCameraAvailable()) {
        scanDriverFront()
      } else {
        showCameraTips()
      }
    }
  }

  private fun scanID2() {
    val intent = Intent(this, CameraActivity::class.java)
    intent.putExtra("outputFilePath", FileUtil.getSaveFile().absolutePath)
    intent.putExtra("contentType", "IDCard2")
    licenseImageResult.launch(intent)
  }

  private fun scanID2Camera() {
    if (!checkTokenStatus()) {
      showMessageTips("证件识别组件初始化中,请稍等...", false)
      return
    }
    rxPermission.request("android.permission.CAMERA").`as`(
      bindLifecycle(Lifecycle.Event.ON_STOP)
    ).subscribe { granted ->
      if (granted && CommonUtil.isCameraAvailable()) {
        scanID2()
      } else {
        showCameraTips()
      }
    }
  }

  private fun scanIDBack() {
    val intent = Intent(this, CameraActivity::class.java)
    intent.putExtra("outputFilePath", FileUtil.getSaveFile().absolutePath)
    intent.putExtra(
      "contentType",
      "IDCardBack"
    )
    backImageResult.launch(intent)
  }

  /**
   * One entry for both ID sides: the token, permission and camera checks are shared, and the flag
   * picks which launcher gets the result.
   */
  private fun scanIDFromCamera(isFront: Boolean) {
    if (!checkTokenStatus()) {
      showMessageTips("证件识别组件初始化中,请稍等...", false)
      return
    }
    rxPermission.request("android.permission.CAMERA").`as`(
      bindLifecycle(Lifecycle.Event.ON_STOP)
    ).subscribe { granted ->
      if (granted && CommonUtil.isCameraAvailable()) {
        if (isFront) {
          scanIDFront()
        } else {
          scanIDBack()
        }
      } else {
        showCameraTips()
      }
    }
  }

  private fun scanIDFront() {
    val intent = Intent(this@UserAuthenticationActivity, CameraActivity::class.java)
    intent.putExtra("outputFilePath", FileUtil.getSaveFile().absolutePath)
    intent.putExtra("contentType", "IDCardFront")
    frontImageResult.launch(intent)
  }

  // Newly uploaded files take precedence over the ones already on record
  private fun toUploadDriverData() {
    // Each URL comes first from this session's uploads (keys "54", "55", "56"), then from the
    // stored record, then falls back to "". Example: a new upload under "54" replaces
    // driverFront.fileURL. Missing archive numbers and dates become "" and 0L, and nothing is
    // validated before the submit.
    val db = UploadFiles.getInstance()
    val driver = S_DriverInfo(idInfo?.driverArchivesNo ?: "",
      idInfo?.driverCardStartTime ?: 0L,
      idInfo?.driverValidEndTime ?: 0L)
    driver.fileURL4 = db.fileUrls["54"]?.fileURL
      ?: idInfo?.driverFront?.fileURL
      ?: ""
    driver.fileURL5 = db.fileUrls["55"]?.fileURL
      ?: idInfo?.driverBack?.fileURL
      ?: ""
    driver.fileURL6 = db.fileUrls["56"]?.fileURL
      ?: idInfo?.driverElectronic?.fileURL
      ?: ""
    showLoading("")
    userVM.submitDriverCardInfo(driver)
  }

  /**
   * With isIMG true, non-empty values from RunningConstant take the place of idInfo's name and
   * number, and the ID type comes from the "isIDCard" preference with idInfo's value (or 2) as the
   * default. The file URLs use the same precedence as the driver data under keys "51" to "53".
   * Name, number, front and back photos are checked in that order and the first one missing stops
   * the submit with a message. The hand-held photo URL is not checked.
   */
  private fun toUploadIdData(isIMG: Boolean) {
    val db = UploadFiles.getInstance()
    val name =
      (if (isIMG && RunningConstant.idName?.isNotEmpty() == true) RunningConstant.idName else idInfo?.name)
        ?: ""
    val cardNo =
      (if (isIMG && RunningConstant.idCardNum?.isNotEmpty() == true) RunningConstant.idCardNum else idInfo?.cardNo)
        ?: ""
    val isIDCard = if (isIMG) SPStaticUtils.getInt(
      "isIDCard", idInfo?.isIDCard ?: 2
    ) else idInfo?.isIDCard
    val idCardInfo = S_IdInfo(name, cardNo)
    idCardInfo.isIDCard = isIDCard
    idCardInfo.fileURL1 = db.fileUrls["51"]?.fileURL ?: idInfo?.idFront?.fileURL
            ?: ""
    idCardInfo.fileURL2 = db.fileUrls["52"]?.fileURL ?: idInfo?.idBack?.fileURL
            ?: ""
    idCardInfo.fileURL3 = db.fileUrls["53"]?.fileURL ?: idInfo?.idHandle?.fileURL
            ?: ""
    if (name.isEmpty()) {
      showMessageTips("缺少用户姓名", false)
      return
    } else if (cardNo.isEmpty()) {
      showMessageTips("缺少用户证件号码", false)
      return
    } else if (idCardInfo.fileURL1.isEmpty()) {
      showMessageTips("缺少证件人像页照片", false)
      return
    } else if (idCardInfo.fileURL2.isEmpty()) {
      showMessageTips("缺少证件背面页照片", false)
      return
    }
    showLoading("")
    userVM.submitIdCardInfo(idCardInfo)
  }

  /**
   * Only the first captured item is used; its path goes to the hand-held photo fragment, or a
   * retry toast is shown if the path is empty.
   */
  override fun notifyCameraIMGChanged(localMedia: ArrayList<LocalMedia>?) {
    super.notifyCameraIMGChanged(localMedia)
    if (localMedia?.isNotEmpty() == true) {
      val photoPath = ImgUtil.getMediaPath(localMedia[0])
      if (!photoPath.isNullOrEmpty()) {
        sendEvent(photoPath, "id_handle_img_path")
      } else ToastUtils.showShort("未获取到图片,请重试")
    }
  }

  /**
   * Gallery picks take the same route as camera shots and are also sent as "id_handle_img_path".
   */
  override fun notifyGalleryIMGChanged(galleryMedia: ArrayList<LocalMedia>?) {
    super.notifyGalleryIMGChanged(galleryMedia)
    if (galleryMedia?.isNotEmpty() == true) {
      val photoPath = ImgUtil.getMediaPath(galleryMedia[0])
      if (!photoPath.isNullOrEmpty()) {
        sendEvent(photoPath, "id_handle_img_path")
      } else ToastUtils.showShort("未获取到图片,请重试")
    }
  }
}
