/*
 * Shows the current order's reserved pickup point and assigned car, and drives what can be done
 * with them: sounding the horn to find the car, starting pickup after a camera check, cancelling
 * before billing starts, or returning the car. All order state is read from OrderUtil; onStart
 * renders it through initData and starts either a countdown or an elapsed-time stream, held in
 * mdDisposable and disposed in onStop. Clicks call the three view models, whose LiveData observers
 * from initVM dismiss loading and navigate through ARouter. EventBus events registered in onCreate
 * trigger a status recheck or a message. Bluetooth control goes through the BlueBox singleton with
 * this fragment as its listener, and control results are tracked by controlCarTrack.
 */
package com.velnovan.nf.x.ui.fragment

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tbruyelle.rxpermissions2.RxPermissions
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.bluebox.BleUtils
import com.velnovan.nf.datautil.bluebox.BlueBoxImpl
import com.velnovan.nf.datautil.bluebox.ErrorResult
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.DistanceUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TimeUtil
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.TimeRentVM
import com.velnovan.nf.x.bridge.req.UseCarVM
import com.velnovan.nf.x.databinding.FragmentOrderCarBinding
import com.velnovan.nf.x.event.E_GetOrderInfo
import com.velnovan.nf.x.event.E_OrderCanceled
import com.velnovan.nf.x.event.E_StartCost
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.response.bean.OrderPoint
import com.velnovan.nf.x.http.response.bean.R_OrderInfo
import com.velnovan.nf.x.http.response.bean.R_PointInfo
import com.velnovan.nf.x.http.response.bean.R_ReasonList
import com.velnovan.nf.x.http.response.bean.R_ServicePoint
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.dialog.TipsBeUpDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.bluebox.BlueBox
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.xutils.x
import java.util.concurrent.TimeUnit

/**
 * 操作用车 (包括找车,取车,还车,取消订单)
 */
@Route(path = "/fragment/orderCar", extras = 1)
class OrderCarFragment : BaseFragment(), TipsBeUpDialog.OnCloseListener, BlueBoxImpl.BlueBoxListener {

    /**
     * Set in onCreateView; every view access below assumes the view has been created.
     */
    private lateinit var binding: FragmentOrderCarBinding
    /**
     * Created by showUpDialog and dismissed in onStop; keeping the reference lets showUpDialog
     * skip a second dialog while one is showing.
     */
    private var upDialog: TipsBeUpDialog? = null
    private lateinit var rxPermission: RxPermissions
    /**
     * One params object reused by refreshHBTips, which only changes its margins and reassigns it
     * to slHeadContent.
     */
    private var headParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

    /**
     * Holds whichever timer stream is running. Both tick functions dispose the previous stream
     * before assigning a new one, so only one of them updates tvDisCarKeepTime at a time.
     */
    private var mdDisposable: Disposable? = null

