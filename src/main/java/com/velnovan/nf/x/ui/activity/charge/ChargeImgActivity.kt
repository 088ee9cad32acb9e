/*
 * Runs a screen where the user enters a charger code, takes two photos with the camera and submits
 * them with the current order id. Each photo slot is identified by an entry of fileNames. Tapping
 * a slot records that key and its target views, asks for camera permission, and the captured file
 * is shown at once and handed to UploadVM under that key. refreshUploadView reads upload state
 * from the shared UploadFiles instance and shows the uploaded image, a loading view or a
 * placeholder; it runs at start and whenever UploadVM reports succeeded or failed keys.
 * checkUpload and then confirmPhotos fill confirmChargePhotoData and send it through ChargeVM, and
 * the result opens a dialog that finishes the screen.
 */
package com.velnovan.nf.x.ui.activity.charge

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.ChargeVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityChargeImgBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2XBinding
import com.velnovan.nf.x.http.request.bean.S_ConfirmChargePhotoData
import com.velnovan.nf.x.ui.view.dialog.TipsDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.io.File

@Route(path = "/charge/chargeIMG", extras = 1)
class ChargeImgActivity : BasePhotoActivity() {

    private lateinit var binding: ActivityChargeImgBinding

    private lateinit var bindingTitle: DefaultHeadLayout2XBinding

    private lateinit var uploadVM: UploadVM

    private lateinit var chargeVM: ChargeVM

    private lateinit var paramVM: ParamVM

    /**
     * Request body filled in across the screen: orderId in initData, gunCode in checkUpload, and
     * both file URLs in confirmPhotos. The same instance is sent on every submit.
     */
    private val confirmChargePhotoData = S_ConfirmChargePhotoData()

    /**
     * 当前被选中的控件
     */
    private var curSelectedIMG: ImageView? = null

    /**
     * Loading overlay paired with curSelectedIMG. Both must be non-null for a captured photo to be
     * uploaded.
     */
    private var curSelectedLoadView: View? = null

    /**
     * Key of the slot tapped last. notifyCameraIMGChanged uses it as both the map key and the
     * upload key.
     */
    private var imgType: String? = null
    /**
     * showImgIDS, loadingIDS and fileNames are parallel arrays: index i of each refers to the same
     * photo slot, so they must keep the same length and order.
     */
    private val showImgIDS = intArrayOf(
        R.id.iv_take_photo_car_charger, R.id.iv_take_photo_charger
    )

    private val loadingIDS = intArrayOf(
        R.id.zl_car_charger, R.id.zl_charger
    )


    private val fileNames = arrayOf(
        "07", "08"
    )

