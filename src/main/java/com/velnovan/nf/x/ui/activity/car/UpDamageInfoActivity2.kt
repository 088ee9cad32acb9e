/*
 * Runs the vehicle inspection step at pickup. The screen either hosts a routed free-photo fragment
 * or shows a grid of extra damage photos above two exterior thumbnails, and tapping a thumbnail
 * opens a camera route. Photos picked in the grid go to UploadVM. Pressing upload checks that the
 * shared UploadFiles singleton holds two exterior photos, then shows a confirmation dialog whose
 * confirm calls orderVM.uploadOrderImages. OrderVM live data then routes to the use-car screen on
 * success, or clears the order and finishes on error, and reports each outcome to analytics.
 * EventBus events can swap the fragment for the grid or reopen the dialog.
 */
package com.velnovan.nf.x.ui.activity.car

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityUpDamageInfo2Binding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.event.E_CancelFreePhoto
import com.velnovan.nf.x.event.E_ToGetCar
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.ui.view.dialog.TipsChargePlugDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The same path is passed as backRoute to the camera route in jumpToCheckCar, so the camera screen
 * can return here.
 */
@Route(path = "/car/upDamageData2", extras = 1)
class UpDamageInfoActivity2 : BasePhotoActivity() {
    private lateinit var binding: ActivityUpDamageInfo2Binding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    private lateinit var orderVM: OrderVM
    /**
     * Assigned only in free-photo mode in initView, which is why cancelFreePhoto checks
     * isInitialized before removing it.
     */
    private lateinit var getCarFragment: Fragment
    /**
     * Stays null until initUpload builds the grid, and onRestart uses null to mean the grid was
     * never built.
     */
    private var adapter: GridImageAdapter? = null
    /**
     * Current grid selection: replaced wholesale by notifyCameraIMGChanged, passed to the picker
     * and preview, and shrunk by onPicRemoved.
     */
    private var selectList: ArrayList<LocalMedia> = ArrayList()
    /**
     * Kept so showGetCarTips can tell whether a dialog is already showing and onStop can dismiss
     * it.
     */
    private var getCarDialog: Dialog? = null
    private val imgType = "userValidateCar"
    /**
     * Index 0 and 1 line up with uploadTypes and with both sample arrays, so one position selects
     * the key, the view and the placeholder together.
     */
    private val imgs = arrayOfNulls<ImageView>(2)
    /**
     * Keys into UploadFiles.returnFiles; refreshThumbnail reads the photo for slot i under
     * uploadTypes[i].
     */
    private val uploadTypes = arrayOf("03", "04")
    /**
     * Placeholder images used when OrderUtil.isSmallCar() is true; car_img_4 covers every other
     * car.
     */
    private val car_img_2 = arrayOf(R.mipmap.icon_l_f_get_car_e100_sample, R.mipmap.icon_rb_get_car_e100_sample)
    private val car_img_4 = arrayOf(R.mipmap.icon_l_f_get_car_sample, R.mipmap.icon_rb_get_car_sample)
    private lateinit var uploadFiles: UploadFiles
    /**
     * Set in orderCar to whether extra damage photo URLs exist, and read later by checkCarTrack.
     */
    private var hasDamage: Boolean = false
    private lateinit var uploadVM: UploadVM

    /**
     * Free-photo mode needs both the global switch and the per-order check to be true.
     */
    private fun isShowFreePhoto(): Boolean {
        return RunningConstant.freePhotoEnabled && OrderUtil.isFreeGetCarPhoto()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpDamageInfo2Binding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        uploadFiles = UploadFiles.getInstance()
        // The view models must exist before initView runs, because initView subscribes to their
        // live data.
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        orderVM = getActivityViewModelProvider(this).get(OrderVM::class.java)
        lifecycle.addObserver(orderVM)
        initErrorHandler(orderVM)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so photos captured on the camera route appear when the user comes
        // back.
        initThumbnail()
    }