    private lateinit var orderVM: OrderVM
    private lateinit var useCarVM: UseCarVM
    private lateinit var timeRentVM: TimeRentVM
    /**
     * Filled by initData from the order's appointment branch; while null, the point click handlers
     * show a toast or do nothing.
     */
    private var startPoint: OrderPoint? = null
    /**
     * A single val instance, mutated in place by setGPS in afterGetOrderInfo.
     */
    private val carPoint = XPoint()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so checkToGetCar can request the camera permission through it later.
        rxPermission = RxPermissions(this)
        // EventBus rejects registering the same subscriber twice, hence the check. Unregistering
        // happens only in onDestroy, so events still arrive while the fragment is stopped.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderCarBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View models must exist before initView wires clicks that call them.
        initVM()
        initView()
    }

    private fun initVM() {
        // Each view model is also added as a lifecycle observer and given the shared error handler
        // below.
        orderVM = getFragmentViewModelProvider(this)[OrderVM::class.java]
        useCarVM = getFragmentViewModelProvider(this)[UseCarVM::class.java]
        timeRentVM = getFragmentViewModelProvider(this)[TimeRentVM::class.java]
        lifecycle.addObserver(orderVM)
        lifecycle.addObserver(useCarVM)
        lifecycle.addObserver(timeRentVM)
        initErrorHandler(useCarVM)
        initErrorHandler(timeRentVM)
        initErrorHandler(orderVM)
        // Fires after observeOrderState, started from checkToGetCar. With an order id, an
        // unvalidated order opens the order tips screen and a validated one replaces this screen
        // with the use-car activity. Without an id, E_OrderCanceled is posted; this fragment
        // receives it too, so onOrderCanceled shows its own message as well.
        orderVM.getStateFlag()?.observe(viewLifecycleOwner, Observer { b: Boolean? ->
            dismissLoading()
            if (OrderUtil.hasOrderId()) {
                if (!OrderUtil.isValidated()) {
                    ARouter.getInstance().build("/order/orderTips").navigation(ActivityUtils.getTopActivity(), app.navCallback)
                } else {
                    jumpToActivityAndFinish("/activity/useCar")
                }
            } else {
                showMessageTips("没有找到进行中的订单", false)
                eventBus.post(E_OrderCanceled())
            }
        })
        // Reasons loaded by cancelOrderClick are handed to the cancel-order dialog.
        orderVM.getReasonList()?.observe(viewLifecycleOwner, Observer { rReasonList: R_ReasonList? ->
            dismissLoading()
            ARouter.getInstance().build("/dialog/cancelOrder").withObject("reasons", rReasonList).navigation(ActivityUtils.getTopActivity(), app.navCallback)
        })
        // Result of checkOrderStatus, which is called on E_StartCost or when the countdown ends;
        // the order is then re-evaluated in afterGetOrderInfo.
        orderVM.getCheckResult()?.observe(viewLifecycleOwner, Observer { b: Boolean? ->
            afterGetOrderInfo()
        })
        orderVM.errorMessage?.observe(viewLifecycleOwner, Observer { s: String ->
            dismissLoading()
            showMessageTips(s, false)
        })
        // Both return-point sources end in chosePoint2Return; the !! means a null emission throws
        // instead of being skipped.
        useCarVM.returnPoint?.observe(viewLifecycleOwner, Observer { rServicePoint: R_ServicePoint? ->
            chosePoint2Return(rServicePoint!!)
        })
        timeRentVM.getBranchPoint()?.observe(viewLifecycleOwner, Observer { rServicePoint: R_ServicePoint? ->
            chosePoint2Return(rServicePoint!!)
        })

        // Answers the vBottomTitleBg click; the point screen is told to go back to home.
        timeRentVM.getPointInfo2()?.observe(viewLifecycleOwner, Observer { info: R_PointInfo? ->
            dismissLoading()
            ARouter.getInstance().build("/main/pointInfo")
                    .withBoolean("isBackToHome", true)
                    .withObject("pointInfo", info)
                    .navigation(ActivityUtils.getTopActivity(), app.navCallback)
        })
        // Answers the llFindCarPic click with the car's park set.
        timeRentVM.getParkSet()?.observe(viewLifecycleOwner, Observer { set ->
            dismissLoading()
            ARouter.getInstance().build("/car/carParkSet").withObject("parkSet", set).navigation(ActivityUtils.getTopActivity(), app.navCallback)
        })
    }

    private fun initView() {
        // When the branch has no pictures an empty list is passed, so the image screen always
        // receives a list.
        binding.rlPointInfo.setOnClickListener {
            val postcard = ARouter.getInstance().build("/activity/disIMGS")
            if (startPoint?.pictures != null) {
                postcard.withObject("pictures", startPoint!!.pictures)
            } else {
                postcard.withObject("pictures", ArrayList<R_URL>())
            }
            postcard.navigation(ActivityUtils.getTopActivity(), app.navCallback)
        }
        binding.clMNav.setOnClickListener {
            onNavClick()
        }
        binding.llFindCar.setOnClickListener {
            findCarClick()
        }
        //权限拍照
        binding.btnGetCar.setOnClickListener {
            checkToGetCar()
        }
        binding.llFindCarPic.setOnClickListener {
            showLoading("")
            timeRentVM.loadParkSet()
        }
        //取消订单 或 还车
        binding.btnReturnCar.setOnClickListener {
            if (OrderUtil.isOrderInUse()) {
                showMsgTips("温馨提示",
                        if (OrderUtil.isLongRent()) "还车后已缴纳的日租费和基础服务费不退还，您确定要还车吗？"
                        else "您还没有取车呢，确定要还车吗？", "继续用车", "确定还车", object : CommonDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                        if (confirm) {
                            toReturnCar()
                        }
                    }
                })
            } else if (OrderUtil.isOrderAppointing()) {
                cancelOrderClick()
            }
        }
        // A branchId of 0 or below counts as missing, the same as having no startPoint.
        binding.vBottomTitleBg.setOnClickListener {
            if (startPoint != null) {
                if (startPoint!!.branchId> 0) {
                    showLoading()
                    timeRentVM.loadPointInfo(startPoint!!.branchId)
                } else {
                    showToastTips("未获取到网点信息")
                }
            } else {
                showToastTips("未获取到网点信息")
            }
        }
    }

    /**
     * tempTips and tempCmd keep the arguments of the last bleControlCar call so the permission
     * callback can replay that same call once access is granted.
     */
    var tempTips = false
    var tempCmd = ""

    /**
     * Online, reqFindCar is tried first and falls back to Bluetooth on its own; offline, Bluetooth
     * is used directly only for BLE orders. The operation upload runs for every order with an id,
     * whatever the control outcome.
     */
    private fun findCarClick() {
        if (OrderUtil.hasOrderId()) {
            if (isNetWorkConnected()) {
                reqFindCar()
            } else {
                if (OrderUtil.isBLE()) {
                    // Orders with isWLBLE use a fixed command name; other boxes use
                    // OrderUtil.findCarCmd.
                    bleControlCar(false, if (OrderUtil.isWLBLE()) "BLE_TYPE_SEARCHING_CAR" else OrderUtil.findCarCmd)
                } else {
                    showMessageTips("网络连接失败,请检查手机网络连接", false)
                }
            }
            getUpOptVM().uploadOperation("06", OrderUtil.appointmentBranchId, OrderUtil.carId, OrderUtil.orderId)
        } else {
            showToastTips("找不到订单,请重启APP重新加载订单,谢谢")
        }
    }

    private var blueUtil: BlueBox? = null
    private fun bleControlCar(isShowTips: Boolean, cmd: String) {
        tempTips = isShowTips
        tempCmd = cmd
        // Without both Bluetooth permissions, the request branch below runs and the call is
        // repeated from onGranted.
        if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)) {
            if (OrderUtil.isBLE()) {
                // The singleton is fetched and added as a lifecycle observer only while the field
                // is null; onDestroyView clears it, so the next call fetches and adds it again.
                if (blueUtil == null) {
                    blueUtil = BlueBox.getInstance()
                    lifecycle.addObserver(blueUtil!!)
                }
                // Set on every call so results reach showResultTips and the other listener methods
                // here.
                blueUtil!!.setListener(this)
                val order = OrderUtil.currentOrder
                val blueAddress: String
                // For isWLBLE orders the keys from bluetoothInfo are written into BleUtils' static
                // fields before sending, with empty strings when the info is missing. Other box
                // types clear WAIT_SEND_CMD so no command from an earlier WL send is left set.
                if (order != null && order.isWLBLE()) {
                    BleUtils.boxType = BleUtils.TYPE_WL
                    blueAddress = order.bluetoothInfo?.sgmwBluetoothAddress ?: ""
                    BleUtils.MASTER_KEY = order.bluetoothInfo?.sgmwKey ?: ""
                    BleUtils.MASTER_RANDOM = order.bluetoothInfo?.sgmwRandomNumber ?: ""
                    BleUtils.BLE_KEY = order.bluetoothInfo?.sgmwBluetoothKey ?: ""
                    BleUtils.WAIT_SEND_CMD = cmd
                } else {
                    BleUtils.WAIT_SEND_CMD = ""
                    BleUtils.boxType = BleUtils.TYPE_BJ
                    blueAddress = OrderUtil.blueBoxDeviceName
                }
                // The send is bound to ON_STOP, so stopping the fragment ends it.
                blueUtil!!.sendCommand(bindLifecycle(Lifecycle.Event.ON_STOP), blueAddress, cmd, false)
            } else {
                // isShowTips only decides whether the incomplete-data message appears; loading is
                // dismissed either way.
                if (isShowTips) {
                    dismissLoading()
                    showMessageTips("蓝牙数据不完整,请刷新数据后重试", false)
                } else {
                    dismissLoading()
                }
            }
        } else {
            PermissionUtils.permission(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    bleControlCar(tempTips, tempCmd)
                }

                override fun onDenied() {
                    // On denial, the settings prompt appears after 600 ms.
                    ThreadUtils.runOnUiThreadDelayed({
                        showMsgTips("授权蓝牙，帮助您控车", RunningConstant.bluetoothPermissionTip, "取消", "去设置", object : CommonDialog.OnCloseListener {
                            override fun onClick(dialog: Dialog, confirm: Boolean) {
                                dialog.dismiss()
                                if (confirm) {
                                    AppUtils.launchAppDetailsSettings()
                                }
                            }
                        })
                    }, 600)
                }
            }).request()
        }
    }

    /**
     * The click handler only calls this while appointing; the other branches cover the state
     * having changed, with in-use orders told billing has started.
     */
    private fun cancelOrderClick() {
        if (OrderUtil.isOrderAppointing()) {
            showLoading("")
            orderVM.loadCancelReasons()
        } else if (OrderUtil.isOrderInUse()) {
            showToastTips("车辆已自动开始计费,不能取消订单,请直接取车或还车")
        } else {
            showToastTips("数据异常,请重新打开APP恢复数据")
        }
    }

    /**
     * 权限拍照
     */
    private fun checkToGetCar() {
        // Bound to ON_STOP. A granted permission with no usable camera shows the same tip as a
        // denial; otherwise the state check's result arrives in the getStateFlag observer.
        rxPermission.request(Manifest.permission.CAMERA)
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe { aBoolean: Boolean? ->
                    if (aBoolean!!) {
                        if (CommonUtil.isCameraAvailable()) {
                            showLoading("")
                            orderVM.observeOrderState()
                        } else {
                            showCameraTips()
                        }
                    } else {
                        showCameraTips()
                    }
                }
    }

    /**
     * Shows the dialog once per order: the stored id is written in onClick on confirm. Example:
     * stored 1001, current order 1002, so the dialog shows; after confirming, 1002 is stored and
     * it no longer appears for that order.
     */
    private fun checkIsUp(orderInfo: R_OrderInfo?) {
        if (orderInfo != null) { if (orderInfo.isNeedShowUp()) {
            val id = SPStaticUtils.getInt("isNeedShowUP")
            if (OrderUtil.orderId != id) {
                showUpDialog(orderInfo.getUpStrTitle(), orderInfo.getUpStrContent(), orderInfo.getUpStr())
            }
            } }
    }

    /**
     * Only an actionable order with an id shows a timer and stops here. With no id, or a
     * non-actionable order, an E_GetOrderInfo event is passed to eventBus.post.
     */
    private fun afterGetOrderInfo() {
        LogUtils.d("--->afterGetOrderInfo()")
        if (OrderUtil.hasOrderId()) {
            val orderInfo = OrderUtil.currentOrder
            //记录当前车辆坐标
            carPoint.setGPS(orderInfo?.carInfo?.gps)
            if (OrderUtil.isOrderUnconfirmed()) {
                // An unconfirmed order still appointing gets the countdown; an unconfirmed one
                // past appointing gets the elapsed time.
                if (OrderUtil.isOrderAppointing()) {
                    //显示自动计费倒计时
                    showOrderIngCar()
                } else {
                    //计费中 显示自动计费时间
                    showAutoGetCar()
                }
                return
            }
        }
        eventBus.post(E_GetOrderInfo())
    }

    private fun reqFindCar() {
        showLoading("")
        scopeNetLife {
            // The request body carries only the current order id.
            val result = Post<Result>(getReqUrl("v229/control/velnovan_customer_whistle_find_car_service")) {
                body = RequestUtil.getInstance()?.createRequestBody(S_OrderIdData(OrderUtil.orderId))
            }.await()
            // Tracked before branching, with an empty reason on success and the server message on
            // failure.
            controlCarTrack(result.isSuccess, if (result.isSuccess) "" else result.rspMsg, "鸣笛", "网络")
            if (result.isSuccess) {
                dismissLoading()
                showMessageTips("车辆鸣笛成功", true)
            } else {
                // A failed server response falls back to Bluetooth with the same command choice as
                // findCarClick; a thrown error below does the same after tracking the exception
                // text.
                bleControlCar(false, if (OrderUtil.isWLBLE()) "BLE_TYPE_SEARCHING_CAR" else OrderUtil.findCarCmd)
            }
        }.catch {
            controlCarTrack(false, it.toString(), "鸣笛", "网络")
            bleControlCar(false, if (OrderUtil.isWLBLE()) "BLE_TYPE_SEARCHING_CAR" else OrderUtil.findCarCmd)
        }
    }

    /**
     * Clears earlier uploaded file URLs so the return flow starts with no images from a previous
     * attempt.
     */
    private fun chosePoint2Return(servicePoint: R_ServicePoint) {
        //选中还车网点
        DataUtil.setSelectedServicePoint(servicePoint)
        //清空之前上传的图片
        UploadFiles.getInstance().fileUrls.clear()
        toReturnAct()
    }

    private fun controlCarTrack(isSuccess: Boolean, reason: String?, controlType: String?, controlMode: String?) {
        // Nullable values from the order go into the event as they are; carTypeId.toString() on a
        // null car info yields the text "null" rather than a missing key.
        val properties = JSONObject()
        properties.put("is_success", isSuccess)
        properties.put("fail_reason", reason)
        properties.put("order_id", OrderUtil.orderId)
        properties.put("control_type", controlType)
        properties.put("control_mode", controlMode)
        properties.put("car_number", OrderUtil.currentOrder?.carInfo?.carLpn)
        properties.put("car_type", OrderUtil.currentOrder?.carInfo?.carTypeId.toString())
        properties.put("box_type", OrderUtil.currentOrder?.carInfo?.boxType)
        SensorsDataAPI.sharedInstance().track("ControlCar", properties)
    }

    /**
     * 提示授予相机权限
     */
    fun showCameraTips() {
        // Confirming opens the app's settings page; dismissing shows a reminder that the camera
        // permission is needed.
        showOneBtnMsgTips("温馨提示", "拍照功能需要授予此应用的相机(摄像头)访问权限,请前往授权。", "去授权", true, object : CommonOneDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                LogUtils.d("-->onClick confirm:$confirm")
                if (confirm) {
                    PermissionUtils.launchAppDetailsSettings()
                } else {
                    showMessageTips("请授予此应用的相机(摄像头)访问权限！", false)
                }
            }
        })
    }

    /**
     * Does nothing order-related without an order id, but refreshHBTips runs in every case.
     */
    private fun initData() {
        if (OrderUtil.hasOrderId()) {
            //预约网点信息
            startPoint = OrderUtil.currentOrder?.appointmentBranchInfo
            if (startPoint != null) {
                binding.tvDisPointName.text = startPoint!!.branchName
                binding.tvDisPointAddress.text = startPoint!!.branchAddress
                // Distance is between the branch's GPS and LocService's last known point.
                val orderPoint = XPoint(startPoint!!.gps)
                val currentPoint = LocService.currentPoint
                binding.tvDisPointNavDistance.text = DistanceUtils.formatDistance(
                        orderPoint.longitude, orderPoint.latitude,
                        currentPoint.longitude, currentPoint.latitude
                )
                showPointIMG(startPoint)
            } else {
                binding.tvDisPointName.text = ""
                binding.tvDisPointAddress.text = ""
                binding.tvDisPointNavDistance.text = ""
            }

            //车辆信息
            val car = OrderUtil.currentOrder?.carInfo
            if (car != null) {
                binding.tvCarLpn.text = car.carLpn
                binding.tvCarModel.text = car.carModelName
                if (!StringUtils.isEmptyString(car.carImg)) {
                    Glide.with(binding.ivDisCarPic).load(car.carImg).into(binding.ivDisCarPic)
                }
            } else {
                binding.tvCarLpn.text = ""
                binding.tvCarModel.text = ""
            }
            // When the order is neither appointing nor in use, the button keeps its earlier text.
            if (OrderUtil.isOrderAppointing()) {
                binding.btnReturnCar.text = "取消订单"
            } else if (OrderUtil.isOrderInUse()) {
                binding.btnReturnCar.text = "还车"
            }
            // The check runs one second later, and showUpDialog then skips it if the fragment is
            // no longer visible.
            x.task().postDelayed({ checkIsUp(OrderUtil.currentOrder) }, 1000)
        }

        refreshHBTips()
    }

    private fun refreshHBTips() {
        if (OrderUtil.isHasHBJobTips()) {
            // The header gets a 23.5 dp top margin when the top tip is shown and 0 when it is
            // hidden, with 5 dp on each side in both cases.
            headParams.setMargins(ConvertUtils.dp2px(5.0f), ConvertUtils.dp2px(23.5f), ConvertUtils.dp2px(5.0f), 0)
            binding.tvTopTips.visibility = View.VISIBLE
            binding.tvTopTips.text = OrderUtil.dispatchRedPacketTips
        } else {
            headParams.setMargins(ConvertUtils.dp2px(5.0f), 0, ConvertUtils.dp2px(5.0f), 0)
            binding.tvTopTips.visibility = View.GONE
        }
        binding.slHeadContent.layoutParams = headParams
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCarStartCostResult(startCost: E_StartCost?) {
        // Ignored while hidden; the status result comes back through getCheckResult to
        // afterGetOrderInfo.
        if (isVisible) {
            orderVM.checkOrderStatus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCanceled(orderCanceled: E_OrderCanceled?) {
        // Shown whether or not the fragment is visible, since this subscriber is not gated.
        showMessageTips("订单已取消", true)
    }

    /**
     * 还车
     */
    private fun toReturnCar() {
        // An unvalidated order picks its appointment branch as the return point; a validated one
        // with a return branch above 0 opens the return screen directly, and otherwise asks for a
        // return point. Both loads continue in chosePoint2Return through the observers in initVM.
        if (OrderUtil.hasOrderId()) {
            if (!OrderUtil.isValidated()) {
                timeRentVM.loadBranchPoint(OrderUtil.appointmentBranchId)
            } else {
                if (OrderUtil.returnBranchId > 0) {
                    UploadFiles.getInstance().fileUrls.clear()
                    toReturnAct()
                } else {
                    useCarVM.loadReturnPoint()
                }
            }
        } else {
            showMessageTips("找不到订单,请点击刷新或者重启APP后重试", false)
        }
    }

    /**
     * 跳转还车
     */
    private fun toReturnAct() {
        // flagZ is set before opening the return screen.
        RunningConstant.flagZ = true
        ARouter.getInstance().build("/car/returnFailReason")
                .withBoolean("isNeedAnim", true)
                .navigation(ActivityUtils.getTopActivity(), app.navCallback)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposed again here in case the fragment is destroyed without its stream having been
        // stopped.
        if (mdDisposable != null) {
            mdDisposable!!.dispose()
        }
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference only; the next bleControlCar fetches the instance and sets this
        // fragment as listener again.
        this.blueUtil = null
    }

    /**
     * Of the BlueBox callbacks, only return success, accessory unlock and result tips act; the
     * rest are empty.
     */
    override fun onReturnSuc() {
        RunningConstant.returnSucceeded = true
    }

    override fun onReturnFailed(result: ErrorResult?) {}

    override fun unlockAccSuc(msg: String) {
        RunningConstant.returnSucceeded = false
    }

    override fun onGetCarInfo(mileage: String, resBattery: String) {}

    override fun onBluConn() {}

    override fun onBluDisConn() {}

    override fun showDisLog(data: String?) {}

    override fun onLockDoorToReturn() {}

    override fun showResultTips(msg: String, isOk: Boolean) {
        // Every Bluetooth result is tracked as a horn control over Bluetooth, with the message as
        // the reason only on failure.
        controlCarTrack(isOk, if (isOk) "" else msg, "鸣笛", "蓝牙")
        if (isVisible) {
            showMessageTips(msg, isOk)
        }
    }

    override fun onStart() {
        super.onStart()
        //检查车辆取车前的状态
        if (OrderUtil.isOrderAppointing()) {
            //显示自动计费倒计时
            showOrderIngCar()
        } else if (OrderUtil.isOrderUnconfirmed()) {
            //计费中 显示自动计费时间
            showAutoGetCar()
        }
        initData()
    }

    override fun onStop() {
        super.onStop()
        // Streams are also bound to ON_STOP; disposing here clears the state the show functions
        // check before restarting.
        if (mdDisposable != null) {
            mdDisposable!!.dispose()
        }
        if (upDialog != null && upDialog!!.isShowing) {
            upDialog!!.dismiss()
        }
    }

    private fun showAutoGetCar() {
        // A stream that is still running is kept whichever tick function started it; a new one
        // starts only when none exists or the old one is disposed.
        if (mdDisposable != null) {
            if(mdDisposable!!.isDisposed ) {
                orderedTimeTick()
            }
        } else {
            orderedTimeTick()
        }

        //显示计费时间
        binding.tvTipsCarKeepTime.text = "已用车时间: "
        binding.btnReturnCar.text = "还车"
    }

    private fun orderedTimeTick() {
        // Emits at once and then every 10 seconds, formatting the time elapsed since
        // takeCarTimeMillis. A value of 0 or below instead shows the formatted zero once with no
        // stream.
        if (mdDisposable != null) {
            mdDisposable!!.dispose()
        }
        if (OrderUtil.takeCarTimeMillis > 0) {
            mdDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                .map {
                    TimeUtil.formatElapsed(OrderUtil.takeCarTimeMillis, true, false)
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe {
                    // Ticks arriving while hidden are skipped, and the text updates on the next
                    // visible tick.
                    if (this.isVisible) {
                        binding.tvDisCarKeepTime.text = it
                    }
                }
        } else {
            binding.tvDisCarKeepTime.text = TimeUtil.formatElapsed(0L, true, false)
        }
    }

    private fun orderingTimeTick() {
        if (mdDisposable != null) {
            mdDisposable!!.dispose()
        }

        // The stream emits once per second for the given count, at least once. Example:
        // remainingSeconds 90 gives 90 emissions, then completion; 0 or a negative value gives a
        // single emission.
        val take = if (OrderUtil.remainingSeconds > 0) OrderUtil.remainingSeconds.toLong() else 1L

        mdDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(take) //发送规定次数后请求订单状态
            .map {
                // remainingSeconds is read on every tick, so the display follows OrderUtil's value
                // rather than counting down locally; negative values show as zero.
                TimeUtil.formatMinutesSeconds((if (OrderUtil.remainingSeconds < 0) 0 else OrderUtil.remainingSeconds) * 1000L)
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnComplete {
                // On completion the status is rechecked after 2 seconds, but only if the fragment
                // is visible both now and then; the zero display is posted regardless.
                if (this.isVisible) {
                    x.task().postDelayed({
                        if (isVisible) orderVM.checkOrderStatus()
                    }, 2000)
                }
                x.task().autoPost { binding.tvDisCarKeepTime.text = "00:00" }
            }
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe { s: String? ->
                if (this.isVisible) {
                    binding.tvDisCarKeepTime.text = s
                }
            }
    }

    private fun showOrderIngCar() {
        // Same reuse rule as showAutoGetCar: a running stream is not replaced.
        if (mdDisposable != null) {
            if (mdDisposable!!.isDisposed) {
                orderingTimeTick()
            }
        } else {
            orderingTimeTick()
        }
        binding.btnReturnCar.text = "取消订单"
        binding.tvTipsCarKeepTime.text = "自动计费倒计时："
    }

    private fun onNavClick() {
        // Navigates from the current location to the reserved branch; nothing happens before
        // startPoint is set.
        if (startPoint != null) {
            val currentLoc = LocService.currentPoint
            val location = Location_(currentLoc.latitudeDouble, currentLoc.longitudeDouble)
            location.setAddress(MainApplication.localAddressStr)
            val carLocation = Location_(XPoint(startPoint!!.gps))
            carLocation.setAddress(startPoint!!.branchAddress)
            startNav(location, carLocation)
        }
    }

    private fun showPointIMG(orderPoint: OrderPoint?) {
        if (orderPoint != null) {
            val pictures = orderPoint.pictures
            // Only the first picture is loaded, with a 0.1 thumbnail shown while it loads.
            if (pictures != null && pictures.size > 0) {
                Glide.with(binding.ivDisPointImg).load(pictures[0].url).thumbnail(0.1f).into(binding.ivDisPointImg)
            }
        }
        if (OrderUtil.hasOrderId() && OrderUtil.currentOrder != null) {
            val carInfo = OrderUtil.currentOrder?.carInfo
            // The park-set button shows only when the car has park data.
            if (carInfo != null && carInfo.hasParkData()) {
                binding.llFindCarPic.visibility = View.VISIBLE
            } else {
                binding.llFindCarPic.visibility = View.GONE
            }
        }
    }

    /**
     * Close callback of TipsBeUpDialog; confirming stores the order id that checkIsUp compares
     * against.
     */
    override fun onClick(dialog: Dialog, confirm: Boolean) {
        dialog.dismiss()
        if (confirm) {
            SPStaticUtils.put("isNeedShowUP", OrderUtil.orderId)
        }
    }

    private fun showUpDialog(strTitle: String?, upStrContent: String?, upStr: String?) {
        // Skips while hidden or while a dialog is already showing; the dialog uses the top
        // activity as its context.
        if (!this.isVisible) {
            return
        }
        if (upDialog != null && upDialog!!.isShowing) {
            return
        }
        val activity = ActivityUtils.getTopActivity()
        upDialog = TipsBeUpDialog(activity, strTitle, upStrContent, upStr, this)
        upDialog!!.show()
    }

    /**
     * Only this no-argument form is overridden here; calls that pass a string use the base
     * implementation.
     */
    override fun showLoading() {
        if (this.isVisible) {
            showLoading("")
        }
    }

    override fun dismissLoading() {
        // Hiding is skipped while not visible, so observer callbacks that arrive in the background
        // leave the loading state as it is.
        if (this.isVisible) {
            super.dismissLoading()
        }
    }
}
