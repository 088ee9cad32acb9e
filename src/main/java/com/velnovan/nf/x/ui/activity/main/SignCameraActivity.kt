/*
 * Runs a camera screen for a photo check-in: it shows a live preview with watermark and QR-code
 * overlays, captures a snapshot, shows it as a preview, uploads it under the key "tourSign" and
 * then offers a share dialog. Two pieces of state decide the screen mode: curSelectedIMGFile, the
 * local photo, and the "tourSign" entry in the UploadFiles singleton, which hasUpload copies into
 * uploadedFile. refreshViewData redraws the whole UI from that state, so it runs after a capture,
 * on back-press and in onStart. Orientation events from the camera listener move and rotate the
 * overlays, and the angle saved at capture time is written into the photo's EXIF data.
 */
package com.velnovan.nf.x.ui.activity.main

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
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
import com.otaliastudios.cameraview.overlay.OverlayLayout
import com.otaliastudios.cameraview.size.Size
import com.velnovan.nf.datautil.util.FileUtil
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivitySignCameraImgBinding
import com.velnovan.nf.x.http.request.bean.S_ReturnFile
import com.velnovan.nf.x.ui.view.dialog.ShareTourDialog
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import org.xutils.x
import java.io.File
import java.util.HashMap

/**
 *
 * 拍照图片打卡
 **/
@Route(path = "/main/signCamera", extras = 1)
class SignCameraActivity : BaseActivity() {

    /**
     * 最大分辨率
     * */
    private val maxSize: Size = Size(1920, 1080)

    /**
     * 最小分辨率
     * */
    private val minSize: Size = Size(640, 480)

    /**
     * 方向 0
     * */
    private var mOrientation: Int = 0

    /**
     * 拍照时间
     * */
    private var mCaptureTime: Long = 0

    /**
     * True while an orientation update is waiting to be applied; further events in that window
     * only record the newest angle.
     */
    private var isDelay: Boolean = false
    /**
     * Lets the first orientation event apply at once instead of after the 500 ms delay.
     */
    private var isFirst: Boolean = true

    /**
     * Orientation saved when the snapshot is requested, so the EXIF tag matches the pose at
     * capture rather than at file-write time.
     */
    private var takePhotoDegree: Int = 0

    private lateinit var uploadVM: UploadVM
    /**
     * Local photo waiting for upload; null means nothing has been taken since the last reset.
     */
    private var curSelectedIMGFile: File? = null
    /**
     * Refreshed on every hasUpload call; it mirrors the shared "tourSign" upload entry, so it is
     * not a cached value.
     */
    private var uploadedFile: S_ReturnFile? = null
    private var shareTourDialog: ShareTourDialog? = null

    private lateinit var binding: ActivitySignCameraImgBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        isFullscreen = true//沉浸式
        super.onCreate(savedInstanceState)
        binding = ActivitySignCameraImgBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        CameraLogger.setLogLevel(0)

        initVM()
        binding.vCamera.setLifecycleOwner(this)
        binding.vCamera.addCameraListener(Listener())


        // Only sizes strictly above minSize and at most maxSize are offered. By Size's own
        // ordering, 640x480 is dropped and 1920x1080 is kept.
        binding.vCamera.setPictureSize { source: List<Size> ->
            val list = arrayListOf<Size>()
            source.forEach {
                if (it > minSize && it <= maxSize)
                    list.add(it)
            }
            list
        }

