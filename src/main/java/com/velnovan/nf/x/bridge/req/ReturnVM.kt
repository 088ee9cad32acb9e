/*
 * Drives the car-return flow: it asks the server for return points and point details, checks
 * whether a park number is needed, changes the return point or forces a return, and runs city POI
 * searches. Each outcome goes to its own lazily created UnPeekLiveData, and every failure goes to
 * errorMessage from BaseReqVM. Two request styles sit side by side: scopeNetLife coroutines that
 * await a Post, and RxJava chains from http.getDataWithParams that run on the io scheduler,
 * deliver on the main thread and are bound to a lifecycle event. mPoiSearch is kept so that the
 * next search or onCleared can destroy it.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.scopeNetLife
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.http.FuncBooleanResult
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.http.request.bean.S_BranchIdData
import com.velnovan.nf.x.http.request.bean.S_ForceReturnCarBean
import com.velnovan.nf.x.http.request.bean.S_GetReturnPoints
import com.velnovan.nf.x.http.request.bean.S_ModifyPoint
import com.velnovan.nf.x.http.request.bean.S_ReturnBranchId
import com.velnovan.nf.x.http.response.bean.R_IsNeedParkNum
import com.velnovan.nf.x.http.response.bean.R_ReturnPointInfo
import com.velnovan.nf.x.http.response.bean.R_ReturnPoints
import com.velnovan.nf.x.http.response.bean.R_ServicePoint
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

class ReturnVM : BaseReqVM() {
    /**
     * Each backing field stays null until its getter below is first read; the getter then creates
     * it and returns that same instance afterwards, so observers and the request callbacks share
     * one object.
     */
    private var returnResultData: UnPeekLiveData<Boolean>? = null
    private var poiResultData: UnPeekLiveData<PoiResult>? = null
    private var returnPointInfoData: UnPeekLiveData<R_ReturnPointInfo>? = null
    private var returnPointsData: UnPeekLiveData<R_ReturnPoints>? = null
    private var parkNumData: UnPeekLiveData<Boolean>? = null
    private var coerceReturnData: UnPeekLiveData<Boolean>? = null
    private var mPoiSearch: PoiSearch? = null

    val coerceReturnLiveData: UnPeekLiveData<Boolean>?
        get() {
            if (coerceReturnData == null) {
                coerceReturnData = UnPeekLiveData()
            }
            return coerceReturnData
        }

    val returnResultLiveData: UnPeekLiveData<Boolean>?
        get() {
            if (returnResultData == null) {
                returnResultData = UnPeekLiveData()
            }
            return returnResultData
        }

    val poiResultLiveData: UnPeekLiveData<PoiResult>?
        get() {
            if (poiResultData == null) {
                poiResultData = UnPeekLiveData()
            }
            return poiResultData
        }

    val returnPointInfoLiveData: UnPeekLiveData<R_ReturnPointInfo>?
        get() {
            if (returnPointInfoData == null) {
                returnPointInfoData = UnPeekLiveData()
            }
            return returnPointInfoData
        }

    val returnPointsLiveData: UnPeekLiveData<R_ReturnPoints>?
        get() {
            if (returnPointsData == null) {
                returnPointsData = UnPeekLiveData()
            }
            return returnPointsData
        }

    val parkNumLiveData: UnPeekLiveData<Boolean>?
        get() {
            if (parkNumData == null) {
                parkNumData = UnPeekLiveData()
            }
            return parkNumData
        }

    /**
     * Returns the parsed content only when the result is a success and its content parses to a
     * non-null object; in every other case it throws HttpResultException, which inside
     * reqReturnPointInfo's map becomes onError and so reaches errorMessage.
     */
    private fun toReturnPointInfo(result1: Result): R_ReturnPointInfo{
        if (result1.isSuccess) {
            val returnPointInfo = result1.getContentResult(R_ReturnPointInfo::class.java)
            if (returnPointInfo != null) {
               return returnPointInfo
            }
        }
        throw HttpResultException(result1)
    }

    /**
     * The branch id comes from the current order's returnBranchInfo, and the request is sent only
     * when that id is positive. A missing order or missing branch info posts the refresh hint to
     * errorMessage first.
     */
    fun checkIsNeedParkNum() = scopeNetLife {
        LogUtils.w("-> checkIsNeedParkNum2()")
        var branchId = 0
        val msg = "订单信息有缺失,请返回车辆操作页面刷新订单后再试"
        if (OrderUtil.hasOrderId()) {
            val info = OrderUtil.currentOrder
            if (info?.returnBranchInfo != null) {
                branchId = OrderUtil.currentOrder?.returnBranchInfo?.branchId ?: 0
            }else{
                errorMessage.value = msg
            }
        }else{
            errorMessage.value = msg
        }
        // If branch info exists but its branchId is null or not positive, the method stops here
        // without posting any message.
        if (branchId <= 0) return@scopeNetLife

        val result1 = Post<Result>(
            buildUrl("v220/control/velnovan_customer_query_return_branch_park_num_service")
        ) { body = RequestUtil.getInstance()?.createRequestBody(S_ReturnBranchId(branchId)) }.await()
        if (result1.isSuccess) {
            val parkInfo = result1.getContentResult(R_IsNeedParkNum::class.java)
            // The server tip is kept only when a park number is needed; isNeed false or a null
            // parkInfo leaves an empty string. With a null parkInfo the LiveData also receives
            // null rather than false.
            tipsCarLoc = if (parkInfo != null && parkInfo.isNeed) parkInfo.tipsCarLoc else ""
            parkNumLiveData?.value = parkInfo?.isNeed
        } else {
            errorMessage.value = ErrorMsgUtil.formatErrorMessage(result1.rspCode, result1.rspMsg)
        }
    }.catch {
        LogUtils.w(it)
        errorMessage.value = ErrorMsgUtil.getErrorMessage(it)
    }

    /**
     * FuncBooleanResult turns the Result into a Boolean. This chain stays subscribed until
     * ON_DESTROY, while the other Rx requests here are dropped at ON_STOP.
     */
    fun forceReturnCar(data: S_ForceReturnCarBean?) {
        http.getDataWithParams("v206/control/velnovan_customer_coerce_return_car_service", data)
            .map(FuncBooleanResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<Boolean>(Lifecycle.Event.ON_DESTROY))
            .subscribe(object : DefaultObserver<Boolean>() {
                override fun onNext(aBoolean: Boolean) {
                    // The pending picture records and queued uploads are cleared for any emitted
                    // value, false as well as true, before the value is published.
                    DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
                    UploadFiles.getInstance().clearAll()
                    coerceReturnLiveData?.value = aBoolean
                }

                override fun onError(e: Throwable) {
                    val msg = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$msg")
                    errorMessage.value = msg
                }

                override fun onComplete() {}
            })
    }

    /**
     * On success the upload queue and the PicTimeOutData table are cleared, and only then is true
     * posted. A failed result posts its formatted code and message instead, so false is never
     * posted. Because the chain is bound to ON_STOP, a response that comes after the screen stops
     * is not delivered.
     */
    fun modifyReturnPoint(modifyPoint: S_ModifyPoint?) {
        http.getDataWithParams("v214/control/velnovan_customer_modify_return_car_branch_service", modifyPoint)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).`as`(
                bindLifecycle<Result>(Lifecycle.Event.ON_STOP)
            ).subscribe(object : DefaultObserver<Result>() {
                override fun onNext(result1: Result) {
                    if (result1.isSuccess) {
                        UploadFiles.getInstance().clearAll()
                        DataDB.getInstance().deleteTable(PicTimeOutData::class.java)
                        returnResultLiveData?.value = true
                    } else {
                        errorMessage.value = ErrorMsgUtil.formatErrorMessage(result1.rspCode, result1.rspMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    val msg = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$msg")
                    errorMessage.value = msg
                }

                override fun onComplete() {}
            })
    }

    fun searchPoiInCity(citySearchOption: PoiCitySearchOption?) {
        // A new search object is made on every call and the previous one is destroyed. Only city
        // results are forwarded; detail and indoor callbacks are ignored.
        mPoiSearch?.destroy()
        val mPoiSearchNew = PoiSearch.newInstance()
        // Stored before the search starts so that a later call or onCleared can destroy it even
        // while results are still pending.
        mPoiSearch = mPoiSearchNew
        mPoiSearchNew.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
            override fun onGetPoiResult(poiResult: PoiResult) {
                poiResultLiveData?.value = poiResult
            }

            override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {}
            override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {}
            override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {}
        })
        mPoiSearchNew.searchInCity(citySearchOption)
    }

    /**
     * A null branch or a null branchId sends 0 as the branch id. Since subscribeOn is io, the map
     * step that parses the result runs off the main thread, and only the parsed object or the
     * error reaches the main thread.
     */
    fun reqReturnPointInfo(branch: R_ServicePoint?) {
        http.getDataWithParams(
            "v206/home/velnovan_query_return_car_simple_branch_service",
            S_BranchIdData(branch?.branchId ?: 0)
        ).map { result -> toReturnPointInfo(result)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<R_ReturnPointInfo?>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_ReturnPointInfo>() {
                override fun onNext(r_returnPointInfo: R_ReturnPointInfo) {
                    returnPointInfoLiveData?.value = r_returnPointInfo
                }

                override fun onError(e: Throwable) {
                    val msg = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$msg")
                    errorMessage.value = msg
                }

                override fun onComplete() {}
            })
    }

    /**
     * The team id comes from DataUtil.returnCity at the moment of the call and is used both in the
     * request and as the cache key.
     */
    fun reqReturnPoints(
        carId: Int,
        startPointId: Int
    ) = scopeNetLife{
        val result1 = Post<Result>(buildUrl("v225/control/velnovan_query_return_car_branch_service")) {
            body = RequestUtil.getInstance()?.createRequestBody(
                S_GetReturnPoints(carId, startPointId, DataUtil.returnCity.returnTeamId)
            )
        }.await()

        if (result1.isSuccess) {
            val returnPoints = result1.getContentResult(R_ReturnPoints::class.java)
            // The parsed list is stored in DataUtil under the team id before the null check, so a
            // null result also overwrites the cached entry.
            DataUtil.getInstance().setReturnPoints(DataUtil.returnCity.returnTeamId, returnPoints)
            if (returnPoints != null) {
                returnPointsLiveData?.value = returnPoints
            } else {
                // A success with no usable content is reported as an error, not as an empty list.
                errorMessage.value = "未获取到可用网点数据"
            }
        }else{
            errorMessage.value = ErrorMsgUtil.formatErrorMessage(result1.rspCode, result1.rspMsg)
        }

    }.catch {
        LogUtils.w(it)
        errorMessage.value = ErrorMsgUtil.getErrorMessage(it)
    }

    /**
     * Destroying the search here stops its listener from posting into poiResultLiveData after the
     * view model is cleared.
     */
    override fun onCleared() {
        mPoiSearch?.destroy()
        mPoiSearch = null
        super.onCleared()
    }

    companion object {
        // Car location tip of the last park number check, empty when no number is needed
        var tipsCarLoc: String? = null
    }
}
