/*
 * Reads lock and lock point data from DataUtil and publishes it through lazily created
 * UnPeekLiveData fields. Each load method subscribes on the io scheduler, delivers on the main
 * thread and passes the subscription to bindLifecycle tied to ON_STOP. Two methods map the lock
 * point list before delivery: one into SearchResult entries, one down to a single R_LockPoint.
 * Every failure is logged and written to the inherited errorMessage.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.disbean.SearchResult
import com.velnovan.nf.x.http.response.FuncFindNearLockPoint
import com.velnovan.nf.x.http.response.FuncParserLockPoint
import com.velnovan.nf.x.http.response.bean.R_Lock
import com.velnovan.nf.x.http.response.bean.R_LockPoint
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.DataUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

class ParkLockVM : BaseReqVM() {
    /**
     * As in every field below, the getter creates the LiveData on first read, so it never returns
     * null afterwards, and the private setter keeps the instance stable for observers.
     */
    var nearLockPoint: UnPeekLiveData<R_LockPoint>? = null

        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }

            return field
        }

        private set

    var lockPoint: UnPeekLiveData<R_LockPoint>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }

            return field
        }
        private set

    var lockList: UnPeekLiveData<List<R_Lock>>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }

            return field
        }
        private set

    var searchResults: UnPeekLiveData<List<SearchResult>>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }

            return field
        }
        private set

    fun loadLocks() {
        // Publishes the whole lock list as received, with no filtering.
        DataUtil.getInstance().observeLockList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<List<R_Lock>>() {
                override fun onNext(r_locks: List<R_Lock>) {
                    lockList?.setValue(r_locks)
                }

                override fun onError(e: Throwable) {
                    val message = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$message")
                    errorMessage.setValue(message)
                }

                override fun onComplete() {}
            })
    }

    fun loadLockPoint(id: Int) {
        // Passes the id straight to DataUtil; what happens for an unknown id depends on
        // observeLockPointById.
        DataUtil.getInstance().observeLockPointById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_LockPoint>() {
                override fun onNext(r_lockPoint: R_LockPoint) {
                    lockPoint?.setValue(r_lockPoint)
                }

                override fun onError(e: Throwable) {
                    val message = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$message")
                    errorMessage.setValue(message)
                }

                override fun onComplete() {}
            })
    }

    fun loadParsedLockPoints() {
        // FuncParserLockPoint turns the list of R_LockPoint into a list of SearchResult; the map
        // sits before observeOn, so the conversion does not happen on the main-thread hop.
        DataUtil.getInstance().observeLockPoints()
            .map(FuncParserLockPoint())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<List<SearchResult>>() {
                override fun onNext(searchResults: List<SearchResult>) {
                    this@ParkLockVM.searchResults?.setValue(searchResults)
                }

                override fun onError(e: Throwable) {
                    val message = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$message")
                    errorMessage.setValue(message)
                }

                override fun onComplete() {}
            })
    }

    fun loadNearLockPoint() {
        // FuncFindNearLockPoint reduces the whole list to one R_LockPoint before delivery; an
        // error it raises reaches onError like a query failure.
        DataUtil.getInstance().observeLockPoints()
            .map(FuncFindNearLockPoint())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_LockPoint>() {
                override fun onNext(r_lockPoint: R_LockPoint) {
                    // Keep the nearest point and its locks globally available.
                    RunningConstant.lockPoint = r_lockPoint
                    RunningConstant.lockList = r_lockPoint.lockList
                    // The LiveData is updated after the globals, so observers that read
                    // RunningConstant see the new point and lock list.
                    nearLockPoint?.setValue(r_lockPoint)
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
