/*
 * Runs the upload step for the back of a foreign ID card. It shows an image the audit result
 * already holds, asks for a new photo with the "chose_license_img" tag and gets its file path back
 * on "license_img_path". disIMG previews that file and uploads it through UploadVM under key "52".
 * UploadVM's success and failure LiveData then switch the buttons and tips through uploadSuccess
 * or toErrorIMG. The audit result is kept in data, read when the view is built and read again on
 * every onStart.
 */
package com.velnovan.nf.x.ui.fragment.auth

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
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.FragmentIdForeignBackBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.utils.unit.UserUtil
import java.io.File

@Route(path = "/auth/idForeignBackFragment", extras = 1)
class IdBackForeignFragment : BaseFragment() {

    private lateinit var binding: FragmentIdForeignBackBinding
    
    private lateinit var uploadVM: UploadVM

    /**
     * Stays null when UserUtil returns no audit result. The preview click then has no fallback
     * URL.
     */
    private var data: R_AuditResult? = null
    private val getPhotoClick = View.OnClickListener {

        sendTag("chose_license_img")

    }
    /**
     * Hides the loading first. It uploads only when the file exists and is not empty; otherwise it
     * shows a retry message and changes no views.
     */
    private fun disIMG(path : String) {

        dismissLoading()
        val file = File(path)
        if (file.exists() && file.length() > 0){

            binding.ivIdBack.visibility = View.VISIBLE
            Glide.with(binding.ivIdBack).load(file).into(binding.ivIdBack)
            val map = HashMap<String,File>()
            // The key "52" is the same key the preview click reads from UploadFiles and toErrorIMG
            // removes, so all three must match.
            map["52"] = File(path)
            binding.uploadLoading.visibility = View.VISIBLE
            uploadVM.uploadFiles(map, "cardImg", forReturn = false,saveTime = false)

        }else{
            showMessageTips("照片获取失败,请重新拍摄或选择照片",false)
        }
    }
    /**
     * Shows the stored image and the retake button only when idBack has an image URL. It sends
     * idBack's audit message on "refresh_top_tips", or an empty string when there is no idBack or
     * message.
     */
    private fun disUploadedImg(){

        data = UserUtil.getAuditResult()

        if (data != null) {
            val idBack = data!!.idBack

            if (idBack != null && idBack.hasImgUrl) {
                binding.ivIdBack.visibility = View.VISIBLE
                Glide.with(binding.ivIdBack).load(idBack.fileURL).into(binding.ivIdBack)
                binding.retakePhoto.visibility = View.VISIBLE
            }else {
                binding.ivIdBack.visibility = View.GONE
                binding.retakePhoto.visibility = View.GONE
            }
            val errorMsg = if (idBack != null) {
                idBack.auditResultMsg?:""
            }else ""
            sendEvent(errorMsg, "refresh_top_tips")

        }else{
            // With no audit result, only retake is hidden; the image keeps its layout visibility.
            binding.retakePhoto.visibility = View.GONE
        }
    }
    private fun initVM(){
        uploadVM = getFragmentViewModelProvider(this)[UploadVM::class.java]
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        // Any emitted value runs uploadSuccess, whatever it holds. If the LiveData is null,
        // nothing is observed.
        uploadVM.successKeysLiveData?.observe(viewLifecycleOwner) {
            uploadSuccess()
        }
        uploadVM.failedKeysLiveData?.observe(viewLifecycleOwner){
            toErrorIMG("照片上传失败,请重试")
        }
    }
    private fun initView(){

        binding.takePhoto.setOnClickListener(getPhotoClick)

        binding.retakePhoto.setOnClickListener(getPhotoClick)

        // Consumes clicks without further action
        binding.uploadTips.setOnClickListener {

        }
        binding.btnNext.setOnClickListener {
            // The flag is stored before the next-step tag is sent.
            SPStaticUtils.put("isIDCard",1)
            sendTag("id_back_to_next")
        }
        binding.callService.setOnClickListener {
            sendTag("call_service")
        }
        // A URL uploaded in this session under "52" wins over the audited one. If neither exists,
        // no preview event is sent.
        binding.ivIdBack.setOnClickListener {

            if (UploadFiles.getInstance().fileUrls["52"] != null){
                sendEvent(UploadFiles.getInstance().fileUrls["52"]?.fileURL?:"", "show_preview_img")
            }else if (data?.idBack?.hasImgUrl == true){
                sendEvent(data?.idBack?.fileURL?:"", "show_preview_img")
            }

        }
        // Bound to the view lifecycle, so paths that arrive after the view is destroyed are not
        // handled.
        viewLifecycleOwner.receiveEvent<String>("license_img_path") {
            disIMG(it)
        }
        disUploadedImg()
        sendEvent(E_Top("身份认证", 0))
    }

    /**
     * Removing "52" keeps the preview click from showing the failed upload. Next becomes
     * INVISIBLE, so it keeps its layout space.
     */
    private fun toErrorIMG(errorMsg: String) {
        UploadFiles.getInstance().fileUrls.remove("52")
        binding.ivIdBack.visibility = View.GONE
        binding.uploadLoading.visibility = View.GONE
        binding.uploadTips.visibility = View.VISIBLE
        binding.btnNext.visibility = View.INVISIBLE
        binding.retakePhoto.visibility = View.GONE
        showMessageTips(errorMsg,false)
    }
    private fun uploadSuccess() {
        binding.uploadLoading.visibility = View.GONE
        binding.uploadTips.visibility = View.GONE
        binding.btnNext.visibility = View.VISIBLE
        binding.retakePhoto.visibility = View.VISIBLE
    }
    private fun refreshData(){
        // Updates data only and redraws nothing; later clicks see the new value.
        data = UserUtil.getAuditResult()
    }


    override fun onCreateView (
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's layoutInflater rather than the inflater parameter.
        binding = FragmentIdForeignBackBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    override fun onStart() {
        super.onStart()

        refreshData()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initVM must run first, because initView registers disIMG, which uses uploadVM.
        initVM()
        initView()
    }
}
