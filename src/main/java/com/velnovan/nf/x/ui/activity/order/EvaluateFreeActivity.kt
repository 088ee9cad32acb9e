/*
 * Collects feedback that can waive the current order's fee. The user picks reason labels, may type
 * text, and may add up to three camera photos; the form is then submitted. On first start the
 * reason labels and the rule on whether a photo is needed are loaded. Photos come back through
 * notifyCameraIMGChanged and are uploaded through UploadVM. The UploadFiles singleton holds the
 * uploaded URLs shared by photo removal, submit validation and the request, and it is cleared
 * after a result. Back presses and finish() both go through backPress, which branches on
 * RunningConstant.flagP2.
 */
package com.velnovan.nf.x.ui.activity.order

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.drake.channel.receiveTag
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityEvaluateFreeBinding
import com.velnovan.nf.x.http.request.bean.S_EvaluateData
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.ui.adapter.ReasonsAdapter
import com.velnovan.nf.x.ui.view.ColorButton
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.io.File
import java.util.ArrayList
import java.util.HashMap

@Route(path = "/order/evaluateFree", extras = 1)
class EvaluateFreeActivity : BasePhotoActivity() {

    private lateinit var binding: ActivityEvaluateFreeBinding

    private lateinit var feedBackVM: FeedBackVM
    private lateinit var adapter: ReasonsAdapter
    /**
     * Reused buffer holding the checked labels joined by commas; it is reset at each submit.
     */
    private val labChecked = StringBuffer()
    /**
     * Replaced as a whole by notifyCameraIMGChanged, and its positions match the indices passed to
     * UploadFiles on removal.
     */
    private var selectList = ArrayList<LocalMedia>()

    private var photoAdapter: GridImageAdapter? = null
    private lateinit var uploadVM: UploadVM
    private var isCreate: Boolean = false

    /**
     * Stays true until the reason list arrives, so submitting before that load still requires a
     * photo.
     */
    private var isNeedPhoto: Boolean = true

    private val action1: RxView.Action1<View> = RxView.Action1 { postEvaluate() }

