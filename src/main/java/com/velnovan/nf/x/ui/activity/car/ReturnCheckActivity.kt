/*
 * Drives the pre-return checklist screen: it shows the pickup and return branch names, tracks
 * whether car photos, parking-seat photos and charging are done, and gates the final return
 * confirmation. Every onStart re-reads order and selection state in initData and silently queries
 * ChargeVM. The charge-status observer from initVM either navigates to a charging screen, when a
 * user tap put up the loading indicator, or only reveals the coupon panel. returnCar runs its
 * checks in a fixed order and stops at the first failure, then shows optional tips and finally
 * TipsReturnCarDialog2. Both dialogs are held in fields so that later calls and onStop can close
 * them.
 */
package com.velnovan.nf.x.ui.activity.car

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.OrderState
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.ChargeVM
import com.velnovan.nf.x.bridge.state.ReturnCheckVM
import com.velnovan.nf.x.databinding.ActivityReturnBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.event.E_CleanAct
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.dialog.TipsReturnCarDialog
import com.velnovan.nf.x.ui.view.dialog.TipsReturnCarDialog2
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * toUploadCarImg passes this same path as backRoute to the camera screen, so the route string and
 * that argument must stay in sync.
 */
@Route(path = "/car/returnCheck", extras = 1)
class ReturnCheckActivity : BaseActivity() {
    private lateinit var binding: ActivityReturnBinding
    private lateinit var returnCheckVM: ReturnCheckVM
    private lateinit var chargeVM: ChargeVM
    private lateinit var uploadFiles: UploadFiles
    /**
     * Kept so showReturnMsgTips can skip opening a second tips dialog while one is still showing.
     */
    private var returnDialog: TipsReturnCarDialog? = null
    /**
     * Kept so dismissReturnDialog can close a previous final-confirmation dialog before
     * showReturnDialog replaces it.
     */
    private var dialog2: TipsReturnCarDialog2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReturnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        returnCheckVM = getActivityViewModelProvider(this).get(ReturnCheckVM::class.java)
        // initVM must run here, before onStart, because initData reads uploadFiles, which is
        // assigned inside initVM.
        initVM()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the checklist refreshes after returning from the branch picker,
        // camera or parking-seat screens.
        initData()
    }

    override fun onStop() {
        super.onStop()
        // Loading and both dialogs are closed whenever the screen stops, so none is left open over
        // the next screen.
        dismissLoading()

        val returnDialog = returnDialog
        if (returnDialog != null && (returnDialog.isShowing)) {
            returnDialog.dismiss()
        }
        dismissReturnDialog()
    }

    private fun initData() {
        // Only a toast is shown here; the rest of initData still runs without an order id.
        if (!OrderUtil.hasOrderId()) {
            showToastTips("抱歉,订单数据异常,请重新打开APP恢复订单数据")
        }
        val isValidated = OrderUtil.isValidated()
        // Before validation the return branch always falls back to the appointment branch,
        // matching the branch picker's refusal in initView.
        if (!isValidated) {
            returnCheckVM.returnBranchName.set(OrderUtil.appointmentBranchName)
        } else {
            if (DataUtil.hasServicePoint()) {
                returnCheckVM.pickupBranchName.set(DataUtil.selectedServicePoint.branchName)
            } else {
                returnCheckVM.pickupBranchName.set("")
            }
            // Precedence is: return point picked in DataUtil, then the order's own return branch,
            // then a placeholder prompt text.
            if (DataUtil.hasReturnPoint()) {
                returnCheckVM.returnBranchName.set(DataUtil.selectedReturnPoint.branchName)
            } else if (OrderUtil.hasReturnBranch()) {
                returnCheckVM.returnBranchName.set(OrderUtil.returnBranchName)
            } else {
                returnCheckVM.returnBranchName.set("请选择一个还车网点")
            }
        }
        binding.tvDisChosePointName.text = returnCheckVM.returnBranchName.get()
        // Charging counts as done only when both the "07" and "08" keys are in fileUrls; if either
        // is missing it is false. The observer may later overwrite this with the server's charging
        // flag.
        val isPhotoDone = uploadFiles.fileUrls["07"] != null && uploadFiles.fileUrls["08"] != null
        if (isPhotoDone) {
            returnCheckVM.chargingState.set(true)
        } else {
            returnCheckVM.chargingState.set(false)
        }
        binding.cbTipsReturnCarPhoto.isChecked = OrderUtil.isReturnPhotosReady()
        returnCheckVM.carPhotoDone.set(OrderUtil.isReturnPhotosReady())
        // A silent query: no loading is shown, so the observer takes its non-navigating branch and
        // only updates the coupon panel.
        getChargeState(false)
        returnCheckVM.parkSeatDone.set(OrderUtil.isExtraPhotoReady())

        showParkNumSet(shareVM.needParkSeat.get())
        binding.cbTipsParkSeat.isChecked = OrderUtil.isExtraPhotoReady()

        // The photo hint and the photo-upload row are both shown only when isNeedCarImg is true.
        binding.ivTipsNeedImg.visibility = if (isNeedCarImg()) View.VISIBLE else View.GONE
        binding.ivTipsNeedImg.visibility = if (isNeedCarImg()) View.VISIBLE else View.GONE
        binding.vToUploadCarPhoto.visibility = if (isNeedCarImg()) View.VISIBLE else View.GONE
    }

    private fun initVM() {
        chargeVM = getActivityViewModelProvider(this).get(ChargeVM::class.java)

        lifecycle.addObserver(chargeVM)
        initErrorHandler(chargeVM)
        uploadFiles = UploadFiles.getInstance()
        // Flag parsing: isCharging and needCharge are true only for "1". isQRCharge is true when
        // empty or any value other than "0", so null gives true, "0" false and "2" true.
        // isChargingActive also needs chargingStatus == 1.
        chargeVM.getChargeStateLiveData()?.observe(this) { chargeStateResponse ->
            RunningConstant.isCharging =
                !StringUtils.isEmptyString(chargeStateResponse.isCharging) && "1" == chargeStateResponse.isCharging

            RunningConstant.isQRCharge =
                (StringUtils.isEmptyString(chargeStateResponse.isQRCharge) || "0" != chargeStateResponse.isQRCharge)

            val needCharge =
                !StringUtils.isEmptyString(chargeStateResponse.isCharge) && "1" == chargeStateResponse.isCharge

            RunningConstant.isChargingActive =
                RunningConstant.isCharging && chargeStateResponse.chargingStatus == 1

            val couponMny = chargeStateResponse.couponMny
            // A visible loading indicator means this response answers a tap on vToCharge, which
            // called getChargeState(true). Only then does the observer navigate; silent queries
            // never leave the screen.
            if (isShownLoading) {
                dismissLoading()
                if (RunningConstant.isQRCharge) {
                    if (RunningConstant.isCharging) {
                        jumpToActivity("/charge/charging")
                    } else {
                        jumpToActivity("/charge/chargeForReturn")
                    }
                } else {
                    // For the non-QR flow, previous upload URLs and keys are cleared before
                    // opening the charge photo screen, so it starts empty.
                    UploadFiles.getInstance().fileUrls.clear()
                    UploadFiles.getInstance().uploadedKeys.clear()
                    jumpToActivity("/charge/chargeIMG")
                }
            } else {
                // The coupon panel appears only when the server says charging is needed; otherwise
                // it stays hidden from initView's dismissChargeView.
                if (needCharge) {
                    showChargeView(couponMny)
                    returnCheckVM.chargingState.set(RunningConstant.isCharging)
                }
            }
        }
    }

    private fun initView() {
        dismissChargeView()
        binding.ivReturn.setOnClickListener {
            onBackPressed()
        }
        binding.btnReturnCar.setOnClickListener {
            returnCar()
        }
        binding.clChoseReturnPoint.setOnClickListener {
            // Orders restricted to same-branch return never open the branch picker.
            if (OrderState.isSameBranchReturnOnly()) {
                showToastTips("温馨提示：本订单车辆只允许同网点取还，不能还到其他网点")
            } else {
                // Without an order id a tap on the branch row does nothing at all.
                if (OrderUtil.hasOrderId()) {
                    if (OrderUtil.isValidated()) {
                        ARouter.getInstance().build("/activity/returnPoints")
                            .withInt("carId", OrderUtil.carId)
                            .withInt("orderBranchId", OrderUtil.appointmentBranchId)
                            .navigation(this, app.navCallback)
                    } else {
                        showMessageTips("您尚未取车,车辆只能归还到预约网点", false)
                    }
                }
            }

        }
        binding.vToUploadCarPhoto.setOnClickListener {
            toUploadCarImg()
        }
        binding.vToUploadParkSeat.setOnClickListener {
            jumpToActivity("/car/returnParkSeat")
        }
        binding.vToCharge.setOnClickListener {
            getChargeState(true)
        }
    }

    private fun isNeedCarImg(): Boolean {
        // Equivalent to !skipCarImg: true → false, false → true.
        return if (RunningConstant.skipCarImg) !RunningConstant.skipCarImg else true
    }

    /**
     * showTips controls both the loading indicator and the missing-order toast; with false and no
     * order id the call has no visible effect.
     */
    private fun getChargeState(showTips: Boolean) {
        if (OrderUtil.hasOrderId()) {
            if (showTips) {
                showLoading("")
            }
            chargeVM.queryChargeStatus()
        } else {
            if (showTips)
                showToastTips("无法找到订单数据,请重新启动APP恢复数据")
        }
    }

    /**
     * Checks run in order: order id, network, then, only when car images are needed, return
     * branch, car photos, parking seat and photo age, then optional return tips, then the final
     * dialog.
     */
    private fun returnCar() {
        if (!OrderUtil.hasOrderId()) {
            showMessageTips("抱歉,订单数据异常,请重新打开APP恢复订单数据", false)
            return
        }
        if (!isNetWorkConnected()) {
            showMessageTips("无网络连接,请检查手机网络", false)
            return
        }
        // When skipCarImg is set, every branch and photo check is bypassed and flow goes straight
        // to the tips step.
        if (isNeedCarImg()) {
            if (!OrderUtil.hasReturnBranch()) {
                showMessageTips("请选择还车网点", false)
                return
            }
            if (!returnCheckVM.carPhotoDone.get()) {
                showTakePhotoTips("请在还车前,拍摄车辆各角度的照片")
                return
            }
            if (shareVM.needParkSeat.get() && !OrderUtil.isExtraPhotoReady()) {
                showTakePhotoTips("请在还车前,补全还车网点信息")
                return
            }
            // Each stored PicTimeOutData holds a time value; a null or empty table is treated as
            // having no photos at all.
            val timeOutDataList =
                DataDB.getInstance().findAll2(PicTimeOutData::class.java)
            val currentTimeMillis = System.currentTimeMillis()
            if (timeOutDataList == null || timeOutDataList.size <= 0) {
                showTakePhotoTips("请在还车前,拍摄车辆各角度的照片")
                return
            } else {
                for (timeOutData: PicTimeOutData in timeOutDataList) {
                    // Any single stale entry invalidates all photos. For example, with
                    // timeoutMillis 600000, a value of 1000 and now 700000, the age is 699000,
                    // over the limit, so returnFiles is cleared and the invalid-photo tip is
                    // shown.
                    if (currentTimeMillis - timeOutData.getValue() > OrderUtil.timeoutMillis) {
                        UploadFiles.getInstance().returnFiles.clear()
                        showPhotoInvalidTips()
                        return
                    }
                }
            }
        }
        // The tips dialog comes first; its confirm button calls showReturnDialog, so the final
        // dialog still follows.
        if (OrderUtil.hasReturnTips()) {
            showReturnMsgTips(OrderUtil.returnCarTips)
            return
        }
        showReturnDialog()
    }

    /**
     * Hiding the photo row also hides the parking-seat row and its divider.
     */
    fun dismissCarImgView() {
        binding.vToUploadCarPhoto.visibility = View.GONE
        showParkNumSet(false)
    }

    fun showCarImgView() {
        binding.vToUploadCarPhoto.visibility = View.VISIBLE
    }

    private fun showParkNumSet(needParkNum: Boolean) {
        binding.vToUploadParkSeat.visibility = if (needParkNum) View.VISIBLE else View.GONE
        binding.vLine2.visibility = if (needParkNum) View.VISIBLE else View.GONE
    }

    private fun showChargeView(money: String) {
        binding.shadowLayout3.visibility = View.VISIBLE
        // The amount is inserted unformatted into both labels, so the server's string decides the
        // decimals shown.
        binding.tvDisChargeCouponMoney.text = "¥${money}"
        binding.tvTipsChargeGetCoupon2.text = "还车时充电，可以获得${money}元优惠券"
    }

    private fun dismissChargeView() {
        binding.shadowLayout3.visibility = View.GONE
    }

    /**
     * Confirm continues to the return-reason screen; cancel reopens the branch picker, and only
     * when an order id exists. Both navigate from the top activity, not necessarily this one.
     */
    fun showChosePointTips() {
        showMsgTips(
            "温馨提示",
            "系统检测到离您选择的还车网点和手机当前定位网点不一致,请再次确认选择的还车网点是否正确",
            "修改还车网点",
            "继续还车",
            object : CommonDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        ARouter.getInstance()
                            .build("/car/returnFailReason")
                            .withBoolean("isNeedAnim", true)
                            .navigation(ActivityUtils.getTopActivity(), app.navCallback)
                    } else {
                        if (OrderUtil.hasOrderId()) {
                            ARouter.getInstance()
                                .build("/activity/returnPoints")
                                .withInt("carId", OrderUtil.carId)
                                .withInt("orderBranchId", OrderUtil.appointmentBranchId)
                                .navigation(ActivityUtils.getTopActivity(), app.navCallback)
                        }
                    }
                }
            }
        )
    }

    private fun showReturnDialog() {
        // Any earlier confirmation dialog is closed first, so repeated return taps do not stack
        // dialogs.
        dismissReturnDialog()
        dialog2 = TipsReturnCarDialog2(
            ActivityUtils.getTopActivity(),
            object : TipsReturnCarDialog2.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        ARouter.getInstance().build("/car/returnFailReason")
                            .withBoolean("isNeedAnim", true)
                            .navigation(ActivityUtils.getTopActivity(), app.navCallback)
                    }
                }
            }
        )
        dialog2?.show()
    }

    private fun showReturnMsgTips(tipsContent: String?) {
        // Tips are shown only while the screen is visible and no earlier tips dialog is still up;
        // content is trimmed, and null becomes an empty string.
        if (isVisibleToUser) {
            val returnDialog = returnDialog
            if (returnDialog != null) if ((returnDialog.isShowing)) return
            val newDialog = TipsReturnCarDialog(
                ActivityUtils.getTopActivity(), tipsContent?.trim() ?: "",
                object : TipsReturnCarDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                        if (confirm) {
                            showReturnDialog()
                        }
                    }
                }
            )
            this.returnDialog = newDialog
            newDialog.show()
        }
    }

    private fun showPhotoInvalidTips() {
        showOneBtnMsgTips(
            "温馨提示",
            "您之前拍摄的车辆各角度照片已失效,请重新拍摄",
            true,
            object : CommonOneDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        // Confirming wipes all upload state and the timestamp table, so the next
                        // returnCar check starts from a fresh photo set.
                        UploadFiles.getInstance().clearAll()
                        DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
                        toUploadCarImg()
                    }
                }
            }
        )
    }

    private fun showTakePhotoTips(msg: String) {
        showOneBtnMsgTips("温馨提示", msg, true, object : CommonOneDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) toUploadCarImg()
            }
        })
    }

    private fun toUploadCarImg() {
        LogUtils.w("-> toUploadCarImg()")
        // With takePicKey unset, the in-app camera is used after CAMERA permission; the request is
        // dropped at ON_STOP. Denial or an unavailable camera both lead to showCameraTips. With
        // the key set, /car/carImg opens directly.
        if (!SPStaticUtils.getBoolean(RunningConstant.takePicKey)) {
            rxPermission.request("android.permission.CAMERA")
                .`as`(bindLifecycle<Boolean>(Lifecycle.Event.ON_STOP))
                .subscribe { allow ->
                    if (allow) {
                        if (CommonUtil.isCameraAvailable()) {
                            ARouter.getInstance().build("/car/returnCamera")
                                .withString("backRoute", "/car/returnCheck")
                                .navigation(this, app.navCallback)
                        } else {
                            showCameraTips()
                        }
                    } else {
                        showCameraTips()
                    }
                }
        } else {
            ARouter.getInstance().build("/car/carImg").navigation(this, app.navCallback)
        }
    }

    override fun onBackPressed() {
        // A first back press while loading only closes the indicator; the screen is left only once
        // no loading is showing.
        if (isShownLoading) {
            dismissLoading()
        } else {
            finishWithOrderToUseCar()
        }
    }

    private fun dismissReturnDialog() {
        if (dialog2 != null) {
            if (dialog2!!.isShowing)
                dialog2!!.dismiss()
        }
    }

    /**
     * POSTING delivers on the poster's thread; any E_CleanAct closes this screen regardless of its
     * state.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onClearAct(clearActEvent: E_CleanAct?) {
        finish()
    }
}
