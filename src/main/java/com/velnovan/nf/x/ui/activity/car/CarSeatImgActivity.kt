/*
 * Lets the user rate the previous user of a car as good or bad, and sends that rating for the
 * current order. A good rating is submitted at once through FeedBackVM. A bad rating starts a
 * photo upload through UploadVM, and the upload-success observer then calls evaluateBad.
 * evaluateBad checks the issue labels and the typed text, then submits with the URLs stored in the
 * shared UploadFiles singleton. The shared submit-result observer clears UploadFiles, marks the
 * order, shows a tip and then leaves by one of two routes. The good/bad choice is stored in
 * OrderUtil.isEvaluatedGood, so reopening the page restores it.
 */
package com.velnovan.nf.x.ui.activity.car

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityCarSeatImgBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2XBinding
import com.velnovan.nf.x.http.request.bean.S_EvaluateLastUser
import com.velnovan.nf.x.http.response.bean.R_EvaluateLabel
import com.velnovan.nf.x.ui.adapter.EvaluateLabelsNAdapter
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.ui.view.ColorSpecView
import com.velnovan.nf.x.ui.view.dialog.LastUserTipsDialog
import com.velnovan.nf.x.ui.view.dialog.TipsDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.io.File

/**报告提交页面*/
@Route(path = "/car/carSeatIMG", extras = 1)
class CarSeatImgActivity : BasePhotoActivity() {

