/*
 * Loads the home screen's navigation tabs, ads, car notifications and an immediate car check, and
 * cancels notifications. Each result is published through its own lazily created live data holder.
 * Most methods send one request, run it on the io scheduler and deliver on the main thread. They
 * either post the mapped value or hand an error text to the inherited errorMessage holder.
 * loadAdList is different: it first serves a list from memory or the local DataDB store and calls
 * the server only when both are empty, saving non-empty server results back to DataDB.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.http.FuncBooleanResult
import com.velnovan.nf.datautil.http.FuncDataListResult
import com.velnovan.nf.datautil.http.FuncDataResult
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.http.request.bean.S_ADCode
import com.velnovan.nf.x.http.request.bean.S_CarIdData
import com.velnovan.nf.x.http.request.bean.S_CarNotifyData
import com.velnovan.nf.x.http.request.bean.S_MainTab
import com.velnovan.nf.x.http.request.bean.S_NofityIDData
import com.velnovan.nf.x.http.response.bean.R_ADData
import com.velnovan.nf.x.http.response.bean.R_CarNotify
import com.velnovan.nf.x.http.response.bean.R_CheckCar
import com.velnovan.nf.x.http.response.bean.R_MainTab
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.DataUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

class MainVM : BaseReqVM() {
    /*
    主页tab列表
     */
    private var mainTabs: UnPeekLiveData<List<R_MainTab?>?>? = null
    /**
     * Only loadMainTabs fills it. The element type is nullable, although toMainTabs produces a
     * list of non-null tabs.
     */
    fun getMainTabs(): UnPeekLiveData<List<R_MainTab?>?>? {
        if (mainTabs == null) {
            mainTabs = UnPeekLiveData<List<R_MainTab?>?>()
        }
        return mainTabs
    }

    /*
    主页广告
     */
    private var adListData: UnPeekLiveData<List<R_ADData>?>? = null
    fun getAdListData(): UnPeekLiveData<List<R_ADData>?>? {
        if (adListData == null) {
            adListData = UnPeekLiveData<List<R_ADData>?>()
        }
        return adListData
    }

    /**
     * In-memory copy of ads read from DataDB. It is assigned only from the database query in
     * loadAdList, never from a network reply.
     */
    private var cachedAdList: List<R_ADData>? = null

    /*
    主页通知
     */
    private var carNotifyData: UnPeekLiveData<R_CarNotify?>? = null
    fun getCarNotifyData(): UnPeekLiveData<R_CarNotify?>? {
        if (carNotifyData == null) {
            carNotifyData = UnPeekLiveData<R_CarNotify?>()
        }
        return carNotifyData
    }

    /*
    车辆检测结果
     */
    private var carCheckData: UnPeekLiveData<R_CheckCar?>? = null
    fun getCarCheckData(): UnPeekLiveData<R_CheckCar?>? {
        if (carCheckData == null) {
            carCheckData = UnPeekLiveData<R_CheckCar?>()
        }
        return carCheckData
    }

    /*
   取消通知结果
    */
    private var cancelNotifyResult: UnPeekLiveData<Boolean?>? = null
    fun getCancelNotifyResult(): UnPeekLiveData<Boolean?>? {
        if (cancelNotifyResult == null) {
            cancelNotifyResult = UnPeekLiveData<Boolean?>()
        }
        return cancelNotifyResult
    }

    /**
     * Ads are served from memory first, then DataDB, then the network. For example, with
     * cachedAdList empty and DataDB holding two ads for position "01", those two ads are stored in
     * cachedAdList and posted, and the method returns without a request. Only when DataDB also
     * returns nothing is the server asked.
     */
    fun loadAdList() {
        // An empty cached list counts as missing, so the database is queried again on each call
        // until it returns ads.
        if (cachedAdList == null || cachedAdList!!.isEmpty()) {
            cachedAdList = DataDB.getInstance().findAdByPosition("01")
        }

        if (cachedAdList != null && cachedAdList!!.isNotEmpty()) {
            getAdListData()?.setValue(cachedAdList)
            return
        }

        // The area code comes from DataUtil.getInstance(), whereas loadMainTabs reads DataUtil.currentCity.
        // Unlike the other requests, this chain has no bindLifecycle step.
        http.getDataWithParams(
            "v206/home/velnovan_query_ad_service",
            S_ADCode(DataUtil.getInstance().areaCode)
        ).map<List<R_ADData>>(FuncDataListResult<R_ADData>(R_ADData::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<List<R_ADData>>() {
                public override fun onNext(r_adData: List<R_ADData>) {
                    // An empty reply is not saved but is still posted, so observers receive an
                    // empty list.
                    if (r_adData.isNotEmpty()) {
                        DataDB.getInstance().saveOrUpdate(r_adData)
                    }
                    // The reply is not stored in cachedAdList; the next call reads saved ads back
                    // through DataDB.
                    getAdListData()?.setValue(r_adData)
                }

                public override fun onError(e: Throwable) {
                    // Errors are only logged here. Neither errorMessage nor the ad holder is
                    // updated, so observers get no notice of the failure.
                    LogUtils.e("onError:$e")
                }


                public override fun onComplete() {
                }
            })
    }

    /**
     * Posts the server's Boolean to getCancelNotifyResult; a failure is reported only through
     * errorMessage.
     */
    fun cancelCarNotify(data: S_NofityIDData?) {
        http.getDataWithParams(
            "v206/customer/velnovan_branch_car_cancel_notify_service",
            data
        ).map<Boolean>(FuncBooleanResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<Boolean>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<Boolean>() {
                public override fun onNext(aBoolean: Boolean) {
                    getCancelNotifyResult()?.setValue(aBoolean)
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
     * A failed reply is thrown as HttpResultException, which reaches onError. A null content array
     * becomes an empty list, because an RxJava map step may not return null. So a successful reply
     * with no tabs reaches onNext as an empty list rather than an error.
     */
    private fun toMainTabs(result: Result): List<R_MainTab> {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        val data: ArrayList<R_MainTab>? =
            result.getContentArrayResult<R_MainTab>(R_MainTab::class.java)
        if (data == null) {
            return ArrayList<R_MainTab>()
        }
        return data
    }

    fun loadMainTabs() {
        // The city code is read each time the method is called, so calling it after the current
        // city changes requests that city's tabs.
        http
            .getDataWithParams(
                "v218/home/velnovan_nav_bar_service",
                S_MainTab(DataUtil.currentCity.cityCode)
            )
            .map<List<R_MainTab>>(Function { result: Result -> toMainTabs(result) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<List<R_MainTab>>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<List<R_MainTab>>() {
                public override fun onNext(r_homeTab: List<R_MainTab>) {
                    getMainTabs()?.setValue(r_homeTab)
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
     * FuncDataResult maps the reply to an R_CheckCar; only getCarCheckData receives the result.
     */
    fun checkCar(data: S_CarIdData?) {
        http.getDataWithParams(
            "v227/control/velnovan_immediate_car_check_service",
            data
        ).map<R_CheckCar>(FuncDataResult<R_CheckCar>(R_CheckCar::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<R_CheckCar>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_CheckCar>() {
                public override fun onNext(aBoolean: R_CheckCar) {
                    getCarCheckData()?.setValue(aBoolean)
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
     * The loaded notice goes to getCarNotifyData, while cancelCarNotify reports separately through
     * getCancelNotifyResult.
     */
    fun loadCarNotify(notifyData: S_CarNotifyData?) {
        http.getDataWithParams(
            "v206/customer/velnovan_branch_car_notify_service",
            notifyData
        ).map<R_CarNotify>(FuncDataResult<R_CarNotify>(R_CarNotify::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle<R_CarNotify>(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_CarNotify>() {
                public override fun onNext(r_carNotify: R_CarNotify) {
                    getCarNotifyData()?.setValue(r_carNotify)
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
