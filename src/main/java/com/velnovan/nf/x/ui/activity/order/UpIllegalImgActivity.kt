/*
 * Lets the user photograph the outcome of handling a traffic violation, uploads that photo, then
 * submits the violation's id together with the uploaded file URL. The camera button asks for
 * permission and opens a one-item picker. The picked file arrives in notifyGalleryIMGChanged,
 * which shows it, clears the shared UploadFiles URL collection and uploads it through UploadVM.
 * The upload button reads the first URL from UploadFiles and sends it through IllegalVM; the
 * submitResult observer then marks the item and moves to the violation list. illegalItem is
 * injected by ARouter in onCreate, before initView reads it.
 */
package com.velnovan.nf.x.ui.activity.order

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.IllegalVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityUpIlleagalImgBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.http.request.bean.S_HandleIllegalData
import com.velnovan.nf.x.http.response.bean.R_IllegalDetail
import com.velnovan.nf.x.ui.view.view.ClickSpan
import com.velnovan.nf.x.utils.CommonUtil
import java.io.File
import kotlin.jvm.JvmField

@Route(path = "/main/handleIllegal", extras = 1)
class UpIllegalImgActivity : BasePhotoActivity() {

    private lateinit var binding: ActivityUpIlleagalImgBinding
    private lateinit var bindingTitle: DefaultHeadLayout2Binding

    /**
     * Set only by ARouter.inject from the "illegalItem" extra. It stays null when the extra is
     * missing or no SerializationService exists, so uploadIMGs checks it before submitting.
     */
    @JvmField
    @Autowired(name = "illegalItem")
    var illegalItem: R_IllegalDetail? = null

    private lateinit var uploadVM: UploadVM
    private lateinit var illegalVM: IllegalVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpIlleagalImgBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        initVM()

