/*
 * Collects feedback after a rental and sends it: evaluation data for the current order is loaded,
 * its label group with sort 2 fills a grid of selectable labels, and up to four camera photos are
 * uploaded as they are picked. onCreate builds the views and view models, initView registers every
 * observer, and onStart then triggers the one data load. The loaded data sets data and badLevel,
 * which refreshViews shows. The throttled submit button copies badLevel into curLevel and posts
 * the checked labels, the remark and the uploaded file URLs; the reply clears the order record and
 * returns home.
 */
package com.velnovan.nf.x.ui.activity.order

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityEvaluate2Binding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_EvaluateData
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.response.bean.R_EvaluateData
import com.velnovan.nf.x.http.response.bean.R_EvaluateLevel
import com.velnovan.nf.x.ui.adapter.EvaluateLabelsAdapter
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.ui.view.ColorButton
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.io.File

/**
 * 评分界面
 */
@Route(path = "/order/evaluate", extras = 1)
class EvaluateActivity : BasePhotoActivity() {
    private lateinit var binding: ActivityEvaluate2Binding
    private lateinit var uploadVM: UploadVM
    private lateinit var feedBackVM: FeedBackVM
    /**
     * Set in onCreate and cleared in the first onStart, so evaluation data loads once per created
     * instance and not again on each return from the background.
     */
    private var isCreate = false
    private var data: R_EvaluateData? = null
    private var curLevel: R_EvaluateLevel? = null
    private var badLevel: R_EvaluateLevel? = null
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    private var adapter: EvaluateLabelsAdapter? = null
    /**
     * Reused on every submit; postEvaluate empties it before joining the checked labels.
     */
    private val labChecked = StringBuffer()
    private var photoAdapter: GridImageAdapter? = null
    /**
     * Holds the photos shown in the grid. The camera result replaces the whole list, and
     * onPicRemoved removes by index, so grid positions match list indices.
     */
    private var selectList: ArrayList<LocalMedia> = ArrayList()

    private fun initUpload() {
        // Four columns, with maxCount below capping the photos at four, so one row holds them all.
        val layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.rcvFeedPhoto.layoutManager = layoutManager
        photoAdapter = GridImageAdapter(this, onAddPicClickListener)
        photoAdapter!!.maxCount = 4
        binding.rcvFeedPhoto.adapter = photoAdapter
        if (photoAdapter != null) {
            // Tapping a thumbnail previews selectList starting at the tapped position.
            photoAdapter!!.setOnItemClickListener(GridImageAdapter.OnItemClickListener { position: Int, v: View? -> showPreviewImgList(position, selectList) })
        }
    }

