/*
 * Collects a group certification form (city, group type, a group name picked from a list or typed
 * in, up to two photos and a remark) and submits it through UserVM. Each selector tap shows
 * loading and asks a view model for data. The matching LiveData observer in initVM stores the
 * list, dismisses loading and opens an OptionsPickerView, whose select callback writes the choice
 * into authData and the screen. Photos chosen through BasePhotoActivity are uploaded at once by
 * UploadVM, and certification() later reads the stored URLs from the UploadFiles singleton. A
 * successful submit triggers a user-info refetch, and its arrival shows a tip and finishes the
 * activity.
 */
package com.velnovan.nf.x.ui.activity.user

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.CityVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityGroupCertificationBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_CityCode
import com.velnovan.nf.x.http.request.bean.S_GroupAuthData
import com.velnovan.nf.x.http.request.bean.S_SettingId
import com.velnovan.nf.x.http.response.bean.R_City
import com.velnovan.nf.x.http.response.bean.R_GroupName
import com.velnovan.nf.x.http.response.bean.R_SysData
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import io.reactivex.functions.Consumer
import java.io.File

@Route(path = "/main/groupAuth", extras = Activity.RESULT_FIRST_USER)
class GroupCertificationActivity : BasePhotoActivity() {

    /**
     * Upload type passed to uploadVM.uploadFiles for every photo batch.
     */
    private val imgType = "cardImg"

    private lateinit var binding: ActivityGroupCertificationBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding

    private lateinit var userVM: UserVM
    private lateinit var uploadVM: UploadVM
    private lateinit var cityVM: CityVM

    /**
     * Current photo selection shown by the adapter. notifyGalleryIMGChanged replaces it,
     * onPicRemoved shrinks it, and it is passed to choseIMGGallery and to the preview.
     */
    private var selectList: ArrayList<LocalMedia> = ArrayList()
    private var adapter: GridImageAdapter? = null

    /**
     * Request body filled in by the chose* callbacks and certification(). It is created in
     * onCreate before any listener is set, so its ?. accesses do run.
     */
    private var authData: S_GroupAuthData? = null

    /**
     * Built once in initView; each picker is refilled with setPicker every time its data arrives.
     */
    private var pvCityPicker: OptionsPickerView<R_City>? = null
    private var pvGroupTypePicker: OptionsPickerView<R_SysData>? = null
    private var pvGroupNamePicker: OptionsPickerView<R_GroupName>? = null

    /**
     * Latest lists from the observers. The picker callbacks index them by the chosen position, so
     * each must be the same list last given to setPicker.
     */
    private var citys: List<R_City>? = null
    private var groupTypes: List<R_SysData>? = null
    private var groupNames: List<R_GroupName>? = null

    /**
     * Checks run in order: city, then at least one uploaded URL, then the name rule for isSchool.
     * The first failure shows a tip and stops. With one uploaded URL, authImg1 takes it and
     * authImg2 is set to "" so it carries no earlier value.
     */
    private fun certification() {
        if (StringUtils.isEmptyString(authData?.authCity)) {
            showMessageTips("请选择所在城市", false)
            return
        }
        // run is inline, so each return inside this block leaves certification() itself and skips
        // the submit.
        authData?.run {
            val imgList = UploadFiles.getInstance().getFileUrls()
            if (imgList != null && imgList.size > 0) {
                authImg1 = imgList[0].fileURL
                if (imgList.size > 1) {
                    authImg2 = imgList[1].fileURL
                } else {
                    authImg2 = ""
                }
            } else {
                showMessageTips("请上传申请资料或者工牌照片", false)
                return
            }
            if (isSchool) {
                if (StringUtils.isEmptyString(binding.groupNameInput.textTrimmed)) {
                    showMessageTips("请输入学校全称", false)
                    return
                }
                authName = binding.groupNameInput.textTrimmed
            } else {
                if (StringUtils.isEmptyString(authName)) {
                    showMessageTips("请选择企业/单位", false)
                    return
                }
            }
            // The remark is optional and is sent even when empty.
            authRemark = binding.inputTxt.textTrimmed
            showLoading("")
            // The result arrives through the teamAuthSuccess observer in initVM.
            userVM.submitTeamAuth(authData)
        }
    }

