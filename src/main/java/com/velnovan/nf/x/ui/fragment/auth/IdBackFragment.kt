/*
 * Runs the back-of-ID-card photo step: it shows any image already on the audit result, asks
 * elsewhere for a photo through the "chose_id_back_img" tag, and gets the file path back on the
 * "id_back_img_path" event. Each photo goes through back-side OCR and is then previewed and
 * uploaded under key "52" in the shared UploadFiles map. The upload view model's success and
 * failure observers then switch the progress view, the tips and the next-step buttons.
 * onCreateView must build the binding before onViewCreated runs initVM and then initView.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.FragmentIdBackBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.response.bean.R_AuditBean
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.utils.unit.UserUtil
import java.io.File
import java.util.Date
import java.util.HashMap

/**
 * @Description:身份证框
 */

@Route(path = "/auth/idBackFragment", extras = 1)
class IdBackFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws, since it is lateinit.
     */
    private lateinit var binding: FragmentIdBackBinding
    private lateinit var uploadVM: UploadVM

    private fun initVM() {
        uploadVM = getFragmentViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        // Observers attach only when the LiveData is non-null, and they are tied to the view
        // lifecycle, so this must run from onViewCreated or later.
        uploadVM.successKeysLiveData?.observe(
            viewLifecycleOwner
        ) { uploadSuccess() }
        uploadVM.failedKeysLiveData?.observe(
            viewLifecycleOwner
        ) { toErrorIMG("照片上传失败,请重试") }
    }

    private fun initView() {
        binding.ivSample.setOnClickListener(getPhotoClick)
        binding.clUploadTips.setOnClickListener(getPhotoClick)
        // The preview prefers the URL of this session's upload under "52" and falls back to the
        // stored idBack URL. With neither, the click is only tracked.
        binding.civDisCertImg.setOnClickListener {
            if (UploadFiles.getInstance().fileUrls["52"] != null) {
                val fileURL = UploadFiles.getInstance().fileUrls["52"]?.fileURL
                ?: ""
                sendEvent(fileURL,"show_preview_img")
            } else if (data?.idBack != null && data?.idBack?.hasImgUrl == true) {
                val fileURL = data?.idBack?.fileURL ?: ""
                sendEvent(fileURL,"show_preview_img")
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnNextStepWait.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnNextStep.setOnClickListener {
            //到达正面照
            SPStaticUtils.put("isIDCard", 2)
            sendTag("id_back_to_next")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.slContentWantUseCar.setOnClickListener {
            sendTag("call_service")

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The path arrives here after the picker started by getPhotoClick finishes. Binding to
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewLifecycleOwner.receiveEvent<String>("id_back_img_path") { path ->
            recIDCard(path)
        }

        disUploadedImg()
        sendEvent(E_Top("身份认证", 0))
    }

    /**
     * Reloaded in onStart and in disUploadedImg. The preview click reads it for the fallback URL.
     */
    private var data: R_AuditResult? = null

    /**
     * Shared by the sample image and the upload tips. It only sends the tag, and the chosen photo
     * comes back through the "id_back_img_path" event.
     */
    private val getPhotoClick = View.OnClickListener {
        sendTag("chose_id_back_img")
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Runs back-side OCR on the file at path. Whether OCR succeeds or errors, disIMG is reached,
     * so a failed recognition never blocks the upload.
     */
    private fun recIDCard(path: String) {
        // 身份证反面拍照
        val param = IDCardParams()
        val destFile = File(path)
        param.imageFile = destFile

        // 设置身份证正反面
        param.idCardSide = IDCardParams.ID_CARD_SIDE_BACK

        // 设置方向检测
        param.setDetectDirection(true)

        // 设置图像压缩质量
        param.imageQuality = 20

        OCR.getInstance(ActivityUtils.getTopActivity())
            .recognizeIDCard(param, object : OnResultListener<IDCardResult> {

                override fun onResult(result: IDCardResult?) {
                    // When the result is null, nothing is displayed or uploaded; only the log line
                    // below runs.
                    if (result != null) {
                        val jsonObject: JSONObject = JSON.parseObject(result.jsonRes)
                        if (jsonObject.containsKey("words_result")) {
                            val wordresult = jsonObject.getJSONObject("words_result")
                            if (wordresult.containsKey("失效日期")) {
                                var organization = wordresult.getJSONObject("失效日期").getString("words")
                                //"长期"有效时不解析日期
                                if (StringUtils.isDigitsOnly(organization) && organization.length > 7) {
                                    // For words "20301231", the slices give year 2030, month 12
                                    // and day 31. The length check above guarantees eight
                                    // characters exist.
                                    val year = organization.substring(0, 4).toInt()
                                    val month = organization.substring(4, 6).toInt()
                                    val day = organization.substring(6, 8).toInt()

                                    // This Date constructor counts years from 1900 and months from
                                    // zero, so 2030 and 12 become 130 and 11.
                                    val date = Date(year - 1900, month - 1, day)
                                    val time = date.time
                                    val time1 = System.currentTimeMillis()

                                    LogUtils.e("date", FormatUtil.formatDate(date))
                                }
                            }
                        }
                        // 识别完成后显示并上传照片
                        disIMG(path)
                    }
                    LogUtils.d("result:${result?.jsonRes.toString()}")
                }

                override fun onError(error: OCRError) {
                    disIMG(path)
                }
            })
    }

    /**
     * dismissLoading runs first, so loading ends even when the file is rejected. A missing or
     * zero-length file stops here without uploading.
     */
    private fun disIMG(path: String) {
        dismissLoading()
        val file = File(path)
        if (!file.exists() || file.length() <= 0) {
            showMessageTips("照片获取失败,请重新拍摄或选择照片", false)
            return
        }

        binding.civDisCertImg.isVisible = true
        Glide.with(binding.civDisCertImg).load(file).into(binding.civDisCertImg)

        val files: HashMap<String, File> = HashMap()
        files["52"] = File(path)

        //显示进度
        binding.zlPhoto.isVisible = true
        // The progress view stays visible until uploadSuccess or toErrorIMG hides it.
        uploadVM.uploadFiles(files, "cardImg", forReturn = false, saveTime = false)
    }

    private fun refreshData(){
        data = UserUtil.getAuditResult()
    }

    /**
     * Draws the state stored on the server side. A null audit result hides the tips and sends no
     * top-tips event. An idBack with an image shows it plus the tips, and otherwise both are
     * hidden.
     */
    private fun disUploadedImg() {
        val result = UserUtil.getAuditResult()
        data = result
        if (result == null) {
            binding.clUploadTips.isVisible = false
            return
        }
        val idBack: R_AuditBean? = result.idBack
        if (idBack != null && idBack.hasImgUrl) {
            binding.civDisCertImg.visibility = View.VISIBLE
            Glide.with(binding.civDisCertImg).load(idBack.fileURL).into(binding.civDisCertImg)
            binding.clUploadTips.isVisible = true
        } else {
            binding.civDisCertImg.visibility = View.GONE
            binding.clUploadTips.isVisible = false
        }
        // A null message becomes an empty string, so "refresh_top_tips" fires whenever an audit
        // result exists.
        var str = ""
        if (idBack?.auditResultMsg != null) {
            str = idBack.auditResultMsg!!
        }
        sendEvent(str, "refresh_top_tips")
    }

    /**
     * Dropping "52" means the preview click falls back to the stored URL, and a later
     * uploadSuccess treats the upload as missing.
     */
    private fun toErrorIMG(msg: String) {
        UploadFiles.getInstance().fileUrls.remove("52")
        binding.civDisCertImg.visibility = View.GONE
        binding.zlPhoto.isVisible = false
        binding.clUploadTips.isVisible = false

        showMessageTips(msg, false)
    }

    /**
     * The success callback does not use its payload. It checks the shared map for "52" instead and
     * treats an absent entry as a failure. On success it swaps the waiting button for the active
     * next-step button.
     */
    private fun uploadSuccess() {
        //照片上传成功时调用
        if (UploadFiles.getInstance().fileUrls["52"] != null) {
            binding.zlPhoto.isVisible = false
            binding.btnNextStepWait.visibility = View.GONE
            binding.btnNextStep.visibility = View.VISIBLE
            binding.clUploadTips.isVisible = true
        } else {
            toErrorIMG("上传照片未找到,请重新上传")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIdBackBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Only reloads data for the preview click. The views are not redrawn here.
     */
    override fun onStart() {
        super.onStart()

        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initView wires up the clicks and the event that can
        // start an upload.
        initVM()
        initView()
    }

}