    private val onAddPicClickListener = object : GridImageAdapter.onAddPicClickListener {
        override fun onAddPicRequested() {
            // The subscription is disposed at ON_STOP. Photos are picked only if the permission is
            // granted and CommonUtil reports a usable camera; every other case shows the camera
            // tips.
            rxPermission.request(Manifest.permission.CAMERA).`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                    .subscribe { bool: Boolean ->
                        if (bool) {
                            val isOK = CommonUtil.isCameraAvailable()
                            if (isOK) {
                                choseIMGCamera(selectList, 2, 4)
                            } else {
                                showCameraTips()
                            }
                        } else {
                            showCameraTips()
                        }
                    }
        }

        override fun onPicRemoved(index: Int) {
            // Ignores a removal index beyond the current selection. Upload keys are "file" + the
            // selectList index, so the removed key goes and later keys move down by one.
            if (selectList.size > index) {
                selectList.removeAt(index)
                UploadFiles.getInstance().removeFileUrl(index, selectList.size)
            }
        }
    }

    private fun initView() {
        bindingTitle.titleText.text = "用车反馈"
        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }
        adapter = EvaluateLabelsAdapter(this)
        binding.gvDisFeedTypeChose.adapter = adapter
        // Tapping a grid cell clicks the label button inside it, so the cell and the button toggle
        // the label the same way.
        binding.gvDisFeedTypeChose.setOnItemClickListener { parent: AdapterView<*>?, v: View, position: Int, id: Long ->
            val btnLabel = v.findViewById<ColorButton>(R.id.cBtn_label)
            btnLabel.performClick()
        }
        initUpload()
        refreshViews()
        // Repeated taps on submit within 3000 ms are dropped.
        RxView.throttleClicks(action1, 3000, binding.btnPostEvaluate)
        uploadVM.successKeysLiveData?.observe(this,{
            uploadSuccess()
        })
        // Each submit result hides the loading shown by postEvaluate, clears the stored order
        // record, and goes home once the thanks message is dismissed.
        feedBackVM.getFeedbackResult()?.observe(this) {
            dismissLoading()
            OrderUtil.clearOrderRecord()
            showMessageTips("感谢您的反馈!", true) { backToHome(true) }
        }
        feedBackVM.getEvaluateData()?.observe(this) {
            data = it
            it!!.labels?.let { labList ->
                if (labList.isNotEmpty()) {
                    // If several labels have sort 2, the last one wins: sorts [1, 2, 2] leave
                    // badLevel as the third label. If none has sort 2, badLevel keeps its previous
                    // value.
                    labList.forEach { lab ->
                        if (2 == lab.sort)
                            badLevel = lab
                    }
                }
            }
            refreshViews()
        }
    }

    private val action1 = RxView.Action1<View?> {
        curLevel = badLevel
        postEvaluate()
    }

    private fun uploadSuccess() {
    }

    private fun postEvaluate() {
        // curLevel comes from badLevel, so it stays null until the data has loaded with a sort-2
        // label.
        if (curLevel == null) {
            showMessageTips("请选择反馈评价", false)
            return
        }
        val labs = adapter?.getLabelList()
        labChecked.setLength(0)
        if (labs != null && labs.isNotEmpty()) {
            // Each checked label is followed by a comma, then the last comma is cut: checked "A"
            // and "B" build "A,B," and send "A,B". With nothing checked the buffer stays empty and
            // the tip below is shown.
            labs.forEach {
                if (it.isChecked) labChecked.append(it.content).append(",")
            }
            val temp = labChecked.toString()
            if (temp.contains(",")) labChecked.setLength(labChecked.length - 1)
        }
        if (labChecked.isEmpty()) {
            showMessageTips("请选择要反馈的评价标签", false)
            return
        }
        val evaluateData = S_EvaluateData()
        evaluateData.apply {
            title = curLevel?.title
            var remark = binding.etInputTxt.textTrimmed
            // An empty remark is sent as "" rather than left as it is.
            if (StringUtils.isEmptyString(remark)) remark = ""
            feedbackRemark = remark
            orderId = app.evaluationOrderId
            feedbackLabel = labChecked.toString()

            imgs = UploadFiles.getInstance().getFileUrls()
        }
        showLoading("")
        feedBackVM.submitReturnCarFaceBack(evaluateData)
    }

    private fun refreshViews() {
        // initView calls this before any data arrives. badLevel is then null, so only the tip is
        // cleared; the observer sets data and badLevel together before refreshing, so data is
        // non-null inside the branch.
        val tip1 = if (badLevel != null) badLevel!!.labelTitle else ""
        binding.tvTipsFeedType.text = tip1
        if (badLevel != null) {
            binding.tvTipsFeedBack.text = data!!.titleHead1
            binding.tvTipsFeedMark.text = data!!.titleHead2
            adapter!!.setData(badLevel!!.contents)
        }
    }

    override fun notifyCameraIMGChanged(localMedia: java.util.ArrayList<LocalMedia>?) {
        super.notifyCameraIMGChanged(localMedia)
        if (localMedia != null && localMedia.isNotEmpty()) {
            selectList = localMedia
            photoAdapter?.setMediaList(localMedia)
            photoAdapter?.notifyDataSetChanged()
            val map = HashMap<String, File>()
            // Keys use each photo's index in the whole list and skip missing or zero-length files.
            // For three photos where the second is empty, the keys are file0 and file2.
            for (i in localMedia.indices) {
                val imagePath = ImgUtil.getMediaPath(localMedia[i])
                val file = File(imagePath)
                LogUtils.d("img:${file.path}")
                if (file.exists() && file.length() > 0) map["file$i"] = file
            }
            // The upload runs only when at least one file was readable; a null or empty result
            // shows a toast instead.
            if (map.size > 0) uploadVM.uploadFiles(map, "rtuncheckcar", false, false)
        } else {
            ToastUtils.showShort("照片获取失败,请重新选择或拍摄照片")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvaluate2Binding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        isCreate = true
        uploadVM = getActivityViewModelProvider(this)[UploadVM::class.java]
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        feedBackVM = getActivityViewModelProvider(this)[FeedBackVM::class.java]
        lifecycle.addObserver(feedBackVM)
        initErrorHandler(feedBackVM)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
    }

    override fun onStart() {
        super.onStart()
        if (isCreate) {
            feedBackVM.loadEvaluateData(S_OrderIdData(app.evaluationOrderId))
            isCreate = false
        }
    }
}
