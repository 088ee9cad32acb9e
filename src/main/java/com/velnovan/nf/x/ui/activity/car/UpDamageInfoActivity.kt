/*
 * Runs the car pick-up inspection screen. The user takes two required exterior photos, and may add
 * up to eight detail photos. Each photo goes to UploadVM as soon as it is taken. Upload progress
 * is read back from the shared UploadFiles singleton by the upload-key observers and by onStart,
 * which set each slot's image and loading views and the photo counter. Confirming needs two
 * returned files: with an order id it opens a dialog whose submit runs orderCar, and without one
 * it asks OrderVM to check the order first. When free-photo mode is on, a routed fragment covers
 * the form until an E_CancelFreePhoto event removes it.
 */
package com.velnovan.nf.x.ui.activity.car

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityUpDamageInfoBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.event.E_CancelFreePhoto
import com.velnovan.nf.x.event.E_ToGetCar
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.ui.view.dialog.TipsChargePlugDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Overrides notifyCameraIMGChanged from BasePhotoActivity, which delivers the photos picked
 * through choseIMGCamera to this screen.
 */
@Route(path = "/car/upDamageData", extras = 1)
class UpDamageInfoActivity : BasePhotoActivity() {

    private lateinit var orderVM: OrderVM
    private lateinit var uploadVM: UploadVM
    /**
     * Set in orderCar to whether any detail-photo URLs exist, and reported as is_photo_car_damage
     * by checkCarTrack.
     */
    private var hasDamage = false
    /**
     * Upload category passed with every uploadFiles call, for both slot photos and detail photos.
     */
    private val imgType = "userValidateCar"

    private var getCarFragment: Fragment? = null
    /**
     * Decides where the next picked photos go: true sends them to the detail grid, false to the
     * slot chosen by curIndex. It is saved and restored across recreation so a camera result after
     * recreation is still routed correctly.
     */
    private var isDetail = false
    private var selectList: ArrayList<LocalMedia> = ArrayList()
    private var curIndex = 0
    private var curSelectedIMG: ImageView? = null
    private var curSelectedLoadView: View? = null
    private var getCarDialog: Dialog? = null
    /**
     * imgs, loadings and fileNames are parallel arrays indexed by slot (0 or 1), and imgs.size is
     * the required count shown in the counter.
     */
    private val imgs = intArrayOf(R.id.iv_photo_1, R.id.iv_photo_2)
    private val loadings = intArrayOf(R.id.zl_photo_1, R.id.zl_photo_2)
    private val fileNames = arrayOf("userValidateCar1", "userValidateCar2")
    /**
     * Maps each upload key back to its slot index. It stays empty until initUpload runs, so before
     * that checkUploadingJobs and recoveryData find no index and change nothing.
     */
    private val imgIndexMaps = HashMap<String, Int>()
    private var adapter: GridImageAdapter? = null

