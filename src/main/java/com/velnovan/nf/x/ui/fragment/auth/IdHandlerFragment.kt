/*
 * Shows and uploads a single photo for identity checking, then submits the name, card number and
 * three stored photo URLs. A tag asks another component for an image, and its local path comes
 * back through the "id_handle_img_path" event. disIMG previews that file and uploads it under key
 * "53". UploadVM's success and failure LiveData then switch between the waiting and active next
 * buttons. The next button builds an S_IdInfo from RunningConstant or the cached audit result, and
 * uses URLs from the shared UploadFiles singleton, which also holds keys "51" and "52" written
 * elsewhere. UserVM's results trigger a tip dialog and analytics tracking. initVM must run before
 * initView, because events and clicks registered there use both view models.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.FragmentIdHandleBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.request.bean.S_IdInfo
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.utils.unit.UserUtil
import org.json.JSONObject
import java.io.File

@Route(path = "/auth/idHandleFragment", extras = 1)
class IdHandlerFragment : BaseFragment() {

    private lateinit var binding: FragmentIdHandleBinding

    private lateinit var uploadVM: UploadVM
    private lateinit var userVM: UserVM

    /**
     * 认证数据
     */
    private var data: R_AuditResult? = null

    /**
     * Set in initView: true when the stored "isIDCard" preference is 2 (its default) or the audit
     * result's isIDCard is 2.
     */
    private var isIDCard = true

    /**
     * 获取证件照点击事件
     */
    private val getPhotoClick = View.OnClickListener {
        // Only emits a tag; whoever receives it supplies the chosen image path back through
        // "id_handle_img_path".
        sendTag("chose_id_handle_img")
    }

    /**
     * A missing or zero-length file counts as failure and goes to toErrorIMG instead of uploading.
     * The "53" key must match the key that the preview and submit code read from
     * UploadFiles.fileUrls.
     */
    private fun disIMG(path: String) {
        dismissLoading()
        val mFile = File(path)
        if (mFile.exists() && mFile.length() > 0) {
            binding.certImage.visibility = View.VISIBLE
            Glide.with(binding.certImage)
                .load(mFile)
                .into(binding.certImage)
            val upLoadFiles = HashMap<String, File>()
            upLoadFiles["53"] = File(path)
            binding.photoLoading.visibility = View.VISIBLE
            // The outcome arrives through the successKeysLiveData or failedKeysLiveData observers
            // set up in initVM.
            uploadVM.uploadFiles(upLoadFiles, "cardImg", false, false)
        } else {
            toErrorIMG("照片获取失败,请重新拍摄或选择照片")
        }
    }

    /**
     * 显示历史上传的照片  如果存在
     */
    private fun disUploadedImg() {
        // With no audit data only the re-upload hint is hidden, and certImage keeps its layout
        // visibility.
        data?.let {
            val idHandleData = it.idHandle
            if (idHandleData != null && idHandleData.hasImgUrl) {
                binding.certImage.visibility = View.VISIBLE
                Glide.with(binding.certImage)
                    .load(idHandleData.fileURL)
                    .into(binding.certImage)
                binding.reUploadPhotoText.visibility = View.VISIBLE
            } else {
                binding.certImage.visibility = View.GONE
                binding.reUploadPhotoText.visibility = View.GONE
            }
            // The top tips are refreshed with an empty string when there is no audit message.
            val failText = idHandleData?.auditResultMsg ?: ""
            sendEvent(failText, "refresh_top_tips")
        } ?: run {
            binding.reUploadPhotoText.visibility = View.GONE
        }
    }

    /**
     * Reports one "UploadIdResult" analytics event; success passes an empty reason.
     */
    private fun idTrack(isSuccess: Boolean, reason: String) {
        val properties = JSONObject()
        properties.put("is_success", isSuccess)
        properties.put("fail_reason", reason)
        SensorsDataAPI.sharedInstance().track("UploadIdResult", properties)
    }

    private fun initVM() {
        uploadVM = getFragmentViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)

        userVM = getFragmentViewModelProvider(this).get(UserVM::class.java)
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)

        // The key lists are ignored, so any emission just switches the button state.
        uploadVM.successKeysLiveData?.observe(viewLifecycleOwner) { keys: List<String> ->
            uploadSuccess()
        }
        uploadVM.failedKeysLiveData?.observe(viewLifecycleOwner) { keys: List<String> ->
            toErrorIMG("照片上传失败,请重试")
        }

        // Closes the loading shown by uploadVerifyData and tracks success; navigation waits until
        // the tip dialog's callback.
        userVM.idCardSubmitted?.observe(viewLifecycleOwner) {
            dismissLoading()
            idTrack(true, "")
            showMessageTips("资料提交成功", true) { dialog: DialogInterface? ->
                sendTag("id_handle_to_next")
            }
        }
        userVM.idCardError?.observe(viewLifecycleOwner) {
            idTrack(false, it)
        }
    }

    private fun initView() {
        data = UserUtil.getAuditResult()
        //获取证件类型
        isIDCard = SPStaticUtils.getInt("isIDCard", 2) == 2
                || data?.isIDCard == 2
        binding.sampleImage.setOnClickListener(getPhotoClick)
        binding.reUploadPhotoText.setOnClickListener(getPhotoClick)
        binding.certImage.setOnClickListener {
            //预览图片
            var url = ""
            // Prefers the URL from this session's upload and falls back to the audited image; with
            // neither, the click does nothing.
            if (UploadFiles.getInstance().fileUrls["53"] != null) {
                url = UploadFiles.getInstance().fileUrls["53"]?.fileURL ?: ""
                sendEvent(url, "show_preview_img")
            } else {
                val auth = data
                val idHandleAuth = auth?.idHandle
                if (idHandleAuth != null && idHandleAuth.hasImgUrl) {
                    url = idHandleAuth.fileURL ?: ""
                    sendEvent(url, "show_preview_img")
                }
            }
        }
        binding.wantUseCarLayout.setOnClickListener { sendTag("call_service") }
        binding.nextStepWaitBtn.setOnClickListener {}
        binding.nextStepBtn.setOnClickListener { uploadVerifyData() }
        //显示图片本地路径
        viewLifecycleOwner.receiveEvent<String>("id_handle_img_path") { value ->
            disIMG(value)
        }
        // Runs after all listeners are registered so the restored image state is clickable.
        disUploadedImg()

        //设置页面信息
        sendEvent(E_Top("身份认证", 1))
    }

    private fun toErrorIMG(errorMsg: String) {
        // Dropping key "53" makes fileURL3 empty, so submission stays blocked until a new upload
        // succeeds.
        UploadFiles.getInstance().fileUrls.remove("53")
        binding.certImage.visibility = View.GONE
        binding.photoLoading.visibility = View.GONE
        binding.nextStepWaitBtn.visibility = View.VISIBLE
        binding.nextStepBtn.visibility = View.INVISIBLE
        binding.reUploadPhotoText.visibility = View.GONE
        showMessageTips(errorMsg, false)
    }

    /**
     * 图片上传成功
     */
    private fun uploadSuccess() {
        binding.photoLoading.visibility = View.GONE
        binding.nextStepWaitBtn.visibility = View.GONE
        binding.nextStepBtn.visibility = View.VISIBLE
        binding.reUploadPhotoText.visibility = View.VISIBLE
    }

    private fun uploadVerifyData() {
        val uploadFiles = UploadFiles.getInstance()
        // Values entered earlier in this run take precedence; an empty value falls back to the
        // audit result, then to "".
        var name = RunningConstant.idName
        if (name.isEmpty()) {
            name = data?.name ?: ""
        }
        var cardNo = RunningConstant.idCardNum
        if (cardNo.isEmpty()) {
            cardNo = data?.cardNo ?: ""
        }
        // Unlike initView, the default here is data's isIDCard: if the preference is absent and
        // data.isIDCard is 1, this yields 1.
        val isIDCard = SPStaticUtils.getInt("isIDCard", data?.isIDCard ?: 2)
        val idInfo = S_IdInfo(name, cardNo).also {
            it.isIDCard = isIDCard
            // fileURL1 and fileURL2 fall back to previously audited images, but fileURL3 has no
            // such fallback and needs a fresh upload under "53".
            it.fileURL1 = uploadFiles.fileUrls["51"]?.fileURL ?: data?.idFront?.fileURL ?: ""
            it.fileURL2 = uploadFiles.fileUrls["52"]?.fileURL ?: data?.idBack?.fileURL ?: ""
            it.fileURL3 = uploadFiles.fileUrls["53"]?.fileURL ?: ""
        }
        //图片校验
        if (idInfo.fileURL1.isEmpty()) {
            showMessageTips("缺少证件人像页照片", false)
            return
        }
        if (idInfo.fileURL2.isEmpty()) {
            showMessageTips("缺少证件背面页照片", false)
            return
        }
        if (idInfo.fileURL3.isEmpty()) {
            showMessageTips("请上传真人自拍照", false)
            return
        }
        // Dismissed by the idCardSubmitted observer in initVM.
        showLoading("")
        userVM.submitIdCardInfo(idInfo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every other method reads binding, so it must be set before onViewCreated runs initVM and
        // initView.
        binding = FragmentIdHandleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
        initView()
    }
}
