/*
 * Scans QR codes with the camera and either returns the first decoded text to the caller as an
 * activity result or switches to manual code entry. initCameraScan and initUI extend the base
 * scanning activity's setup, and the scanner reports analyzed frames to onScanResultCallback. A
 * successful read stops analysis, stores the text under INTENT_EXTRA_KEY_QR_SCAN with
 * RESULT_CODE_QR_SCAN and closes the screen. The isInputCode extra decides whether the
 * manual-entry controls open InputCodeActivity or just close.
 */
package com.velnovan.nf.x.ui.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.mlkit.vision.barcode.common.Barcode
import com.king.mlkit.vision.barcode.QRCodeCameraScanActivity
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer
import com.king.mlkit.vision.camera.AnalyzeResult
import com.king.mlkit.vision.camera.config.CameraConfig
import com.velnovan.nf.datautil.view.ALinearLayout
import com.velnovan.nf.x.R
import com.velnovan.nf.x.ui.activity.charge.InputCodeActivity

class QRScanActivity : QRCodeCameraScanActivity() {
    private lateinit var tvDisFlashlight: TextView
    private lateinit var cbFlashLight: CheckBox
    private lateinit var ivGoBack: ImageView
    private lateinit var llMInput: View
    private lateinit var cbMInput: View

    /**
     * Set from the isInputCode extra in onCreate. When it is true, checkToInput only finishes and
     * does not open InputCodeActivity.
     */
    var isFromInputCode = false

    override fun getLayoutId(): Int = R.layout.activity_qr_scanner

    override fun initCameraScan() {
        super.initCameraScan()
        // The scanner vibrates without a beep, sends results to this activity's callback and
        // starts with image analysis enabled. The 45 and 100 lux thresholds are passed to it
        // together with the bound flashlight view.
        cameraScan.setPlayBeep(false)
                .setVibrate(true)
                .setCameraConfig(CameraConfig())
                .setNeedTouchZoom(true)
                .bindFlashlightView(ivFlashlight)
                .setOnScanResultCallback(this)
                .setDarkLightLux(45f)
                .setBrightLightLux(100f)
                .setAnalyzer(BarcodeScanningAnalyzer())
                .setAnalyzeImage(true)
    }

    override fun initUI() {
        super.initUI()
        tvDisFlashlight = findViewById(R.id.tv_dis_flashlight);
        cbFlashLight = findViewById(R.id.cb_flash_light);
        ivGoBack = findViewById(R.id.iv_go_back);
        llMInput = findViewById(R.id.ll_m_input);
        cbMInput = findViewById(R.id.cb_m_input);

        (ivFlashlight as ALinearLayout).let {
            it.setSelectChangeListener {view: View?, select: Boolean ->
                LogUtils.w("onSelectChange:${select}")
                // When selected, it shows the turn-off label and checks the box. When unselected,
                // it shows the turn-on label and clears the box.
                if (select) {
                    tvDisFlashlight.setText("关闭闪光灯")
                    cbFlashLight.isChecked = true
                }else{
                    tvDisFlashlight.setText("打开闪光灯")
                    cbFlashLight.isChecked = false
                }
            }
        }


        ivGoBack.setOnClickListener {
            onBackPressed()
        }

        llMInput.setOnClickListener {
            checkToInput()
        }

        cbMInput.setOnClickListener {
            checkToInput()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the flag is already set when the base class's setup runs.
        isFromInputCode = intent.getBooleanExtra("isInputCode", false)
        super.onCreate(savedInstanceState)
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // Only the first barcode in the result is used.
        val resultString = result.result[0].getRawValue()
        // An empty read only shows a toast. Analysis stays on, so scanning continues.
        if (resultString.isNullOrEmpty()) {
            ToastUtils.showLong("ScanResultEmpty")
        } else {
            // Stops analysis so later frames don't deliver more results while the activity is
            // finishing.
            cameraScan.setAnalyzeImage(false)
            val intent = Intent()
            val bundle =  Bundle()
            bundle.putString(INTENT_EXTRA_KEY_QR_SCAN, resultString)
            println("sssssssssssssssss scan 0 = $resultString")
            intent.putExtras(bundle)
            // Callers match resultCode 0xA1 (161) and read the text from the qr_scan_result extra.
            setResult(RESULT_CODE_QR_SCAN, intent)
            finish()
        }
    }

    override fun onScanResultFailure() {
        super.onScanResultFailure()
    }


    private fun checkToInput() {
        // For example, with isInputCode true the entry screen is not opened again and this
        // activity just finishes.
        if (!isFromInputCode) {
            startActivity(Intent(this, InputCodeActivity::class.java))
        }
        finish()
    }


    companion object{
        const val RESULT_CODE_QR_SCAN = 0XA1;
        const val INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    }
}
