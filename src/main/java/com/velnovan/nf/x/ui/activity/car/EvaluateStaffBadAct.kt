/*
 * Collects a negative evaluation of the staff member stored in OrderUtil.lastUser: a text remark,
 * up to three voice recordings and camera photos. Photos upload through UploadVM as soon as the
 * camera result arrives, and their URLs are read from the UploadFiles singleton. Voice files
 * upload only when the user submits. The UploadVM success observer sorts results by key prefix
 * and, after a voice upload, sends the filled feedBackData through FeedBackVM. The FeedBackVM
 * result clears UploadFiles, thanks the user and closes the order flow, so the two view models are
 * chained through the observers registered in initVM.
 */
package com.velnovan.nf.x.ui.activity.car

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityEvaluateStaffBadBinding
import com.velnovan.nf.x.http.request.bean.S_EvaluateLastUser
import com.velnovan.nf.x.ui.adapter.AudioAdapter
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.ui.view.audio.AudioRecorderButton
import com.velnovan.nf.x.ui.view.audio.MediaManager
import com.velnovan.nf.x.ui.view.audio.Recorder
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.io.File
import org.xutils.x

@Route(extras = 1, path = "/car/evaluateStaffBad")
class EvaluateStaffBadAct : BasePhotoActivity(), AudioRecorderButton.AudioFinishRecorderListener, AudioAdapter.AudioItemListener {

    private lateinit var binding: ActivityEvaluateStaffBadBinding

    /**
     * Upload key prefixes: the success observer tells photo uploads from voice uploads only by
     * whether the first returned key contains one of them.
     */
    private val voiceFlag = "voice"
    private val imgFlag = "img"
    /**
     * When this many recordings exist, the record button is hidden; deleting one shows it again.
     */
    private val maxRecordSize = 3

    private var adapter: GridImageAdapter? = null
    private var audioAdapter : AudioAdapter ?= null

    private lateinit var feedBackVM: FeedBackVM
    private lateinit var uploadVM: UploadVM