    /**
     * Removes the free-photo fragment; isCancelAct leaves via finishWithOrder, otherwise the
     * screen falls back to the photo grid. In grid mode the fragment was never created, so the
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cancelFreePhoto(cancelFreePhoto: E_CancelFreePhoto) {
        if (!::getCarFragment.isInitialized) return
        supportFragmentManager.beginTransaction().remove(getCarFragment).commitAllowingStateLoss()
        if (cancelFreePhoto.isCancelAct) {
            finishWithOrder()
        } else {
            initUpload()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // In free-photo mode the grid is built only by cancelFreePhoto, never here.
        if (isShowFreePhoto()) return
        if (adapter == null) {
            initUpload()
        }
    }

    /**
     * Acts only while the screen is visible, and a missing order id gets a message tip instead of
     * the dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun toGetCarFreePhoto(toGetCar: E_ToGetCar?) {
        if (isVisibleToUser()) {
            if (OrderUtil.hasOrderId()) {
                showGetCarTips()
            } else {
                showMessageTips("订单似乎消失了,请重新打开APP刷新订单数据", false)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissing on stop keeps the dialog from outliving visibility; showGetCarTips also
        // refuses to open one while hidden.
        disMissGetCarTips()
    }

    private fun disMissGetCarTips() {
        if (getCarDialog != null && getCarDialog!!.isShowing) {
            getCarDialog?.dismiss()
        }
    }

    private fun initThumbnail() {
        imgs[0] = binding.photo1
        imgs[1] = binding.photo2
        for (i in imgs.indices) {
            refreshThumbnail(i)
        }
    }

    private fun initUpload() {
        binding.carFragmentContainer.visibility = View.GONE
        bindingTitle.titleText.text = "取车验车"
        // Four-column grid holding at most 8 photos; tapping an item previews selectList starting
        // at that position.
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.detailPhotoList.layoutManager = manager
        adapter = GridImageAdapter(this, onAddPicClickListener1).apply {
            setMaxCount(8)
        }
        binding.detailPhotoList.adapter = adapter
        adapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                showPreviewImgList(position, selectList)
            }
        })
    }

    private fun showGetCarTips(listener: TipsChargePlugDialog.OnCloseListener) {
        if (!isVisibleToUser()) return
        // A new dialog is created only when none exists or the last one has closed, so repeated
        // taps don't stack dialogs.
        if (getCarDialog == null || getCarDialog?.isShowing == false) {
            getCarDialog = TipsChargePlugDialog(this, listener).also { it.show() }
        }
    }

    private fun showGetCarTips() {
        LogUtils.w("-> showGetCarTips()")
        showGetCarTips(object : TipsChargePlugDialog.OnCloseListener {
            // Confirm starts orderCar; cancel only closes the dialog.
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) {
                    orderCar()
                }
            }
        })
    }

    /**
     * For an unvalidated order, shows loading and sends the exterior return-file URLs plus the
     * extra URLs; the reply arrives through the getUploadResult or getUploadError observers. An
     * already validated order gets a tip instead, which finishes the screen only if the order is
     * in use.
     */
    private fun orderCar() {
        if (!OrderUtil.isValidated()) {
            showLoading("")
            hasDamage = !uploadFiles.getFileUrls().isEmpty()
            orderVM.uploadOrderImages(OrderUtil.orderId, uploadFiles.fileUrlsFromReturns,
                    uploadFiles.getFileUrls())
        } else {
            if (OrderUtil.isOrderInUse()) {
                showMessageTips("您已取车成功", true) { finish() }
            } else {
                showMessageTips("数据异常,请重新打开APP恢复数据", false)
            }
        }
        // Runs after either branch, including when the order was already validated.
        upOptVM.uploadOperation(
                "03", OrderUtil.appointmentBranchId,
                OrderUtil.carId, OrderUtil.orderId)
    }

