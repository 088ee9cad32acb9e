/*
 * Drives the screen for an order whose car is in use: it fills the car, return-branch, cost and
 * evaluation panels from OrderUtil.currentOrder, sends whistle, lock and unlock commands to the
 * car, and starts the return-car flow. Lifecycle callbacks start the loads on the view models, and
 * the LiveData observers registered in initVM redraw panels or route to other screens when results
 * arrive. A car command goes over the network first, and falls back to BlueBox over Bluetooth when
 * the request fails, throws, or the phone is offline. Returning the car first runs a location
 * check and may then ask the user to rate the previous user or worker. The toReturn flag, set in
 * reqLastUser before the lookup, tells the evaluation observers whether to continue into the
 * return screens afterwards. controlType and controlMode are set before every result is tracked.
 */
package com.velnovan.nf.x.ui.activity.car

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.bluebox.BleUtils
import com.velnovan.nf.datautil.bluebox.BlueBoxImpl
import com.velnovan.nf.datautil.bluebox.ErrorResult
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.datautil.util.TimeUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.OrderState
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.ParkLockVM
import com.velnovan.nf.x.bridge.req.UseCarVM
import com.velnovan.nf.x.databinding.ActivityUseCarBinding
import com.velnovan.nf.x.databinding.DialogEvaluateStaffLastBinding
import com.velnovan.nf.x.databinding.DialogEvaluateUserLastBinding
import com.velnovan.nf.x.event.E_CleanAct
import com.velnovan.nf.x.event.E_CleanMainAct
import com.velnovan.nf.x.event.E_RefreshOrder
import com.velnovan.nf.x.http.request.bean.S_CheckCarLoc
import com.velnovan.nf.x.http.request.bean.S_EvaluateLastUser
import com.velnovan.nf.x.http.response.bean.R_ErrorCode
import com.velnovan.nf.x.http.response.bean.R_Issue
import com.velnovan.nf.x.http.response.bean.R_LastUser
import com.velnovan.nf.x.http.response.bean.R_Pair
import com.velnovan.nf.x.http.response.bean.R_PointInfo
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.adapter.IssuesAdapter
import com.velnovan.nf.x.ui.adapter.ItemClick
import com.velnovan.nf.x.ui.fragment.ControlTips1Fragment
import com.velnovan.nf.x.ui.fragment.ControlTips2Fragment
import com.velnovan.nf.x.ui.fragment.ControlTipsProgressFragment
import com.velnovan.nf.x.ui.fragment.ControlTipsSuccessFragment
import com.velnovan.nf.x.ui.view.NativeDialog
import com.velnovan.nf.x.ui.view.dialog.CheckCarLocDialog
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.TipsControlMoreDialog
import com.velnovan.nf.x.ui.view.dialog.TipsUseCarDialog
import com.velnovan.nf.x.utils.BindingUtils
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.LocationUtils
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.bluebox.BlueBox
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.xutils.x
import zhy.com.highlight.HighLight
import zhy.com.highlight.position.BottomRPosCallback
import zhy.com.highlight.position.TopPosCallback
import zhy.com.highlight.shape.RectLightShape

/**
 * 使用车辆 主页
 */
@Route(path = "/activity/useCar", extras = 13)
class UseCarActivity : BaseActivity(), BlueBoxImpl.BlueBoxListener {

    /**
     * Inflated in onCreate before any other step; every view in this screen is reached through it.
     */
    private lateinit var binding: ActivityUseCarBinding
    /**
     * Each of the five view models below is created in initVM, added as a lifecycle observer and
     * passed to initErrorHandler, all in the same pattern.
     */
    private lateinit var useCarVM: UseCarVM
    private lateinit var paramVM: ParamVM
    private lateinit var orderVM: OrderVM
    private lateinit var parkLockVM: ParkLockVM
    private lateinit var feedBackVM: FeedBackVM
    /**
     * Assigned only in initView, and only when the order has an id and is in use; the getIssues
     * observer and the getIssuesError observer both call setData on it.
     */
    private lateinit var issuesAdapter: IssuesAdapter
    /**
     * Disposed in onStop when it is non-null.
     */
    private var mdDisposable: Disposable? = null
    /**
     * The four control-result fragments are created on first use and then reused. Each show helper
     * updates the fields first and calls show only when the fragment is not already visible.
     */
    private var progressTips: ControlTipsProgressFragment? = null
    private var successTips: ControlTipsSuccessFragment? = null
    private var controlTips1: ControlTips1Fragment? = null
    private var controlTips2: ControlTips2Fragment? = null
    /**
     * Closed in onStop if it is still showing.
     */
    private var useCarDialog: TipsUseCarDialog? = null
    /**
     * Holds the latest location-check dialog so that onStop can close it.
     */
    private var checkCarTips: CheckCarLocDialog? = null
    /**
     * Holds the arguments of the last Bluetooth request, so the permission callback in
     * bleControlCar can replay the same command once the user grants access.
     */
    var tempTips = false
    var tempCmd: String = ""
    /**
     * Fetched from BlueBox.getInstance() on the first Bluetooth command and added as a lifecycle
     * observer that one time only.
     */
    private var blueUtil: BlueBox? = null
    /**
     * Updated from the car's GPS string each time afterGetOrderInfo runs.
     */
    private val carPoint = XPoint()
    /**
     * A new dialog is built on every tap of the "more" button, after any previous one has been
     * dismissed.
     */
    private var controlMoreDialog: TipsControlMoreDialog? = null
    /**
     * Shared by both evaluation sheets. The isShowing check stops a second sheet from stacking on
     * the first.
     */
    private var evaluateDialog: BottomSheetDialog? = null
    /**
     * A reused buffer for one additional-cost row at a time; showAddCost clears it before each
     * row.
     */
    private val addCost = StringBuilder()

    /**
     * State for the guide overlays. isToShowHL blocks a second guide while the first is pending,
     * and isToAddHL makes sure the highlight group is added only once, even though the layout
     * callback can fire many times.
     */
    private var mHighLight: HighLight? = null
    private var isToShowHL = false
    private var isToAddHL = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate. The status bar is then made transparent with dark icons, so
        // this activity handles its own bar appearance.
        isChangeStatusBarColor = false
        super.onCreate(savedInstanceState)
        binding = ActivityUseCarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVM()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        setMIUIStatusBarDarkIcon(true)
        setMeizuStatusBarDarkIcon(true)
        // With a transparent status bar the header would sit under it, so its top margin is pushed
        // down by the bar's height.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.vHeadBg)

        binding.ivReturn.setOnClickListener {
            backToHome(false)
        }

        eventBus?.post(E_CleanMainAct())

