/*
 * Runs a full-screen camera screen that takes one photo under the key held in imgType, previews it
 * and uploads it. A shutter tap calls capturePicture, which saves the current orientation.
 * Listener.onPictureTaken then writes the JPEG, and showCapturedPhoto sets isGetPhoto and shows
 * the preview. A second tap calls uploadIMG, and the UploadVM success LiveData finishes the
 * activity. refreshMask, run on every onStart and on back taps, rebuilds the screen from the entry
 * stored under imgType in UploadFiles.returnFiles: it shows that uploaded file if one exists,
 * otherwise the capture mask.
 */
package com.velnovan.nf.x.ui.activity.car

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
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
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityCameraParkSeatBinding
import com.velnovan.nf.x.databinding.LayoutCarSeatMaskBinding
import com.velnovan.nf.x.event.E_CleanAct
import com.velnovan.nf.x.service.LocService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

@Route(path = "/car/parkSeatCamera", extras = 1)
class ParkSeatCameraActivity: BaseActivity(), View.OnClickListener  {

    /**
     * Together with maxSize, this bounds the picture sizes offered to the camera; see the
     * setPictureSize filter in initViewAndData.
     */
    private val minSize = Size(640, 480)
    private val maxSize = Size(1920, 1080)

    /**
     * Updated by Listener.onOrientationChanged and copied into takePhotoDegree only when
     * capturePicture fires, so the EXIF tag matches the pose at the moment of capture.
     */
    private var mOrientation = 0
    private var takePhotoDegree = 0
    /**
     * Start time of the current capture, used only for the delay log. Zero means no capture was
     * started through capturePicture or capturePictureSnapshot.
     */
    private var mCaptureTime: Long = 0
    /**
     * isGetPhoto and isUploaded drive the shutter button in onClick: upload the local photo,
     * finish after an earlier upload, or take a new photo.
     */
    private var isGetPhoto = false
    private var isUploaded = false
    private lateinit var binding:ActivityCameraParkSeatBinding
    private lateinit var bindingMask:LayoutCarSeatMaskBinding
    private lateinit var uploadVM:UploadVM
    private var curSelectedIMGFile:File?=null
    /**
     * Key used both to look up the earlier result in UploadFiles.returnFiles and to name the file
     * in the upload map.
     */
    private val imgType = "13"

    private inner class Listener : CameraListener() {

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // Frames delivered while recording are only reported and are never saved or previewed.
            if (binding.cameraView.isTakingVideo) {
                message("Captured while taking video. Size=" + result.size, false)
                return
            }
            val time = System.currentTimeMillis()
            // A picture with no recorded start time gets a start 300 ms back, so the logged delay
            // reads 300.
            if (mCaptureTime == 0L) mCaptureTime = time - 300

            LogUtils.w("onPictureTaken called! Launching activity. Delay:", time - mCaptureTime)
            val file = File(FileUtil.picDir, "$time.jpg")
            // toFile hands over the file in a callback, so mCaptureTime is reset before the file
            // is shown.
            result.toFile(file){
                showCapturedPhoto(this@ParkSeatCameraActivity, it)
            }
            mCaptureTime = 0
            LogUtils.w("onPictureTaken called! Launched activity.")

        }

        private fun showCapturedPhoto(activity: ParkSeatCameraActivity, file: File?) {
            // Counts as a photo only if the file exists and is non-empty; a null or zero-length
            // result shows the retry toast and leaves the previous state cleared.
            activity.isGetPhoto = file != null && file.exists() && file.length() > 0
            if (activity.isGetPhoto) {
                activity.curSelectedIMGFile = file
                // Writes the orientation stored at capture time into the JPEG's EXIF data before
                // Glide loads it, so the preview and the upload are rotated the same way.
                ImgUtil.setExifOrientation(activity.takePhotoDegree, file!!.path)
                activity.binding.ivCarPreview.visibility = View.VISIBLE
                activity.bindingMask.container.visibility = View.GONE
                Glide.with(activity.binding.ivCarPreview).load(file).into(activity.binding.ivCarPreview)
                activity.binding.btnTakePic.setBackgroundResource(R.drawable.btn_upload_pic)
                LogUtils.w("file: ${file.path}")
            }else{
                ToastUtils.showLong("照片获取失败,请重新选择或拍摄照片")
            }

        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            LogUtils.w("onVideoTaken called! Launching activity.")
            LogUtils.w("onVideoTaken called! Launched activity.")
        }

        override fun onOrientationChanged(orientation: Int) {
            super.onOrientationChanged(orientation)
            mOrientation = orientation
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            message("Got CameraException #" + exception.reason, true)
        }

        override fun onCameraOpened(options: CameraOptions) {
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

    fun initViewAndData(){

        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE)
        uploadVM = getActivityViewModelProvider(this)[UploadVM::class.java]
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(Listener())

        // Keeps sizes where minSize < size <= maxSize by Size's ordering. 1920x1080 is kept
        // because the upper test allows equality, while 640x480 is dropped because the lower test
        // is strict. An empty list leaves the choice to the camera library.
        binding.cameraView.setPictureSize { source ->
            val list = ArrayList<Size>()
            for (size in source) {
                // Return only sizes that are between our max and min values
                if (size.compareTo(maxSize) <= 0 && size.compareTo(minSize) > 0) {
                    list.add(size)
                }
            }
            return@setPictureSize list
        }
        initViews()

    }


