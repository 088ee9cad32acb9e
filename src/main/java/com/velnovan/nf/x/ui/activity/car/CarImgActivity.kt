/*
 * Runs the return-car photo screen: two exterior photos and one seat photo, each taken with the
 * camera, shown right away and uploaded through UploadVM under a type code. Each slot's state
 * (photo, loading overlay or hidden) and the "n/2" and "n/1" counters come from UploadFiles'
 * returnFiles (finished) and uploadedKeys (in progress), through checkUploadingJobs. That check
 * runs on start and whenever UploadVM reports succeeded or failed keys. The slot being shot is
 * held in fields from the camera launch until notifyCameraIMGChanged, and those fields are saved
 * across recreation. Submitting asks ReturnVM whether a parking seat number is needed and routes
 * on the answer.
 */
package com.velnovan.nf.x.ui.activity.car

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.ReturnVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityCarImgBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2XBinding
import com.velnovan.nf.x.ui.view.dialog.TipsDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.io.File

@Route(path = "/car/carImg", extras = 1)
open class CarImgActivity: BasePhotoActivity() {
    private lateinit var binding: ActivityCarImgBinding
    private lateinit var bindingTitle: DefaultHeadLayout2XBinding

    /**
     * Kept in step with OrderUtil.cyanStatusCodes through imgIndexMaps, so the i-th code drives
     * the i-th id here; checkUploadingJobs treats indices 0 and 1 as exterior photos and any
     * higher index as the seat photo.
     */
    private val showImgIDS = intArrayOf(
        R.id.iv_photo_1,
        R.id.iv_photo_2,
        R.id.iv_photo_seat_1
    )
    private val loadingIDS = intArrayOf(
        R.id.zl_photo_1,
        R.id.zl_photo_2,
        R.id.zl_photo_seat_1
    )

    /**
     * Set by the chose* methods before the camera opens and read in notifyCameraIMGChanged when
     * the result arrives, so they are saved in onSaveInstanceState and restored by recoveryData.
     */
    private var imgType: String? = null
    private var curSelectedIMG: ImageView? = null
    private var curSelectedLoadView: View? = null
    private var carPhotoNum: Int = 0
    private var carSeatPhotoNum: Int = 0

    private lateinit var uploadVM: UploadVM
    private lateinit var returnVM: ReturnVM

    /**
     * Maps a status code to its slot index; it is filled in initViewAndData, and
     * checkUploadingJobs ignores codes not found here.
     */
    private val imgIndexMaps = HashMap<String, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ARouter.getInstance().inject(this)

        binding = ActivityCarImgBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        bindingTitle.titleText.text = "还车拍照"