    private val onAddPicClickListener1 = object : GridImageAdapter.onAddPicClickListener {
        override fun onPicRemoved(position: Int) {
            // Ignores positions beyond the local list. After removal, UploadFiles receives both
            // the removed position and the new size.
            if (selectList.size > position) {
                selectList.removeAt(position)
                UploadFiles.getInstance().removeFileUrl(position, selectList.size)
            }
        }

        override fun onAddPicRequested() {
            // The permission subscription is bound to ON_STOP. A denial and an unavailable camera
            // both end in the same camera tip.
            rxPermission.request(Manifest.permission.CAMERA)
                    .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                    .subscribe { granted: Boolean? ->
                        if (granted!!) {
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

    /**
     * Uses super.finish() because finish() is overridden to call this method, so calling finish()
     * here would recurse. Without flagP2, a screen visible to the user returns home instead of
     * just closing.
     */
    private fun backPress() {
        LogUtils.e("backPress() isVisibleToUser:"+isVisibleToUser()+" ")
        if(RunningConstant.flagP2){
            super.finish()
        }else{
            if (isVisibleToUser()) {
                backToHome(true)
            } else {
                super.finish()
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initUpload() {
        val layoutManager = FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false)
        binding.rcvFeedPhoto.layoutManager = layoutManager
        photoAdapter = GridImageAdapter(this, onAddPicClickListener1)
        photoAdapter?.setMaxCount(3)
        binding.rcvFeedPhoto.adapter = photoAdapter

        photoAdapter?.setOnItemClickListener { position, _ -> showPreviewImgList(position, selectList) }
        // Falls back to 0 when OrderUtil's instance, billInfo or orderMny is null, so the tip then
        // shows a zero amount.
        val orderMny = OrderUtil.getInstance()?.billInfo?.orderMny?:0
        val mon = TVUtils.formatTwoDecimals(orderMny)
        binding.tvTipsFree.text =  "本单费用"+mon+"元，提交您的真实反馈可免除本单费用噢~"

    }

    private fun initView() {

        adapter = ReasonsAdapter(this)
        binding.gvDisFeedTypeChose.adapter = adapter

        // A tap anywhere in a grid cell is forwarded as a click on that cell's ColorButton.
        binding.gvDisFeedTypeChose.setOnItemClickListener{ parent, view, position, id ->
            val view2 = view.findViewById<ColorButton>(R.id.btn_issue)
            view2.performClick()
        }
        // The back icon is only wired when flagP2 is set, matching the visibility set in onStart.
        if(RunningConstant.flagP2){
            binding.ivBack.setOnClickListener{
                onBackPressed()
            }
        }

        // Channel tags sent from elsewhere show or hide the free-text prompt and input as a pair.
        receiveTag("show_input_txt") {
            binding.tvTipsFeedContent.visibility = View.VISIBLE
            binding.etInputTxt.visibility = View.VISIBLE
        }
        receiveTag("dismiss_input_txt") {
            binding.tvTipsFeedContent.visibility = View.GONE
            binding.etInputTxt.visibility = View.GONE
        }

        initUpload()

        // submit button, clicks throttled to one per 3 seconds
        RxView.throttleClicks(action1, 3000L, binding.btnPostEvaluate)

        uploadVM.successKeysLiveData?.observe(this,  Observer { uploadSuccess() })

        // Closes the loading shown by postEvaluate and clears the stored URLs so a later form
        // starts empty. Navigation happens only from the message callback.
        feedBackVM.getFeedbackResult()?.observe(this, Observer {
            dismissLoading()
            UploadFiles.getInstance().clearAll()
            showMessageTips("感谢您的反馈!",true) { jumpToActivityAndFinish("/order/freeOrderEnd")  }
        })

        feedBackVM.getReasonList()?.observe(this, Observer {
            adapter.setData(it.contents)
            binding.tvTipsFeedBack.text = it.text
            // Any isPhoto value other than "1" makes photos optional.
            isNeedPhoto = it.isPhoto == "1"

        })

    }

    private fun uploadSuccess() {
    }

    private fun postEvaluate() {
        // Validation runs in order: photos when required, then labels. The request is built only
        // after both pass.
        if(isNeedPhoto){
            val fileUrls = UploadFiles.getInstance().fileUrls
            if (fileUrls.isNullOrEmpty()) {
                showMessageTips("请选拍摄反馈图片", false);
                return
            }
        }

        val list = adapter.getLabelList()
        labChecked.setLength(0)

        if (!list.isNullOrEmpty()) {
            list.forEach {
                if (it.isChecked) {
                    // For example, checked labels A and B build "A,B,", and the trim below turns
                    // this into "A,B".
                    labChecked.append(it.content).append(",")
                }
            }
            // A comma exists only if at least one label was appended, so the trailing one is cut
            // only then.
            if (labChecked.toString().contains(",")) {
                labChecked.setLength(labChecked.length - 1)

            }
        }
        // Also catches an empty or null label list, since the buffer was reset above.
        if (labChecked.isNullOrEmpty()) {
            showMessageTips("请选择要反馈的评价标签", false);
            return
        }

        val data = S_EvaluateData()
        val feedContent: String = binding.etInputTxt.getTextTrimmed()
        // Sends an empty string rather than null when nothing was typed.
        data.feedbackRemark = if (StringUtils.isEmptyString(feedContent)) "" else feedContent //反馈内容
        data.orderId = OrderUtil.orderId //订单编号
        data.feedbackLabel = labChecked.toString() //反馈标签
        data.imgs = UploadFiles.getInstance().getFileUrls()
        // Dismissed in the feedback result observer.
        showLoading("")
        feedBackVM.submitFeedback(data)

    }

    /**
     * Routes every finish through backPress so flagP2 and visibility decide how the screen closes.
     */
    override fun finish() {
        backPress()
    }

    override fun notifyCameraIMGChanged(localMedia: java.util.ArrayList<LocalMedia>?) {
        super.notifyCameraIMGChanged(localMedia)
        if (!localMedia.isNullOrEmpty()) {
            this.selectList = localMedia
            photoAdapter?.setMediaList(selectList)
            photoAdapter?.notifyDataSetChanged()
            // Keys follow list positions and skip missing or zero-length files. For example, if
            // only files 0 and 2 are valid, the keys are file0 and file2.
            val fileMap = HashMap<String, File>()
            val size = selectList.size
            for (i in 0 until size) {
                val media = selectList[i]
                val path: String? = ImgUtil.getMediaPath(media)
                val mFile = File(path)
                LogUtils.d("img:" + mFile.path)
                if (mFile.exists() && mFile.length() > 0) {
                    fileMap["file" + i] = mFile
                }
            }
            // Uploads only when at least one usable file was found.
            if (fileMap.size > 0) {
                uploadVM.uploadFiles(fileMap, "rtuncheckcar", false, false)
            }
        } else {
            // Reached when the picker returns a null or empty list.
            showMessageTips("照片获取失败,请重新选择或拍摄照片", false)
        }

    }

    override fun onBackPressed() {
        backPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEvaluateFreeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets onStart load the reasons once after creation rather than on every return to the
        // screen.
        isCreate = true
        // Both view models must exist before initView, which observes their LiveData.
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
            feedBackVM.loadReasonList(S_OrderIdData(OrderUtil.orderId))
            isCreate = false
        }
        // Set on every start, so a change to flagP2 while stopped is picked up.
        binding.ivBack.visibility = if(RunningConstant.flagP2) View.VISIBLE else View.GONE
    }


}