    /**
     * Stays false until a group type is picked. A submit before that needs authName from the
     * group-name picker, whose row is still hidden, so it stops at the select-a-unit tip.
     */
    private var isSchool = false

    private fun choseCity(rCity: R_City) {
        // This writes to the shared DataUtil.currentCity. getGroupName() later reads cityCode from
        // the same object for the team query.
        DataUtil.currentCity.setCity(rCity)
        authData?.authCity = rCity.pickerViewText
        binding.cityNameText.text = rCity.pickerViewText
    }

    /**
     * Example: a code of "03", empty or null sets isSchool to true, hides the group-name picker
     * row and shows the typed-name field. Any other code does the reverse.
     */
    private fun choseGroupType(rSysData: R_SysData?) {
        authData?.authType = rSysData?.code
        binding.disGroupTypeText.text = rSysData?.pickerViewText

        // lineView starts INVISIBLE in initView and only appears once a type is chosen.
        binding.lineView.visibility = View.VISIBLE
        isSchool = StringUtils.isEmptyString(rSysData?.code) || "03" == rSysData?.code
        binding.groupNameLayout.visibility = if (isSchool) View.GONE else View.VISIBLE
        binding.groupNameSchoolLayout.visibility = if (isSchool) View.VISIBLE else View.GONE
    }

    private fun choseGroupName(cardBean: R_GroupName?) {
        authData?.authName = cardBean?.pickerViewText
        binding.disGroupNameText.text = cardBean?.pickerViewText
    }

    /**
     * These dismiss helpers are called from onStop so no picker stays open over a stopped screen.
     */
    private fun dismissCityPicker() {
        pvCityPicker?.run {
            if (isShowing) dismiss()
        }
    }

    private fun dismissGroupTypePicker() {
        pvGroupTypePicker?.run {
            if (isShowing) dismiss()
        }
    }

    private fun dismissGroupNamePicker() {
        pvGroupNamePicker?.run {
            if (isShowing) dismiss()
        }
    }


    private fun getGroupName() {
        showLoading("")
        // Uses the last city chosen here, or the saved one preselected in initView. The team list
        // therefore follows the city selection.
        val cityCode = DataUtil.currentCity.cityCode
        userVM.queryTeamList(S_CityCode(cityCode))
    }


    private fun getGroupType() {
        showLoading("")
        // The dictionary id is fixed here; the result lands in userVM.sysDataList.
        userVM.queryDicList(S_SettingId(181))
    }


