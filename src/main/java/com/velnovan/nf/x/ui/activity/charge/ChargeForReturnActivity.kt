/*
 * Lets the user start a charge by scanning a charger QR code, or switch to photo upload instead.
 * The start button opens a tips dialog, then a camera permission request, then the scanner. The
 * scan result is kept in qrResult and isNeedCharge until onResume sends it to
 * chargeVM.startChargeByQrCode. The LiveData observer set up in initVM then either moves to the
 * charging screen or opens a plug-choice dialog, whose confirm calls chargeVM.startCharge with the
 * chosen plug. An EventBus push for the start-charge result also moves to the charging screen.
 */
package com.velnovan.nf.x.ui.activity.charge

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.uber.autodispose.ObservableSubscribeProxy
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.ChargeVM
import com.velnovan.nf.x.databinding.ActivityChargeForReturnBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2XBinding
import com.velnovan.nf.x.disbean.StartChargeResult
import com.velnovan.nf.x.push.bean.R_ChargeResult
import com.velnovan.nf.x.ui.view.dialog.ChosePlugDialog
import com.velnovan.nf.x.ui.view.dialog.TipsChargeDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 充电领红包：扫码充电或上传照片
 */
@Route(path = "/charge/chargeForReturn", extras = 1)
class ChargeForReturnActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityChargeForReturnBinding
    private lateinit var bindingTitle: DefaultHeadLayout2XBinding

    private lateinit var chargeVM: ChargeVM
    private var qrResult: String? = null
    /**
     * Set only by onScanQRResult and cleared by onResume or any click, so a scan result is sent at
     * most once.
     */
    private var isNeedCharge = false //是否需要充电

    private var tipsChargeDialog: TipsChargeDialog? = null  //充电提示弹窗
    private var chosePlugTips: ChosePlugDialog? = null  //双枪选择弹窗

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargeForReturnBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        initVM()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Checks here rather than in onScanQRResult, so the request is sent once the screen is
        // back in front. The flag is reset before the call so a later resume cannot send the same
        // code twice.
        if (isNeedCharge && !StringUtils.isEmptyString(qrResult)) {
            isNeedCharge = false
            showLoading("")
            chargeVM.startChargeByQrCode(qrResult)
        }
    }

    override fun onScanQRResult(qrstr: String?) {
        super.onScanQRResult(qrstr)
        qrResult = qrstr
        isNeedCharge = true
    }

    private fun initVM() {
        chargeVM = getActivityViewModelProvider(this)[ChargeVM::class.java]
        lifecycle.addObserver(chargeVM)
        initErrorHandler(chargeVM)

        // Clears the loading shown in onResume for every result. A result that is neither a
        // success nor a double-plug case only dismisses the loading.
        chargeVM.getStartChargeLiveData()?.observe(this) { result: StartChargeResult ->
            dismissLoading()
            when {
                result.isSuccess() -> startChargeSuccess()
                // Covers the case where the scanned charger needs the user to choose a plug. The
                // choice is sent back through chargeVM.startCharge, and its result arrives again
                // through this same observer.
                result.isShowDoubleCharge() -> showDoublePlugTips()
            }
        }
    }

    private fun initViews() {
        bindingTitle.titleText.text = "充电领红包"
        bindingTitle.rightText.text = "上传照片"
        bindingTitle.rightText.visibility = View.VISIBLE
        // 放的图片不一样
        if (OrderUtil.isE100Model()) {
            binding.carChargerSampleImage.setImageResource(R.drawable.icon_car_charger_sample_e100)
        }

        bindingTitle.backIcon.setOnClickListener(this)
        bindingTitle.rightText.setOnClickListener(this)
        binding.noQrCodeTipText.setOnClickListener(this)
        binding.startQrScanButton.setOnClickListener(this)
    }


    // 收到推送开始充电成功
    private fun onChargeStarted() {
        jumpToActivityAndFinish("/charge/charging")
    }

    // 收到充电开始充电失败
    private fun onChargeStartFailed() {
        jumpToActivityAndFinish("/charge/charging")
    }

    /**
     * Only start-charge pushes are handled here. A success and a failure both lead to the charging
     * screen.
     */
    private fun onPushChargeResult(chargeResult: R_ChargeResult) {
        if (chargeResult.isStartCharge()) {
            if (chargeResult.isSuccess())
                onChargeStarted()
            else
                onChargeStartFailed()
        }
    }

    /**
     * When isVisibleToUser() is false, no dialog is created and the call does nothing.
     */
    private fun showChosePlugTips(listener: ChosePlugDialog.OnCloseListener) = if (isVisibleToUser()) {
        chosePlugTips = ChosePlugDialog(this, R.style.dialog, listener)
        chosePlugTips!!.show()
    } else {
    }

    private fun dismissChosePlugTips() = chosePlugTips?.let {
        if (it.isShowing)
            it.dismiss()
    }


    /**
     * 弹出充电端口选择弹窗
     */
    private fun showDoublePlugTips() = showChosePlugTips(object : ChosePlugDialog.OnCloseListener {
        override fun onClose(dialog: Dialog, confirm: Boolean, curPlug: String?) {
            dialog.dismiss()
            if (confirm)
                chargeVM.startCharge(curPlug)
        }
    })


    private fun showTipsChargePlug() = if (isVisibleToUser()) {
        // A confirm asks for camera permission. The scanner opens only if the permission is
        // granted and CommonUtil.isCameraAvailable() is true; otherwise the camera tips are shown.
        // The subscription is bound to ON_STOP, so a result that arrives after the screen stops is
        // dropped.
        tipsChargeDialog = TipsChargeDialog(this, OrderUtil.isE100Model(), object : TipsChargeDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm)
                    getRxPermission()
                        .request(Manifest.permission.CAMERA)
                        .`as`<ObservableSubscribeProxy<Boolean>>(bindLifecycle(Lifecycle.Event.ON_STOP))
                        .subscribe { t: Boolean ->
                            if (t && CommonUtil.isCameraAvailable())
                                jumpToScanQRActivity()
                            else
                                showCameraTips()
                        }
            }

        })
        tipsChargeDialog!!.show()
    } else {
        // When isVisibleToUser() is false, an earlier dialog, if any, is shown again instead of
        // building a new one.
        tipsChargeDialog?.show()
    }


    private fun dismissChargeTips() = tipsChargeDialog?.let {
        if (it.isShowing)
            it.dismiss()
    }


    // 开始充电成功,去充电中界面
    private fun startChargeSuccess() =
        jumpToActivityAndFinish("/charge/charging")

    override fun onBackPressed() {
        finishWithOrder()
    }


    //EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChargeEventPush(chargeResult: R_ChargeResult) = if (isVisibleToUser()) {
        onPushChargeResult(chargeResult)
    } else {
    }


    override fun onClick(view: View?) {
        // Any click drops a pending scan result, so the next onResume will not start a charge.
        isNeedCharge = false
        qrResult = null

        when (view?.id) {
            R.id.iv_back -> finishWithOrder()
            R.id.tv_r_text, R.id.tv_tips_no_qr_code -> {
                // Clears the shared upload state before opening the photo screen, so it starts
                // with no files or keys.
                UploadFiles.getInstance().fileUrls.clear()
                UploadFiles.getInstance().uploadedKeys.clear()
                jumpToActivityAndFinish("/charge/chargeIMG")
            }
            R.id.btn_start_qr_scan -> showTipsChargePlug()
        }
    }


    /**
     * Closes both dialogs when the screen stops, so neither stays attached after the activity
     * leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        dismissChosePlugTips()
        dismissChargeTips()
    }

}