    /**
     * Recordings in capture order; their indices become the voice upload keys voice0, voice1,
     * voice2.
     */
    private val recorders: ArrayList<Recorder> = ArrayList()
    /**
     * Reused for each submit and cleared before refilling, so a repeated submit uploads only the
     * current recordings.
     */
    private val values: HashMap<String, File> = HashMap()
    /**
     * One object that is updated by photo upload results and again at submit, then sent as is.
     */
    private val feedBackData = S_EvaluateLastUser()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvaluateStaffBadBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // View models and observers must exist before initView wires buttons that can start
        // uploads.
        initVM()
        initView()
    }

    private fun initView() {
        binding.returnIcon.setOnClickListener {
            onBackPressed()
        }
        binding.okButton.setOnClickListener {
            toUploadEvaluate()
        }
        binding.audioButton.setAudioFinishRecorderListener(this)

        recorders.clear()
        audioAdapter = AudioAdapter(this)
        binding.staffList.adapter = audioAdapter
        audioAdapter?.setAudioItemListener(this)
        binding.audioButton.setVisibility(View.VISIBLE)


        refreshViewData()
        initUpload()
    }


    /**
     * With a last user, both content blocks show name, job number, like count and record count
     * (e.g. jobRecords 5 gives "5次"); without one, both are hidden and only the inputs remain.
     */
    private fun refreshViewData(){
        val evaluateLastUser = OrderUtil.lastUser
        if(evaluateLastUser!=null){
            binding.topContent.visibility = View.VISIBLE
            binding.bottomContent.visibility = View.VISIBLE

            binding.lastStaffName.text = evaluateLastUser.name
            binding.staffNumber.text = "工号:${evaluateLastUser.jobNum}"
            // Uses setText rather than assigning text, so upNum goes through whatever overload
            // matches its type.
            binding.likeRate.setText(evaluateLastUser.upNum)
            binding.totalCount.text = "${evaluateLastUser.jobRecords}次"
            if(evaluateLastUser.hasHeadIMG()){
                Glide.with(binding.staffImage).load(evaluateLastUser.headImgURL).into(binding.staffImage)
            }

        }else{
            binding.topContent.visibility = View.GONE
            binding.bottomContent.visibility = View.GONE
        }
    }


    /**
     * Fills feedBackData from the input, OrderUtil and UploadFiles, then picks a path. Recordings
     * present: upload them and let the voice success observer submit. Otherwise it needs some
     * content and at least one photo URL before submitting directly.
     */
    private fun toUploadEvaluate() {
        feedBackData.remark = binding.inputContent.textTrimmed
        feedBackData.orderId = OrderUtil.orderId
        feedBackData.cwId = OrderUtil.userId
        feedBackData.result = "02"
        feedBackData.previousOrderId = OrderUtil.previousOrderId
        feedBackData.evaluatePeriod = OrderUtil.lastMessage
        feedBackData.imgs = UploadFiles.getInstance().fileUrlsFromReturns
        feedBackData.voices = UploadFiles.getInstance().getFileUrls()
        feedBackData.type = "02"
        // This branch does not check for photos; a submit with only recordings goes ahead.
        if (recorders.size>0) {
            values.clear()
            for (i in recorders.indices){
                values[voiceFlag + i] = File(recorders[i].filePath)
            }
            showLoading("")
            uploadFiles(values,false)
        } else {
            // At this point voices come from UploadFiles, not from the local recorders list, which
            // is empty here.
            if (canUploadEvaluate()) {
                if (feedBackData.imgs.isNullOrEmpty()) {
                    showMessageTips("请拍照或上传照片",false)
                } else {
                    showLoading("")
                    feedBackVM.submitFormerInfo(feedBackData)
                }
            } else {
                showMessageTips("还没填写任何信息噢",false)
            }
        }
    }

    /**
     * True if any of remark, voice URLs or image URLs is non-empty.
     */
    private fun canUploadEvaluate(): Boolean {
        return (!StringUtils.isEmptyString(feedBackData.remark)
                || !feedBackData.voices.isNullOrEmpty()
                || !feedBackData.imgs.isNullOrEmpty())
    }

    /**
     * Playback follows the activity lifecycle: paused in onPause, resumed in onResume, released in
     * onDestroy.
     */
    override fun onPause() {
        super.onPause()
        MediaManager.pause()
    }

    override fun onResume() {
        super.onResume()
        MediaManager.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaManager.release()
    }

    override fun onPlayItem(recorder: Recorder) {
        MediaManager.playSound(recorder.filePath) { }
    }

    private var selectList = ArrayList<LocalMedia>()

    /**
     * Replaces the whole selection with the returned list, refreshes the grid and uploads every
     * file that exists and is non-empty. Three photos give keys img1, img2, img3. An empty or null
     * result only shows a toast.
     */
    override fun notifyCameraIMGChanged(localMedia: java.util.ArrayList<LocalMedia>?) {
        super.notifyCameraIMGChanged(localMedia)
        if (localMedia != null&&localMedia.isNotEmpty()) {
            selectList = localMedia
            adapter?.mediaList = localMedia
            adapter?.notifyDataSetChanged()
            val imgs: HashMap<String, File> = HashMap()
            for (i in localMedia.indices) {
                val path = ImgUtil.getMediaPath(localMedia[i])
                val file = File(path)
                LogUtils.d("$imgFlag:" + file.path)
                if (file.exists() && file.length() > 0) {
                    // A missing or zero-length file is skipped, so fewer keys than photos can be
                    // uploaded.
                    imgs[imgFlag + (index + i)] = file
                }
            }
            if (imgs.isNotEmpty()) {
                uploadFiles(imgs, true)
            }
        } else {
            ToastUtils.showLong("照片获取失败,请重新选择或拍摄照片")
        }
    }

    private fun initVM() {
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)

        feedBackVM = getActivityViewModelProvider(this).get(FeedBackVM::class.java)
        lifecycle.addObserver(feedBackVM)
        initErrorHandler(feedBackVM)

        // Only the first key is checked. A photo batch ends loading and refreshes image URLs; a
        // voice batch refreshes voice URLs and submits, keeping the loading shown until the submit
        // result.
        uploadVM.successKeysLiveData?.observe(this, Observer {
            if (!it.isEmpty()) {
                if (it[0].contains(imgFlag)) {
                    dismissLoading()
                    feedBackData.imgs = UploadFiles.getInstance().fileUrlsFromReturns
                } else if (it[0].contains(voiceFlag)) {
                    feedBackData.voices = UploadFiles.getInstance().getFileUrls()
                    feedBackVM.submitFormerInfo(feedBackData)
                }
            }
        })

        // Any submit result, once delivered here, clears the shared upload URLs so a later screen
        // does not reuse them.
        feedBackVM.getFormerInfoResult()?.observe(
            this,
            Observer {
                dismissLoading()
                UploadFiles.getInstance().clearAll()
                showMessageTips("感谢您的反馈",true) {
                    finishWithOrder()
                }
            }
        )
    }
    
    /**
     * Four-column grid capped at four photos; tapping an item previews the current selectList from
     * that position.
     */
    private fun initUpload() {
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.photoList.layoutManager = manager
        adapter = GridImageAdapter(this, onAddPicClickListener1)
        adapter?.setMaxCount(4)
        binding.photoList.adapter = adapter
        adapter?.setOnItemClickListener { position, _ ->
            showPreviewImgList(position, selectList)
        }
    }

    private val onAddPicClickListener1: GridImageAdapter.onAddPicClickListener =
        object : GridImageAdapter.onAddPicClickListener {

            // Opens the camera only if permission is granted and CommonUtil reports a camera;
            // otherwise shows the camera tip. The subscription is tied to ON_STOP.
            override fun onAddPicRequested() {
                //权限处理
                rxPermission
                    .request(Manifest.permission.CAMERA)
                    .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                    .subscribe { granted: Boolean ->
                        if (granted) {
                            if (CommonUtil.isCameraAvailable()) {
                                choseIMGCamera(
                                    selectList,
                                    2,
                                    8
                                )
                            } else {
                                showCameraTips()
                            }
                        } else {
                            showCameraTips()
                        }
                    }
            }

            // Removes the same position from the selection and from the uploaded URLs; each
            // removal is bounds-checked, so lists of different lengths cannot throw here.
            override fun onPicRemoved(position: Int) {
                if (selectList.size > position){
                    selectList.removeAt(position)
                    if ((feedBackData.imgs?.size ?: 0) > position){
                        feedBackData.imgs?.removeAt(position)
                    }
                }
            }
        }

    /**
     * Added to the loop index in photo keys, so the first photo of a batch is keyed img1.
     */
    private var index = 1

    /**
     * Does nothing for a null or empty map, so no upload starts and any loading already shown
     * stays up.
     */
    private fun uploadFiles(datas: HashMap<String, File>?, isIMG: Boolean) {
        if (!datas.isNullOrEmpty()) {
            uploadVM.uploadFiles(
                datas,
                "feedback",
                isIMG, false
            )
        }
    }

    /**
     * Called by the record button when a recording ends; the list is updated at once, while view
     * changes are posted through x.task().autoPost.
     */
    override fun onFinish(seconds: Float, filePath: String) {
        LogUtils.w("onFinish: $seconds path: $filePath")
        val recorder = Recorder()
        recorder.seconds = seconds
        recorder.filePath = filePath
        recorders.add(recorder)
        x.task().autoPost{
            // Uses >= so that reaching exactly three recordings hides the button.
            if (recorders.size>=maxRecordSize){
                binding.audioButton.setVisibility(View.GONE)
            }
            audioAdapter?.setData(recorders)
        }
    }

    /**
     * Removes by object equality, then refreshes the list and shows the record button again once
     * the count is below three.
     */
    override fun onDelItem(recorder: Recorder) {
        recorders.remove(recorder)
        audioAdapter?.setData(recorders)
        if (recorders.size<maxRecordSize){
            binding.audioButton.setVisibility(View.VISIBLE)
        }
    }
}
