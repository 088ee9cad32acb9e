/*
 * Holds the screen state for time-based rental: lazily created UnPeekLiveData holders for tips, HB
 * info, refresh events, service points, point details and park info, plus the error message
 * inherited from BaseReqVM. Each load method starts an RxJava chain, either an
 * http.getDataWithParams call parsed by a local parse function or a DataUtil observable,
 * subscribing on the io scheduler and observing on the Android main thread. Results are written
 * into the matching holder through its getter, so a holder exists by the first emission even if no
 * view asked for it first. Failures become text via ErrorMsgUtil and go to getErrorMessage(), and
 * two loads also raise a dedicated failed flag. Every chain passes through bindLifecycle, with
 * ON_STOP except loadHomeTips, which uses ON_DESTROY.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.FailedException
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.x.event.RefreshPointEvent
import com.velnovan.nf.x.http.request.bean.S_CityCode
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.response.bean.R_HBInfo
import com.velnovan.nf.x.http.response.bean.R_HomeTips
import com.velnovan.nf.x.http.response.bean.R_ParkSet
import com.velnovan.nf.x.http.response.bean.R_PointInfo
import com.velnovan.nf.x.http.response.bean.R_ServicePoint
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.UserUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Load methods may be called repeatedly, and each call starts a new subscription that writes into
 * the same holders, so the latest emission wins.
 */
class TimeRentVM : BaseReqVM() {
    /**
     * Set to true only by loadHomeTips on failure, so a view can react to the tips request failing
     * separately from the shared error text.
     */
    private var tipsFailed: UnPeekLiveData<Boolean>? = null
    private var homeTips: UnPeekLiveData<R_HomeTips>? = null

    /**
     * The holders below start null and are created on first use by their getters, never by the
     * load methods directly.
     */
    private var hbInfo: UnPeekLiveData<R_HBInfo>? = null
    /**
     * Raised by loadHbInfo on every error, including errors that deliberately leave the shared
     * error message untouched.
     */
    private var hbFailed: UnPeekLiveData<Boolean>? = null

    /**
     * Receives whatever RefreshPointEvent DataUtil emits for loadRefreshPoints, unchanged.
     */
    private var refreshPoints: UnPeekLiveData<RefreshPointEvent<*>>? = null
    private var nearestPoint: UnPeekLiveData<R_ServicePoint>? = null
    private var nearbyPoints: UnPeekLiveData<List<R_ServicePoint>>? = null
    private var branchPoint: UnPeekLiveData<R_ServicePoint>? = null
    /**
     * Exposed through getPointInfo2(), not a getPointInfo() getter.
     */
    private var pointInfo: UnPeekLiveData<R_PointInfo>? = null

    private var parkSet: UnPeekLiveData<R_ParkSet>? = null

    /**
     * Runs inside map on the io thread; both a failed result and a successful result with no
     * parsable content end as HttpResultException, which the subscriber sees in onError.
     */
    private fun parseHomeTips(result: Result): R_HomeTips {
        if (result.isSuccess) {
            val body = result.getContentResult(R_HomeTips::class.java)
            return body ?: throw HttpResultException(result)
        } else {
            throw HttpResultException(result)
        }
    }

    /**
     * Unlike parseHomeTips, a successful result with no content throws FailedException with a
     * fixed message rather than HttpResultException, so the error text comes from that message.
     */
    private fun parseParkSet(result: Result): R_ParkSet {
        if (result.isSuccess) {
            return result.getContentResult(R_ParkSet::class.java)
                    ?: throw FailedException("未获取到停车位信息")
        } else {
            throw HttpResultException(result)
        }
    }

    /**
     * All getters follow the same pattern: create on first call, then return the same instance, so
     * after any call the result is non-null despite the nullable type; they are not synchronized
     * and are called here only from main-thread callbacks.
     */
    fun getParkSet(): UnPeekLiveData<R_ParkSet>? {
        if (parkSet == null) {
            parkSet = UnPeekLiveData()
        }
        return parkSet
    }

