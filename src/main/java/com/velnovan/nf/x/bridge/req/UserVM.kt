/*
 * Wraps the user-account HTTP calls in RxJava chains and exposes each outcome through lazily
 * created UnPeekLiveData fields that views observe. Each public method builds a request with the
 * inherited http client, or with UserUtil for login and profile fetch, and maps the raw Result to
 * a typed value. The work runs on Schedulers.io() and the callbacks are delivered on the Android
 * main thread, bound to a lifecycle event through bindLifecycle. Success writes one field, while
 * most failures are logged and written to the shared getErrorMessage() channel, some also to a
 * method-specific error field. No call waits on another, so callers start a request and react to
 * the field it writes.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.FailedException
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.http.FuncBooleanResult
import com.velnovan.nf.datautil.http.FuncDataResult
import com.velnovan.nf.x.disbean.CardBean
import com.velnovan.nf.x.disbean.MoneyItemsFailed
import com.velnovan.nf.x.http.request.bean.S_CheckID
import com.velnovan.nf.x.http.request.bean.S_CityCode
import com.velnovan.nf.x.http.request.bean.S_DriverInfo
import com.velnovan.nf.x.http.request.bean.S_DriverVerifyData
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.http.request.bean.S_GetMoneyItemsData
import com.velnovan.nf.x.http.request.bean.S_GroupAuthData
import com.velnovan.nf.x.http.request.bean.S_IdInfo
import com.velnovan.nf.x.http.request.bean.S_LoginData
import com.velnovan.nf.x.http.request.bean.S_NickNameData
import com.velnovan.nf.x.http.request.bean.S_SettingId
import com.velnovan.nf.x.http.request.bean.S_SexData
import com.velnovan.nf.x.http.response.bean.R_CheckID
import com.velnovan.nf.x.http.response.bean.R_EditPhoneState
import com.velnovan.nf.x.http.response.bean.R_GroupName
import com.velnovan.nf.x.http.response.bean.R_MoneyItemList
import com.velnovan.nf.x.http.response.bean.R_SysData
import com.velnovan.nf.x.http.response.bean.R_TeamInfo
import com.velnovan.nf.x.http.response.bean.R_UserInfo
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

/**
 * Extends BaseReqVM, which supplies the http client, bindLifecycle and getErrorMessage used by the
 * request methods below.
 */
class UserVM : BaseReqVM() {

    /**
     * Every field in this class follows the same pattern: the getter creates an UnPeekLiveData on
     * first read and returns that same instance afterwards, and the private setter means only this
     * class could replace it. Because the getter never returns null, the ?. at the write sites
     * never skips a write. The nullable type only reflects the backing field's initial null.
     */
    var userInfo: UnPeekLiveData<R_UserInfo>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Receives fetchUserInfo failures only when showToast is false. With showToast true, the
     * message goes to getErrorMessage() instead.
     */
    var userInfoError: UnPeekLiveData<String>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Written by loadUserInfo on failure, alongside getErrorMessage(), so observers of the login
     * request can tell a login failure apart from other errors.
     */
    var loginError: UnPeekLiveData<String>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Set by loadUserInfo on success, while userInfo is set by fetchUserInfo. These are separate
     * channels even though both carry R_UserInfo.
     */
    var loginUserInfo: UnPeekLiveData<R_UserInfo>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Only ever set to true, by modifyHeadImg when the server reports success.
     */
    var headImgUpdated: UnPeekLiveData<Boolean>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Holds the cardStr text of the CardBean passed to modifySex, posted only after the server
     * accepts the change. The request itself sends the bean's id.
     */
    var cardStr: UnPeekLiveData<String>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Set by queryReplacePhoneResult with the R_EditPhoneState that parseEditPhoneState decoded.
     */
    var phoneEditState: UnPeekLiveData<R_EditPhoneState>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Carries the Boolean value emitted by the modifyDriverInfo chain rather than a fixed true,
     * unlike headImgUpdated.
     */
    var driverInfoModified: UnPeekLiveData<Boolean>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Written by queryTeamList only with a list that parseGroupNames decoded. A failed load leaves
     * the previous list in place.
     */
    var groupNames: UnPeekLiveData<List<R_GroupName>>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    var sysDataList: UnPeekLiveData<List<R_SysData>>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    var teamAuthSuccess: UnPeekLiveData<Boolean>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    var checkIdResult: UnPeekLiveData<R_CheckID>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Failure channel specific to submitIdCardInfo. The same message is also posted to
     * getErrorMessage().
     */
    var idCardError: UnPeekLiveData<String>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    var idCardSubmitted: UnPeekLiveData<Boolean>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Failure channel specific to submitDriverCardInfo. The same message is also posted to
     * getErrorMessage().
     */
    var driverCardError: UnPeekLiveData<String>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    var driverCardSubmitted: UnPeekLiveData<Boolean>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    var teamInfo: UnPeekLiveData<R_TeamInfo>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    var nickNameChanged: UnPeekLiveData<Boolean>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Written by queryMoneyItemList only when parseMoneyItemList decoded content. A failed load
     * leaves the previous value untouched.
     */
    var moneyItemList: UnPeekLiveData<R_MoneyItemList>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * The only failure channel for queryMoneyItemList. That method neither logs nor writes
     * getErrorMessage(), so this field is the sole place its errors surface.
     */
    var moneyItemsFailed: UnPeekLiveData<MoneyItemsFailed>? = null
        get() {
            if (field == null) {
                field = UnPeekLiveData()
            }
            return field
        }
        private set

