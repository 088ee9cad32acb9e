/*
 * Runs one photo step of the identity check. A file path arrives on the "license_img_path" channel
 * event, and the photo is shown and uploaded through UploadVM under key "55". The UploadVM
 * observers then show the next-step button on success, or hide the photo and show the waiting
 * button on failure. Picking a photo, calling service and moving on are sent out as channel tags
 * for whatever listens. The audit result read in initView supplies an earlier uploaded photo and
 * the top tip text.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.jakewharton.rxbinding3.view.clicks
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.FragmentDriverBackBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.utils.unit.UserUtil
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The licence back-side step: take or pick the photo, upload it under key "55", then go on.
 */
@Route(path = "/auth/driverBackFragment", extras = 1)
class DriverBackFragment : BaseFragment() {
    private lateinit var uploadVM: UploadVM
    private lateinit var binding: FragmentDriverBackBinding
    /**
     * Read once in initView. When it is null, no stored photo is shown and no top tip refresh is
     * sent.
     */
    private var data: R_AuditResult? = null

    /** 选择驾驶证副页照片 */
    private val getPhotoClick = View.OnClickListener { sendTag("chose_license_img") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDriverBackBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // initVM first: the photo event handled in initView uploads through uploadVM.
        initVM()
        initView()
    }

    private fun initVM() {
        uploadVM = getFragmentViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        // Any emission of the success keys counts as success for this step, because the keys
        // themselves are not checked.
        uploadVM.successKeysLiveData?.observe(viewLifecycleOwner) {
            uploadSuccess()
        }
        uploadVM.failedKeysLiveData?.observe(viewLifecycleOwner) {
            // The failure path clears the "55" upload, so a later tap on the photo falls back to
            // the audit result's photo.
            toErrorIMG("照片上传失败,请重试")
        }
    }

    private fun initView() {
        data = UserUtil.getAuditResult()
        binding.sampleImage.setOnClickListener(getPhotoClick)
        binding.takePhotoLayout.setOnClickListener(getPhotoClick)
        binding.reUploadTips.setOnClickListener(getPhotoClick)
        // When there is neither an uploaded photo nor an audit photo, the tap does nothing.
        binding.certImage.setOnClickListener {
            // A photo uploaded here wins over the one in the audit result.
            if (UploadFiles.getInstance().fileUrls["55"] != null) {
                sendEvent(UploadFiles.getInstance().fileUrls["55"]?.fileURL.orEmpty(), "show_preview_img")
            } else if (data?.driverBack?.hasImgUrl == true) {
                sendEvent(data?.driverBack?.fileURL.orEmpty(), "show_preview_img")
            }
        }
        binding.nextStepWaitButton.setOnClickListener {}
        binding.wantUseCarLayout.setOnClickListener { sendTag("call_service") }
        binding.callText.setOnClickListener { sendTag("call_service") }
        // throttleFirst passes the first click and drops any others within 2 seconds, so a quick
        // double tap sends "driver_back_to_next" only once. The subscription ends at ON_DESTROY.
        binding.nextStepButton.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                sendTag("driver_back_to_next")
            }
        // The receiver is tied to the view's lifecycle, so paths that arrive after the view is
        // destroyed do not touch the binding.
        viewLifecycleOwner.receiveEvent<String>("license_img_path") { path ->
            disIMG(path)
        }
        disUploadedImg()
        sendEvent(E_Top("身份认证", 2))
    }

    /** 显示并上传驾驶证副页照片 */
    private fun disIMG(path: String) {
        val file = File(path)
        // A missing or zero-length file is rejected before any upload, and the earlier photo state
        // is left as it was.
        if (file.exists() && file.length() > 0) {
            binding.certImage.visibility = View.VISIBLE
            Glide.with(binding.certImage).load(file).into(binding.certImage)
            val files = HashMap<String, File>()
            files["55"] = file
            // The spinner stays visible until uploadSuccess or toErrorIMG hides it.
            binding.photoLoading.visibility = View.VISIBLE
            // The map holds only the "55" entry. The result comes back through the LiveData
            // observers registered in initVM.
            uploadVM.uploadFiles(files, "cardImg", false, false)
        } else {
            showMessageTips("照片获取失败,请重新拍摄或选择照片", false)
        }
    }

    /** 显示已上传的照片 */
    private fun disUploadedImg() {
        val driverBack = data?.driverBack
        if (driverBack?.hasImgUrl == true) {
            binding.certImage.visibility = View.VISIBLE
            Glide.with(binding.certImage).load(driverBack.fileURL).into(binding.certImage)
            // The re-upload tip is shown only when a stored photo exists.
            binding.reUploadTips.visibility = View.VISIBLE
        } else {
            binding.certImage.visibility = View.GONE
            binding.reUploadTips.visibility = View.GONE
        }
        // A missing driverBack or message sends an empty tip, while a null audit result sends
        // nothing.
        if (data != null) sendEvent(driverBack?.auditResultMsg ?: "", "refresh_top_tips")
    }

    private fun toErrorIMG(errMsg: String) {
        // Removing the "55" entry makes the photo preview fall back to the audit result's photo.
        UploadFiles.getInstance().fileUrls.remove("55")
        binding.certImage.visibility = View.GONE
        binding.photoLoading.visibility = View.GONE
        // The waiting button takes the place of the next button. INVISIBLE keeps the next button's
        // space in the layout.
        binding.nextStepWaitButton.visibility = View.VISIBLE
        binding.nextStepButton.visibility = View.INVISIBLE
        binding.reUploadTips.visibility = View.GONE
        showMessageTips(errMsg, false)
    }

    private fun uploadSuccess() {
        // certImage is left as it is, because disIMG already made it visible.
        binding.photoLoading.visibility = View.GONE
        binding.nextStepWaitButton.visibility = View.GONE
        binding.nextStepButton.visibility = View.VISIBLE
        binding.reUploadTips.visibility = View.VISIBLE
    }
}
