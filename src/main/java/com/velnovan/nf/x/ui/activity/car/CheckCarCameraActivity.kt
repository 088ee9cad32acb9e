/*
 * Camera screen that walks the user through two photo slots, one per check box, each bound to an
 * upload type key in UploadFiles.returnFiles; a slot counts as done once that map holds an entry
 * whose hasUploadFile() is true. The take button captures through CameraView, Listener saves and
 * previews the file, the same button then uploads it through UploadVM, and the success LiveData
 * redraws the thumbnail and selects the next unfinished slot, leaving the screen when none is
 * left. curIndex, isGetPhoto and isUploaded decide what each press does, and refreshMask resets
 * them on every slot change.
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
import com.blankj.utilcode.util.LogUtils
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
import com.velnovan.nf.datautil.util.FileUtil
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.SunRiseSet
import com.velnovan.nf.datautil.view.RoundAngleImageView
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityCheckCarCameraImgBinding
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.io.File
import java.util.HashMap

@Route(path = "/car/checkCarCamera", extras = 13)
class CheckCarCameraActivity : BaseActivity() {
    companion object {
        /**
         * Upload type keys; index i lines up with checks[i], imgs[i] and the placeholder arrays, 0
         * being the left box and 1 the right.
         */
        private val uploadTypes = arrayOf("03", "04")
        /**
         * Placeholders for slots without an upload when isE100 is true; car_img_4 is used
         * otherwise.
         */
        private val car_img_2 = intArrayOf(R.mipmap.icon_car_l_b_2, R.mipmap.icon_car_r_b_2)
        private val car_img_4 = intArrayOf(R.mipmap.icon_car_l_b_4, R.mipmap.icon_car_r_b_4)
    }

    /**
     * Set by the ARouter injector in onCreate; null or empty makes onBackPressed use the default
     * back behaviour.
     */
    @Autowired
    @JvmField
    var backRoute: String? = null
    private lateinit var binding: ActivityCheckCarCameraImgBinding
    private lateinit var uploadFiles: UploadFiles
    private lateinit var uploadVM: UploadVM
    private val checks = arrayOfNulls<CheckBox>(2)
    private val imgs = arrayOfNulls<RoundAngleImageView>(2)
    private var curIndex = 0
    /**
     * True from a captured file being ready until refreshMask runs; while true the take button
     * uploads instead of capturing.
     */
    private var isGetPhoto = false
    /**
     * Holds the state of whichever slot refreshMask or refreshThumbnail examined last, not
     * necessarily curIndex.
     */
    private var isUploaded = false
    /**
     * Upload key, set only when refreshMask finds the slot not yet uploaded.
     */
    private var imgType: String? = null
    private var curSelectedIMGFile: File? = null
    /**
     * Orientation at the shutter press, later written into the photo's EXIF data.
     */
    private var takePhotoDegree = 0
    private var isE100 = true

    private var mCaptureTime: Long = 0
    private var mOrientation = 0
    private val maxSize = Size(1920, 1080)
    private val minSize = Size(640, 480)
    override fun onCreate(savedInstanceState: Bundle?) {
        isFullscreen = true
        super.onCreate(savedInstanceState)
        binding = ActivityCheckCarCameraImgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // backRoute is read from the intent extras here, before any view logic uses it.
        ARouter.getInstance().inject(this)
        CameraLogger.setLogLevel(0)
        // Without an order id isE100 keeps its default of true.
        if (OrderUtil.hasOrderId()) {
            isE100 = OrderUtil.isSmallCar()
        }
        uploadFiles = UploadFiles.getInstance()
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(Listener())
        // CameraView's Size compares by area, so this keeps sizes of at most 1920x1080 pixels and
        // strictly more than 640x480: 1280x720 (921600) passes, 640x480 itself (307200) is
        // dropped.
        binding.cameraView.setPictureSize { sizes ->
            val arrayList = ArrayList<Size>()
            for (size in sizes) {
                if (size <= maxSize && size > minSize) {
                    arrayList.add(size)
                }
            }
            arrayList
        }
        initViews()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // granted ends true only if every result is PERMISSION_GRANTED; an empty results array
        // leaves it true.
        var granted = true
        for (result in grantResults) {
            granted = granted and (result == PackageManager.PERMISSION_GRANTED)
        }
        if (granted) {
            // Permissions were granted after asking, open now.
            if (!binding.cameraView.isOpened) {
                binding.cameraView.open()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val point = LocService.currentPoint
        // The flash listener from initViews is already attached, so this also switches the torch:
        // on unless SunRiseSet reports the current point as near sunrise, rechecked on every
        // start.
        binding.flashLightCheck.isChecked = !SunRiseSet.isNearSunrise(point)
    }

    /**
     * Makes the boxes act like radio buttons: checking one unchecks the other and selects and
     * redraws its slot. The toggle re-fires this listener with isChecked false, which is ignored;
     * unchecking the only checked box leaves none checked and curIndex unchanged.
     */
    private val picCheckChanged: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
        if (isChecked) {
            val id = buttonView.id
            for (i in checks.indices) {
                if (checks[i]!!.id != id) {
                    if (checks[i]!!.isChecked) {
                        checks[i]!!.toggle()
                    }
                } else {
                    curIndex = i
                    refreshMask(curIndex)
                }
            }
        }
    }

    /**
     * Starts a full capture whose result arrives in Listener.onPictureTaken; returning while a
     * picture is in progress keeps repeated presses to one capture.
     */
    private fun capturePicture() {
        if (binding.cameraView.mode == Mode.VIDEO) {
            message("Can't take HQ pictures while in VIDEO mode.", false)
            return
        }
        if (binding.cameraView.isTakingPicture) return
        mCaptureTime = System.currentTimeMillis()
        message("正在拍摄...", false)
        // Copied now so rotating after the press does not change the saved orientation.
        takePhotoDegree = mOrientation
        binding.cameraView.takePicture()
    }

    private fun capturePictureSnapshot() {
        if (binding.cameraView.isTakingPicture) return
        if (binding.cameraView.preview != Preview.GL_SURFACE) {
            message("Picture snapshots are only allowed with the GL_SURFACE preview.", true)
            return
        }
        mCaptureTime = System.currentTimeMillis()
        message("正在拍摄...", false)
        binding.cameraView.takePictureSnapshot()
    }

    private fun initThumbnail() {
        for (i in imgs.indices) {
            refreshThumbnail(i)
        }
    }

    private fun initViews() {
        binding.returnImage.setOnClickListener {
            onBackPressed()
        }
        // If the slot has any returnFiles entry it is removed so it can be shot again; a taken but
        // not uploaded photo is discarded by refreshMask; otherwise the previous uploaded slot is
        // selected or the screen is left.
        binding.picBackButton.setOnClickListener {
            if (uploadFiles.returnFiles.containsKey(uploadTypes[curIndex])) {
                uploadFiles.returnFiles.remove(uploadTypes[curIndex])
                refreshMask(curIndex)
            } else if (isGetPhoto) {
                refreshMask(curIndex)
            } else {
                toPrePhoto()
            }
        }
        // Priority order: upload a pending photo, move on from an uploaded slot, else take a
        // picture.
        binding.takePicButton.setOnClickListener {
            if (isGetPhoto) {
                uploadIMG()
            } else if (isUploaded) {
                toNextPhoto()
            } else {
                capturePicture()
            }
        }

        checks[0] = binding.carLeftBoxCheck
        checks[1] = binding.carRightBoxCheck

        imgs[0] = binding.carLeftBoxImage
        imgs[1] = binding.carRightBoxImage
        initThumbnail()

        binding.carLeftBoxCheck.setOnCheckedChangeListener(picCheckChanged)
        binding.carRightBoxCheck.setOnCheckedChangeListener(picCheckChanged)

        binding.flashLightCheck.setOnCheckedChangeListener { checkBox, isOn ->
            binding.cameraView.flash = if (isOn) Flash.TORCH else Flash.OFF
        }
        // Checking the left box fires picCheckChanged, which draws slot 0's mask.
        binding.carLeftBoxCheck.isChecked = true
        curIndex = 0

        // Success path: hide loading, mark the slot uploaded, redraw its thumbnail, then go to the
        // next unfinished slot or leave.
        uploadVM.successKeysLiveData?.observe(this) {
            dismissLoading()
            isUploaded = true
            refreshThumbnail(curIndex)
            toNextPhoto()
        }
    }

    private fun message(content: String, important: Boolean) {
        if (important) {
            LogUtils.w(content)
            Toast.makeText(this, content, Toast.LENGTH_LONG).show()
        } else {
            LogUtils.d(content)
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clearing isGetPhoto drops an unuploaded photo from the button logic, though
     * curSelectedIMGFile still points at it. An uploaded slot shows its stored file with the
     * upload background; otherwise imgType is set and an alignment mask chosen by index and isE100
     * is shown.
     */
    private fun refreshMask(index: Int) {
        isGetPhoto = false
        val ufi = uploadFiles.returnFiles[uploadTypes[index]]
        isUploaded = ufi != null && ufi.hasUploadFile()
        if (isUploaded) {
            binding.carPreviewImage.visibility = View.VISIBLE
            Glide.with(binding.carPreviewImage)
                    .load(ufi!!.file).centerCrop()
                    .into(binding.carPreviewImage)
            binding.takePicButton.setBackgroundResource(R.drawable.btn_upload_pic)
        } else {
            imgType = uploadTypes[index]
            binding.carPreviewImage.visibility = View.GONE
            binding.takePicButton.setBackgroundResource(R.drawable.btn_take_pic)
            binding.carMaskImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            when (index) {
                0 -> {
                    binding.carMaskImage.visibility = View.VISIBLE
                    if (isE100) {
                        Glide.with(binding.carMaskImage).load(R.mipmap.icon_car_mask_l_f_2)
                                .centerInside()
                                .into(binding.carMaskImage)
                    } else {
                        Glide.with(binding.carMaskImage).load(R.mipmap.icon_car_mask_l_f_4)
                                .centerInside()
                                .into(binding.carMaskImage)
                    }
                }
                1 -> {
                    binding.carMaskImage.visibility = View.VISIBLE
                    if (isE100) {
                        Glide.with(binding.carMaskImage).load(R.mipmap.icon_car_mask_r_b_2)
                                .centerInside()
                                .into(binding.carMaskImage)
                    } else {
                        Glide.with(binding.carMaskImage).load(R.mipmap.icon_car_mask_r_b_4)
                                .centerInside()
                                .into(binding.carMaskImage)
                    }
                }
            }
        }
    }

    /**
     * Shows the uploaded file, with a 10% size preview loading first, or the placeholder for the
     * index; also overwrites isUploaded with this slot's state.
     */
    private fun refreshThumbnail(index: Int) {
        val ufi = uploadFiles.returnFiles[uploadTypes[index]]
        isUploaded = ufi != null && ufi.hasUploadFile()
        if (isUploaded) {
            Glide.with(this)
                    .load(ufi!!.file).thumbnail(0.1f)
                    .centerCrop()
                    .into(imgs[index]!!)
        } else {
            Glide.with(this)
                    .load(if (isE100) car_img_2[index] else car_img_4[index])
                    .into(imgs[index]!!)
        }
    }

    /**
     * Selects the first slot in uploadTypes order lacking an uploaded file, e.g. slot 0 done and
     * slot 1 empty checks the right box; all done leaves the screen. Setting an already checked
     * box does not fire picCheckChanged, so its mask is not redrawn.
     */
    private fun toNextPhoto() {
        var flag = true
        for (i in uploadTypes.indices) {
            val ufi = uploadFiles.returnFiles[uploadTypes[i]]
            if (ufi == null || !ufi.hasUploadFile()) {
                checks[i]!!.isChecked = true
                flag = false
                break
            }
        }
        if (flag) {
            onBackPressed()
        }
    }

    /**
     * Mirror of toNextPhoto: scans from the last slot down and selects the nearest uploaded one;
     * if none is, the screen is left.
     */
    private fun toPrePhoto() {
        var flag = true
        var i = uploadTypes.size - 1
        while (i >= 0) {
            val ufi = uploadFiles.returnFiles[uploadTypes[i]]
            if (ufi != null && ufi.hasUploadFile()) {
                checks[i]!!.isChecked = true
                flag = false
                break
            }
            i--
        }
        if (flag) {
            onBackPressed()
        }
    }

    /**
     * Only an existing, non-empty file is sent, keyed by the imgType refreshMask set; the result
     * returns through successKeysLiveData.
     */
    private fun uploadIMG() {
        if (curSelectedIMGFile != null) {
            if (curSelectedIMGFile!!.exists() && curSelectedIMGFile!!.length() > 0) {
                val files: HashMap<String, File> = HashMap()
                files[imgType!!] = curSelectedIMGFile!!
                showLoading("")
                uploadVM.uploadFiles(files, imgType, true, false)
            }
        }
    }

    /**
     * With a backRoute, the route goes to jumpToBackActivityAndFinish instead of the normal back
     * handling.
     */
    override fun onBackPressed() {
        if (backRoute.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            jumpToBackActivityAndFinish(backRoute!!)
        }
    }

    private inner class Listener : CameraListener() {
        /**
         * Called when result.toFile finishes, with a null file on failure. A usable file becomes
         * the pending photo: EXIF orientation set from takePhotoDegree, previewed, button switched
         * to upload.
         */
        private fun onPictureFileReady(activity: CheckCarCameraActivity, file: File?) {
            activity.isGetPhoto = file != null && file.exists() && file.length() > 0
            if (activity.isGetPhoto) {
                activity.curSelectedIMGFile = file
                ImgUtil.setExifOrientation(activity.takePhotoDegree, file!!.path)
                activity.binding.carPreviewImage.visibility = View.VISIBLE
                Glide.with(activity.binding.carPreviewImage)
                        .load(file).centerCrop()
                        .into(activity.binding.carPreviewImage)
                activity.binding.takePicButton.setBackgroundResource(R.drawable.btn_upload_pic)
                LogUtils.w("file: " + file.path)
            } else {
                ToastUtils.showLong("照片获取失败,请重新选择或拍摄照片")
            }
        }

        override fun onCameraOpened(options: CameraOptions) {
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            message("Got CameraException #" + exception.reason, true)
        }

        override fun onOrientationChanged(orientation: Int) {
            super.onOrientationChanged(orientation)
            mOrientation = orientation
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // Pictures taken during video recording are reported and not saved.
            if (binding.cameraView.isTakingVideo) {
                message("Captured while taking video. Size=" + result.getSize(), false)
                return
            }

            val currentTimeMillis = System.currentTimeMillis()
            // With no recorded start time the logged delay is made 300 ms.
            if (mCaptureTime == 0L) mCaptureTime = currentTimeMillis - 300
            LogUtils.w("onPictureTaken called! Launching activity. Delay:", currentTimeMillis - mCaptureTime)
            // Named by the current millisecond time; toFile writes it asynchronously, then calls
            // onPictureFileReady.
            val cachedImg = File(FileUtil.picDir, "$currentTimeMillis.jpg")
            result.toFile(cachedImg) { file -> onPictureFileReady(this@CheckCarCameraActivity, file) }
            // Reset so the next capture's delay is measured from its own start.
            mCaptureTime = 0L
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
}