    /**
     * Returns the decoded R_EditPhoneState. A failed response and a successful response with no
     * decodable content both end in the same HttpResultException, so callers cannot tell the two
     * apart by exception type.
     */
    private fun parseEditPhoneState(result: Result): R_EditPhoneState {
        if (result.isSuccess) {
            val queryResult = result.getContentResult(R_EditPhoneState::class.java)
            if (queryResult != null) {
                return queryResult
            }
        }
        throw HttpResultException(result)
    }

    /**
     * Turns a list response into group names. A failed response throws HttpResultException
     * carrying the Result, and a successful one with no array content throws FailedException with
     * a fixed message. Either exception, thrown inside map, reaches the subscriber's onError.
     */
    private fun parseGroupNames(result: Result): ArrayList<R_GroupName> {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        return result.getContentArrayResult(R_GroupName::class.java)
                ?: throw FailedException("未获取到团体数据")
    }

    /**
     * Uses the same two-step check as parseGroupNames, for the dictionary entries loaded by
     * queryDicList.
     */
    private fun parseSysDataList(result: Result): ArrayList<R_SysData> {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        return result.getContentArrayResult(R_SysData::class.java)
                ?: throw FailedException("未获取到团体类型数据")
    }

    /**
     * Single-object variant used by queryMoneyItemList. Its exceptions surface through
     * moneyItemsFailed rather than the shared error channel.
     */
    private fun parseMoneyItemList(result: Result): R_MoneyItemList {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        return result.getContentResult(R_MoneyItemList::class.java)
                ?: throw FailedException("没有获取到有效数据")
    }

    /**
     * Single-object variant for queryEnterpriseInfo. An empty success becomes a FailedException,
     * and a rejected call becomes an HttpResultException.
     */
    private fun parseTeamInfo(result: Result): R_TeamInfo {
        if (!result.isSuccess) {
            throw HttpResultException(result)
        }
        return result.getContentResult(R_TeamInfo::class.java)
                ?: throw FailedException("获取团队信息失败")
    }

