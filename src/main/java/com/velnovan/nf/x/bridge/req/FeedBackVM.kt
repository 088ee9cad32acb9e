/*
 * Sends feedback, rating and label requests for orders and returned cars, and exposes each reply
 * through its own lazily created live data holder for the screen to observe. Each public method
 * sends one request to a fixed endpoint and maps the reply to a Boolean or a response bean. It
 * runs the call on the io scheduler and delivers the outcome on the Android main thread. A success
 * goes to the matching holder, while a failure from any request becomes a text message posted to
 * the inherited errorMessage holder. submitFeedback and submitReturnCarFaceBack both report into
 * the same feedback result holder.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.http.FuncBooleanResult
import com.velnovan.nf.datautil.http.FuncDataResult
import com.velnovan.nf.x.http.request.bean.S_EvaluateData
import com.velnovan.nf.x.http.request.bean.S_EvaluateLastUser
import com.velnovan.nf.x.http.request.bean.S_EvaluateWorkerData
import com.velnovan.nf.x.http.request.bean.S_FeedBackDeposit
import com.velnovan.nf.x.http.request.bean.S_FeedbackData
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.response.bean.R_EvaluateData
import com.velnovan.nf.x.http.response.bean.R_ReasonList
import com.velnovan.nf.x.utils.ErrorMsgUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

/**
 * http, errorMessage and bindLifecycle are not declared here and come from BaseReqVM.
 */
class FeedBackVM : BaseReqVM() {
    /*
    反馈结果
     */
    private var feedbackResult: UnPeekLiveData<Boolean>? = null
    /**
     * Created on the first call and reused afterwards, so observers and the request callbacks
     * share one instance. The null check is not synchronized, so two threads calling it first at
     * the same moment could each create an instance.
     */
    fun getFeedbackResult(): UnPeekLiveData<Boolean>? {
        if (feedbackResult == null) {
            feedbackResult = UnPeekLiveData<Boolean>()
        }
        return feedbackResult
    }

    /*
    评星的数据
     */
    private var evaluateData: UnPeekLiveData<R_EvaluateData>? = null
    /**
     * Same lazy pattern as getFeedbackResult; only loadEvaluateData fills it.
     */
    fun getEvaluateData(): UnPeekLiveData<R_EvaluateData>? {
        if (evaluateData == null) {
            evaluateData = UnPeekLiveData<R_EvaluateData>()
        }
        return evaluateData
    }


    /*
  保养意见提交结果
   */
    private var maintenanceEvaluateResult: UnPeekLiveData<Boolean>? = null
    /**
     * Only submitMaintenanceEvaluate fills it.
     */
    fun getMaintenanceEvaluateResult(): UnPeekLiveData<Boolean>? {
        if (maintenanceEvaluateResult == null) {
            maintenanceEvaluateResult = UnPeekLiveData<Boolean>()
        }
        return maintenanceEvaluateResult
    }


    /*
 客户意见反馈结果
  */
    private var customerFeedbackResult: UnPeekLiveData<Boolean>? = null
    /**
     * submitCustomerFeedback fills it with the server's Boolean on success and with false on any
     * error.
     */
    fun getCustomerFeedbackResult(): UnPeekLiveData<Boolean>? {
        if (customerFeedbackResult == null) {
            customerFeedbackResult = UnPeekLiveData<Boolean>()
        }
        return customerFeedbackResult
    }


    /*
 保证金退款意见反馈
 */
    private var depositRefundResult: UnPeekLiveData<Boolean>? = null
    /**
     * Only submitDepositRefundFeedback fills it.
     */
    fun getDepositRefundResult(): UnPeekLiveData<Boolean>? {
        if (depositRefundResult == null) {
            depositRefundResult = UnPeekLiveData<Boolean>()
        }
        return depositRefundResult
    }


    /*
 给订单后得用户打标签
  */
    private var reasonList: UnPeekLiveData<R_ReasonList>? = null
    /**
     * Only loadReasonList fills it.
     */
    fun getReasonList(): UnPeekLiveData<R_ReasonList>? {
        if (reasonList == null) {
            reasonList = UnPeekLiveData<R_ReasonList>()
        }
        return reasonList
    }

    /*
    报错意见提交
     */
    private var formerInfoResult: UnPeekLiveData<Boolean>? = null
    /**
     * Only submitFormerInfo fills it, and only when the request succeeds.
     */
    fun getFormerInfoResult(): UnPeekLiveData<Boolean>? {
        if (formerInfoResult == null) {
            formerInfoResult = UnPeekLiveData<Boolean>()
        }
        return formerInfoResult
    }

    /**
     * FuncBooleanResult turns the reply into a Boolean. That value lands in the same holder as
     * submitReturnCarFaceBack's, so an observer cannot tell which of the two requests produced it.
     */
    fun submitFeedback(data: S_EvaluateData?) {
        http.getDataWithParams(
            "v221/control/warm_car_free_return_car_feedback_service",
            data
        ).map<Boolean>(FuncBooleanResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<Boolean>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<Boolean>() {
                public override fun onNext(aBoolean: Boolean) {
                    // setValue is called here on the main thread, which observeOn above selects.
                    getFeedbackResult()?.setValue(aBoolean)
                }

                public override fun onError(e: Throwable) {
                    // Nothing is posted to the feedback holder on failure, so its observers learn
                    // of the error only through errorMessage.
                    val errorMsg: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.setValue(errorMsg)
                }


                // All work happens in onNext and onError; completion needs no handling.
                public override fun onComplete() {
                }
            })
    }

