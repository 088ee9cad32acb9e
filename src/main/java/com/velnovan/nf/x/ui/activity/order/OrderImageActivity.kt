/*
 * Lets the user photograph damage for the current order, then submit the photos with a text
 * description as a report. Tapping the add tile asks for camera permission, and the base class's
 * camera flow returns through notifyCameraIMGChanged. That callback replaces selectList, refreshes
 * the grid and passes the readable image files to UploadVM. Submitting reads the uploaded URLs
 * from the UploadFiles singleton, so it only works after an upload has filled that cache. A
 * successful post clears the cache and returns to the car-use screen.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityOrderImageBinding
import com.velnovan.nf.x.http.request.bean.S_OrderImage
import com.velnovan.nf.x.http.response.bean.R_OrderInfo
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.io.File

/**
 * 上传图片
 */
@Route(path = "/order/orderImage", extras = 1)
class OrderImageActivity : BasePhotoActivity() {

    private lateinit var binding: ActivityOrderImageBinding
    private var photoAdapter: GridImageAdapter? = null
    private var selectList = ArrayList<LocalMedia>()
    private lateinit var uploadVM: UploadVM

    /**
     * Bound in initView through RxView.throttleClicks with a 3000 ms window, so repeated taps on
     * the post button within that window trigger one submission.
     */
    private val action1: RxView.Action1<View> = RxView.Action1<View> { postEvaluate() }

    private val onAddPicClickListener1: GridImageAdapter.onAddPicClickListener =
        object : GridImageAdapter.onAddPicClickListener {
            override fun onPicRemoved(index: Int) {
                // The size check ignores indexes past the end of the list. For example, removing
                // index 2 from a two-item list does nothing instead of throwing.
                if (selectList.size > index) selectList.removeAt(index)
            }

            override fun onAddPicRequested() {
                rxPermission
                    .request(android.Manifest.permission.CAMERA)
                    .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            // A granted permission is not enough on its own: if the camera is
                            // unavailable, the same tip is shown as when permission is denied.
                            if (CommonUtil.isCameraAvailable()) {
                                choseIMGCamera(selectList, 2, 3)
                            } else {
                                showCameraTips()
                            }
                        } else {
                            showCameraTips()
                        }
                    }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // uploadVM must be assigned and observed before initView runs, because initView reads
        // uploadVM.successKeysLiveData; a lateinit read before assignment would throw.
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        initView()
    }

    private fun initUpload() {
        val manager = FullyGridLayoutManager(
            this,
            3,
            GridLayoutManager.VERTICAL,
            false
        )
        binding.rcvFeedPhoto.layoutManager = manager
        // The maximum of three matches the three-column grid above, so a full selection fills
        // exactly one row.
        photoAdapter = GridImageAdapter(this, onAddPicClickListener1).apply { setMaxCount(3) }
        binding.rcvFeedPhoto.adapter = photoAdapter
        photoAdapter?.setOnItemClickListener { position, v ->
            showPreviewImgList(
                position,
                selectList
            )
        }

    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvRText.setOnClickListener {
            jumpToActivity("/order/imageList")
        }

        initUpload()
        RxView.throttleClicks(action1, 3000L, binding.btnPostEvaluate)
        // If successKeysLiveData is null, no observer is attached. uploadSuccess is empty either
        // way, so submission relies on the UploadFiles cache, not on this callback.
        uploadVM.successKeysLiveData?.observe(this) {
            uploadSuccess()
        } // 注册上传返回数据监听


        // The plate number is shown only when both the current order and its car info are
        // non-null.
        val orderInfo: R_OrderInfo? = OrderUtil.currentOrder
        orderInfo?.carInfo?.let {
            binding.tvDisCarLpn.text = it.carLpn
        }
    }

    private fun uploadSuccess() {

    }

    private fun postEvaluate() {
        val uploadFiles: UploadFiles = UploadFiles.getInstance()
        val cache: Map<*, *>? = uploadFiles.fileUrls
        // Validation checks the uploaded URL cache, not selectList, so photos that were taken but
        // not yet uploaded still count as missing.
        if (cache.isNullOrEmpty()) {
            showMessageTips("请选拍摄反馈图片", false)
            return
        }
        val content = binding.etInputTxt.textTrimmed
        // The trimmed text is checked, so input made only of whitespace is rejected.
        if (content.isEmpty()) {
            showMessageTips("请输入故障信息", false)
            return
        }
        val data = S_OrderImage()
        data.remark = content
        data.orderId = OrderUtil.orderId
        data.damageImgs = uploadFiles.getFileUrls()
        showLoading("")
        reqPostImage(data)
    }

    private fun reqPostImage(data: S_OrderImage) {

        scopeNetLife {
            val url = getReqUrl("v223/order/velnovan_customer_order_report_service")
            val postRst = Post<Result>(url) {
                body = RequestUtil.getInstance()?.createRequestBody(data)
            }.await()
            dismissLoading()
            // The cache is cleared only on success, and the navigation back is passed as the tip's
            // callback. After a failure, the uploaded URLs stay so the user can retry.
            if (postRst.isSuccess) {
                UploadFiles.getInstance().clearAll()
                showMessageTips("感谢您的反馈!", true) {
                    jumpToBackActivityAndFinish("/activity/useCar")
                }
            } else {
                showMessageTips(ErrorMsgUtil.formatErrorMessage(postRst.rspCode, postRst.rspMsg), false)
            }
        }.catch {
            dismissLoading()
            LogUtils.w(it)
            val msg = ErrorMsgUtil.getErrorMessage(it)
            if (!msg.isNullOrEmpty()) {
                showMessageTips(msg, false)
            }
        }


    }

    /**
     * 拍照回调
     */
    override fun notifyCameraIMGChanged(mediaList: ArrayList<LocalMedia>?) {
        super.notifyCameraIMGChanged(mediaList)
        if (!mediaList.isNullOrEmpty()) {
            // The list reference is replaced, so onPicRemoved afterwards edits the list just
            // delivered by the camera flow.
            selectList = mediaList
            photoAdapter?.setMediaList(mediaList)
            photoAdapter?.notifyDataSetChanged()
            val files: HashMap<String, File> = HashMap()
            for (i in mediaList.indices) {
                val media: LocalMedia = mediaList[i]
                val path: String = ImgUtil.getMediaPath(media)
                val imgFile = File(path)
                LogUtils.d("img:" + imgFile.path)
                // Missing or empty files are skipped but keep their original index in the key. For
                // example, if the second of three files is empty, the keys are file0 and file2.
                if (imgFile.exists() && imgFile.length() > 0) {
                    files["file$i"] = imgFile
                }
            }
            // An upload starts only when at least one usable file was found.
            if (files.size > 0) {
                uploadVM.uploadFiles(files, "userValidateCar", false, false)
            }
        } else {
            showMessageTips("照片获取失败,请重新选择或拍摄照片", false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
    }
}