    /**
     * Posts the team authentication form. FuncBooleanResult reduces the raw Result to a Boolean
     * inside the chain, ahead of observeOn, so that step runs on the io scheduler, and onNext then
     * writes teamAuthSuccess.
     */
    fun submitTeamAuth(data: S_GroupAuthData?) {
        http.getDataWithParams("v211/customer/velnovan_customer_team_authentication_service", data)
                .map(FuncBooleanResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<Any>() {
                    // The observer is typed Any, so the mapper's value is cast to Boolean here
                    // before being stored.
                    override fun onNext(o: Any) {
                        handleResult(o as Boolean)
                    }

                    private fun handleResult(aBoolean: Boolean) {
                        teamAuthSuccess?.value = aBoolean
                    }

                    // Errors are converted to a display message by ErrorMsgUtil, logged, and
                    // posted to the shared channel. teamAuthSuccess is left untouched and keeps
                    // its previous value.
                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Runs the identity check and decodes the content into R_CheckID with FuncDataResult. Only
     * checkIdResult is written on success, and failures go only to the shared error channel.
     */
    fun checkIdentity(data: S_CheckID?) {
        http.getDataWithParams("v223/customer/velnovan_customer_identity_check_service", data)
                .map(FuncDataResult(R_CheckID::class.java))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_CheckID>() {
                    override fun onNext(aBoolean: R_CheckID) {
                        this@UserVM.checkIdResult?.value = aBoolean
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Same Boolean pipeline as submitTeamAuth, writing driverInfoModified. A failure leaves that
     * field unchanged.
     */
    fun modifyDriverInfo(data: S_DriverVerifyData?) {
        http.getDataWithParams("v213/customer/velnovan_customer_modify_driver_info_service", data)
                .map(FuncBooleanResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(o: Any) {
                        handleResult(o as Boolean)
                    }

                    private fun handleResult(aBoolean: Boolean) {
                        driverInfoModified?.value = aBoolean
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Same Boolean pipeline, for the nickname change. nickNameChanged gets the emitted value, and
     * errors go only to getErrorMessage().
     */
    fun modifyNickName(data: S_NickNameData?) {
        http.getDataWithParams("v206/customer/velnovan_modify_customer_nick_name_service", data)
                .map(FuncBooleanResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(o: Any) {
                        handleResult(o as Boolean)
                    }

                    private fun handleResult(aBoolean: Boolean) {
                        nickNameChanged?.value = aBoolean
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Takes no parameters and calls getData2 rather than getDataWithParams. parseEditPhoneState
     * runs inside map, so its exception becomes an onError call rather than escaping the stream.
     */
    fun queryReplacePhoneResult() {
        http.getData2("v209/customer/velnovan_customer_query_replace_phone_result_service")
                .map { result -> parseEditPhoneState(result) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_EditPhoneState>() {

                    override fun onNext(r_editPhoneState: R_EditPhoneState) {
                        phoneEditState?.value = r_editPhoneState
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Unlike the mapped calls, this subscribes to the raw Result and checks isSuccess itself. It
     * binds to ON_DESTROY instead of ON_STOP.
     */
    fun modifySex(cardBean: CardBean) {
        val cardStr = cardBean.id
        // The request carries cardBean.id, but on success the field receives cardBean.cardStr. The
        // server sees the id, and observers get the text.
        http.getDataWithParams("v206/customer/velnovan_modify_customer_sex_service", S_SexData(cardStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(object : DefaultObserver<Result>() {
                    override fun onNext(result: Result) {
                        if (result.isSuccess) {
                            this@UserVM.cardStr?.value = cardBean.cardStr
                        } else {
                            // A rejected response is not an Rx error here, so its rspCode and
                            // rspMsg are formatted by ErrorMsgUtil and posted directly. Transport
                            // errors still arrive through onError.
                            getErrorMessage().value = ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Same raw-Result handling as modifySex. Success posts a fixed true to headImgUpdated, and a
     * rejected response posts the formatted rspCode and rspMsg.
     */
    fun modifyHeadImg(url: S_FileUrl?) {
        http.getDataWithParams("v206/customer/velnovan_modify_customer_headimg_service", url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(object : DefaultObserver<Result>() {
                    override fun onNext(result: Result) {
                        if (result.isSuccess) {
                            headImgUpdated?.value = true
                        } else {
                            getErrorMessage().value = ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Loads teams for the given city code. parseGroupNames turns an empty or failed response into
     * an exception, so groupNames is only written with a decoded list.
     */
    fun queryTeamList(data: S_CityCode?) {
        http.getDataWithParams("v211/customer/velnovan_customer_team_info_list_service", data)
                .map { result -> parseGroupNames(result) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<List<R_GroupName>>() {
                    override fun onNext(r_groupNames: List<R_GroupName>) {
                        groupNames?.value = r_groupNames
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Loads dictionary entries into sysDataList. The onNext parameter reuses the name r_groupNames
     * but holds R_SysData items.
     */
    fun queryDicList(data: S_SettingId?) {
        http.getDataWithParams("v206/home/velnovan_query_dic_list_service", data)
                .map { result -> parseSysDataList(result) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<List<R_SysData>>() {
                    override fun onNext(r_groupNames: List<R_SysData>) {
                        sysDataList?.value = r_groupNames
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Login runs through UserUtil rather than http. If getOrCreateInstance() or login() returns
     * null, the safe-call chain stops and nothing is subscribed, so neither loginUserInfo nor
     * loginError is written.
     */
    fun loadUserInfo(loginData: S_LoginData?) {
        UserUtil.getOrCreateInstance()
                ?.login(loginData)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                ?.subscribe(object : DefaultObserver<R_UserInfo>() {
                    override fun onNext(r_userInfo: R_UserInfo) {
                        loginUserInfo?.value = r_userInfo
                    }

                    // Login failures are written to both loginError and the shared channel, so
                    // observers of each receive the same message.
                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        loginError?.value = errorMessage
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Loads money items. Errors are wrapped in MoneyItemsFailed and posted only to
     * moneyItemsFailed, without logging.
     */
    fun queryMoneyItemList(data: S_GetMoneyItemsData?) {
        http.getDataWithParams("v206/customer/velnovan_query_customer_money_info_list_service", data)
                .map { result -> parseMoneyItemList(result) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_MoneyItemList>() {

                    override fun onNext(r_orderList: R_MoneyItemList) {
                        moneyItemList?.value = r_orderList
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        moneyItemsFailed?.value = MoneyItemsFailed(errorMessage)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Parameterless call through getData2. The decoded R_TeamInfo goes to teamInfo, and failures
     * go to the shared channel.
     */
    fun queryEnterpriseInfo() {
        http.getData2("v214/customer/velnovan_customer_query_enterprise_info_service")
                .map { result -> parseTeamInfo(result) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<R_TeamInfo>() {
                    override fun onNext(r_teamInfo: R_TeamInfo) {
                        teamInfo?.value = r_teamInfo
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Boolean pipeline for the driver card. Failures are posted twice, to driverCardError and to
     * getErrorMessage().
     */
    fun submitDriverCardInfo(data: S_DriverInfo?) {
        http.getDataWithParams("v229/customer/velnovan_customer_submit_driver_card_info_service", data)
                .map(FuncBooleanResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(o: Any) {
                        handleResult(o as Boolean)
                    }

                    private fun handleResult(aBoolean: Boolean) {
                        driverCardSubmitted?.value = aBoolean
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        driverCardError?.value = errorMessage
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Mirrors submitDriverCardInfo for the ID card, using idCardSubmitted and idCardError.
     */
    fun submitIdCardInfo(data: S_IdInfo?) {
        http.getDataWithParams("v221/customer/velnovan_customer_submit_id_card_info_service", data)
                .map(FuncBooleanResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(o: Any) {
                        handleResult(o as Boolean)
                    }

                    private fun handleResult(aBoolean: Boolean) {
                        idCardSubmitted?.value = aBoolean
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        idCardError?.value = errorMessage
                        getErrorMessage().value = errorMessage
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Refreshes the profile through UserUtil, bound to ON_DESTROY. showToast only decides where a
     * failure is reported, not whether the request runs.
     */
    fun fetchUserInfo(showToast: Boolean) {
        UserUtil.getOrCreateInstance()
                ?.fetchUserInfo()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                ?.subscribe(object : DefaultObserver<R_UserInfo>() {
                    override fun onNext(r_userInfo: R_UserInfo) {
                        userInfo?.value = r_userInfo
                        // Register the user's state as analytics super properties
                        try {
                            // The super properties are read from UserUtil's static helpers rather
                            // than from the r_userInfo just received.
                            val properties = JSONObject()
                            properties.put("is_pay_deposit", UserUtil.isMoneyPaid())
                            properties.put("is_double_check", UserUtil.isCertificationFinished())
                            properties.put("is_current_order", UserUtil.isCertificationApproved())
                            // registerSuperProperties attaches these keys to the events tracked
                            // afterwards through SensorsDataAPI.
                            SensorsDataAPI.sharedInstance().registerSuperProperties(properties)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ErrorMsgUtil.getErrorMessage(e)
                        LogUtils.e("onError:$errorMessage")
                        // With showToast true the message goes to the shared channel; otherwise it
                        // goes only to userInfoError. For example, fetchUserInfo(false) failing
                        // posts nothing to getErrorMessage().
                        if (showToast) {
                            getErrorMessage().value = errorMessage
                        } else {
                            userInfoError?.value = errorMessage
                        }
                    }

                    override fun onComplete() {}
                })
    }
}
