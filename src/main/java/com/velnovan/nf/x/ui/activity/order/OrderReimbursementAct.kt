/*
 * Shows the parking-fee reimbursement screen for one order, either as an input panel (example
 * images, a grid of up to three picked photos, a remark box) or as a read-only panel with status,
 * reason, upload time, amount, remarks and submitted images. onStart asks orderVM for the
 * reimbursement info once, and the observer stores it in info and calls refreshData, which picks
 * the panel from info.isInputState and inflates its ViewStub on first use. Adding a photo asks for
 * camera permission, opens the picker and, in notifyGalleryIMGChanged, sends the chosen files to
 * uploadVM. postParkingFeesInfo reads uploaded URLs from the UploadFiles singleton and submits
 * them. The submit result triggers an order-detail reload, whose arrival shows the success tip and
 * leaves the screen.
 */
package com.velnovan.nf.x.ui.activity.order

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.datautil.view.RoundAngleImageView
import com.velnovan.nf.datautil.view.XEditText
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityOrderReimbursementBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.http.request.bean.S_ParkingFeesData
import com.velnovan.nf.x.http.response.bean.R_ParkingFeesInfo
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.WebUtil
import java.io.File
import java.util.Date

/**
 * ARouter route for this screen; the generated syringe fills orderId from the "orderId" extra.
 */
@Route(path = "/order/orderReimbursement", extras = 1)
class OrderReimbursementAct : BasePhotoActivity(), View.OnClickListener {
    /**
     * Nullable because autowiring may not run; onCreate falls back to the intent extra, and every
     * use reads it as orderId ?: 0.
     */
    @Autowired @JvmField
    var orderId: Int? = null

    private lateinit var orderVM: OrderVM
    private lateinit var uploadVM: UploadVM
    /**
     * Null until the first LiveData emission; refreshData hides the header and content while it is
     * null.
     */
    private var info: R_ParkingFeesInfo? = null

    //presentation
    private lateinit var binding: ActivityOrderReimbursementBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding

