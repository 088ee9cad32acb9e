/*
 * Shows a car reservation while it waits for pickup, and drives the countdown, navigation, cancel,
 * pay and horn-to-find-car actions from the order held in OrderUtil.currentOrder. onStart starts
 * the countdown and fills the views. When the countdown completes, orderVM.checkOrderStatus runs,
 * and a true check result calls afterGetOrderInfo. That either restarts the countdown or posts
 * E_GetOrderInfo. The horn tries the network first and falls back to Bluetooth through BlueBox,
 * which reports back via the BlueBoxListener callbacks. EventBus registration spans onCreate to
 * onDestroy, while the countdown and dialog live from onStart to onStop.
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
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.bluebox.BleUtils
import com.velnovan.nf.datautil.bluebox.BlueBoxImpl
import com.velnovan.nf.datautil.bluebox.ErrorResult
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.DistanceUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.datautil.util.TimeUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.TimeRentVM
import com.velnovan.nf.x.databinding.FragmentOrderPrepaidBinding
import com.velnovan.nf.x.event.E_GetOrderInfo
import com.velnovan.nf.x.event.E_OrderCanceled
import com.velnovan.nf.x.event.E_StartCost
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.response.bean.OrderPoint
import com.velnovan.nf.x.http.response.bean.R_OrderInfo
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.activity.car.ConfirmDayOrderAct
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.TipsBeUpDialog
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.bluebox.BlueBox
import com.velnovan.nf.x.utils.unit.OrderUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.max

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.xutils.x

/**
 * 车辆预约成功
 */
@Route(path = "/fragment/orderPrepaid", extras = 1)
class OrderPrepaidFragment : BaseFragment(), TipsBeUpDialog.OnCloseListener, BlueBoxImpl.BlueBoxListener {
    /**
     * Assigned in onCreateView; because it is lateinit, any view access before inflation throws.
     */
    private lateinit var binding: FragmentOrderPrepaidBinding
    private lateinit var orderVM: OrderVM
    private lateinit var timeRentVM: TimeRentVM

    /**
     * Holds the running countdown subscription; it is disposed before a restart, in onStop and in
     * onDestroy.
     */
    private var mdDisposable: Disposable? = null