    /**
     * Turns a raw reply into rating data. An unsuccessful reply is thrown as HttpResultException,
     * which RxJava hands to onError. A successful reply whose getContentResult gives null becomes
     * an empty R_EvaluateData, because an RxJava map step may not return null. For example, a
     * success with no content reaches onNext as a default-constructed object instead of failing
     * the stream.
     */
    private fun toEvaluateData(result: Result): R_EvaluateData {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        val data: R_EvaluateData? = result.getContentResult(R_EvaluateData::class.java)
        if (data == null) {
            return R_EvaluateData()
        }
        return data
    }

    fun loadEvaluateData(data: S_OrderIdData?) {
        // Unlike the Boolean endpoints, the mapping here goes through toEvaluateData, so failed
        // replies and empty content are handled as described there.
        http.getDataWithParams("v208/order/velnovan_query_return_car_face_back_label_service", data)
            .map<R_EvaluateData>(Function { result: Result -> toEvaluateData(result) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<R_EvaluateData>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_EvaluateData>() {
                public override fun onNext(r_evaluateData: R_EvaluateData) {
                    getEvaluateData()?.setValue(r_evaluateData)
                }

                public override fun onError(e: Throwable) {
                    val errorMsg: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.setValue(errorMsg)
                }


                public override fun onComplete() {
                }
            })
    }

    fun submitFormerInfo(data: S_EvaluateLastUser?) {
        // Same flow as submitFeedback, but the Boolean goes to the former-info holder.
        http.getDataWithParams("v225/order/velnovan_query_former_info_submit_service", data)
            .map<Boolean>(FuncBooleanResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<Boolean>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<Boolean>() {
                public override fun onNext(aBoolean: Boolean) {
                    getFormerInfoResult()?.setValue(aBoolean)
                }

                public override fun onError(e: Throwable) {
                    val errorMsg: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.setValue(errorMsg)
                }


                public override fun onComplete() {
                }
            })
    }

    fun submitReturnCarFaceBack(data: S_EvaluateData?) {
        http.getDataWithParams(
            "v214/order/velnovan_return_car_face_back_submit_service",
            data
        ).map<Boolean>(FuncBooleanResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<Boolean>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<Boolean>() {
                public override fun onNext(aBoolean: Boolean) {
                    // Shares getFeedbackResult with submitFeedback, so a pending value from either
                    // request reaches the same observers.
                    getFeedbackResult()?.setValue(aBoolean)
                }

                public override fun onError(e: Throwable) {
                    val errorMsg: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.setValue(errorMsg)
                }


                public override fun onComplete() {
                }
            })
    }


    fun submitMaintenanceEvaluate(data: S_EvaluateWorkerData?) {
        http.getDataWithParams(
            "v218/order/velnovan_submit_to_maintenance_evaluate_service",
            data
        ).map<Boolean>(FuncBooleanResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<Boolean>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<Boolean>() {
                public override fun onNext(aBoolean: Boolean) {
                    // On failure this holder gets no value; only errorMessage is updated.
                    getMaintenanceEvaluateResult()?.setValue(aBoolean)
                }

                public override fun onError(e: Throwable) {
                    val errorMsg: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.setValue(errorMsg)
                }


                public override fun onComplete() {
                }
            })
    }

    /*
   客户意见反馈
    */
    fun submitCustomerFeedback(data: S_FeedbackData?) {
        http.getDataWithParams(
            "v206/customer/velnovan_customer_feedback_service",
            data
        ).map<Boolean>(FuncBooleanResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<Boolean>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<Boolean>() {
                public override fun onNext(aBoolean: Boolean) {
                    getCustomerFeedbackResult()?.setValue(aBoolean)
                }


                public override fun onError(e: Throwable) {
                    // Unlike every other error handler in this class, this one also posts false.
                    // The customer feedback observer therefore sees an outcome even when the
                    // request fails. That false is posted before the error text.
                    getCustomerFeedbackResult()?.setValue(false)
                    val errorMsg: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.setValue(errorMsg)
                }


                public override fun onComplete() {
                }
            })
    }


    fun submitDepositRefundFeedback(data: S_FeedBackDeposit?) {
        http.getDataWithParams("v218/customer/velnovan_customer_refund_desposit_feed_back_service", data)
            .map<Boolean>(FuncBooleanResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<Boolean>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<Boolean>() {
                public override fun onNext(aBoolean: Boolean) {
                    // On failure this holder gets no value; only errorMessage is updated.
                    getDepositRefundResult()?.setValue(aBoolean)
                }

                public override fun onError(e: Throwable) {
                    val errorMsg: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.setValue(errorMsg)
                }


                public override fun onComplete() {
                }
            })
    }


    /**
     * Unlike the other methods here, the request object is non-null. FuncDataResult maps the reply
     * content to an R_ReasonList.
     */
    fun loadReasonList(data: S_OrderIdData) {
        http.getDataWithParams(
            "v221/control/warm_car_free_return_car_label_service",
            data
        ).map<R_ReasonList>(FuncDataResult<R_ReasonList>(R_ReasonList::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<R_ReasonList>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_ReasonList>() {
                public override fun onNext(aBoolean: R_ReasonList) {
                    getReasonList()?.setValue(aBoolean)
                }

                public override fun onError(e: Throwable) {
                    val errorMsg: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.setValue(errorMsg)
                }


                public override fun onComplete() {
                }
            })
    }
}
