/*
 * Collects two photos and three text values (ID number, name, old phone), then checks them with
 * the server before routing to "/main/newPhone2". Photos go through UploadVM under the keys in
 * fileNames. Slot visibility is then redrawn from the shared UploadFiles singleton whenever
 * UploadVM reports keys. Text values are written to SPStaticUtils in onPause and read back in
 * onResume. The slot being filled (image view, loading view, key) is kept in instance state, so a
 * camera result that arrives after recreation still lands in the right slot. Submitting validates
 * the inputs, posts S_CheckIdInfo, and on success hands S_EditPhone2 to UserUtil for the next
 * screen.
 */
package com.velnovan.nf.x.ui.activity.user

import android.Manifest
import android.app.Activity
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.ocr.ui.camera.CameraActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.FileUtil
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.view.RoundImageView
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityUserChangePhoneBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_CheckIdInfo
import com.velnovan.nf.x.http.request.bean.S_EditPhone2
import com.velnovan.nf.x.ui.view.TimerPicker
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import com.zyao89.view.zloading.ZLoadingView
import java.io.File

@Route(path = "/main/changePhone", extras = 1)
class UserChangePhoneActivity : BasePhotoActivity(), TextView.OnEditorActionListener {

    private lateinit var binding: ActivityUserChangePhoneBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    private var imm: InputMethodManager? = null

    /**
     * Copies of the three inputs. saveUserData writes them from the views and submitData reads
     * them afterwards; setUserData reloads them from preferences.
     */
    private var userIDCard: String? = null
    private var userOldPhone: String? = null
    private var userName: String? = null

    private lateinit var uploadVM: UploadVM
    private lateinit var userVM: UserVM

    /**
     * The slot being filled. choseImg1 or choseImg3 sets it before the camera opens, and disIMG
     * reads it when the result arrives; null means no slot was chosen.
     */
    private var curChosingIMG: RoundImageView? = null
    private var curLoading: ZLoadingView? = null
    private var curChoseIMGType = ""

    /**
     * showImgIDS, loadingIDS and fileNames are parallel by index: index 0 is key "51" with
     * iv_photo_id_1 and zl_photo_1, and index 1 is key "53" with iv_photo_id_3 and zl_photo_3.
     */
    private val showImgIDS: IntArray = intArrayOf(
        R.id.iv_photo_id_1,
        R.id.iv_photo_id_3,
    )

    private val loadingIDS: IntArray = intArrayOf(
        R.id.zl_photo_1,
        R.id.zl_photo_3
    )

    /**
     * Upload keys used both in the upload map and in UploadFiles lookups; submitData requires a
     * URL for both.
     */
    private val fileNames = arrayOf(
        "51",
        "53",
    )

    // upload key -> index into showImgIDS / loadingIDS
    private val imgIndexMaps: HashMap<String, Int> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserChangePhoneBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead

        setContentView(binding.root)

        // The ViewModels are observed before any upload can start.
        initVM()

        initViews()

        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Must run after setContentView and initViews, because it calls findViewById and reads
        // imgIndexMaps, which initViews fills.
        recoveryData(savedInstanceState)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // View ids are stored only when set; recoveryData treats the default 0 as absent.
        if (null != curChosingIMG) {
            outState.putInt(
                "curChosingIMG", curChosingIMG!!.id
            )
        }

        if (null != curLoading) {
            outState.putInt(
                "curLoading", curLoading!!.id
            )
        }

        // An empty key is not stored, and recoveryData falls back to "".
        if (!StringUtils.isEmptyString(curChoseIMGType)) {
            outState.putString(
                "curChoseIMGType", curChoseIMGType
            )
        }

        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()