        // initView may leave the screen at once through backToHome if the order is missing or not
        // in use.
        initView()
    }

    /**
     * Each time the screen starts, it asks for the return-photo switch (its observer sets
     * RunningConstant.skipReturnPhoto), loads the issue list and checks location permission and
     * settings.
     */
    override fun onStart() {
        super.onStart()
        paramVM.loadSysParam("velnovan.return.car.photo.switch")

        useCarVM.loadData()

        checkGPS()
    }

    /**
     * Closes the loading view, the evaluation sheet, the use-car and location-check dialogs and
     * the more-control dialog, so no dialog stays attached while the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        dismissLoading()
        if (mdDisposable != null) {
            mdDisposable!!.dispose()
        }
        dismissEvaluateDialog()

        if ((useCarDialog != null) && (useCarDialog!!.isShowing)) {
            useCarDialog!!.dismiss()
        }
        if ((checkCarTips != null) && (checkCarTips!!.isShowing)) {
            checkCarTips?.dismiss()
        }

        dismissControlDialog()
    }

    private fun dismissEvaluateDialog() {
        if ((evaluateDialog != null) && (evaluateDialog!!.isShowing)) {
            evaluateDialog!!.dismiss()
        }
    }

    /**
     * The order status is checked again on every resume, and its result observer redraws all
     * panels. The guide runs only until "use_car_tips" is saved, which happens when the guide is
     * removed.
     */
    override fun onResume() {
        super.onResume()
        orderVM.checkOrderStatus()
        if (OrderUtil.hasOrderId()) {
            if (!SPStaticUtils.getBoolean("use_car_tips")) {
                showUseCarHL1()
            }
            // Location updates run only between onResume and onPause; onPause stops them.
            LocService.getInstance().startLocation()
        } else {
            showToastTips("订单貌似消失了")
            backToHome(true)
        }
    }

    override fun onPause() {
        super.onPause()
        LocService.getInstance().stopLocation()
    }

    /**
     * Each model is scoped to this activity and tied to its lifecycle. The observers below are
     * registered once here, in onCreate, before onStart triggers any load.
     */
    private fun initVM() {
        useCarVM = getActivityViewModelProvider(this).get(UseCarVM::class.java)
        lifecycle.addObserver(useCarVM)
        initErrorHandler(useCarVM)
        orderVM = getActivityViewModelProvider(this).get(OrderVM::class.java)
        lifecycle.addObserver(orderVM)
        initErrorHandler(orderVM)
        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)
        parkLockVM = getActivityViewModelProvider(this).get(ParkLockVM::class.java)
        lifecycle.addObserver(parkLockVM)
        initErrorHandler(parkLockVM)
        feedBackVM = getActivityViewModelProvider(this).get(FeedBackVM::class.java)
        lifecycle.addObserver(feedBackVM)
        initErrorHandler(feedBackVM)

        // Any emitted value, whatever it holds, leads to afterGetOrderInfo, which reads the
        // refreshed order from OrderUtil instead of from the emitted value.
        orderVM.getCheckResult()?.observe(this, Observer {
            afterGetOrderInfo()
        })
        // Receives the result of checkLastUser, started by reqLastUser. If the previous user
        // exists, an evaluation sheet opens; during a return (toReturn true) it opens without the
        // "later" button. If there is no previous user and a return is under way, evaluation is
        // marked done and the return screen opens 100 ms later.
        orderVM.getExistsFlag()?.observe(this, Observer {
            dismissLoading()

            // OrderUtil.isPending mirrors whether this lookup was started by the return button.
            OrderUtil.isPending = toReturn

            if (it) {
                showEvaluate(!toReturn)
            } else {
                if (toReturn) {
                    // Marks evaluation as complete locally, so the return flow does not ask again.
                    OrderUtil.currentOrder?.orderInfo?.evaluateWC = "1"
                    x.task()
                        .postDelayed({
                            toReturn()
                        }, 100)
                }
            }
        })

        // Runs after an evaluation is submitted. It marks evaluation done, re-queries the order so
        // the panel switches to the evaluated state, and closes the sheet. It then either
        // continues the pending return after 100 ms or just thanks the user.
        feedBackVM.getFormerInfoResult()?.observe(this, {
            dismissLoading()

            OrderUtil.currentOrder?.orderInfo?.evaluateWC = "1"
            orderVM.checkOrderStatus()

            dismissEvaluateDialog()

            if (toReturn) {
                x.task()
                    .postDelayed({
                        toReturn()
                    }, 100)
            } else {
                showMessageTips("谢谢您的评价", true)
            }

        })

        // skipReturnPhoto becomes true when the order is exempt from return photos or the switch
        // value is off. For example, with no exemption and a switch that is not off, it is false,
        // and toReturn opens /order/returnTips.
        paramVM.sysParam2?.observe(this, {
            if (it.paramKey == "velnovan.return.car.photo.switch") {
                RunningConstant.skipReturnPhoto =
                    OrderUtil.isFreeReturnCarPhoto() || !DataUtil.isSwitchNotOff(it.paramValue)
            }
        })

        // Reads RunningConstant.lockList instead of the emitted value. One lock opens the lock
        // screen at once; more than one first loads the full list, whose observer below stores it
        // and opens the same screen. A null or empty list only closes the loading view.
        parkLockVM.nearLockPoint?.observe(this, {
            dismissLoading()
            if (RunningConstant.lockList != null) {
                if (RunningConstant.lockList!!.size > 0) {
                    if (RunningConstant.lockList!!.size == 1) {
                        jumpToActivity("/charge/parkLocks")
                    } else {
                        parkLockVM.loadLocks()
                    }
                }
            }

        })

        // Stores the list before navigating, because the park-lock screen is reached with no
        // extras.
        parkLockVM.lockList?.observe(this, {
            RunningConstant.lockList = it
            jumpToActivity("/charge/parkLocks")
        })

        useCarVM.getListResult()?.observe(this, {

        })

        useCarVM.getListError()?.observe(this, {

        })

        // Sizes the issue panel by item count: 0 gives 60dp, 1–2 gives 108dp, 3–4 gives 155dp, and
        // anything larger gives 200dp. For example, 7 issues give 200dp.
        useCarVM.getIssues()?.observe(this, {
            if (it.isEmpty()) {
                binding.slDisCommonIssues.layoutParams.height = ConvertUtils.dp2px(60f)
            } else {
                val s = it.size
                if (s in 3..4) {
                    binding.slDisCommonIssues.layoutParams.height = ConvertUtils.dp2px(155f)
                } else if (s in 1..2) {
                    binding.slDisCommonIssues.layoutParams.height = ConvertUtils.dp2px(108f)
                } else {
                    binding.slDisCommonIssues.layoutParams.height = ConvertUtils.dp2px(200f)
                }
            }
            issuesAdapter.setData(it)
        })

        // On a load error the adapter is cleared and the panel falls back to the same 60dp height
        // used for an empty list.
        useCarVM.getIssuesError()?.observe(this, {
            issuesAdapter.setData(null)
            binding.slDisCommonIssues.layoutParams.height = ConvertUtils.dp2px(60f)
        })

        // Only codes 1114 and 1128 get a dialog; any other code just closes the loading view. The
        // 1114 dialog prompts the user to set a return branch, and its confirm button reuses
        // changeReturnClick. The 1128 dialog shows the server message, and its negative button
        // opens customer service.
        useCarVM.getCheckLocFailed()?.observe(this, {
            dismissLoading()
            when (it.code) {
                1114 -> {
                    showMsgTips(
                        "温馨提示",
                        "还车需还到网点内，请先设置还车网点。",
                        "稍后设置",
                        "设置还车网点",
                        CommonDialog.OnCloseListener { dialog, confirm ->
                            if (confirm) {
                                // changeReturnClick ignores the view it receives, so the dialog's
                                // submit button is passed only because a view is required.
                                changeReturnClick.onClick(dialog.findViewById(R.id.submit))
                            }
                            dialog.dismiss()
                        }
                    )
                }
                1128 -> {
                    showMsgTips(
                        "温馨提示",
                        it.message,
                        "联系客服",
                        "确定",
                        CommonDialog.OnCloseListener { dialog, confirm ->
                            dialog.dismiss()
                            if (!confirm) {
                                showCallService(true)
                            }

                        }
                    )
                }
            }
        })

        // When the car's location passes the check and an evaluation is still pending (not state
        // two, not state one, order validated), the previous user is looked up with toReturn set,
        // so the evaluation comes before the return. Otherwise the return screen opens directly. A
        // failed check shows the branch hint with "change branch" and "branch is correct" options.
        useCarVM.getCheckLocResult()?.observe(this, {
            dismissLoading()
            if (it.isOk) {
                if (OrderUtil.isEvaluationNotTwo() && !OrderUtil.isEvaluationOne() &&
                    OrderUtil.isValidated()
                ) {
                    showLoading()
                    reqLastUser(true)
                } else {
                    toReturn()
                }
            } else {
                showCheckLocTips(
                    "温馨提示",
                    it.tipsContent,
                    "更换网点",
                    "网点正确",
                    it.tipsPoint,
                    CheckCarLocDialog.OnCloseListener { dialog, confirm ->
                        dialog.dismiss()
                        // Runs 50 ms after the dismiss call, so the dialog is gone before the next
                        // screen opens. The negative button changes the branch; the positive one
                        // goes on with the return.
                        x.task()
                            .postDelayed({
                                if (!confirm) {
                                    changeReturnClick.onClick(dialog.findViewById(R.id.submit))
                                } else {
                                    toReturn()
                                }
                            }, 50)
                    }
                )
            }
        })

    }

    private fun initView() {
        // Listeners and panels are set up only for an order that has an id and is in use.
        // Otherwise a toast names the reason and the screen goes home.
        if (OrderUtil.hasOrderId() && OrderUtil.isOrderInUse()) {

            issuesAdapter = IssuesAdapter(this)
            binding.gvDisIssuesList.adapter = issuesAdapter
            issuesAdapter.itemListener = object : ItemClick {
                override fun onItemClick(item: R_Issue) {
                    // An issue whose URL is http opens in the web view. Any other non-empty value
                    // is used as a router path, and an empty value does nothing.
                    if (item.isHttpUrl()) {
                        WebUtil.openWebDefault(item.defultUrl)
                    } else {
                        if (!item.defultUrl.isNullOrEmpty()) {
                            jumpToActivity(item.defultUrl ?: "")
                        }
                    }
                }

            }

            binding.tvCallService.setOnClickListener {
                showCallService(true)
            }

            // All four of these views open the return-branch picker through the same shared
            // listener.
            binding.llTipsChoseReturnPoint.setOnClickListener(changeReturnClick)
            binding.tvChangeReturnPoint.setOnClickListener(changeReturnClick)
            binding.tvDisReturnBranch1.setOnClickListener(changeReturnClick)
            binding.tvTipsReturnBranch1.setOnClickListener(changeReturnClick)
            // These three views request the return branch's details, and the details screen opens
            // once the details arrive.
            binding.tvTipsReturnBranch.setOnClickListener {
                toPointInfo()
            }
            binding.tvDisReturnBranch.setOnClickListener {
                toPointInfo()
            }
            binding.tvTipsDetail.setOnClickListener {
                toPointInfo()
            }
            binding.tvDisNavToPoint.setOnClickListener {
                onNavClick()
            }
            binding.llFindCar.setOnClickListener {
                findCarClick()
            }
            binding.llLockDoor.setOnClickListener {
                onLockDoorClick()
            }
            binding.llUnlockDoor.setOnClickListener {
                onUnlockDoorClick()
            }
            binding.btnReturnCar.setOnClickListener {
                returnCarClick()
            }
            binding.btnRenewal.setOnClickListener {
                toRenewal()
            }

            binding.llUploadImages.setOnClickListener {
                jumpToActivity("/order/orderImage")
            }
            binding.llDisMore.setOnClickListener {
                showMoreControlDialog()
            }

            binding.btnTipsMoneyDetail.setOnClickListener {
                if (OrderUtil.hasCostExplainUrl()) {
                    WebUtil.openWebDefault(OrderUtil.currentOrder?.orderInfo?.costExplainUrl)
                }
            }

            // Both evaluate buttons pass false, so the existsFlag observer opens the sheet with
            // its "later" button and does not continue into the return flow.
            binding.tvTipsReportBtn.setOnClickListener {
                // 评价
                showLoading()
                reqLastUser(false)
            }

            binding.tvTipsReportBtnStaff.setOnClickListener {
                // 评价
                showLoading()
                reqLastUser(false)
            }

            // These three calls draw the first frame from the cached order. The red-packet tips
            // appear only after refreshOrder runs on the first status check.
            refreshCarInfo()
            refreshOrderInfo()
            refreshEvaluateInfo()

        } else {
            if (OrderUtil.hasOrderId()) {
                showToastTips("不正确的订单状态")
            } else {
                showToastTips("订单貌似消失了,请尝试重新打开APP加载订单数据")
            }
            backToHome(true)
        }
    }

    private fun showMoreControlDialog() {
        // The flags passed to the dialog are read from OrderUtil at the moment of the tap, so an
        // old dialog is closed before a new one is built.
        dismissControlDialog()
        val info = OrderUtil.currentOrder
        controlMoreDialog = TipsControlMoreDialog(
            this,
            OrderUtil.isReturnLocked(),
            OrderUtil.hasSpeaker(),
            info != null && info.hasParkingFees(),
            OrderUtil.hasForceNoUrl(),
            OrderUtil.carParkingH5Url,
            object : TipsControlMoreDialog.OnCloseListener {
                override fun onInsuranceClick(dialog: Dialog) {
                    // 保单
                    WebUtil.openWebWithTitle(OrderUtil.forceNoUrl, "车辆保险")
                }

                override fun onConfirmClick(dialog: Dialog) {
                    // 行驶证
                    WebUtil.openWebWithTitle(OrderUtil.drivingLicenseUrl, "车辆行驶证")
                }

                override fun onAutoParkClick(url: String) {
                    WebUtil.openWebWithTitle(url, "记忆泊车")
                }

                // Opens the reimbursement screen with the current order id, using the dialog's
                // context.
                override fun onParkingFeesClick(dialog: Dialog) {
                    // 报销
                    ARouter.getInstance()
                        .build("/order/orderReimbursement")
                        .withInt("orderId", OrderUtil.orderId)
                        .navigation(dialog.context, app.navCallback)


                }

                // Starts the nearest-lock lookup; its result is handled by the nearLockPoint
                // observer in initVM.
                override fun onGroundLockClick(dialog: Dialog) {
                    unlockPark()

                }

                override fun onSpeakerClick(dialog: Dialog) {
                    showOneBtnMsgTips(
                        "温馨提示",
                        "智能蓝牙音箱的名称是 ${OrderUtil.sgmwBluetoothName} ，可打开系统蓝牙进行连接",
                        SpeakerCloseListener()
                    )
                }

                override fun onCancel(dialog: Dialog) {
                }
            }
        )
        controlMoreDialog!!.show()
    }

    private fun dismissControlDialog() {
        if ((controlMoreDialog != null) && (controlMoreDialog!!.isShowing)) {
            controlMoreDialog!!.dismiss()
        }
    }

    /**
     * 找车
     */
    private fun findCarClick() {
        // The three control buttons follow the same pattern. controlType is set for tracking. When
        // online, the network request runs and falls back to Bluetooth itself; when offline,
        // Bluetooth is tried only for Bluetooth orders. The operation is uploaded whatever the
        // outcome, even when offline.
        if (OrderUtil.hasOrderId()) {
            controlType = "鸣笛"
            if (isNetWorkConnected()) {
                reqControlCar(
                    "v229/control/velnovan_customer_whistle_find_car_service",
                    "车辆鸣笛成功",
                    "鸣笛",
                    if (OrderUtil.isWLBLE()) "BLE_TYPE_SEARCHING_CAR" else OrderUtil.findCarCmd,
                )
            } else {
                if (OrderUtil.isBLE()) {
                    bleControlCar(
                        false,
                        if (OrderUtil.isWLBLE()) "BLE_TYPE_SEARCHING_CAR" else OrderUtil.findCarCmd,
                        "鸣笛"
                    )
                } else {
                    showMessageTips("网络连接失败,请检查手机网络连接", false)
                }
            }
            getUpOptVM().uploadOperation("06", OrderUtil.appointmentBranchId, OrderUtil.carId, OrderUtil.orderId)
        } else {
            showToastTips("找不到订单,请重启APP重新加载订单,谢谢")
        }
    }

    /**
     * 关门
     */
    private fun onLockDoorClick() {
        if (OrderUtil.hasOrderId()) {
            controlType = "锁门"
            if (isNetWorkConnected()) {
                reqControlCar(
                    "v229/control/velnovan_customer_close_door_service",
                    "锁车门成功",
                    "锁车门",
                    if (OrderUtil.isWLBLE()) "BLE_TYPE_LOCK" else OrderUtil.lockDoorCmd,
                )
            } else {
                if (OrderUtil.isBLE()) {
                    bleControlCar(
                        false,
                        if (OrderUtil.isWLBLE()) "BLE_TYPE_LOCK" else OrderUtil.lockDoorCmd,
                        "锁车门"
                    )
                } else {
                    showMessageTips("网络连接失败,请检查手机网络连接", false)
                }
            }

            getUpOptVM().uploadOperation("05", OrderUtil.appointmentBranchId, OrderUtil.carId, OrderUtil.orderId)

        } else {
            showToastTips("找不到订单,请重启APP重新加载订单,谢谢")
        }
    }

    /**
     * 开门
     */
    private fun onUnlockDoorClick() {
        // Unlocking sends a different command after a return has succeeded: openOnDoorCmd instead
        // of unlockDoorCmd for non-WL boxes. WL boxes always get BLE_TYPE_UNLOCK. returnSucceeded
        // is set by the onReturnSuc and unlockAccSuc callbacks below.
        if (OrderUtil.hasOrderId()) {
            controlType = "开门"
            if (isNetWorkConnected()) {
                if (RunningConstant.returnSucceeded) {
                    reqControlCar(
                        "v229/control/velnovan_customer_open_door_service",
                        "开车门成功",
                        "开车门",
                        if (OrderUtil.isWLBLE()) "BLE_TYPE_UNLOCK" else OrderUtil.openOnDoorCmd
                    )
                } else {
                    reqControlCar(
                        "v229/control/velnovan_customer_open_door_service",
                        "开车门成功",
                        "开车门",
                        if (OrderUtil.isWLBLE()) "BLE_TYPE_UNLOCK" else OrderUtil.unlockDoorCmd
                    )
                }
            } else {
                if (OrderUtil.isBLE()) {
                    if (RunningConstant.returnSucceeded) {
                        bleControlCar(
                            false,
                            if (OrderUtil.isWLBLE()) "BLE_TYPE_UNLOCK" else OrderUtil.openOnDoorCmd,
                            "开车门"
                        )
                    } else {
                        bleControlCar(
                            false,
                            if (OrderUtil.isWLBLE()) "BLE_TYPE_UNLOCK" else OrderUtil.unlockDoorCmd,
                            "开车门"
                        )
                    }
                } else {
                    showMessageTips("网络连接失败,请检查手机网络连接", false)
                }
            }
            getUpOptVM().uploadOperation("04", OrderUtil.appointmentBranchId, OrderUtil.carId, OrderUtil.orderId)
        } else {
            showToastTips("找不到订单,请重启APP重新加载订单,谢谢")
        }
    }

    /**
     * 去网点
     */
    private fun onNavClick() {
        // The return branch's GPS string is parsed into a point. When it is empty, nothing
        // happens; otherwise navigation runs from the last known location to the branch address.
        val returnPoint =
            XPoint(OrderUtil.currentOrder?.returnBranchInfo?.gps)

        if (!returnPoint.isEmpty) {
            val currentPoi = LocService.currentPoint
            val nowLoc = Location_(currentPoi.latitudeDouble, currentPoi.longitudeDouble)
            nowLoc.address = MainApplication.localAddressStr
            val endLoc = Location_(returnPoint)
            endLoc.address = OrderUtil.currentOrder?.returnBranchInfo?.branchAddress
            startNav(nowLoc, endLoc)
        }
    }

    fun unlockPark() {
        // Shows the loading view and starts the nearest-lock lookup; the observers in initVM take
        // it from there.
        if (OrderUtil.hasOrderId()) {
            showLoading("")
            parkLockVM.loadNearLockPoint()
        } else {
            showToastTips("找不到订单,请重启APP重新加载订单,谢谢")
        }
    }

    // 还车
    private fun returnCarClick() {
        // Returning always starts with the location check, never with the photo or check screens
        // directly.
        quickFindToReturnCar()
    }

    /**
     * With no car info the panel shows placeholders and a zero battery level. With info, the range
     * line reads, for example, "续航120KM" for an enduranceMileage of 120.
     */
    private fun refreshCarInfo() {
        val cr = OrderUtil.currentOrder?.carInfo
        if (cr != null) {
            binding.tvDisLpn.text = cr.carLpn
            BindingUtils.bindPbLevel(binding.pbDisCarElectricityLevel, cr.restBattery)
            binding.tvDisCarEnduranceMileage.text = "续航" + cr.enduranceMileage + "KM"
            Glide
                .with(binding.ivDisCarPic)
                .load(cr.carImg)
                .into(binding.ivDisCarPic)
        } else {
            binding.tvDisLpn.text = "-------"
            BindingUtils.bindPbLevel(binding.pbDisCarElectricityLevel, 0)
            binding.tvDisCarEnduranceMileage.text = "续航0KM"
        }
    }

    /**
     * The view switcher shows child 1 (the branch name) when a return branch exists and child 0
     * (the prompt to choose one) when it does not. Additional costs are redrawn only in the branch
     * case.
     */
    private fun refreshOrderInfo() {
        val rp = OrderUtil.currentOrder?.returnBranchInfo
        val cost = OrderUtil.currentOrder?.costInfo
        if (rp != null) {
            binding.vsReturnPoint.displayedChild = 1
            binding.tvDisReturnBranch.text = rp.branchName
            showAddCost(
                OrderUtil.currentOrder?.additionalInfo
            )
        } else {
            binding.vsReturnPoint.displayedChild = 0
            binding.tvDisReturnBranch1.text = ""
        }

        if (cost != null) {
            binding.tvDisOrderType.text = cost.costName
        } else {
            binding.tvDisOrderType.text = ""
        }

        // The elapsed-time row needs both a positive pick-up time and order info; it shows the
        // formatted duration followed by the order mileage in km.
        if (OrderUtil.takeCarTimeMillis > 0 && OrderUtil.currentOrder?.orderInfo != null) {
            binding.tvDisOrderUsed.visibility = View.VISIBLE
            binding.tvDisOrderUsed.text =
                TimeUtil.formatElapsed(OrderUtil.takeCarTimeMillis, true, false) + " " +
                        OrderUtil.currentOrder?.orderInfo?.orderMileage + "km"
        } else {
            binding.tvDisOrderUsed.visibility = View.GONE
        }

        if (OrderUtil.hasCostExplainUrl()) {
            binding.btnTipsMoneyDetail.visibility = View.VISIBLE
        } else {
            binding.btnTipsMoneyDetail.visibility = View.GONE
        }
    }

    private fun refreshHBTips() {
        // The top banner shows the red-packet text only while OrderUtil reports such a task;
        // otherwise it is hidden.
        if (OrderUtil.isHasHBJobTips()) {
            binding.tvTopTips.visibility = View.VISIBLE
            binding.tvTopTips.text = OrderUtil.dispatchRedPacketTips
        } else {
            binding.tvTopTips.visibility = View.GONE
        }
    }

    /**
     * The panel is hidden once evaluation state two is reached. Otherwise there are three layouts:
     * a working staff member who has already rated the car sees the rated staff text (child 0);
     * one who has not sees the last worker's card (child 1); a customer sees the user text in a
     * rated or pending style (child 0).
     */
    private fun refreshEvaluateInfo() {
        val notTwo = OrderUtil.isEvaluationNotTwo()
        if (notTwo) {
            binding.slDisReport.visibility = View.VISIBLE
            val eva =
                OrderUtil.currentOrder?.evaluateInfo
            if (OrderUtil.isStaffWorking()) {
                if (OrderUtil.isEvaluationOne()) {
                    binding.vsReportContent.displayedChild = 0
                    showStaffSpan()
                    alreadyEvaluate()
                    binding.tvTipsTitleTag.text = "已评价"
                    binding.tvTipsTitleTag.setTextColor(ColorUtils.getColor(R.color.yellow_21))
                    binding.tvTipsTitleTag.background =
                        ResourceUtils.getDrawable(R.drawable.corners_bg_yellow20_shadow_3dp)
                    if (eva != null && eva.evaluateOK()) {
                        binding.tvTipsReportTitle.text = "已匿名好评运维"
                    } else {
                        binding.tvTipsReportTitle.text = "已匿名吐槽运维"
                    }
                } else {
                    binding.vsReportContent.displayedChild = 1
                    // The avatar loads only for an http URL; otherwise the image view keeps
                    // whatever it already shows.
                    if (WebUtil.isHttpUrl(eva?.workerHeadImg)) {
                        Glide
                            .with(binding.rivStaffImg)
                            .load(eva?.workerHeadImg)
                            .into(binding.rivStaffImg)
                    }
                    val name = eva?.workerName ?: "未知"
                    binding.tvTipsStaffName.text = name
                    // A missing clean time falls back to 0 ms, so the epoch date is formatted
                    // rather than throwing.
                    val workTime = FormatUtil.formatDate(
                        Date(
                            eva?.workerLastClearTime ?: 0L
                        )
                    ) + "清洁了车辆"
                    binding.tvTipsStaffWork.text = workTime
                }
            } else {
                binding.vsReportContent.displayedChild = 0
                showUserSpan()
                if (OrderUtil.isEvaluationOne()) {
                    alreadyEvaluate()
                    binding.tvTipsTitleTag.text = "已评价"
                    binding.tvTipsTitleTag.setTextColor(ColorUtils.getColor(R.color.yellow_21))
                    binding.tvTipsTitleTag.background =
                        ResourceUtils.getDrawable(R.drawable.corners_bg_yellow20_shadow_3dp)
                    if (eva != null && eva.evaluateOK()) {
                        binding.tvTipsReportTitle.text = "已匿名点赞上一位用户"
                    } else {
                        binding.tvTipsReportTitle.text = "已匿名吐槽上一位用户"
                    }
                } else {
                    defaultEvaluate()
                    binding.tvTipsTitleTag.text = "待评价"
                    binding.tvTipsTitleTag.setTextColor(ColorUtils.getColor(R.color.red_17))
                    binding.tvTipsTitleTag.background =
                        ResourceUtils.getDrawable(R.drawable.corners_bg_red17_shadow_3dp)
                }
            }
        } else {
            binding.slDisReport.visibility = View.GONE
        }
    }

    /**
     * Restyles the shared report button as "re-evaluate" in black; defaultEvaluate below sets the
     * pending style in yellow.
     */
    private fun alreadyEvaluate() {
        binding.tvTipsReportBtn.text = "重新评价"
        binding.tvTipsReportBtn.setTextColor(ColorUtils.getColor(R.color.black_1))
        binding.tvTipsReportBtn.background = ResourceUtils.getDrawable(
            R.drawable.corners_bg_outside_black1_15dp
        )
    }

    private fun defaultEvaluate() {
        binding.tvTipsReportBtn.text = "匿名评价"
        binding.tvTipsReportBtn.setTextColor(ColorUtils.getColor(R.color.yellow_20))
        binding.tvTipsReportBtn.background = ResourceUtils.getDrawable(
            R.drawable.corners_bg_outside_yellow20_15dp
        )
    }

    /**
     * Unlike initView, this also refreshes the red-packet banner; it is called from
     * afterGetOrderInfo on every status result.
     */
    private fun refreshOrder() {
        refreshCarInfo()
        refreshOrderInfo()
        refreshEvaluateInfo()
        refreshHBTips()
    }

    private fun afterGetOrderInfo() {
        LogUtils.d("--->afterGetOrderInfo()")
        // The car point and panels are updated only while an order id still exists. Otherwise the
        // screen leaves through backOrHome.
        if (OrderUtil.hasOrderId()) {
            val info = OrderUtil.currentOrder
            carPoint.setGPS(info?.carInfo?.gps)
            refreshOrder()
        } else {
            ToastUtils.showShort("未找到当前订单")
            backOrHome()
        }
    }

    /**
     * With permission granted, the service checks run 300 ms later. Location off sets autoLocate,
     * stops updates and asks the user to open settings; GPS off stops updates and asks for high
     * accuracy; otherwise updates start. Without permission, the LOCATION group is requested, and
     * a denial shows the settings prompt after 100 ms, or after 1000 ms if the screen is not
     * visible.
     */
    private fun checkGPS() {
        if (PermissionUtils.isGranted(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            // 已授权
            x.task().postDelayed(
                {
                    if (!LocationUtils.isLocationEnabled()) {
                        LocService.autoLocate = true
                        LocService.getInstance().stopLocation()

                        showMsgTips(
                            "温馨提示",
                            "我们需要您的位置来提供服务,请在设置中开启位置服务",
                            "残忍拒绝",
                            "去开启",
                            CommonDialog.OnCloseListener { dialog, confirm ->
                                dialog.dismiss()
                                if (confirm) {
                                    LocationUtils.openLocationSettings()
                                }
                            }
                        )
                    } else if (!LocationUtils.isGpsEnabled()) {
                        LocService.getInstance().stopLocation()
                        showMsgTips(
                            "温馨提示",
                            "定位精度不足,请打开GPS高精度定位",
                            "残忍拒绝",
                            "去开启",
                            CommonDialog.OnCloseListener { dialog, confirm ->
                                dialog.dismiss()
                                if (confirm) {
                                    LocationUtils.openLocationSettings()
                                }
                            }
                        )
                    } else {
                        LocService.getInstance().startLocation()
                    }
                },
                300
            )
        } else {
            PermissionUtils
                .permission("LOCATION")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        LocService.getInstance().startLocation()
                    }

                    override fun onDenied() {
                        var dTime: Long = 100
                        if (!isVisibleToUser()) {
                            dTime = 1000
                        }
                        ThreadUtils.runOnUiThreadDelayed({
                            showGpsTips()
                        }, dTime)
                    }

                })
                .request()
        }
    }

    /**
     * The message text comes from RunningConstant, and GpsTipsListener opens the location settings
     * when the user confirms.
     */
    private fun showGpsTips() {
        showMsgTips(
            "授权定位，获取周边车辆信息",
            RunningConstant.gpsPermissionTip,
            "取消",
            "去设置",
            GpsTipsListener()
        )
    }

    /**
     * 还车网点
     */
    private val changeReturnClick = View.OnClickListener {
        // Airport or hotel pick-up orders cannot change branch, so only a toast is shown. Other
        // orders open the branch picker with the car id and the original branch id.
        if (OrderState.isAirPortOrHotelPickUp()) {
            showToastTips(
                "温馨提示：本订单车辆只允许同网点取还，不能还到其他网点"
            )
        } else {
            ARouter.getInstance()
                .build("/activity/returnPoints")
                .withInt(
                    "carId",
                    OrderUtil.carId
                )
                .withInt(
                    "orderBranchId",
                    OrderUtil.appointmentBranchId
                )
                .navigation(this, app.navCallback)
        }
    }

    /**
     * The Bluetooth connect and disconnect callbacks act only while the screen is visible.
     */
    override fun onBluConn() {
        if (isVisibleToUser()) {
            bluConnSuccess()
        }
    }

    private fun bluConnSuccess() {

    }

    /**
     * Decides between the photo step and the check screen in toReturn.
     */
    private fun isNeedCarImg(): Boolean {
        return !RunningConstant.skipReturnPhoto
    }

    override fun onBluDisConn() {
        if (isVisibleToUser()) {
            bluDisConn()
        }
    }

    private fun bluDisConn() {

    }

    /**
     * targetProgress is 50 for network requests and 100 for Bluetooth. isBLE is 1 for Bluetooth
     * and 0 for network. When the fragment is already showing, only its fields change, so a
     * network attempt that falls back to Bluetooth keeps the same dialog.
     */
    private fun showControlCarProgress(targetProgress: Int, tips: String, isBLE: Int = 0) {
        if (progressTips == null) {
            progressTips = ControlTipsProgressFragment()
        }
        progressTips?.targetProgress = targetProgress
        progressTips?.tipsStr = tips
        progressTips?.controlType = isBLE
        if (progressTips?.isVisible != true) {
            progressTips?.show(supportFragmentManager, "")
        }
    }

    private fun dismissControlCarProgress() {
        if ((progressTips != null) && progressTips!!.isVisible) {
            // dismissAllowingStateLoss allows the dismiss even after the activity has saved its
            // state, which can happen when a coroutine or Bluetooth result arrives late.
            progressTips!!.dismissAllowingStateLoss()
        }
    }

    private fun showControlCarSuccessTips(tips: String, controlUrl: String = "") {
        if (successTips == null) {
            successTips = ControlTipsSuccessFragment()
        }
        successTips?.tipsStr = tips
        // The close listener is replaced on each call and does nothing.
        successTips?.tipsListener = object : ControlTipsSuccessFragment.ControlTipsListener {
            override fun onTipsClosed() {
            }
        }
        if (successTips?.isVisible != true) {
            successTips?.show(supportFragmentManager, "")
        }
    }

    /**
     * Shown for any non-success result code other than 6.
     */
    private fun showControlCarTips1(errorData: R_ErrorCode) {
        if (controlTips1 == null) {
            controlTips1 = ControlTips1Fragment()
        }
        controlTips1?.errorData = errorData
        if (controlTips1?.isVisible != true) {
            controlTips1?.show(supportFragmentManager, "")
        }
    }

    private fun showControlCarTips2(errorData: R_ErrorCode) {
        if (controlTips2 == null) {
            controlTips2 = ControlTips2Fragment()
        }
        controlTips2?.errorData = errorData
        // The failure count after which the customer-service option appears comes from a system
        // parameter, with "3" as the default. A value containing any non-digit, such as "-1", is
        // not applied, and the fragment keeps its own count.
        val errorCount = DataUtil.getInstance()
            .getSysParamValue("velnovan.order.to.show.service.control.fail.count", "3")
        if (TextUtils.isDigitsOnly(errorCount)) {
            controlTips2?.serviceErrorCount = Integer.parseInt(errorCount)
        }

        // Closing this tip always opens customer service.
        controlTips2?.tipsListener = object : ControlTips2Fragment.ControlTipsListener {
            override fun onTipsClosed() {
                showCallService(true)
            }
        }
        if (controlTips2?.isVisible != true) {
            controlTips2?.show(supportFragmentManager, "")
        }
    }

    override fun onGetCarInfo(mileage: String, resBattery: String) {

    }

    override fun onReturnFailed(result: ErrorResult?) {

    }

    override fun showDisLog(data: String?) {

    }

    override fun onLockDoorToReturn() {

    }

    /**
     * Recording the successful return switches later unlocks to openOnDoorCmd; unlockAccSuc
     * switches back.
     */
    override fun onReturnSuc() {
        RunningConstant.returnSucceeded = true
    }

    override fun unlockAccSuc(msg: String) {
        RunningConstant.returnSucceeded = false
    }

    /**
     * BlueBox reports Bluetooth results here. The result is tracked with controlMode as set by
     * bleControlCar, and only a visible screen shows the message.
     */
    override fun showResultTips(msg: String, isOk: Boolean) {
        dismissLoading()
        dismissControlCarProgress()
        controlCarTrack(isOk, if (isOk) "" else msg)
        if (isVisibleToUser()) {
            showMessageTips(msg, isOk)
        }
    }

    /**
     * Both locations must be non-null before the navigation chooser dialog opens.
     */
    override fun startNav(locationNow: Location_?, locationEnd: Location_?) {
        if (locationNow != null && locationEnd != null) {
            NativeDialog(this, locationNow, locationEnd).show()
        }
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {
        super.dismissLoading()
    }

    override fun onBackPressed() {
        // While the guide overlay is showing, Back does nothing. Next it closes the loading view,
        // and only then leaves the screen.
        if (mHighLight?.isShowing == true) {

        } else {
            if (isShownLoading()) {
                dismissLoading()
            } else {
                backOrHome()
            }
        }
    }

    // Evaluate
    private fun evaluateGood() {
        showLoading("")
        val orderId = OrderUtil.orderId
        val cwId = OrderUtil.userId
        val good = S_EvaluateLastUser()
        good.orderId = orderId
        good.cwId = cwId
        good.remark = ""
        good.tagText = ""
        good.evaluatePeriod =
            OrderUtil.lastMessage
        good.result = "01"
        good.previousOrderId = OrderUtil.previousOrderId
        if (OrderUtil.isCustomer()) {
            good.type = "02"
        } else {
            good.type = "01"
        }
        feedBackVM.submitFormerInfo(good)
    }

    /**
     * The sheet is skipped if the screen is hidden or a sheet is already showing. Both the good
     * and bad buttons record the choice in OrderUtil and continue on the seat-photo screen. When
     * finish is false (during a return), the "later" button is hidden.
     */
    private fun showEvaluateDialog(userName: String?, tips: List<String>?, finish: Boolean = true) {
        if (!isVisibleToUser()) {
            return
        }
        if (evaluateDialog?.isShowing == true) {
            return
        }
        evaluateDialog = BottomSheetDialog(this)
        val binding =
            DialogEvaluateUserLastBinding.inflate(layoutInflater)

        binding.goodBtn.setOnClickListener {
            OrderUtil.isEvaluatedGood = true
            jumpToActivity("/car/carSeatIMG")
        }
        binding.badBtn.setOnClickListener {
            OrderUtil.isEvaluatedGood = false
            jumpToActivity("/car/carSeatIMG")
        }
        binding.laterBtn.setOnClickListener {
            dismissEvaluateDialog()
        }
        if (finish) {
            binding.laterBtn.visibility  = View.VISIBLE
        } else {
            binding.laterBtn.visibility  = View.GONE
        }
        binding.userNameText.text = userName
        showTipsSpan(binding.tvTipsContent)

        // Old tip rows are removed first. Each tip becomes a 12sp TextView with an 8×7dp bullet
        // and a 5dp top margin, all sharing one LayoutParams object.
        if (tips != null && tips.isNotEmpty()) {
            val f = binding.llDisTips
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = ConvertUtils.dp2px(5f)
            f.removeAllViews()
            tips.forEach {
                val tv = TextView(this)
                tv.setCompoundDrawables(getDrawableX(R.mipmap.icon_yellow_x_point), null, null, null);
                tv.compoundDrawablePadding = ConvertUtils.dp2px(4f)
                tv.textSize = 12f
                tv.text = it
                tv.gravity = Gravity.CENTER_VERTICAL
                tv.setTextColor(ColorUtils.getColor(R.color.black_3))
                tv.layoutParams = params
                f.addView(tv)
            }
        }

        evaluateDialog?.setContentView(binding.root)

        // design_bottom_sheet is the Material bottom sheet's container; making it transparent lets
        // the inflated layout's own background show.
        val parent: View? =
            evaluateDialog?.window?.findViewById(R.id.design_bottom_sheet)
        parent?.setBackgroundResource(android.R.color.transparent)
        evaluateDialog?.setCanceledOnTouchOutside(false)
        evaluateDialog?.show()
        // The listener is set after show, and every later dismissal is passed to evaluateDismissed
        // with the same finish flag.
        evaluateDialog?.setOnDismissListener { di ->
            evaluateDismissed(finish, di)
        }
    }

    private fun evaluateDismissed(finish: Boolean, di: DialogInterface?) {
        // During a return (finish false), if the user leaves the sheet without a recorded
        // evaluation, it opens again, so the return cannot go on until one is made. Otherwise a
        // visible dismissal stores true under the order id as the key, for example "123" for order
        // 123.
        if (isVisibleToUser() && !finish) {
            if (!OrderUtil.isEvaluationOne()) {
                showEvaluate(finish)
            }
        } else {
            if (isVisibleToUser() && finish) {
                SPStaticUtils.put(OrderUtil.orderId.toString(), true)
            }
        }
    }

    /**
     * Nothing is shown once evaluation state two is reached. Customers rate the last worker, whose
     * record is non-null-asserted; other users rate the previous user by masked name.
     */
    private fun showEvaluate(finish: Boolean) {
        if (OrderUtil.isEvaluationNotTwo()) {
            if (OrderUtil.isCustomer()) {
                val lastUser = OrderUtil.lastUser
                showEvaluateWorkerDialog(lastUser!!, finish)
            } else {
                showEvaluateDialog(
                    OrderUtil.maskedUserName,
                    OrderUtil.evaluationTxt(),
                    finish
                )
            }
        }
    }

    /**
     * Built the same way as the user sheet. Good submits directly through evaluateGood, while bad
     * opens the negative-feedback screen.
     */
    private fun showEvaluateWorkerDialog(
        lastUser: R_LastUser,
        finish: Boolean = true
    ) {
        if (!isVisibleToUser()) {
            return
        }
        if (evaluateDialog?.isShowing == true) {
            return
        }
        evaluateDialog = BottomSheetDialog(this)
        val binding =
            DialogEvaluateStaffLastBinding.inflate(layoutInflater)
        binding.goodBtn.setOnClickListener {
            evaluateGood()
        }
        binding.badBtn.setOnClickListener {
            jumpToActivity("/car/evaluateStaffBad")
        }
        binding.laterBtn.setOnClickListener {
            dismissEvaluateDialog()
        }
        binding.staffNameText.text = lastUser.name
        binding.staffNumberText.text = "工号:" + lastUser.jobNum
        binding.likeRateText.text = lastUser.upNum
        binding.totalCountText.text = "" + lastUser.jobRecords + "次"
        if (finish) {
            binding.laterBtn.visibility  = View.VISIBLE
        } else {
            binding.laterBtn.visibility  = View.GONE
        }
        showTipsSpanWork(binding.tvTipsContent)

        if (lastUser.hasHeadIMG()) {
            Glide.with(binding.root)
                .load(lastUser.headImgURL)
                .into(binding.staffImage)
        }

        evaluateDialog?.setContentView(binding.root)
        val parent: View? =
            evaluateDialog?.window?.findViewById(R.id.design_bottom_sheet)

        parent?.setBackgroundResource(android.R.color.transparent)
        evaluateDialog?.setCanceledOnTouchOutside(false)
        evaluateDialog?.show()

        evaluateDialog?.setOnDismissListener { di ->
            workerEvaluateDismissed(finish, di)
        }
    }

    private fun workerEvaluateDismissed(
        finish: Boolean,
        di: DialogInterface?
    ) {
        // Works like evaluateDismissed, and also sets OrderUtil.lastMessage to "02", which
        // evaluateGood later sends as evaluatePeriod.
        if (isVisibleToUser() && !finish) {
            if (!OrderUtil.isEvaluationOne()) {
                showEvaluate(finish)
            }
        } else {
            if (isVisibleToUser() && finish) {
                SPStaticUtils.put(OrderUtil.orderId.toString(), true)
                OrderUtil.lastMessage = "02"
            }
        }
    }

    /**
     * Highlights the parts of the report panel's text that say the evaluation is the basis for
     * assigning damage and hygiene responsibility; showTipsSpan writes the same text into the
     * sheet.
     */
    private fun showUserSpan() {
        val highlightColor = ColorUtils.getColor(R.color.yellow_20)
        SpanUtils.with(binding.tvTipsReportContent)
            .append("您的评价")
            .setForegroundColor(highlightColor)
            .append("将作为与其他用户的")
            .append("车损、卫生确责依据")
            .setForegroundColor(highlightColor)
            .append("，请务必如实评价。")
            .create()

    }

    private fun showStaffSpan() {
        val highlightColor = ColorUtils.getColor(R.color.yellow_20)
        SpanUtils.with(binding.tvTipsReportContent)
            .append("您的反馈")
            .setForegroundColor(highlightColor)
            .append("会督促我们做得更好。")
            .create()

    }

    private fun showTipsSpan(tvInput: TextView) {
        val highlightColor = ColorUtils.getColor(R.color.yellow_20)
        SpanUtils.with(tvInput)
            .append("您的评价")
            .setForegroundColor(highlightColor)
            .append("将作为与其他用户的")
            .append("车损、卫生确责依据")
            .setForegroundColor(highlightColor)
            .append("，请务必如实评价。")
            .create()
    }

    private fun showTipsSpanWork(tvInput: TextView) {
        val highlightColor = ColorUtils.getColor(R.color.yellow_20)
        SpanUtils.with(tvInput)
            .append("您的反馈")
            .setForegroundColor(highlightColor)
            .append("会督促我们做得更好。")
            .create()
    }

    /**
     * toReturn must be set before the lookup starts, because the getExistsFlag observer reads it
     * when the answer arrives.
     */
    fun reqLastUser(forReturn: Boolean) {
        toReturn = forReturn
        orderVM.checkLastUser(OrderUtil.carId)
    }

    // 快速寻点取车
    private fun quickFindToReturnCar() {
        // Sends the order id, the current longitude and latitude, and the return branch id. The
        // answer arrives on getCheckLocResult, or on getCheckLocFailed for coded failures.
        LogUtils.w("-> quickFindToReturnCar()")
        showLoading()
        val locNow = LocService.currentPoint
        val s = S_CheckCarLoc(
            OrderUtil.orderId,
            locNow.longitude,
            locNow.latitude,
            OrderUtil.returnBranchId
        )
        useCarVM.checkCarLoc(s)
    }

    /**
     * true only while a return-triggered evaluation is in progress; set by reqLastUser and read by
     * the two evaluation observers.
     */
    private var toReturn: Boolean = false

    private fun showCheckLocTips(
        title: String, msg: String?, negStr: String, posStr: String,
        contentPoint: String?, listener: CheckCarLocDialog.OnCloseListener
    ) {
        // Builds nothing when the screen is hidden. A new dialog replaces the stored one, so
        // onStop closes the latest.
        if (isVisibleToUser()) {
            checkCarTips = CheckCarLocDialog(
                this,
                R.style.dialog,
                msg,
                listener
            )
            checkCarTips?.contentPoint = (
                contentPoint
            )
            checkCarTips?.withTitle(title)?.setNegativeButton(negStr)
                ?.setPositiveButton(posStr)
                ?.show()
        }
    }

    /**
     * Runs on the posting thread and closes this screen whenever any E_CleanAct is posted.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onClearAct(cleanAct: E_CleanAct?) {
        finish()
    }

    /**
     * A refresh event triggers a status check only while visible; hidden screens pick up changes
     * in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrder(refreshOrder: E_RefreshOrder?) {
        if (isVisibleToUser()) {
            orderVM.checkOrderStatus()
        }
    }

    /**
     * Posts to the control URL with no body. On success, a content code that is successful or
     * absent shows the success tip; code 6 shows the tip with the service threshold; any other
     * code shows the plain failure tip. A failed or throwing request falls back to Bluetooth for
     * Bluetooth orders and otherwise shows the error. The order status is re-queried after any
     * response.
     */
    private fun reqControlCar(controlUrl: String, tipsStr: String, controlTips: String, blueCmd: String) {
        showControlCarProgress(50, controlTips)
        scopeNetLife {
            val result = Post<Result>(getReqUrl(controlUrl)) {
            }.await()
            // The mode is set to network before tracking. A Bluetooth fallback overwrites it only
            // once permission is held.
            controlMode = "网络"
            controlCarTrack(result.isSuccess, if (result.isSuccess) "" else result.rspMsg)
            if (result.isSuccess) {
                dismissControlCarProgress()
                val err = result.getContentResult(R_ErrorCode::class.java)
                if (err != null && err.isSuccess()) {
                    showControlCarSuccessTips(tipsStr, controlUrl)
                } else if (err != null) {
                    if (err.code == 6) {
                        showControlCarTips2(err)
                    } else {
                        showControlCarTips1(err)
                    }
                } else {
                    showControlCarSuccessTips(tipsStr, controlUrl)
                }
            } else {
                if (OrderUtil.isBLE()) {
                    bleControlCar(
                        false,
                        blueCmd,
                        controlTips
                    )
                } else {
                    dismissControlCarProgress()
                    showMessageTips(
                        ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg),
                        false
                    )
                }
            }

            orderVM.checkOrderStatus()

        }.catch {
            if (OrderUtil.isBLE()) {
                bleControlCar(
                    false,
                    blueCmd,
                    controlTips
                )
            } else {
                dismissControlCarProgress()
                showMessageTips(
                    ErrorMsgUtil.getErrorMessage(it)
                        ?: "网络连接超时", false
                )
            }
        }
    }

    /**
     * Both values go into every ControlCar tracking event, so each command path sets them before
     * its result is tracked.
     */
    private var controlType: String = ""
    private var controlMode: String = ""

    /**
     * Does nothing after the activity is destroyed. For WL boxes it loads the Bluetooth address,
     * keys and pending command into BleUtils; other boxes use the device name and clear the
     * pending command. The send is bound to this activity's ON_STOP event.
     */
    private fun bleControlCar(
        showTips: Boolean,
        cmd: String,
        controlTips: String
    ) {
        if (isDestroyed) {
            return
        }
        tempTips = showTips
        tempCmd = cmd
        if (PermissionUtils.isGranted(
                android.Manifest.permission.BLUETOOTH,
                android.Manifest.permission.BLUETOOTH_ADMIN
            )
        ) {
            controlMode = "蓝牙"
            // A non-Bluetooth order only closes the loading view, and shows a message only when
            // showTips is true.
            if (OrderUtil.isBLE()) {
                if (blueUtil == null) {
                    blueUtil = BlueBox.getInstance()
                    lifecycle.addObserver(blueUtil!!)
                }
                blueUtil?.setListener(this)
                var name = ""
                val info = OrderUtil.currentOrder
                val isWl = info?.isWLBLE() == true
                if (isWl) {
                    BleUtils.boxType = BleUtils.TYPE_WL
                    name = info?.bluetoothInfo?.sgmwBluetoothAddress ?: name
                    BleUtils.MASTER_KEY = info?.bluetoothInfo?.sgmwKey
                    BleUtils.MASTER_RANDOM =
                        info?.bluetoothInfo?.sgmwRandomNumber
                    BleUtils.BLE_KEY = info?.bluetoothInfo?.sgmwBluetoothKey
                    BleUtils.WAIT_SEND_CMD = cmd
                } else {
                    BleUtils.WAIT_SEND_CMD = ""
                    BleUtils.boxType = BleUtils.TYPE_BJ
                    name = OrderUtil.blueBoxDeviceName
                }
                showControlCarProgress(100, controlTips, 1)
                blueUtil?.sendCommand(
                    this@UseCarActivity.bindLifecycle(
                        Lifecycle.Event.ON_STOP
                    ), name, cmd, false
                )
            } else {
                if (showTips) {
                    dismissLoading()
                    showMessageTips("蓝牙数据不完整,请刷新数据后重试", false)
                } else {
                    dismissLoading()
                }
            }
        } else {
            // Without Bluetooth permission, the permissions are requested. When granted, the
            // stored tempTips and tempCmd replay the request; when denied, a settings prompt
            // appears after 600 ms.
            PermissionUtils
                .permission(
                    android.Manifest.permission.BLUETOOTH,
                    android.Manifest.permission.BLUETOOTH_ADMIN
                )
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        bleControlCar(
                            tempTips, tempCmd,
                            controlTips
                        )
                    }

                    override fun onDenied() {
                        ThreadUtils.runOnUiThreadDelayed(Runnable {
                            showMsgTips(
                                "授权蓝牙，帮助您控车",
                                RunningConstant.bluetoothPermissionTip,
                                "取消",
                                "去设置",
                                CommonDialog.OnCloseListener { dialog, confirm ->
                                    dialog.dismiss()
                                    if (confirm) {
                                        AppUtils.launchAppDetailsSettings()
                                    }
                                })
                        }, 600)
                    }
                }).request()
        }
    }

    /**
     * 控车结果埋点
     */
    private fun controlCarTrack(
        isSuccess: Boolean, reason: String?
    ) {
        // Sends a ControlCar event to Sensors Data. fail_reason is empty on success.
        // carTypeId.toString() gives the string "null" when car info is missing.
        val obj = JSONObject()
        obj.put("is_success", isSuccess)
        obj.put("fail_reason", reason)
        obj.put("order_id", OrderUtil.orderId)
        obj.put("control_type", controlType)
        obj.put("control_mode", controlMode)
        obj.put("car_number", OrderUtil.currentOrder?.carInfo?.carLpn)
        obj.put("car_type", OrderUtil.currentOrder?.carInfo?.carTypeId.toString())
        obj.put("box_type", OrderUtil.currentOrder?.carInfo?.boxType)

        SensorsDataAPI.sharedInstance().track("ControlCar", obj);
    }

    /**
     * Posts branchId to the branch query. On success it opens the branch-details screen from the
     * current top activity with isBackToHome set; an empty content shows a "no branch info"
     * message.
     */
    private fun reqPointInfo(controlUrl: String, pointId: Int) {
        showLoading("")
        scopeNetLife {
            val result = Post<Result>(getReqUrl(controlUrl)) {
                param("branchId", pointId)
            }.await()
            dismissLoading()
            if (result.isSuccess) {
                val pointInfo =
                    result.getContentResult(R_PointInfo::class.java)
                if (pointInfo != null) {
                    ARouter.getInstance()
                        .build("/main/pointInfo")
                        .withBoolean(
                            "isBackToHome",
                            true
                        )
                        .withObject(
                            "pointInfo",
                            pointInfo
                        )
                        .navigation(ActivityUtils.getTopActivity(), app.navCallback)
                } else {
                    showMessageTips("未获取到网点信息", false)
                }
            } else {
                showMessageTips(
                    ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg),
                    false
                )
            }
        }.catch {
            dismissLoading()
            LogUtils.w(it)
            showMessageTips(
                ErrorMsgUtil.getErrorMessage(it)
                    ?: "", false
            )
        }
    }

    private fun toPointInfo() {
        reqPointInfo("v220/home/velnovan_query_branch_service", OrderUtil.returnBranchId)
    }

    private fun toRenewal() {
        // Long-rent orders renew per day and all others renew by time.
        if (OrderUtil.isLongRent()) {
            jumpToActivity("/order/dayRentRenewal")
        } else {
            jumpToActivity("/order/timeRentRenewal")
        }
    }

    private fun toReturn() {
        // With return photos required, the photo instructions come first; otherwise the flow goes
        // straight to the return check screen.
        if (isNeedCarImg()) {
            jumpToActivity("/order/returnTips")
        } else {
            jumpToActivity("/car/returnCheck")
        }
    }


    /**
     * Always returns exactly two items, a tip layout and a "next" layout, each with its own
     * position callback. mHighLight must already exist when it is called.
     */
    private fun getHighLightItems(
        layId1: Int, layId2: Int,
        callback1: HighLight.OnPosCallback?, callback2: HighLight.OnPosCallback?
    ): List<HighLight.HighLightItem> {
        val items: MutableList<HighLight.HighLightItem> = ArrayList()
        val item1 = mHighLight!!.HighLightItem()
        item1.layoutId = layId1
        item1.onPosCallback = callback1
        items.add(item1)
        val item2 = mHighLight!!.HighLightItem()
        item2.layoutId = layId2
        item2.onPosCallback = callback2
        items.add(item2)
        return items
    }

    private fun showUseCarHL1() {
        // A new guide starts only when none exists, or when the existing one is neither showing
        // nor pending. The group is added on the first layout callback, and show runs on every
        // callback.
        if (null == mHighLight || (!mHighLight!!.isShowing && !isToShowHL)) {
            isToShowHL = true
            isToAddHL = false
            mHighLight = HighLight(this)
            val highLightItems = getHighLightItems(
                R.layout.layout_know_tips_control_car1,
                R.layout.layout_know_tips_control_car2,
                TopPosCallback(ConvertUtils.dp2px(15f).toFloat(), 1, 0f, 0f),
                BottomRPosCallback(ConvertUtils.dp2px(6f).toFloat())
            )
            mHighLight
                ?.anchor(findViewById(R.id.layout_use_car))
                ?.autoRemove(false)
                ?.intercept(true)
                ?.isClickNextBtn(true)
                ?.enableNext()
                ?.setOnLayoutCallback {
                    // 布局完成后只添加一次高亮组
                    if (!isToAddHL) {
                        isToAddHL = true
                        mHighLight!!.addHighLightGroup(
                            binding.glContentBtn, highLightItems,
                            RectLightShape(ConvertUtils.dp2px(1f).toFloat(), ConvertUtils.dp2px(0f).toFloat(),
                                0f, ConvertUtils.dp2px(6f).toFloat(), ConvertUtils.dp2px(6f).toFloat()
                            )
                        )
                    }
                    mHighLight!!.show()
                }
                ?.setClickCallback {
                    mHighLight!!.next()
                }
                ?.setOnRemoveCallback {
                    // Removing the guide saves the done flag, releases the guard and chains into
                    // the park-lock guide.
                    SPStaticUtils.put("use_car_tips", true)
                    isToShowHL = false
                    showUseParkLockTips()
                }
        }
    }

    /**
     * Shown only for orders with a locked return, only after the first guide has been done, and
     * only once per order, because the order id is saved on removal and compared on later calls.
     */
    private fun showUseParkLockTips() {
        if (OrderUtil.isReturnLocked()) {
            if (mHighLight?.isShowing == true) {
                return
            }
            if (SPStaticUtils.getInt("isShowParkLockTips") == OrderUtil.orderId) {
                return
            }
            if (!SPStaticUtils.getBoolean("use_car_tips")) {
                return
            }
            val highLightItems = getHighLightItems(
                R.layout.layout_know_tips_more_control1,
                R.layout.layout_know_tips_control_car2,
                TopPosCallback(ConvertUtils.dp2px(6f).toFloat(), 1, 0f, 0f),
                BottomRPosCallback(ConvertUtils.dp2px(6f).toFloat())
            )
            mHighLight = HighLight(this)
                .anchor(findViewById(R.id.layout_use_car))
                .addHighLightGroup(
                    binding.llDisMore, highLightItems,
                    RectLightShape(
                        ConvertUtils.dp2px(0f).toFloat(),
                        ConvertUtils.dp2px(0f).toFloat(),
                        (0f),
                        ConvertUtils.dp2px(6f).toFloat(),
                        ConvertUtils.dp2px(6f).toFloat()
                    )
                )
                .autoRemove(false)
                .intercept(true)
                .isClickNextBtn(true)
                .enableNext()
                .setClickCallback {
                    mHighLight!!.next()
                }
                .setOnRemoveCallback {
                    SPStaticUtils.put("isShowParkLockTips", OrderUtil.orderId)
                }
            mHighLight?.show()
        }
    }

    // 附加费用
    private fun showAddCost(tags: List<R_Pair>?) {
        LogUtils.d("-->refreshAddCost() tags:" + (tags?.size ?: "null"))
        binding.llAddMoney.visibility = View.VISIBLE
        if (binding.llAddMoney.childCount > 0) {
            binding.llAddMoney.removeAllViews()
        }
        if (tags != null) {
            if (tags.isNotEmpty()) {
                for (pair in tags) {
                    addCost.setLength(0)
                    val itemName = pair.name
                    val itemValue = pair.value
                    if (!StringUtils.isEmptyString(itemName)) {
                        val itemView = LayoutInflater.from(this).inflate(
                            R.layout.item_view_add_cost, null
                        ) as LinearLayout
                        val tvName = itemView.findViewById<TextView>(R.id.tv_dis_cost_item_name)
                        addCost.append(itemName)
                        if (itemValue != 0) {
                            addCost.append(TVUtils.formatHundredths(itemValue))
                                .append("元")
                        }
                        tvName.text = addCost.toString()
                        binding.llAddMoney.addView(itemView)
                    }
                }
                if (binding.llAddMoney.childCount <= 0) {
                    binding.llAddMoney.visibility = View.GONE
                }
            } else {
                binding.llAddMoney.visibility = View.GONE
            }
        } else {
            binding.llAddMoney.visibility = View.GONE

        }
    }


    /**
     * setCompoundDrawables draws a drawable at its own bounds, so an 8×7dp box is set here before
     * use.
     */
    private fun getDrawableX(resID: Int): Drawable? {
        val drawable = ResourceUtils.getDrawable(resID)
        drawable?.setBounds(0, 0, ConvertUtils.dp2px(8f), ConvertUtils.dp2px(7f))
        return drawable
    }

    /**
     * A static nested class, so it holds no reference to the activity. Confirming opens the system
     * location settings.
     */
    private class GpsTipsListener : CommonDialog.OnCloseListener {

        override fun onClick(dialog: Dialog, confirm: Boolean) {
            dialog.dismiss()
            if (confirm) {
                LocationUtils.openLocationSettings()
            }
        }
    }

    /**
     * Only closes the dialog.
     */
    private class SpeakerTipsListener : CommonDialog.OnCloseListener {

        override fun onClick(dialog: Dialog, confirm: Boolean) {
            dialog.dismiss()
        }
    }
}