        // Runs after setContentView so that findViewById can resolve the saved view ids.
        recoveryData(savedInstanceState)
        initViewAndData()
        initUploadedImg()
    }

    override fun onStart() {
        super.onStart()

        carPhotoNum = 0
        carSeatPhotoNum = 0

        // 检查每个状态,重新计算图片数量
        for (codeStr in OrderUtil.cyanStatusCodes) {
            // A call sets the counters only for an uploaded photo, so they are zeroed just above
            // for the photos not yet uploaded.
            checkUploadingJobs(codeStr)
        }

        // A call sets the counters only for an uploaded photo, so they are zeroed above for the
        // photos not yet uploaded.
        refreshImageNum()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        recoveryData(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        curSelectedIMG?.let {
            outState.putInt("curSelectedIMG", it.id)
        }
        curSelectedLoadView?.let {
            outState.putInt("curSelectedLoadView", it.id)
        }
        imgType?.let {
            outState.putString("imgType", it)
        }
        // Only non-null values are written, so recoveryData falls back to 0 or null for the keys
        // that are missing.
        super.onSaveInstanceState(outState)
    }

    private fun recoveryData(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val imgId = it.getInt("curSelectedIMG", 0)
            val loadViewId = it.getInt("curSelectedLoadView", 0)
            // A bundle without the key leaves the current imgType unchanged.
            imgType = it.getString("imgType") ?: imgType
            // 0 is the default for an absent key and is treated as "nothing was selected".
            if (imgId != 0) {
                curSelectedIMG = findViewById(imgId)
            }
            if (loadViewId != 0) {
                curSelectedLoadView = findViewById(loadViewId)
            }
        }
    }

    private fun refreshImageNum() {
        // For example, with one exterior photo finished and the seat photo missing, this shows
        // "1/2" and "0/1".
        binding.disTakeSeatPhotoNum.text = "$carSeatPhotoNum/1"
        binding.disTakePhotoNum.text = "$carPhotoNum/2"
    }

    private fun initUploadedImg() {
        if (UploadFiles.getInstance().returnFiles.isEmpty())
            return

        for (i in 0 until OrderUtil.cyanStatusCodes.size) {
            // A code with no finished upload is skipped, and its slot keeps the layout's default.
            val fileData = UploadFiles.getInstance().returnFiles[OrderUtil.cyanStatusCodes[i]]
                ?: continue

            Glide.with(this)
                .load(fileData.fileUrl?.fileURL)
                .into(findViewById<ImageView>(showImgIDS[i]))
        }
    }

    private fun choseIMGFromCamera() {
        // The request is bound to the lifecycle until ON_STOP; a denied permission and an
        // unavailable camera both lead to the same tips.
        rxPermission.request("android.permission.CAMERA")
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe { granted ->
                if (granted) {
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

    private fun choseImg1() {
        // This code becomes the single key of the upload map in notifyCameraIMGChanged.
        imgType = "03"
        curSelectedIMG = binding.photo1
        curSelectedLoadView = binding.loadingPhoto1
        choseIMGFromCamera()
    }

    private fun choseImg2() {
        imgType = "04"
        curSelectedIMG = binding.photo2
        curSelectedLoadView = binding.loadingPhoto2
        choseIMGFromCamera()
    }

    private fun choseSeatImg1() {
        imgType = "09"
        curSelectedIMG = binding.photoSeat1
        curSelectedLoadView = binding.loadingPhotoSeat1
        choseIMGFromCamera()
    }

    /**
     * 进行数据初始化处理
     */
    fun initData(isE100: Boolean) {
        // When this is false, the sample images and texts from the layout are left as they are.
        if (isE100) {
            // E100图片
            Glide.with(this)
                .load(R.mipmap.icon_l_f_get_car_e100_sample)
                .into(binding.bgPhoto1)

            Glide.with(this)
                .load(R.mipmap.icon_rb_get_car_e100_sample)
                .into(binding.bgPhoto2)

            Glide.with(this)
                .load(R.mipmap.icon_car_seat_e100_sample)
                .into(binding.bgPhotoSeat1)

            // E100文字
            binding.tipsTakePhotoSeat1.text = "车辆内饰照片"
            // onStart later overwrites this through refreshImageNum.
            binding.disTakeSeatPhotoNum.text = "0/1"
        }
    }

    fun initViewAndData() {
        // 头部导航控制
        bindingTitle.backIcon.setOnClickListener {
            finishWithOrder()
        }

        // 车辆内饰照片
        binding.bgPhotoSeat1.setOnClickListener { choseSeatImg1() }
        binding.photoSeat1.setOnClickListener { choseSeatImg1() }
        binding.tipsPhotoSeat1Layout.setOnClickListener { choseSeatImg1() }
        binding.loadingPhotoSeat1.setOnClickListener { choseSeatImg1() }

        // 车辆外观正面照片
        binding.bgPhoto1.setOnClickListener { choseImg1() }
        binding.photo1.setOnClickListener { choseImg1() }
        binding.tipsPhoto1Layout.setOnClickListener { choseImg1() }
        binding.loadingPhoto1.setOnClickListener { choseImg1() }

        // 车辆外观正后侧面
        binding.bgPhoto2.setOnClickListener { choseImg2() }
        binding.photo2.setOnClickListener { choseImg2() }
        binding.tipsPhoto2Layout.setOnClickListener { choseImg2() }
        binding.loadingPhoto2.setOnClickListener { choseImg2() }

        binding.uploadPhotosBtn.setOnClickListener {
            // Only when checkUpload passes; the dialog callback starts the parking check, and its
            // answer arrives on parkNumLiveData.
            if (checkUpload()) {
                TipsDialog.showTipsDialog(this@CarImgActivity, "提交成功",
                    true, true) {
                    showLoading("")
                    returnVM.checkIsNeedParkNum()
                }
            }
        }

        // 触发获取uploadVM
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        // 触发获取returnVM
        returnVM = getActivityViewModelProvider(this).get(ReturnVM::class.java)

        // The view models are registered as lifecycle observers of this activity.
        lifecycle.addObserver(uploadVM)
        lifecycle.addObserver(returnVM)
        initErrorHandler(uploadVM)
        initErrorHandler(returnVM)

        for (i in 0 until OrderUtil.cyanStatusCodes.size) {
            imgIndexMaps[OrderUtil.cyanStatusCodes[i]] = i
        }

        // isSmallCar is asked only when an order id exists; otherwise the non-E100 layout is kept.
        val isE100 = if (OrderUtil.hasOrderId()) OrderUtil.isSmallCar()
                    else false
        initData(isE100)

        // Each reported key is checked again, and the counters are then refreshed once for the
        // whole batch.
        uploadVM.successKeysLiveData?.observe(this, {
            if (!it.isNullOrEmpty()) {
                for (code in it) {
                    checkUploadingJobs(code)
                }
                refreshImageNum()
            }
        })

        // Only slot visibility is updated here; the counters are not refreshed.
        uploadVM.failedKeysLiveData?.observe(this, {
            for (code in it) {
                checkUploadingJobs(code)
            }
        })

        returnVM.parkNumLiveData?.observe(this, {
            // True opens the parking seat screen and keeps this one in the back stack; false opens
            // the check screen and finishes this one.
            dismissLoading()
            shareVM.needParkSeat.set(it)
            if (it) {
                jumpToActivity("/car/returnParkSeat")
            } else {
                jumpToActivityAndFinish("/car/returnCheck")
            }
        })
    }

    private fun checkUpload(): Boolean {
        // Checks in order: photos ready, then uploads still running, then a missing extra photo
        // (shown as the parking number prompt), and otherwise a generic upload prompt.
        if (OrderUtil.isReturnPhotosReady()) {
            return true
        } else if (UploadFiles.getInstance().uploadedKeys.size > 0) {
            showMessageTips("照片正在上传中，请稍等", false)
        } else if (!OrderUtil.isExtraPhotoReady()) {
            showMessageTips("请输入车位号", false)
        } else {
            showMessageTips("请上传照片", false)
        }
        return false
    }

    override fun notifyCameraIMGChanged(imgList: ArrayList<LocalMedia>?) {
        super.notifyCameraIMGChanged(imgList)

        // Only the first returned item is used.
        if (!imgList.isNullOrEmpty()) {
            val imgFilePath = ImgUtil.getMediaPath(imgList[0])
            val file = File(imgFilePath)
            // A missing or empty file gets a toast and is never uploaded.
            if (file.exists() && file.length() > 0L) {
                curSelectedIMG?.visibility = View.VISIBLE
                Glide.with(this)
                    .load(file)
                    .into(curSelectedIMG!!)

                // imgType!! and curSelectedIMG!! need a prior chose* call or restored state.
                val files = HashMap<String, File>(1)
                files[imgType!!] = file
                uploadVM.uploadFiles(files, imgType, true, true)
            } else {
                ToastUtils.showLong("照片获取失败,请重新选择或拍摄照片")
            }
        }
    }

    /**
     * Puts one slot into one of three states: finished (photo only), uploading (photo with loading
     * overlay) or not uploaded (photo hidden).
     */
    private fun checkUploadingJobs(codeStr: String?) {
        codeStr ?: return

        val index = imgIndexMaps[codeStr]
        if (index == null) {
            return
        } else if (UploadFiles.getInstance().returnFiles.containsKey(codeStr)) {
            // 设置状态为上传成功了
            if (index < 2) {
                // Recounted instead of incremented, so a repeated success for the same code can't
                // count twice; for example, if only the second of the first two codes is in
                // returnFiles, this gives 1.
                carPhotoNum = OrderUtil.cyanStatusCodes.take(2).count {
                    UploadFiles.getInstance().returnFiles.containsKey(it)
                }
            } else {
                // The seat slot is the only one at index 2 or above, so its count is at most 1.
                carSeatPhotoNum = 1
            }
            findViewById<View>(showImgIDS[index]).visibility = View.VISIBLE
            findViewById<View>(loadingIDS[index]).visibility = View.GONE
        } else if (UploadFiles.getInstance().uploadedKeys.contains(codeStr)) {
            // 设置状态为loading
            findViewById<View>(showImgIDS[index]).visibility = View.VISIBLE
            findViewById<View>(loadingIDS[index]).visibility = View.VISIBLE
        } else {
            // 设置状态为未上传
            findViewById<View>(showImgIDS[index]).visibility = View.INVISIBLE
            findViewById<View>(loadingIDS[index]).visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Back acts the same as the header's back icon.
        finishWithOrder()
    }
}
