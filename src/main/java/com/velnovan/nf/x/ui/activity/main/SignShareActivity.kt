/*
 * Shows the uploaded check-in image for the selected tour point and lets the user share it to one
 * of two channels. A tap calls share2Sign, which builds a sign request and a share payload and
 * hands both to TourVM.signAndShare. When tourShareData emits, the point is marked with state "1",
 * the share starts and an end dialog appears. Confirming the dialog opens the sign list web page
 * and finishes this screen. Declining loads the point info, and that result opens the point info
 * screen. onStart posts the dialog again after a delay when the point is already signed, and
 * onStop cancels it.
 */
package com.velnovan.nf.x.ui.activity.main

import android.app.Dialog
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.TourVM
import com.velnovan.nf.x.databinding.ActivitySignShareBinding
import com.velnovan.nf.x.http.request.bean.S_BranchIdData
import com.velnovan.nf.x.http.request.bean.S_ReturnFile
import com.velnovan.nf.x.http.request.bean.S_TourSignData
import com.velnovan.nf.x.http.response.bean.R_ShareData
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.view.dialog.ShareTourEndDialog
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.ShareUtil

import org.xutils.x

@Route(path = "/main/signShare", extras = 1)
class SignShareActivity : BaseActivity(), ShareUtil.ShareEvent {

    private lateinit var binding: ActivitySignShareBinding
    /**
     * Read from UploadFiles under "tourSign". When it is null, sharing is refused and shareUtils
     * is never initialised.
     */
    private var signImg: S_ReturnFile? = null
    private lateinit var shareUtils: ShareUtil
    private lateinit var tourVM: TourVM

    private var shareTourEndDialog: ShareTourEndDialog? = null
    /**
     * One Runnable instance is kept so that onStop can remove exactly the callback onStart posted.
     */
    private val showShareDialogTask = Runnable { showShareDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run before initViewAndData, because that method checks signImg to decide
        // whether to load the image and set up shareUtils.
        signImg = UploadFiles.getInstance().returnFiles["tourSign"]

        initViewAndData()
    }

    private fun getPointInfo() {
        showLoading("")
        // The result comes back through the tourPointInfo observer, which dismisses this loading
        // indicator.
        tourVM.loadPointInfo(S_BranchIdData(DataUtil.selectedTourPoint.branchId))
    }

    private fun initViewAndData() {
        binding.returnIcon.setOnClickListener {
            onBackPressed()
        }

        binding.tipsWx.setOnClickListener {
            share2Sign("wechat")
        }

        binding.shareWxIcon.setOnClickListener {
            share2Sign("wechat")
        }

        binding.tipsPyq.setOnClickListener {
            share2Sign("wechatMoments")
        }

        binding.sharePyqIcon.setOnClickListener {
            share2Sign("wechatMoments")
        }

        // shareUtils is only assigned here. The tourShareData observer can use it because
        // share2Sign returns before signAndShare whenever signImg is null.
        if (null != signImg) {
            Glide.with(this).load(signImg!!.file).into(binding.disPic)
            shareUtils = ShareUtil.getInstance()
            shareUtils.setShareEvent(this)
        }

        tourVM = getActivityViewModelProvider(this)[TourVM::class.java]
        lifecycle.addObserver(tourVM)

        initErrorHandler(tourVM)

        // The order matters: loading is dismissed, the point is marked signed, the share is
        // launched and only then the end dialog is shown.
        tourVM.tourShareData.observe(this) {
            dismissLoading()
            DataUtil.selectedTourPoint.setBranchState("1")
            shareUtils.share(it)
            showShareDialog()
        }

        tourVM.tourPointInfo.observe(this) {
            dismissLoading()
            ARouter.getInstance().build("/main/tourPointInfo")
                .withObject("pointInfo", it).withString("backAct", "/main/carTour")
                .navigation(this, app.navCallback)
            // Finishing removes this screen, so going back from the point info screen does not
            // return here.
            finish()
        }
    }

    /**
     * method is copied into R_ShareData.method; the callers pass "wechat" or "wechatMoments".
     */
    private fun share2Sign(method: String) {
        if (null == signImg) {
            showMessageTips("\u672a\u4e0a\u4f20\u6253\u5361\u56fe\u7247\uff0c\u4e0d\u80fd\u5206\u4eab", false)
            return
        }

        showLoading("")
        val sData = S_TourSignData()
        sData.branchId = DataUtil.getSelectedTourBranchId()
        sData.fileURL = signImg?.fileUrl?.fileURL
        // orderId comes from OrderUtil.selectedBranchId, while branchId above comes from DataUtil.
        sData.orderId = OrderUtil.selectedBranchId
        // Fall back to the default city position when no location fix is available
        val point: XPoint = LocService.currentPoint
        // For example, with no fix the default city's latitude and longitude are sent instead of
        // the empty current point.
        sData.markLatitude = if (point.isEmpty) DataUtil.defaultCity.latitude else point.latitude
        sData.markLongitude = if (point.isEmpty) DataUtil.defaultCity.longitude else point.longitude
        val rData = R_ShareData()
        rData.method = method
        rData.thumb = signImg?.fileUrl?.fileURL
        rData.thumbPath = signImg?.file?.path

        tourVM.signAndShare(sData, rData)
    }

    override fun onStart() {
        super.onStart()

        val tourPoint = DataUtil.selectedTourPoint
        // The dialog is only re-shown for a point whose isSigned is true, and only after 500 ms.
        if (null != tourPoint && tourPoint.isSigned) x.task().postDelayed(
            showShareDialogTask,
            500L
        )
    }

    override fun onStop() {
        super.onStop()
        // This stops a pending dialog from appearing after the activity has stopped.
        x.task().removeCallbacks(showShareDialogTask)
        if (null != shareTourEndDialog && shareTourEndDialog!!.isShowing) shareTourEndDialog!!.dismiss()
    }

    private fun showShareDialog() {
        // Each call creates a new dialog and replaces the stored reference that onStop dismisses.
        shareTourEndDialog = ShareTourEndDialog(this,
            object : ShareTourEndDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()

                    if (confirm) {
                        WebUtil.openWebWithBackAct(
                            DataUtil.getInstance().getCityTourData().getSignListUrl(),
                            "\u6253\u5361\u8bb0\u5f55",
                            "/main/carTour"
                        )
                        finish()
                    } else getPointInfo()
                }
            })
        // The dialog cannot be dismissed by back or an outside touch, so the user must take one of
        // the two branches.
        shareTourEndDialog!!.setCancelable(false)
        shareTourEndDialog!!.setCanceledOnTouchOutside(false)
        shareTourEndDialog!!.show()
    }

    override fun onBackPressed() {
        // While loading is shown, back only closes the loading indicator instead of leaving the
        // screen.
        if (isShownLoading) dismissLoading() else super.onBackPressed()
    }

    override fun onPreShare() {
    }

    /**
     * Closes the loading indicator that share2Sign opened once the share ends.
     */
    override fun onShareEnd() {
        dismissLoading()
    }
}
