/*
 * Runs the ID-card front-photo step: an image path arrives as the "id_front_img_path" event, the
 * OCR SDK reads the name and ID number from it, and the photo is shown and uploaded through
 * UploadVM. The upload's success and failure LiveData then switch the screen between the waiting
 * and ready next-step buttons. The uploaded URL is shared through the UploadFiles singleton under
 * key "51": the upload writes it, the preview click and uploadSuccess read it, and toErrorIMG
 * removes it. The audit result in data is loaded when the view is built and reloaded on every
 * onStart.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.drake.channel.receiveEvent
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.FragmentIdFrontBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import java.io.File

@Route(path = "/auth/idFrontFragment", extras = 1)
class IdFrontFragment : BaseFragment() {

    /**
     * Inflated in onCreateView; every other method assumes this has already run.
     */
    private lateinit var binding : FragmentIdFrontBinding

    /**
     * Assigned in initVM, which must run before any path event reaches disIMG, or the upload call
     * fails on an uninitialised property.
     */
    private lateinit var uploadVM : UploadVM

    /**
     * Last audit result from UserUtil, reloaded by disUploadedImg and refreshData; null means no
     * audit record, and the click handlers then fall back or do nothing.
     */
    private var data: R_AuditResult? = null

    /**
     * Only broadcasts a tag; the chosen image comes back later as the "id_front_img_path" event
     * handled in initView.
     */
    private val getPhotoClick = View.OnClickListener {
        sendTag("chose_id_front_img")
    }

    /**
     * Called from every OCR callback outcome except a null result, so the photo is shown and
     * uploaded whether or not recognition found any text.
     */
    private fun disIMG(path: String) {
        dismissLoading()

        val file = File(path)

        // A missing or zero-length file shows a tip and starts no upload, so the buttons keep
        // their current state.
        if (file.exists() && file.length() > 0) {
            binding.civDisCertImg.visibility = View.VISIBLE

            Glide.with(binding.civDisCertImg)
                .load(file)
                .into(binding.civDisCertImg)

            val files: HashMap<String, File> = HashMap()
            // Key "51" is the one later looked up in UploadFiles.fileUrls by uploadSuccess and the
            // preview click.
            files["51"] = File(path)

            // The in-progress overlay stays visible until uploadSuccess or toErrorIMG hides it.
            binding.zlPhoto.visibility = View.VISIBLE

            uploadVM.uploadFiles(
                files, "cardImg", false, false
            )
        } else {
            showMessageTips("照片获取失败,请重新拍摄或选择照片", false)
        }
    }

    /**
     * Restores the photo stored on the server, if the audit result has one, and offers re-upload.
     */
    private fun disUploadedImg() {
        data = UserUtil.getAuditResult()
        if (data != null) {
            val idFront = data?.idFront
            if (idFront != null && idFront.hasImgUrl) {
                binding.civDisCertImg.visibility = View.VISIBLE
                Glide.with(binding.civDisCertImg).load(idFront.fileURL).into(binding.civDisCertImg)
                binding.tvTipsReUploadPhoto.visibility = View.VISIBLE
            } else {
                binding.civDisCertImg.visibility = View.GONE
                binding.tvTipsReUploadPhoto.visibility = View.GONE
            }
            // Sent even when idFront is null; the top tips then receive an empty string.
            sendEvent(idFront?.auditResultMsg ?: "", "refresh_top_tips")
        } else {
            binding.tvTipsReUploadPhoto.visibility = View.GONE
        }
    }

    private fun initVM() {
        // The observer and error handler are attached before observing so that upload errors
        // during the first lifecycle events are also handled.
        uploadVM = getFragmentViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        uploadVM.apply {
            // The emitted keys are ignored; uploadSuccess decides by looking up key "51" in
            // UploadFiles.
            successKeysLiveData?.observe(viewLifecycleOwner) {
                uploadSuccess()
            }
            failedKeysLiveData?.observe(viewLifecycleOwner) { toErrorIMG("照片上传失败,请重试") }
        }
    }

    private fun initView() {
        binding.ivSample.setOnClickListener(getPhotoClick)
        binding.tvTipsReUploadPhoto.setOnClickListener(getPhotoClick)
        binding.tvDisForeignChannel.setOnClickListener {
            sendTag("to_foreign_channel")
        }
        binding.slContentNoneId.setOnClickListener {
            WebUtil.openWebDefault(data?.idAccessUrl)
        }
        // A freshly uploaded URL takes precedence over the stored server image; with neither, the
        // tap does nothing.
        binding.civDisCertImg.setOnClickListener {
            val idFrontFileResource : S_FileUrl? = UploadFiles.getInstance().fileUrls["51"]
            if (idFrontFileResource != null) {
                sendEvent(UploadFiles.getInstance().fileUrls["51"]?.fileURL ?: "", "show_preview_img")
            } else {
                val idFront = data?.idFront
                if (idFront != null && idFront.hasImgUrl) {
                    sendEvent(data?.idFront?.fileURL ?: "", "show_preview_img")
                }
            }
        }

        // These two buttons are always shown as opposites by uploadSuccess and toErrorIMG, so only
        // one responds at a time.
        binding.btnNextStepWait.setOnClickListener { showMessageTips("请上传身份证头像页照片", false) }
        binding.btnNextStep.setOnClickListener { nextStep() }
        binding.slContentWantUseCar.setOnClickListener { sendTag("call_service") }

        // Bound to the view lifecycle, so the receiver stops when the view is destroyed and is
        // registered again on recreation.
        viewLifecycleOwner.receiveEvent<String>("id_front_img_path") { path ->
            recIDCard(path)
        }

        disUploadedImg()

        sendEvent(E_Top("身份认证", 0))
    }

    private fun nextStep() {
        // Stores the flag value 2 before the navigation tag is sent.
        SPStaticUtils.put("isIDCard", 2)
        sendTag("id_front_to_next")
    }

    /**
     * 识别身份证
     *
     * @param path 文件路径
     */
    private fun recIDCard(path: String) {
        var nameMsg = ""
        var idNumberMsg = ""
        var finish = false

        val idCardParams = IDCardParams()
        idCardParams.imageFile = File(path)
        idCardParams.idCardSide = "front"
        idCardParams.detectDirection = true
        // Front side with direction detection and an image quality of 20 are passed to the SDK as
        // given.
        idCardParams.imageQuality = 20

        OCR.getInstance(ActivityUtils.getTopActivity()).recognizeIDCard(idCardParams, object : OnResultListener<IDCardResult> {
            override fun onResult(result: IDCardResult?) {
                if (result != null) {
                    val res = JSON.parseObject(result.jsonRes)
                    if (res.containsKey("words_result")) {
                        val words = res.getJSONObject("words_result")
                        var isName = false
                        var isJobCard = false

                        if (words.containsKey("公民身份号码")) {
                            idNumberMsg = words.getJSONObject("公民身份号码").getString("words")
                            isJobCard = !StringUtils.isEmptyString(idNumberMsg)
                        }

                        if (words.containsKey("姓名")) {
                            nameMsg = words.getJSONObject("姓名").getString("words")
                            isName = !StringUtils.isEmptyString(nameMsg)
                        }

                        // Either field is enough. For example, a readable name with a blank number
                        // gives finish = true, and an empty ID number is saved with the name.
                        finish = isName || isJobCard
                    }

                    // Both branches show and upload the photo; only a successful read overwrites
                    // the values in RunningConstant.
                    if (finish) {
                        saveUserData(nameMsg, idNumberMsg)
                        disIMG(path)
                    } else {
                        disIMG(path)
                    }

                    LogUtils.d("result:" + result.jsonRes)
                }
            }

            // Recognition failure still shows and uploads the photo, so the user is not blocked by
            // OCR.
            override fun onError(error: OCRError) {
                disIMG(path)
            }
        })
    }

    private fun refreshData() {
        data = UserUtil.getAuditResult()

        if (data != null) {
            val idFront = data?.idFront
            // The foreign-channel link and its arrow show when there is no front-image record or
            // when it is unlocked.
            if (idFront == null || idFront.isUnlock) {
                binding.tvDisForeignChannel.visibility = View.VISIBLE
                binding.ivArrowR1.visibility = View.VISIBLE
            } else {
                binding.tvDisForeignChannel.visibility = View.GONE
                binding.ivArrowR1.visibility = View.GONE
            }
            // The help link is shown only when idAccessUrl is an HTTP URL, which keeps the click
            // in initView from opening an invalid address.
            if (WebUtil.isHttpUrl(data?.idAccessUrl)) {
                binding.slContentNoneId.visibility = View.VISIBLE
            } else {
                binding.slContentNoneId.visibility = View.GONE
            }

        } else {
            // With no audit result, the sample image and both arrows are hidden.
            binding.ivSample.visibility = View.GONE
            binding.tvDisForeignChannel.visibility = View.GONE
            binding.ivArrowR1.visibility = View.GONE
            binding.ivArrowR2.visibility = View.GONE
        }
    }

    private fun saveUserData(nameStr: String, idStr: String) {
        RunningConstant.idName = nameStr
        RunningConstant.idCardNum = idStr
    }

    private fun toErrorIMG(errorMsg: String) {
        // Removing the key keeps a stale URL from being previewed or accepted later by
        // uploadSuccess.
        UploadFiles.getInstance().fileUrls.remove("51")

        binding.civDisCertImg.visibility = View.GONE
        binding.zlPhoto.visibility = View.GONE
        binding.btnNextStepWait.visibility = View.VISIBLE
        binding.btnNextStep.visibility = View.INVISIBLE
        binding.tvTipsReUploadPhoto.visibility = View.GONE
        showMessageTips(errorMsg, false)
    }

    private fun uploadSuccess() {
        // Success is judged by the stored URL, not by the LiveData value, and a missing entry is
        // treated as a failed upload.
        if (UploadFiles.getInstance().fileUrls["51"] != null) {
            binding.zlPhoto.visibility = View.GONE
            binding.tvTipsReUploadPhoto.visibility = View.VISIBLE
            binding.btnNextStepWait.visibility = View.GONE
            binding.btnNextStep.visibility = View.VISIBLE
        } else {
            toErrorIMG("上传照片未找到,请重新上传")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentIdFrontBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen shows the latest unlock state and help
        // link.
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initVM must come first, because initView registers the path receiver, which leads to
        // disIMG and its use of uploadVM.
        initVM()
        initView()
    }
}
