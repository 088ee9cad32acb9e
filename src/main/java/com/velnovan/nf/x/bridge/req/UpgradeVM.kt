/*
 * Runs the start-up checks for a newer app build, a first-car violation tip and an outstanding fee
 * message, and routes each result to the UI. checkVersion is the only public entry point. It picks
 * one of five private pipelines from the showTips argument, a stored test flag, the login state
 * and the global RunningConstant.isVersionChecked flag. Each pipeline makes its requests and
 * builds its results on the io scheduler, then delivers on the main thread: update data goes to
 * upAppLiveData, violation tips to illegalTipsLiveData, fee prompts to EventBus as R_PushTips, and
 * failures to errorMessage. The combined pipelines also reset and set
 * RunningConstant.isShowingTips and MainApplication.IS_NEED_SHOW_UPDATE_DIALOG.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.bean.R_FirVer
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.FailedException
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.disbean.UpAppData
import com.velnovan.nf.x.http.request.bean.S_APPVersionData
import com.velnovan.nf.x.http.response.bean.R_AppInfo
import com.velnovan.nf.x.http.response.bean.R_IllegalTips
import com.velnovan.nf.x.http.response.bean.R_Message
import com.velnovan.nf.x.push.bean.R_PushTips
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.observers.DefaultObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class UpgradeVM : BaseReqVM() {

    /**
     * The getter creates this on first read and never resets it, so after that read it is never
     * null and the safe calls below always reach it. The setter is private, so only this class
     * could replace the instance.
     */
    var illegalTipsLiveData: UnPeekLiveData<R_IllegalTips>? = null
        get() {
            if (field == null) field = UnPeekLiveData()
            return field
        }
        private set
    /**
     * Receives the UpAppData for a newer build from whichever update check ran; it is created
     * lazily in the same way as illegalTipsLiveData.
     */
    var upAppLiveData: UnPeekLiveData<UpAppData>? = null
        get() {
            if (field == null) field = UnPeekLiveData()
            return field
        }
        private set

    /**
     * Zips the violation-tip and fee requests so the body runs once both have answered; if either
     * stream errors, the zip errors and onError reports it. A fee message takes priority: when one
     * is posted, the violation tip is not shown in the same round.
     */
    private fun checkIllegalWithArrears() {
        LogUtils.d("-->checkIllegalWithArrears")
        val vm = this
        val illegalOb = http.getData2("v229/home/velnovan_first_car_violation_query_tips_service")
        val arrearsOb = http.getData2("v225/home/velnovan_query_force_back_fee_msg_service")
        Observable.zip(illegalOb, arrearsOb, BiFunction<Result, Result, Boolean> { illegal, arrears ->
            RunningConstant.isShowingTips = false
            var illegalResult: Result? = illegal
            var arrearsResult: Result? = arrears
            // 首先检测费用支付
            var hasIllegalWarning = false
            // The local copies are nullable so they can be cleared to mark a successful request;
            // the !! only unwraps the item the zip delivered.
            if (arrearsResult!!.isSuccess) {
                val response = arrearsResult.getContentResult(R_Message::class.java)
                if (response != null && StringUtils.isNotEmpty(response.message)) {
                    hasIllegalWarning = true
                    RunningConstant.isShowingTips = true
                    val pushTips = R_PushTips()
                    pushTips.needPrompt = "1"
                    pushTips.contentStr = response.message
                    pushTips.isForce = response.isForce
                    pushTips.title = "费用支付"
                    pushTips.buttonStr = "确认支付"
                    pushTips.cancelStr = "暂不支付"
                    pushTips.localUrl = "/order/arrearsList"
                    EventBus.getDefault().post(pushTips)
                }
                // Clearing marks the fee request as done; a failed fee Result stays non-null and
                // is carried forward below.
                arrearsResult = null
            }
            // 检测首车提醒
            if (illegalResult!!.isSuccess) {
                if (!hasIllegalWarning) {
                    val response = illegalResult.getContentResult(R_IllegalTips::class.java)
                    if (response != null && response.num > 0) {
                        RunningConstant.isShowingTips = true
                        vm.illegalTipsLiveData?.postValue(response)
                    }
                }
                // Hands on the fee result. Trace: violation ok and fee failed gives the fee
                // Result; both ok gives null, and the body returns true; a failed violation
                // request is not replaced, so its Result is thrown whatever the fee request did.
                illegalResult = arrearsResult
            }
            // Throwing inside the zip function makes the stream error, so the observer's onError
            // sets errorMessage instead of clearing it.
            if (null != illegalResult) throw HttpResultException(illegalResult)
            true
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DisposableObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    // An empty message marks a round in which no request failed.
                    errorMessage.value = ""
                }

                override fun onError(e: Throwable) {
                    val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.value = errorMsg
                }

                override fun onComplete() {}
            })
    }

    /**
     * Asks the release service about a newer build and publishes only the update data; no tips are
     * fetched on this path.
     */
    private fun checkUpgrade() {
        LogUtils.d("-->checkUpgradeRelease")
        http.getDataWithParams(
            "v206/home/velnovan_query_app_version_service",
            S_APPVersionData(1936)
        )
            .map { result ->
                if (!result.isSuccess) throw HttpResultException(result)
                val appResponse = result.getContentResult(R_AppInfo::class.java)
                // A missing body, or a versionRecord not above 1936 (for example exactly 1936),
                // becomes a FailedException, so an up-to-date app reaches onError like a request
                // failure and never onNext.
                if (null == appResponse || appResponse.versionRecord <= 1936) throw FailedException(
                    "已是最新版本"
                )
                val data = UpAppData()
                // Force is true only when the field is exactly "1"; any other value gives false.
                val isForceUpdate =
                    !StringUtils.isEmptyString(appResponse.isForceUpdate) && "1" == appResponse.isForceUpdate
                // The global flag is written first and then copied into data.isForce, so both hold
                // the same value.
                MainApplication.IS_NEED_SHOW_UPDATE_DIALOG = isForceUpdate
                data.setBugList(splitBugList(appResponse.getVersionDesc()))
                data.isForce = MainApplication.IS_NEED_SHOW_UPDATE_DIALOG
                data.fileDownloadUrl = appResponse.fileDownloadUrl
                data.versionName = appResponse.versionName
                data
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<UpAppData>() {
                override fun onNext(t: UpAppData) {
                    // Uses value rather than postValue because observeOn has already moved
                    // delivery to the main thread.
                    upAppLiveData?.value = t
                }

                override fun onError(e: Throwable) {
                    val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.value = errorMsg
                }

                override fun onComplete() {}
            })
    }

    /**
     * checkVersion uses this for a logged-in release user. It zips the version, violation and fee
     * requests, and an available update suppresses both tips so that only the update is offered.
     */
    private fun checkUpgradeWithIllegal() {
        LogUtils.d("-->checkUpgradeReleaseWithIllegal")
        val vm = this
        val upgradeOb: Observable<Result> = http.getDataWithParams(
            "v206/home/velnovan_query_app_version_service",
            S_APPVersionData(1936)
        )
        val illegalOb: Observable<Result> =
            http.getData2("v229/home/velnovan_first_car_violation_query_tips_service")
        val arrearsOb: Observable<Result> =
            http.getData2("v225/home/velnovan_query_force_back_fee_msg_service")
        Observable.zip(
            upgradeOb,
            illegalOb,
            arrearsOb,
            Function3<Result, Result, Result, Boolean> { ver, illegal, arrears ->
                var ver2: Result? = ver
                var illegal2: Result? = illegal
                var arrears2: Result? = arrears
                RunningConstant.isShowingTips = false
                var hasUpdate = false
                // When the version request succeeded, ver2 is cleared even if no newer build was
                // found; a failed version Result stays and is passed along.
                if (ver2!!.isSuccess) {
                    val appResponse = ver2.getContentResult(R_AppInfo::class.java)
                    if (null != appResponse && appResponse.versionRecord > 1936) {
                        hasUpdate = true
                        val data = UpAppData()
                        val isForceUpdate =
                            !StringUtils.isEmptyString(appResponse.isForceUpdate) && "1" == appResponse.isForceUpdate
                        MainApplication.IS_NEED_SHOW_UPDATE_DIALOG = isForceUpdate
                        data.setBugList(splitBugList(appResponse.getVersionDesc()))
                        data.isForce = MainApplication.IS_NEED_SHOW_UPDATE_DIALOG
                        data.fileDownloadUrl = appResponse.fileDownloadUrl
                        data.versionName = appResponse.versionName
                        // Uses postValue because the zip function runs on the io scheduler, not
                        // the main thread.
                        vm.upAppLiveData?.postValue(data)
                    }
                    ver2 = null
                }
                LogUtils.w("canUpdate:$hasUpdate")
                // a failed request is passed on and rethrown at the end
                if (illegal2!!.isSuccess) {
                    if (!hasUpdate) {
                        val response = illegal2.getContentResult(R_IllegalTips::class.java)
                        if (response != null && response.num > 0) {
                            RunningConstant.isShowingTips = true
                            vm.illegalTipsLiveData?.postValue(response)
                        }
                    }
                    // Each successful request takes over the pending failure from the step before.
                    // Example: version failed, violation ok, fee ok: illegal2 becomes the version
                    // Result, then arrears2 becomes illegal2, and the version failure is thrown.
                    illegal2 = ver2
                }
                LogUtils.w("canUpdate:$hasUpdate")
                // Unlike checkIllegalWithArrears, a fee prompt here does not suppress the
                // violation tip, so both can fire in one round when there is no update.
                if (arrears2!!.isSuccess) {
                    if (!hasUpdate) {
                        val response = arrears2.getContentResult(R_Message::class.java)
                        if (response != null && StringUtils.isNotEmpty(response.message)) {
                            RunningConstant.isShowingTips = true
                            val pushTips = R_PushTips()
                            pushTips.needPrompt = "1"
                            pushTips.contentStr = response.message
                            pushTips.isForce = response.isForce
                            pushTips.title = "费用支付"
                            pushTips.buttonStr = "确认支付"
                            pushTips.cancelStr = "暂不支付"
                            pushTips.localUrl = "/order/arrearsList"
                            EventBus.getDefault().post(pushTips)
                        }
                    }
                    arrears2 = illegal2
                }
                // When several requests fail, the last failed one in version, violation, fee order
                // is thrown, because a failed step keeps its own Result instead of taking the
                // earlier one. For example, version and violation both failed gives the violation
                // Result.
                if (arrears2 != null) throw HttpResultException(arrears2)
                true
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DisposableObserver<Boolean>() {
                override fun onNext(success: Boolean) {
                    errorMessage.value = ""
                }

                override fun onError(e: Throwable) {
                    val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.value = errorMsg
                }

                override fun onComplete() {}
            })
    }

    /**
     * Test-channel counterpart of checkUpgrade. It reads an R_FirVer from getUpData2 and never
     * marks the update as forced.
     */
    private fun checkTestUpgrade() {
        http.getUpData2("https://api.bq04.com/apps/latest/YOUR_FIR_APP_ID?api_token=YOUR_FIR_API_TOKEN")
            .map { ver ->
                if (ver == null || ver.buildInt <= 1936) throw FailedException("已是最新版本")
                val data = UpAppData()
                MainApplication.IS_NEED_SHOW_UPDATE_DIALOG = false
                data.setBugList(splitBugList(ver.changelog))
                data.isForce = MainApplication.IS_NEED_SHOW_UPDATE_DIALOG
                data.fileDownloadUrl = ver.direct_install_url
                data.versionName = ver.versionShort
                data
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<UpAppData>() {
                override fun onNext(t: UpAppData) {
                    upAppLiveData?.value = t
                }

                override fun onError(e: Throwable) {
                    val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.value = errorMsg
                }

                override fun onComplete() {}
            })
    }

    /**
     * Test-channel counterpart of checkUpgradeWithIllegal; checkVersion chooses it whenever the
     * test flag is set, whatever the login state. The zip function takes a nullable R_FirVer, so a
     * missing test build only means no update.
     */
    private fun checkTestUpgradeWithIllegal() {
        LogUtils.d("-->checkUpgradeTestWithIllegal")
        val vm = this
        val upgradeOb =
            http.getUpData2("https://api.bq04.com/apps/latest/YOUR_FIR_APP_ID?api_token=YOUR_FIR_API_TOKEN")
        val illegalOb: Observable<Result> =
            http.getData2("v229/home/velnovan_first_car_violation_query_tips_service")
        val arrearsOb: Observable<Result> =
            http.getData2("v225/home/velnovan_query_force_back_fee_msg_service")
        Observable.zip(
            upgradeOb,
            illegalOb,
            arrearsOb,
            Function3<R_FirVer?, Result, Result, Boolean> { ver, illegal, arrears ->
                val ver2 = ver
                var hasUpdate = false
                RunningConstant.isShowingTips = false
                if (null != ver2 && ver2.getBuildInt() > 1936) {
                    hasUpdate = true
                    val data = UpAppData()
                    val isForceUpdate = false
                    MainApplication.IS_NEED_SHOW_UPDATE_DIALOG = isForceUpdate
                    data.setBugList(splitBugList(ver2.getChangelog()))
                    data.isForce = MainApplication.IS_NEED_SHOW_UPDATE_DIALOG
                    data.fileDownloadUrl = ver2.getDirect_install_url()
                    data.versionName = ver2.getVersionShort()
                    vm.upAppLiveData?.postValue(data)
                }
                // Fails fast: a failed violation request throws here after any update has already
                // been posted, and the fee result is then never read.
                if (!illegal.isSuccess) throw HttpResultException(illegal)
                if (!hasUpdate) {
                    val response = illegal.getContentResult(R_IllegalTips::class.java)
                    if (null != response && response.num > 0) {
                        RunningConstant.isShowingTips = true
                        vm.illegalTipsLiveData?.postValue(response)
                    } else LogUtils.d("违章提示为空")
                }
                // Reached only when the violation request succeeded; the fee result is checked the
                // same way.
                if (!arrears.isSuccess) throw HttpResultException(arrears)
                if (!hasUpdate) {
                    val response = arrears.getContentResult(R_Message::class.java)
                    if (null != response && StringUtils.isNotEmpty(response.message)) {
                        RunningConstant.isShowingTips = true
                        val pushTips = R_PushTips()
                        pushTips.needPrompt = "1"
                        pushTips.contentStr = response.message
                        pushTips.isForce = response.isForce
                        pushTips.title = "费用支付"
                        pushTips.buttonStr = "确认支付"
                        pushTips.cancelStr = "暂不支付"
                        pushTips.localUrl = "/order/arrearsList"
                        EventBus.getDefault().post(pushTips)
                    }
                }
                true
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DisposableObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    errorMessage.value = ""
                }

                override fun onError(e: Throwable) {
                    val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.value = errorMsg
                }

                override fun onComplete() {}
            })
    }

    /**
     * Splits the version notes on "#" into display lines. "a#b" gives [a, b], and empty segments
     * such as the one in "a##b" are kept. A string that StringUtils.isEmptyString treats as empty
     * gives a new empty list.
     */
    private fun splitBugList(bugs: String): List<String> {
        return if (!StringUtils.isEmptyString(bugs)) {
            val nameList: MutableList<String> =
                ArrayList(listOf(*bugs.split("#".toRegex()).toTypedArray()))
            nameList
        } else ArrayList()
    }

    /**
     * showTips true always runs only an update check (test or release) and never fetches tips.
     * showTips false runs checkIllegalWithArrears once RunningConstant.isVersionChecked is true.
     * Otherwise the test flag picks checkTestUpgradeWithIllegal, a logged-in release user gets
     * checkUpgradeWithIllegal and a logged-out one gets checkUpgrade.
     */
    fun checkVersion(showTips: Boolean) {
        if (RunningConstant.isVersionChecked && !showTips) checkIllegalWithArrears()
        else {
            // Set before any request starts, so the flag is true even if that check later fails,
            // and a later call with showTips false goes straight to the tip checks.
            RunningConstant.isVersionChecked = true
            // The velnoVan_test_ver_flag_user check selects the fir-based test channel instead of
            // the release service.
            if (SPStaticUtils.getBoolean("velnoVan_test_ver_flag_user")) {
                if (showTips) checkTestUpgrade() else checkTestUpgradeWithIllegal()
            } else {
                if (showTips) checkUpgrade() else if (UserUtil.isLoggedIn()) checkUpgradeWithIllegal() else checkUpgrade()
            }
        }
    }
}
