package com.velnovan.nf.x.ui.activity.user

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityUserCompanyRegBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2XBinding
import com.velnovan.nf.x.http.request.bean.S_EvaluateLastUser
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.ui.view.dialog.TipsDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.io.File

/**
 * Reached through the router path; the activity is never constructed directly.
 */
@Route(path = "/user/companyReg", extras = 1)
class UserCompanyRegActivity : BasePhotoActivity() {

    private var selectList: ArrayList<LocalMedia>? = ArrayList()

    private lateinit var binding: ActivityUserCompanyRegBinding
    private lateinit var bindingTitle: DefaultHeadLayout2XBinding

    private var adapter: GridImageAdapter? = null
    private val addPicClickListener: GridImageAdapter.onAddPicClickListener =
        object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicRequested() {
                choseIMGFromCamera()
            }

            override fun onPicRemoved(i: Int) {
                // A position beyond the current list is ignored instead of throwing
                // IndexOutOfBoundsException.
                if (selectList != null && selectList!!.size > i) {
                    selectList!!.removeAt(i)
                }
            }
        }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        bindingTitle.titleText.text = "企业认证"
        bindingTitle.backIcon.setOnClickListener {
            finishWithOrder()
        }
        binding.btnSubmit.setOnClickListener {
            checkUpload()
        }
        val manager: RecyclerView.LayoutManager =
            FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        adapter = GridImageAdapter(this, addPicClickListener)
        adapter?.setMaxCount(8)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { position, _ ->
            showPreviewImgList(position, selectList)
        }
    }

    private fun checkUpload() {
        if(selectList != null && selectList!!.isNotEmpty()) {
            // Missing or zero-length files are left out, so the map can hold fewer entries than
            // selectList.
            val m = HashMap<String, File>()
            val length = selectList!!.size
            for(i in 0 until length) {
                val path = ImgUtil.getMediaPath(selectList!![i])
                val f = File(path)
                if(f.exists() && f.length() > 0)
                    // Keys keep the list index, so skipped files leave gaps, e.g. "file0" and
                    // "file2" when the second photo is empty.
                    m["file$i"] = f
            }
            // The loading state is cleared either in evaluateBad when no URL came back or in the
            // formerInfoResult observer.
            showLoading("")
            uploadVM.uploadFiles(m, "driverImg", false, false)
        } else {
            showMessageTips("请至少拍摄一张照片", false)
        }
    }

    private fun choseIMGFromCamera() {
        rxPermission.request(Manifest.permission.CAMERA)
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe { granted ->
                if (granted) {
                    if (CommonUtil.isCameraAvailable()) {
                        // The current selection is passed so earlier photos are kept; 8 must stay
                        // equal to the adapter's setMaxCount(8).
                        choseIMGCamera(selectList,2,8)
                    } else
                        showCameraTips()
                } else
                    showCameraTips()
            }
    }

    private lateinit var uploadVM: UploadVM
    private lateinit var feedBackVM: FeedBackVM

    private fun initVM() {
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)

        feedBackVM = getActivityViewModelProvider(this).get(FeedBackVM::class.java)
        lifecycle.addObserver(feedBackVM)
        initErrorHandler(feedBackVM)

        // Submission is chained: upload success leads to evaluateBad, which sends the form and
        // ends in formerInfoResult.
        uploadVM.successKeysLiveData?.observe(this) {
            evaluateBad()
        }

        feedBackVM.getFormerInfoResult()?.observe(this) {
            dismissLoading()
            val currentOrder = OrderUtil.currentOrder
            currentOrder?.orderInfo?.isEvaluateWC = "1"
            // The shared UploadFiles lists are cleared only after a successful submit, so a failed
            // submit leaves its URLs in place.
            UploadFiles.getInstance().uploadedKeys.clear()
            UploadFiles.getInstance().fileUrls.clear()
            TipsDialog.show(this, "提交成功", true, true) {
                finishWithOrder()
            }
        }
    }

    fun evaluateBad() {
        val s_evaluateLastUser = S_EvaluateLastUser()

        // Success is judged by the shared fileUrls list, not by the value the upload LiveData
        // delivered.
        if(UploadFiles.getInstance().fileUrls.size <= 0) {
            dismissLoading()
            showMessageTips("上传照片失败,请重试", false)
            return
        }
        s_evaluateLastUser.orderId = OrderUtil.orderId
        s_evaluateLastUser.cwId = OrderUtil.userId
        val remark = binding.etInputTxt.textTrimmed
        // Remark is never null; blank input is sent as "".
        s_evaluateLastUser.remark = if(StringUtils.isEmptyString(remark)) "" else remark
        s_evaluateLastUser.result = "02"
        s_evaluateLastUser.previousOrderId = OrderUtil.previousOrderId
        s_evaluateLastUser.type = if(OrderUtil.isCustomer()) "02" else
            "01"
        // The cast throws ClassCastException unless getFileUrls returns an ArrayList.
        s_evaluateLastUser.imgs = UploadFiles.getInstance().getFileUrls() as ArrayList<S_FileUrl>
        showLoading("")
        feedBackVM.submitFormerInfo(s_evaluateLastUser)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyCameraIMGChanged(localMedia: ArrayList<LocalMedia>?) {
        super.notifyCameraIMGChanged(localMedia)
        // The adapter receives the same list instance, so removals in onPicRemoved also change
        // what the adapter holds.
        selectList = localMedia
        adapter?.setMediaList(selectList)
        adapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        finishWithOrder()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be inflated before initView and initVM, because both read lateinit fields.
        binding = ActivityUserCompanyRegBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        initView()
        initVM()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
    }
}