    fun getHbInfo(): UnPeekLiveData<R_HBInfo>? {
        if (hbInfo == null) {
            hbInfo = UnPeekLiveData()
        }
        return hbInfo
    }

    fun getHbFailed(): UnPeekLiveData<Boolean>? {
        if (hbFailed == null) {
            hbFailed = UnPeekLiveData()
        }
        return hbFailed
    }

    fun getHomeTips(): UnPeekLiveData<R_HomeTips>? {
        if (homeTips == null) {
            homeTips = UnPeekLiveData()
        }
        return homeTips
    }

    fun getTipsFailed(): UnPeekLiveData<Boolean>? {
        if (tipsFailed == null) {
            tipsFailed = UnPeekLiveData()
        }
        return tipsFailed
    }

    fun getNearbyPoints(): UnPeekLiveData<List<R_ServicePoint>>? {
        if (nearbyPoints == null) {
            nearbyPoints = UnPeekLiveData()
        }
        return nearbyPoints
    }

    fun getNearestPoint(): UnPeekLiveData<R_ServicePoint>? {
        if (nearestPoint == null) {
            nearestPoint = UnPeekLiveData()
        }
        return nearestPoint
    }

    fun getBranchPoint(): UnPeekLiveData<R_ServicePoint>? {
        if (branchPoint == null) {
            branchPoint = UnPeekLiveData()
        }
        return branchPoint
    }

    fun getPointInfo2(): UnPeekLiveData<R_PointInfo>? {
        if (pointInfo == null) {
            pointInfo = UnPeekLiveData()
        }
        return pointInfo
    }

    fun getRefreshPoints(): UnPeekLiveData<RefreshPointEvent<*>>? {
        if (refreshPoints == null) {
            refreshPoints = UnPeekLiveData()
        }
        return refreshPoints
    }

