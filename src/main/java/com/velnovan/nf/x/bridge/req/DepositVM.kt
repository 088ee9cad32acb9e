/*
 * Runs the deposit and refund requests and publishes each outcome to its own lazily created
 * UnPeekLiveData. Every public method makes one request, converts the Result on a background
 * thread, and moves to the main thread for delivery. Success goes to that method's holder, and
 * every failure is logged and sent to the inherited errorMessage. The parse helpers throw when the
 * server reports failure or returns no content, so these cases take the same error path as network
 * errors. Subscriptions are tied to the ON_STOP lifecycle event through bindLifecycle.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.FailedException
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.http.FuncBooleanResult
import com.velnovan.nf.x.http.request.bean.S_AliPayPhone
import com.velnovan.nf.x.http.request.bean.S_CityCode
import com.velnovan.nf.x.http.request.bean.S_RefundData
import com.velnovan.nf.x.http.request.bean.S_SettingId
import com.velnovan.nf.x.http.response.bean.R_DepositValue
import com.velnovan.nf.x.http.response.bean.R_RefundCheck
import com.velnovan.nf.x.http.response.bean.R_SysData
import com.velnovan.nf.x.utils.ErrorMsgUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

class DepositVM : BaseReqVM() {


    /**
     * Holders are created on first access through their getters. Callbacks write through those
     * getters, so writing before anyone observes still creates the holder that a later observer
     * receives.
     */
    private var refundReasons: UnPeekLiveData<List<R_SysData>>? = null
    private var refundResult: UnPeekLiveData<Boolean>? = null
    private var refundCancelResult: UnPeekLiveData<Boolean>? = null
    private var depositValue: UnPeekLiveData<R_DepositValue>? = null
    private var refundCheck: UnPeekLiveData<R_RefundCheck>? = null
    private var alipayAccountResult: UnPeekLiveData<Boolean>? = null

    private fun parseDepositValue(result: Result): R_DepositValue {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        val value =
            result.getContentResult(R_DepositValue::class.java)
        // A missing deposit object becomes a FailedException with a fixed message, which onError
        // sends to errorMessage.
        return value ?: throw FailedException("获取已充值保证金失败")
    }

    private fun parseRefundCheck(result: Result): R_RefundCheck {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        val check =
            result.getContentResult(R_RefundCheck::class.java)
        // Both a non-success result and a null body throw, so refundCheck only receives a parsed
        // object.
        return check ?: throw FailedException("没有获取到数据")
    }

    private fun parseRefundReasons(result: Result): List<R_SysData> {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        val r =
            result.getContentArrayResult(R_SysData::class.java)
        // Only a null array fails. An empty array parses to an empty list and is published as a
        // success.
        return r ?: throw FailedException("未获取到退押金原因")
    }

    /**
     * This is a lazy getter. It is unsynchronized, so it should run on the main thread, which is
     * where the callbacks call it.
     */
    fun getAlipayAccountResult(): UnPeekLiveData<Boolean>? {
        if (alipayAccountResult == null) {
            alipayAccountResult = UnPeekLiveData()
        }
        return alipayAccountResult
    }

    fun getRefundCancelResult(): UnPeekLiveData<Boolean>? {
        if (refundCancelResult == null) {
            refundCancelResult = UnPeekLiveData()
        }
        return refundCancelResult
    }

    fun getDepositValue(): UnPeekLiveData<R_DepositValue>? {
        if (depositValue == null) {
            depositValue = UnPeekLiveData()
        }
        return depositValue
    }

    fun getRefundCheck(): UnPeekLiveData<R_RefundCheck>? {
        if (refundCheck == null) {
            refundCheck = UnPeekLiveData()
        }
        return refundCheck
    }

    fun getRefundResult(): UnPeekLiveData<Boolean>? {
        if (refundResult == null) {
            refundResult = UnPeekLiveData()
        }
        return refundResult
    }

    fun getRefundReasons(): UnPeekLiveData<List<R_SysData>>? {
        if (refundReasons == null) {
            refundReasons = UnPeekLiveData()
        }
        return refundReasons
    }

    /**
     * This sends no parameters and uses getData2 instead of getDataWithParams. FuncBooleanResult
     * reduces the response to the Boolean that goes to refundCancelResult.
     */
    fun cancelRefund() {
        http.getData2("v206/customer/velnovan_customer_deposit_refund_cancel_service")
                .map(FuncBooleanResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<Boolean>() {
                    override fun onNext(r: Boolean) {
                        getRefundCancelResult()?.value = (r)
                    }

                    override fun onError(e: Throwable) {
                        val message = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$message")
                        errorMessage!!.value = (message)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * The Result is parsed before observeOn, so parsing runs on the io scheduler and only delivery
     * happens on the main thread.
     */
    fun queryDepositQuota(cityCode: S_CityCode?) {
        http.getDataWithParams(
                "v206/customer/velnovan_query_deposit_quota_service",
                cityCode).map { result: Result -> parseDepositValue(result) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_DepositValue>() {
                    override fun onNext(r_depositValue: R_DepositValue) {
                        getDepositValue()?.value = (r_depositValue)
                    }


                    override fun onError(e: Throwable) {
                        val msg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$msg")
                        errorMessage!!.value = (msg)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Like cancelRefund, this request has no body. The parsed check result goes to refundCheck,
     * and any failure goes to errorMessage.
     */
    fun queryRefundCheck() {
        http.getData2(
                "v225/customer/velnovan_customer_refund_deposit_before_check_service")
                .map { result: Result -> parseRefundCheck(result) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_RefundCheck>() {
                    override fun onNext(r_refundCheck: R_RefundCheck) {
                        getRefundCheck()?.value = (r_refundCheck)
                    }


                    override fun onError(e: Throwable) {
                        val msg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$msg")
                        errorMessage!!.value = (msg)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * The refund request is reduced to a Boolean. Both true and false reach refundResult, and only
     * thrown errors go to errorMessage.
     */
    fun refundDeposit(data: S_RefundData?) {
        http.getDataWithParams(
                "v206/customer/velnovan_customer_deposit_refund_service",
                data)
                .map(FuncBooleanResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<Boolean>() {
                    override fun onNext(r: Boolean) {
                        getRefundResult()?.value = (r)
                    }

                    override fun onError(e: Throwable) {
                        val message = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$message")
                        errorMessage!!.value = (message)
                    }

                    override fun onComplete() {}
                })
    }

    fun queryRefundReasons() {
        // The dictionary request uses a fixed setting id. The reasons it returns go to
        // refundReasons.
        http.getDataWithParams(
                "v206/home/velnovan_query_dic_list_service",
                S_SettingId(144))
                .map { result: Result -> parseRefundReasons(result) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<List<R_SysData>>() {
                    override fun onNext(r_sysData: List<R_SysData>) {
                        getRefundReasons()?.value = r_sysData
                    }


                    override fun onError(e: Throwable) {
                        val msg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$msg")
                        errorMessage!!.value = (msg)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * A null phone is sent as an empty string instead of being rejected locally, so the server
     * alone validates the value.
     */
    fun submitAlipayAccount(phone: String?) {
        http.getDataWithParams("v221/customer/velnovan_customer_submit_alipay_account_service",
                S_AliPayPhone(phone ?: ""))
                .map(FuncBooleanResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<Boolean>() {
                    override fun onNext(r_refundCheck: Boolean) {
                        getAlipayAccountResult()?.value = (r_refundCheck)
                    }


                    override fun onError(e: Throwable) {
                        val msg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$msg")
                        errorMessage!!.value = (msg)
                    }

                    override fun onComplete() {}
                })
    }
}
