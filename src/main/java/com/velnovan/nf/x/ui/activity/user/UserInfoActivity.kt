/*
 * Shows the signed-in user's profile (avatar, nickname, phone, sex, and personal, group and
 * organization verification states) and sends each row tap to its edit or verification flow.
 * onCreate builds the binding and three view models, then initView wires the clicks, seeds the sex
 * options, builds the picker and subscribes to the view models' LiveData. An avatar change runs as
 * a chain: camera permission, gallery/crop, notifyGalleryIMGChanged, onPhotoPicked uploads under
 * "headImg", successKeysLiveData triggers modifyHeadImg, headImgUpdated triggers fetchUserInfo,
 * and the userInfo observer repaints the screen. onStart repaints from the cached UserUtil info
 * each time the screen becomes visible.
 */
package com.velnovan.nf.x.ui.activity.user

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityUserInfoBinding
import com.velnovan.nf.x.disbean.CardBean
import com.velnovan.nf.x.http.response.bean.R_EditPhoneState
import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.http.response.bean.R_TeamInfo
import com.velnovan.nf.x.http.response.bean.R_UserInfo
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import java.io.File
import org.xutils.x

@Route(path = "/user/userInfo", extras = 1)
class UserInfoActivity : BasePhotoActivity() {
    /**
     * Built once in initCustomOptionPicker and null before that; showSexPicker does nothing while
     * it is null.
     */
    private var pvCustomOptions: OptionsPickerView<CardBean>? = null
    /**
     * The picker reports a row index, and the select callback uses that index to read this list,
     * so the list's order defines what each row sends.
     */
    private val cardItems = ArrayList<CardBean>()
    private lateinit var binding: ActivityUserInfoBinding
    private lateinit var uploadVM: UploadVM
    private lateinit var userVM: UserVM
    private lateinit var paramVM: ParamVM


    /**
     * Checks are made in priority order: new user, then waiting for review, then ready to use a
     * car, then status "99". Any other state falls through with no feedback.
     */
    private fun checkAuthentication() {
        if (UserUtil.getUserInfo() != null) {
            val userInfo = UserUtil.getUserInfo()
            if (userInfo != null && userInfo.isNewUser) {
                // Clears the shared upload map so the authentication flow does not start with file
                // URLs left from an earlier upload.
                UploadFiles.getInstance().fileUrls.clear()
                UserUtil.getOrCreateInstance()?.jumpToAuthentication()
            } else {
                val userInfo1 = UserUtil.getUserInfo()
                if (userInfo1 != null && userInfo1.isUploadInfoWaitCheck) {
                    showMessageTips("认证中,请耐心等待后台审核", false)
                } else {
                    val userInfo2 = UserUtil.getUserInfo()
                    if (userInfo2 != null && userInfo2.isReadyForUseCar) {
                        jumpToActivity("/main/userIdInfo")
                    } else {
                        val userInfo3 = UserUtil.getUserInfo()
                        if (userInfo3?.certificationStatus == "99") {
                            showMessageTips("账号已封禁", false)
                        }
                    }
                }
            }
        }
    }

    /**
     * The subscription is bound to ON_STOP, so it is disposed if the activity stops before the
     * permission result arrives.
     */
    private fun choseIMGFromCamera() {
        rxPermission
                .request(Manifest.permission.CAMERA)
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe { aBoolean -> choseIMGFromCameraResult(aBoolean) }
    }

    private fun choseIMGFromCameraResult(granted: Boolean) {
        // Both the permission and a usable camera are required; otherwise only the camera tips are
        // shown. The empty list means no media is preselected.
        if (granted && CommonUtil.isCameraAvailable()) {
            choseIMGGalleryWithCrop(ArrayList())
        } else {
            showCameraTips()
        }
    }

    private fun getTeamInfo() {
        userVM!!.queryEnterpriseInfo()
    }