    /**
     * The isRefresh flag is passed straight to DataUtil; this method only forwards each emitted
     * event to getRefreshPoints().
     */
    fun loadRefreshPoints(isRefresh: Boolean) {
        LogUtils.w("-> getPointsRefresh()")
        DataUtil.getInstance().observeRefreshEvent(isRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DisposableObserver<RefreshPointEvent<*>>() {
                    // Runs on the main thread because of observeOn, so the holder is written from
                    // the main thread.
                    override fun onNext(refreshPoints: RefreshPointEvent<*>) {
                        getRefreshPoints()?.value = refreshPoints
                    }

                    override fun onError(e: Throwable) {
                        val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMsg")
                        getErrorMessage().value = errorMsg
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Needs a current order id: with one, it queries park info for that order; without one, no
     * request is made and only a fixed error message is posted.
     */
    fun loadParkSet() {
        if (OrderUtil.hasOrderId()) {
            // The order id is read once here when the request is built, not when the response
            // arrives.
            http.getDataWithParams(
                            "v213/control/velnovan_customer_query_park_info_evaluate_service",
                            S_OrderIdData(OrderUtil.orderId)
                    )
                    .map {
                        parseParkSet(it)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                    .subscribe(object : DefaultObserver<R_ParkSet>() {
                        override fun onNext(parkSet: R_ParkSet) {
                            getParkSet()?.value = parkSet
                        }

                        override fun onError(e: Throwable) {
                            val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                            LogUtils.e("onError:$errorMsg")
                            getErrorMessage().value = errorMsg
                        }

                        override fun onComplete() {}
                    })
        } else {
            // This branch never touches the parkSet holder, so observers of getParkSet() see
            // nothing on this path.
            getErrorMessage().value = "订单消失了,请点击刷新或重新打开APP后重试"
        }
    }

    /**
     * Uses the city code of DataUtil.currentCity at call time; a city change needs another call to
     * take effect.
     */
    fun loadHbInfo() {
        DataUtil.getInstance().observeHBInfo(DataUtil.currentCity.cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DisposableObserver<R_HBInfo>() {
                    override fun onNext(hbInfo: R_HBInfo) {
                        getHbInfo()?.value = hbInfo
                    }

                    override fun onError(e: Throwable) {
                        val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMsg")
                        // An HttpResultException whose result reports success is logged but not
                        // shown to the user, while a failed result or any other exception is
                        // shown. For example, a success result without usable content produces no
                        // message, but a server failure does.
                        if (e is HttpResultException) {
                            if (!e.result.isSuccess) {
                                getErrorMessage().value = errorMsg
                            }
                        } else {
                            getErrorMessage().value = errorMsg
                        }
                        // Raised after every error regardless of the branch above, so failure is
                        // signalled even when no message is shown.
                        getHbFailed()?.value = true
                    }

                    override fun onComplete() {}
                })
    }


    /**
     * Requests popup tips for the current city; bound to ON_DESTROY, unlike the other loads, which
     * use ON_STOP.
     */
    fun loadHomeTips() {
        http.getDataWithParams(
                "v223/home/velnovan_home_popup_tips_service",
                S_CityCode(DataUtil.currentCity.cityCode)
        )
                .map {
                    // parseHomeTips throws on a failed result or an empty body, which skips onNext
                    // and routes to onError.
                    parseHomeTips(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(object : DefaultObserver<R_HomeTips>() {
                    override fun onNext(homeTips: R_HomeTips) {
                        getHomeTips()?.value = homeTips
                    }

                    override fun onError(e: Throwable) {
                        // Set before the message is posted, so an observer of the failed flag
                        // fires ahead of the shared error message.
                        getTipsFailed()?.value = true
                        val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMsg")
                        getErrorMessage().value = errorMsg
                    }

                    override fun onComplete() {}
                })
    }


    /**
     * Takes no location or city argument here; which points come back depends only on
     * DataUtil.observeServicePoints().
     */
    fun loadNearbyPoints() {
        LogUtils.w("-> reqNearbyPointWithCar()")
        DataUtil.getInstance().observeServicePoints()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<List<R_ServicePoint>>() {
                    // The list is published as emitted, so an empty list reaches observers as an
                    // empty value rather than as an error.
                    override fun onNext(b_nearbyPoints: List<R_ServicePoint>) {
                        getNearbyPoints()?.value = b_nearbyPoints
                    }

                    override fun onError(e: Throwable) {
                        val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMsg")
                        getErrorMessage().value = errorMsg
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Whether the user has an organization is read at call time and passed to DataUtil, which may
     * change which point is chosen.
     */
    fun loadNearestPoint() {
        LogUtils.w("-> reqNearbyPointWithCar()")
        DataUtil.getInstance().observeNearestPoint(UserUtil.hasOrganization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_ServicePoint>() {
                    override fun onNext(nearestPoint: R_ServicePoint) {
                        getNearestPoint()?.value = nearestPoint
                    }

                    override fun onError(e: Throwable) {
                        val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMsg")
                        getErrorMessage().value = errorMsg
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Looks up a single service point by branchId and publishes it to getBranchPoint(); errors
     * only post the shared message.
     */
    fun loadBranchPoint(branchId: Int) {
        DataUtil.getInstance().observePointById(branchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_ServicePoint>() {
                    override fun onNext(branchPoint: R_ServicePoint) {
                        getBranchPoint()?.value = branchPoint
                    }

                    override fun onError(e: Throwable) {
                        val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMsg")
                        getErrorMessage().value = errorMsg
                    }

                    override fun onComplete() {}
                })
    }

    //租时长-短租停车点详情
    fun loadPointInfo(id: Int) {
        // Fetches point details for the given id and publishes them through getPointInfo2().
        LogUtils.w("-> getPointInfo()")
        DataUtil.getInstance().queryPointInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_PointInfo>() {
                    override fun onNext(pointInfo: R_PointInfo) {
                        // The requested id is stamped onto the response as branchId before
                        // publishing, so observers can match the details to the point asked for,
                        // e.g. loadPointInfo(12) yields a value with branchId 12 whatever the
                        // server sent.
                        pointInfo.branchId = id
                        getPointInfo2()?.value = pointInfo
                    }

                    override fun onError(e: Throwable) {
                        val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMsg")
                        getErrorMessage().value = errorMsg
                    }

                    override fun onComplete() {}
                })
    }

}
