/*
 * Keeps the signed-in customer's profile as one process-wide copy, which is loaded from the local
 * DataDB table and refreshed from login or profile-query responses. Each successful response
 * passes through saveUserInfo, which writes the record to the database and copies its session and
 * customerId into RequestUtil.sharedText and RequestUtil.requestFlag; clearUserInfo undoes all
 * three. The profile, audit result and phone-edit values live in the companion object, so the
 * static getters read whatever the last load, save or clear left behind. While no profile is held,
 * those getters return defaults such as 0, "", false or the shown fallback text. The instance is
 * created lazily by getOrCreateInstance, and its constructor loads the stored profile at once.
 */
package com.velnovan.nf.x.utils.unit

import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.velnovan.nf.datautil.exception.FailedException
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.http.HttpImpl
import com.velnovan.nf.datautil.http.HttpModule
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.http.request.bean.S_CityCode
import com.velnovan.nf.x.http.request.bean.S_EditPhone2
import com.velnovan.nf.x.http.request.bean.S_LoginData
import com.velnovan.nf.x.http.response.bean.R_AuditResult
import com.velnovan.nf.x.http.response.bean.R_EditPhoneState
import com.velnovan.nf.x.http.response.bean.R_UserInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

/**
 * Holds the HTTP client and database handles that loadUserInfo fills, so the methods that use them
 * with !! rely on the constructor having already run it.
 */
class UserUtil {

    @Volatile
    private var dataDb: DataDB? = null

    @Volatile
    private var http: HttpImpl? = null

    /**
     * Runs before any other method can be called, so a new instance already has both handles and
     * any stored profile.
     */
    init {
        loadUserInfo()
    }


    /**
     * The lock keeps the null checks and the assignments from interleaving when isLoggedIn
     * triggers a reload on several threads at once.
     */
    @Synchronized
    fun loadUserInfo() {
        if (http == null) {
            // The client is built once with version 1936, and later calls reuse it.
            http = HttpModule.getInstance().setVersion(1936)
        }

        if (dataDb == null) {
            dataDb = DataDB.getInstance()
        }

        // When the table is empty, userInfo becomes null but the RequestUtil values keep whatever
        // they held before.
        userInfo = dataDb?.findFirst(R_UserInfo::class.java)

        // Restores the stored customerId and session into RequestUtil, so isLoggedIn can succeed
        // after the process restarts.
        userInfo?.let {
            // 刷新token
            RequestUtil.requestFlag = it.customerId
            RequestUtil.sharedText = userInfo?.session
        }
    }