    /**
     * Nullable because notifyCameraIMGChanged may assign null; checkUpload treats null and empty
     * the same.
     */
    private var selectList: ArrayList<LocalMedia>? = ArrayList()
    private var adapter: GridImageAdapter? = null
    private lateinit var adapterLabels: EvaluateLabelsNAdapter
    /**
     * Kept in a field so onStop can dismiss a dialog that is still showing.
     */
    private var lastUserTips: LastUserTipsDialog? = null
    private lateinit var uploadVM: UploadVM
    private lateinit var feedBackVM: FeedBackVM
    private lateinit var binding: ActivityCarSeatImgBinding
    private lateinit var bindingTitle: DefaultHeadLayout2XBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarSeatImgBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        initVM()
        bindingTitle.titleText.text = "卫生反馈"
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
    }

    override fun onStop() {
        super.onStop()
        // Closes the last-user dialog when the page goes to the background, so it is not left
        // attached.
        dismissLastUserDialog()
    }

    /**
     * Camera results replace the whole list, and the grid adapter is given the new list and
     * redrawn.
     */
    override fun notifyCameraIMGChanged(localMedia: ArrayList<LocalMedia>?) {
        super.notifyCameraIMGChanged(localMedia)
        selectList = localMedia
        adapter?.mediaList = selectList
        adapter?.notifyDataSetChanged()
    }

    /**
     * The system back key takes the same exit as the title back icon.
     */
    override fun onBackPressed() {
        finishWithOrder()
    }

    private fun initData() {
        bindingTitle.backIcon.setOnClickListener {
            finishWithOrder()
        }
        // Only btnGood decides the path. If it is checked, the rating is submitted directly;
        // otherwise photos are uploaded first, and the bad rating is sent from the upload-success
        // observer in initVM.
        binding.btnUploadPhotos.setOnClickListener {
            if (binding.btnGood.isChecked) {
                evaluateGood()
            } else {
                checkUpload()
            }
        }

        //设置照片视频显示
        val manager = FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rcvPhoto.layoutManager = manager
        adapter = GridImageAdapter(this, onAddPicClickListener1)
        // The grid has three columns and accepts at most three photos.
        adapter?.maxCount = 3
        binding.rcvPhoto.adapter = adapter
        adapter?.setOnItemClickListener { position, _ -> //预览图片
            showPreviewImgList(position, selectList)
        }

        adapterLabels = EvaluateLabelsNAdapter(this)
        binding.gvDisIssuesList.apply {
            adapter = adapterLabels
            // A tap anywhere on a row is forwarded to that row's ColorSpecView, so the label
            // toggles just as if it were tapped directly.
            setOnItemClickListener { _, view, _, _ ->
                view.findViewById<ColorSpecView>(R.id.csv_label).performClick()
            }
        }
        adapterLabels.itemListener = (object : EvaluateLabelsNAdapter.ItemClick {
            // The description field is shown only while the adapter reports a checked label;
            // evaluateBad requires text only while the field is visible.
            override fun onItemChecked(hasChecked: Boolean) {
                if (hasChecked) {
                    binding.etInputTxt.visibility = View.VISIBLE
                } else {
                    binding.etInputTxt.visibility = View.GONE
                }
            }
        })
        // The issue labels come from the previous user's comma-separated tag text.
        parserEvaluateLabels(OrderUtil.lastUser?.customerEvaluateTagText)
        binding.tvDisLastUserName.text = OrderUtil.maskedUserName
        // Restores the last choice. Child 0 of the switcher holds the good-rating content and
        // child 1 the bad-rating content.
        val hasCached = OrderUtil.isEvaluatedGood
        if (hasCached) {
            binding.vsBottomContent.displayedChild = 0 //显示好评View
            binding.btnGood.isChecked = true
            binding.btnBad.isChecked = false
        } else {
            binding.vsBottomContent.displayedChild = 1 //显示差评View
            binding.btnGood.isChecked = false
            binding.btnBad.isChecked = true
        }
        binding.btnGood.setOnClickListener {
            if (binding.btnBad.isChecked) {
                // The tip appears only when switching from bad to good. Its button just closes it,
                // and the switch below happens whatever the user answers.
                showLastUserTips(object : LastUserTipsDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                    }
                })
            }
            binding.btnBad.isChecked = false
            binding.vsBottomContent.displayedChild = 0 //显示好评View
            OrderUtil.isEvaluatedGood = true
        }
        binding.btnBad.setOnClickListener {
            binding.btnGood.isChecked = false
            binding.vsBottomContent.displayedChild = 1 //显示差评View
            OrderUtil.isEvaluatedGood = false
        }
        // Hidden at start, whatever the cached choice was, until a label is checked.
        binding.etInputTxt.visibility = View.GONE

        showTipsSpan()
    }

    private fun initVM() {
        uploadVM = getActivityViewModelProvider(this)[UploadVM::class.java]
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        feedBackVM = getActivityViewModelProvider(this)[FeedBackVM::class.java]
        lifecycle.addObserver(feedBackVM)
        initErrorHandler(feedBackVM)
        // Each upload success triggers evaluateBad, which reads the URLs from UploadFiles rather
        // than from the emitted value.
        uploadVM.successKeysLiveData?.let {
            it.observe(this@CarSeatImgActivity, {
                evaluateBad()
            })
        }

        // One result observer serves both the good and the bad submission, and it ends the loading
        // that both started.
        feedBackVM.getFormerInfoResult()?.observe(this, {
            dismissLoading()

            val currentOrder = OrderUtil.currentOrder
            // Sets evaluateWC on the current order to "1" once the submission succeeds.
            currentOrder?.orderInfo?.evaluateWC = "1"
            // Empties the shared upload store so a later upload does not carry these URLs.
            UploadFiles.getInstance().apply {
                fileUrls.clear()
                uploadedKeys.clear()
            }
            //showTips then Close Activity finish
            TipsDialog.showTipsDialog(
                this@CarSeatImgActivity,
                "提交成功!",
                true,
                true,
                {
                    val instance = OrderUtil.getInstance()
                    // A pending order goes on to the return flow; any other order leaves through
                    // finishWithOrder.
                    if (OrderUtil.isPending) {
                        toReturn()
                    } else {
                        finishWithOrder()
                    }
                })
        })
    }

    private val onAddPicClickListener1 =
        object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicRequested() {//权限申请
                choseIMGFromCamera()
            }

            override fun onPicRemoved(position: Int) {
                // Ignores positions past the end; with two photos, position 2 is skipped.
                if ((selectList?.size ?: 0) > position) {
                    selectList?.removeAt(position)
                }
            }

        }

    /**
     * Reused buffer that is reset at the start of each evaluateBad.
     */
    private val labChecked = StringBuffer()

    private fun evaluateGood() {
        showLoading("")
        // A good rating sends an empty remark and empty tags, no images, and result "01".
        val finishOrder = S_EvaluateLastUser().apply {
            orderId = OrderUtil.orderId
            cwId = OrderUtil.userId
            remark = ""
            tagText = ""
            evaluatePeriod = OrderUtil.lastMessage
            result = "01"
            previousOrderId = OrderUtil.previousOrderId
            // type is "02" for a customer and "01" otherwise; the bad path uses the same rule.
            type = if (OrderUtil.isCustomer()) "02" else "01"
        }
        feedBackVM.submitFormerInfo(finishOrder)
    }

    private fun evaluateBad() {
        // Upload finished but no URLs were stored, so the user is told to retry and nothing is
        // submitted.
        if (UploadFiles.getInstance().fileUrls.size <= 0) {
            dismissLoading()
            showMessageTips("上传照片失败,请重试", false)
            return
        }

        val labelList = adapterLabels.getLabelList()
        // Example: labels A (checked), B (unchecked) and C (checked) build "A,C,", and the
        // trailing comma is cut to give "A,C".
        labChecked.setLength(0)
        if (labelList.size > 0) {
            for (l in labelList) {
                if (l.isChecked) {
                    labChecked.append(l.content).append(",")
                }
            }
            // The comma test makes sure the trim happens only when at least one label was
            // appended.
            if (labChecked.toString().contains(",")) {
                labChecked.setLength(labChecked.length - 1)
            }
        }
        // At least one issue label is required.
        if (labChecked.isEmpty()) {//必须选择问题标签
            dismissLoading()
            showMessageTips("请选择问题标签", false)
            return
        }
        val input = binding.etInputTxt.textTrimmed
        // Text is required only while the field is visible; otherwise an empty remark is allowed.
        if (binding.etInputTxt.visibility == View.VISIBLE) {
            if (input.trim().isEmpty()) {
                dismissLoading()
                showMessageTips("请输入要描述的问题", false)
                return
            }
        }

        //提交评价
        val finishOrder = S_EvaluateLastUser().apply {
            orderId = OrderUtil.orderId
            cwId = OrderUtil.userId
            remark = if (StringUtils.isEmptyString(input)) {
                ""
            } else {
                input
            }
            // A bad rating sends result "02" with the joined labels and the uploaded image URLs.
            result = "02"
            tagText = labChecked.toString()
            evaluatePeriod = OrderUtil.lastMessage
            previousOrderId = OrderUtil.previousOrderId
            type = if (OrderUtil.isCustomer()) "02" else "01"
            imgs = UploadFiles.getInstance().getFileUrls()
        }
        feedBackVM.submitFormerInfo(finishOrder)
    }

    private fun checkUpload() {
        // Stops before any loading is shown when no photo has been taken.
        if (selectList.isNullOrEmpty()) {
            showMessageTips("请至少拍摄一张照片", false)
            return
        }
        val imgs: HashMap<String, File> = HashMap()
        for (i in selectList!!.indices) {
            val mediaPath = ImgUtil.getMediaPath(selectList!![i])
            val file = File(mediaPath)
            // Missing or zero-length files are skipped, but keys keep the original index: if photo
            // 1 is missing, the map holds file0 and file2.
            if (!file.exists() || file.length() <= 0) {//跳过不存在或为空的文件
                continue
            }
            imgs["file$i"] = file
        }
        // Loading stays on until evaluateBad rejects the input or the submit result arrives.
        showLoading("")
        uploadVM.uploadFiles(imgs, "userValidateCar", false, false)
    }

    //检测相机权限及打开相机
    private fun choseIMGFromCamera() {
        // The subscription is ended at ON_STOP. A denied permission and an unavailable camera both
        // lead to showCameraTips.
        rxPermission.request(Manifest.permission.CAMERA)
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe { permission ->
                if (permission) {//用户已经同意该权限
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

    /**
     * Rebuilds the labels from a comma-separated string and always passes the result to the
     * adapter, even when it is empty. If the first piece is empty, no labels are made at all: ",a"
     * gives nothing.
     */
    private fun parserEvaluateLabels(evaluateTagText: String?) {
        contentLabs.clear()
        val isEmpty = StringUtils.isEmptyString(evaluateTagText)
        if (!isEmpty) {
            val split = evaluateTagText?.split(",")?.toTypedArray()
            if (split != null && split.isNotEmpty() && StringUtils.isNotEmpty(split[0])) {
                for (c in split) {
                    contentLabs.add(R_EvaluateLabel(c))
                }
            }
        }
        adapterLabels.setData(contentLabs)
    }

    /**
     * Initialized when the object is built, before onCreate calls parserEvaluateLabels.
     */
    private val contentLabs: MutableList<R_EvaluateLabel> = mutableListOf<R_EvaluateLabel>()

    private fun dismissLastUserDialog() {
        lastUserTips?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun showTipsSpan() {
        val color: Int = ColorUtils.getColor(R.color.yellow_20)
        // The first and third segments are colored with yellow_20; the rest keep the default
        // color.
        SpanUtils.with(binding.tvTipsContent)
            .append("您的评价").setForegroundColor(color)
            .append("将作为与其他用户的")
            .append("车损、卫生确责依据").setForegroundColor(color)
            .append("，请务必如实评价。")
            .create()
    }

    private fun showLastUserTips(listener: LastUserTipsDialog.OnCloseListener) {
        // Nothing is shown while the page is not visible; the switch to good still happens, and
        // the listener is never called.
        if (isVisibleToUser()) {
            lastUserTips = LastUserTipsDialog(this, R.style.dialog, "确定", listener)
            lastUserTips?.show()
        }
    }

    private fun isNeedCarImg(): Boolean {
        // Car photos are needed unless RunningConstant.skipCarImg is set.
        return !RunningConstant.skipCarImg
    }

    private fun toReturn() {
        // When car photos are needed, the user is sent to the return-tips page; otherwise straight
        // to the return check.
        if (isNeedCarImg()) {
            jumpToActivity("/order/returnTips")
        } else {
            jumpToActivity("/car/returnCheck")
        }
    }
}
