/*
 * Shows and uploads the front image of a foreign identity document within the authentication flow.
 * A picked image path arrives as a "license_img_path" event, is previewed with Glide and handed to
 * UploadVM under key "51". The view model's success and failure LiveData then switch the layout
 * between the take-photo area and the next-step button. An already audited image from
 * UserUtil.getAuditResult() is shown when the view is built, and the channel link's visibility is
 * recomputed on every onStart. Requests to other screens go out as channel tags and events.
 */
package com.velnovan.nf.x.ui.fragment.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.FragmentIdForeignFrontBinding
import com.velnovan.nf.x.event.E_Top
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.utils.unit.UserUtil
import java.io.File
import java.util.HashMap

@Route(path = "/auth/idForeignFrontFragment", extras = 1)
class IdFrontForeignFragment : BaseFragment() {
    private lateinit var binding: FragmentIdForeignFrontBinding
    private lateinit var uploadVM: UploadVM
    /**
     * Rewritten by disUploadedImg and refreshData from UserUtil, so the preview click reads
     * whichever of those ran last.
     */
    private var data: R_AuditResult? = null

    /**
     * Shared by the sample image and the re-upload tip, so both send the same pick request; the
     * chosen path comes back through the "license_img_path" event.
     */
    private val getPhotoClick =
        View.OnClickListener {
            sendTag("chose_license_img")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentIdForeignFrontBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initVM must run before initView, because an incoming path calls disIMG, which uses the
        // lateinit uploadVM.
        initVM()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each onStart, so the channel link follows the audit result after returning from
        // another screen.
        refreshData()
    }

    /**
     * Hides the loading indicator in both branches. A missing or zero-length file shows an error
     * tip and uploads nothing.
     */
    private fun disIMG(path: String) {
        dismissLoading()
        val file = File(path)
        if (file.exists() && file.length() > 0) {
            binding.civDisCertImg.visibility = View.VISIBLE
            Glide.with(binding.civDisCertImg).load(file).into(binding.civDisCertImg)
            val js = HashMap<String, File>()
            // Key "51" is also what the preview click reads from UploadFiles and what toErrorIMG
            // removes.
            js["51"] = File(path)
            binding.zlPhoto.visibility = View.VISIBLE
            // zlPhoto stays visible until uploadSuccess or toErrorIMG hides it.
            uploadVM.uploadFiles(js, "cardImg", forReturn = false, saveTime = false)
        } else {
            showMessageTips("照片获取失败,请重新拍摄或选择照片", false)
        }
    }

    private fun disUploadedImg() {
        data = UserUtil.getAuditResult()
        data?.let {
            // A null idFront and a null hasImgUrl both count as having no image, so the else
            // branch runs.
            if (it.idFront?.hasImgUrl == true) {
                binding.civDisCertImg.visibility = View.VISIBLE
                Glide.with(binding.civDisCertImg).load(it.idFront?.fileURL).into(binding.civDisCertImg)
                binding.civDisCertImg.setBackgroundColor(ColorUtils.getColor(R.color.yellow_FFFAE5))
                binding.tvTipsReUploadPhoto.visibility = View.VISIBLE
            } else {
                binding.civDisCertImg.visibility = View.GONE
                binding.tvTipsReUploadPhoto.visibility = View.GONE
                binding.civDisCertImg.setBackgroundColor(ColorUtils.getColor(R.color.black_3_shadow))
            }
            //加载Tips
            val topTips = it.idFront?.auditResultMsg ?: ""
            sendEvent(topTips, "refresh_top_tips")
        } ?: let {
            binding.tvTipsReUploadPhoto.visibility = View.GONE
            binding.civDisCertImg.setBackgroundColor(ColorUtils.getColor(R.color.black_3_shadow))
        }
    }

    private fun initVM() {
        uploadVM = getFragmentViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)
        // Bound to viewLifecycleOwner so the observers stop with the view; the emitted keys
        // themselves are ignored.
        uploadVM.successKeysLiveData?.observe(viewLifecycleOwner) {
            uploadSuccess()
        }
        uploadVM.failedKeysLiveData?.observe(viewLifecycleOwner) {
            toErrorIMG("照片上传失败,请重试")
        }
    }

    private fun initView() {
        binding.ivSample.setOnClickListener(getPhotoClick)
        binding.tvTipsReUploadPhoto.setOnClickListener(getPhotoClick)
        binding.tvDisIdChannel.setOnClickListener {
            sendTag("to_id_channel")
        }
        binding.btnNextStep.setOnClickListener {
            // Stores 1 under "isIDCard" before asking the host to move on.
            SPStaticUtils.put("isIDCard", 1)
            sendTag("id_front_to_next")
        }
        binding.civDisCertImg.setOnClickListener {
            // A fresh upload takes precedence over the audited image. If neither exists, the click
            // does nothing; an entry without a fileURL sends an empty string.
            if (UploadFiles.getInstance().fileUrls["51"] != null) {
                sendEvent(
                    UploadFiles.getInstance().fileUrls["51"]?.fileURL
                        ?: "",
                    "show_preview_img",
                )
            } else if (data?.idFront?.hasImgUrl == true) {
                sendEvent(
                    data?.idFront?.fileURL ?: "",
                    "show_preview_img",
                )
            }
        }
        binding.tvCallService.setOnClickListener {
            sendTag("call_service")
        }
        viewLifecycleOwner.receiveEvent<String>("license_img_path") {
            disIMG(it)
        }
        // Runs after the listeners are set, so the audited image is clickable as soon as it shows.
        disUploadedImg()
        sendEvent(
            E_Top("身份认证", 0),
        )
    }

    private fun refreshData() {
        data = UserUtil.getAuditResult()
        data?.let {
            // hidden only when the front side exists and is locked
            if (it.idFront?.isUnlock != false) {
                binding.tvDisIdChannel.visibility = View.VISIBLE
                binding.ivArrowR1.visibility = View.VISIBLE
            } else {
                binding.tvDisIdChannel.visibility = View.GONE
                binding.ivArrowR1.visibility = View.GONE
            }
        } ?: let {
            binding.tvDisIdChannel.visibility = View.GONE
            binding.ivArrowR1.visibility = View.GONE
        }
    }

    private fun toErrorIMG(errorMsg: String) {
        // With the "51" entry gone, the preview click falls back to the audited image, if there is
        // one.
        UploadFiles.getInstance().fileUrls.remove("51")
        binding.civDisCertImg.visibility = View.GONE
        binding.zlPhoto.visibility = View.GONE
        binding.clTackPhoto.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.btnNextStep.visibility = View.INVISIBLE
        binding.tvTipsReUploadPhoto.visibility = View.GONE
        showMessageTips(errorMsg, false)
    }

    /**
     * This is the only place the next-step button becomes visible, once the view model reports
     * success.
     */
    private fun uploadSuccess() {
        binding.zlPhoto.visibility = View.GONE
        binding.clTackPhoto.visibility = View.GONE
        binding.btnNextStep.visibility = View.VISIBLE
        binding.tvTipsReUploadPhoto.visibility = View.VISIBLE
    }
}
