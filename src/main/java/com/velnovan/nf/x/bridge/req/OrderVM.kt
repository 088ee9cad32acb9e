/*
 * Holds the order screens' request logic. Each public load, submit or check method starts one
 * RxJava request, either through OrderUtil or CarUtil or directly through the http client with a
 * versioned service path, and passes a lifecycle event to bindLifecycle. Results go into
 * UnPeekLiveData fields that are created lazily and reached only through the get… methods, so
 * callbacks and observers share one instance whichever runs first. Most failures pass through
 * ErrorMsgUtil into the getErrorMessage() channel, but some requests report failures on their own
 * channel (errorMessage3, orderListFailed, uploadError, checkResult). cancelOrder and
 * loadCancelReasons both rely on an order id that OrderUtil already holds.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.FailedException
import com.velnovan.nf.datautil.http.FuncBooleanResult
import com.velnovan.nf.datautil.http.FuncDataResult
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.disbean.OrderListFailed
import com.velnovan.nf.x.http.request.bean.S_CarIdData
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.http.request.bean.S_FreelyData
import com.velnovan.nf.x.http.request.bean.S_OrderCarData
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.request.bean.S_OrderListData
import com.velnovan.nf.x.http.request.bean.S_ParkingFeesData
import com.velnovan.nf.x.http.response.bean.PricePackage
import com.velnovan.nf.x.http.response.bean.R_LastUser
import com.velnovan.nf.x.http.response.bean.R_OrderCar
import com.velnovan.nf.x.http.response.bean.R_OrderDetail
import com.velnovan.nf.x.http.response.bean.R_OrderList
import com.velnovan.nf.x.http.response.bean.R_ParkingFeesInfo
import com.velnovan.nf.x.http.response.bean.R_ParkingFeesTips
import com.velnovan.nf.x.http.response.bean.R_Price
import com.velnovan.nf.x.http.response.bean.R_ReasonList
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.CarUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

/**
 * http, bindLifecycle and getErrorMessage() are used here but not declared in this class;
 * getErrorMessage() is called without ?., so its type is non-null, unlike the nullable getters
 * below.
 */
class OrderVM : BaseReqVM() {

    /**
     * 订单车辆信息
     */
    private var orderCarData: UnPeekLiveData<R_OrderCar>? = null
    /**
     * Carries error text only for the two car appointment submissions, submitOrderCar and
     * submitOrderCarChange, separate from the shared getErrorMessage() channel.
     */
    private var errorMessage3: UnPeekLiveData<String>? = null

    /**
     * Written by checkOrderStatus: it holds the Boolean the current-order query emits, or false
     * when that query fails.
     */
    private var checkResult: UnPeekLiveData<Boolean>? = null

    private var priceInfo: UnPeekLiveData<R_Price>? = null

    /**
     * Written only by observeOrderState; unlike checkResult, it keeps its old value when the query
     * fails.
     */
    private var stateFlag: UnPeekLiveData<Boolean>? = null

    /**
     * Filled by loadCancelReasons.
     */
    private var reasonList: UnPeekLiveData<R_ReasonList>? = null

    /**
     * 订单列表
     */
    private var orderList: UnPeekLiveData<R_OrderList>? = null
    /**
     * Receives loadOrderList failures wrapped in OrderListFailed; those failures never reach
     * getErrorMessage().
     */
    private var orderListFailed:UnPeekLiveData<OrderListFailed>? = null

    private var orderDetail: UnPeekLiveData<R_OrderDetail>? = null

    /**
     * true when the last-user query emits a record, false when it fails with the server's
     * no-valid-data message; see checkLastUser.
     */
    private var existsFlag: UnPeekLiveData<Boolean>? = null

    /**
     * Set to true only after cancelOrder receives a Result whose isSuccess is true.
     */
    private var submitSuccess: UnPeekLiveData<Boolean>? = null