        // Fields are overwritten only by non-empty stored values, so text typed before a stored
        // value exists is kept.
        setUserData()
    }

    override fun onDestroy() {
        super.onDestroy()

        fixInputLeak()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs the same restore that onCreate already ran with this bundle, looking up the same
        // view ids again.
        recoveryData(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result shows the failure tip, whatever the request code; an OK result is
        // handled only for the scanner.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_ID_2 -> {
                    disIMG(
                        FileUtil.getSaveFile().absolutePath
                    )
                }
            }
        } else {
            showMessageTips("照片获取失败", false)
        }
    }

    override fun onBackPressed() {
        // Back first closes the loading dialog, then the time picker, and only then leaves the
        // screen.
        if (isShownLoading) {
            dismissLoading()
        } else if (TimerPicker.getInstance().isShowing) {
            TimerPicker.getInstance().dismiss()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()

        saveUserData()
    }

    override fun onStop() {
        super.onStop()

        if (isShownLoading) {
            dismissLoading()
        }

        if (TimerPicker.getInstance().isShowing) {
            TimerPicker.getInstance().dismiss()
        }
    }


    private fun initViews() {
        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()

        }

        // All three views of a slot open the same chooser. Slot 1 uses the scanner, and slot 3
        // uses the general camera picker.
        binding.idImageBg1.setOnClickListener {
            choseImg1()
        }
        binding.ivPhotoId1.setOnClickListener {
            choseImg1()
        }
        binding.zlPhoto1.setOnClickListener {
            choseImg1()
        }

        binding.idImageBg3.setOnClickListener {
            choseImg3()
        }
        binding.ivPhotoId3.setOnClickListener {
            choseImg3()
        }
        binding.zlPhoto3.setOnClickListener {
            choseImg3()
        }

        binding.submitButton.setOnClickListener {
            submitData()
        }

        // Starts with no loading dialog showing.
        dismissLoading()

        // Builds the key-to-index map: "51" -> 0 and "53" -> 1.
        for (i in fileNames.indices) {
            imgIndexMaps[fileNames[i]] = i
        }

        bindingTitle.titleText.text = "身份验证"
    }

    private fun initVM() {
        uploadVM = getActivityViewModelProvider(this)[UploadVM::class.java]
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)

        userVM = getActivityViewModelProvider(this)[UserVM::class.java]
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)


        // Success and failure both redraw the reported slots; checkUploadingJobs reads UploadFiles
        // rather than which LiveData fired.
        uploadVM.successKeysLiveData?.observe(this) { keys ->
            for (key in keys) {
                checkUploadingJobs(key)
            }
        }

        uploadVM.failedKeysLiveData?.observe(this) { keys ->
            for (key in keys) {
                checkUploadingJobs(key)
            }
        }
    }

    private fun scanID2() {
        // Sends the output path and a "IDCard2" content type to CameraActivity; the result comes
        // back through onActivityResult with REQUEST_CODE_ID_2.
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra(
            "outputFilePath",
            FileUtil.getSaveFile().absolutePath
        )
        intent.putExtra("contentType", "IDCard2")
        startActivityForResult(intent, REQUEST_CODE_ID_2) //扫描身份证(人像面) 正面
    }

    private fun choseIMG() {
        hideInput()

        choseIMGFromCamera()
    }

    private fun choseIMGFromCamera() {
        // The subscription is tied to ON_STOP through bindLifecycle. A denied permission or an
        // unavailable camera shows the camera tip instead.
        rxPermission.request(Manifest.permission.CAMERA)
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe { aBoolean ->
                if (aBoolean && CommonUtil.isCameraAvailable()) {
                    choseIMGCamera(ArrayList(), 1, 1)
                } else {
                    showCameraTips()
                }
            }
    }

    private fun disIMG(path: String) {
        val file = File(path)
        // An empty or missing file gets the retry tip. If no slot is set, an existing file is
        // silently ignored.
        if (file.exists() && 0 < file.length()) {
            if (null != curChosingIMG) {
                curChosingIMG!!.visibility = View.VISIBLE

                Glide.with(this)
                    .load(file)
                    .into(curChosingIMG!!)

                if (null != curLoading) {
                    curLoading!!.visibility = View.VISIBLE
                }

                // One upload per pick, keyed by the current slot's key under category "cardImg". A
                // key absent from imgIndexMaps, such as "", gets no slot redraw later.
                val map = HashMap<String, File>()
                map[curChoseIMGType] = File(path)
                uploadVM.uploadFiles(map, "cardImg", forReturn = false, saveTime = false)
            }
        } else {
            showMessageTips("照片获取失败,请重新拍摄或选择照片", false)
        }
    }

    private fun recoveryData(savedInstanceState: Bundle?) {
        // Only acts on recreation; a fresh start leaves the slots as laid out.
        if (null != savedInstanceState) {
            val curImgID = savedInstanceState.getInt("curChosingIMG", 0)
            if (curImgID != 0) {
                curChosingIMG = findViewById(curImgID)
            }

            val curLoadingID = savedInstanceState.getInt("curLoading", 0)
            if (curLoadingID != 0) {
                curLoading = findViewById(curLoadingID)
            }

            curChoseIMGType = savedInstanceState.getString("curChoseIMGType") ?: ""

            // show the images that were already uploaded
            if (UploadFiles.getInstance().fileUrls.size > 0) {
                for (keys in UploadFiles.getInstance().fileUrls.keys) {
                    val item = UploadFiles.getInstance().fileUrls[keys]
                    if (null != item) {
                        val index = imgIndexMaps[keys]
                        if (null != index && !StringUtils.isEmptyString(item.fileURL)) {
                            Glide.with(this)
                                .load(item.fileURL)
                                .into(findViewById<ImageView>(showImgIDS[index]))
                        }
                    }
                }
            }
        }
    }


    private fun setUserData() {
        // Reads the values saveUserData stored under the same three preference keys.
        userIDCard = SPStaticUtils.getString("user_id_card_2")
        userOldPhone = SPStaticUtils.getString("user_old_phone")
        userName = SPStaticUtils.getString("user_id_name")

        if (userIDCard?.isNotEmpty() == true) {
            binding.idInput.setText(userIDCard)
        }

        if (userOldPhone?.isNotEmpty() == true) {
            // The old phone value is shown in the view named newPhoneInput.
            binding.newPhoneInput.setText(userOldPhone)
        }

        if (userName?.isNotEmpty() == true) {
            binding.nameInput.setText(userName)
        }
    }

    private fun saveUserData() {
        // All three values are persisted even when empty, so clearing a field also clears its
        // stored value.
        userIDCard = binding.idInput.textTrimmed
        userOldPhone = binding.newPhoneInput.textTrimmed
        userName = binding.nameInput.textTrimmed

        SPStaticUtils.put("user_old_phone", userOldPhone)
        SPStaticUtils.put("user_id_name", userName)
        SPStaticUtils.put("user_id_card_2", userIDCard)
    }


    // uploaded: image only; uploading: image and loading; otherwise neither
    private fun checkUploadingJobs(key: String) {
        // Keys not in imgIndexMaps are ignored. The image is hidden with INVISIBLE, keeping its
        // space, while the loading view uses GONE.
        val index = imgIndexMaps[key]
        if (null != index) {
            if (UploadFiles.getInstance().fileUrls.containsKey(key)) {
                findViewById<View>(showImgIDS[index]).visibility = View.VISIBLE
                findViewById<View>(loadingIDS[index]).visibility = View.GONE
            } else {
                if (UploadFiles.getInstance().uploadedKeys.contains(key)) {
                    findViewById<View>(showImgIDS[index]).visibility = View.VISIBLE
                    findViewById<View>(loadingIDS[index]).visibility = View.VISIBLE
                } else {
                    findViewById<View>(showImgIDS[index]).visibility = View.INVISIBLE
                    findViewById<View>(loadingIDS[index]).visibility = View.GONE
                }
            }
        }
    }
    private fun choseImg1() {
        // The slot is set before the permission request, so the later result targets slot 0 and
        // key "51".
        curChoseIMGType = "51"
        curChosingIMG = binding.ivPhotoId1
        curLoading = binding.zlPhoto1
        scanID2Camera()
    }

    private fun choseImg3() {
        curChoseIMGType = "53"
        curChosingIMG = binding.ivPhotoId3
        curLoading = binding.zlPhoto3
        // Unlike slot 1, this path hides the keyboard first and opens the general camera picker.
        choseIMG()
    }

    private fun hideInput() {
        // A failure to hide the keyboard is only printed, so the photo flow still continues.
        try {
            KeyboardUtils.hideSoftInput(this)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun notifyCameraIMGChanged(localMedia: ArrayList<LocalMedia>?) {
        super.notifyCameraIMGChanged(localMedia)

        // Only the first returned item is used; a null or empty list does nothing.
        if (null != localMedia && localMedia.isNotEmpty()) {
            val letMedia = localMedia[0]
            disIMG(ImgUtil.getMediaPath(letMedia))
        }
    }


    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent): Boolean {
        // The checks short-circuit, so event is read only when the action is neither SEND nor
        // DONE.
        if (actionId == EditorInfo.IME_ACTION_SEND
            || actionId == EditorInfo.IME_ACTION_DONE
            || ((KeyEvent.KEYCODE_ENTER == event.keyCode) && (KeyEvent.ACTION_DOWN == event.action))) {
            hideInput()

            // Returning true consumes the action once the keyboard is hidden.
            return true
        }

        return false
    }

    private fun scanID2Camera() {
        rxPermission.request(Manifest.permission.CAMERA)
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe { aBoolean ->
                if (aBoolean && CommonUtil.isCameraAvailable()) {
                    scanID2()
                } else {
                    showCameraTips()
                }
            }
    }

    private fun submitData() {
        val editPhone = S_EditPhone2()
        val checkInfo = S_CheckIdInfo()

        // Checks run in order: photo 1, photo 2, then ID, name and phone. The first missing value
        // shows its tip and stops, so the loading dialog appears only when everything is present.
        val url1 = UploadFiles.getInstance().fileUrls[fileNames[0]]
        if (null != url1) {
            editPhone.img1 = url1.fileURL
        } else {
            showMessageTips("请上传身份证人像页照片", false)
            return
        }

        val url2 = UploadFiles.getInstance().fileUrls[fileNames[1]]
        if (null != url2) {
            editPhone.img2 = url2.fileURL
        } else {
            showMessageTips("请上传手持身份证照片", false)
            return
        }

        // Refreshes the copied fields from the inputs and persists them before they are validated.
        saveUserData()

        if (StringUtils.isEmptyString(userIDCard)) {
            showMessageTips("请输入身份证号码", false)
            return
        } else {
            // The same values go into both requests; checkInfo sends the old phone under its phone
            // field.
            editPhone.cardNo = userIDCard
            checkInfo.cardNo = userIDCard
        }

        if (StringUtils.isEmptyString(userName)) {
            showMessageTips("请输入身份证姓名", false)
            return
        } else {
            editPhone.name = userName
            checkInfo.name = userName
        }

        if (StringUtils.isEmptyString(userOldPhone)) {
            showMessageTips("请输入您原账号手机号码", false)
            return
        } else {
            editPhone.oldPhone = userOldPhone
            checkInfo.phone = userOldPhone
        }

        showLoading("")

        reqCheckIdInfo(checkInfo, editPhone)
    }

    private fun reqCheckIdInfo(checkInfo: S_CheckIdInfo, editPhone: S_EditPhone2) {
        // scopeNetLife runs the request in a scope tied to this activity's lifecycle, and the
        // catch block handles thrown failures.
        scopeNetLife {
            val reqUrl = getReqUrl("v223/customer/velnovan_customer_data_check_service")
            val desResult = Post<Result>(reqUrl) {
                val requestUtil = RequestUtil.getInstance()
                // If RequestUtil.getInstance() returns null, the body is set to null.
                body = requestUtil?.createRequestBody(checkInfo)
            }.await()
            // Loading is dismissed on both the result path and the catch path.
            dismissLoading()

            if (desResult.isSuccess) {
                // editPhone is stored before navigating so that the next screen can use the
                // collected photos and fields.
                UserUtil.setEditPhone(editPhone)
                jumpToActivity("/main/newPhone2")
            } else {
                // A server-side rejection shows a message built from rspCode and rspMsg, and the
                // screen stays open.
                showMessageTips(ErrorMsgUtil.formatErrorMessage(desResult.rspCode, desResult.rspMsg), false)
            }
        }.catch {
            dismissLoading()
            LogUtils.w(it)
            val errorMsg = ErrorMsgUtil.getErrorMessage(it)
            // Thrown errors are always logged but shown only when a non-empty message can be
            // derived.
            if (!errorMsg.isNullOrEmpty()) {
                showMessageTips(errorMsg, false)
            }
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the scanner's result.
         */
        private const val REQUEST_CODE_ID_2 = 122
    }
}
