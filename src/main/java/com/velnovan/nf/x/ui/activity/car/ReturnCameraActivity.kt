/*
 * Runs a three-slot car photo flow: each slot in uploadTypes has a checkbox, a thumbnail and an
 * optional outline mask, and the checked box sets curIndex. The take button moves through capture,
 * upload and advance, driven by isGetPhoto and isUploaded, which refreshMask and refreshThumbnail
 * recompute from the UploadFiles returnFiles map. CameraView delivers the photo to the Listener,
 * which saves it under FileUtil.picDir and shows a preview. uploadIMG hands the photo to uploadVM,
 * whose result observers refresh the slot and call toNextPhoto. Once every slot holds an uploaded
 * file, returnVM decides which screen opens next.
 */
package com.velnovan.nf.x.ui.activity.car

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.size.Size
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.util.FileUtil
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.SunRiseSet
import com.velnovan.nf.datautil.view.RoundAngleImageView
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.ReturnVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityCameraCarImgBinding
import com.velnovan.nf.x.event.E_CleanAct
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.utils.unit.OrderUtil

import java.io.File

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 自定义相机
 */
@Route(path = "/car/returnCamera", extras = 1)
class ReturnCameraActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityCameraCarImgBinding
    private lateinit var returnVM: ReturnVM
    private lateinit var uploadVM: UploadVM

    @Autowired
    @JvmField
    var backRoute: String? = null

    /**
     * Orientation captured when the shutter is pressed; onPictureTaken writes it into the saved
     * file's EXIF data.
     */
    private var takePhotoDegree = 0
    /**
     * Start time of the current capture, used only for the delay logged in onPictureTaken; zero
     * means no capture was started from capturePicture.
     */
    private var mCaptureTime: Long = 0
    /**
     * True while a captured photo is shown but not yet uploaded; refreshMask clears it.
     */
    private var isGetPhoto = false

    /**是否已上传了当前选中项*/
    private var isUploaded = false
    /**
     * Index into uploadTypes, imgs and checks for the slot whose checkbox is checked.
     */
    private var curIndex = 0
    /**
     * imgs and checks are filled in initViews in the same slot order as uploadTypes.
     */
    private val imgs = arrayOfNulls<RoundAngleImageView>(3)
    private val checks = arrayOfNulls<CheckBox>(3)
    /**
     * Keys of UploadFiles returnFiles, one per slot; a slot counts as done when its entry reports
     * hasUploadFile.
     */
    private val uploadTypes = arrayOf("09", "03", "04")
    /**
     * Placeholder thumbnails per slot; isE100 picks car_img_2 when true and car_img_4 when false.
     */
    private val car_img_2 = intArrayOf(R.mipmap.icon_car_seat_2, R.mipmap.icon_car_l_b_2, R.mipmap.icon_car_r_b_2)
    private val car_img_4 = intArrayOf(R.mipmap.icon_car_seat_4, R.mipmap.icon_car_l_b_4, R.mipmap.icon_car_r_b_4)
    /**
     * Stays true unless an order id exists, in which case OrderUtil.isSmallCar decides; it selects
     * both thumbnail placeholders and mask images.
     */
    private var isE100 = true
    /**
     * Key for the next upload, set by refreshMask only when the chosen slot has no uploaded file.
     */
    private var imgType: String? = null
    private var curSelectedIMGFile: File? = null

    fun initViewAndData() {
        initVM()
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE)
        val orderUtil = OrderUtil
        if (orderUtil.hasOrderId()) {
            isE100 = orderUtil.isSmallCar()
        }
        // Binding the camera to this lifecycle lets CameraView open and close it along with the
        // activity.
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(Listener())
        binding.cameraView.setPictureSize { source -> // 拍照分辨率设置,最大不超过1920 x 1080,最小不低于640 x 480
            val list: MutableList<Size> = ArrayList()
            for (item in source) {
                // Keeps sizes above minSize and not above maxSize under Size's ordering, so a size
                // equal to 640x480 is dropped while 1920x1080 is kept; if nothing fits, an empty
                // list is returned.
                if (item > maxSize) {
                    continue
                }
                if (item <= minSize) {
                    continue
                }
                list.add(item)
            }
            list
        }
        initViews()
    }

    private fun initViews() {
        checks[0] = binding.cbCarSeat
        checks[1] = binding.cbCarLB
        checks[2] = binding.cbCarRB
        imgs[0] = binding.ivCarSeat
        imgs[1] = binding.ivCarLB
        imgs[2] = binding.ivCarRB
        // Thumbnails are drawn before the seat box is checked, because refreshThumbnail overwrites
        // isUploaded with each slot's state, and the later refreshMask(0) from the check listener
        // resets it for slot 0.
        initThumbnail()
        binding.cbCarSeat.setOnCheckedChangeListener(picCheckChanged)
        binding.cbCarLB.setOnCheckedChangeListener(picCheckChanged)
        binding.cbCarRB.setOnCheckedChangeListener(picCheckChanged)
        // Checking the flash box turns the torch on; onStart sets this box, so the listener
        // applies the flash state whenever that value changes.
        binding.cbFlashLight.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.cameraView.flash = if (isChecked) Flash.TORCH else Flash.OFF
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        // Checking the first box fires picCheckChanged when it was unchecked, which sets curIndex
        // to 0 and runs refreshMask(0).
        binding.cbCarSeat.isChecked = true
        curIndex = 0
        binding.ivReturn.setOnClickListener(this)
        binding.btnPicBack.setOnClickListener(this)
        binding.btnTakePic.setOnClickListener(this)
        showTipsSpan()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_return -> onBackPressed()
            // Three states: a captured photo is uploaded, an already uploaded slot moves on to the
            // next missing slot, and otherwise a new photo is taken.
            R.id.btn_take_pic -> if (isGetPhoto) {//已拍摄照片,去上传
                uploadIMG()
            } else {
                if (isUploaded) {
                    toNextPhoto()
                } else {
                    capturePicture()
                }
            }
            // Removing the stored entry lets the slot be shot again: refreshMask and
            // refreshThumbnail then see no upload and show the capture state and placeholder.
            R.id.btn_pic_back -> if (UploadFiles.getInstance().returnFiles.containsKey(uploadTypes[curIndex])) {//照片已上传,删除后去拍摄
                UploadFiles.getInstance().returnFiles.remove(uploadTypes[curIndex])
                refreshMask(curIndex)
                refreshThumbnail(curIndex)
            } else {
                if (isGetPhoto) {//已拍照,未上传,重新拍摄
                    // refreshMask clears isGetPhoto, so the unsent photo is dropped and the
                    // preview hidden.
                    refreshMask(curIndex)
                } else {//去上一个
                    // Nothing is captured or uploaded for this slot, so this moves back to the
                    // last uploaded slot or leaves the screen.
                    toPrePhoto()
                }
            }
            else -> {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    public override fun onStart() {
        super.onStart()
        // The torch is on unless SunRiseSet reports LocService.currentPoint as near sunrise; the
        // check runs at each start.
        binding.cbFlashLight.isChecked = !SunRiseSet.isNearSunrise(LocService.currentPoint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isFullscreen = true
        super.onCreate(savedInstanceState)
        binding = ActivityCameraCarImgBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Injection fills backRoute from the intent extras, which onBackPressed reads.
        ARouter.getInstance().inject(this)
        initViewAndData()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // valid becomes false on any denied permission; an empty grantResults leaves it true, so
        // the camera is still opened.
        var valid = true
        for (grantResult in grantResults) {
            valid = valid && grantResult == PackageManager.PERMISSION_GRANTED
        }
        if (valid) {
            if (!binding.cameraView.isOpened) {
                binding.cameraView.open()
            }
        }
    }

    public override fun onBackPressed() {
        // A non-empty backRoute replaces normal back handling with a jump to that route and
        // finishing this screen.
        if (StringUtils.isEmptyString(backRoute)) super.onBackPressed() else jumpToBackActivityAndFinish(backRoute!!)
    }

    /**
     * Clean this activity
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onClearAct(cleanAct: E_CleanAct?) {
        finish()
    }

    private fun initThumbnail() {
        for (i in imgs.indices) {
            refreshThumbnail(i)
        }
    }

    private val picCheckChanged = CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, b: Boolean ->
        if (b) {
            // Acts like a radio group: the newly checked box sets curIndex and refreshes the mask,
            // and every other checked box is toggled off, which calls this listener again with
            // false and does nothing but tracking.
            val curId = buttonView.id
            val length = checks.size
            for (i in 0 until length) {
                if (checks[i]?.id == curId) {
                    curIndex = i
                    refreshMask(curIndex)
                    continue
                }
                if (checks[i]?.isChecked == true) checks[i]?.toggle()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * 旋转角度exifOrientation
     */
    private var mOrientation = 0
    private fun capturePicture() {
        if (binding!!.cameraView.mode == Mode.VIDEO) {
            message("Can't take HQ pictures while in VIDEO mode.", false)
            return
        }
        // A second tap while a picture is in progress is ignored.
        if (binding!!.cameraView.isTakingPicture) return
        mCaptureTime = System.currentTimeMillis()
        message("正在拍摄...", false)
        // Orientation is read at the tap, not when the result arrives, so turning the phone during
        // capture does not change the saved EXIF value.
        takePhotoDegree = mOrientation
        binding!!.cameraView.takePicture()
    }

    private fun capturePictureSnapshot() {
        if (binding!!.cameraView.isTakingPicture) return
        if (binding!!.cameraView.preview != Preview.GL_SURFACE) {
            message("Picture snapshots are only allowed with the GL_SURFACE preview.", true)
            return
        }
        mCaptureTime = System.currentTimeMillis()
        message("正在拍摄...", false)
        binding!!.cameraView.takePictureSnapshot()
    }

    private fun initVM() {
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        returnVM = getActivityViewModelProvider(this).get(ReturnVM::class.java)
        lifecycle.addObserver(uploadVM!!)
        lifecycle.addObserver(returnVM!!)
        initErrorHandler(uploadVM)
        initErrorHandler(returnVM)
        // true opens the park seat screen and keeps this one; false opens the check screen and
        // finishes this one.
        val needParkNumData: UnPeekLiveData<Boolean>? = returnVM!!.parkNumLiveData
        needParkNumData?.observe(this, { aBoolean: Boolean ->
            dismissLoading()
            shareVM.needParkSeat.set(aBoolean)
            if (aBoolean) jumpToActivity("/car/returnParkSeat") else jumpToActivityAndFinish("/car/returnCheck")
        })
        // On success the slot's thumbnail is redrawn from the store, which sets isUploaded, and
        // the flow moves to the next missing slot.
        val uploadSuccessLiveData = uploadVM!!.successKeysLiveData
        uploadSuccessLiveData?.observe(this, {
            dismissLoading()
            isUploaded = true
            refreshThumbnail(curIndex)
            toNextPhoto()
        })
        val uploadFailLiveData = uploadVM!!.failedKeysLiveData
        uploadFailLiveData?.observe(this, {
            isUploaded = false
            refreshThumbnail(curIndex)
            toNextPhoto()
        })
    }

    /**
     * 相机回调
     */
    private inner class Listener : CameraListener() {
        override fun onOrientationChanged(orientation: Int) {
            super.onOrientationChanged(orientation)
            // Stored for capturePicture, which copies it into takePhotoDegree.
            mOrientation = orientation
        }

        override fun onCameraOpened(options: CameraOptions) {

        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            message("Got CameraException #" + exception.reason, true)
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            if (binding!!.cameraView.isTakingVideo) {
                message("Captured while taking video. Size=" + result.getSize(), false)
                return
            }

            // This can happen if picture was taken with a gesture.
            var callbackTime = System.currentTimeMillis()
            // Example: with no tracked start, the delay logged below is 300 ms.
            if (mCaptureTime == 0L) mCaptureTime = callbackTime - 300
            LogUtils.w("onPictureTaken called! Launching activity. Delay:", callbackTime - mCaptureTime)
            // The file is named by the callback time in milliseconds, so each capture gets its own
            // file.
            val rFile = File(FileUtil.picDir, callbackTime.toString() + ".jpg")
            result.toFile(rFile) { file ->
                isGetPhoto = file != null && file.exists() && file.length() > 0
                if (isGetPhoto) {
                    curSelectedIMGFile = file
                    ImgUtil.setExifOrientation(takePhotoDegree, curSelectedIMGFile!!.path)
                    binding!!.ivCarPreview.visibility = View.VISIBLE
                    Glide.with(binding!!.ivCarPreview).load(file).centerCrop().into(binding!!.ivCarPreview)
                    binding!!.btnTakePic.setBackgroundResource(R.drawable.btn_upload_pic)
                    LogUtils.w("file: " + file!!.path)
                } else {
                    ToastUtils.showLong("照片获取失败,请重新选择或拍摄照片")
                }
            }

            // Reset right after toFile starts, before its callback, so the next capture measures
            // from its own start.
            mCaptureTime = 0
            LogUtils.w("onPictureTaken called! Launched activity.")
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            LogUtils.w("onVideoTaken called! Launching activity.")
            LogUtils.w("onVideoTaken called! Launched activity.")
        }

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
            LogUtils.w("onVideoRecordingStart!")
        }

        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
            message("Video taken. Processing...", false)
            LogUtils.w("onVideoRecordingEnd!")
        }

    }

    /**
     * Important messages use a long toast and LogUtils.w. Others use a short toast and LogUtils.d.
     */
    private fun message(content: String, important: Boolean) {
        if (important) {
            LogUtils.w(content)
            Toast.makeText(this, content, Toast.LENGTH_LONG).show()
        } else {
            LogUtils.d(content)
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
        }
    }

    private fun refreshMask(index: Int) {
        // Any captured but unsent photo is discarded when a slot is shown.
        isGetPhoto = false
        val curFile = UploadFiles.getInstance().returnFiles[uploadTypes[index]]
        // isUploaded is recomputed from the store, so after this call it reflects the slot at
        // index.
        isUploaded = curFile != null && curFile.hasUploadFile()
        if (isUploaded) {//已上传,预览已上传的图片
            binding!!.ivCarPreview.visibility = View.VISIBLE
            Glide.with(binding!!.ivCarPreview).load(curFile!!.file).centerCrop().into(binding!!.ivCarPreview)
            binding!!.btnTakePic.setBackgroundResource(R.drawable.btn_upload_pic)
        } else {//未上传,拍摄照片
            imgType = uploadTypes[index]
            binding!!.ivCarPreview.visibility = View.GONE
            binding!!.btnTakePic.setBackgroundResource(R.drawable.btn_take_pic)
            binding!!.ivCarMask.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Slot 0 has no outline; slots 1 and 2 overlay a guide picked by isE100; other indices
            // leave the mask as it was.
            when (index) {
                0 -> binding!!.ivCarMask.visibility = View.GONE
                1 -> {
                    binding!!.ivCarMask.visibility = View.VISIBLE
                    if (isE100) {
                        Glide.with(binding!!.ivCarMask).load(R.mipmap.icon_car_mask_l_f_2).centerInside().into(binding!!.ivCarMask)
                    } else Glide.with(binding!!.ivCarMask).load(R.mipmap.icon_car_mask_l_f_4).centerInside().into(binding!!.ivCarMask)
                }
                2 -> {
                    binding!!.ivCarMask.visibility = View.VISIBLE
                    if (isE100) {
                        Glide.with(binding!!.ivCarMask).load(R.mipmap.icon_car_mask_r_b_2).centerInside().into(binding!!.ivCarMask)
                    } else Glide.with(binding!!.ivCarMask).load(R.mipmap.icon_car_mask_r_b_4).centerInside().into(binding!!.ivCarMask)
                }
                else -> {
                }
            }
        }
    }

    private fun refreshThumbnail(index: Int) {
        val curFile = UploadFiles.getInstance().returnFiles[uploadTypes[index]]
        // This also overwrites the shared isUploaded, so after this call its value belongs to
        // index, not necessarily to curIndex.
        isUploaded = curFile != null && curFile.hasUploadFile()
        if (isUploaded) {
            // Uploaded slots show the stored file with a tenth-size thumbnail loaded first; the
            // others show the car_img placeholder.
            Glide.with(this).load(curFile!!.file).thumbnail(0.1f).centerCrop().into(imgs[index]!!)
        } else Glide.with(this).load(if (isE100) car_img_2[index] else car_img_4[index]).into(imgs[index]!!)
    }

    private fun showTipsSpan() {
        val yColor = ColorUtils.getColor(R.color.yellow_20)
        // Each setForegroundColor colours the text appended just before it, so highlighted and
        // plain fragments alternate.
        SpanUtils.with(binding!!.tvTopTips).append("注意：您").append("正在拍摄的照片").setForegroundColor(yColor).append("将会被").append("人工审核").setForegroundColor(yColor)
            .append("，作为与").append("其他用户").setForegroundColor(yColor).append("的车损、卫生").append("确责依据").setForegroundColor(yColor).append("，请务必").append("如实拍摄").setForegroundColor(yColor)
            .append("。").create()
    }

    /**
     * This checks the first slot in uploadTypes order that lacks an upload. If that box is already
     * checked, setChecked does not fire the listener, so refreshMask does not run. When all slots
     * are uploaded, returnVM checks the files, and the result arrives in the needParkNumData
     * observer.
     */
    private fun toNextPhoto() {
        var findNext = true
        // Example: with slot 0 uploaded and slot 1 empty, box 1 is checked and the loop stops.
        for (i in uploadTypes.indices) {
            val curFile = UploadFiles.getInstance().returnFiles[uploadTypes[i]]
            if (curFile == null || !curFile.hasUploadFile()) {
                checks[i]!!.isChecked = true
                findNext = false
                break
            }
        }
        if (findNext) {
            showLoading("")
            returnVM!!.checkIsNeedParkNum()
        }
    }

    private fun toPrePhoto() {
        var isFirst = true
        // Scans from the last slot back to the first uploaded one; for example, with slots 0 and 1
        // uploaded, box 1 is checked, and with none uploaded, back handling runs.
        for (i in uploadTypes.indices.reversed()) {
            val curFile = UploadFiles.getInstance().returnFiles[uploadTypes[i]]
            if (curFile == null || !curFile.hasUploadFile()) {
                continue
            }
            checks[i]!!.isChecked = true
            isFirst = false
            break
        }
        if (isFirst) {
            onBackPressed()
        }
    }

    /**
     * Bounds for the picture size selector set in initViewAndData.
     */
    private val minSize = Size(640, 480)
    private val maxSize = Size(1920, 1080)
    private fun uploadIMG() {
        val tFile = curSelectedIMGFile
        // Nothing is sent unless a non-empty captured file exists; the result comes back through
        // the uploadVM observers in initVM.
        if (null != tFile && tFile.exists() && tFile.length() > 0) {
            val fileMap = HashMap<String, File>()
            // The map holds one entry, keyed by imgType, the slot chosen in refreshMask.
            fileMap[imgType!!] = tFile
            showLoading("")
            uploadVM!!.uploadFiles(fileMap, imgType, true, true)
        }
    }
}
