/*
 * Drives the car-return check screen: it sends the return request to the server, falls back to
 * Bluetooth box commands when the server answer or a non-network failure allows it, and redraws
 * the checklist from the shared OrderUtil state. checkToReturn checks the stored car photos,
 * starts the looping shrink animation and calls toReturnCar, which builds an S_ReturnCarBean for
 * reqReturnCar. On failure, whenReturnError either sends a command through BlueBox, whose
 * callbacks (onGetCarInfo, onReturnSuc, onReturnFailed) can lead back into toReturnCar with
 * mileage and battery, or stops the check and may offer a forced-return dialog. isRunAnim is the
 * shared flag: startAnim and stopAnim set it and then call refreshViews, which picks one of four
 * display states from it and from OrderUtil.
 */
package com.velnovan.nf.x.ui.activity.car

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.drake.net.Post
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.utils.scopeNetLife
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.bluebox.BleUtils
import com.velnovan.nf.datautil.bluebox.BlueBoxImpl
import com.velnovan.nf.datautil.bluebox.ErrorResult
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.Config
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.databinding.ActivityReturnFailReasonBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.event.E_CleanAct
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.http.request.bean.S_ReturnCarBean
import com.velnovan.nf.x.http.request.bean.S_ReturnFile
import com.velnovan.nf.x.http.response.bean.R_ReturnResult
import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.dialog.ForceReturnDialog
import com.velnovan.nf.x.ui.view.dialog.ReturnFailDialog
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.bluebox.BlueBox
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.xutils.x