    private fun initViews(){
        binding.cbFlashLight.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.cameraView.flash = if (isChecked) Flash.TORCH else Flash.OFF
        }
        // Any emission, whatever keys it holds, closes the screen after an upload.
        uploadVM.successKeysLiveData?.observe(this) {
            refreshAfterUpload()
        }
        binding.btnPicBack.setOnClickListener(this)
        binding.btnTakePic.setOnClickListener(this)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onClearAct(e:E_CleanAct?){
        finish()
    }

    private fun refreshAfterUpload(){
        finish()
    }


    private fun toNextPhoto(){
        finish()
    }

    private fun capturePictureSnapshot() {
        if (binding.cameraView.isTakingPicture) return
        // Snapshots are refused unless the preview is GL_SURFACE. This path does not update
        // takePhotoDegree, so its EXIF tag reuses the last value set by capturePicture.
        if (binding.cameraView.preview !== Preview.GL_SURFACE) {
            message("Picture snapshots are only allowed with the GL_SURFACE preview.", true)
            return
        }
        mCaptureTime = System.currentTimeMillis()
        message("正在拍摄...", false)
        binding.cameraView.takePictureSnapshot()
    }


    private fun capturePicture() {
        if (binding.cameraView.mode === Mode.VIDEO) {
            message("Can't take HQ pictures while in VIDEO mode.", false)
            return
        }
        if (binding.cameraView.isTakingPicture) return
        mCaptureTime = System.currentTimeMillis()
        message("正在拍摄...", false)
        takePhotoDegree = mOrientation
        binding.cameraView.takePicture()
    }

    /**
     * Important messages go to the warning log with a long toast; others go to the debug log with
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

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btn_pic_back -> { // 预览页面  回到拍摄页面   其他情况  退出界面
                when{
                    // First branch: a stored result under imgType is dropped, so refreshMask finds
                    // nothing and shows the empty mask. Second branch: a photo that was not
                    // uploaded is discarded. With neither, the tap leaves the screen.
                    UploadFiles.getInstance().returnFiles.containsKey(imgType)->{//首拍返回  返回到拍摄页为 默认界面
                        UploadFiles.getInstance().returnFiles.remove(imgType)
                        refreshMask()
                    }
                    isGetPhoto -> {
                        refreshMask()
                    }
                    else -> {
                        onBackPressed()
                    }
                }
            }
            R.id.btn_take_pic -> { //预览页面  上传下页
                when{
                    // Order matters: a fresh local photo is uploaded even when an earlier upload
                    // exists.
                    isGetPhoto -> uploadIMG()
                    isUploaded -> toNextPhoto()
                    else -> capturePicture()
                }
            }
        }
    }


    private fun refreshMask(){
        // Clears the local-photo flag, so a photo taken before this call is not uploaded and must
        // be retaken.
        isGetPhoto = false
        val e = UploadFiles.getInstance().returnFiles[imgType]
        // isUploaded is true only when returnFiles has an entry under imgType and that entry
        // reports an uploaded file.
        isUploaded = e!=null && e.hasUploadFile()
        if (isUploaded){
            binding.ivCarPreview.visibility = View.VISIBLE
            bindingMask.container.visibility = View.GONE
            Glide.with(binding.ivCarPreview).load(e!!.file).into(binding.ivCarPreview)
            binding.btnTakePic.setBackgroundResource(R.drawable.btn_upload_pic)
        }else{
            bindingMask.container.visibility = View.VISIBLE
            binding.btnTakePic.setBackgroundResource(R.drawable.btn_take_pic)
            binding.ivCarPreview.visibility = View.INVISIBLE
        }
    }

    private fun uploadIMG(){
        // Does nothing when no usable file was captured; the map always holds one entry keyed by
        // imgType.
        if (curSelectedIMGFile != null && curSelectedIMGFile!!.exists() && curSelectedIMGFile!!.length() > 0) {
            val mFiles = HashMap<String, File>()
            mFiles[imgType] = curSelectedIMGFile!!
            uploadVM.uploadFiles(mFiles, imgType, true, true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is in place when the base class's onCreate runs.
        isFullscreen = true
        super.onCreate(savedInstanceState)
        binding = ActivityCameraParkSeatBinding.inflate(layoutInflater)
        // lCarMask is the included mask layout; it must be bound before initViewAndData, because
        // the listeners and refreshMask change its visibility.
        bindingMask = binding.lCarMask
        setContentView(binding.root)
        initViewAndData()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all is true for an empty array, so a result with no grants still tries to open the
        // camera if it is closed.
        val valid = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (valid && !binding.cameraView.isOpened) {
            binding.cameraView.open()
        }
    }

    override fun onStart() {
        super.onStart()
        refreshMask()
        //根据时间自动调整补光灯
        val nearSunrise = SunRiseSet.isNearSunrise(LocService.currentPoint)
        binding.cbFlashLight.isChecked = !nearSunrise
    }
}
