/*
 * Collects up to three voice recordings and an optional text note as feedback before a deposit
 * refund, then drives the refund itself. Pressing OK either uploads the recordings through
 * UploadVM, or submits the text alone. When uploading, the success callback copies the resulting
 * URLs into feedBackDeposit and submits it. A finished submission triggers DepositVM's refund
 * check. Its result, with the reason switch loaded in onStart and the account flag carried by the
 * check, decides whether to open a reason screen, an info screen, a confirmation dialog or a
 * redirect. Recordings live in recorders and are pushed into audioAdapter on each add or delete.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.DepositVM
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityRefundFeedBackBinding
import com.velnovan.nf.x.http.request.bean.S_FeedBackDeposit
import com.velnovan.nf.x.http.request.bean.S_RefundData
import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.ui.adapter.AudioAdapter
import com.velnovan.nf.x.ui.view.audio.AudioRecorderButton
import com.velnovan.nf.x.ui.view.audio.MediaManager
import com.velnovan.nf.x.ui.view.audio.Recorder
import com.velnovan.nf.x.utils.unit.DataUtil
import org.xutils.x
import java.io.File

@Route(extras = 1, path = "/main/audioFeedBackRefund")
class RefundFBAct : BaseActivity(), AudioRecorderButton.AudioFinishRecorderListener, AudioAdapter.AudioItemListener {
    private lateinit var binding: ActivityRefundFeedBackBinding
    private lateinit var uploadVM: UploadVM
    private lateinit var feedBackVM: FeedBackVM
    private lateinit var paramVM: ParamVM
    private lateinit var depositVM: DepositVM
    /**
     * Set from each refund check result. When true, and the reason switch is off, the user goes to
     * the add-refund-info screen instead of the confirmation dialog.
     */
    private var isNeedAddInfo = false
    /**
     * Comes from the system parameter loaded in onStart, and stays false until that parameter
     * arrives with a value.
     */
    private var isNeedRefundReason = false
    /**
     * The record button is hidden once recorders reaches this size, which keeps uploads within the
     * three voice fields of feedBackDeposit.
     */
    private val maxRecordSize = 3

    //列表
    private lateinit var audioAdapter: AudioAdapter
    private val recorders = mutableListOf<Recorder>()
    /**
     * Reused upload map keyed by each recording's index as a string, cleared before every upload.
     */
    private val values = HashMap<String, File>()
    /**
     * One request object reused across submissions; its text and voice fields are overwritten in
     * uploadFiles and in the upload callback.
     */
    private val feedBackDeposit = S_FeedBackDeposit()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRefundFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        initVM()
        initView()
    }

    private fun initVM() {
        // Each view model is registered as a lifecycle observer and gets the base error handler;
        // all observers below are attached once, in onCreate.
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)

        feedBackVM = getActivityViewModelProvider(this).get(FeedBackVM::class.java)
        lifecycle.addObserver(feedBackVM)
        initErrorHandler(feedBackVM)

        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)

        depositVM = getActivityViewModelProvider(this).get(DepositVM::class.java)
        lifecycle.addObserver(depositVM)
        initErrorHandler(depositVM)

        uploadVM.successKeysLiveData?.observe(this) {
            // URLs are read from the UploadFiles singleton, not from the emitted value. With two
            // URLs, only voiceFile1 and voiceFile2 are set before submitting.
            val fileUrls = UploadFiles.getInstance().getFileUrls()
            if (fileUrls != null && fileUrls.size > 0) {
                feedBackDeposit.voiceFile1 = fileUrls[0].fileURL
                if (fileUrls.size > 1) {
                    feedBackDeposit.voiceFile2 = fileUrls[1].fileURL
                    if (fileUrls.size > 2) {
                        feedBackDeposit.voiceFile3 = fileUrls[2].fileURL
                    }
                }
                feedBackVM.submitDepositRefundFeedback(feedBackDeposit)
            } else {
                // If the upload produced no URLs, end the loading state started in uploadFiles
                // and submit nothing.
                dismissLoading()
                showMessageTips("上传语音文件失败", false)
            }
        }

        // A finished feedback submission goes straight into the refund check, so the loading shown
        // in uploadFiles stays up until the check result below dismisses it.
        feedBackVM.getDepositRefundResult()?.observe(this) {
            depositVM.queryRefundCheck()
        }

        paramVM.sysParam2?.observe(this,Observer<R_SysParam>{
            // Only the refund-reason switch key is considered, and only when it has a value;
            // otherwise isNeedRefundReason keeps its previous value.
            if (it.paramKey == "velnovan.deposit.refund.reason.switch"  && it.hasValue()) {
                isNeedRefundReason = DataUtil.isSwitchOn(it.paramValue)
            }
        })

        depositVM.getRefundCheck()?.observe(this) {
            dismissLoading()
            // Only the exact string "1" counts as true; null or any other value gives false.
            isNeedAddInfo = if (it.isAlipayAccount == "1") {
                true
            } else {
                false
            }
            // An allowed refund goes to showRefundTips. Otherwise the result code selects a
            // one-button dialog whose action opens a related list screen and finishes this
            // activity.
            if (it.canRefund()) {
                showRefundTips(it.msg)
            } else {
                val code = it.code
                when (code) {
                    "1130" -> {
                        showOneBtnMsgTips("温馨提示", it.msg, "去支付", true) { dialog, confirm ->
                            dialog.dismiss()
                            jumpToActivityAndFinish("/order/orderList")
                        }
                    }
                    "1097" -> {
                        showOneBtnMsgTips("温馨提示", it.msg, "查看违章", true) { dialog, confirm ->
                            dialog.dismiss()
                            jumpToActivityAndFinish("/order/illegalList")
                        }
                    }
                    "1129" -> {
                        showOneBtnMsgTips("温馨提示", it.msg, "去支付", true ) { dialog, confirm ->
                            dialog.dismiss()
                            jumpToActivityAndFinish("/order/arrearsList")
                        }
                    }
                    else -> {
                        showOneBtnMsgTips("温馨提示", it.msg)  { dialog, confirm ->
                            dialog.dismiss()
                            jumpToActivityAndFinish("/user/userAccount")
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        //语音
        binding.audioBtn.setAudioFinishRecorderListener(this)
        recorders.clear()
        audioAdapter = AudioAdapter(this)
        binding.vList.adapter = audioAdapter
        audioAdapter.setAudioItemListener(this)
        binding.audioBtn.visibility = View.VISIBLE

        binding.ivReturn.setOnClickListener {
            onBackPressed()
        }

        binding.btnOk.setOnClickListener {
            uploadFiles()
        }

        // Skips the feedback step and goes straight to the refund check.
        binding.tvIgnore.setOnClickListener {
            //直接申请退还
            showLoading("")
            depositVM.queryRefundCheck()
        }

    }

    private fun refund() {
        showLoading("")
        depositVM.refundDeposit(S_RefundData(""))
    }

    /**
     * Order of priority is the reason switch, then the account flag, then a confirmation dialog
     * showing data. For example, switch on and flag true still opens the reason screen.
     */
    private fun showRefundTips(data : String?) {
        if (isNeedRefundReason) {
            UploadFiles.getInstance().clearAll()
            //跳转
            ARouter.getInstance().build("/main/refund_deposit_reason")
                .navigation(this, app.navCallback)
        } else if (isNeedAddInfo) {
            app.refundReason = ""
            jumpToActivity("/main/addRefundInfo")
        }else {
            showMsgTips("温馨提示", data, "等待退保证金", "再想想") { dialog, confirm ->
                dialog.dismiss()
                // refund runs only when the dialog reports confirm as false.
                if (!confirm) {
                    refund()
                }
            }
        }
    }

    private fun uploadFiles() {
        val recordSize = recorders.size
        // Submitting needs at least one recording or non-blank trimmed text; either alone is
        // enough.
        if (recordSize <= 0) {
            if (StringUtils.isEmptyString(binding.etInputContent.getTextTrimmed())) {
                showMessageTips("请语音留言或输入建议文字", false)
                return
            }
        }
        showLoading("")
        // Blank text is sent as an empty string rather than skipped.
        val opinionWorld = if (StringUtils.isEmptyString(binding.etInputContent.textTrimmed)) {
            ""
        } else {
            binding.etInputContent.textTrimmed
        }
        feedBackDeposit.opinionWord = opinionWorld

        // For example, two recordings give values {"0": first file, "1": second file}, uploaded
        // with the "feedback" argument. Submission then waits for the upload callback in initVM.
        if (recorders.size > 0) {
            val len = recorders.size
            values.clear()
            for (index in 0 until len) {
                values[index.toString()] = File(recorders[index].filePath)
            }
            uploadVM.uploadFiles(values, "feedback", false, false)
        } else {
            // Without recordings, the voice fields are blanked so URLs from an earlier submission
            // are not sent again.
            feedBackDeposit.voiceFile1 = ""
            feedBackDeposit.voiceFile2 = ""
            feedBackDeposit.voiceFile3 = ""
            feedBackVM.submitDepositRefundFeedback(feedBackDeposit)
        }
    }

    /**
     * Called by the record button with the finished file. A recording's position in recorders
     * decides which voiceFile slot it fills.
     */
    override fun onFinish(seconds: Float, filePath: String) {
        LogUtils.w("onFinish: $seconds path: $filePath")
        val rec = Recorder()
        rec.seconds = seconds
        rec.filePath = filePath
        recorders.add(rec)

        // autoPost runs the block on the main thread, so the view and adapter updates happen there
        // whichever thread delivers onFinish.
        x.task().autoPost {
            val size = recorders.size
            if (size >= maxRecordSize) {
                binding.audioBtn.visibility = View.GONE
            }
            audioAdapter.setData(recorders)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloaded on every start, so the switch is current again after returning from another
        // screen.
        paramVM.loadSysParam("velnovan.deposit.refund.reason.switch")
    }

    override fun onDelItem(recorder: Recorder) {
        recorders.remove(recorder)
        audioAdapter.setData(recorders)
        // Deleting below the limit brings the record button back.
        if (recorders.size < maxRecordSize) {
            binding.audioBtn.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback through MediaManager follows the screen: it resumes here, pauses in onPause and
        // is released in onDestroy.
        MediaManager.resume()
    }

    override fun onPause() {
        super.onPause()
        MediaManager.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaManager.release()
    }

    override fun onPlayItem(recorder: Recorder) {
        // nothing to do when playback completes
        MediaManager.playSound(recorder.filePath) {
        }
    }

}