        initViews()
    }

    private fun initVM() {
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        // Only successful uploads end the loading state here; the share dialog opens right after
        // it.
        uploadVM.successKeysLiveData?.observe(this) {
            dismissLoading()
            toNext()
        }
    }

    private inner class Listener : CameraListener() {

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            message("Got CameraException #" + exception.reason, true)
        }

        /**
         * Coalesces rapid orientation changes. For example, 0 at t=0 applies at once; 90 at t=100
         * schedules an update; 180 at t=300 only updates mOrientation; at t=600 the overlays take
         * 180, the latest value.
         */
        override fun onOrientationChanged(orientation: Int) {
            super.onOrientationChanged(orientation)
            mOrientation = orientation
            if (isDelay) return
            isDelay = true
            if (isFirst) {
                isFirst = false
                setOrientation(mOrientation)
                isDelay = false
            } else {
                x.task().postDelayed({
                    setOrientation(mOrientation)
                    isDelay = false
                }, 500)
            }
        }

        override fun onCameraOpened(options: CameraOptions) {
        }

        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
            message("Video taken. Processing...", false)
            LogUtils.w("onVideoRecordingEnd!")
        }

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
            LogUtils.w("onVideoRecordingStart!")
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            LogUtils.w("onVideoTaken called! Launching activity.")
            LogUtils.w("onVideoTaken called! Launched activity.")
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // Frames captured during video recording are not saved.
            if (binding.vCamera.isTakingVideo) {
                message("Captured while taking video. Size=" + result.getSize(), false)
                return
            }

            val time = System.currentTimeMillis()
            // With no recorded start time, the logged delay falls back to 300 ms.
            if (mCaptureTime == 0L) mCaptureTime = time - 300
            LogUtils.w(
                "onPictureTaken called! Launching activity. Delay:",
                time - mCaptureTime
            )

            val fileDst = File(FileUtil.picDir, "$time.jpg")
            // Writing the file is asynchronous. The callback gets null on failure, and an empty or
            // missing file is treated as a failure too.
            result.toFile(
                fileDst
            ) {
                if (it != null && it.exists() && it.length() > 0) {
                    // Tags the saved JPEG with the angle captured in capturePictureSnapshot before
                    // the preview loads it.
                    ImgUtil.setExifOrientation(takePhotoDegree, it.path)
                    curSelectedIMGFile = it
                    refreshViewData()
                    LogUtils.w("file: ${it.path}")
                } else ToastUtils.showShort("照片获取失败,请重新选择或拍摄照片")
            }

            // Runs before the async callback; it only resets the timing marker for the next
            // capture.
            mCaptureTime = 0
            LogUtils.w("onPictureTaken called! Launched activity.")
        }
    }

    private fun initViews() {
        binding.btnPicBack.setOnClickListener {
            onBackPressed()
        }
        // One button with three roles. If an upload already exists, it opens the share dialog; if
        // only a local photo exists, it uploads it; otherwise it takes a snapshot.
        binding.btnTakePic.setOnClickListener {
            if (hasTakePhoto() || hasUpload()) {
                if (hasUpload()) {
                    toNext()
                } else
                    uploadIMG()
            } else {
                capturePictureSnapshot()
            }
        }
        binding.btnDownloadPic.setOnClickListener {
            // Prefers the local photo over the uploaded file. It does nothing when neither is
            // present.
            val src = curSelectedIMGFile ?: uploadedFile?.file ?: return@setOnClickListener
            x.task().run(Runnable {
                val path = "${PathUtils.getExternalPicturesPath()}/${System.currentTimeMillis()}.jpg"
                if (FileUtils.copy(src.path, path))
                    ToastUtils.showLong("图片已保存在$path")
                else ToastUtils.showLong("图片保存失败")
            })
        }
        binding.cbFlashLight.setOnCheckedChangeListener { _, isChecked ->
            binding.vCamera.setFlash(if (isChecked) Flash.TORCH else Flash.OFF)
            if (isChecked)
                binding.tvDisFlashLight.setTextColor(ColorUtils.getColor(R.color.yellow_12))
            else
                binding.tvDisFlashLight.setTextColor(ColorUtils.getColor(R.color.black_2))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera opens only if every result is granted. An empty result array also counts as
        // granted.
        var granted = true
        for (i in grantResults) {
            granted = granted && i == PackageManager.PERMISSION_GRANTED
        }
        if (granted) {
            if (!binding.vCamera.isOpened) binding.vCamera.open()
        }
    }

    private fun capturePicture() {
        if (binding.vCamera.mode == Mode.VIDEO) {
            message("Can't take HQ pictures while in VIDEO mode.", false)
            return
        }
        if (binding.vCamera.isTakingPicture) return
        mCaptureTime = System.currentTimeMillis()
        message("正在拍摄...", false)
        binding.vCamera.takePicture()
    }

    private fun capturePictureSnapshot() {
        if (binding.vCamera.isTakingPicture) return
        // Snapshots need the GL_SURFACE preview; any other preview type shows a long toast and
        // stops.
        if (binding.vCamera.preview != Preview.GL_SURFACE) {
            message("Picture snapshots are only allowed with the GL_SURFACE preview.", true)
            return
        }
        mCaptureTime = System.currentTimeMillis()
        message("正在拍摄...", false)
        takePhotoDegree = mOrientation
        LogUtils.e("capturePictureSnapshot: $takePhotoDegree")
        binding.vCamera.takePictureSnapshot()
    }

    /**
     * Important messages are logged at warning level with a long toast; others at debug level with
     * a short toast.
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

    private fun hasTakePhoto(): Boolean {
        return curSelectedIMGFile != null && curSelectedIMGFile!!.exists()
    }

    /**
     * Has a side effect: it reloads uploadedFile from the shared map each time it is called.
     */
    private fun hasUpload(): Boolean {
        uploadedFile = UploadFiles.getInstance().returnFiles["tourSign"]
        return uploadedFile?.hasUploadFile() ?: false
    }

    private fun refreshViewData() {
        if (hasUpload() || hasTakePhoto()) {
            // An uploaded file takes precedence over the local photo for the preview.
            val file: File? = if (hasUpload()) {
                uploadedFile?.file
            } else {
                curSelectedIMGFile
            }
            binding.ivImgPreview.visibility = View.VISIBLE
            Glide.with(binding.ivImgPreview).load(file).centerCrop()
                .into(binding.ivImgPreview)
            binding.cbFlashLight.isChecked = false
            binding.btnTakePic.setBackgroundResource(R.drawable.btn_yellow_shadow_bg_circle2)
            binding.btnTakePic.text = "打卡"
            binding.tvDisPickBack.text = "返回拍照"
            binding.btnDownloadPic.visibility = View.VISIBLE
            binding.cbFlashLight.visibility = View.INVISIBLE
            binding.tvDisFlashLight.text = "保存到相册"
        } else {
            binding.btnTakePic.setBackgroundResource(R.drawable.btn_take_pic)
            binding.btnTakePic.text = ""
            binding.ivImgPreview.visibility = View.GONE
            binding.tvDisPickBack.text = "返回"
            binding.btnDownloadPic.visibility = View.INVISIBLE
            binding.cbFlashLight.visibility = View.VISIBLE
            binding.tvDisFlashLight.text = "闪光灯"
        }


        // The QR code and watermark overlays are shown only when their URLs are HTTP URLs;
        // otherwise they are hidden.
        val data = DataUtil.getInstance().cityTourData
        if (data != null && WebUtil.isHttpUrl(data.qrcodeUrl)) {
            binding.ivQrCode.visibility = View.VISIBLE
            Glide.with(this).load(data.qrcodeUrl).into(binding.ivQrCode)
        } else binding.ivQrCode.visibility = View.GONE

        if (data != null && WebUtil.isHttpUrl(data.waterMarkerUrl)) {
            binding.ivMask.visibility = View.VISIBLE
            Glide.with(this).load(data.waterMarkerUrl).into(binding.ivMask)
        } else binding.ivMask.visibility = View.GONE
    }

    /**
     * Back first leaves preview mode. It drops the local photo and the shared "tourSign" entry,
     * returning to capture mode. The activity closes only when neither exists.
     */
    override fun onBackPressed() {
        if (hasUpload() || hasTakePhoto()) {
            // 返回拍照
            curSelectedIMGFile = null
            UploadFiles.getInstance().returnFiles.remove("tourSign")
            refreshViewData()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Uploads only a non-empty existing file under the same "tourSign" key that hasUpload reads.
     * Success continues through the observer set in initVM.
     */
    private fun uploadIMG() {
        curSelectedIMGFile?.run {
            if (exists() && length() > 0) {
                val files: HashMap<String, File> = hashMapOf()
                files["tourSign"] = this
                showLoading("")
                uploadVM.uploadFiles(files, "tourSign", forReturn = true, saveTime = false)
            }
        }
    }

    /**
     * A new dialog is created on each call. Confirming navigates to the share route, and either
     * choice dismisses the dialog.
     */
    private fun toNext() {
        shareTourDialog =
            ShareTourDialog(this@SignCameraActivity) { dialog: Dialog, confirm: Boolean ->
                dialog.dismiss()
                if (confirm) jumpToActivity("/main/signShare")
            }
        shareTourDialog?.setCancelable(true)
        shareTourDialog?.setCanceledOnTouchOutside(true)
        shareTourDialog?.show()
    }

    /**
     * Places the overlays per device angle. For 90 and 270 the overlays are rotated the opposite
     * way (270 and 90), with negative margins pulling the watermark toward the edge. Any angle
     * other than 0, 90, 180 or 270 leaves the layout unchanged.
     */
    private fun setOrientation(orientation: Int) {
        val layout =
            binding.ivMask.layoutParams as OverlayLayout.LayoutParams
        val layoutQr =
            binding.ivQrCode.layoutParams as OverlayLayout.LayoutParams
        when (orientation) {
            270 -> { //右横屏
                layout.setMargins(ConvertUtils.dp2px(-42f), ConvertUtils.dp2px(80f), 0, 0)
                layout.leftMargin = ConvertUtils.dp2px(-42f)
                layout.gravity = Gravity.START or Gravity.TOP
                layoutQr.setMargins(ConvertUtils.dp2px(12f), 0, 0, ConvertUtils.dp2px(20f))
                layoutQr.gravity = Gravity.START or Gravity.BOTTOM
                binding.ivMask.rotation = 90f
                binding.ivQrCode.rotation = 90f
            }
            0 -> {//手机垂直是0度
                layout.setMargins(ConvertUtils.dp2px(12f), 0, 0, ConvertUtils.dp2px(12f))
                layout.gravity = Gravity.START or Gravity.BOTTOM
                layoutQr.setMargins(0, 0, ConvertUtils.dp2px(12f), ConvertUtils.dp2px(15f))
                layoutQr.gravity = Gravity.END or Gravity.BOTTOM
                binding.ivMask.rotation = orientation.toFloat()
                binding.ivQrCode.rotation = orientation.toFloat()
            }
            180 -> { //顶置竖屏
                layout.setMargins(0, ConvertUtils.dp2px(12f), ConvertUtils.dp2px(12f), 0)
                layout.gravity = Gravity.END or Gravity.TOP
                layoutQr.setMargins(ConvertUtils.dp2px(12f), ConvertUtils.dp2px(15f), 0, 0)
                layoutQr.gravity = Gravity.START or Gravity.TOP
                binding.ivMask.rotation = orientation.toFloat()
                binding.ivQrCode.rotation = orientation.toFloat()
            }
            90 -> { // 左横屏
                layout.setMargins(0, 0, ConvertUtils.dp2px(-42f), ConvertUtils.dp2px(80f))
                layout.rightMargin = ConvertUtils.dp2px(-42f)
                layout.gravity = Gravity.END or Gravity.BOTTOM
                layoutQr.setMargins(0, ConvertUtils.dp2px(20f), ConvertUtils.dp2px(12f), 0)
                layoutQr.gravity = Gravity.END or Gravity.TOP
                binding.ivMask.rotation = 270f
                binding.ivQrCode.rotation = 270f
            }
        }
        // ivQrCode's params are changed in place; only the watermark's params are set back here.
        binding.ivMask.layoutParams = layout
    }

    /**
     * Redraws in case the shared upload state changed while the screen was in the background.
     */
    override fun onStart() {
        super.onStart()
        refreshViewData()
    }

    /**
     * Closes the share dialog when the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        shareTourDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }

    }

}
