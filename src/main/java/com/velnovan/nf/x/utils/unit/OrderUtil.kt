/*
 * Holds the state of a user's current rental order and wraps the order HTTP endpoints as RxJava
 * observables. Each instance request posts through `http` and maps the `Result` to a typed bean. A
 * failed result becomes `HttpResultException` so subscribers get `onError`. A success writes the
 * parsed data into companion fields such as `currentOrder`, `lastUser`, `orderDetail` and the
 * clock-sync timestamps, or into the instance's `billInfo`. The many companion getters then derive
 * ids, flags and texts from those fields, so they only mean something after `queryCurrentOrder`,
 * `queryOrderDetail` or `confirmPay` has stored data. `clearCurrentOrder` and the wider `clearAll`
 * reset that shared state.
 */
package com.velnovan.nf.x.utils.unit

import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.bluebox.ErrorResult
import com.velnovan.nf.datautil.exception.FailedException
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.http.FuncDataResult
import com.velnovan.nf.datautil.http.HttpImpl
import com.velnovan.nf.datautil.http.HttpModule
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.http.request.bean.S_CancelOrder
import com.velnovan.nf.x.http.request.bean.S_CarIdData
import com.velnovan.nf.x.http.request.bean.S_ConfirmPayInfo
import com.velnovan.nf.x.http.request.bean.S_OrderCarData
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.response.bean.R_Bill
import com.velnovan.nf.x.http.response.bean.R_BillInfo
import com.velnovan.nf.x.http.response.bean.R_ChoseCoupon
import com.velnovan.nf.x.http.response.bean.R_ConfrimOrder
import com.velnovan.nf.x.http.response.bean.R_LastUser
import com.velnovan.nf.x.http.response.bean.R_OrderCar
import com.velnovan.nf.x.http.response.bean.R_OrderDetail
import com.velnovan.nf.x.http.response.bean.R_OrderInfo
import com.velnovan.nf.x.http.response.bean.R_OrderLimitInfo
import com.velnovan.nf.x.http.response.bean.R_OrderListItem
import com.velnovan.nf.x.http.response.bean.R_PrepaidInfo
import com.velnovan.nf.x.http.response.bean.R_ReturnResult
import com.velnovan.nf.x.http.response.bean.R_ServicePoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Lazily created singleton, obtained through `getInstance`; bill and UI data live on the instance,
 * while order data lives in the companion so it can be read without an instance.
 */
class OrderUtil {
    /**
     * One client, configured once at construction, serves every request method below.
     */
    private val http: HttpImpl = HttpModule.getInstance().setVersion(1936)

    // <editor-fold desc="=-Response data for UI">
    // 优惠券可用列表
    var confirmOrder: R_ConfrimOrder? = null

    var pageCount: Int = 0

    // 租车记录
    var rentalBills: List<R_Bill>? = null

    var payBills: List<R_Bill>? = null

    // 账单详情
    var billInfo: R_BillInfo? = null

    var billIndex: Int = 0

    var selectedBill: R_Bill? = null

    val currentBill: R_Bill? = null

    // 预约钱包明细
    var appointmentBills: List<R_Bill>? = null

    // 退款钱包明细
    var refundBills: List<R_Bill>? = null
    // </editor-fold>

    // <editor-fold desc="=-Request data for UI">
    var feeTitle: String = "费用详情"

    var feeDetailTitle: String = "费用详情"

    var currentPosition: Int = -1

    var reason: String? = null
    // </editor-fold>

    var confirmPay = false

    var orderLimitInfo: R_OrderLimitInfo? = null

    var returnLimitInfo: R_OrderLimitInfo? = null

