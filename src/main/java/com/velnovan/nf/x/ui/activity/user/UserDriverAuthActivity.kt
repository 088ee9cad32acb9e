/*
 * Runs the driver's-licence verification screen, which has two photo slots, an expiry date and an
 * archive number. The first slot's photo comes from the Baidu OCR camera and is run through
 * licence recognition, which can fill in the expiry date. The second slot's photo comes from the
 * same camera after a confirmation dialog and is uploaded without recognition. Each upload goes
 * through UploadVM under key "54" or "55"; the resulting URLs are read back from the shared
 * UploadFiles instance on submit and sent through UserVM. Scanning is only allowed once the OCR
 * access token has arrived, and the upload key-to-slot map must be built before any saved state is
 * restored.
 */
package com.velnovan.nf.x.ui.activity.user

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.baidu.ocr.ui.camera.CameraNativeHelper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.util.FileUtil
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.view.RoundImageView
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityUserDriverAuthBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_DriverVerifyData
import com.velnovan.nf.x.http.response.bean.R_UserInfo
import com.velnovan.nf.x.ui.view.TimerPicker
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.DriverBDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.zyao89.view.zloading.ZLoadingView
import java.io.File
import java.util.Calendar
import java.util.Date

@Route(
    path = "/main/driverAuth",
    extras = 1
)
/**
 * Relies on BasePhotoActivity for rxPermission, the loading and tip dialogs, gallery results
 * through notifyGalleryIMGChanged, and fixInputLeak.
 */
class UserDriverAuthActivity : BasePhotoActivity(), TextView.OnEditorActionListener {

    /**
     * These codes tell the two CameraActivity launches apart in onActivityResult: front-page scans
     * go to recognition and second-page scans go straight to upload.
     */
    companion object {
        private const val REQUEST_CODE_DRIVING_LICENSE = 121
        private const val REQUEST_CODE_ID_2 = 122
    }

    private lateinit var binding: ActivityUserDriverAuthBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding

    private lateinit var userVM: UserVM
    private lateinit var uploadVM: UploadVM

    /**
     * Set to true only in the OCR token success callback. Both scan entry points refuse to open
     * the camera until it is true.
     */
    private var hasGotToken = false

    private var imm: InputMethodManager? = null

    /**
     * Wires the click handlers and observers. It must run before recoveryData, because it fills
     * imgIndexMaps, which recoveryData and checkUploadingJobs use to find a slot for a key.
     */
    private fun initViews() {
        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }
        binding.layoutPhotoDriver1.setOnClickListener {
            choseImg1()
        }
        binding.ivPhotoDriver1.setOnClickListener {
            choseImg1()
        }
        binding.zlPhotoDriver1.setOnClickListener {
            choseImg1()
        }
        binding.layoutPhotoDriver2.setOnClickListener {
            showDriverBDialog()
        }
        binding.ivPhotoDriver2.setOnClickListener {
            showDriverBDialog()
        }
        binding.zlPhotoDriver2.setOnClickListener {
            showDriverBDialog()
        }
        // Hides the keyboard and dismisses any open picker, then rebuilds the picker so its range
        // starts from the current time, and shows it anchored to the tapped view.
        binding.tvDriverEndTime.setOnClickListener {
            hideInput()
            TimerPicker.getInstance().dismiss()
            initEndTimePicker()
            TimerPicker.getInstance().show(it)
        }
        // Tapping the archive-number field closes the date picker, so the picker and the keyboard
        // are not shown together.
        binding.etInputDriverId.setOnClickListener {
            TimerPicker.getInstance().dismiss()
        }
        binding.btnSubmit.setOnClickListener {
            uploadVerifyData()
        }

        dismissLoading()

        bindingTitle.titleText.text = "驾驶认证"

        // Only the end date is collected on this screen, so the start-time row stays hidden.
        binding.layoutStartTime.visibility = View.GONE

        // Maps each upload key to its slot index. With the keys "54" and "55", "54" maps to 0 and
        // "55" maps to 1, which indexes showImgIDS and loadingIDS.
        for (i in fileNames.indices) {
            imgIndexMaps[fileNames[i]] = i
        }