    /**
     * Maps each fileNames key to its slot index and is filled in initData. refreshUploadView
     * ignores any key that is not in it.
     */
    private val imgIndexMaps = HashMap<String, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargeImgBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        bindingTitle.titleText.text = "充电"
        // Each view model comes from the activity-scoped provider, is registered as a lifecycle
        // observer and gets the shared error handling. The same three steps repeat for ChargeVM
        // and ParamVM.
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        chargeVM = getActivityViewModelProvider(this).get(ChargeVM::class.java)
        lifecycle.addObserver(chargeVM)
        initErrorHandler(chargeVM)
        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)
        // Restores the selected slot after recreation. onRestoreInstanceState runs the same
        // restore again later.
        recoveryData(savedInstanceState)
        initData()
    }

    /**
     * 确认提交
     *
     */
    private fun confirmPhotos() {
        // The two keys are checked in order, so a missing first photo is reported before the
        // second. Either one missing stops the submit without sending a request.
        val file1 = UploadFiles.getInstance().fileUrls[fileNames[0]]
        if (file1 != null) {
            confirmChargePhotoData.fileURL1 = file1.fileURL
        } else {
            showMessageTips("请上传充电枪与您预约车辆连接照片", false)
            return
        }

        val file13 = UploadFiles.getInstance().fileUrls[fileNames[1]]
        if (file13 != null) {
            confirmChargePhotoData.fileURL2 = file13.fileURL
        } else {
            showMessageTips("请上传充电桩扫码充电二维码照片", false)
            return
        }
        // The loading indicator is dismissed by the observer on getConfirmPhotoLiveData in
        // initData.
        showLoading("")
        chargeVM.confirmChargePhoto(confirmChargePhotoData)
    }

    /**
     * The checks run in order: order id, gun code, uploads in progress, then photo count. The
     * first check that fails shows its message and stops; for example, an orderId of 0 stops
     * before the code is read.
     */
    private fun checkUpload() {
        if (confirmChargePhotoData.orderId <= 0) {
            showMessageTips("没有发现订单数据,返回主界面刷新数据后再操作", false)
            return
        }
        val gunCode = binding.etInputCode.textTrimmed
        if (StringUtils.isEmptyString(gunCode)) {
            showMessageTips("请输入充电桩上的编码/序列号", false)
            return
        } else {
            confirmChargePhotoData.gunCode = gunCode
        }
        // Any key still in uploadedKeys counts as an upload in progress, so submitting waits until
        // that set is empty.
        if ( UploadFiles.getInstance().uploadedKeys.size > 0) {
            showMessageTips("照片正在上传中，请稍等", false)
            return
        }
        // This counts every entry in fileUrls. confirmPhotos then checks the two specific keys.
        if (UploadFiles.getInstance().fileUrls.size >= 2){
            confirmPhotos()
        }else{
            showMessageTips("请上传照片", false)
        }
    }

    /**
     * 申请相机权限后打开相机
     *
     */
    private fun choseIMGFromCamera() {
        // The subscription is bound to the lifecycle up to ON_STOP. The camera opens only if
        // permission is granted and CommonUtil.isCameraAvailable returns true; otherwise the
        // camera tips are shown.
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

    private fun initData() {
        bindingTitle.backIcon.setOnClickListener {
            finishWithOrder()
        }
        bindingTitle.rightText.setOnClickListener {
            // The help URL is loaded on demand. The result arrives through the sysParam2 observer
            // below, which opens it as a web page.
            paramVM.loadSysParam("charging.help.url")
        }
        // Each slot tap sets imgType, the image view and the loading view together before opening
        // the camera, because notifyCameraIMGChanged reads all three.
        binding.ivTakePhotoCarCharger.setOnClickListener {
            imgType = "07"
            curSelectedIMG = binding.ivTakePhotoCarCharger
            curSelectedLoadView = binding.zlCarCharger
            choseIMGFromCamera()
        }

        binding.ivTakePhotoCharger.setOnClickListener {
            imgType = "08"
            curSelectedIMG = binding.ivTakePhotoCharger
            curSelectedLoadView = binding.zlCharger
            choseIMGFromCamera()
        }

        binding.uploadPhotosBtn.setOnClickListener {
            checkUpload()
        }

        bindingTitle.rightText.visibility = View.VISIBLE
        bindingTitle.rightText.text = "详情攻略"
        // Builds the key-to-index map and draws each slot's first state from UploadFiles. For
        // example, "08" maps to index 1, which selects R.id.iv_take_photo_charger and
        // R.id.zl_charger.
        for (i in fileNames.indices) {
            imgIndexMaps[fileNames[i]] = i
            refreshUploadView(fileNames[i])
        }

        // Without an order id, orderId keeps its default value, and checkUpload rejects any value
        // of 0 or below.
        if (OrderUtil.hasOrderId()){
            confirmChargePhotoData.orderId = OrderUtil.orderId
        }

        // Success and failure both only redraw the affected slots. refreshUploadView decides what
        // to show from the UploadFiles state.
        uploadVM.successKeysLiveData?.observe(this) { successKeys: List<String> ->
            for (key in successKeys) {
                refreshUploadView(key)
            }
        }

        uploadVM.failedKeysLiveData?.observe(this) { failedKeys: List<String> ->
            for (key in failedKeys) {
                refreshUploadView(key)
            }
        }

        chargeVM.getConfirmPhotoLiveData()?.observe(this) {
            dismissLoading()
            TipsDialog.showTipsDialog(this,"提交成功",true,true,{finishWithOrder()})
        }
        //观察系统参数
        paramVM.sysParam2?.observe(this) {param ->
            if (param.hasValue()){
                WebUtil.openWebWithTitle(param.paramValue,"充电攻略")
            } else {
                showMessageTips("没有找到充电攻略页面", false)
            }
        }
    }

    /**
     * Missing IDs read as 0, and 0 skips the lookup, so the fields keep their current values.
     */
    private fun recoveryData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val curSelectedIMGID = savedInstanceState.getInt("curSelectedIMG", 0)
            val curSelectedLoadViewID = savedInstanceState.getInt("curSelectedLoadView",0)
            imgType = savedInstanceState.getString("imgType")
            if (curSelectedIMGID != 0) {
                curSelectedIMG = findViewById(curSelectedIMGID)
            }
            if (curSelectedLoadViewID != 0){
                curSelectedLoadView = findViewById(curSelectedLoadViewID)
            }
        }
    }

    /**
     * Shows one of three states: with a URL, it hides the loading view and loads the remote image;
     * with no URL but the key in uploadedKeys, it shows the loading view; otherwise it hides the
     * loading view and shows the placeholder icon.
     */
    private fun refreshUploadView(key: String) {
        val file = UploadFiles.getInstance().fileUrls[key]
        val index = imgIndexMaps[key]
        // Keys that belong to no slot on this screen are skipped.
        if (index == null) {
            return
        }
        if (file != null && !StringUtils.isEmptyString(file.fileURL)) {
            findViewById<View>(loadingIDS[index]).visibility = View.GONE
            Glide.with(this)
                .load(file.fileURL)
                .into(findViewById<ImageView>(showImgIDS[index]))
        } else {
            //则判断是否处于上传状态
            if (UploadFiles.getInstance().uploadedKeys.contains(key)) {
                //如果是上传状态，则需要显示一个上传中的view
                findViewById<View>(loadingIDS[index]).visibility = View.VISIBLE
            } else {
                findViewById<View>(loadingIDS[index]).visibility = View.GONE
                findViewById<ImageView>(showImgIDS[index]).setImageResource(R.mipmap.icon_take_photo)
            }
        }
    }

    override fun notifyCameraIMGChanged(list: ArrayList<LocalMedia>?) {
        super.notifyCameraIMGChanged(list)
        // Only the first media item is used. A null or empty list does nothing.
        if (list != null && list.size > 0) {
            val media = list[0]
            val imgPath = ImgUtil.getMediaPath(media)
            val file = File(imgPath!!)
            // A missing or zero-length file shows a toast, and nothing is uploaded.
            if (file.exists() && file.length() > 0) {
                if (curSelectedIMG != null && curSelectedLoadView != null) {
                    Glide.with(this)
                        .load(file)
                        .into(curSelectedIMG!!)
                    // A single-entry map keyed by imgType, which is the same key that
                    // confirmPhotos and refreshUploadView look up in UploadFiles.fileUrls.
                    val map = HashMap<String, File>()
                    map[imgType!!] = file
                    uploadVM.uploadFiles(map, imgType!!, false, false)
                } else {
                    ToastUtils.showLong("照片获取失败,请重新选择或拍摄照片")
                }
            } else {
                ToastUtils.showLong("照片获取失败,请重新选择或拍摄照片")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
    }

    /**
     * Back press goes through finishWithOrder, like the back icon and the success dialog.
     */
    override fun onBackPressed() {
       finishWithOrder()
    }

    /**
     * Saves view IDs rather than the views themselves. recoveryData looks them up again with
     * findViewById.
     */
    override fun onSaveInstanceState(out: Bundle) {
        if (curSelectedIMG != null) {
            out.putInt("curSelectedIMG", curSelectedIMG!!.id)
        }
        if (curSelectedLoadView != null){
            out.putInt("curSelectedLoadView",curSelectedLoadView!!.id)
        }
        out.putString("imgType", imgType)
        super.onSaveInstanceState(out)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        recoveryData(savedInstanceState)
    }

    /**
     * Redraws every slot whenever the screen becomes visible again, such as after returning from
     * the camera, because UploadFiles may have changed in the meantime. Exceptions are printed and
     * otherwise ignored.
     */
    override fun onStart() {
        super.onStart()
        try {
            //返回时,需要判断一下上传状态
            for (key in fileNames) {
                refreshUploadView(key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