    /**
     * One params object is reused for slHeadContent; refreshHBTips only changes its top margin and
     * assigns it again.
     */
    private var headParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)

    /**
     * Set from the car's GPS each time afterGetOrderInfo runs with an order id.
     */
    private val carPoint = XPoint()
    /**
     * Kept so a second up dialog is not stacked over a visible one, and so onStop can dismiss it.
     */
    private var upDialog: TipsBeUpDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the registration is guarded.
        if (!eventBus.isRegistered(this)) {   //加上判断
            eventBus.register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderPrepaidBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
        initView()
    }

    /**
     * onStop disposes the countdown, so each start restarts it while the order is still
     * appointing, then refreshes the views from the current order.
     */
    override fun onStart() {
        super.onStart()
        if (OrderUtil.isOrderAppointing()) showOrderIngCar()
        initData()
    }

    private fun initView() {
        binding.rlPointInfo.setOnClickListener {
            //点击查看网点图片轮播
            val orderInfo = OrderUtil.currentOrder
            val appointmentBranchInfo = orderInfo?.appointmentBranchInfo
            ARouter.getInstance().build("/activity/disIMGS")
                    .withObject("pictures", appointmentBranchInfo?.pictures)
                    .navigation(ActivityUtils.getTopActivity(), app.navCallback)
        }
        binding.clMNav.setOnClickListener {
            //点击导航
            onNavClick()
        }
        binding.slCancelOrder.setOnClickListener {
            //点击取消订单
            cancelOrderClick()
        }

        // Clears any coupon held in MainApplication.curCoupon before the confirm-and-pay screen
        // opens.
        binding.btnPayMoney.setOnClickListener {
            //立即支付
            MainApplication.curCoupon = null
            ActivityUtils.startActivity(ConfirmDayOrderAct::class.java)
        }

        binding.llFindCar.setOnClickListener {
            //点击鸣笛寻车
            findCarClick()
        }
        binding.llFindCarPic.setOnClickListener {
            //寻车图解
            showLoading("")
            // The result arrives through the getParkSet observer in initVM, which dismisses this
            // loading and opens the park-set page.
            timeRentVM.loadParkSet()
        }
        binding.vBottomTitleBg.setOnClickListener {
            //点击网点窗口
            val orderInfo = OrderUtil.currentOrder
            val appointmentBranchInfo = orderInfo?.appointmentBranchInfo
            // A branchId of zero or less is treated the same as a missing branch.
            if (appointmentBranchInfo != null && appointmentBranchInfo.branchId > 0) {
                showLoading("")
                timeRentVM.loadBranchPoint(appointmentBranchInfo.branchId)
            } else {
                showToastTips("未获取到网点信息")
            }
        }
    }

    /**
     * Fills views only when an order id exists; the red-packet tip banner is refreshed either way.
     */
    private fun initData() {
        //填充初始化数据
        if (OrderUtil.hasOrderId()) {
            // 网点信息
            val orderInfo = OrderUtil.currentOrder
            val appointmentBranchInfo = orderInfo?.appointmentBranchInfo
            if (appointmentBranchInfo != null) {
                binding.tvDisPointName.text = appointmentBranchInfo.branchName
                binding.tvDisPointAddress.text = appointmentBranchInfo.branchAddress
                val nPoint = XPoint(appointmentBranchInfo.gps)
                val currentPoint = LocService.currentPoint
                // Passes the branch longitude and latitude first, then the current location's
                // longitude and latitude.
                binding.tvTipsPointNavDistance.text = DistanceUtils.formatDistance(nPoint.longitude, nPoint.latitude, currentPoint.longitude, currentPoint.latitude)
                showPointIMG(appointmentBranchInfo)
            } else {
                binding.tvDisPointName.text = ""
                binding.tvDisPointAddress.text = ""
                binding.tvTipsPointNavDistance.text = ""
            }

            // 车辆信息
            val carInfo = OrderUtil.currentOrder?.carInfo
            if (carInfo != null) {
                binding.tvDisCarLpn.text = carInfo.carLpn
                binding.tvDisCarModelName.text = carInfo.carModelName
                if (!StringUtils.isEmptyString(carInfo.carImg)) {
                    Glide.with(binding.ivDisCarPic).load(carInfo.carImg).into(binding.ivDisCarPic)
                }
            } else {
                binding.tvDisCarLpn.text = ""
                binding.tvDisCarModelName.text = ""
            }

            // 费用信息
            val costInfo = OrderUtil.currentOrder?.costInfo
            if (costInfo != null) {
                binding.tvDisOrderDay.text = costInfo.costName
                binding.tvDisOrderCost.text = "${TVUtils.formatHundredths(costInfo.prepaidMoney)}元"
            }

            // The check runs one second later and reads currentOrder at that moment, not when it
            // was posted.
            x.task().postDelayed({ checkIsUp(OrderUtil.currentOrder) }, 1000)
        }

        // 标识数据
        refreshHBTips()
    }

    /**
     * SP key "isNeedShowUP" stores the id of the last order whose dialog was confirmed. With
     * stored 57 and order 57 nothing shows; with order 58 the dialog opens.
     */
    private fun checkIsUp(orderInfo: R_OrderInfo?) {
        if (orderInfo != null && orderInfo.isNeedShowUp()) {
            //displayUp
            val oid = SPStaticUtils.getInt("isNeedShowUP")
            if (OrderUtil.orderId != oid) {
                showUpDialog(orderInfo.getUpStrTitle(), orderInfo.getUpStrContent(), orderInfo.getUpStr())
            }
        }
    }

    /**
     * When the tip is visible, the header gets a 23.5dp top margin so it sits below the banner;
     * otherwise the margin goes back to zero.
     */
    private fun refreshHBTips() {
        if (OrderUtil.isHasHBJobTips()) {
            headParams.setMargins(0, ConvertUtils.dp2px(23.5f), 0, 0)
            binding.tvTopTips.visibility = View.VISIBLE
            binding.tvTopTips.text = OrderUtil.dispatchRedPacketTips
        } else {
            headParams.setMargins(0, 0, 0, 0)
            binding.tvTopTips.visibility = View.GONE
        }
        binding.slHeadContent.layoutParams = headParams
    }

    /**
     * Builds text such as "04:59" in yellow followed by "后自动取消".
     */
    private fun setTimeTick(timeTick: String) {
        SpanUtils.with(binding.tvDisCancelTime)
                .append(timeTick).setForegroundColor(ColorUtils.getColor(R.color.yellow))
                .append("后自动取消").create()
    }

    /**
     * Returns early while a countdown is still active, so repeated calls do not restart the timer.
     */
    private fun showOrderIngCar() {
        //控制计时器 显示倒计时
        if (mdDisposable != null && !mdDisposable!!.isDisposed) {
            return
        }

        orderingTimeTick()
    }

    /**
     * Keep the last command and tip flag so the permission callback can retry bleControlCar with
     * the same arguments.
     */
    var tempCmd = ""
    var tempTips = false

    /**
     * Checks the Bluetooth permissions and the order's Bluetooth data, sets up BleUtils, and sends
     * cmd through BlueBox; results come back through the listener methods below. Without the
     * permissions it requests them and calls itself again once they are granted.
     */
    private fun bleControlCar(isShowTips: Boolean, cmd: String) {
        tempTips = isShowTips
        tempCmd = cmd
        if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)) {
            if (OrderUtil.isBLE()) {
                // BlueBox is fetched once and added as a lifecycle observer only on that first
                // fetch.
                if (blueUtil == null) {
                    blueUtil = BlueBox.getInstance()
                    lifecycle.addObserver(blueUtil!!)
                }
                blueUtil!!.setListener(this)
                val orderInfo = OrderUtil.currentOrder
                var deviceName = ""
                // BleUtils holds global state and every call overwrites it. The WL box uses TYPE_WL
                // with keys and device address taken from the order, and the command is queued in
                // WAIT_SEND_CMD. Other boxes use TYPE_BJ, clear the queued command and take the
                // device name from OrderUtil.
                if (orderInfo != null && orderInfo.isWLBLE()){
                    BleUtils.boxType = BleUtils.TYPE_WL
                    deviceName = orderInfo.bluetoothInfo?.sgmwBluetoothAddress?:""
                    BleUtils.MASTER_KEY = orderInfo.bluetoothInfo?.sgmwKey?:""
                    BleUtils.MASTER_RANDOM = orderInfo.bluetoothInfo?.sgmwRandomNumber?:""
                    BleUtils.BLE_KEY = orderInfo.bluetoothInfo?.sgmwBluetoothKey?:""
                    BleUtils.WAIT_SEND_CMD = cmd
                }else{
                    BleUtils.WAIT_SEND_CMD = ""
                    BleUtils.boxType = BleUtils.TYPE_BJ
                    deviceName = OrderUtil.blueBoxDeviceName
                }
                // The send is bound to the ON_STOP event through bindLifecycle.
                blueUtil!!.sendCommand(bindLifecycle(Lifecycle.Event.ON_STOP), deviceName, cmd, false)
            } else {
                // Without Bluetooth data the loading is always dismissed, but the tip only shows
                // when isShowTips is true; the callers shown here pass false.
                if (isShowTips) {
                    dismissLoading()
                    showMessageTips("蓝牙数据不完整,请刷新数据后重试", false)
                } else {
                    dismissLoading()
                }
            }
        } else {
            //申请蓝牙权限
            PermissionUtils.permission(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            bleControlCar(tempTips, tempCmd)
                        }

                        override fun onDenied() {
                            // After a denial, a dialog opens 600 ms later; confirming it opens the
                            // app's system settings page.
                            ThreadUtils.runOnUiThreadDelayed({
                                this@OrderPrepaidFragment.showMsgTips("授权蓝牙，帮助您控车", RunningConstant.bluetoothPermissionTip, "取消", "去设置", object : CommonDialog.OnCloseListener {
                                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                                        dialog.dismiss()
                                        if (confirm) AppUtils.launchAppDetailsSettings()
                                    }
                                })
                            }, 600)
                        }
                    }).request()
        }
    }

    private var blueUtil: BlueBox? = null

    /**
     * The result is tracked even when the fragment is hidden; only the on-screen message depends
     * on visibility.
     */
    override fun showResultTips(msg: String, isOk: Boolean) {
        controlCarTrack(isOk, if (isOk) "" else msg, "鸣笛", "蓝牙")
        if (!isVisible) return
        showMessageTips(msg, isOk)
    }

    /**
     * Sends a "ControlCar" analytics event through SensorsDataAPI. Because toString is called on a
     * nullable value, a missing carTypeId becomes the text "null".
     */
    private fun controlCarTrack(isSuccess: Boolean, reason: String?, controlType: String, controlMode: String) {
        val properties = JSONObject()
        properties.put("is_success", isSuccess)
        properties.put("fail_reason", reason)
        properties.put("order_id", OrderUtil.orderId)
        properties.put("control_type", controlType)
        properties.put("control_mode", controlMode)
        val orderInfo = OrderUtil.currentOrder
        properties.put("car_number", orderInfo?.carInfo?.carLpn)
        properties.put("car_type", orderInfo?.carInfo?.carTypeId.toString())
        properties.put("box_type", orderInfo?.carInfo?.boxType)
        SensorsDataAPI.sharedInstance().track("ControlCar", properties)
    }

    override fun onReturnSuc() {

    }

    override fun onReturnFailed(result1: ErrorResult?) {

    }

    override fun onBluConn() {}

    override fun onBluDisConn() {}

    override fun showDisLog(data: String?) {}

    override fun onLockDoorToReturn() {}

    /**
     * BlueBox may ask for loading while the fragment is hidden; that request is ignored.
     */
    override fun showLoading() {
        if (!isVisible) return
        showLoading("")
    }

    override fun unlockAccSuc(msg: String?) {}

    override fun onGetCarInfo(mileage: String?, resBattery: String?) {}

    /**
     * Both view models come from this fragment's provider and observe its lifecycle, while their
     * LiveData is observed with viewLifecycleOwner so observers end with the view.
     */
    private fun initVM() {
        orderVM = getFragmentViewModelProvider(this).get(OrderVM::class.java)
        timeRentVM = getFragmentViewModelProvider(this).get(TimeRentVM::class.java)
        lifecycle.addObserver(orderVM)
        lifecycle.addObserver(timeRentVM)
        initErrorHandler(timeRentVM)
        initErrorHandler(orderVM)
        orderVM.getReasonList()?.observe(viewLifecycleOwner, Observer { data ->
            dismissLoading()
            ARouter.getInstance()
                    .build("/dialog/cancelOrder")
                    .withObject("reasons", data)
                    .navigation(ActivityUtils.getTopActivity(), app.navCallback)
        })


        // Only a true result continues; false is ignored here.
        orderVM.getCheckResult()?.observe(viewLifecycleOwner, Observer { data ->
            if (data) {
                afterGetOrderInfo()
            }
        })

        // A null message is shown as an empty error tip.
        orderVM.getErrorMessage().observe(viewLifecycleOwner, Observer<String?> { message ->
            dismissLoading()
            showMessageTips(message ?: "", false)
        })

        timeRentVM.getPointInfo2()?.observe(viewLifecycleOwner, Observer { data ->
            dismissLoading()
            ARouter.getInstance().build("/main/pointInfo")
                    .withBoolean("isBackToHome", true)
                    .withObject("pointInfo", data)
                    .navigation(ActivityUtils.getTopActivity(), app.navCallback)
        })

        timeRentVM.getParkSet()?.observe(viewLifecycleOwner, Observer { parkSet ->
            dismissLoading()
            ARouter.getInstance()
                    .build("/car/carParkSet")
                    .withObject("parkSet", parkSet)
                    .navigation(ActivityUtils.getTopActivity(), app.navCallback)
        })
    }

    /**
     * If the order is still unconfirmed and appointing, the countdown is restarted and no event is
     * posted. In every other case E_GetOrderInfo is posted so other screens can reload the order.
     */
    private fun afterGetOrderInfo() {
        LogUtils.d("--->afterGetOrderInfo()")
        if (OrderUtil.hasOrderId()) {
            val orderInfo = OrderUtil.currentOrder
            carPoint.setGPS(orderInfo?.carInfo?.gps)
            if (OrderUtil.isOrderUnconfirmed() && OrderUtil.isOrderAppointing()) {
                showOrderIngCar()
                return
            }
        }
        eventBus.post(E_GetOrderInfo())
    }

    private fun onNavClick() {
        val orderInfo = OrderUtil.currentOrder
        val appointmentBranchInfo = orderInfo?.appointmentBranchInfo
        if (appointmentBranchInfo != null) {
            val currentPoint = LocService.currentPoint
            // Location_ takes latitude first, then longitude.
            val start = Location_(currentPoint.latitudeDouble, currentPoint.longitudeDouble)
            start.address = MainApplication.localAddressStr
            val end = Location_(XPoint(appointmentBranchInfo.gps))
            end.address = appointmentBranchInfo.branchAddress
            startNav(start, end)
        }
    }

    /**
     * Cancel is allowed only while appointing; it first loads reasons, which open the cancel
     * dialog through the getReasonList observer.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCarStartCostResult(startCost: E_StartCost?) {
        if (!isVisible) return
        orderVM.checkOrderStatus()
    }



    /**
     * Emits once per second starting at zero delay, for remainingSeconds ticks with a minimum of
     * one. Each tick formats OrderUtil.remainingSeconds as read at that moment, not the tick
     * count; a negative value is clamped to 0 ms. For example, 300 seconds gives 300 emissions.
     */
    private fun orderingTimeTick() {
        if (mdDisposable != null) mdDisposable!!.dispose()
        val flowable = Observable.interval(0, 1, TimeUnit.SECONDS)
        mdDisposable = flowable.take(if (OrderUtil.remainingSeconds > 0) OrderUtil.remainingSeconds.toLong() else 1L)
                .map {
                    TimeUtil.formatMinutesSeconds(max(OrderUtil.remainingSeconds.toLong(), 0L) * 1000L)
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    //重新拉取
                    if (isVisible) x.task().postDelayed({ if (isVisible) orderVM.checkOrderStatus() }, 4500)
                    x.task().autoPost { setTimeTick("00:00") }
                }
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe { aLong ->
                    if (isVisible) setTimeTick(aLong ?: "00:00")
                }
    }

    /**
     * Uses the network horn when online, and Bluetooth when offline with Bluetooth data. Operation
     * "06" is uploaded whenever an order id exists, whichever path was taken.
     */
    private fun findCarClick() {
        //判断是否有 orderId
        if (OrderUtil.hasOrderId()) {
            //判断网络是否可用
            if (isNetWorkConnected()) {
                //网络鸣笛
                reqFindCar()
            } else if (OrderUtil.isBLE()) {
                //蓝牙鸣笛
                bleControlCar(false, if (OrderUtil.isWLBLE()) "BLE_TYPE_SEARCHING_CAR" else OrderUtil.findCarCmd)
            } else {
                showMessageTips("网络连接失败,请检查手机网络连接", false)
            }
            upOptVM.uploadOperation("06", OrderUtil.appointmentBranchId, OrderUtil.carId, OrderUtil.orderId)
        } else {
            showToastTips("找不到订单,请重启APP重新加载订单,谢谢")
        }
    }

    /**
     * A failed response or an exception is tracked and then falls back to the Bluetooth horn.
     * Loading is dismissed here only on success; otherwise the Bluetooth path handles it.
     */
    private fun reqFindCar() {
        showLoading("")
        scopeNetLife {
            val result1 = Post<Result>(getReqUrl("v229/control/velnovan_customer_whistle_find_car_service")) {
                body = RequestUtil.getInstance()?.createRequestBody(S_OrderIdData(OrderUtil.orderId))
            }.await()
            controlCarTrack(result1.isSuccess, if (result1.isSuccess) "" else result1.rspMsg, "鸣笛", "网络")
            if (result1.isSuccess) {
                dismissLoading()
                showMessageTips("车辆鸣笛成功", true)
            } else {
                //服务结束继续使用蓝牙
                bleControlCar(false, if (OrderUtil.isWLBLE()) "BLE_TYPE_SEARCHING_CAR" else OrderUtil.findCarCmd)
            }
        }.catch {
            controlCarTrack(false, it.toString(), "鸣笛", "网络")
            bleControlCar(false, if (OrderUtil.isWLBLE()) "BLE_TYPE_SEARCHING_CAR" else OrderUtil.findCarCmd)
        }
    }

    /**
     * Loads only the first branch picture, using a 0.1 thumbnail first. When an order is present,
     * it also shows the find-car diagram button only if the car has park data.
     */
    private fun showPointIMG(orderPoint: OrderPoint?) {
        if (orderPoint != null) {
            val urls = orderPoint.pictures
            if (urls != null && urls.isNotEmpty()) {
                Glide.with(binding.ivDisPointImg)
                        .load(urls[0].url)
                        .thumbnail(0.1f)
                        .into(binding.ivDisPointImg)
            }
        }
        if (OrderUtil.hasOrderId() && OrderUtil.currentOrder != null) {
            val carInfo = OrderUtil.currentOrder?.carInfo
            if (carInfo != null && carInfo.hasParkData()) {
                binding.llFindCarPic.visibility = View.VISIBLE
            } else {
                binding.llFindCarPic.visibility = View.GONE
            }
        }
    }

    /**
     * Skipped when hidden or when a dialog is already showing; the fragment itself is passed as
     * the close listener.
     */
    private fun showUpDialog(strTitle: String?, upStrContent: String?, upStr: String?) {
        if (!isVisible) return
        if (upDialog != null && upDialog!!.isShowing) return
        upDialog = TipsBeUpDialog(ActivityUtils.getTopActivity(), strTitle, upStrContent, upStr, this)
        upDialog!!.show()
    }

    /**
     * Only confirming stores the order id, so a dismissed dialog can show again on the next check.
     */
    override fun onClick(dialog: Dialog, confirm: Boolean) {
        dialog.dismiss()
        if (confirm) SPStaticUtils.put("isNeedShowUP", OrderUtil.orderId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCanceled(orderCanceled: E_OrderCanceled?) {
        showMessageTips("订单已取消", true)
    }

    /**
     * Stops the countdown and closes the up dialog; onStart rebuilds both as needed.
     */
    override fun onStop() {
        super.onStop()
        if (mdDisposable != null) {
            mdDisposable!!.dispose()
        }
        if (upDialog != null && upDialog!!.isShowing) upDialog!!.dismiss()
    }

    /**
     * Disposes the countdown again in case onStop was skipped, then unregisters from EventBus with
     * a guard matching onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mdDisposable != null) mdDisposable!!.dispose()
        if (eventBus.isRegistered(this)) {//加上判断
            eventBus.unregister(this)
        }
    }
}