        // Any userInfo emission closes the screen. The submit path triggers one by calling
        // fetchUserInfo after driverInfoModified fires.
        userVM.userInfo?.observe(this, Observer<R_UserInfo> {
            finish()
        })

        // Success and failure are both handled by re-deriving each returned key's slot state from
        // UploadFiles, so one routine covers both outcomes.
        uploadVM.successKeysLiveData?.observe(this, Observer {
            for (key in it) {
                checkUploadingJobs(key)
            }
        })

        uploadVM.failedKeysLiveData?.observe(this, Observer {
            for (key in it) {
                checkUploadingJobs(key)
            }
        })

        // After a successful submit, the stored URLs are cleared so the next visit starts with
        // empty slots. The user info is then refreshed, which leads to finish through the userInfo
        // observer.
        userVM.driverInfoModified?.observe(this, Observer {
            UploadFiles.getInstance().fileUrls.clear()
            showMessageTips("恭喜您，资料提交成功，请耐心等待您的资料审核", true)

            userVM.fetchUserInfo(true)
        })
    }

    /**
     * Sets one slot's visibility from UploadFiles. If a URL is stored, the image shows and the
     * spinner hides. If the key is only in uploadedKeys, both show. Otherwise the image is
     * invisible and the spinner is gone. Unknown keys are ignored.
     */
    private fun checkUploadingJobs(key: String) {
        val index = imgIndexMaps[key]
        if (index != null) {
            if (UploadFiles.getInstance().fileUrls.containsKey(key)) {
                findViewById<View>(showImgIDS[index]).visibility = View.VISIBLE
                findViewById<View>(loadingIDS[index]).visibility = View.GONE
            } else if (UploadFiles.getInstance().uploadedKeys.contains(key)) {
                findViewById<View>(showImgIDS[index]).visibility = View.VISIBLE
                findViewById<View>(loadingIDS[index]).visibility = View.VISIBLE
            } else {
                findViewById<View>(showImgIDS[index]).visibility = View.INVISIBLE
                findViewById<View>(loadingIDS[index]).visibility = View.GONE
            }
        }
    }

    /**
     * Restores the current target slot from the view ids that onSaveInstanceState stored, with 0
     * meaning none. It runs from both onCreate and onRestoreInstanceState.
     */
    private fun recoveryData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val idLeft = savedInstanceState.getInt("curChosingIMG", 0)
            if (idLeft != 0) {
                curChosingIMG = findViewById(idLeft)
            }
            val idLoadingLeft = savedInstanceState.getInt("curLoading", 0)
            if (idLoadingLeft != 0) {
                curLoading = findViewById(idLoadingLeft)
            }

            curChoseIMGType = savedInstanceState.getString("curChoseIMGType")

            // Uploaded images live in UploadFiles rather than in the bundle. Their URLs are
            // reloaded into the matching slots, and entries with an empty URL or an unknown key
            // are skipped.
            if (UploadFiles.getInstance().fileUrls.size > 0) {
                for (key in UploadFiles.getInstance().fileUrls.keys) {
                    val file = UploadFiles.getInstance().fileUrls[key]
                    if (file != null) {
                        val index = imgIndexMaps[key]
                        if (index != null && !StringUtils.isEmptyString(file.fileURL)) {
                            Glide.with(this).load(file.fileURL)
                                .into(findViewById<ImageView>(showImgIDS[index]))
                        }
                    }
                }
            }

        }
    }

    /**
     * These two arrays are parallel: index i in each refers to the same slot as fileNames[i].
     */
    private val showImgIDS: IntArray = intArrayOf(R.id.iv_photo_driver_1, R.id.iv_photo_driver_2)

    private val loadingIDS: IntArray = intArrayOf(R.id.zl_photo_driver_1, R.id.zl_photo_driver_2)

    private var curChosingIMG: RoundImageView? = null
    private var curChoseIMGType: String? = null
    private var curLoading: ZLoadingView? = null

    /**
     * These are the upload keys for the first and second slot. They are passed as the file-map key
     * in disIMG and looked up in UploadFiles on submit.
     */
    private val fileNames: Array<String> = arrayOf(
        "54",
        "55"
    )
    private val imgIndexMaps: HashMap<String, Int> = HashMap()
    /**
     * Counts recognition failures. It is reset only in onCreate, so the allowance of two retries
     * covers the whole life of the screen.
     */
    private var errorCount = 0

    /**
     * Points the shared target fields at the first slot before scanning. disIMG and toErrorIMG act
     * on whatever these fields hold when they run.
     */
    private fun choseImg1() {
        curChoseIMGType = "54"
        curChosingIMG = binding.ivPhotoDriver1
        curLoading = binding.zlPhotoDriver1

        scanDriverFrontCamera()
    }

    /**
     * Returns hasGotToken, showing a toast when it is false.
     */
    private fun checkTokenStatus() = if (hasGotToken) {
        true
    } else {
        ToastUtils.showShort("token还未成功获取")
        hasGotToken
    }

    /**
     * Uses only the first picked item from a gallery pick and sends it through the same
     * display-and-upload path as a camera capture.
     */
    override fun notifyGalleryIMGChanged(srcList: ArrayList<LocalMedia>?) {
        super.notifyGalleryIMGChanged(srcList)
        if (srcList != null && srcList.isNotEmpty()) {
            val media = srcList[0]
            val path = ImgUtil.getMediaPath(media)

            disIMG(path)
        }
    }

    /**
     * Shows a local file in the current target slot and starts its upload. A missing or
     * zero-length file only shows a tip. Nothing happens if the fragment manager is destroyed or
     * no slot is targeted.
     */
    private fun disIMG(path: String) {
        val f = File(path)
        if (f.exists() && f.length() > 0) {
            if (!supportFragmentManager.isDestroyed && curChosingIMG != null) {
                curChosingIMG?.visibility = View.VISIBLE
                val fileMap = HashMap<String, File>()
                fileMap[curChoseIMGType!!] = File(path)

                Glide.with(curChosingIMG!!)
                    .load(f)
                    .into(curChosingIMG!!)

                curLoading?.visibility = View.VISIBLE

                // Uploads a single-entry map keyed by the current slot's key. The result arrives
                // through successKeysLiveData or failedKeysLiveData, which update this slot's
                // spinner.
                uploadVM.uploadFiles(fileMap, "cardImg", false, false)
            }
        } else {
            showMessageTips("照片获取失败,请重新拍摄或选择照片", false)
        }
    }

    /**
     * Asynchronously requests the OCR token. On success it enables scanning and then initialises
     * the native camera quality control; on failure it only shows a toast, leaving scanning
     * disabled.
     */
    private fun initAccessToken() {
        OCR.getInstance(this).initAccessToken(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                result.accessToken
                hasGotToken = true
                initCameraNative()
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                ToastUtils.showShort("licence方式获取token失败 " + error.message)
            }
        }, applicationContext)
    }

    /**
     * Known error codes get a fixed message, and any other code is shown as its number.
     */
    private fun initCameraNative() {
        CameraNativeHelper.init(
            this, OCR.getInstance(this).license
        ) { errorCode, e ->
            val msg = when (errorCode) {
                10 -> "加载so失败，请确保apk中存在ui部分的so"
                11 -> "授权本地质量控制token获取失败"
                12 -> "本地质量控制"
                else -> errorCode.toString()
            }
            ToastUtils.showShort("本地质量控制初始化错误，错误原因： $msg")
        }
    }

    /**
     * Runs driving-licence recognition on the captured file and derives an end date from the
     * result. The photo is uploaded only if the derived validity checks pass; otherwise the user
     * chooses between retaking and uploading anyway.
     */
    private fun recDrivingLicense(path: String) {
        val param = OcrRequestParams()
        param.imageFile = File(path)

        OCR.getInstance(this)
            .recognizeDrivingLicense(param, object : OnResultListener<OcrResponseResult> {
                override fun onResult(result: OcrResponseResult?) {

                    if (result != null) {

                        // A result without "words_result" counts as a recognition failure and uses
                        // the retry counter below.
                        val wordsResultObj = JSON.parseObject(result.jsonRes)
                        if (wordsResultObj.containsKey("words_result")) {
                            val wordsResult = wordsResultObj.getJSONObject("words_result")

                            var validEnd: Date? = null
                            // The "至" field is read as a yyyyMMdd date when its first 8 characters
                            // are digits, and only that prefix is used.
                            if (wordsResult.containsKey("至")) {
                                val v = wordsResult.getJSONObject("至")
                                val dateStr = v.getString("words")
                                if (!StringUtils.isEmptyString(dateStr)) {
                                    if (dateStr.length > 7 && StringUtils.isDigitsOnly(dateStr.substring(0, 8))) {
                                        val y = dateStr.substring(0, 4).toInt()
                                        val m = dateStr.substring(4, 6).toInt()
                                        val d = dateStr.substring(6, 8).toInt()

                                        // The deprecated Date constructor takes the year minus
                                        // 1900 and a zero-based month. For example, "20300115"
                                        // gives Date(130, 0, 15), which is 15 January 2030.
                                        validEnd = Date(y - 1900, m - 1, d)
                                        LogUtils.e("date", FormatUtil.formatDate(validEnd))
                                    } else if ("长期" == dateStr || "6年" == dateStr) {
                                        // By the same constructor rules, this gives 31 December
                                        // 2999 for the two listed words.
                                        validEnd = Date(1099, 11, 31)
                                    }
                                }

                            }

                            var validYear = 0
                            var validStart: Date? = null
                            // The "有效期限" field is either a yyyyMMdd start date or a period. A
                            // period sets validYear instead of validStart.
                            if (wordsResult.containsKey("有效期限")) {
                                val v = wordsResult.getJSONObject("有效期限")
                                var dateStr = v.getString("words")
                                if (!StringUtils.isEmptyString(dateStr) && dateStr.length > 7 && StringUtils.isDigitsOnly(dateStr.substring(0, 8))) {
                                    val y = dateStr.substring(0, 4).toInt()
                                    val m = dateStr.substring(4, 6).toInt()
                                    val d = dateStr.substring(6, 8).toInt()

                                    validStart = Date(y - 1900, m - 1, d)
                                    LogUtils.e("dateStart", FormatUtil.formatDate(validStart))
                                } else {
                                    // A period such as "6年" gives the number of valid years
                                    validYear = (if (dateStr.length > 2) {
                                        // For example, "6年" has length 2, so it is cut to "6",
                                        // which gives 6. "10年" is cut to "10", which gives 10.
                                        // "长期" is cut to "长", which is not digits even after
                                        // removing "年", so it gives 0.
                                        dateStr.substring(0, 2)
                                    } else if (dateStr.length == 2) {
                                        dateStr.substring(0, 1)
                                    } else {
                                        dateStr
                                    }).let {
                                        if (StringUtils.isDigitsOnly(it)) {
                                            it
                                        } else {
                                            it.replace("年", "")
                                        }
                                    }.let {
                                        if (StringUtils.isDigitsOnly(it)) {
                                            it.toInt()
                                        } else {
                                            0
                                        }
                                    }
                                }
                            }

                            // "有效起始日期" is used only as a fallback when no start date was found
                            // above.
                            if (validStart == null && wordsResult.containsKey("有效起始日期")) {
                                val v = wordsResult.getJSONObject("有效起始日期")
                                val dateStr = v.getString("words")
                                if (!StringUtils.isEmptyString(dateStr)) {
                                    if (dateStr.length > 7 && StringUtils.isDigitsOnly(dateStr.substring(0, 8))) {
                                        val y = dateStr.substring(0, 4).toInt()
                                        val m = dateStr.substring(4, 6).toInt()
                                        val d = dateStr.substring(6, 8).toInt()

                                        validStart = Date(y - 1900, m - 1, d)
                                        LogUtils.e("dateStart", FormatUtil.formatDate(validStart))
                                    }
                                }
                            }


                            // The licence is valid only if the start is before now and either a
                            // positive year count or an end date after now is found. Without a
                            // start date, the result is always invalid.
                            var isValid = false
                            if (validStart != null) {
                                isValid = validStart!!.time < System.currentTimeMillis()
                                if (isValid) {
                                    isValid = validYear > 0 || (validEnd != null && validEnd!!.time > System.currentTimeMillis())
                                    if (isValid && validYear > 0) {
                                        // For example, a start of 10 May 2018 with 6 years gives
                                        // Date(124, 4, 9), which is 9 May 2024. A start on day 1
                                        // becomes day 0, which Date rolls back to the last day of
                                        // the previous month.
                                        validEnd = Date(
                                            validStart.year + validYear,
                                            validStart.month,
                                            validStart!!.date - 1
                                        )
                                    }
                                }
                            }
                            // A valid result also fills the end date and endTimeStamp when an end
                            // is known, so the user does not need the picker.
                            if (isValid) {
                                if (validEnd != null) {
                                    binding.tvDriverEndTime.text = FormatUtil.formatDate(validEnd!!)
                                    endTimeStamp = validEnd.time
                                }
                                disIMG(path)
                            } else {
                                showErrorUpTips(path)
                            }
                        } else {
                            // With errorCount starting at 0, the first two failures only show a
                            // tip and raise it to 1 and then 2. The third failure opens the
                            // retake-or-submit dialog instead.
                            if (errorCount < 2) {
                                errorCount++
                                showMessageTips("识别失败,请拍摄时将驾驶证主页放入识别框内", false)
                            } else {
                                showErrorUpTips(path)
                            }
                        }
                        LogUtils.d("result:" + result.jsonRes)
                    }
                }

                // Request errors share the same counter and dialog as results that cannot be
                // parsed.
                override fun onError(error: OCRError) {
                    if (errorCount < 2) {
                        errorCount++
                        showMessageTips("证件识别错误 [${error.errorCode}]", false)
                    } else {
                        showErrorUpTips(path)
                    }

                }
            })
    }

    /**
     * The camera writes to the FileUtil.getSaveFile() path, and onActivityResult reads that same
     * path back.
     */
    private fun scanDriverFront() {
        val intent = Intent(this@UserDriverAuthActivity, CameraActivity::class.java)
        intent.putExtra("outputFilePath", FileUtil.getSaveFile().absolutePath)
        intent.putExtra("contentType", "DriverCardFront")
        startActivityForResult(intent, REQUEST_CODE_DRIVING_LICENSE)
    }

    /**
     * The token is checked first, then camera permission. A denied permission or an unavailable
     * camera shows the camera tips instead of opening the scanner.
     */
    private fun scanDriverFrontCamera() {
        if (!checkTokenStatus()) {
            showMessageTips("证件识别组件初始化中,请稍等...", false)
            return
        }

        // The permission subscription is tied to the ON_STOP lifecycle event through
        // bindLifecycle.
        rxPermission.request("android.permission.CAMERA")
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP)).subscribe {
                if (it && CommonUtil.isCameraAvailable()) {
                    scanDriverFront()
                } else {
                    showCameraTips()
                }
            }
    }

    /**
     * Kept so that onStop and a repeated tap can close the previous dialog before another opens.
     */
    private var driverBDialog: DriverBDialog? = null

    private fun dismissDriverB() {
        if (driverBDialog != null && driverBDialog!!.isShowing) {
            driverBDialog!!.dismiss()
        }
    }

    /**
     * The target fields switch to the second slot only when the user confirms. A cancel leaves the
     * previous target in place.
     */
    private fun showDriverBDialog() {
        dismissDriverB()
        driverBDialog = DriverBDialog(this, object : DriverBDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) {
                    this@UserDriverAuthActivity.curChoseIMGType = "55"
                    this@UserDriverAuthActivity.curChosingIMG = binding.ivPhotoDriver2
                    this@UserDriverAuthActivity.curLoading = binding.zlPhotoDriver2

                    scanID2Camera()
                }
            }
        })
        driverBDialog!!.show()
    }

    /**
     * Uses the same token and permission gating as the first-slot scan, but launches the
     * second-page scan.
     */
    private fun scanID2Camera() {
        if (!checkTokenStatus()) {
            showMessageTips("证件识别组件初始化中,请稍等...", false)
            return
        }

        rxPermission.request("android.permission.CAMERA")
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP)).subscribe {
                if (it && CommonUtil.isCameraAvailable()) {
                    scanID2()
                } else {
                    showCameraTips()
                }
            }
    }

    /**
     * Writes to the same save-file path as the front scan. The request code keeps the two results
     * apart.
     */
    private fun scanID2() {
        val intent = Intent(this@UserDriverAuthActivity, CameraActivity::class.java)
        intent.putExtra("outputFilePath", FileUtil.getSaveFile().absolutePath)
        intent.putExtra("contentType", "IDCard2")
        startActivityForResult(intent, REQUEST_CODE_ID_2)
    }

    /**
     * Stays 0 until OCR or the picker sets it, so submitting without either fails the first check
     * in uploadVerifyData.
     */
    private var endTimeStamp = 0L
    /**
     * This is 50 years of 365 days in milliseconds, 1,576,800,000,000, computed as a Long.
     */
    private val addYear: Long = 365L * 24L * 60L * 60L * 1000L * 50L

    /**
     * The selectable range runs from now to now plus addYear. A selection updates both the shown
     * text and endTimeStamp.
     */
    private fun initEndTimePicker() {
        val calendarNow = Calendar.getInstance()
        calendarNow.timeInMillis = System.currentTimeMillis()
        val endCalendar = Calendar.getInstance()
        endCalendar.timeInMillis = calendarNow.timeInMillis + addYear

        val that = this
        TimerPicker.getInstance().createPicker(this, calendarNow, endCalendar)
            .setOnTimeSelectListener { itemView: View?, dates: Date ->
                that.binding.tvDriverEndTime.text = FormatUtil.formatDate(dates)
                endTimeStamp = dates.time
            }
    }

    /**
     * When confirm is true, the first slot is cleared and scanned again. Otherwise the
     * unrecognised photo is uploaded as it is.
     */
    private fun showErrorUpTips(path: String) {
        showMsgTips(
            "温馨提示", "无法识别您的证件信息，请重新拍照上传。", "仍然提交", "拍照上传",
            object : CommonDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        toErrorIMG()
                        choseImg1()
                    } else {
                        disIMG(path)
                    }

                }
            }
        )
    }

    /**
     * Removes the stored URL for the current slot key and hides its image and spinner, so submit
     * will ask for that page again.
     */
    private fun toErrorIMG() {
        UploadFiles.getInstance().fileUrls.remove(curChoseIMGType)
        curChosingIMG?.visibility = View.GONE
        curLoading?.visibility = View.GONE
    }

    /**
     * These public accessors expose the keyboard manager that hideInput uses.
     */
    fun getImm(): InputMethodManager? {
        return imm
    }

    fun setImm(imm: InputMethodManager?) {
        this.imm = imm
    }

    /**
     * Does nothing when no view has focus or imm is not set yet.
     */
    private fun hideInput() {
        if (currentFocus?.windowToken != null && imm != null) {
            imm!!.hideSoftInputFromWindow(
                currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Checks run in this order: end date after now, archive number of 10 or 12 digits, then
     * both page URLs. The first failure shows a tip and stops.
     */
    private fun uploadVerifyData() {
        // Any date not after the current time is rejected, including the initial 0.
        if (endTimeStamp <= System.currentTimeMillis()) {
            showMessageTips("请选择一个有效的驾照过期时间", false)
            return
        }

        // The number must be all digits and 10 or 12 characters long after trimming. For example,
        // "0123456789" passes and "01234567890" (11 digits) fails.
        val archivesNo = binding.etInputDriverId.getTextTrimmed()
        if (StringUtils.isEmptyString(archivesNo)) {
            showMessageTips("请输入档案编号", false)
            return
        } else if (!StringUtils.isDigitsOnly(archivesNo) || (archivesNo.length != 10 && archivesNo.length != 12)) {
            showMessageTips("无效的档案编号,档案编号为10或12位数字,请检查并修改错误", false)
            return
        } else {
            val verifyData = S_DriverVerifyData()

            // Each page URL must be present and non-empty in UploadFiles. An upload that is still
            // in progress has no URL and fails this check.
            val img1 = UploadFiles.getInstance().fileUrls[fileNames[0]]
            if (img1 == null || img1.fileURL == null || img1.fileURL!!.isEmpty()) {
                showMessageTips("请上传驾驶证主页照片", false)
                return
            } else {
                verifyData.fileURL1 = img1.fileURL
            }

            val img2 = UploadFiles.getInstance().fileUrls[fileNames[1]]
            if (img2 == null || img2.fileURL == null || img2.fileURL!!.isEmpty()) {
                showMessageTips("请上传驾驶证副页照片", false)
                return
            } else {
                verifyData.fileURL2 = img2.fileURL
            }



            // The loading dialog is shown only after every check has passed, just before the
            // request goes out.
            showLoading("")

            verifyData.driverValidEndTime = endTimeStamp
            verifyData.driverArchivesNo = archivesNo

            userVM.modifyDriverInfo(verifyData)
        }

    }

    /**
     * The order matters here: the view models come before initViews, which observes them;
     * initViews comes before recoveryData, which needs imgIndexMaps; the token request comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorCount = 0
        binding = ActivityUserDriverAuthBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        ARouter.getInstance().inject(this)

        // Both view models follow this activity's lifecycle and report errors through the base
        // error handler.
        userVM = getActivityViewModelProvider(this)[UserVM::class.java]
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)

        uploadVM = getActivityViewModelProvider(this)[UploadVM::class.java]
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)

        initViews()

        // The manager is assigned after initViews, so hideInput does nothing until this line has
        // run.
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        recoveryData(savedInstanceState)

        // Scanning stays disabled until this asynchronous call succeeds.
        initAccessToken()
    }

    /**
     * Closes the loading dialog, the second-page dialog and the picker, so none of them stays open
     * while the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        if (isShownLoading) {
            dismissLoading()
        }
        dismissDriverB()

        if (TimerPicker.getInstance().isShowing) {
            TimerPicker.getInstance().dismiss()
        }
    }

    /**
     * Re-derives both slots from UploadFiles, because uploads may have finished while the screen
     * was stopped. Any exception is only printed.
     */
    override fun onStart() {
        super.onStart()
        try {
            for (key in fileNames) {
                checkUploadingJobs(key)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the native camera helper and the OCR instance. Exceptions from the OCR release are
     * swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        CameraNativeHelper.release()
        val ocr = OCR.getInstance(this)
        if (ocr != null) {
            try {
                ocr.release()
            } catch (e: Exception) {
            }
        }
        fixInputLeak()
    }

    /**
     * Back first closes the loading dialog, then the picker, and only then leaves the screen.
     */
    override fun onBackPressed() {
        if (isShownLoading) {
            dismissLoading()
        } else if (TimerPicker.getInstance().isShowing) {
            TimerPicker.getInstance().dismiss()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Restores the target slot again after the views have restored their own state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        recoveryData(savedInstanceState)
    }

    /**
     * Stores view ids and the slot key, and writes them before calling super.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (curChosingIMG != null) {
            outState.putInt("curChosingIMG", curChosingIMG!!.id)
        }
        if (curLoading != null) {
            outState.putInt("curLoading", curLoading!!.id)
        }
        if (!StringUtils.isEmptyString(curChoseIMGType)) {
            outState.putString("curChoseIMGType", curChoseIMGType)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Because && binds tighter than ||, Enter counts only on ACTION_DOWN. Send and Done count for
     * any event.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action) {
            hideInput()
            return true
        } else {
            return false
        }
    }

    /**
     * Any non-OK result, including a cancel, shows a failure tip. OK results with other request
     * codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                REQUEST_CODE_DRIVING_LICENSE -> {
                    // Both branches read the shared save-file path that the camera was told to
                    // write.
                    val path = FileUtil.getSaveFile().absolutePath
                    recDrivingLicense(path)
                }
                REQUEST_CODE_ID_2 -> {
                    val path = FileUtil.getSaveFile().absolutePath
                    disIMG(path)
                }
            }
            else -> showMessageTips("照片获取失败", false)
        }


    }

}
