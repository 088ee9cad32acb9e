/*
 * Sends charging requests for the current order, OrderUtil.orderId, over http and publishes each
 * outcome through its own lazily created UnPeekLiveData. Any failure message goes to the shared
 * errorMessage. Every request maps the raw response, subscribes on the io scheduler and observes
 * on the main thread. Each is tied through bindLifecycle to ON_STOP, except photo confirmation,
 * which is tied to ON_DESTROY. Starting a charge takes two steps: startCharge or
 * startChargeByQrCode stores an S_StartOrderChargeData in the global
 * RunningConstant.startOrderChargeData, then postStartCharge sends whatever is stored there.
 * Because startCharge reuses the qrCode kept by an earlier startChargeByQrCode, the QR call must
 * come first for the code to be filled.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.http.FuncBooleanResult
import com.velnovan.nf.datautil.http.FuncDataResult
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.disbean.StartChargeResult
import com.velnovan.nf.x.http.request.bean.S_ConfirmChargePhotoData
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.request.bean.S_StartOrderChargeData
import com.velnovan.nf.x.http.response.bean.R_ChargeState
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

class ChargeVM: BaseReqVM() {
    /**
     * Each of these getters creates its LiveData on the first call and returns that same instance
     * after it, so the null checks in the observers pass once a getter has run.
     */
    fun getChargeStateLiveData(): UnPeekLiveData<R_ChargeState>? {
        if (chargeStateLiveData == null) {
            chargeStateLiveData = UnPeekLiveData<R_ChargeState>()
        }
        return chargeStateLiveData
    }

    fun getStartChargeLiveData(): UnPeekLiveData<StartChargeResult>? {
        if (startChargeLiveData == null) {
            startChargeLiveData = UnPeekLiveData<StartChargeResult>()
        }
        return startChargeLiveData
    }

    fun getStopChargeLiveData(): UnPeekLiveData<Boolean>? {
        if (stopChargeLiveData == null) {
            stopChargeLiveData = UnPeekLiveData<Boolean>()
        }
        return stopChargeLiveData
    }

    fun getConfirmPhotoLiveData(): UnPeekLiveData<Boolean>? {
        if (confirmPhotoLiveData == null) {
            confirmPhotoLiveData = UnPeekLiveData<Boolean>()
        }
        return confirmPhotoLiveData
    }

    /**
     * Builds the request from the order id, the qrCode kept from startChargeByQrCode (null if that
     * was never called) and the chosen plug.
     */
    fun startCharge(curPlug: String?) {
        RunningConstant.startOrderChargeData =
            S_StartOrderChargeData(OrderUtil.orderId, qrCode, curPlug)
        postStartCharge()
    }

    /**
     * Keeps the scanned code for later startCharge calls and starts with an empty plug string.
     */
    fun startChargeByQrCode(qrstr: String?) {
        qrCode = qrstr
        RunningConstant.startOrderChargeData =
            S_StartOrderChargeData(OrderUtil.orderId, qrCode, "")
        postStartCharge()
    }

    /**
     * Requests the charge state for the current order; the parsed R_ChargeState is pushed to
     * chargeStateLiveData.
     */
    fun queryChargeStatus() {
        val singleCall = http.getDataWithParams(
            "v206/order/velnovan_customer_charge_status_service",
            S_OrderIdData(OrderUtil.orderId)
        )
        singleCall.map<R_ChargeState>(
            FuncDataResult<R_ChargeState>(
                R_ChargeState::class.java
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                bindLifecycle(
                    Lifecycle.Event.ON_STOP
                )
            )
            .subscribe(object : DefaultObserver<R_ChargeState>() {
                override fun onNext(r_chargeState: R_ChargeState) {
                    if (getChargeStateLiveData() != null) {
                        getChargeStateLiveData()!!.setValue(r_chargeState)
                    }
                }

                override fun onError(e: Throwable) {
                    val error: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$error")
                    errorMessage.setValue(error)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Sends the given photo confirmation as it is and publishes the Boolean result. It stays bound
     * until ON_DESTROY rather than ON_STOP.
     */
    fun confirmChargePhoto(confirmChargePhotoData: S_ConfirmChargePhotoData?) {
        val singleCall = http.getDataWithParams(
            "v206/order/velnovan_charge_photograph_confirm_service",
            confirmChargePhotoData
        )
        singleCall.map(FuncBooleanResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe(object : DefaultObserver<Boolean>() {
                override fun onNext(aBoolean: Boolean) {
                    if (getConfirmPhotoLiveData() != null) {
                        getConfirmPhotoLiveData()!!.setValue(aBoolean)
                    }
                }

                override fun onError(e: Throwable) {
                    val error: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$error")
                    errorMessage.setValue(error)
                }

                override fun onComplete() {
                }
            })
    }

    // 1075: 充电已启动
    private fun parseStartChargeResult(result: Result): StartChargeResult {
        // A success gives StartChargeResult(true, false). A failure with rspCode 1075 still counts
        // as started and gives (true, true). Any other code throws HttpResultException, which ends
        // the stream in onError and reaches errorMessage.
        if (result.isSuccess) {
            return StartChargeResult(true, false)
        }

        if (result.rspCode == 1075) {
            return StartChargeResult(true, true)
        }

        throw HttpResultException(result)
    }

    /**
     * Needs an order id and stored start data. If either is missing, it only posts a Chinese
     * prompt to errorMessage and sends nothing. It can be called again to resend the stored
     * request.
     */
    fun postStartCharge() {
        if (OrderUtil.hasOrderId()) {
            if (RunningConstant.startOrderChargeData != null) {
                val singleCall1 = http.getDataWithParams(
                    "v206/order/velnovan_customer_start_charge_service",
                    RunningConstant.startOrderChargeData
                )
                singleCall1.map { result -> parseStartChargeResult(result) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(
                        bindLifecycle(
                            Lifecycle.Event.ON_STOP
                        )
                    )
                    .subscribe(object : DefaultObserver<StartChargeResult>() {
                        override fun onNext(result: StartChargeResult) {
                            if (getStartChargeLiveData() != null) {
                                getStartChargeLiveData()!!.setValue(result)
                            }
                        }

                        override fun onError(e: Throwable) {
                            val error: String = ErrorMsgUtil.getErrorMessage(e)
                            LogUtils.e("onError:$error")
                            errorMessage.setValue(error)
                        }

                        override fun onComplete() {
                        }
                    })
            } else {
                errorMessage.setValue("无法启动充电桩,请重新扫描二维码启动")
            }
        } else {
            errorMessage.setValue("无法找到订单数据,请重新启动APP恢复数据")
        }
    }

    /**
     * Stops charging for the current order. Without an order id it posts the same restore-data
     * message as postStartCharge.
     */
    fun stopCharge() {
        if (OrderUtil.hasOrderId()) {
            val singleCall = http.getDataWithParams(
                "v206/order/velnovan_customer_stop_charge_service",
                S_OrderIdData(OrderUtil.orderId)
            )
            singleCall.map(FuncBooleanResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<Boolean>() {
                    override fun onNext(aBoolean: Boolean) {
                        if (getStopChargeLiveData() != null) {
                            getStopChargeLiveData()!!.setValue(aBoolean)
                        }
                    }

                    override fun onError(e: Throwable) {
                        val error: String = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$error")
                        errorMessage.setValue(error)
                    }

                    override fun onComplete() {
                    }
                })
        } else {
            errorMessage.setValue("无法找到订单数据,请重新启动APP恢复数据")
        }
    }

    /**
     * The four LiveData fields below are null until their getters first run.
     */
    private var startChargeLiveData: UnPeekLiveData<StartChargeResult>? = null

    private var stopChargeLiveData: UnPeekLiveData<Boolean>? = null

    private var chargeStateLiveData: UnPeekLiveData<R_ChargeState>? = null

    private var confirmPhotoLiveData: UnPeekLiveData<Boolean>? = null

    /**
     * Set only by startChargeByQrCode and read by startCharge.
     */
    private var qrCode: String? = null
}
