/*
 * Loads parameters, ads, reminders, lock points and notice text from DataUtil and the HTTP client,
 * and publishes the results to observers through UnPeekLiveData fields. Each load method builds an
 * RxJava chain that subscribes on the io scheduler, switches to the main thread and passes the
 * subscription to bindLifecycle before subscribing. loadParams zips three sources and stores ads
 * and reminders in DataDB before it reports. The two tip loaders and refreshOrderState all write
 * into the same tips field. Failures go to the inherited errorMessage or to a field kept for that
 * case.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.http.request.bean.S_ADCode
import com.velnovan.nf.x.http.response.bean.R_ADData
import com.velnovan.nf.x.http.response.bean.R_LockPoint
import com.velnovan.nf.x.http.response.bean.R_Remand
import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DefaultObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ParamVM : BaseReqVM() {

    /**
     * Every LiveData field here uses the same pattern: the getter creates the UnPeekLiveData on
     * first read and returns it, so it never yields null after that, and the private setter stops
     * callers from replacing the instance they observe.
     */
    var sysParam2: UnPeekLiveData<R_SysParam>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Shared by loadCancelTip and loadAutoStartTip, so observers get whichever tip was built most
     * recently.
     */
    var tips: UnPeekLiveData<String>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Set only by loadSysParam when it fails, holding the key that failed.
     */
    var errorKey: UnPeekLiveData<String>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Receives the value returned by saveParams once loadParams succeeds.
     */
    var paramsLoaded: UnPeekLiveData<Boolean>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * loadParams sets this to an empty string on failure, so observers should treat it as a signal
     * rather than read its text.
     */
    var paramsError: UnPeekLiveData<String>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Carries only whether the lock point query succeeded; the points themselves are not kept
     * here.
     */
    var lockPointsLoaded: UnPeekLiveData<Boolean>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set


    private fun queryAds(): Observable<Result> {
        // Sends the current area code from DataUtil, wrapped in S_ADCode, with the request.
        return http.getDataWithParams("v206/home/velnovan_query_ad_service", S_ADCode(DataUtil.getInstance().areaCode))
    }


    private fun queryLockPoints(): Observable<List<R_LockPoint>> {
        return DataUtil.getInstance().observeLockPoints()
    }

    private fun queryAliasParam(): Observable<R_SysParam> {
        // Its result is one of the three sources zipped in loadParams.
        return DataUtil.getInstance().observeSysParam("velnovan.jpush.visitor.alias")
    }


    private fun queryReminder(): Observable<Result> {
        // Uses the same area code argument as queryAds, with a different service path.
        return http.getDataWithParams("v206/home/velnovan_query_reminder_service", S_ADCode(DataUtil.getInstance().areaCode))
    }


    // Replaces the cached ads and reminders with the freshly fetched ones.
    private fun saveParams(ads: Result, remand: Result, param: R_SysParam?): Boolean {
        LogUtils.w("-->reqLoadingParams ")
        // The table is cleared before the new list is checked, so a null or empty ad list leaves
        // no cached ads at all.
        DataDB.getInstance().deleteTable(R_ADData::class.java)
        val adList = ads.getContentArrayResult(R_ADData::class.java)
        if (adList != null && adList.isNotEmpty()) {
            DataDB.getInstance().saveOrUpdate(adList)
        }
        // Reminders follow the same rule: clear first, then save only a non-empty list.
        DataDB.getInstance().deleteTable(R_Remand::class.java)
        val remandList = remand.getContentArrayResult(R_Remand::class.java)
        if (remandList != null && remandList.isNotEmpty()) {
            DataDB.getInstance().saveOrUpdate(remandList)
        }
        // The param argument is not read here; the result is always true, so paramsLoaded only
        // ever receives true.
        return true
    }

    fun loadLockPoints() {
        // Both callbacks publish only a flag; the emitted list is not stored.
        this.queryLockPoints()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<List<R_LockPoint>>() {
                override fun onNext(searchResults: List<R_LockPoint>) {
                    lockPointsLoaded?.setValue(true)
                }

                override fun onError(e: Throwable) {
                    LogUtils.e("onError:" + ErrorMsgUtil.getErrorMessage(e))
                    lockPointsLoaded?.setValue(false)
                }

                override fun onComplete() {}
            })

    }

    fun loadParams() {
        // zip waits until all three sources have emitted and pairs their items in order, so
        // saveParams runs only when ads, reminders and the alias param have all arrived; if any
        // source errors, the whole chain goes to onError and nothing is saved.
        Observable.zip(
            queryAds(), queryReminder(), queryAliasParam()
        ) { ads: Result, remand: Result, param: R_SysParam? ->
            saveParams(ads, remand, param)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe(object : DefaultObserver<Boolean>() {
                // Runs on the main thread because of the observeOn above, which setValue needs.
                override fun onNext(aBoolean: Boolean) {
                    LogUtils.w("-->reqLoadingParams end")
                    paramsLoaded?.setValue(aBoolean)
                }

                override fun onError(e: Throwable) {
                    LogUtils.w("-->reqLoadingParams error")
                    paramsError?.setValue("")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Builds the notice by joining fixed text segments with the two values; cancelTime appears
     * twice and cancelLimit once.
     */
    private fun buildCancelTip(r_sysParam: R_SysParam, r_sysParam2: R_SysParam): String {
        val stringBuilder = StringBuilder()
        // Falls back to "5" and "3" when a param has no value, so with both empty the text
        // contains 5, 5 and then 3.
        val cancelTime = if (r_sysParam.hasValue()) r_sysParam.paramValue else "5"
        val cancelLimit = if (r_sysParam2.hasValue()) r_sysParam2.paramValue else "3"
        LogUtils.d("cancelLimit: $cancelLimit  cancelTime: $cancelTime")
        stringBuilder.append("\u8f66\u8f86\u9884\u7ea6\u540e\uff0c\u5c06\u4e3a\u60a8\u514d\u8d39\u4fdd\u7559")
        stringBuilder.append(cancelTime)
        stringBuilder.append("\u5206\u949f\uff0c")
        stringBuilder.append(cancelTime)
        stringBuilder.append("\u5206\u949f\u540e\u4e0d\u4ed8\u8d39\u8ba2\u5355\u81ea\u52a8\u53d6\u6d88\uff0c\u6bcf\u5929\u53ef\u53d6\u6d88")
        stringBuilder.append(cancelLimit)
        stringBuilder.append("\u6b21\uff0c\u8d85\u8fc7\u6b21\u6570\u540e\u9700\u8981\u7533\u8bf7\u624d\u80fd\u7528\u8f66")
        return stringBuilder.toString()
    }

    fun loadCancelTip() {
        // The first key supplies cancelTime and the second supplies cancelLimit, in the order
        // buildCancelTip reads them.
        val params1 = DataUtil.getInstance().observeSysParam("online.long.lease.billing.rules.preferential.time.limit")
        val params2 = DataUtil.getInstance().observeSysParam("velnovan.order.cancel.counts.limit")
        // Emits one tip for each pair of param emissions; a failure in either source goes to
        // errorMessage.
        Observable.zip(params1, params2, BiFunction<R_SysParam, R_SysParam, String> { r_sysParam: R_SysParam, r_sysParam2: R_SysParam ->
            buildCancelTip(r_sysParam, r_sysParam2)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DisposableObserver<String>() {
                override fun onNext(tips: String) {
                    this@ParamVM.tips?.setValue(tips)
                }

                override fun onError(e: Throwable) {
                    val message = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$message")
                    errorMessage.setValue(message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * The argument order is the reverse of buildCancelTip: the first param is the limit with
     * fallback "3", and the second is the time with fallback "5".
     */
    private fun buildAutoStartTip(r_sysParam: R_SysParam, r_sysParam2: R_SysParam): String {
        val stringBuilder = StringBuilder()
        val cancelLimit = if (r_sysParam.hasValue()) r_sysParam.paramValue else "3"
        val cancelTime = if (r_sysParam2.hasValue()) r_sysParam2.paramValue else "5"
        LogUtils.d("cancelLimit: $cancelLimit  cancelTime: $cancelTime")

        stringBuilder.append("\u8f66\u8f86\u9884\u7ea6\u540e\uff0c\u5c06\u4e3a\u60a8\u514d\u8d39\u4fdd\u7559")
        stringBuilder.append(cancelTime)
        stringBuilder.append("\u5206\u949f\uff0c")
        stringBuilder.append(cancelTime)
        stringBuilder.append("\u5206\u949f\u540e\u8ba2\u5355\u81ea\u52a8\u5f00\u59cb\u8ba1\u8d39\uff0c\u6bcf\u5929\u53ef\u624b\u52a8\u53d6\u6d88")
        stringBuilder.append(cancelLimit)
        stringBuilder.append("\u6b21\uff0c\u8d85\u8fc7\u6b21\u6570\u540e\u9700\u8981\u7533\u8bf7\u624d\u80fd\u7528\u8f66")
        return stringBuilder.toString()
    }

    fun loadAutoStartTip() {
        // The keys are listed limit first, then time, to match buildAutoStartTip's argument order.
        val params2 = DataUtil.getInstance().observeSysParam("velnovan.order.cancel.counts.limit")
        val params3 = DataUtil.getInstance().observeSysParam("velnovan.timerental.sys.cancel.order.time")


        Observable.zip(params2, params3, BiFunction<R_SysParam, R_SysParam, String> { r_sysParam: R_SysParam, r_sysParam2: R_SysParam ->
            buildAutoStartTip(r_sysParam, r_sysParam2)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DisposableObserver<String>() {
                override fun onNext(tips: String) {
                    this@ParamVM.tips?.setValue(tips)
                }

                override fun onError(e: Throwable) {
                    val message = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$message")
                    errorMessage.setValue(message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * The value published is whatever setTitle returns, with the given title applied; when the
     * title argument is left out, a fixed default is used.
     */
    fun loadSysParam(key: String, title: String? = "Zavora") {
        DataUtil.getInstance()
            .observeSysParam(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_SysParam>() {
                override fun onNext(r_params: R_SysParam) {
                    sysParam2?.setValue(r_params.setTitle(title))
                }

                override fun onError(e: Throwable) {
                    val message = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$message")
                    // errorMessage is set before errorKey, so an observer of errorKey can already
                    // read the message.
                    errorMessage.setValue(message)
                    // Report which key failed to load.
                    errorKey?.setValue(key)
                }

                override fun onComplete() {

                }
            })


    }

    /**
     * After a booking: reloads the current order, then publishes the cancel tip (day rental) or
     * the auto-start tip into tips.
     */
    fun refreshOrderState() {
        // If getInstance returns null, the safe-call chain stops and nothing is subscribed; no
        // subscribeOn is applied here, so the query runs on whatever thread queryCurrentOrder
        // itself uses.
        OrderUtil.getInstance()?.queryCurrentOrder()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            ?.subscribe(object : DefaultObserver<Boolean>() {
                override fun onNext(loaded: Boolean) {
                    // When loaded is false nothing is published; otherwise isLongRent decides
                    // which tip loader runs, and both write into tips.
                    if (loaded) {
                        if (OrderUtil.isLongRent()) loadCancelTip() else loadAutoStartTip()
                    }
                }

                override fun onError(e: Throwable) {
                    val message = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$message")
                    errorMessage.setValue(message)
                }

                override fun onComplete() {}
            })
    }
}