        // Injection has to come before initView: showTextSpan reads illegalItem there, and
        // injecting later would always show the fallback contact text.
        ARouter.getInstance().inject(this)
        initView()

    }

    /**
     * Both view models come from the activity-scoped provider, observe this lifecycle and get the
     * shared error handler, so they must exist before initView registers observers on them.
     */
    private fun initVM() {
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)

        illegalVM = getActivityViewModelProvider(this).get(IllegalVM::class.java)
        lifecycle.addObserver(illegalVM)
        initErrorHandler(illegalVM)
    }

    private fun initView() {
        bindingTitle.backIcon.setOnClickListener {
            finish()
        }

        binding.ivTakePhotoDoIllegal.setOnClickListener {
            choseIMGFromCamera()
        }

        binding.btnUploadPhotos.setOnClickListener {
            uploadIMGs()
        }

        bindingTitle.rightText.setOnClickListener {
            showCallService(true)
        }

        // The three tip images each open the same image-viewer route with a one-element list
        // holding their own drawable and a fixed "3:5" ratio.
        binding.ivTipsIllegal1.setOnClickListener {
            val imgs = ArrayList<Any>()
            imgs.add(R.drawable.illegal_tips_1)
            ARouter.getInstance().build("/activity/disIMGS").withObject(
                "resPics", imgs)
                .withString("ratio", "3:5")
                .navigation(this, app.navCallback)
        }

        binding.ivTipsIllegal2.setOnClickListener {
            val imgs = ArrayList<Any>()
            imgs.add(R.drawable.illegal_tips_2)
            ARouter.getInstance().build("/activity/disIMGS").withObject(
                "resPics", imgs)
                .withString("ratio", "3:5")
                .navigation(this, app.navCallback)
        }

        binding.ivTipsIllegal3.setOnClickListener {
            val imgs = ArrayList<Any>()
            imgs.add(R.drawable.illegal_tips_3)
            ARouter.getInstance().build("/activity/disIMGS").withObject(
                "resPics", imgs)
                .withString("ratio", "3:5")
                .navigation(this, app.navCallback)
        }

        bindingTitle.titleText.text = "违章处理"
        bindingTitle.rightText.visibility = View.VISIBLE
        bindingTitle.rightText.text = "联系客服"
        showTextSpan()

        // Success only hides the overlay shown in notifyGalleryIMGChanged; uploadIMGs reads the
        // URL from UploadFiles rather than from this value.
        uploadVM.successKeysLiveData?.observe(this) {
            dismissPhotoLoading(binding.zlPhoto1)
        }

        // On a failed upload, restore the placeholder image
        uploadVM.failedKeysLiveData?.observe(this) {
            dismissPhotoLoading(binding.zlPhoto1)
            Glide.with(this).load(R.mipmap.icon_take_photo).into(binding.ivTakePhotoDoIllegal)
        }

        // Closes the loading shown by handleIllegalAction and sets the in-memory item's
        // trafficVolationStatus to "02". Once the message is acknowledged, it opens the list and
        // finishes this activity.
        illegalVM.submitResult.observe(this) {
            dismissLoading()
            illegalItem!!.trafficVolationStatus  = "02"
            showMessageTips("提交成功,请等待客服核实", true) {
                jumpToActivityAndFinish("/order/illegalList")
            }
        }
    }

    /**
     * A non-empty wechatNo is shown as plain text. Otherwise a spanned text is built with two
     * clickable parts: one copies an id to the clipboard, the other passes a number to
     * callService.
     */
    private fun showTextSpan() {
        if (!illegalItem?.wechatNo.isNullOrEmpty()) {
            binding.tvDisIllegalCall.text = illegalItem?.wechatNo
        } else {
            SpanUtils.with(binding.tvDisIllegalCall)
                .append("办理违章微信号：")
                .append("example_wechat01").setClickSpan(object : ClickSpan(ColorUtils.getColor(R.color.yellow)) {
                    override fun onClick(widget: View) {
                        LogUtils.e("example_wechat01")
                        val cmb =
                                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText(null, "example_wechat01"))
                        ToastUtils.showShort("复制成功,请打开微信搜索并联系办理")
                    }
                }).append("\n违章客服电话：")
                .append("4000000000").setClickSpan(object :
                        ClickSpan(ColorUtils.getColor(R.color.yellow)) {
                    override fun onClick(widget: View) {
                        LogUtils.e("4000000000")
                        callService("4000000000")
                    }
                }).create()
        }
    }

    /**
     * The photo loading indicator is just the visibility of zlPhoto1; a null view is ignored.
     */
    private fun showPhotoLoading(view: View?) {
        view?.visibility = View.VISIBLE
    }

    private fun dismissPhotoLoading(view: View?) {
        view?.visibility = View.GONE
    }

    /**
     * The Rx permission subscription is tied to ON_STOP. The picker opens with an empty
     * preselection only when permission is granted and a camera is available; otherwise camera
     * tips are shown.
     */
    private fun choseIMGFromCamera() {
        getRxPermission()
            .request(Manifest.permission.CAMERA)
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe {
                if (it && CommonUtil.isCameraAvailable()) {
                    choseIMGGallery(ArrayList(), 1, 1)
                } else {
                    showCameraTips()
                }
            }
    }

    /**
     * Only the first media item is used, and a null or empty list does nothing. A missing or
     * zero-length file shows a toast and returns before any upload, keeping the previous preview
     * and URLs.
     */
    override fun notifyGalleryIMGChanged(galleryMedia: ArrayList<LocalMedia>?) {
        super.notifyGalleryIMGChanged(galleryMedia)
        if (galleryMedia == null || galleryMedia.isEmpty())
            return
        val icFront = galleryMedia[0]

        val current: String = ImgUtil.getMediaPath(icFront)
        val icFile = File(current)
        if (!icFile.exists() || icFile.length() <= 0) {
            ToastUtils.showShort("照片获取失败,请重新选择或拍摄照片")
            return
        }

        Glide.with(this).load(icFile).into(binding.ivTakePhotoDoIllegal)
        val map = HashMap<String, File>()
        map["trafficviolation"] = icFile
        // After this clear, uploadIMGs finds an empty collection until an entry is added again, so
        // a URL from an earlier photo cannot be submitted with this one.
        UploadFiles.getInstance().fileUrls.clear()

        showPhotoLoading(binding.zlPhoto1)
        uploadVM.uploadFiles(map, "trafficviolation", false, false)
    }

    /**
     * The checks run in order: no uploaded URL first, then a missing violation item. Only when
     * both pass is entry 0 of fileUrls cast to S_FileUrl and submitted.
     */
    private fun uploadIMGs() {
        if (UploadFiles.getInstance().fileUrls.size < 1) {
            showMessageTips("请选择违章处理结果照片", false)
            return
        }

        if (illegalItem == null) {
            showMessageTips("找不到这条违章信息,请重新打开APP再次尝试", false)
            return
        }

        val fileUrl: S_FileUrl = UploadFiles.getInstance().fileUrls.valueAt(0) as S_FileUrl

        handleIllegalAction(fileUrl)
    }

    /**
     * Repeats the null check, shows the loading dialog, then sends the violation id and file URL.
     * The reply is handled by the submitResult observer set up in initView.
     */
    private fun handleIllegalAction(fileUrl: S_FileUrl) {
        if (illegalItem != null) {
            showLoading("")
            illegalVM.handleIllegal(
                S_HandleIllegalData(
                    illegalItem!!.trafficViolationId,
                    fileUrl.fileURL,
                )
            )
        }
    }

    /**
     * While the loading dialog is showing, back only dismisses it; a second press leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (isShownLoading()) {
            dismissLoading()
        } else {
            super.onBackPressed()
        }
    }
}
