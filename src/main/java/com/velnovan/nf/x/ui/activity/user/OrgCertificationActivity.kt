/*
 * Runs the organization certification screen, where the user picks an organization on another
 * screen and attaches up to six photos. Photos are uploaded through UploadVM as soon as they are
 * picked, and the submit button builds S_OrgAuthData from the URLs held in the UploadFiles
 * singleton and posts it. The chosen organization comes back through RunningConstant.orgData and
 * is read in onStart. After a successful post, user info is fetched again, and either outcome of
 * that fetch shows a success message and closes the screen.
 */
package com.velnovan.nf.x.ui.activity.user

import android.Manifest
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityOrgCertificationBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.http.request.bean.S_OrgAuthData
import com.velnovan.nf.x.http.response.bean.R_Org
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.ErrorMsgUtil
import java.io.File
import java.util.ArrayList
import java.util.HashMap

@Route(path = "/main/orgAuth", extras = 1)
class OrgCertificationActivity : BasePhotoActivity() {

    /**
     * Only set from RunningConstant.orgData in refreshOrgName; certification refuses to submit
     * while this is null.
     */
    private var curOrg: R_Org? = null
    private lateinit var binding: ActivityOrgCertificationBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    private lateinit var userVM: UserVM
    private lateinit var uploadVM: UploadVM

    private var adapter: GridImageAdapter? = null
    private var authData: S_OrgAuthData? = null

    private val imgType = "cardImg"
    /**
     * Replaced wholesale by each gallery result, and its indices line up with the "file" + index
     * upload keys.
     */
    private var selectList = arrayListOf<LocalMedia>()

    private val addPicClickListener: GridImageAdapter.onAddPicClickListener =
        object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicRequested() {
                // The subscription is disposed at ON_STOP, and a denied permission or unusable
                // camera both lead to the same camera tip.
                rxPermission.request(Manifest.permission.CAMERA)
                        .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                        .subscribe{ t: Boolean ->
                            if (t) {
                                if (CommonUtil.isCameraAvailable()) {
                                    // The last argument matches the adapter's maximum of six
                                    // images.
                                    choseIMGGallery(selectList, 2, 6)
                                } else {
                                    showCameraTips()
                                }
                            } else {
                                showCameraTips()
                            }
                        }
            }

