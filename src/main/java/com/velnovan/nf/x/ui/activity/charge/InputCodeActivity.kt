/*
 * Lets the user start a charge by typing or scanning a charger code, then hands off to the
 * charging screen. A typed code goes straight to ChargeVM.startChargeByQrCode. A scanned code is
 * stored by onScanQRResult and sent on the next onResume. The start LiveData opens the charging
 * screen on success. If the answer asks for a plug choice, it opens a plug dialog instead, and the
 * confirmed plug is sent with startCharge and answered through the same LiveData. EventBus start
 * pushes received while the screen is visible also lead to the charging screen, whatever their
 * outcome.
 */
package com.velnovan.nf.x.ui.activity.charge

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.tbruyelle.rxpermissions2.RxPermissions
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.ChargeVM
import com.velnovan.nf.x.databinding.ActivityInputCodeBinding
import com.velnovan.nf.x.push.bean.R_ChargeResult
import com.velnovan.nf.x.ui.activity.main.QRScanActivity
import com.velnovan.nf.x.ui.view.dialog.ChosePlugDialog
import com.velnovan.nf.x.utils.CommonUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/charge/inputCode", extras = 1)
class InputCodeActivity: BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityInputCodeBinding
    private lateinit var chargeVM: ChargeVM

    /**
     * Holds the latest plug dialog so that onStop can dismiss it. Each show replaces the
     * reference.
     */
    private var chosePlugTips: ChosePlugDialog? = null

    /**
     * onScanQRResult sets these two together and onResume consumes them. Any click resets both.
     */
    private var isNeedCharge = false
    private var qrResult: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInputCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        chargeVM = getActivityViewModelProvider(this).get(ChargeVM::class.java)
        lifecycle.addObserver(chargeVM!!)
        initErrorHandler(chargeVM)

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
    }

    private fun initView() {
        binding.ivReturn.setOnClickListener(this)
        binding.btnGoCharge.setOnClickListener(this)
        binding.llQrCodeInput.setOnClickListener(this)

        // Every path that calls showLoading ends here, and loading is dismissed first. A failure
        // without isShowDoubleCharge leaves the user on this screen.
        chargeVM.getStartChargeLiveData()?.observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                startChargeSuccess()
            } else if (it.isShowDoubleCharge) {
                showDoublePlugTips()
            }
        }
    }

    private fun startChargeSuccess() {
        jumpToActivityAndFinish("/charge/charging")
    }

    private fun getChargerInfo(code: String) {
        // Empty input shows a tip and sends nothing, so no loading indicator is opened.
        if (StringUtils.isEmptyString(code)) {
            showMessageTips("请输入编号", false)
            return
        }
        showLoading("")
        chargeVM.startChargeByQrCode(code)
    }

    private fun showChosePlugTips(listener: ChosePlugDialog.OnCloseListener) {
        // While the screen is hidden no dialog is created, so a plug-choice answer that arrives
        // then is dropped.
        if (isVisibleToUser) {
            chosePlugTips = ChosePlugDialog(this, R.style.dialog, listener)
            chosePlugTips!!.show()
        }
    }

    private fun dismissChosePlugTips() {
        if (chosePlugTips != null && chosePlugTips!!.isShowing) {
            chosePlugTips!!.dismiss()
        }
    }

    private fun showDoublePlugTips() {
        showChosePlugTips(object: ChosePlugDialog.OnCloseListener {
            override fun onClose(dialog: Dialog, confirm: Boolean, curPlug: String?) {
                dialog.dismiss()
                // Cancelling only closes the dialog. Confirming passes the nullable curPlug
                // straight to startCharge.
                if (confirm) {
                    showLoading("")
                    chargeVM.startCharge(curPlug)
                }
            }
        })
    }

    private fun onChargeStarted() {
        jumpToActivityAndFinish("/charge/charging")
    }

    private fun onChargeStartFailed() {
        // A failed start goes to the same charging screen as a successful one, because this screen
        // has no failure state of its own.
        jumpToActivityAndFinish("/charge/charging")
    }

    private fun onPushChargeResult(result: R_ChargeResult) {
        if (result.isStartCharge) {
            if (result.isSuccess) {
                onChargeStarted()
            } else {
                onChargeStartFailed()
            }
        }
    }

    /**
     * 调用摄像头
     */
    override fun jumpToScanQRActivity() {
        // Bound to ON_DESTROY, so the permission result is still handled after onStop, unlike the
        // click path, which is bound to ON_STOP.
        RxPermissions(this).request(Manifest.permission.CAMERA)
            .`as` (bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                if (it) {
                    if (CommonUtil.isCameraAvailable()) {
                        val mIntent = Intent(this, QRScanActivity::class.java)
                        // Puts isInputCode = true on the scan intent. The result comes back
                        // through the scannerAct launcher.
                        mIntent.putExtra("isInputCode", true)
                        scannerAct.launch(mIntent)
                    } else {
                        showMessageTips("请打开此应用的摄像头权限！", false)
                    }
                } else {
                    showMessageTips("请打开此应用的摄像头权限！", false)
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChargeEventPush(result: R_ChargeResult) {
        if (isVisibleToUser) {
            onPushChargeResult(result)
        }
    }

    override fun onClick(v: View?) {
        // Any click drops a scanned code that onResume has not yet sent.
        isNeedCharge = false
        qrResult = null
        when(v?.id) {
            R.id.iv_return -> {
                finishWithOrder()
            }
            R.id.btn_go_charge -> {
                getChargerInfo(binding.etInputCode.text.toString())
            }
            R.id.ll_qr_code_input -> {
                // The click path checks the permission and the camera first, and
                // jumpToScanQRActivity repeats both checks before it launches.
                getRxPermission().request(Manifest.permission.CAMERA)
                    .`as` (bindLifecycle(Lifecycle.Event.ON_STOP))
                    .subscribe {
                        if (it && CommonUtil.isCameraAvailable()) {
                            jumpToScanQRActivity()
                        } else {
                            showCameraTips()
                        }
                    }
            }
        }
    }

    override fun onScanQRResult(qrstr: String?) {
      super.onScanQRResult(qrstr)
        // Does not start the charge itself. onResume sends the code once it sees the flag.
        isNeedCharge = true
        qrResult = qrstr
    }

    override fun onResume() {
        super.onResume()
        // Cleared once read, so a scanned code is sent on one resume only.
        if (isNeedCharge) {
            isNeedCharge = false
            // A null or empty scan result is skipped with no tip, unlike typed input.
            if (!StringUtils.isEmptyString(qrResult)) {
                showLoading("")
                chargeVM.startChargeByQrCode(qrResult)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The plug dialog closes whenever the screen stops, so the choice can only be made again
        // after a new start answer.
        dismissChosePlugTips()
    }
}