    /**
     * Result of uploadOrderImages; uploadError gets only its FailedException messages, and every
     * other exception goes to the shared channel.
     */
    private var uploadResult: UnPeekLiveData<Boolean>? = null
    private var uploadError: UnPeekLiveData<String>? = null
    /**
     * Filled by selectRentDay.
     */
    private var pricePackage: UnPeekLiveData<PricePackage>? = null

    private var parkingFeesTips: UnPeekLiveData<R_ParkingFeesTips>? = null
    private var parkingFeesInfo: UnPeekLiveData<R_ParkingFeesInfo>? = null
    /**
     * Holds the Boolean that FuncBooleanResult produces from the submitParkingFees response.
     */
    private var parkingSubmitResult: UnPeekLiveData<Boolean>? = null

    /**
     * 检测最后一个用户
     */
    fun checkLastUser(carId: Int) {
        // getInstance() may return null; the ?. chain then starts no request and posts nothing, so
        // existsFlag keeps whatever value it had.
        val instance = OrderUtil.getInstance()
        // Passes ON_DESTROY to bindLifecycle, where most requests in this class pass ON_STOP.
        instance?.queryLastUser(carId)?.`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            ?.subscribe(object : DefaultObserver<R_LastUser>() {
                override fun onNext(t: R_LastUser) {
                    // Any emitted record counts as an existing last user; its fields are not read.
                    getExistsFlag()?.value = true
                }

                override fun onError(e: Throwable) {
                    // A FailedException with exactly this text (no valid data obtained) means no
                    // last user and becomes false instead of an error. A FailedException with any
                    // other message, or any other exception type, goes to the shared error
                    // channel.
                    if (e is FailedException && "获取数据失败,未获取到有效数据" == e.message) {
                        getExistsFlag()?.value = false
                    } else {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 提交预约订单
     */
    fun submitOrderCar(data: S_OrderCarData?) {
        // Clears the uploaded-file state in UploadFiles before the request is sent, whether or not
        // the request then succeeds.
        UploadFiles.getInstance().clearAll()
        OrderUtil.getInstance()?.appointCar(data)?.observeOn(AndroidSchedulers.mainThread())
            ?.`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            ?.subscribe(object : DefaultObserver<R_OrderCar>() {
                override fun onNext(t: R_OrderCar) {
                    // Deletes the PicTimeOutData table only on success and before the result is
                    // posted, so observers of orderCar see that table already empty.
                    DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
                    getOrderCar()?.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMessage")
                    // Failures go to errorMessage3 rather than getErrorMessage(), so they reach a
                    // different set of observers from the other request errors.
                    getErrorMessage3()?.setValue(errorMessage)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 获取订单详情
     */
    fun loadOrderDetail(orderId: Int) {
        // Loads one order by id and posts it to orderDetail; errors go to the shared
        // getErrorMessage() channel.
        OrderUtil.getInstance()?.queryOrderDetail(orderId)
            ?.`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            ?.subscribe(object : DefaultObserver<R_OrderDetail>() {
                override fun onNext(t: R_OrderDetail) {
                    getOrderDetail()?.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMessage")
                    getErrorMessage().value = errorMessage
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Queries the current order and posts the Boolean to checkResult. On failure it first sets
     * checkResult to false and then posts the error text, so observers of checkResult get an
     * answer for every failed query too.
     */
    fun checkOrderStatus() {
        OrderUtil.getInstance()?.queryCurrentOrder()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            ?.subscribe(object : DefaultObserver<Any>() {
                override fun onError(e: Throwable) {
                    getCheckResult()?.setValue(false)
                    val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMessage")
                    getErrorMessage().value = errorMessage
                }

                override fun onNext(value: Any) {
                    // The stream is typed Any; a value that is not a Boolean makes this cast throw
                    // ClassCastException.
                    handleResult(value as Boolean)
                }

                override fun onComplete() {

                }

                private fun handleResult(aBoolean: Boolean) {
                    getCheckResult()?.setValue(aBoolean)
                }
            })
    }

    /**
     * 加载订单列表
     */
    fun loadOrderList(listData: S_OrderListData?) {
        // Runs on Schedulers.io() and is observed on the main thread, because LiveData.setValue
        // must be called from the main thread.
        http.getDataWithParams(
            "v224/order/velnovan_time_rental_order_list_service",
            listData
        )
            .map(FuncDataResult(R_OrderList::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_OrderList>() {
                // The whole R_OrderList replaces orderList's value; nothing here merges it with
                // earlier results.
                override fun onNext(t: R_OrderList) {
                    getOrderList()?.setValue(t)
                }

                override fun onError(e: Throwable) {
                    // Unlike the other methods, this does not log the error; it wraps the
                    // ErrorMsgUtil text in OrderListFailed and posts it to the list's own failure
                    // channel.
                    getOrderListFailed()?.value = OrderListFailed(ErrorMsgUtil.getErrorMessage(e))
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Same flow as submitOrderCar but calls appointLongRentCar. It shares orderCar and
     * errorMessage3 with submitOrderCar, so one set of observers handles both kinds of submission.
     */
    fun submitOrderCarChange(data: S_OrderCarData?) {
        UploadFiles.getInstance().clearAll()
        OrderUtil.getInstance()?.appointLongRentCar(data)?.observeOn(AndroidSchedulers.mainThread())
            ?.`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            ?.subscribe(object : DefaultObserver<R_OrderCar>() {
                override fun onNext(t: R_OrderCar) {
                    DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
                    getOrderCar()?.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMessage")
                    getErrorMessage3()?.setValue(errorMessage)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 获取停车费报销详情
     */
    fun loadParkingFeesInfo(orderId: Int) {
        // Sends orderId wrapped in S_OrderIdData and follows the same pattern as loadOrderList:
        // mapped with FuncDataResult, subscribed on io, delivered on the main thread, bound to
        // ON_STOP.
        http.getDataWithParams(
            "v220/order/velnovan_parking_fee_reimburse_details_service",
            S_OrderIdData(orderId)
        )
            .map(FuncDataResult(R_ParkingFeesInfo::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_ParkingFeesInfo>() {
                override fun onNext(t: R_ParkingFeesInfo) {
                    getParkingFeesInfo()?.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMessage")
                    getErrorMessage().value = errorMessage
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 获取停车费报销提示
     */
    fun loadParkingFeesTips(carId: Int) {
        // Tips are looked up by car rather than by order: carId goes in S_CarIdData.
        http.getDataWithParams(
            "v220/order/velnovan_parking_fee_information_service",
            S_CarIdData(carId)
        ).map(FuncDataResult(R_ParkingFeesTips::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_ParkingFeesTips>() {
                override fun onNext(t: R_ParkingFeesTips) {
                    getParkingFeesTips()?.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMessage")
                    getErrorMessage().value = errorMessage
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 提交停车费
     */
    fun submitParkingFees(data: S_ParkingFeesData?) {
        // FuncBooleanResult turns the response into a Boolean that is posted as received; a false
        // result arrives as a value on parkingSubmitResult, not through onError.
        http.getDataWithParams(
            "v220/order/velnovan_parking_fee_reimburse_submit_service",
            data
        )
            .map(FuncBooleanResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    getParkingSubmitResult()?.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMessage")
                    getErrorMessage().value = errorMessage
                }

                override fun onComplete() {

                }
            })
    }

    fun loadPriceList(carId: Int) {
        // A carId of 0 or below makes no request and only posts the message telling the user the
        // vehicle info is lost and to reselect a vehicle. For example, loadPriceList(0) posts that
        // message, while loadPriceList(12) queries the package list for car 12.
        if (carId > 0) {
            http.getDataWithParams(
                "v229/control/velnovan_query_cost_package_list_service",
                S_CarIdData(carId)
            ).map(FuncDataResult(R_Price::class.java))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_Price>() {
                    override fun onNext(t: R_Price) {
                        getPriceInfo()?.setValue(t)
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {

                    }
                })
        } else {
            getErrorMessage().value = "车辆信息丢失,请返回主界面重新选择车辆"
        }
    }

    /**
     * Passes both image lists to CarUtil.takeCar for orderId; if CarUtil.instance is null, no
     * request is made and nothing is posted.
     */
    fun uploadOrderImages(
        orderId: Int,
        imgs: List<S_FileUrl>?,
        damageImgs: List<S_FileUrl>?
    ) {
        CarUtil.instance?.takeCar(orderId, imgs, damageImgs)
            ?.`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            ?.subscribe(object : DefaultObserver<Boolean>() {
                override fun onError(e: Throwable) {
                    val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMessage")
                    // FailedException messages go to uploadError; every other exception goes to
                    // the shared channel instead.
                    if (e is FailedException) {
                        getUploadError()?.value = errorMessage
                    } else {
                        getErrorMessage().value = errorMessage
                    }
                }

                override fun onNext(value: Boolean) {
                    handleResult(value)
                }

                override fun onComplete() {

                }

                private fun handleResult(aBoolean: Boolean) {
                    //提交订单图片信息后，清除已上传的图片
                    UploadFiles.getInstance().clearAll()
                    // The uploaded-file list is cleared only after a value arrives; on error
                    // nothing in this method clears it.
                    getUploadResult()?.value = aBoolean
                }

            })
    }

    /**
     * 根据用户选择的车辆，来选择用车日期
     */
    fun selectRentDay(day: Int, carId: Int) {
        // S_FreelyData is built as (carId, day), the reverse of selectRentDay's (day, carId)
        // parameter order.
        http.getDataWithParams(
            "v229/control/velnovan_select_rent_day_service",
            S_FreelyData(carId, day)
        ).map(FuncDataResult(PricePackage::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<PricePackage>() {
                override fun onNext(t: PricePackage) {
                    getPricePackage()?.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMessage")
                    getErrorMessage().value = errorMessage
                }

                override fun onComplete() {

                }
            })
    }


    /**
     * Runs the same query as checkOrderStatus but is bound to ON_DESTROY and posts to stateFlag;
     * errors leave stateFlag unchanged and reach only the shared channel.
     */
    fun observeOrderState() {
        OrderUtil.getInstance()?.queryCurrentOrder()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            ?.subscribe(object : DefaultObserver<Any>() {
                override fun onError(e: Throwable) {
                    val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMessage")
                    getErrorMessage().value = errorMessage
                }

                override fun onNext(t: Any) {
                    handleResult(t as Boolean)
                }

                override fun onComplete() {

                }

                private fun handleResult(aBoolean: Boolean) {
                    getStateFlag()?.setValue(aBoolean)
                }
            })
    }


    /**
     * Each get… method below creates its field on first call and returns that same instance
     * afterwards. The return type stays nullable, which is why call sites use ?., although on a
     * single thread the returned value is never null.
     */
    fun getSubmitSuccess(): UnPeekLiveData<Boolean>? {
        if (null == submitSuccess) {
            submitSuccess = UnPeekLiveData()
        }
        return submitSuccess
    }

    fun getPricePackage(): UnPeekLiveData<PricePackage>? {
        if (null == pricePackage) {
            pricePackage = UnPeekLiveData()
        }
        return pricePackage
    }

    fun getExistsFlag(): UnPeekLiveData<Boolean>? {
        if (null == existsFlag) {
            existsFlag = UnPeekLiveData()
        }
        return existsFlag
    }

    fun getOrderCar(): UnPeekLiveData<R_OrderCar>? {
        if (null == orderCarData) {
            orderCarData = UnPeekLiveData()
        }
        return orderCarData
    }

    fun getErrorMessage3(): UnPeekLiveData<String>? {
        if (null == errorMessage3) {
            errorMessage3 = UnPeekLiveData()
        }
        return errorMessage3
    }

    fun getCheckResult(): UnPeekLiveData<Boolean>? {
        if (null == checkResult) {
            checkResult = UnPeekLiveData()
        }
        return checkResult
    }

    fun getOrderDetail(): UnPeekLiveData<R_OrderDetail>? {
        if (null == orderDetail) {
            orderDetail = UnPeekLiveData()
        }
        return orderDetail
    }

    fun getOrderList(): UnPeekLiveData<R_OrderList>? {
        if (null == orderList) {
            orderList = UnPeekLiveData()
        }
        return orderList
    }

    fun getOrderListFailed(): UnPeekLiveData<OrderListFailed>? {
        if (null == orderListFailed) {
            orderListFailed = UnPeekLiveData()
        }
        return orderListFailed
    }

    fun getReasonList(): UnPeekLiveData<R_ReasonList>? {
        if (null == reasonList) {
            reasonList = UnPeekLiveData()
        }
        return reasonList
    }

    fun getParkingFeesInfo(): UnPeekLiveData<R_ParkingFeesInfo>? {
        if (null == parkingFeesInfo) {
            parkingFeesInfo = UnPeekLiveData()
        }
        return parkingFeesInfo
    }

    fun getParkingFeesTips(): UnPeekLiveData<R_ParkingFeesTips>? {
        if (null == parkingFeesTips) {
            parkingFeesTips = UnPeekLiveData()
        }
        return parkingFeesTips
    }

    fun getParkingSubmitResult(): UnPeekLiveData<Boolean>? {
        if (null == parkingSubmitResult) {
            parkingSubmitResult = UnPeekLiveData()
        }
        return parkingSubmitResult
    }

    fun getStateFlag(): UnPeekLiveData<Boolean>? {
        if (null == stateFlag) {
            stateFlag = UnPeekLiveData()
        }
        return stateFlag
    }

    fun getPriceInfo(): UnPeekLiveData<R_Price>? {
        if (null == priceInfo) {
            priceInfo = UnPeekLiveData()
        }
        return priceInfo
    }

    fun getUploadResult(): UnPeekLiveData<Boolean>? {
        if (null == uploadResult) {
            uploadResult = UnPeekLiveData()
        }
        return uploadResult
    }

    fun getUploadError(): UnPeekLiveData<String>? {
        if (null == uploadError) {
            uploadError = UnPeekLiveData()
        }
        return uploadError
    }

    /**
     * 取消订单
     */
    fun cancelOrder(
        reason: String?,
        marker: String?
    ) {
        // If OrderUtil holds no order id, no request is made and the user is told the order was
        // not found and to restart the app.
        if (OrderUtil.hasOrderId()) {
            // When StringUtils.isEmptyString reports marker as empty, an empty string is sent in
            // its place; reason is passed on unchanged.
            OrderUtil.getInstance()?.cancelOrder(
                reason, if (StringUtils.isEmptyString(marker)) "" else marker
            )?.`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                ?.subscribe(object : DefaultObserver<Result>() {
                    override fun onNext(t: Result) {
                        // A delivered Result can still report failure. In that case rspCode and
                        // rspMsg are formatted into the shared error message and submitSuccess is
                        // not set.
                        if (t.isSuccess) {
                            // Point info is cleared before submitSuccess is posted, so observers
                            // reacting to success see it already cleared.
                            DataUtil.clearPointInfo()
                            getSubmitSuccess()?.setValue(true)
                        } else {
                            getErrorMessage().value = ErrorMsgUtil.formatErrorMessage(t.rspCode, t.rspMsg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {

                    }
                })
        } else {
            getErrorMessage().value = "没有找到订单,请重启APP后重试"
        }
    }

    /**
     * 取消订单的原因列表
     */
    fun loadCancelReasons() {
        // Reads the order id from OrderUtil when the request is built, so an order id must already
        // be set, the same id cancelOrder checks with hasOrderId.
        http.getDataWithParams(
            "v221/control/velnovan_cancel_order_label_service",
            S_OrderIdData(OrderUtil.orderId)
        ).map(FuncDataResult(R_ReasonList::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_ReasonList>() {
                // The parameter name shadows the reasonList field; the field is still written
                // through getReasonList().
                override fun onNext(reasonList: R_ReasonList) {
                    getReasonList()?.setValue(reasonList)
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMessage")
                    getErrorMessage().value = errorMessage
                }

                override fun onComplete() {

                }
            })
    }
}