    /**
     * 跳转至认证页面
     */
    fun jumpToAuthentication() {
        // The request is made only when the top activity is a BaseActivity; otherwise the method
        // only resets the five preference keys.
        val top = ActivityUtils.getTopActivity()
        // These keys are reset before the fetch and whether or not a request is sent.
        SPStaticUtils.put("user_real_name", "")
        SPStaticUtils.put("user_id_card", "")
        SPStaticUtils.put("user_driver_start_time", 0)
        SPStaticUtils.put("user_driver_end_time", 0)
        SPStaticUtils.put("user_driver_id", "")
        if (top is BaseActivity) {
            // The fetch runs on the io scheduler and results arrive on the main thread, with the
            // subscription bound to the top activity's lifecycle through bindLifecycle(ON_STOP).
            http?.getData2("v229/customer/velnovan_customer_query_audit_result_service")?.map { rResult ->
                if (!rResult.isSuccess) {
                    // A failed envelope is thrown so it reaches onError instead of onNext.
                    throw HttpResultException(rResult)
                }
                // Non-null content is also kept in the companion's auditResult, where
                // getAuditResult can read it later.
                val idInfo: R_AuditResult = rResult.getContentResult<R_AuditResult>(R_AuditResult::class.java).also {
                    auditResult = it
                }
                    ?: throw FailedException("获取数据失败,未获取到有效数据")
                idInfo
            }?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.`as`(top.bindLifecycle(Lifecycle.Event.ON_STOP))?.subscribe(object :
                    DefaultObserver<R_AuditResult>() {
                    // Marks the current top activity with setWaitFinish(true), then opens the
                    // route with the audit result passed as "idInfo".
                    override fun onNext(r_userIdInfo: R_AuditResult) {
                        val top = ActivityUtils.getTopActivity()
                        (top as? BaseActivity)?.setWaitFinish(true)
                        ARouter.getInstance()
                            .build("/main/authentication")
                            .withObject("idInfo", r_userIdInfo)
                            .navigation()
                    }

                    // Any failure (a failed envelope, missing content or a transport error) still
                    // opens the same route, only without "idInfo".
                    override fun onError(e: Throwable) {
                        val top = ActivityUtils.getTopActivity()
                        (top as? BaseActivity)?.setWaitFinish(true)
                        ARouter.getInstance()
                            .build("/main/authentication")
                            .navigation()
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * The stored profile table is emptied before the success check, so even a failed login leaves
     * no stored record; the in-memory profile and RequestUtil values stay unchanged in that case.
     * On success the envelope's customerId is copied onto the profile before saveUserInfo runs,
     * and empty content throws HttpResultException.
     */
    fun login(data: S_LoginData?): Observable<R_UserInfo> = http!!.getDataWithParams(
        "v229/home/velnovan_customer_login_register_service", data
    ).map { rResult ->
        dataDb!!.deleteTable(R_UserInfo::class.java)
        if (!rResult.isSuccess) {
            throw HttpResultException(rResult)
        }
        (rResult.getContentResult<R_UserInfo>(R_UserInfo::class.java))?.let {
            it.customerId = rResult.customerId
            saveUserInfo(it)
            return@map it
        }
        throw HttpResultException(rResult)
    }

    /**
     * 退出登录
     */
    fun clearUserInfo() {
        // After this, isLoggedIn reloads from an empty table and stays false until saveUserInfo
        // runs again.
        dataDb!!.deleteTable(R_UserInfo::class.java)
        RequestUtil.requestFlag = 0
        RequestUtil.sharedText = ""
        userInfo = null
    }

    /**
     * 更新认证情况
     */
    fun updateCertificationStatus(certificationStatus: String?) {
        // Does nothing when no profile is held; otherwise the whole record is written back with
        // the new status.
        userInfo?.let {
            it.certificationStatus = certificationStatus
            dataDb!!.saveOrUpdate(userInfo)
        }
    }

    /**
     * Returns null when the client is missing. The city code is currentCity.cityCode unless
     * currentCity.isEmpt; in that case it is DataUtil's areaCode, or the literal "440300" when
     * areaCode is empty. On success it saves the profile like login does, but without first
     * clearing the table.
     */
    fun fetchUserInfo() = http?.getDataWithParams(
        "v229/customer/velnovan_query_customer_info_service", S_CityCode(
            if (DataUtil.currentCity.isEmpt) {
                if (StringUtils.isEmptyString(DataUtil.getInstance().areaCode)) "440300"
                else DataUtil.getInstance().areaCode
            } else DataUtil.currentCity.cityCode
        )
    )?.map { rResult ->
        if (!rResult.isSuccess) {
            throw HttpResultException(rResult)
        }
        rResult.getContentResult<R_UserInfo>(R_UserInfo::class.java)?.let {
            it.customerId = rResult.customerId
            saveUserInfo(it)
            return@map it
        }

        throw HttpResultException(rResult)
    }

    /**
     * A null argument is a no-op. The parameter shadows the companion field, so the field is
     * written through the qualified UserUtil.userInfo.
     */
    private fun saveUserInfo(userInfo: R_UserInfo?) {
        userInfo?.let {
            val customerId: Int = it.customerId
            UserUtil.userInfo = userInfo
            dataDb!!.saveOrUpdate(UserUtil.userInfo)

            // 刷新token
            val session = userInfo.session

            // The session is only ever replaced by a non-empty value, so a response with an empty
            // session keeps the previous token.
            if (!StringUtils.isEmptyString(session)) {
                if (StringUtils.isEmptyString(RequestUtil.sharedText)
                    || RequestUtil.sharedText != session
                ) {
                    RequestUtil.sharedText = session
                }
            }

            // A customerId of 0 or less leaves requestFlag as it was; for example, a saved profile
            // with customerId 0 keeps the old positive flag.
            if (customerId > 0) {
                if (RequestUtil.requestFlag != customerId) {
                    RequestUtil.requestFlag = customerId
                }
            }
        }
    }

    companion object {
        /**
         * The value is checked twice in getOrCreateInstance, outside and inside the class lock, so
         * only one instance is constructed.
         */
        @Volatile
        private var instance: UserUtil? = null

        private var userInfo: R_UserInfo? = null

        /**
         * Set only through setOrgIconEnabled and read by canShowOrganizationIcon together with the
         * profile flag.
         */
        private var orgIconEnabled = false

        /**
         * 审核信息
         */
        private var auditResult: R_AuditResult? = null

        /**
         * Nothing in this class reads this value or editPhoneState apart from their own getters,
         * so they only carry values between callers.
         */
        private var editPhone: S_EditPhone2? = null

        private var editPhoneState: R_EditPhoneState? = null

        fun setOrgIconEnabled(enabled: Boolean) { orgIconEnabled = enabled }

        fun isOrgIconEnabled(): Boolean = orgIconEnabled

        fun getOrCreateInstance(): UserUtil? {
            if (instance == null) {
                synchronized(UserUtil::class.java) {
                    if (instance == null) {
                        instance = UserUtil()
                    }
                }
            }
            return instance
        }

        fun setEditPhone(editPhone: S_EditPhone2?) {
            Companion.editPhone = editPhone
        }

        fun setEditPhoneState(editPhoneState: R_EditPhoneState?) {
            Companion.editPhoneState = editPhoneState
        }

        fun getAuditResult(): R_AuditResult? {
            return auditResult
        }

        fun getBalance() = userInfo?.balance ?: 0

        /**
         * For example, a cardNum of 3 gives "3张", while 0, null or no profile gives the fallback
         * text.
         */
        fun getCardDisplay(): String {
            return if ((userInfo?.cardNum ?: 0) > 0) {
                "${userInfo?.cardNum}张"
            } else {
                "暂无可用特权卡"
            }
        }

        fun getCouponDisplay(): String {
            return if ((userInfo?.couponNum ?: 0) > 0) {
                "${userInfo!!.couponNum}张"
            } else {
                "暂无可用优惠券"
            }
        }

        fun getDeposit(): Int {
            return userInfo?.deposit ?: 0
        }

        /**
         * Any code other than "01", "02", "03" or "99", or a missing profile, gives "--";
         * isMoneyUnpaid, isMoneyPaid and isMoneyRefunding test the same codes.
         */
        fun getMoneyStatusText(): String {
            return when (userInfo?.moneyStatus) {
                "01" -> "待缴纳"
                "02" -> "已缴纳"
                "03" -> "退款中"
                "99" -> "已冻结"
                else -> "--"
            }
        }

        fun getEditPhone(): S_EditPhone2? {
            return editPhone
        }

        fun getEditPhoneState(): R_EditPhoneState? {
            return editPhoneState
        }

        fun getEnterpriseBalance(): Int {
            return userInfo?.enterpriseBalance ?: 0
        }

        fun hasOrganization(): Boolean {
            return (userInfo?.organizatonId ?: 0) > 0
        }

        /**
         * 是否有体验券账户
         */
        fun hasTalentAccount(): Boolean {
            return "1" == userInfo?.talentAccount
        }

        fun getTalentBalance(): Int {
            return userInfo?.talentBalance ?: 0
        }

        /**
         * The checks run in order: the enterprise name comes first, then team status "02", then
         * "01", and anything else gives "". Three debug lines are logged on every call.
         */
        fun getAuthStatusText(): String {
            LogUtils.d("teamAuthStatus:${userInfo?.teamAuthStatus}")
            LogUtils.d("isEnterpriseUser:${isEnterpriseUser()}")
            LogUtils.d("USER_INFO:${userInfo}")
            return if (isEnterpriseUser()) {
                getUserInfo()?.enterpriseName ?: ""
            } else if (isTeamAuthVerified()) {
                "已认证"
            } else if (isTeamAuthPending()) {
                "资料审核中"
            } else ""
        }

        fun getNickName(): String {
            return userInfo?.nickName ?: ""
        }

        /**
         * Needs a profile that allows group authentication and that is not an enterprise user.
         */
        fun canAuthGroup(): Boolean = null != userInfo && userInfo!!.canGroupAuth() && !isEnterpriseUser()

        /**
         * 获取审核状态
         */
        fun getOrganizationCertificationStatus(): String {
            // Gives "0" when no profile is held.
            return userInfo?.organizationCertificationStatus ?: "0"
        }

        fun getPhone(): String {
            return userInfo?.phone ?: ""
        }

        fun getRealName(): String {
            return userInfo?.realName ?: ""
        }

        fun getUserInfo(): R_UserInfo? {
            return userInfo
        }

        fun hasActiveMoney(): Boolean {
            return (userInfo?.activeMny ?: 0) > 0
        }

        fun hasDrivingLicenseLimit(): Boolean {
            return "1" == userInfo?.drivingLicenseLimit
        }

        fun hasUserInfo(): Boolean {
            return userInfo != null
        }

        fun hasVipBadge(): Boolean {
            return (userInfo?.vipDisImg?.isNotEmpty()
                ?: false) && (userInfo?.vipUrl?.isNotEmpty() ?: false)
        }

        fun hasVipDisName(): Boolean {
            return userInfo?.vipDisName?.isNotEmpty() ?: false
        }

        fun isCertificationApproved(): Boolean {
            return userInfo?.certificationStatus == "06"
        }

        fun isCertificationDisabled(): Boolean {
            return "99" == userInfo?.certificationStatus
        }

        /**
         * Accepts "05" or "06", while isCertificationApproved accepts only "06".
         */
        fun isCertificationFinished(): Boolean {
            return "05" == userInfo?.certificationStatus ||
                    "06" == userInfo?.certificationStatus
        }

        /**
         * "02" is reported by isCertificationPending and "99" by isCertificationDisabled, so
         * neither counts as in review here.
         */
        fun isCertificationInReview(): Boolean {
            return "01" == userInfo?.certificationStatus ||
                    "03" == userInfo?.certificationStatus ||
                    "04" == userInfo?.certificationStatus
        }

        /**
         * No authentication step is left to do: the flag-4 routes pass (the opposite of
         * isCertificationInReview, which sends the user to authentication).
         */
        val isAuthenticated: Boolean
            get() = !isCertificationInReview()

        fun isCertificationPending(): Boolean {
            return userInfo?.certificationStatus == "02"
        }

        /**
         * Both conditions are needed: isEnterprise must be "1" and enterpriseId must be positive.
         */
        fun isEnterpriseUser(): Boolean {
            return "1" == userInfo?.isEnterprise &&
                ((userInfo?.enterpriseId ?: 0) > 0)
        }

        /**
         * When either value is missing it reloads from the database, which can restore both, and
         * then checks again; the result is true only with a non-empty session and a positive
         * customerId.
         */
        fun isLoggedIn(): Boolean {
            if (RequestUtil.sharedText.isNullOrEmpty() || RequestUtil.requestFlag <= 0) {
                getOrCreateInstance()?.loadUserInfo()
            }
            return !RequestUtil.sharedText.isNullOrEmpty() && RequestUtil.requestFlag > 0
        }

        fun isMoneyPaid() = userInfo?.moneyStatus == "02"

        fun isMoneyRefunding() = userInfo?.moneyStatus == "03"

        fun isMoneyUnpaid() = userInfo?.moneyStatus == "01"

        /**
         * A missing teamAuthStatus falls back to "00", which matches neither this check nor
         * isTeamAuthVerified.
         */
        fun isTeamAuthPending() = ((userInfo?.teamAuthStatus ?: "00")) == "01"

        fun isTeamAuthVerified() = (userInfo?.teamAuthStatus ?: "00") == "02"

        fun shouldShowOrganizationIcon(): Boolean = "1" == userInfo?.showOrganizationIcon

        /**
         * Needs the profile flag to be "1" and setOrgIconEnabled(true) to have been called.
         */
        fun canShowOrganizationIcon(): Boolean = shouldShowOrganizationIcon() && isOrgIconEnabled()
    }

}