    /**
     * options1 is the selected row index, e.g. 1 picks CardBean("2", ...). The callback shows
     * loading and sends that bean to modifySex; the result arrives through the cardStr observer.
     */
    private fun initCustomOptionPicker() {//条件选择器初始化，自定义布局
        val pvOptions = OptionsPickerBuilder(this
        ) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            showLoading("")
            userVM!!.modifySex(cardItems[options1])
        }
                .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                    val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                    val ivCancel = v.findViewById<ImageView>(R.id.iv_cancel)
                    // returnData fires the select callback above with the current position, then
                    // the picker is closed; cancel only closes it, so no request is sent.
                    tvFinish.setOnClickListener {
                        pvCustomOptions?.returnData()
                        pvCustomOptions?.dismiss()
                    }
                    ivCancel.setOnClickListener { pvCustomOptions?.dismiss() }
                }
                .isDialog(false)
                .build<CardBean>()
        pvCustomOptions = pvOptions
        pvCustomOptions?.setPicker(cardItems)
    }

    private fun initView() {
        binding.returnIcon.setOnClickListener { v: View? ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.logoutButton.setOnClickListener { v: View? ->
            showLogoutTips()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.headImgLayout.setOnClickListener { v: View? ->
            choseIMGFromCamera()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.nickNameLayout.setOnClickListener { v: View? ->
            jumpToActivity("/user/editNickName")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.orgAuthLayout.setOnClickListener { v: View? ->
            if (UserUtil.hasOrganization()) {
                val status = UserUtil.getOrganizationCertificationStatus()
                if (status == "1") {
                    ToastUtils.showLong("审核中")
                } else if (status == "2") {
                    val userInfo = UserUtil.getUserInfo()
                    WebUtil.openWebDefault(userInfo?.organizationLink)
                } else {
                    UploadFiles.getInstance().clearAll()
                    jumpToActivity("/main/orgAuth")
                }
            } else {
                if (UserUtil.getOrganizationCertificationStatus() == "1") {
                    ToastUtils.showLong("审核中")
                } else {
                    UploadFiles.getInstance().clearAll()
                    jumpToActivity("/main/orgAuth")
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.userAuthLayout.setOnClickListener { v: View? ->
            checkAuthentication()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.companyAuthLayout.setOnClickListener { v: View? ->
            if (UserUtil.canAuthGroup()) {
                UploadFiles.getInstance().fileUrls.clear()
                jumpToActivity("/main/groupAuth")
            } else if (UserUtil.isEnterpriseUser()) {
                getTeamInfo()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.sexLayout.setOnClickListener { v: View? ->
            showSexPicker()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.phoneLayout.setOnClickListener { v: View? ->
            showLoading("")
            userVM!!.queryReplacePhoneResult()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.accountCancellationLayout.setOnClickListener { v: View? ->
            showLoading("")
            // This key must match the one checked in the sysParam2 observer, or the result is
            // ignored after loading is dismissed.
            paramVM!!.loadSysParam("velnovan.account.cancel.url", "账户注销")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }


        // 性 别数据初始化
        cardItems.add(CardBean("1", "男"))
        cardItems.add(CardBean("2", "女"))
        cardItems.add(CardBean("0", "未知"))
        initCustomOptionPicker()

        // Takes the first uploaded key and looks it up in UploadFiles' fileUrls. onPhotoPicked
        // clears that map before uploading, so the lookup finds this upload's URL. If no URL is
        // found, nothing is sent.
        uploadVM!!.successKeysLiveData?.observe(this) { strings: List<String> ->
            if (strings.isNotEmpty()) {
                val filePath =
                        UploadFiles.getInstance().fileUrls[strings[0]]
                if (filePath != null) userVM!!.modifyHeadImg(filePath)
            }
        }
        // The Boolean is not checked; every emission refetches the user info, and the refetched
        // info arrives in the userInfo observer below.
        userVM!!.headImgUpdated?.observe(this) { success: Boolean ->
            userVM!!.fetchUserInfo(true)
        }
        // The refetch started by headImgUpdated delivers here. It closes loading, shows the avatar
        // success message and repaints every field.
        userVM!!.userInfo?.observe(this) { userInfo: R_UserInfo? ->
            dismissLoading()
            showMessageTips("头像成功修改", true)
            refreshViewData(userInfo)
        }
        // cardStr carries the text to display for the new sex. It is written straight into sexText
        // without refetching the user info.
        userVM!!.cardStr?.observe(this) { card: String ->
            dismissLoading()
            showMessageTips("性别修改成功", true)
            //显示更换后的数据
            setSexTxt(card)
        }
        // The state is saved to UserUtil before branching. With no uploaded data, the flow starts
        // at the old-phone screen. Approved data logs out and goes to login. Rejected data returns
        // to the old-phone screen when the dialog closes. Any other state shows the pending result
        // screen.
        userVM!!.phoneEditState?.observe(this) { state: R_EditPhoneState ->
            dismissLoading()
            UserUtil.setEditPhoneState(state)
            if (state.hasUploadData()) {
                if (state.resultOK()) {
                    showMessageTips("您提交的资料已审核通过,请重新登录新账户同步数据", true
                    ) { dialog: DialogInterface? ->
                        LogUtils.d("-->toLogin()")
                        (x.app() as MainApplication).logout()
                        jumpToActivity("/main/login")
                        // Closes every activity except Login2Activity, including this one.
                        ActivityUtils.finishOtherActivities(Login2Activity::class.java)
                    }
                } else if (state.resultFail()) showMessageTips(
                        "您提交的资料审核未通过,请重新上传申诉资料"
                        , false) { dialog: DialogInterface? ->
                    jumpToActivity(
                            "/main/oldPhone"
                    )
                } else {
                    jumpToActivity("/user/changePhoneResult")
                }
            } else {
                jumpToActivity("/main/oldPhone")
            }
        }
        paramVM!!.sysParam2?.observe(this) { result: R_SysParam ->
            dismissLoading()
            // The URL is opened only when isHttpUrl accepts it; otherwise the user just sees
            // loading disappear.
            if (result.paramKey == "velnovan.account.cancel.url") {
                val url = result.paramValue
                if (WebUtil.isHttpUrl(url)) {
                    WebUtil.openWebWithTitle(url, result.title)
                }
            }
        }
        // The team info object is handed to the next screen as an extra, and the app's navigation
        // callback is used.
        userVM!!.teamInfo?.observe(this) { teamInfo: R_TeamInfo? ->
            ARouter.getInstance().
            build("/main/userTeamInfo")
                    .withObject("teamInfo", teamInfo).
            navigation(this@UserInfoActivity, app.navCallback)
        }
    }

    /**
     * The dialog closes on either button; logout and finish happen only when confirm is true.
     */
    private fun showLogoutTips() {
        showMsgTips("退出登录", "是否确定退出登录", object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) {
                    app.logout()
                    finish()
                }
            }
        })
    }

    private fun showSexPicker() {
        if (pvCustomOptions != null) {
            pvCustomOptions!!.show(true)
        }
    }

    /**
     * Gives outside callers a way to close this screen.
     */
    fun finishSelf() {
        finish()
    }

    /**
     * Only the first picked item is used. The file must exist and be non-empty before it is
     * previewed and uploaded. The preview appears before the upload finishes.
     */
    override fun notifyGalleryIMGChanged(galleryMedia: ArrayList<LocalMedia>?) {
        super.notifyGalleryIMGChanged(galleryMedia)
        if (galleryMedia != null && galleryMedia.size > 0) {
            val p = ImgUtil.getMediaPath(galleryMedia[0])
            val iFile = File(p)
            if (iFile.exists() && iFile.length() > 0) {
                Glide.with(this).load(iFile).into(binding!!.userImage)
                onPhotoPicked(iFile)
            } else {
                ToastUtils.showShort("照片获取失败,请重新选择或拍摄照片")
            }
        }
    }

    /**
     * While loading is shown, Back only hides the indicator; a second press leaves the screen.
     */
    override fun onBackPressed() {
        if (isShownLoading) {
            dismissLoading()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Order matters: the binding and all three view models must exist before initView, because
     * initView sets listeners on the binding and observes the view models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        uploadVM = getActivityViewModelProvider(this)[UploadVM::class.java]
        userVM = getActivityViewModelProvider(this)[UserVM::class.java]
        lifecycle.addObserver(uploadVM)
        lifecycle.addObserver(userVM)
        initErrorHandler(uploadVM)
        initErrorHandler(userVM)
        paramVM = getActivityViewModelProvider(this)[ParamVM::class.java]
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)
        initView()
    }

    /**
     * The map key "headImg" matches the second argument to uploadFiles. Clearing fileUrls first
     * keeps the success observer's lookup limited to this upload.
     */
    fun onPhotoPicked(image: File) {
        UploadFiles.getInstance().fileUrls.clear()
        val files = HashMap<String, File>()
        files["headImg"] = image
        showLoading("")
        uploadVM.uploadFiles(files, "headImg", false, false)
    }

    /**
     * Repaints from cached info on every start, so returning from an edit screen shows whatever
     * UserUtil now holds.
     */
    override fun onStart() {
        super.onStart()
        refreshViewData(UserUtil.getUserInfo())
    }

    fun setSexTxt(sex: String?) {
        binding.sexText.text = sex
    }

    /**
     * A null user shows the default icon, empty name and phone, "-" for sex, and no arrow on the
     * verification row.
     */
    private fun refreshViewData(userInfoN: R_UserInfo?) {
        if (userInfoN != null) {
            if (!StringUtils.isEmptyString(userInfoN.headImg)) {
                Glide.with(this).load(userInfoN.headImg).into(binding.userImage)
            } else {
                Glide.with(this).load(R.mipmap.user_icon).into(binding.userImage)
            }
            binding.nickNameText.text = userInfoN.nickName
            binding.phoneText.text = userInfoN.phone
            LogUtils.d("isCanGroupAuth:" + UserUtil.canAuthGroup())
            // The group status text is made visible first, so branches that only set its text show
            // it. The canAuthGroup branch hides it and shows only the arrow.
            binding.groupStateText.visibility = View.VISIBLE
            if (UserUtil.isEnterpriseUser()) {
                binding.arrowRight6.visibility = View.VISIBLE
                binding.groupStateText.text = UserUtil.getAuthStatusText()
            } else if (UserUtil.isTeamAuthVerified()) {
                binding.arrowRight6.visibility = View.GONE
                binding.groupStateText.text = UserUtil.getAuthStatusText()
            } else if (UserUtil.canAuthGroup()) {
                binding.arrowRight6.visibility = View.VISIBLE
                binding.groupStateText.visibility = View.GONE
            } else {
                binding.arrowRight6.visibility = View.GONE
                binding.groupStateText.text = UserUtil.getAuthStatusText()
            }
            // "02" and "04" mean under review and hide the arrow, so the row still reacts to taps
            // but gives no visual cue. "05" and "06" show the arrow with blank text. "99" shows
            // the banned label. Every other code shows the unverified label with the arrow.
            when (userInfoN.certificationStatus) {
                "02", "04" -> {
                    binding.nextArrow5.visibility = View.GONE
                    binding.userStateText.text = "认证中"
                }

                "05", "06" -> {
                    binding.nextArrow5.visibility = View.VISIBLE
                    binding.userStateText.text = ""
                }

                "99" -> {
                    binding.nextArrow5.visibility = View.GONE
                    binding.userStateText.text = "已封禁"
                }

                else -> {
                    binding.nextArrow5.visibility = View.VISIBLE
                    binding.userStateText.text = "未认证"
                }
            }
            // Uses the same codes as cardItems; any code other than "1" or "2", including null,
            // shows the unknown label.
            when (userInfoN.sex) {
                "1" -> binding.sexText.text = "男"
                "2" -> binding.sexText.text = "女"
                else -> binding.sexText.text = "未知"
            }
            // Mirrors the organization click logic in initView: status "1" hides the arrow, status
            // "2" shows the organization name or an empty string if it is null, and other states
            // show an empty label with the arrow.
            if (UserUtil.hasOrganization()) {
                val status = UserUtil.getOrganizationCertificationStatus()
                if (status == "1") {
                    binding.orgNameText.text = "审核中"
                    binding.nextArrow7.visibility = View.GONE
                } else if (status == "2") {
                    binding.orgNameText.text = userInfoN.organizationName ?: ""
                    binding.nextArrow7.visibility = View.VISIBLE
                } else {
                    binding.orgNameText.text = ""
                    binding.nextArrow7.visibility = View.VISIBLE
                }
            } else {
                if (UserUtil.getOrganizationCertificationStatus() == "1") {
                    binding.orgNameText.text = "审核中"
                    binding.nextArrow7.visibility = View.GONE
                } else {
                    binding.orgNameText.text = ""
                    binding.nextArrow7.visibility = View.VISIBLE
                }
            }
        } else {
            Glide.with(this).load(R.mipmap.user_icon).into(binding.userImage)
            binding.nickNameText.text = ""
            binding.phoneText.text = ""
            binding.nextArrow5.visibility = View.GONE
            binding.userStateText.text = "未认证"
            binding.sexText.text = "-"
        }
    }
}