    /**
     * Sends the CheckCarPhoto analytics event; success passes an empty failReason.
     */
    private fun checkCarTrack(isSuccess: Boolean, failReason: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("is_success", isSuccess)
        jsonObject.put("fail_reason", failReason)
        jsonObject.put("order_id", OrderUtil.orderId)
        jsonObject.put("is_photo_car_damage", hasDamage)
        // If the order or its car info is missing this value is null, and JSONObject.put with null
        // drops the key instead of storing it.
        jsonObject.put("car_number", OrderUtil.currentOrder?.carInfo?.carLpn)
        SensorsDataAPI.sharedInstance().track("CheckCarPhoto", jsonObject)
    }

    private fun initView() {
        bindingTitle.backIcon.setOnClickListener { v: View? ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //上传验车图片
        binding.uploadPhotosBtn.setOnClickListener { v: View? ->
            checkUploadIMGs(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // All six photo and tip views open the same camera route.
        binding.photo1Bg.setOnClickListener { v: View? ->
            jumpToCheckCar()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.photo1.setOnClickListener { v: View? ->
            jumpToCheckCar()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.tipsPhoto1Layout.setOnClickListener { v: View? ->
            jumpToCheckCar()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.photo2Bg.setOnClickListener { v: View? ->
            jumpToCheckCar()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.tipsPhoto2Layout.setOnClickListener { v: View? ->
            jumpToCheckCar()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.photo2.setOnClickListener { v: View? ->
            jumpToCheckCar()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        if (isShowFreePhoto()) {
            binding.carFragmentContainer.visibility = View.VISIBLE
            // The routed fragment goes into the container, which is only visible in this mode.
            getCarFragment = ARouter.getInstance().build("/fragment/getCarFreePhoto")
                    .navigation(this, app.navCallback) as Fragment
            supportFragmentManager.beginTransaction()
                    .add(R.id.get_car_fragment_container, getCarFragment)
                    .commitAllowingStateLoss()
        } else {
            initUpload()
        }
        // After checkOrderStatus, a true result reruns the check with isFirst = false, so a
        // still-missing id shows a tip instead of checking again.
        orderVM.getCheckResult()?.observe(this) { aBoolean: Boolean ->
            dismissLoading()
            if (aBoolean) {
                checkUploadIMGs(false)
            }
        }
        //这里是 上传照片
        uploadVM.successKeysLiveData?.observe(this) { strings: List<String?>? ->
            refreshAfterUploadIMG()
        }
        //这个是验车的
        orderVM.getUploadResult()?.observe(this) { aBoolean: Boolean ->
            dismissLoading()
            LogUtils.d("-->validateCarData $aBoolean")
            checkCarTrack(true, "")
            if (aBoolean) {
                if (OrderUtil.hasOrderId()) {
                    // Updates the cached order locally so later screens see it as validated
                    // without a reload.
                    OrderUtil.currentOrder?.orderInfo?.orderStatus = "05"
                    OrderUtil.currentOrder?.orderInfo?.isValidate = "1"
                    DataUtil.clearServicePoint()
                }
                // The tip's dismiss callback routes to the use-car screen and finishes this one.
                showMessageTips(
                        "验车成功",
                        true
                ) { dialog: DialogInterface? -> jumpToActivityAndFinish("/activity/useCar") }
            }
        }
        orderVM.getUploadError()?.observe(this) { data: String ->
            dismissLoading()
            // Reports the server message as the fail reason; closing the tip clears the cached
            // order and finishes.
            checkCarTrack(false, data)
            showMessageTips("取车失败: $data", false) { dialogInterface: DialogInterface? ->
                OrderUtil.getInstance()?.clearCurrentOrder()
                finish()
            }
        }
    }

    //验车
    private fun jumpToCheckCar() {
        // 跳转拍照页面吧
        ARouter.getInstance().build("/car/checkCarCamera")
                .withString("backRoute", "/car/upDamageData2").navigation(
                        this, app.navCallback)
    }

    override fun onBackPressed() {
        // Back closes a visible loading state first and needs a second press to leave.
        if (isShownLoading()) {
            dismissLoading()
            return
        }
        super.onBackPressed()
    }

    private fun checkUploadIMGs(isFirst: Boolean) {
        // Both exterior slots must be filled. For example, with one photo the size is 1 < 2, so a
        // tip shows and nothing is sent.
        if (uploadFiles.returnFiles.size < 2) {
            showMessageTips("请拍摄两张车辆外观照片", false)
            return
        }
        if (OrderUtil.hasOrderId()) {
            showGetCarTips()
        } else {
            if (isFirst) {
                showLoading("")
                orderVM.checkOrderStatus()
            } else {
                showMessageTips("订单似乎消失了,请重新打开APP刷新订单数据", false)
            }
        }
    }

    private fun refreshAfterUploadIMG() {
    }

    private fun refreshThumbnail(position: Int) {
        val localMedia = UploadFiles.getInstance().returnFiles[uploadTypes[position]]
        // Counter shows stored exterior photos over slots, e.g. "1/2" after one capture.
        binding.takePhotoNumText.text = "${UploadFiles.getInstance().returnFiles.size}/${imgs.size}"
        // A stored photo with an uploaded file loads as a centre-cropped image at 0.2 thumbnail
        // scale; otherwise the sample picture for the car size is shown.
        if (localMedia != null && localMedia.hasUploadFile()) {
            imgs[position]?.run {
                Glide.with(this@UpDamageInfoActivity2).load(localMedia.file)
                        .thumbnail(0.2f)
                        .centerCrop()
                        .into(this)
            }
        } else {
            imgs[position]?.run {
                Glide.with(this@UpDamageInfoActivity2)
                        .load(if (OrderUtil.isSmallCar()) car_img_2[position] else car_img_4[position])
                        .into(this)
            }
        }
    }

    override fun notifyCameraIMGChanged(data: ArrayList<LocalMedia>?) {
        super.notifyCameraIMGChanged(data)
        if (data != null && data.isNotEmpty()) {
            selectList = data
            adapter?.setMediaList(data)
            adapter?.notifyDataSetChanged()
            // Keys use the item's index in data, so skipped files leave gaps: three items with an
            // empty second file give file0 and file2.
            val map: HashMap<String, File> = HashMap()
            for (i in data.indices) {
                val localMedia = data[i]
                val mediaPath = ImgUtil.getMediaPath(localMedia)
                val file = File(mediaPath)
                LogUtils.d("img:" + file.path)
                if (file.exists() && file.length() > 0) {
                    map["file$i"] = file
                }
            }
            // Nothing is uploaded when every file is missing or empty.
            if (map.isNotEmpty()) {
                uploadVM.uploadFiles(map, imgType, false, false)
            }
        } else {
            ToastUtils.showLong("照片获取失败,请重新选择或拍摄照片")
        }
    }

    private val onAddPicClickListener1: GridImageAdapter.onAddPicClickListener =
        object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicRequested() {
                // The permission request is tied to ON_STOP, so a result arriving after the screen
                // stops is not handled.
                getRxPermission()
                    .request(Manifest.permission.CAMERA)
                    .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                    .subscribe { isGranted ->
                        if (isGranted) {
                            if (CommonUtil.isCameraAvailable()) {
                                // Opens the camera picker seeded with the current selection, while
                                // an unavailable camera or a denied permission shows the camera
                                // tips instead.
                                choseIMGCamera(selectList, 2, 8)
                            } else {
                                showCameraTips()
                            }
                        } else {
                            showCameraTips()
                        }
                    }
            }

            override fun onPicRemoved(removePosition: Int) {
                // An out-of-range position is ignored rather than thrown.
                if (selectList.size > removePosition) {
                    selectList.removeAt(removePosition)
                }
            }
        }
}