    // <editor-fold desc="=-RxApi">
    /**
     * 取消预约
     */
    fun cancelOrder(reason: String?, marker: String?): Observable<Result> {
        // `orderId` is read from `currentOrder`, so a positive value means `currentOrder` and its
        // `orderInfo` were non-null when checked, which the `!!` below relies on.
        if (hasOrderId() && orderId > 0) {
            return http.getDataWithParams(
                "v219/control/velnovan_customer_cancel_appointment_car_service",
                S_CancelOrder(currentOrder!!.orderInfo?.orderId, reason, marker)
            )
                .map {
                    // `clearCurrentOrder` runs only after a successful cancel, inside `map` on the
                    // io thread, before results switch to the main thread.
                    if (!it.isSuccess) {
                        throw HttpResultException(it)
                    }
                    clearCurrentOrder()
                    it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        // With no known order, no request is sent and subscribers get this error at once.
        return Observable.error(FailedException("没有找到要取消的订单,请重新打开APP再次尝试"))
    }

    /**
     * 预约商务车
     */
    fun appointCar(data: S_OrderCarData?): Observable<R_OrderCar> {
        // Books a car and syncs the cancel deadline from the reply. The side effects below sit in
        // a try block, so a failure there is only printed and the parsed order is still emitted.
        return http.getDataWithParams("v227/control/velnovan_customer_appointment_car_service", data)
            .subscribeOn(Schedulers.io())
            .map {
                if (it.isSuccess) {
                    val result = it.getContentResult(R_OrderCar::class.java)
                    if (result != null) {
                        try {
                            // These are server-clock values; `syncTimeMillis` records the local
                            // clock at the same moment so `remainingSeconds` can subtract local
                            // elapsed time. Example: cancel=1,600,000, server now=1,000,000, and
                            // 60,000 ms passed locally gives (600,000-60,000)/1000 = 540 seconds.
                            sysCancelTimeStamp = result.sysCancelTimeStamp
                            currentTimeStamp = result.currentTimeStamp
                            syncTimeMillis = System.currentTimeMillis()
                            if (DataUtil.hasServicePoint()) {
                                DataDB.getInstance().saveOrUpdate(DataUtil.selectedServicePoint)
                            }
                            // Sets the user certification status to "06"; cancelling resets it to
                            // "05" in `clearCurrentOrder`.
                            onAppointSuccess()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // A success whose content is null falls through and is thrown as
                        // `HttpResultException`, like a failed result.
                        return@map result
                    }
                }
                throw HttpResultException(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same flow and side effects as `appointCar`, but on the long-rent endpoint; keep the two in
     * step when changing either.
     */
    fun appointLongRentCar(data: S_OrderCarData?): Observable<R_OrderCar> {
        return http.getDataWithParams("v229/control/velnovan_long_rent_customer_appointment_service", data)
            .subscribeOn(Schedulers.io())
            .map {
                if (it.isSuccess) {
                    val result = it.getContentResult(R_OrderCar::class.java)
                    if (result != null) {
                        try {
                            sysCancelTimeStamp = result.sysCancelTimeStamp
                            currentTimeStamp = result.currentTimeStamp
                            syncTimeMillis = System.currentTimeMillis()
                            if (DataUtil.hasServicePoint()) {
                                DataDB.getInstance().saveOrUpdate(DataUtil.selectedServicePoint)
                            }
                            onAppointSuccess()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return@map result
                    }
                }
                throw HttpResultException(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取当前订单
     */
    fun queryCurrentOrder(): Observable<Boolean> {
        // Unlike the other requests there is no `observeOn`, so subscribers run on the io thread
        // unless the caller switches. It emits `true` both when an order was loaded and when the
        // server reports no order.
        return http.getData2("v229/control/velnovan_query_customer_current_order_service")
            .map {
                LogUtils.w("-->getCurOrder() Thread:" + Thread.currentThread().name)
                if (it.isSuccess) {
                    val result = it.getContentResult(R_OrderInfo::class.java)
                    if (result?.orderInfo != null) {
                        currentOrder = result
                        sysCancelTimeStamp = result.orderInfo!!.sysCancelTimeStamp
                        currentTimeStamp = result.orderInfo!!.currentTimeStamp
                        syncTimeMillis = System.currentTimeMillis()
                        // Moves the server take-car time onto the local clock by adding (local
                        // sync time − server time). Example: takeCarTime=1,000,000, server
                        // now=1,005,000, local now=2,005,000 gives 2,000,000, which is 5,000 ms
                        // before local now.
                        takeCarTimeMillis =
                            result.orderInfo!!.takeCarTime + syncTimeMillis - currentTimeStamp
                        return@map true
                    }
                } else if (it.noOrder()) {
                    // No current order, so all order state and the stored service point table are
                    // wiped before reporting `true`.
                    clearAll()
                    return@map true
                }
                // Reached on failure and also on a success with no `orderInfo`.
                throw HttpResultException(it)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取上一手用户
     */
    fun queryLastUser(carId: Int): Observable<R_LastUser> {
        // A cached `lastUser` is returned without a request, even if `carId` differs; the cache is
        // emptied only by `clearCurrentOrder` or `clearAll`.
        val user = lastUser
        return if (user != null) {
            Observable.just(user)
        } else {
            http.getDataWithParams("v225/order/velnovan_query_former_info_service", S_CarIdData(carId))
                .subscribeOn(Schedulers.io())
                .map {
                    if (!it.isSuccess) {
                        throw HttpResultException(it)
                    }
                    val result = it.getContentResult(R_LastUser::class.java)
                    // Assigned before the null check, so an empty reply clears the cache and then
                    // fails.
                    lastUser = result
                    result ?: throw FailedException("获取数据失败,未获取到有效数据")
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * 获取订单详情
     */
    fun queryOrderDetail(orderId: Int): Observable<R_OrderDetail> {
        // A zero or negative id sends no request. A success overwrites the shared `orderDetail`,
        // which the companion's detail-status getters read.
        if (orderId > 0) {
            return http.getDataWithParams("v229/order/velnovan_time_rental_order_detail_service", S_OrderIdData(orderId))
                .map {
                    if (it.isSuccess) {
                        try {
                            // A parse exception is logged and leaves `orderDetail` null, so the
                            // call falls through to `HttpResultException`.
                            orderDetail = it.getContentResult(R_OrderDetail::class.java)
                        } catch (e: Exception) {
                            orderDetail = null
                            LogUtils.w(e.printStackTrace())
                        }
                        val detail = orderDetail
                        if (detail != null) {
                            return@map detail
                        }
                    }
                    throw HttpResultException(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        return Observable.error(FailedException("数据错误,找不到这个订单,请重新打开APP再次尝试"))
    }

    /**
     * 获取预约钱包详情
     */
    fun queryPrepaidInfo(data: S_OrderIdData?): Observable<R_PrepaidInfo> {
        // Parsing and error mapping are left to `FuncDataResult` for `R_PrepaidInfo`; nothing is
        // stored on this object.
        return http.getDataWithParams(
            "v223/control/velnovan_long_rent_customer_order_pay_detail_service",
            data
        )
            .map(FuncDataResult(R_PrepaidInfo::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Confirms payment and emits `true`. The returned bill replaces `billInfo`, which
     * `hasBillInfo`, `canUseCoupon`, `canUseCard` and `orderIdForPay` read. A success without
     * content fails with `FailedException`.
     */
    fun confirmPay(data: S_ConfirmPayInfo?): Observable<Boolean> {
        return http.getDataWithParams(
            "v229/order/velnovan_time_rental_order_confirm_pay_service",
            data
        )
            .map {
                if (!it.isSuccess) {
                    throw HttpResultException(it)
                }
                val result = it.getContentResult(R_BillInfo::class.java)
                    ?: throw FailedException("获取数据失败,未获取到有效数据")
                updateBillInfo(result)
                true
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun updateBillInfo(result: R_BillInfo) {
        this.billInfo = result
    }
    // </editor-fold>

    /**
     * 清除当前订单和上一手用户
     */
    fun clearCurrentOrder() {
        // Clears only the order and the previous user. Timestamps, `orderType`, bill data and the
        // service point table stay, which `clearAll` also resets.
        currentOrder = null
        lastUser = null
        UserUtil.getOrCreateInstance()?.updateCertificationStatus("05")
    }

    private fun onAppointSuccess() {
        UserUtil.getOrCreateInstance()?.updateCertificationStatus("06")
    }

    companion object {
        /**
         * Volatile so the double-checked locking in `getInstance` sees a fully built instance
         * across threads.
         */
        @Volatile
        private var instance: OrderUtil? = null

        var orderType: Int = 0

        var returnResult: R_ReturnResult? = null

        // 取消订单时间 毫秒
        var sysCancelTimeStamp: Long = 0

        // 拿到服务端时间时的本地时间
        var syncTimeMillis: Long = 0

        // 服务端时间
        var currentTimeStamp: Long = 0

        /**
         * Take-car moment on the local clock, set by `queryCurrentOrder` and `markOrderInUse`.
         */
        var takeCarTimeMillis: Long = 0

        var isEvaluatedGood: Boolean = false

        /**
         * When non-null, the return-car checks below read it in preference to `returnResult`.
         */
        var errorResult: ErrorResult? = null

        // 租车记录
        var orderListItem: R_OrderListItem? = null

        // 租车记录详情
        var orderDetail: R_OrderDetail? = null

        // orderId、车辆信息
        var currentOrder: R_OrderInfo? = null

        // 上一手用户
        var lastUser: R_LastUser? = null

        var selectedBranchId: Int = 0

        var isPending: Boolean = false

        var lastMessage: String = ""

        // 还车时必须上传的照片
        val cyanStatusCodes: Array<String> = arrayOf("03", "04", "09")

        /**
         * Only the companion can change it; 600000 ms is ten minutes.
         */
        var timeoutMillis: Int = 600000
            private set

        @JvmStatic
        fun getInstance(): OrderUtil? {
            // Double-checked locking: the lock is taken only while no instance exists. The
            // nullable return type is never null on this path, since the instance is assigned
            // before returning.
            if (instance == null) {
                synchronized(OrderUtil::class.java) {
                    if (instance == null) {
                        instance = OrderUtil()
                    }
                }
            }
            return instance
        }

        /**
         * 清除订单相关数据
         */
        @JvmStatic
        fun clearAll() {
            // Resets the current order, clock sync, bill and return result, and deletes the saved
            // service points. `orderListItem` and `orderDetail` are left to `clearOrderRecord`.
            currentOrder = null
            orderType = 0
            clearBillInfo()
            sysCancelTimeStamp = 0L
            syncTimeMillis = 0L
            currentTimeStamp = 0L
            takeCarTimeMillis = 0L
            lastUser = null
            DataDB.getInstance().deleteTable(R_ServicePoint::class.java)
            returnResult = null
        }

        fun clearBillInfo() {
            // `billInfo` is an instance field, so clearing goes through `getInstance`, which
            // creates the singleton if it does not exist yet.
            getInstance()?.billInfo = null
        }

        fun clearOrderRecord() {
            orderListItem = null
            orderDetail = null
        }

        fun selectOrderListItem(item: R_OrderListItem?) {
            orderListItem = item
        }

        /**
         * @return 订单id
         */
        val orderId: Int
            get() = currentOrder?.orderInfo?.orderId ?: 0

        @JvmStatic
        fun hasOrderId(): Boolean {
            // False when any link in `currentOrder.orderInfo.orderId` is null, since `orderId`
            // then defaults to 0.
            return orderId > 0
        }

        @JvmStatic
        fun isOrderIdMatch(orderId: Int): Boolean {
            // With no current order the left side is null, so every `Int` argument gives false.
            return currentOrder?.orderInfo?.orderId == orderId
        }

        fun detailOrderId(): Int {
            return orderDetail?.orderId ?: 0
        }

        fun hasOrderDetail(): Boolean {
            return (orderDetail?.orderId ?: 0) > 0
        }

        /**
         * 待支付时用当前订单id，否则用账单或订单详情的id
         */
        fun orderIdForPay(): Int {
            // An order awaiting prepayment pays by its current id; otherwise the bill's id wins,
            // then the detail's. Example: no prepay, `billInfo` null and detail id 42 gives 42.
            if (needPrePaid()) {
                return orderId
            }
            return getInstance()?.billInfo?.orderId ?: detailOrderId()
        }

        val userId: Int
            get() = lastUser?.id ?: 0

        /**
         * Defaults to -1 when there is no previous user, unlike the other ids here, which default
         * to 0.
         */
        val previousOrderId: Int
            get() = lastUser?.previousOrderId ?: -1

        fun isCustomer(): Boolean {
            // The literal is on the left, so a missing user or type simply gives false.
            return "02" == lastUser?.type
        }

        /**
         * 获取服务端给的联系用户的描述
         */
        fun evaluationTxt(): List<String>? {
            return lastUser?.evaluationTxt_2
        }

        /**
         * 只保留上一手用户名的第一个字
         */
        val maskedUserName: String
            get() {
                // Keeps the first character and stars the rest: a three-character name becomes its
                // first character plus "**", and a one-character name is unchanged. An empty or
                // missing name returns a fixed placeholder.
                val userName = lastUser?.name ?: ""
                if (!StringUtils.isEmptyString(userName)) {
                    val chars = userName.toCharArray()
                    for (i in chars.indices) {
                        if (i > 0) {
                            chars[i] = '*'
                        }
                    }
                    return String(chars)
                }
                return "王**"
            }

        val carId: Int
            get() = currentOrder?.carInfo?.carId ?: 0

        /**
         * 是否是小车
         */
        fun isSmallCar(): Boolean {
            // A missing seat count counts as 0, so having no car info is treated as a small car.
            return (currentOrder?.carInfo?.carSeatNum ?: 0) < 4
        }

        /**
         * E100 cars have their own charge port (sample picture and unplug tip).
         */
        fun isE100Model(): Boolean {
            // The model check ignores case and is false when there is no car info.
            return currentOrder?.carInfo?.carModelName?.contains("E100", true) == true
        }

        fun isLongRent(): Boolean {
            return currentOrder?.orderInfo?.isLongRent() == true
        }

        /**
         * 订单锁车指令
         */
        val lockDoorCmd: String
            get() = currentOrder?.bluetoothInfo?.lockDoorCMD ?: ""

        /**
         * 开后盖指令
         */
        val openOnDoorCmd: String
            get() = currentOrder?.bluetoothInfo?.openOnDoorCMD ?: ""

        /**
         * 寻车指令
         */
        val findCarCmd: String
            get() = currentOrder?.bluetoothInfo?.findCarCMD ?: ""

        /**
         * 开锁指令
         */
        val unlockDoorCmd: String
            get() = currentOrder?.bluetoothInfo?.unlockDoorCMD ?: ""

        /**
         * Like the other command getters, these return an empty string when the order or its
         * Bluetooth info is missing.
         */
        val lockOffDoorCmd: String
            get() = currentOrder?.bluetoothInfo?.lockOffDoorCMD ?: ""

        val statusCarCmd: String
            get() = currentOrder?.bluetoothInfo?.statusCarCMD ?: ""

        val blueBoxDeviceName: String
            get() = currentOrder?.bluetoothInfo?.blueBoxDeviceName ?: ""

        /**
         * Empty unless the order reports a speaker, even when a name is present.
         */
        val sgmwBluetoothName: String
            get() = if (!hasSpeaker()) "" else currentOrder?.bluetoothInfo?.sgmwBluetoothName
                ?: ""

        /**
         * 预约网点是否有提示
         */
        fun isHasHBJobTips(): Boolean {
            return currentOrder?.appointmentBranchInfo?.hasHBJobTips() == true
        }

        /**
         * 预约网点id
         */
        val appointmentBranchId: Int
            get() = currentOrder?.appointmentBranchInfo?.branchId ?: 0

        /**
         * 预约网点名称
         */
        val appointmentBranchName: String
            get() = currentOrder?.appointmentBranchInfo?.branchName ?: ""

        val dispatchRedPacketTips: String
            get() = currentOrder?.appointmentBranchInfo?.dispatchRedPacketTips ?: ""

        /**
         * 还车网点id
         */
        val returnBranchId: Int
            get() = currentOrder?.returnBranchInfo?.branchId ?: 0

        /**
         * True only for a positive return branch id; a missing branch gives 0.
         */
        fun hasReturnBranch(): Boolean {
            return returnBranchId > 0
        }

        /**
         * 还车网点名称
         */
        val returnBranchName: String
            get() = currentOrder?.returnBranchInfo?.branchName ?: ""

        val returnCarTips: String
            get() = currentOrder?.returnBranchInfo?.returnCarTips ?: ""

        fun hasReturnTips(): Boolean {
            return currentOrder?.returnBranchInfo?.hasReturnTips() == true
        }

        /**
         * 视频url地址
         */
        val videoUrl: String
            get() = currentOrder?.carInfo?.videoUrl ?: ""

        val forceNoUrl: String
            get() = currentOrder?.carInfo?.forceNoUrl ?: ""

        fun hasForceNoUrl(): Boolean {
            // An empty URL counts as absent here, while `forceNoUrl` returns "" in both cases.
            return currentOrder?.carInfo?.forceNoUrl?.isNotEmpty() == true
        }

        val drivingLicenseUrl: String
            get() = currentOrder?.carInfo?.drivingLicenseUrl ?: ""

        val carParkingH5Url: String
            get() = currentOrder?.carInfo?.carParkingH5Url ?: ""

        fun isBoxFullDetected(): Boolean {
            return currentOrder?.carInfo?.isBoxFullDetected() == true
        }

        fun isStaffWorking(): Boolean {
            return currentOrder?.evaluateInfo?.staffWork() == true
        }

        /**
         * 评价为 1
         */
        fun isEvaluationOne(): Boolean {
            return "1" == currentOrder?.evaluateInfo?.evaluationcw
        }

        /**
         * 评价不为 2
         */
        fun isEvaluationNotTwo(): Boolean {
            // Also true when there is no order or no evaluation, since null differs from "2".
            return "2" != currentOrder?.evaluateInfo?.evaluationcw
        }

        fun isReturnLocked(): Boolean {
            return currentOrder?.isReturnLocked() == true
        }

        fun hasSpeaker(): Boolean {
            return currentOrder?.hasSpeaker() == true
        }

        fun isBJBLE(): Boolean {
            return currentOrder?.isBJBLE() ?: false
        }

        fun isWLBLE(): Boolean {
            return currentOrder?.isWLBLE() ?: false
        }

        /**
         * True when either Bluetooth variant flag is set on the current order.
         */
        fun isBLE(): Boolean {
            return isBJBLE() || isWLBLE()
        }

        fun needPrePaid(): Boolean {
            return currentOrder?.costInfo?.needPrePaid() == true
        }

        fun hasCostExplainUrl(): Boolean {
            return !StringUtils.isEmptyString(currentOrder?.orderInfo?.costExplainUrl)
        }

        fun isFreeGetCarPhoto(): Boolean {
            // Either the take-specific flag or the flag covering both take and return photos
            // exempts the take photos.
            return currentOrder?.orderInfo?.isFreeGetCarPhoto() == true ||
                    currentOrder?.orderInfo?.isFreeCarPhoto() == true
        }

        /**
         * Same rule as `isFreeGetCarPhoto`, but for return photos.
         */
        fun isFreeReturnCarPhoto(): Boolean {
            return currentOrder?.orderInfo?.isFreeReturnCarPhoto() == true ||
                    currentOrder?.orderInfo?.isFreeCarPhoto() == true
        }

        fun isOrderInUse(): Boolean {
            // Status "05" is the one `getOrderStateText` labels as in use.
            return currentOrder?.orderInfo?.orderStatus == "05"
        }

        fun isOrderAppointing(): Boolean {
            // Status "01" is the one `getOrderStateText` labels as appointing.
            return currentOrder?.orderInfo?.orderStatus == "01"
        }

        @JvmStatic
        fun isValidated(): Boolean {
            val validate = currentOrder?.orderInfo?.isValidate
            // Only the exact value "1" counts as validated; null, empty or any other value gives
            // false.
            return !StringUtils.isEmptyString(validate) && "1" == currentOrder?.orderInfo?.isValidate
        }

        @JvmStatic
        fun isOrderUnconfirmed(): Boolean {
            // `&&` binds tighter than `||`: true when appointing, or when an order exists and is
            // either unvalidated or still needs prepayment. Example: status "05", validated "1"
            // and no prepay gives false.
            return isOrderAppointing() || hasOrderId() && (!isValidated() || needPrePaid())
        }

        /**
         * 剩余秒数
         */
        val remainingSeconds: Int
            get() = ((sysCancelTimeStamp - currentTimeStamp - (System.currentTimeMillis() - syncTimeMillis)) / 1000).toInt()

        /**
         * 标记订单为使用中
         */
        @JvmStatic
        fun markOrderInUse() {
            // Recomputes the local take-car time with the same offset as `queryCurrentOrder`, then
            // sets status "05" so `isOrderInUse` turns true. Without an order this does nothing.
            if (hasOrderId()) {
                takeCarTimeMillis = (currentOrder?.orderInfo?.takeCarTime ?: 0L) + syncTimeMillis - currentTimeStamp
                currentOrder?.orderInfo?.orderStatus = "05"
            }
        }

        /**
         * 记录取车时间 毫秒级时间戳
         */
        @JvmStatic
        fun confirmTakeCarTime(time: Long) {
            // `markOrderInUse` shifts this value by the server-to-local offset, so it is treated
            // as a server-clock time.
            if (hasOrderId()) {
                currentOrder?.orderInfo?.takeCarTime = time
                // The validate flag and takeCarTime must be set before markOrderInUse(). That call
                // converts takeCarTime into takeCarTimeMillis, and isValidated() reads the flag.
                currentOrder?.orderInfo?.isValidate = "1"
                markOrderInUse()
            }
        }

        fun hasEvaluationResult(): Boolean {
            return orderDetail?.evaluationResult?.isNotEmpty() == true
        }

        fun isEvaluationResultGood(): Boolean {
            // Only the value "01" counts as a good evaluation, and only when a result is present.
            return hasEvaluationResult() && "01" == orderDetail?.evaluationResult
        }

        fun hasReturnCarFeedback(): Boolean {
            return orderDetail?.isReturnCarFeedback() == true
        }

        fun isBeforeTakeCarStatus(): Boolean {
            // Statuses "01" to "04", which `getOrderStateText` labels as appointing and the three
            // kinds of cancel.
            return orderDetail?.orderStatus == "02" || orderDetail?.orderStatus == "03" ||
                    orderDetail?.orderStatus == "04" || orderDetail?.orderStatus == "01"
        }

        /**
         * "08" and "09" both count as finished, including the traffic-violation state that
         * `getOrderStateText` gives for "08".
         */
        fun isFinishedStatus(): Boolean {
            return orderDetail?.orderStatus == "09" || orderDetail?.orderStatus == "08"
        }

        fun isUnpaidStatus(): Boolean {
            // Statuses "06" and "07", labelled awaiting payment and payment failed.
            return orderDetail?.orderStatus == "07" || orderDetail?.orderStatus == "06"
        }

        fun isDetailInUse(): Boolean {
            return orderDetail?.orderStatus == "05"
        }

        fun isFinishedAndReviewed(): Boolean {
            // Finished, and either already evaluated or not requiring return-car feedback.
            return (hasEvaluationResult() || !hasReturnCarFeedback()) && isFinishedStatus()
        }

        fun hasBillInfo(): Boolean {
            // Needs a positive order id on the instance's bill; no instance data or no bill gives
            // false.
            return (getInstance()?.billInfo?.orderId ?: 0) > 0
        }

        /**
         * 是否允许用券
         */
        fun canUseCoupon(): Boolean {
            // False when there is no bill; `canUseCard` follows the same rule.
            return getInstance()?.billInfo?.canUseCoupon() ?: false
        }

        /**
         * 是否允许用卡
         */
        fun canUseCard(): Boolean {
            return getInstance()?.billInfo?.canUseCard() ?: false
        }

        @JvmStatic
        fun refreshBillInfo(cost: R_BillInfo?) {
            // Replaces the bill outright; passing null clears it.
            getInstance()?.billInfo = cost
        }

        @JvmStatic
        fun applyCoupon(cost: R_ChoseCoupon) {
            // Updates the existing bill in place with the chosen coupon; does nothing when no bill
            // is held.
            getInstance()?.billInfo?.refreshData(cost)
        }

        // <editor-fold desc="=-Return car result">
        fun hasReturnException(): Boolean {
            // The return-car checks below assume `exceptionMsg`; without it most of them fall back
            // to false.
            return returnResult?.exceptionMsg != null
        }

        fun errorMessage(): String? {
            // An `errorResult` message takes priority over the return result's exception message.
            return if (errorResult != null) {
                errorResult?.errorMsg
            } else {
                returnResult?.exceptionMsg?.getErrorMsg()
            }
        }

        fun isReturnSuccess(): Boolean {
            // Any `errorResult` forces false, whatever `returnResult` says.
            return errorResult == null && (returnResult?.isReturnSuccess_2 ?: false)
        }

        fun isCarOffline(): Boolean {
            return returnResult?.exceptionMsg?.isCarOffline_2 ?: false
        }

        fun isCarInPoint(): Boolean {
            return returnResult?.exceptionMsg?.isCarInPoint_2 ?: false
        }

        fun isAccOff(): Boolean {
            // Like each state check below, this reads `errorResult` when it is set, and otherwise
            // the return result's exception flags.
            return if (errorResult != null) {
                errorResult?.isAccOFF() ?: false
            } else {
                returnResult?.exceptionMsg?.isCarFlameOut ?: false
            }
        }

        fun isCarFlameOutNull(): Boolean {
            return errorResult == null && (returnResult?.exceptionMsg?.isCarFlameOutNull ?: false)
        }

        fun isLightOff(): Boolean {
            // From `errorResult`, both the light flag and the main-light flag must report off.
            return if (errorResult != null) {
                (errorResult?.isLightOFF() ?: false) && (errorResult?.isMainLightOFF() ?: false)
            } else {
                returnResult?.exceptionMsg?.isCarLightOFF_2 ?: false
            }
        }

        fun isCarLightOffNull(): Boolean {
            // The Null variants are true only when there is no `errorResult` and the return result
            // marks that state as unreported, so a present `errorResult` always makes them false.
            return errorResult == null && errorResult == null &&
                    (returnResult?.exceptionMsg?.isCarLightOFFNull ?: false)
        }

        fun isDoorClosed(): Boolean {
            // From `errorResult`, both the door and the back door must be closed.
            return if (errorResult != null) {
                (errorResult?.isDoorClosed() ?: false) && (errorResult?.isBackDoorClosed() ?: false)
            } else {
                returnResult?.exceptionMsg?.isCarDoorClosed_2 ?: false
            }
        }

        fun isCarDoorClosedNull(): Boolean {
            return errorResult == null && errorResult == null &&
                    (returnResult?.exceptionMsg?.isCarDoorClosedNull ?: false)
        }

        fun isGearReset(): Boolean {
            return if (errorResult != null) {
                errorResult?.isGearN() ?: false
            } else {
                returnResult?.exceptionMsg?.isCarGearReset_2 ?: false
            }
        }

        fun isCarGearResetNull(): Boolean {
            return errorResult == null && errorResult == null &&
                    (returnResult?.exceptionMsg?.isCarGearResetNull ?: false)
        }

        fun isHandbrakeOn(): Boolean {
            return if (errorResult != null) {
                errorResult?.isHandBreadON() ?: false
            } else {
                returnResult?.exceptionMsg?.isCarHandbrakeON_2 ?: false
            }
        }

        fun isCarHandbrakeOnNull(): Boolean {
            return errorResult == null && errorResult == null &&
                    (returnResult?.exceptionMsg?.isCarHandbrakeONNull ?: false)
        }

        /**
         * 允许强制还车，且车辆熄火，灯、门、档位、手刹都已就绪或状态未知
         */
        fun canForceReturn(): Boolean {
            // Ignition has no unreported alternative, so an unknown ignition state blocks a forced
            // return. Example: force allowed, ignition off, lights unreported, doors closed, gear
            // reset and handbrake on gives true.
            val forceReturnAllowed = returnResult?.exceptionMsg?.isCanForceReturn() ?: false
            return forceReturnAllowed && isAccOff() &&
                    (isCarLightOffNull() || isLightOff()) &&
                    (isCarDoorClosedNull() || isDoorClosed()) &&
                    (isGearReset() || isCarGearResetNull()) &&
                    (isHandbrakeOn() || isCarHandbrakeOnNull())
        }

        /**
         * 额外照片不需要或已上传
         */
        fun isExtraPhotoReady(): Boolean {
            // Reads as "not needed, or (tips non-empty and photo 13 present)". Here the presence
            // of the entry is enough, unlike `isReturnPhotosReady`, which also checks for an
            // uploaded file.
            return !RunningConstant.needExtraPhoto ||
                    !StringUtils.isEmptyString(RunningConstant.extraPhotoTips) &&
                    UploadFiles.getInstance().returnFiles["13"] != null
        }

        /**
         * 还车照片是否都已上传
         */
        fun isReturnPhotosReady(): Boolean {
            // Each required code must have an entry with an uploaded file; the first missing one
            // returns false before the extra photo is checked.
            for (code in cyanStatusCodes) {
                val file = UploadFiles.getInstance().returnFiles[code]
                if (file == null || !file.hasUploadFile()) {
                    return false
                }
            }
            return isExtraPhotoReady()
        }
        // </editor-fold>

        fun getOrderStateText(state: String?, hasIllegal: Boolean): String {
            // Only "08" depends on `hasIllegal`; null and any code not listed fall through to the
            // abnormal-order label.
            when (state) {
                "01" -> return "预约中"
                "02" -> return "已取消"
                "03" -> return "系统取消"
                "04" -> return "客服取消"
                "05" -> return "使用中"
                "06" -> return "待支付"
                "07" -> return "支付失败"
                "08" -> return if (hasIllegal) {
                    "违章待处理"
                } else {
                    "违章查询中"
                }
                "09" -> return "已结束"
                "10" -> return "需补缴"
                "11" -> return "自助还车"
            }
            return "异常订单"
        }
    }
}