@Route(path = "/car/returnFailReason", extras = 1)
class ReturnFailReasonActivity :
    BaseActivity(), BlueBoxImpl.BlueBoxListener {

    /**
     * Filled by onGetCarInfo from the Bluetooth box and passed to toReturnCar by onReturnSuc;
     * while either is null or empty, the request goes out with return type "01" instead of "05".
     */
    private var resBattery: String? = null
    private var mileage: String? = null
    private lateinit var paramVM: ParamVM
    private lateinit var binding: ActivityReturnFailReasonBinding
    /**
     * Kept so dismissForceDialog can close it before a new one is shown and again in onStop.
     */
    private var forceReturnDialog: ForceReturnDialog? = null
    private var returnFailDialog: ReturnFailDialog? = null
    /**
     * True while a check is running; the animator only restarts itself while this stays true, and
     * refreshViews shows the in-progress state first whenever it is set.
     */
    private var isRunAnim = false

    /**
     * Set from the intent extra by ARouter inject in onCreate; onStart runs checkToReturn once
     * when it is true and then clears it, so later restarts only refresh the views.
     */
    @JvmField
    @Autowired(name = "isNeedAnim")
    var isNeedAnim = false

    /**
     * Layout params of layoutContent, captured in initViews; the animator writes a new height into
     * this same instance on every frame and reassigns it so the view lays out again.
     */
    private var mLayoutParams: ConstraintLayout.LayoutParams? = null
    /**
     * Holds the animator of the current loop; each loop replaces it, and stopAnim and onPause call
     * end on whichever one is stored.
     */
    private var scaleSmall: ValueAnimator? = null
    /**
     * Created on the first Bluetooth command and added as a lifecycle observer only that once.
     */
    private var blueUtil: BlueBox? = null

    /**
     * Arguments of the last bleControlCar call, kept so the permission-granted callback can repeat
     * exactly the same command.
     */
    var tempReturn = false
    var tempTips = false
    var tempCmd = ""

    /**
     * Last failure message from showResultTips, reset to empty after a success; refreshViews shows
     * it when OrderUtil gives no check tips.
     */
    private var errorContent = ""

    /**
     * Box callback that sends the return-car Bluetooth command, without tips and flagged as a
     * return.
     */
    override fun onLockDoorToReturn() {
        bleControlCar(false, "BLE_TYPE_RETURN_CAR", true)
    }

    /**
     * Collects on-screen debug log lines; it is only appended to when Config.IS_DIS_LOG is set.
     */
    private val logStr = StringBuilder()

    /**
     * Shrinks layoutContent linearly from 300dp to 0 over 3 seconds; for example, at 1.5 s the
     * height is dp2px(150). When a frame reaches 0 while the check still runs, a fresh animator is
     * posted 50 ms later, so the shrink repeats until isRunAnim turns false.
     */
    private fun animScaleSmall() {

        scaleSmall = ValueAnimator.ofFloat(SCALE_GETCAR_VIEW_DP, 0f)
        scaleSmall?.let {
            it.interpolator = LinearInterpolator()
            it.duration = 3000L
            it.addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                mLayoutParams?.height = SizeUtils.dp2px(value)
                binding.layoutContent.layoutParams = mLayoutParams
                // end() jumps to the final value 0 and fires this listener, which is why stopAnim
                // and onPause clear isRunAnim before calling end; otherwise the loop would
                // schedule itself again.
                if (value <= 0 && isRunAnim) {
                    // 动画结束后循环播放
                    x.task().postDelayed({ animScaleSmall() }, 50L)
                }
            }
            // The animator is built even when no check runs, but it is only started while
            // isRunAnim is set.
            if (isRunAnim) {
                it.start()
            }
        }
    }

    /**
     * 检查车辆照片是否失效,未失效则开始还车检测
     */
    private fun checkToReturn() {
        // Photos are only checked when RunningConstant.skipCarImg is false; otherwise the request
        // starts straight away.
        if (isNeedCarImg()) {
            var hasOutPic = false
            // Each row's value is a photo timestamp in milliseconds; a row stored 700000 ms ago
            // against a timeoutMillis of 600000 sets hasOutPic and ends the scan, making all
            // photos count as stale.
            val picDbList: List<PicTimeOutData>? = DataDB.getInstance().findAll2(PicTimeOutData::class.java)
            val currentTimeMillis = System.currentTimeMillis()
            if (picDbList != null && picDbList.isNotEmpty()) {
                for (picData in picDbList) {
                    if (currentTimeMillis - picData.value > OrderUtil.timeoutMillis) {
                        hasOutPic = true
                        break
                    }
                }
                if (hasOutPic) {
                    // The return files are dropped before the prompt, so later requests no longer
                    // carry the expired photo URLs.
                    UploadFiles.getInstance().returnFiles.clear()
                    showPhotoInvalidTips()
                    return
                }
            } else {
                // Having no stored rows at all is handled the same as having stale photos.
                showPhotoInvalidTips()
                return
            }
        }

        startAnim()
        // Clears any earlier Bluetooth error so that refreshViews judges only this attempt; the
        // empty mileage and battery make this a type "01" return.
        OrderUtil.errorResult = null
        toReturnCar("", "")
    }

    private fun dismissForceDialog() {
        if (forceReturnDialog?.isShowing == true) {
            forceReturnDialog?.dismiss()
        }
    }


    private fun initViews() {
        binding.btnGoReturnAgain2.setOnClickListener {
            checkToReturn()
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivRText.setOnClickListener { showCallService(true) }


        // The cast requires layoutContent to sit in a ConstraintLayout; the animator reuses this
        // instance.
        mLayoutParams = binding.layoutContent.layoutParams as ConstraintLayout.LayoutParams


        binding.tvTitle.text = "还车检测"

        val sysParamLiveData = paramVM.sysParam2
        // Opens the agreement page only when the loaded parameter is the agreement key and has a
        // value; showAgreement triggers that load.
        sysParamLiveData?.observe(this) { sysParam: R_SysParam ->
            if (sysParam.paramKey == "velnovan.app.selfhelp.retrun.car.agreement" && sysParam.hasValue()) {
                WebUtil.openWebWithTitle(sysParam.paramValue, "申请自助还车用户协议")
            }
        }

        // The debug log panel is shown only when Config.IS_DIS_LOG is set.
        binding.scrollLogContent.visibility = if (Config.IS_DIS_LOG) View.VISIBLE else View.GONE
    }

    private fun isNeedCarImg(): Boolean {
        return !RunningConstant.skipCarImg
    }

    /**
     * Picks one of four states in this order: check in progress, return success, generic retry (no
     * box error, and the car is offline or there is no return exception), and otherwise the
     * per-item checklist with red marks. The four full-box rows are first shown only when
     * isBoxFullDetected, but the retry branch shows them regardless.
     */
    private fun refreshViews() {
        LogUtils.d("-->refreshViews: " + OrderUtil.errorResult?.getErrorMsg())
        LogUtils.d("--> isBoxFullDetected:" + OrderUtil.isBoxFullDetected() + " isRunAnim:" + isRunAnim+"  isSuccess2Return:"+OrderUtil.isReturnSuccess()+" isCarOffline2Return:"+OrderUtil.isCarOffline()+"  hasReturnResult:"+OrderUtil.hasReturnException())
        if (OrderUtil.isBoxFullDetected()) {
            binding.layoutLightOff.visibility = View.VISIBLE
            binding.layoutDoorClosed.visibility = View.VISIBLE
            binding.layoutGearN.visibility = View.VISIBLE
            binding.layoutHandBreakOn.visibility = View.VISIBLE
        } else {
            binding.layoutLightOff.visibility = View.INVISIBLE
            binding.layoutDoorClosed.visibility = View.INVISIBLE
            binding.layoutGearN.visibility = View.INVISIBLE
            binding.layoutHandBreakOn.visibility = View.INVISIBLE
        }

        // Resets every indicator and removes the in-point click handler, so a tap during the check
        // does nothing.
        if (isRunAnim) {
            binding.ivBase.visibility = View.VISIBLE
            binding.ivRefreshLine.visibility = View.VISIBLE
            binding.checkInPoint.resetDefault()
            binding.checkPowerDown.resetDefault()
            binding.checkLightOff.resetDefault()
            binding.checkDoorClosed.resetDefault()
            binding.checkGearN.resetDefault()
            binding.checkHandBreakOn.resetDefault()
            binding.btnGoReturnAgain2.visibility = View.GONE
            binding.tvInPointCheck.visibility = View.GONE
            binding.layoutPointCheck.setOnClickListener(null)
            binding.tvErrorTitle.text = "还车检测中......"
            binding.tvErrorContent.visibility = View.VISIBLE
            binding.tvErrorContent.text = "还车检测中，请距离车辆近一些"
        } else if (OrderUtil.isReturnSuccess()) {
            binding.ivBase.visibility = View.INVISIBLE
            binding.ivRefreshLine.visibility = View.INVISIBLE
            binding.btnGoReturnAgain2.visibility = View.GONE
            binding.tvErrorContent.visibility = View.GONE
            binding.tvErrorTitle.text = "还车成功"
            binding.checkInPoint.setOK()
            binding.checkPowerDown.setOK()
            if (OrderUtil.isBoxFullDetected()) {
                binding.checkLightOff.setOK()
                binding.checkDoorClosed.setOK()
                binding.checkGearN.setOK()
                binding.checkHandBreakOn.setOK()
            }
        } else if (OrderUtil.errorResult == null && (OrderUtil.isCarOffline() || !OrderUtil.hasReturnException())) {
            LogUtils.d("-->refreshViews-> errorContent: $errorContent")
            binding.btnGoReturnAgain2.visibility = View.VISIBLE
            binding.ivBase.visibility = View.INVISIBLE
            binding.ivRefreshLine.visibility = View.INVISIBLE
            binding.layoutLightOff.visibility = View.VISIBLE
            binding.layoutDoorClosed.visibility = View.VISIBLE
            binding.layoutGearN.visibility = View.VISIBLE
            binding.layoutHandBreakOn.visibility = View.VISIBLE
            binding.layoutPointCheck.setOnClickListener(null)
            binding.tvErrorTitle.text = "请检查以下未通过项"
            binding.tvErrorContent.visibility = View.VISIBLE
            // With no stored message, a fixed network-signal hint is shown instead.
            if (StringUtils.isNotEmpty(errorContent)) {
                binding.tvErrorContent.text = errorContent
            } else {
                binding.tvErrorContent.text = "当前网点区域内运营商信号不稳定，请重试"
            }
        } else {
            binding.ivBase.visibility = View.INVISIBLE
            binding.ivRefreshLine.visibility = View.INVISIBLE
            binding.btnGoReturnAgain2.visibility = View.VISIBLE
            binding.tvErrorTitle.text = "请检查以下未通过项"

            // Server check tips take priority over errorContent; with neither, the message line is
            // hidden.
            val checkTips = OrderUtil.errorMessage()
            if (checkTips != null && checkTips.isNotEmpty()) {
                binding.tvErrorContent.visibility = View.VISIBLE
                binding.tvErrorContent.text = checkTips
            } else if (StringUtils.isNotEmpty(errorContent)) {
                binding.tvErrorContent.visibility = View.VISIBLE
                binding.tvErrorContent.text = errorContent
            } else {
                binding.tvErrorContent.visibility = View.GONE
            }

            // Outside the point, the tap handler is armed; it rechecks isCarInPoint at tap time
            // and opens the location check only for a validated order, otherwise it shows a tip.
            if (OrderUtil.isCarInPoint()) {
                binding.checkInPoint.setOK()
                binding.tvInPointCheck.visibility = View.GONE
            } else {
                binding.checkInPoint.setRedTips()
                binding.tvInPointCheck.visibility = View.VISIBLE
                binding.layoutPointCheck.setOnClickListener {
                    if (!OrderUtil.isCarInPoint()) {
                        if (OrderUtil.isValidated()) {
                            jumpToActivity("/car/checkCarLocation")
                        } else {
                            showMessageTips("您尚未取车,车辆只能归还到预约网点,如无法还车,请联系客服处理", false)
                        }
                    }
                }

            }

            // Each item has three outcomes: OK when the condition holds, neutral when the matching
            // ...Null check is true, red otherwise.
            if (OrderUtil.isAccOff()) {
                binding.checkPowerDown.setOK()
            } else if (OrderUtil.isCarFlameOutNull()) {
                binding.checkPowerDown.resetDefault()
            } else {
                binding.checkPowerDown.setRedTips()
            }

            // The four remaining items are only evaluated when the full box is detected; otherwise
            // their indicators keep their previous state.
            if (OrderUtil.isBoxFullDetected()) {
                if (OrderUtil.isLightOff()) {
                    binding.checkLightOff.setOK()
                } else if (OrderUtil.isCarLightOffNull()) {
                    binding.checkLightOff.resetDefault()
                } else {
                    binding.checkLightOff.setRedTips()
                }
                if (OrderUtil.isDoorClosed()) {
                    binding.checkDoorClosed.setOK()
                } else if (OrderUtil.isCarDoorClosedNull()) {
                    binding.checkDoorClosed.resetDefault()
                } else {
                    binding.checkDoorClosed.setRedTips()
                }
                if (OrderUtil.isGearReset()) {
                    binding.checkGearN.setOK()
                } else if (OrderUtil.isCarGearResetNull()) {
                    binding.checkGearN.resetDefault()
                } else {
                    binding.checkGearN.setRedTips()
                }
                if (OrderUtil.isHandbrakeOn()) {
                    binding.checkHandBreakOn.setOK()
                } else if (OrderUtil.isCarHandbrakeOnNull()) {
                    binding.checkHandBreakOn.resetDefault()
                } else {
                    binding.checkHandBreakOn.setRedTips()
                }
            }
        }
    }


    /**
     * Only starts the load; the observer set up in initViews opens the page once the value
     * arrives.
     */
    fun showAgreement() {
        paramVM.loadSysParam("velnovan.app.selfhelp.retrun.car.agreement")
    }

    /**
     * Lines are joined with newlines; the scroll to the bottom is posted 50 ms later so the new
     * text has been laid out first.
     */
    override fun showDisLog(data: String?) {
        if (Config.IS_DIS_LOG) {

            if (logStr.isNotEmpty()) {
                logStr.append("\n")
            }
            logStr.append(data)
            binding.tvLogContent.text = logStr.toString()
            binding.scrollLogContent.postDelayed({ binding.scrollLogContent.fullScroll(View.FOCUS_DOWN) }, 50)
        }
    }

    /**
     * Stores the failure message for refreshViews and stops the check on failure; the popup itself
     * appears only when Config.IS_DIS_LOG is set.
     */
    override fun showResultTips(msg: String, isOk: Boolean) {
        errorContent = if (isOk) {
            ""
        } else {
            msg
        }
        LogUtils.d("-->showResultTips: $isOk")
        if (!isOk) {
            stopAnim()
        }

        if (Config.IS_DIS_LOG) {
            showMessageTips(msg, isOk)
        }
    }


    /**
     * Sends cmd through BlueBox once both Bluetooth permissions are granted; otherwise it requests
     * them and, when they are granted, repeats the call with the saved temp values. For an order
     * that is not Bluetooth there is no command: loading is dismissed and, only with isShowTips, a
     * failure tip goes through showResultTips, which also stops the check.
     */
    private fun bleControlCar(isShowTips: Boolean, cmd: String, isReturn: Boolean) {
        this.tempTips = isShowTips
        this.tempCmd = cmd
        this.tempReturn = isReturn
        if (PermissionUtils.isGranted(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN)) {
            if (OrderUtil.isBLE()) {
                if (blueUtil == null) {
                    blueUtil = BlueBox.getInstance()
                    lifecycle.addObserver(blueUtil!!)
                }
                blueUtil?.let {
                    it.setListener(this)
                    val order = OrderUtil.currentOrder
                    // WL boxes take the address and keys from the order's bluetoothInfo, with
                    // missing fields becoming empty strings, and queue cmd in WAIT_SEND_CMD. All
                    // other boxes are treated as BJ, addressed by device name, with the queued
                    // command cleared. These are shared BleUtils statics, so they are overwritten
                    // on every call.
                    val isWlBle = order != null && order.isWLBLE()
                    val address: String
                    if (isWlBle) {
                        BleUtils.boxType = BleUtils.TYPE_WL
                        address = order?.bluetoothInfo?.sgmwBluetoothAddress ?: ""
                        BleUtils.MASTER_KEY = order?.bluetoothInfo?.sgmwKey ?: ""
                        BleUtils.MASTER_RANDOM = order?.bluetoothInfo?.sgmwRandomNumber ?: ""
                        BleUtils.BLE_KEY = order?.bluetoothInfo?.sgmwBluetoothKey ?: ""
                        BleUtils.WAIT_SEND_CMD = cmd
                    } else {
                        BleUtils.WAIT_SEND_CMD = ""
                        BleUtils.boxType = BleUtils.TYPE_BJ
                        address = OrderUtil.blueBoxDeviceName
                    }

                    // The command is sent with a lifecycle binding for ON_STOP, the device
                    // address, cmd and the return flag.
                    it.sendCommand(bindLifecycle(Lifecycle.Event.ON_STOP), address, cmd, isReturn)
                }

            } else {
                if (isShowTips) {
                    dismissLoading()
                    showResultTips("蓝牙数据不完整,请刷新数据后重试", false)
                } else {
                    dismissLoading()
                }
            }
        } else {
            PermissionUtils.permission(
                android.Manifest.permission.BLUETOOTH,
                android.Manifest.permission.BLUETOOTH_ADMIN
            ).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    bleControlCar(tempTips, tempCmd, tempReturn)
                }

                override fun onDenied() {
                    // The explanation dialog is shown 600 ms after the denial.
                    ThreadUtils.runOnUiThreadDelayed({
                        showBluetoothPermissionTips(this@ReturnFailReasonActivity)
                    }, 600)
                }

            }).request()
        }
    }

    /**
     * Confirming opens the app's system settings page, where the user can grant the permission.
     */
    private fun showBluetoothPermissionTips(activity: ReturnFailReasonActivity) {
        activity.showMsgTips(
            "温馨提示",
            "我们需要您的蓝牙权限来控制车辆,请允许ExampleDrive使用蓝牙服务",
            "残忍拒绝",
            "去允许",
            object : CommonDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        AppUtils.launchAppDetailsSettings()
                    }
                }
            })
    }


    /**
     * Posts the bean and stores the parsed R_ReturnResult in OrderUtil.returnResult before
     * anything else, since isReturnSuccess and refreshViews read it from there. A failed response
     * with rspCode 1088 is the only server answer that sends whenReturnError down the Bluetooth
     * path; a successful response never does. Each outcome is reported through returnTrack.
     */
    private fun reqReturnCar(returnCarBean: S_ReturnCarBean) {
        scopeNetLife {
            val result = Post<Result>(getReqUrl("v229/control/velnovan_customer_return_car_service")) {
                body = RequestUtil.getInstance()?.createRequestBody(returnCarBean)
            }.await()
            OrderUtil.returnResult = result.getContentResult(R_ReturnResult::class.java)
            val toUseBle: Boolean
            if (result.isSuccess) {
                // Bill info is only refreshed when the result has the isReturnSuccess_2 flag.
                if (OrderUtil.returnResult?.isReturnSuccess_2 == true) {
                    OrderUtil.refreshBillInfo(OrderUtil.returnResult?.returnData)
                }
                toUseBle = false
            } else {
                toUseBle = result.rspCode == 1088
            }
            returnTrack(
                OrderUtil.isReturnSuccess(),
                if (OrderUtil.isReturnSuccess()) "" else result.rspMsg,
                returnCarBean.returnCarType
            )
            // On success, cached photos, photo timestamps, the selected return point and the area
            // code are cleared, operation "07" is uploaded with carId defaulting to 0, and
            // returnSuccess moves on to payment or the free-order screen.
            if (OrderUtil.isReturnSuccess()) {
                dismissLoading()
                UploadFiles.getInstance().clearAll()
                DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
                val carId = OrderUtil.currentOrder?.carInfo?.getCarId() ?: 0
                upOptVM.uploadOperation("07", 0, carId, OrderUtil.orderId)
                DataUtil.clearReturnPoint()
                RunningConstant.areaCode = ""
                returnSuccess(OrderUtil.returnResult?.isFreeOrder() == true)
            } else {
                whenReturnError(toUseBle)
            }
        }.catch {
            // 错误统一在finally中处理
        }.finally { e ->
            if (e != null) {
                returnTrack(false, e.message ?: "手机网络异常", returnCarBean.returnCarType)
                // The catch block is empty, so failures are handled here: network-type exceptions
                // only hide loading and stop the check, while any other exception, such as a
                // parsing error, is handled like a failed response that allows Bluetooth.
                if (e !is NetException && e !is NetUnknownHostException && e !is HttpFailureException
                    && e !is NetSocketTimeoutException && e !is NetConnectException
                ) {
                    whenReturnError(true)
                } else {
                    dismissLoading()
                    LogUtils.d("-->NetworkError")
                    stopAnim()
                }
            }
        }
    }


    /**
     * Always stops the check; only with toForce does it, 500 ms later, clear photo data and open
     * the forced-return screen asking it to show its dialog.
     */
    private fun returnCarFailed(toForce: Boolean) {
        LogUtils.d("-->returnCarFailed: $toForce")
        stopAnim()
        if (toForce) {
            x.task().postDelayed({
                DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
                UploadFiles.getInstance().clearAll()
                ARouter.getInstance().build("/car/forceReturn").withBoolean("isShowDialog", true).navigation(this, app.navCallback)
            }, 500)
        }
    }

    /**
     * Releases the BlueBox, then after 1.5 s clears the running-order flags and replaces this
     * screen with the free-order evaluation or the payment page; until then the success state
     * drawn by stopAnim stays on screen.
     */
    private fun returnSuccess(isFreeOrder: Boolean) {
        LogUtils.d("-->returnSuccess: $isFreeOrder")
        stopAnim()
        blueUtil?.onDestroy(this)
        x.task().postDelayed({
            RunningConstant.resumePay = null
            shareVM.hasRunningOrder.value = false
            if (isFreeOrder) {
                UploadFiles.getInstance().clearAll()
                RunningConstant.isOrderInProgress = false
                jumpToActivityAndFinish("/order/evaluateFree")
            } else {
                jumpToActivityAndFinish("/order/payOrder")

            }

        }, 1500L)
    }

    /**
     * Sends a ReturnCarCheckResult event with order, plate, return type, car type and box type;
     * car_type becomes the string "null" when order or car info is missing, because toString is
     * called on a nullable value.
     */
    private fun returnTrack(returnCarSuc: Boolean, msg: String?, returnType: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("is_success", returnCarSuc)
        jsonObject.put("fail_reason", msg)
        val orderId = OrderUtil.orderId
        jsonObject.put("order_id", orderId)
        val carInfo = OrderUtil.currentOrder
        val carNum = carInfo?.carInfo?.getCarLpn()
        jsonObject.put("car_number", carNum)
        jsonObject.put("return_car_type", returnType)
        val carTypeId = carInfo?.carInfo?.getCarTypeId().toString()
        jsonObject.put("car_type", carTypeId)
        val boxType = carInfo?.carInfo?.getBoxType()
        jsonObject.put("box_type", boxType)
        SensorsDataAPI.sharedInstance().track("ReturnCarCheckResult", jsonObject)
    }

    /**
     * Confirming clears photos and timestamps and leaves the screen, so photos must be taken again
     * before the next attempt.
     */
    private fun showPhotoInvalidTips() {
        showOneBtnMsgTips(
            "温馨提示",
            "您之前拍摄的车辆各角度照片已失效,请重新拍摄",
            true,
            object : CommonOneDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        UploadFiles.getInstance().clearAll()
                        DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
                        this@ReturnFailReasonActivity.onBackPressed()
                    }
                }

            })
    }

    /**
     * Dismisses any earlier dialog first, so at most one is open. A choice counts only once the
     * agreement box is ticked: a forced return goes to returnCarFailed(true), otherwise to the
     * location check.
     */
    private fun showReturnDialog() {
        LogUtils.w("-> forceReturnTips()")
        dismissForceDialog()
        val dialog = ForceReturnDialog(this, OrderUtil.returnBranchName, object : ForceReturnDialog.OnCloseListener {

            override fun onAgreementClick() {
                showAgreement()
            }

            override fun onClick(dialog: Dialog, isForceReturn: Boolean, isAgreement: Boolean) {
                if (isAgreement) {
                    dialog.dismiss()
                    if (isForceReturn) {
                        returnCarFailed(true)
                    } else {
                        jumpToActivity("/car/checkCarLocation")
                    }
                } else {
                    showMessageTips("请同意申请自助还车协议", false)
                }
            }
        })
        forceReturnDialog = dialog
        dialog.show()
    }


    /**
     * The flag must be set before animScaleSmall, which only starts the animator while it is true.
     */
    private fun startAnim() {
        isRunAnim = true
        animScaleSmall()
        refreshViews()
    }

    private fun stopAnim() {
        LogUtils.d("-->stopAnim()")
        // Cleared before end() so that the final frame at 0 does not schedule another loop.
        isRunAnim = false
        scaleSmall?.end()
        refreshViews()

    }

    /**
     * Collects the uploaded file URLs and picks branchId: the selected return point, or else
     * returnBranchId, once isValidated; otherwise appointmentBranchId. Return type is "05" only
     * when both mileage and resBattery are non-empty: a call from checkToReturn with "" and ""
     * gives "01", while onReturnSuc with box values gives "05". Any exception while building, such
     * as the !! on a null fileUrl, shows a toast and stops the check.
     */
    private fun toReturnCar(mileage: String?, resBattery: String?) {
        try {
            // Without a network no request is sent; the check stops right away.
            if (!isNetWorkConnected()) {
                showMessageTips("无网络连接,请检查手机网络", false)
                stopAnim()
                return
            }
            val fileUrls: MutableList<S_FileUrl> = arrayListOf()
            val returnFiles = UploadFiles.getInstance().returnFiles
            val uploadKeys = returnFiles.keys
            for (key in uploadKeys) {
                val returnFile: S_ReturnFile? = returnFiles[key]
                if (returnFile != null) {
                    val fileUrl = returnFile.fileUrl
                    fileUrls.add(fileUrl!!)
                }
            }

            val orderId = OrderUtil.orderId
            val branchId: Int = if (OrderUtil.isValidated()) {
                if (DataUtil.hasReturnPoint()) {
                    DataUtil.selectedReturnPoint.getBranchId()
                } else {
                    OrderUtil.returnBranchId
                }
            } else {
                OrderUtil.appointmentBranchId
            }
            val mPoint = LocService.currentPoint
            val bean = S_ReturnCarBean(orderId, branchId, mPoint.getLongitude(), mPoint.getLatitude(), fileUrls)
            bean.mileage = mileage
            bean.soc = resBattery
            val parkNum = RunningConstant.areaCode
            bean.parkingNum = parkNum
            // The parking image comes from the return file under key "13" only if it was uploaded;
            // otherwise the field is sent as an empty string.
            val returnFile = UploadFiles.getInstance().returnFiles["13"]
            if (returnFile != null && returnFile.hasUploadFile()) {
                val parkImg = returnFile.fileUrl
                bean.parkingImg = parkImg?.fileURL
            } else {
                bean.parkingImg = ""
            }
            val returnType: String = if (StringUtils.isEmptyString(mileage) || StringUtils.isEmptyString(resBattery)) {
                "01"
            } else {
                "05"
            }
            bean.returnCarType = returnType
            reqReturnCar(bean)
        } catch (e: Exception) {
            e.printStackTrace()
            showToastTips("抱歉,订单数据异常,请重新打开APP恢复订单数据")
            stopAnim()
        }

    }

    /**
     * With isUnlock on a Bluetooth order, sends a lock command (a fixed one for WL boxes,
     * OrderUtil.statusCarCmd otherwise) and returns, leaving the outcome to the BlueBox callbacks.
     * Otherwise it stops the check and offers the forced-return dialog only when the car is
     * online, outside the point, and canForceReturn allows it.
     */
    private fun whenReturnError(isUnlock: Boolean) {
        LogUtils.d("whenReturnError-> isToUseBLE: " + isUnlock)
        if (isUnlock && OrderUtil.isBLE()) {
            val control = if (OrderUtil.isWLBLE()) {
                "BLE_TYPE_LOCK"
            } else {
                OrderUtil.statusCarCmd
            }
            bleControlCar(false, control, true)
            return
        }
        dismissLoading()
        stopAnim()
        if (!OrderUtil.isCarOffline() && !OrderUtil.isCarInPoint() && OrderUtil.canForceReturn()) {
            showReturnDialog()
        }

    }

    /**
     * Every finish, including the one from onClearAct, goes through backPress, so an open loading
     * view absorbs the call instead of closing the screen.
     */
    override fun finish() {
        backPress()
    }

    /**
     * Without an order id, a screen that is visible goes back home instead of simply finishing.
     */
    private fun backPress() {
        LogUtils.e("backPress() isVisibleToUser:" + isVisibleToUser() + " ")
        if (isShownLoading()) {
            dismissLoading()
        } else {
            if (OrderUtil.hasOrderId()) {
                super.finish()
            } else {
                if (isVisibleToUser()) {
                    backToHome(true)
                } else {
                    super.finish()
                }
            }
        }
    }

    /**
     * Same rule as backPress, except that with no order id it always goes home, whether or not the
     * screen is visible.
     */
    override fun onBackPressed() {
        if (isShownLoading()) {
            dismissLoading()
        } else {
            if (OrderUtil.hasOrderId()) {
                super.onBackPressed()
            } else {
                backToHome(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onClearAct(e: E_CleanAct?) {
        finish()
    }

    /**
     * Inject has to run before onStart reads isNeedAnim, and paramVM must exist before initViews
     * observes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReturnFailReasonBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        paramVM = getActivityViewModelProvider(this).get(
            ParamVM::class.java
        )
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)
        initViews()
    }

    /**
     * Overridden with an empty body, so showLoading calls show nothing on this screen.
     */
    override fun showLoading() {}


    /**
     * A start after opening with isNeedAnim runs one check; any other start only redraws from the
     * current OrderUtil state.
     */
    override fun onStart() {
        super.onStart()
        LogUtils.d("-->onStart")
        if (isNeedAnim) {
            checkToReturn()
            isNeedAnim = false
        } else {
            refreshViews()
        }

    }

    /**
     * Stops the loop and location updates while paused, without redrawing; onResume restarts
     * location.
     */
    override fun onPause() {
        super.onPause()
        isRunAnim = false
        scaleSmall?.end()
        LocService.getInstance().stopLocation()

    }

    override fun onResume() {
        super.onResume()
        LocService.getInstance().startLocation()

    }

    override fun onStop() {
        super.onStop()
        // Closes the forced-return dialog whenever the screen is no longer visible.
        dismissForceDialog()
    }

    override fun onBluConn() {
    }

    override fun onBluDisConn() {
    }

    /**
     * Stores the box values for the later request; only on BJ boxes does it then send
     * OrderUtil.lockOffDoorCmd as a return command with tips on.
     */
    override fun onGetCarInfo(mileage: String, resBattery: String) {
        this.mileage = mileage
        this.resBattery = resBattery
        if (OrderUtil.isBJBLE()) {
            bleControlCar(true, OrderUtil.lockOffDoorCmd, true)
        }
    }

    /**
     * 解锁成功
     */
    override fun unlockAccSuc(msg: String) {
        // Only updates the shared lock flag; nothing on screen changes.
        RunningConstant.isCarLocked = false
    }

    /**
     * Marks the car locked and sends the server request again with the box's mileage and battery.
     */
    override fun onReturnSuc() {
        RunningConstant.isCarLocked = true
        toReturnCar(mileage, resBattery)
    }


    /**
     * Only stores the error; with it set, refreshViews skips the generic retry state and shows the
     * detailed checklist.
     */
    override fun onReturnFailed(result: ErrorResult) {
        LogUtils.w("->onReturnFailed: " + result.getErrorMsg())
        OrderUtil.errorResult = result
    }

    companion object {

        /**
         * Starting height in dp of the shrinking content area; each loop animates from here down
         * to 0.
         */
        private const val SCALE_GETCAR_VIEW_DP = 300f

    }
}