    /**
     * options1 indexes citys. The custom layout's finish button calls returnData, which fires this
     * select callback for the current position, then dismisses. Cancel only dismisses and leaves
     * the selection unchanged.
     */
    private fun initCityPicker() {
        pvCityPicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
            choseCity(citys!![options1])
        }.setLayoutRes(R.layout.pickerview_custom_options) { v ->
            val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
            val ivCancel = v.findViewById<ImageView>(R.id.iv_cancel)
            tvFinish.setOnClickListener {
                pvCityPicker?.returnData()
                pvCityPicker?.dismiss()
            }
            ivCancel.setOnClickListener { pvCityPicker?.dismiss() }
        }.isDialog(false).build()
    }

    private fun initGroupTypePicker() {
        // Same wiring as the city picker, feeding choseGroupType from groupTypes.
        pvGroupTypePicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
            choseGroupType(groupTypes!![options1])
        }.setLayoutRes(R.layout.pickerview_custom_options) { v ->
            val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
            val ivCancel = v.findViewById<ImageView>(R.id.iv_cancel)
            tvFinish.setOnClickListener {
                pvGroupTypePicker?.returnData()
                pvGroupTypePicker?.dismiss()
            }
            ivCancel.setOnClickListener { pvGroupTypePicker!!.dismiss() }
        }.isDialog(false).build()
    }


    private fun initGroupNamePicker() {
        // Same wiring again, feeding choseGroupName from groupNames.
        pvGroupNamePicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
            choseGroupName(groupNames!![options1])
        }.setLayoutRes(R.layout.pickerview_custom_options) { v ->
            val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
            val ivCancel = v.findViewById<ImageView>(R.id.iv_cancel)
            tvFinish.setOnClickListener {
                pvGroupNamePicker?.returnData()
                pvGroupNamePicker?.dismiss()
            }
            ivCancel.setOnClickListener { pvGroupNamePicker!!.dismiss() }
        }.isDialog(false).build()
    }

    /**
     * Each view model comes from the activity-scoped provider, is added as a lifecycle observer
     * and gets the shared error handler before its LiveData is observed.
     */
    private fun initVM() {

        userVM = getActivityViewModelProvider(this).get(UserVM::class.java)
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)

        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(uploadVM)

        cityVM = getActivityViewModelProvider(this).get(CityVM::class.java)
        lifecycle.addObserver(cityVM)
        initErrorHandler(cityVM)

        userVM.userInfoError?.observe(this) {
            showMessageTips("资料提交成功", true) { finish() }
        }

        userVM.userInfo?.observe(this) {
            showMessageTips("资料提交成功", true) { finish() }
        }

        uploadVM.successKeysLiveData?.observe(this) {
            uploadSuccess()
        }

        // Loading is dismissed first. The list is stored even when empty, and only a non-empty
        // list opens the picker.
        userVM.groupNames?.observe(this) {
            dismissLoading()
            groupNames = it
            if (it.isNullOrEmpty()) {
                showMessageTips("未获取到团体数据", false)
            } else {
                showGroupNamePicker()
            }
        }

        userVM.sysDataList?.observe(this) {
            dismissLoading()
            groupTypes = it
            if (it.isNullOrEmpty()) {
                showMessageTips("未获取到团体类型数据", false)
            } else {
                showGroupTypePicker()
            }
        }

        cityVM.getCityListLiveData()?.observe(this) { list ->
            dismissLoading()
            // Only entries with isRealCity are kept. Example: 5 cities of which 2 fail the check
            // gives a 3-item picker. If none pass, citys becomes an empty list and the tip shows
            // instead.
            citys = if (list.isNullOrEmpty()) null else list.run {
                val temp = ArrayList<R_City>()
                for (i in 0 until size) {
                    if (list[i].isRealCity) {
                        temp.add(list[i])
                    }
                }
                return@run temp
            }

            if (citys.isNullOrEmpty()) {
                showMessageTips("未获取到城市数据", false)
            } else {
                showCityPicker()
            }
        }

        // Submitting does not finish the screen directly. It refetches user info, and the userInfo
        // observer above then shows the success tip and calls finish().
        userVM.teamAuthSuccess?.observe(this) {
            dismissLoading()
            userVM.fetchUserInfo(false)
        }
    }


    private fun initView() {

        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }
        // The city list is requested on every tap; nothing is cached in this class.
        binding.cityLayout.setOnClickListener {
            showLoading("")
            cityVM.loadCityList()
        }
        binding.groupTypeLayout.setOnClickListener {
            getGroupType()
        }
        binding.groupNameLayout.setOnClickListener {
            getGroupName()
        }
        binding.uploadDataBtn.setOnClickListener {
            certification()
        }
        bindingTitle.titleText.text = "团队认证"

        // 图片选择
        val manager = FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.photoRecyclerView.layoutManager = manager
        adapter = GridImageAdapter(this, onAddPicClickListener1)

        adapter?.setMaxCount(2)
        binding.photoRecyclerView.adapter = adapter

        // The name rows stay hidden until choseGroupType decides which one applies.
        binding.lineView.visibility = View.INVISIBLE
        binding.groupNameLayout.visibility = View.GONE
        binding.groupNameSchoolLayout.visibility = View.GONE

        initCityPicker()
        initGroupTypePicker()
        initGroupNamePicker()

        // Preselects the saved city when it is a real one, so a user can submit without opening
        // the city picker. This runs after authData exists because choseCity writes to it.
        DataUtil.currentCity.run {
            if (isRealCity) choseCity(this)
        }


        // Tapping a thumbnail previews the whole selection starting at that position.
        adapter?.setOnItemClickListener { position, _ ->
            showPreviewImgList(position, selectList)
        }
    }

    private fun showCityPicker() {
        pvCityPicker?.setPicker(citys)
        pvCityPicker?.show(true)
    }

    private fun showGroupTypePicker() {
        pvGroupTypePicker?.run {
            setPicker(groupTypes)
            show(true)
        }
    }

    private fun showGroupNamePicker() {
        pvGroupNamePicker?.setPicker(groupNames)
        pvGroupNamePicker?.show(true)
    }

    private fun uploadSuccess() {

    }

    /**
     * While loading is shown, back only dismisses it; a second press leaves the screen.
     */
    override fun onBackPressed() {
        if (isShownLoading) {
            dismissLoading()
        } else super.onBackPressed()
    }

    /**
     * The binding must be inflated before setContentView. authData must exist before initView,
     * because initView may call choseCity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupCertificationBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead

        setContentView(binding.getRoot())
        authData = S_GroupAuthData()
        initVM()
        initView()
    }

    /**
     * Pickers are closed on stop. The camera-permission subscription is also bound to ON_STOP.
     */
    override fun onStop() {
        super.onStop()
        dismissCityPicker()
        dismissGroupTypePicker()
        dismissGroupNamePicker()
    }

    /**
     * 选择照片回调
     */
    override fun notifyGalleryIMGChanged(galleryMedia: ArrayList<LocalMedia>?) {
        super.notifyGalleryIMGChanged(galleryMedia)
        if (galleryMedia.isNullOrEmpty()) {
            ToastUtils.showShort("照片获取失败,请重新选择或拍摄照片")
        } else {
            selectList = galleryMedia
            adapter?.setMediaList(selectList)
            adapter?.notifyDataSetChanged()
            val params: HashMap<String, File> = HashMap<String, File>()
            for (i in 0 until galleryMedia.size) {
                val media = galleryMedia[i]
                val path: String = ImgUtil.getMediaPath(media)
                val file = File(path)
                LogUtils.d("img:" + file.path)
                if (file.exists() && file.length() > 0) {
                    params["file$i"] = file
                }
            }
            if (params.size > 0) {
                uploadVM.uploadFiles(params, imgType, false, false)
            }
        }
    }

    /**
     * A property initializer, so it is set during construction, before onCreate hands it to
     * GridImageAdapter in initView.
     */
    private val onAddPicClickListener1: GridImageAdapter.onAddPicClickListener = @SuppressLint("CheckResult")
    object : GridImageAdapter.onAddPicClickListener {
        override fun onAddPicRequested() {
            // Opens the chooser only when CAMERA is granted and CommonUtil reports the camera
            // available; otherwise it shows the camera tip.
            rxPermission
                .request("android.permission.CAMERA")
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(Consumer<Boolean> { granted ->
                    if (granted) {
                        if (CommonUtil.isCameraAvailable()) {
                            choseIMGGallery(selectList, 2, 2)
                        } else {
                            showCameraTips()
                        }
                    } else {
                        showCameraTips()
                    }
                })
        }

        // An index past the list end skips removeAt but still calls removeFileUrl with the current
        // size. Any exception is printed and swallowed, so the grid keeps working.
        override fun onPicRemoved(removedIndex: Int) {
            try {
                // Upload keys are "file" + the selectList index, so the removed key goes and later
                // keys move down by one.
                if (selectList.size > removedIndex) {
                    selectList.removeAt(removedIndex)
                }
                UploadFiles.getInstance().removeFileUrl(removedIndex, selectList.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