            override fun onPicRemoved(pos: Int) {
                // Upload keys are "file" + the selectList index, so the removed key goes and later
                // keys move down by one.
                try {
                    // A position past the end is skipped, but the stored URLs are still shifted
                    // using the current size.
                    if (selectList.size > pos) {
                        selectList.removeAt(pos)
                    }
                    UploadFiles.getInstance().removeFileUrl(pos, selectList.size)
                } catch (err: Exception) {
                    err.printStackTrace()
                }
            }

        }

    override fun onBackPressed() {
        // While loading is shown, back only dismisses the loading and the screen stays open.
        if (isShownLoading) {
            dismissLoading()
            return
        }
        super.onBackPressed()
    }


    private fun initVM() {
        userVM = getActivityViewModelProvider(this).get(UserVM::class.java)
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)

        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)

        // fetchUserInfo is only called after a submission has succeeded, so even a failed fetch
        // reports success and closes the screen.
        userVM.userInfoError?.observe(this) {
            showMessageTips("资料提交成功", true) {
                finish() }
        }

        userVM.userInfo?.observe(this) {
            showMessageTips("资料提交成功", true) {
                finish() }
        }

        uploadVM.successKeysLiveData?.observe(this){
            uploadSuccess()
        }
        // Refetching user info here ends in one of the two observers above, which finish the
        // activity.
        userVM.teamAuthSuccess?.observe(this) {
            dismissLoading()
            userVM.fetchUserInfo(false)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrgCertificationBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        // A fresh request object is created each time the screen is created, and certification
        // recreates it if it is missing.
        authData = S_OrgAuthData()

        initVM()
        initView()

    }

    private fun initView() {

        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }
        binding.orgLayout.setOnClickListener {
            jumpToActivity("/main/getORG")
        }

        binding.uploadDataButton.setOnClickListener{
            certification()
        }

        bindingTitle.titleText.text = "政企认证"

        val manager = FullyGridLayoutManager(this, 3,
            GridLayoutManager.VERTICAL,
            false
        )
        binding.detailPhotoList.layoutManager = manager
        adapter = GridImageAdapter(this, addPicClickListener)
        adapter?.setMaxCount(6)
        binding.detailPhotoList.adapter = adapter
        adapter?.setOnItemClickListener { position, v -> //预览图片
            showPreviewImgList(position,selectList)
        }

    }

    private fun refreshOrgName()  {
        // A null orgData or an organizationId of 0 both count as no selection, so the label is
        // blanked.
        if ((RunningConstant.orgData?.organizationId ?: 0 )!= 0) {
            curOrg = RunningConstant.orgData
            binding.orgNameText.text = RunningConstant.orgData?.organizationName
        } else {
            binding.orgNameText.text = ""
        }
    }


    override fun notifyGalleryIMGChanged(galleryMedia: java.util.ArrayList<LocalMedia>?) {
        super.notifyGalleryIMGChanged(galleryMedia)
        // A null or empty result shows a toast and keeps the current list and uploads untouched.
        if (galleryMedia != null && galleryMedia.isNotEmpty()) {
            //do some image upload work
            selectList = galleryMedia
            adapter?.setMediaList(galleryMedia)
            adapter?.notifyDataSetChanged()
            // Keys use the index in the full gallery list, so skipped files leave gaps; with three
            // images where the second is missing, only file0 and file2 are uploaded.
            var fileMap = HashMap<String, File>()
            (0 until galleryMedia.size).forEach {
                val media = galleryMedia[it]
                val s = ImgUtil.getMediaPath(media)
                val f = File(s)
                LogUtils.d("img:"+f.path)
                // Missing or zero-length files are left out of the upload.
                if (f.exists() && f.length()>0) {
                    fileMap["file$it"] = f
                }
            }
            // No upload request is sent when none of the picked files could be read.
            if (fileMap.size > 0) {
                uploadVM.uploadFiles(fileMap,imgType,false,false)
            }
        } else {
            ToastUtils.showShort( "照片获取失败,请重新选择或拍摄照片")
        }
    }

    private fun certification() {
        val org = curOrg
        if (org == null) {
            showMessageTips("请选择政企", false)
            return
        }
        if (authData == null) {
            authData = S_OrgAuthData()
        }

        // These URLs come from the upload results, not from selectList, so submission depends on
        // uploads having finished.
        val picKeys = UploadFiles.getInstance().getFileUrls()
        // Clearing before rebuilding keeps repeated taps on the submit button from adding the same
        // images twice.
        authData?.imgs?.clear()
        if (authData?.imgs == null) {
            authData?.imgs = ArrayList()
        }
        // Submission is refused until at least one uploaded file URL exists.
        if (picKeys == null || picKeys.size <= 0) {
            showMessageTips("请上传资料", false)
            return
        }

        picKeys.indices.forEach { i ->
            authData?.imgs?.add(S_FileUrl(picKeys[i].fileURL))
        }

        authData?.authRemark = binding.inputText.textTrimmed
        authData?.organizationId = org.organizationId

        // Both the success path and the error path of reqAuthGroup dismiss this loading.
        showLoading("")
        authData?.let { reqAuthGroup(it) }

    }

    private fun uploadSuccess(){

    }


    private fun reqAuthGroup(data: S_OrgAuthData) {
        // Runs in a coroutine scope bound to the activity lifecycle, and await suspends until the
        // POST completes.
        scopeNetLife {
            val url = getReqUrl("v227/governmentEnterprise/velnovan_query_government_enterprise_apply_service")
            val res = Post<Result>(url) {
                body = RequestUtil.getInstance()?.createRequestBody(data)
            }.await()

            dismissLoading()
            if (res.isSuccess) {
                // The stored upload URLs are cleared so a later certification starts with none,
                // then the user-info refetch leads to the screen closing.
                UploadFiles.getInstance().clearAll()
                userVM.fetchUserInfo(false)
            } else {
                // A failed response keeps the screen open with the formatted server code and
                // message.
                showMessageTips(ErrorMsgUtil.formatErrorMessage(res.rspCode, res.rspMsg), false)
            }
        }.catch {
            // Network or parsing errors land here, and a message is only shown when one can be
            // derived.
            dismissLoading()
            LogUtils.w(it)
            val msg = ErrorMsgUtil.getErrorMessage(it)
            if (!msg.isNullOrEmpty()) {
                showMessageTips(msg, false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Refreshing in onStart picks up the organization chosen on the picker screen when the
        // user comes back.
        refreshOrgName()
    }

}