    private lateinit var binding: ActivityUpDamageInfoBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpDamageInfoBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        initVM()
        initView(savedInstanceState)
    }


    private fun initVM() {
        orderVM = getActivityViewModelProvider(this).get(OrderVM::class.java)
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)

        lifecycle.addObserver(orderVM)
        lifecycle.addObserver(uploadVM)

        initErrorHandler(orderVM)
        initErrorHandler(uploadVM)

        // A true check result re-enters uploadIMGs with first = false, so if the order is still
        // missing the user gets a message instead of another status check.
        orderVM.getCheckResult()?.observe(this) { check ->
            dismissLoading()
            if (check) {
                uploadIMGs(false)
            }
        }

        // Each emission is tracked through checkCarTrack. On true with an order id, it updates the
        // cached order's status and validated flag and clears the stored service point. After the
        // tip closes, it opens /activity/useCar and finishes.
        orderVM.getUploadResult()?.observe(this) {
            dismissLoading()
            LogUtils.d("-->validateCarData $it")
            checkCarTrack(true, "")
            if (it) {
                if (OrderUtil.hasOrderId()) {
                    OrderUtil.currentOrder?.orderInfo?.orderStatus = "05"
                    OrderUtil.currentOrder?.orderInfo?.isValidate = "1"
                    DataUtil.clearServicePoint()
                }
                showMessageTips("验车成功", true) { dialog ->
                    jumpToActivityAndFinish("/activity/useCar")
                }
            }
        }
        // On an upload error the failure is tracked with its message. Once the tip is closed, the
        // current order is cleared and the screen finishes.
        orderVM.getUploadError()?.observe(this) { errorMsg ->
            dismissLoading()
            checkCarTrack(false, errorMsg)
            showMessageTips("取车失败: $errorMsg", false) { dialog ->
                OrderUtil.getInstance()?.let {
                    it.clearCurrentOrder()
                }
                finish()
            }
        }

        // Both success and failure lists only trigger a refresh, because checkUploadingJobs reads
        // each key's real state from UploadFiles rather than from the list it is handed.
        uploadVM.successKeysLiveData?.observe(this) { keys ->
            keys.forEach {
                checkUploadingJobs(it)
            }
            refreshImageNum()
        }
        uploadVM.failedKeysLiveData?.observe(this) { keys ->
            keys.forEach {
                checkUploadingJobs(it)
            }
            refreshImageNum()
        }
    }


    /**
     * Acts only if the free-photo fragment was added. It removes the fragment, then either
     * finishes with the order or builds the upload form, skipping the saved-state recovery done in
     * initView.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun cancelFreePhoto(event: E_CancelFreePhoto) {
        getCarFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            if (event.isCancelAct) {
                finishWithOrder()
            } else {
                initUpload()
            }
        }
    }

    /**
     * Four views per slot all open the same picker, so a tap anywhere on a slot selects it.
     */
    private fun initView(savedInstanceState: Bundle?) {
        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }
        binding.vBgPhoto1.setOnClickListener {
            choseImg1()
        }
        binding.ivPhoto1.setOnClickListener {
            choseImg1()
        }
        binding.rlTipsPhoto1.setOnClickListener {
            choseImg1()
        }
        binding.zlPhoto1.setOnClickListener {
            choseImg1()
        }
        binding.vBgPhoto2.setOnClickListener {
            choseImg2()
        }
        binding.ivPhoto2.setOnClickListener {
            choseImg2()
        }
        binding.rlTipsPhoto2.setOnClickListener {
            choseImg2()
        }
        binding.zlPhoto2.setOnClickListener {
            choseImg2()
        }
        binding.btnUploadPhotos.setOnClickListener {
            uploadIMGs(true)
        }
        // In free-photo mode the upload form is not built here; initUpload waits for the cancel
        // event.
        if (isShowFreePhoto()) {
            binding.getCarFragmentContainer.visibility = View.VISIBLE
            getCarFragment = ARouter.getInstance().build("/fragment/getCarFreePhoto").navigation(this, app.navCallback) as Fragment
            supportFragmentManager.beginTransaction().add(R.id.get_car_fragment_container, getCarFragment!!).commitAllowingStateLoss()
        } else {
            initUpload()
            recoveryData(savedInstanceState)
        }
    }

    private fun initUpload() {
        binding.getCarFragmentContainer.visibility = View.GONE
        bindingTitle.titleText.text = "取车验车"
        // Detail photos are shown four per row.
        val manager = FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.rcvDetailPhoto.layoutManager = manager
        adapter = GridImageAdapter(this, onAddPicClickListener)
        // Caps the grid at eight photos, the same limit passed to choseIMGCamera from the
        // add-picture listener.
        adapter!!.maxCount = 8
        binding.rcvDetailPhoto.adapter = adapter

        // Fills imgIndexMaps, for example "userValidateCar1" to 0 and "userValidateCar2" to 1.
        fileNames.forEachIndexed { index, s ->
            imgIndexMaps[s] = index
        }
        if (OrderUtil.isSmallCar()) {
            Glide.with(this).load(R.mipmap.icon_l_f_get_car_e100_sample).into(binding.vBgPhoto1)
            Glide.with(this).load(R.mipmap.icon_rb_get_car_e100_sample).into(binding.vBgPhoto2)
        }
        adapter?.setOnItemClickListener { position, v ->
            showPreviewImgList(position, selectList)
        }
    }

    /**
     * Records slot 0 and its views before picking, so notifyCameraIMGChanged knows which slot gets
     * the photo.
     */
    private fun choseImg1() {
        curIndex = 0
        curSelectedIMG = binding.ivPhoto1
        curSelectedLoadView = binding.zlPhoto1
        choseIMG()
    }

    private fun choseImg2() {
        curIndex = 1
        curSelectedIMG = binding.ivPhoto2
        curSelectedLoadView = binding.zlPhoto2
        choseIMG()
    }

    private fun choseIMG() {
        isDetail = false
        // Binding to ON_STOP disposes the permission subscription once the activity stops. Both a
        // denied permission and an unavailable camera show the same camera tip.
        rxPermission.request(Manifest.permission.CAMERA).`as`(bindLifecycle(Lifecycle.Event.ON_STOP)).subscribe {
            if (it) {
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

    /**
     * In detail mode the whole picked list replaces selectList and the grid. Its files are then
     * sent in one upload keyed file0, file1 and so on by their position in the pick. In slot mode
     * each file is shown in the chosen slot and uploaded under fileNames[curIndex]. Missing or
     * empty files are skipped without a message. For example, a detail pick of three photos whose
     * second is empty uploads file0 and file2.
     */
    override fun notifyCameraIMGChanged(localMedia: ArrayList<LocalMedia>?) {
        super.notifyCameraIMGChanged(localMedia)
        if (localMedia != null && !localMedia.isEmpty()) {
            if (isDetail) {
                selectList = localMedia
                adapter!!.setMediaList(selectList)
                adapter!!.notifyDataSetChanged()
            }
            val files = HashMap<String, File>()
            for (i in localMedia.indices) {
                val file = File(ImgUtil.getMediaPath(localMedia[i]))
                LogUtils.d("img:${file.path}")
                if (!file.exists() || file.length() <= 0) {
                    continue
                }
                if (isDetail) {
                    files["file$i"] = file
                } else if (curSelectedIMG == null || curSelectedLoadView == null) {
                    ToastUtils.showLong("照片获取失败,请清理手机内存后重试")
                } else {
                    curSelectedIMG!!.visibility = View.VISIBLE
                    Glide.with(this).load(file).into(curSelectedIMG!!)
                    val tempF = HashMap<String, File>()
                    tempF[fileNames[curIndex]] = file
                    uploadVM.uploadFiles(tempF, imgType, true, false)
                }
            }
            if (isDetail) {
                if (files.size > 0) {
                    uploadVM.uploadFiles(files, imgType, false, false)
                }
            }
        } else {
            ToastUtils.showLong("照片获取失败,请重新选择或拍摄照片")
        }
    }

    private fun uploadIMGs(first: Boolean) {
        // Counts only the two slot uploads that have returned. For example, with only
        // userValidateCar1 returned the size is 1, so the tip is shown and nothing else happens.
        if (UploadFiles.getInstance().returnFiles.size < 2) {
            showMessageTips("请拍摄两张车辆外观照片", false)
            return
        }
        if (OrderUtil.hasOrderId()) {
            showGetCarTips()
        } else {
            // first is true only from the button, so the order-status check runs at most once for
            // each press.
            if (first) {
                showLoading("")
                orderVM.checkOrderStatus()
            } else {
                showMessageTips("订单似乎消失了,请重新打开APP刷新订单数据", false)
            }
        }
    }

    /**
     * Already validated and in use: tells the user pick-up succeeded and finishes. Validated but
     * not in use: shows a data-error tip. Not validated: sends the slot URLs and the detail URLs
     * to OrderVM. The operation "03" is reported in all three cases.
     */
    private fun orderCar() {
        OrderUtil.let {
            if (it.isValidated()) {
                if (it.isOrderInUse()) {
                    showMessageTips("您已取车成功", true) { _ ->
                        finish()
                    }
                } else {
                    showMessageTips("数据异常,请重新打开APP恢复数据", false)
                }

            } else {
                showLoading("")
                // Computed before the upload so the result observer's tracking call reports the
                // current value.
                hasDamage = UploadFiles.getInstance().getFileUrls().isNotEmpty()
                orderVM.uploadOrderImages(it.orderId, UploadFiles.getInstance().fileUrlsFromReturns, UploadFiles.getInstance().getFileUrls())
            }
            upOptVM.uploadOperation("03",it.appointmentBranchId,it.carId,it.orderId)
        }
    }

    private fun showGetCarTips(listener: TipsChargePlugDialog.OnCloseListener) {
        // A dialog that is still showing is not replaced
        if (isVisibleToUser && (getCarDialog == null || !getCarDialog!!.isShowing)) {
            getCarDialog = TipsChargePlugDialog(this, listener)
            getCarDialog!!.show()
        }
    }

    /**
     * Only a submit click goes on to orderCar; any close just dismisses the dialog.
     */
    private fun showGetCarTips() {
        LogUtils.w("-> showGetCarTips()")
        showGetCarTips(object : TipsChargePlugDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, submit: Boolean) {
                dialog.dismiss()
                if (submit) {
                    orderCar()
                }
            }
        })
    }


    private val onAddPicClickListener = object : GridImageAdapter.onAddPicClickListener {
        override fun onAddPicRequested() {
            // Set before the permission request so the camera result is routed to the grid rather
            // than to a slot.
            isDetail = true
            rxPermission.request(Manifest.permission.CAMERA).`as`(bindLifecycle(Lifecycle.Event.ON_STOP)).subscribe {
                if (it) {
                    if (CommonUtil.isCameraAvailable()) {
                        choseIMGCamera(selectList, 2, 8)
                    } else {
                        showCameraTips()
                    }
                } else {
                    showCameraTips()
                }
            }
        }

        override fun onPicRemoved(position: Int) {
            // Ignores a position that is no longer inside selectList.
            if (selectList.size > position) {
                selectList.removeAt(position)
            }
        }
    }

    /**
     * Only view ids are saved; recoveryData turns them back into views with findViewById, and a
     * missing id is read back as 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        curSelectedIMG?.let {
            outState.putInt("curSelectedIMG", it.id)
        }
        curSelectedLoadView?.let {
            outState.putInt("curSelectedLoadView", it.id)
        }
        outState.putBoolean("isDetail", isDetail)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        recoveryData(savedInstanceState)
    }

    override fun onBackPressed() {
        // While loading is shown, back only hides the loading and stays on the screen.
        if (isShownLoading) {
            dismissLoading()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Ids of 0 mean nothing was saved and leave the fields unchanged. Each returned key that maps
     * to a slot and has an uploaded file is redrawn into that slot's image view; keys without a
     * slot are ignored.
     */
    private fun recoveryData(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val curSelectView = savedInstanceState.getInt("curSelectedIMG", 0)
            val curSelectViewLoad = savedInstanceState.getInt("curSelectedLoadView", 0)
            if (curSelectView != 0) {
                curSelectedIMG = findViewById(curSelectView)
            }
            if (curSelectViewLoad != 0) {
                curSelectedLoadView = findViewById(curSelectViewLoad)
            }
            isDetail = savedInstanceState.getBoolean("isDetail")
            if (!UploadFiles.getInstance().returnFiles.isEmpty()) {
                UploadFiles.getInstance().returnFiles.keys.forEach {
                    val file = UploadFiles.getInstance().returnFiles[it]
                    if (file != null) {
                        val p = imgIndexMaps[it]
                        if (p != null && file.hasUploadFile()) {
                            Glide.with(this).load(file.file).into(findViewById<ImageView>(imgs[p]))
                        }
                    }
                }
            }
            refreshImageNum()
        }
    }

    /**
     * Uploads may finish while the activity is stopped, so each slot's views and the counter are
     * re-read from UploadFiles on every start.
     */
    override fun onStart() {
        super.onStart()
        try {
            fileNames.forEach {
                checkUploadingJobs(it)
            }
            refreshImageNum()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A returned key shows the image without the spinner. A key listed in uploadedKeys but not yet
     * returned shows both the image and the spinner. Any other key hides the image with INVISIBLE,
     * which keeps its layout space. Keys with no slot index are ignored.
     */
    private fun checkUploadingJobs(key: String) {
        val index = imgIndexMaps[key]
        index?.let {
            if (UploadFiles.getInstance().returnFiles.containsKey(key)) {
                findViewById<View>(imgs[it]).visibility = View.VISIBLE
                findViewById<View>(loadings[it]).visibility = View.GONE
            } else {
                if (UploadFiles.getInstance().uploadedKeys.contains(key)) {
                    findViewById<View>(imgs[it]).visibility = View.VISIBLE
                    findViewById<View>(loadings[it]).visibility = View.VISIBLE
                } else {
                    findViewById<View>(imgs[it]).visibility = View.INVISIBLE
                    findViewById<View>(loadings[it]).visibility = View.GONE
                }
            }
        }
    }

    private fun refreshImageNum() {
        // Shows returned slot uploads over required slots, for example "1/2".
        binding.tvDisTakePhotoNum.text = "${UploadFiles.getInstance().returnFiles.size}/${imgs.size}"
    }

    override fun onStop() {
        super.onStop()
        // Keeps the confirmation dialog from staying open while stopped; showGetCarTips creates a
        // new one when it is needed again.
        disMissGetCarTips()
    }

    private fun disMissGetCarTips() {
        if (getCarDialog != null && getCarDialog!!.isShowing) {
            getCarDialog!!.dismiss()
        }
    }

    /**
     * Runs only while the screen is visible. Like uploadIMGs it opens the confirmation when an
     * order id exists, but it skips the two-photo check and the order-status check.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun toGetCarFreePhoto(event: E_ToGetCar?) {
        if (isVisibleToUser) {
            if (OrderUtil.hasOrderId()) {
                showGetCarTips()
            } else {
                showMessageTips("订单似乎消失了,请重新打开APP刷新订单数据", false)
            }
        }
    }
    private fun isShowFreePhoto(): Boolean {
        // Free-photo mode needs both the global switch and the order's own flag.
        return RunningConstant.freePhotoEnabled && OrderUtil.isFreeGetCarPhoto()
    }
    /**
     * Sends one CheckCarPhoto event with the result, the failure reason, the order id, hasDamage
     * and the car plate. The plate is null when there is no current order.
     */
    private fun checkCarTrack(isSuccess: Boolean, reason: String) {
        val json =
            JSONObject()
        json.put("is_success", isSuccess)
        json.put("fail_reason", reason)
        json.put("order_id", OrderUtil.orderId)
        json.put("is_photo_car_damage", hasDamage)
        json.put(
            "car_number",
            OrderUtil.currentOrder?.carInfo?.getCarLpn()
        )
        SensorsDataAPI.sharedInstance().track("CheckCarPhoto", json)
    }
}