    //inputInfo
    var rcvInputImg: RecyclerView? = null
    private var gridImageAdapter: GridImageAdapter? = null
    /**
     * Set in onCreate and cleared by the first onStart, so the info is loaded once per creation
     * and not on every restart, such as a return from the camera or gallery.
     */
    private var isCreate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderReimbursementBinding.inflate(layoutInflater)
        bindingTitle = binding.topTitle
        setContentView(binding.root)
        // Fallback when autowiring left orderId null; a missing extra gives 0.
        if (orderId == null)
            orderId = intent.getIntExtra("orderId", 0)
        isCreate = true
        // Observers are registered here, before onStart starts the load, so the first emission is
        // not missed.
        initVM()
        initViews()
    }

    override fun onStart() {
        super.onStart()
        if (isCreate) {
            isCreate = false
            // Runs only on the first onStart after onCreate.
            orderVM.loadParkingFeesInfo(orderId ?: 0)
        }
    }

    /**
     * 初始化输入信息图片
     */
    private fun initInputImg() {
        // rcvInputImg is only set by showInputView, so nothing happens before the input panel is
        // inflated.
        if (rcvInputImg != null) {
            val manager = FullyGridLayoutManager(
                this, 3, GridLayoutManager
                    .VERTICAL, false
            )
            rcvInputImg?.layoutManager = manager
            gridImageAdapter = GridImageAdapter(
                this,
                onAddPicClickListener1
            )
            // Limits the grid to three photos, and the grid uses three columns.
            gridImageAdapter!!.setMaxCount(3)
            rcvInputImg?.isNestedScrollingEnabled = false
            rcvInputImg?.adapter = gridImageAdapter
            // Opens the preview at the tapped position within selectList.
            gridImageAdapter?.setOnItemClickListener { position, v ->
                showPreviewImgList(
                    position,
                    selectList
                )
            }
        }
    }

    private val onAddPicClickListener1: GridImageAdapter.onAddPicClickListener =
        object : GridImageAdapter.onAddPicClickListener {

            // Opens the picker with the current selection only when permission is granted and the
            // camera is available; a denial and an unavailable camera both show the same camera
            // tip.
            private fun handleCameraPermission(activity: OrderReimbursementAct, granted: Boolean) {
                if (granted)
                    if (CommonUtil.isCameraAvailable())
                        activity.choseIMGGallery(activity.selectList, 2, 3)
                    else
                        activity.showCameraTips()
                else
                    activity.showCameraTips()
            }

            override fun onAddPicRequested() {
                val activity = this@OrderReimbursementAct
                // The permission result is bound to the ON_STOP lifecycle event through
                // bindLifecycle.
                activity.rxPermission.request(
                    Manifest
                        .permission.CAMERA
                )
                    .`as`(activity.bindLifecycle(Lifecycle.Event.ON_STOP))
                    .subscribe { granted: Boolean -> handleCameraPermission(activity, granted) }
            }

            override fun onPicRemoved(position: Int) {
                //图片删除响应
                try {
                    // Upload keys are "file" + the selectList index, so the removed key goes and
                    // later keys move down by one.
                    if (selectList.size > position)
                        selectList.removeAt(position)
                    // Runs even when the index was out of range, with the list size after removal;
                    // removing index 1 of three photos passes 1 and 2.
                    UploadFiles.getInstance().removeFileUrl(position, selectList.size)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * 在 onCreate()方法中调用
     */
    private fun initVM() {
        // Both view models come from the activity-scoped provider and are added as lifecycle
        // observers.
        orderVM = getActivityViewModelProvider(this).get(OrderVM::class.java)
        uploadVM = getActivityViewModelProvider(this).get(UploadVM::class.java)
        lifecycle.addObserver(orderVM)
        lifecycle.addObserver(uploadVM)
        initErrorHandler(orderVM)
        initErrorHandler(uploadVM)
        orderVM.getParkingFeesInfo()?.observe(this, {
            info = it
            refreshData()
        })
        // The emitted value is not checked; any submit result reloads the order detail.
        orderVM.getParkingSubmitResult()?.observe(this, {
            orderVM.loadOrderDetail(orderId ?: 0)
        })
        // Arrival of the detail ends the loading started by postParkingFeesInfo, and confirming
        // the tip goes back.
        orderVM.getOrderDetail()?.observe(this, {
            dismissLoading()
            showMessageTips("提交成功", true) { onBackPressed() }
        })
        // Only hides the loading shown in notifyGalleryIMGChanged.
        uploadVM.successKeysLiveData?.observe(this, {
            dismissLoading()
        })
        // Any upload failure drops every stored URL and the whole selection, so the user has to
        // pick the photos again.
        uploadVM.failedKeysLiveData?.observe(this, {
            UploadFiles.getInstance().clearAll()
            selectList.clear()
            gridImageAdapter?.setMediaList(selectList)
            gridImageAdapter?.notifyDataSetChanged()
        })
    }

    /**
     * 在 onCreate()方法中调用
     */
    private fun initViews() {
        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }
        binding.submitBtn.setOnClickListener {
            // Outside input state the button does not submit: it sets parkingFeesStatus to "01"
            // and re-renders, and isInputState then decides the panel; with info null only the
            // re-render happens.
            if (info == null || info?.isInputState == false) {
                info?.parkingFeesStatus = "01"
                refreshData()
            } else
                postParkingFeesInfo()
        }
        bindingTitle.titleText.text = "停车费报销"
        // With info still null this hides the header and content until the data arrives.
        refreshData()
    }

    /**
     * An id inside a stub's layout is found only after the stub has been inflated.
     */
    private fun isViewInflate(res: Int): Boolean {
        return findViewById<View?>(res) != null
    }

    private var selectList: ArrayList<LocalMedia> = ArrayList()
    private val tipsImgs: ArrayList<LocalMedia> = ArrayList()

    /**
     * 提交停车费报销
     */
    private fun postParkingFeesInfo() {
        // Zero URLs gives the first prompt and one URL gives the second, so submitting needs at
        // least two.
        if (UploadFiles.getInstance().fileUrls.size <= 0){
            showMessageTips("请上传凭证",false)
            return
        }
        if (UploadFiles.getInstance().fileUrls.size < 2){
            showMessageTips("请上传2张凭证",false)
            return
        }
        val etInput = findViewById<XEditText>(R.id.et_input_txt)
        // A missing view or blank input becomes "".
        val inputStr = etInput?.textTrimmed ?: ""
        val reimbursementData = S_ParkingFeesData(orderId ?: 0, inputStr)
        reimbursementData.imgs = UploadFiles.getInstance().getFileUrls()
        // Cleared by the order-detail observer once the submit chain finishes.
        showLoading("")
        orderVM.submitParkingFees(reimbursementData)
    }

    private fun refreshData() {
        info?.let {
            binding.headerLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
            binding.lpnText.text = it.carLpn
            binding.tipsText.text = it.tipsContent ?: ""
            // takeCarTime is read as epoch milliseconds by the Date constructor.
            binding.takeCarTimeText.text = FormatUtil.formatDateTime(Date(it.takeCarTime))
            binding.branchText.text = it.appointmentBranchName
            binding.reimbursedIcon.visibility = if (it.isReimbursed) View.VISIBLE else View.GONE
            binding.submitBtn.visibility = it.submitBtnVisibility
            if (it.isInputState) {
                showInputView()
                binding.submitBtnText.text = "提交"
                // Hides the other panel only if it is already inflated, so that a stub is never
                // inflated just to be hidden.
                if (isViewInflate(R.id.sl_dis_data)) dismissDisDataView()
            } else {
                showDisDataView()
                // The re-upload label is set only when info makes the button visible.
                if (binding.submitBtn.visibility == View.VISIBLE)
                    binding.submitBtnText.text = "重新上传"
                if (isViewInflate(R.id.sl_input_data)) dismissInputView()
            }
        } ?: run {
            binding.headerLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
        }
    }

    /**
     * The first call inflates the stub and returns its root. Later calls fall back to
     * findViewById, because the stub reference is then null or inflate throws, and the exception
     * is caught here.
     */
    private fun getVSView(stub: ViewStub?, resId: Int): View? {
        try {
            return stub?.inflate() ?: findViewById(resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return findViewById(resId)
    }

    private fun showDisDataView() {
        // Returns early when neither the stub nor an inflated view is present.
        val disView = getVSView(binding.disDataStub.viewStub, R.id.sl_dis_data) ?: return
        disView.visibility = View.VISIBLE
        val tipsText = disView.findViewById<TextView>(R.id.tv_tips_dis_data)
        val tipsReason = disView.findViewById<TextView>(R.id.tv_tips_dis_data_reason)
        val uploadTimeText = disView.findViewById<TextView>(R.id.tv_dis_upload_time)
        val remarkText = disView.findViewById<TextView>(R.id.tv_dis_remark)

        val moneyLayout = disView.findViewById<View>(R.id.cl_m_money)
        val remarkLayout = disView.findViewById<View>(R.id.cl_m_remark)

        tipsText.text = info?.parkingFeesStateStr
        tipsText.setTextColor(info?.statusColor ?: ColorUtils.getColor(R.color.black_2))
        if (!StringUtils.isEmptyString(info?.failedReason)) {
            tipsReason.visibility = View.VISIBLE
            tipsReason.text = info?.failedReason
        } else
            tipsReason.visibility = View.GONE
        // A missing postTime is shown as time 0.
        uploadTimeText.text = FormatUtil.formatDateTime(Date(info?.postTime ?: 0L))
        //line_3
        disView.findViewById<View>(R.id.line_3).visibility = View.VISIBLE

        val money = info?.money ?: 0
        // The amount row appears only when money is positive and the fee is reimbursed; the value
        // goes through TVUtils.formatHundredths and gets the yuan suffix.
        if (money > 0) {
            if (info?.isReimbursed == true) {
                moneyLayout.visibility = View.VISIBLE
                val dis_money = disView.findViewById<TextView>(R.id.tv_dis_money)
                dis_money.text = TVUtils.formatHundredths(info?.money ?: 0) + '元'
                disView.findViewById<View>(R.id.line_4).visibility = View.VISIBLE
            } else
                moneyLayout.visibility = View.GONE
        } else
            moneyLayout.visibility = View.GONE
        //内容
        val remarks = info?.remarks
        // Separators: with remarks both stay as set above; without remarks line_4 is hidden when
        // the amount shows, otherwise line_3 becomes INVISIBLE and keeps its space.
        if (remarks != null && remarks.isNotEmpty()) {
            remarkLayout.visibility = View.VISIBLE
            remarkText.text = info?.remarks
        } else{
            remarkLayout.visibility = View.GONE
            if (moneyLayout.visibility == View.VISIBLE)
                disView.findViewById<View>(R.id.line_4).visibility = View.GONE
            else
                disView.findViewById<View>(R.id.line_3).visibility = View.INVISIBLE
        }

        //查看
        val imgList = info?.imgs
        // si holds only the valid http images, so each preview index is a position in si, not in
        // imgList.
        val si: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
        if (imgList != null && imgList.size > 0) {
            for (i in imgList.indices) {
                try {
                    if (imgList[i] != null && WebUtil.isHttpUrl(imgList[i]!!.fileURL)) {
                        val media = LocalMedia()
                        media.path = imgList[i]!!.fileURL
                        // With imgs [invalid, urlA, urlB], urlA gets pos 0 and tag iv_dis_img_2,
                        // and urlB gets pos 1 and tag iv_dis_img_3.
                        val pos = si.size
                        si.add(media)
                        val image =
                            disView.findViewWithTag<RoundAngleImageView>("iv_dis_img_" + (i + 1))
                        Glide.with(this).load(media.path).into(image)
                        image.setOnClickListener {
                            showPreviewImgList(pos, si)
                        }
                    }
                } catch (e: Exception) {
                    // A failure on one image is printed and the loop goes on with the next one.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showInputView() {
        val inputView = getVSView(binding.inputDataStub.viewStub, R.id.sl_input_data) ?: return
        inputView.visibility = View.VISIBLE
        rcvInputImg = inputView.findViewById<RecyclerView>(R.id.rcv_input_img)
        val example_l = inputView.findViewById<RoundAngleImageView>(R.id.iv_dis_examples_left)
        val example_r = inputView.findViewById<RoundAngleImageView>(R.id.iv_dis_examples_right)
        val tips_upload_introduce =
            inputView.findViewById<TextView>(R.id.tv_tips_input_data)

        // Rebuilt on each call with only http URLs, so a lone valid right image sits at index 0.
        tipsImgs.clear()
        if (WebUtil.isHttpUrl(info?.tipsImgLeft)) {
            val media = LocalMedia()
            media.path = info?.tipsImgLeft
            tipsImgs.add(media)
            Glide.with(this).load(media.path).into(example_l)
        }
        if (WebUtil.isHttpUrl(info?.tipsImgRight)) {
            val media = LocalMedia()
            media.path = info?.tipsImgRight
            tipsImgs.add(media)
            Glide.with(this).load(media.path).into(example_r)
        }
        tips_upload_introduce.text = info?.parkingFeesStateStr
        // Both examples are clickable even without an image; onClick ignores the click while
        // tipsImgs is empty.
        example_l.setOnClickListener(this)
        example_r.setOnClickListener(this)
        // Must run after rcvInputImg is assigned above. It builds a new adapter on each call.
        initInputImg()
    }

    private fun dismissInputView() {
        val inputView = getVSView(binding.inputDataStub.viewStub, R.id.sl_input_data) ?: return
        inputView.visibility = View.GONE
    }

    private fun dismissDisDataView() {
        val disView = getVSView(binding.disDataStub.viewStub, R.id.sl_dis_data) ?: return
        disView.visibility = View.GONE
    }

    /**
     * Replaces selectList with the picker's list and uploads every selected file again, not just
     * new ones.
     */
    override fun notifyGalleryIMGChanged(imgGalleryIMGs: ArrayList<LocalMedia>?) {
        super.notifyGalleryIMGChanged(imgGalleryIMGs)
        if (imgGalleryIMGs != null && imgGalleryIMGs.isNotEmpty()) {
            selectList = imgGalleryIMGs
            gridImageAdapter?.setMediaList(imgGalleryIMGs)
            LogUtils.d("img : " + selectList.size + " Thread: " + Thread.currentThread().name)
            gridImageAdapter?.notifyDataSetChanged()
            //上传File
            val imageFiles: HashMap<String, File> = HashMap()
            for (i in imgGalleryIMGs.indices) {
                val mp = ImgUtil.getMediaPath(imgGalleryIMGs[i])
                val file = File(mp)
                LogUtils.d("img:" + file.path)
                if (file.exists() && file.length() > 0) {
                    // Keys follow the list index and skip missing or empty files, so a missing
                    // second photo leaves file0 and file2.
                    imageFiles["file$i"] = file
                }
            }
            // No loading is shown and nothing is uploaded when none of the files is usable.
            if (imageFiles.size > 0) {
                showLoading("")
                uploadVM.uploadFiles(imageFiles, "reimbursement", false, false)
            }
        } else {
            // A null or empty result from the picker only shows a toast.
            ToastUtils.showShort("照片获取失败,请重新选择或拍摄照片")
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_dis_examples_left || v?.id == R.id.iv_dis_examples_right) {
            if (!tipsImgs.isEmpty()) {
                var page = 0
                if (v?.id == R.id.iv_dis_examples_left) page = 0
                else if (v?.id == R.id.iv_dis_examples_right) page = 1
                // Left maps to page 0 and right to page 1, clamped to the last index; with one tip
                // image, the right click opens index 0.
                showPreviewImgList(if (page < tipsImgs.size) page else tipsImgs.size - 1, tipsImgs)
            }
        }
    }
}
