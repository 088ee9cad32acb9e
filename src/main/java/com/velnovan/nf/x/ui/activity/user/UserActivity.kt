/*
 * Renders the account screen: a profile card built from cached user info, and a menu whose entries
 * open other routes, web pages or the login screen. onCreate inflates the binding, wires the view
 * models and attaches every click listener. onStart refreshes the new-message dot and asks for the
 * invite switch parameter. onResume paints from cached data and, when logged in, asks UserVM for
 * fresh info, whose observer repaints. Most handlers share the isWaitJump flag so only one
 * navigation starts at a time; it is cleared in onStop, when a requested parameter comes back
 * empty, or when ParamVM reports an error.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityUserBinding
import com.velnovan.nf.x.http.response.bean.R_Msg
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path, so other screens open it by building the same string.
 */
@Route(path = "/main/user")
class UserActivity : BaseActivity() {
    /**
     * ViewBinding
     */
    private lateinit var binding: ActivityUserBinding

    /**
     * ViewModel
     */
    private lateinit var userVM: UserVM
    /**
     * Supplies system parameters by key; every result, whatever the key, arrives through the
     * single sysParam2 observer set up in initVM.
     */
    private lateinit var paramVM: ParamVM

    /**
     * BooleanFlag
     */
    private var isWaitJump = false
    /**
     * Only written in showMessagePushed, from the stored preference flag.
     */
    private var hasNewMessage = false

    /**
     * The binding is assigned before initVM and initView because the observers and click listeners
     * both reach into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVM()
        initView()
    }

    /**
     * initUIData runs first so the card shows cached data immediately; loadUIData then starts a
     * fetch, and the userInfo observer repaints when it completes.
     */
    override fun onResume() {
        super.onResume()
        initUIData()
        loadUIData()
    }

    /**
     * showMessagePushed(null) re-syncs the dot from storage each time the screen becomes visible,
     * so a change made while it was hidden still shows.
     */
    override fun onStart() {
        super.onStart()
        showMessagePushed(null)
        initData()
    }

    override fun onStop() {
        super.onStop()
        // A navigation that opened another screen ends up here once this one is hidden, so coming
        // back re-enables the menu.
        isWaitJump = false
    }

    private fun initData() {
        // The answer is handled by the switch branch of the sysParam2 observer, which shows or
        // hides layoutInvite.
        paramVM.loadSysParam("velnovan.invitation.friends.switch")
    }

    private fun initVM() {
        userVM = getActivityViewModelProvider(this).get(UserVM::class.java)
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)
        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        // The safe calls mean no observer is registered if the LiveData is null; the lambda
        // ignores the emitted value and rereads UserUtil through initUIData.
        userVM.userInfo?.observe(
            this
        ) { initUIData() }
        // Final step of the team entry: tap, getTeamInfo, queryEnterpriseInfo, then this observer
        // opens the team screen with the result. isWaitJump stays set until onStop.
        userVM.teamInfo?.observe(
            this
        ) { r_teamInfo -> ARouter.getInstance().build("/main/userTeamInfo").withObject("teamInfo", r_teamInfo).navigation(this, app.navCallback) }
        // Dispatches on paramKey; a key with no branch here is ignored.
        paramVM.sysParam2?.observe(
            this
        ) { r_sysParam ->
            if (r_sysParam.paramKey == "velnovan.help") {
                if (r_sysParam.hasValue()) {
                    WebUtil.openWebWithTitle(r_sysParam.paramValue, "使用指南")
                } else {
                    // No page was opened, so the guard is released and the entry can be tapped
                    // again.
                    isWaitJump = false
                }
            } else if (r_sysParam.paramKey == "velnovan.invite.friend.url") {
                if (r_sysParam.hasValue()) {
                    WebUtil.openWebWithTitle(r_sysParam.paramValue, "邀请好友")
                } else {
                    isWaitJump = false
                }
            } else if (r_sysParam.paramKey == "velnovan.invitation.friends.switch") {
                // With no value the invite row keeps whatever visibility it already had; the value
                // is read by DataUtil.isSwitchOn.
                if (r_sysParam.hasValue()) {
                    val isOpen = DataUtil.isSwitchOn(r_sysParam.paramValue)
                    binding!!.layoutInvite.visibility = if (isOpen) View.VISIBLE else View.GONE
                }
            }
        }
        // Any ParamVM failure closes the loading indicator and releases the guard, so a failed
        // help or invite request does not lock the menu.
        paramVM.errorMessage.observe(
            this
        ) { errorMsg ->
            dismissLoading()
            showMessageTips(errorMsg!!, false)
            isWaitJump = false
        }
    }

    private fun initView() {
        binding!!.back.setOnClickListener { v ->
            backToHome(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding!!.tvCertStatus.setOnClickListener { v -> jump("/user/userInfo")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)}
        binding!!.tvNickName.setOnClickListener { v -> jump("/user/userInfo")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)}
        binding!!.layoutUserInfo.setOnClickListener { v -> jump("/user/userInfo")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)}
        binding!!.layoutAccount.setOnClickListener { v -> jump("/user/userAccount")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)}
        // The guard is set only when an action actually starts. A logged-in user who is not an
        // enterprise user gets no action, and the flag is left untouched.
        binding!!.layoutTeam.setOnClickListener { v ->
            if (!isWaitJump) {
                if (!UserUtil.isLoggedIn()) {
                    isWaitJump = true
                    toLogin()
                } else {
                    if (UserUtil.isEnterpriseUser()) {
                        isWaitJump = true
                        getTeamInfo()
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding!!.layoutOrders.setOnClickListener { v -> jump("/order/orderList")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)}
        // The guard is set before branching, so it stays set in all three outcomes: login, the
        // in-app list when violationUrl is not an http URL (null included), or the web page
        // otherwise.
        binding!!.layoutViolation.setOnClickListener { v ->
            if (!isWaitJump) {
                isWaitJump = true
                if (!UserUtil.isLoggedIn()) toLogin() else {
                    if (!WebUtil.isHttpUrl(UserUtil.getUserInfo()?.violationUrl)) {
                        // isWaitJump is already set here, so jump() would do nothing
                        jumpToActivity("/order/illegalList")
                    } else {
                        WebUtil.openWebDefault(UserUtil.getUserInfo()?.violationUrl)
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // When logged in, the URL is fetched first, and the sysParam2 observer opens it or
        // releases the guard.
        binding!!.layoutInvite.setOnClickListener { v ->
            if (!isWaitJump) {
                isWaitJump = true
                if (UserUtil.isLoggedIn()) paramVM.loadSysParam("velnovan.invite.friend.url") else toLogin()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Unlike the invite entry, help does not require login.
        binding!!.layoutHelp.setOnClickListener { v ->
            if (!isWaitJump) {
                isWaitJump = true
                paramVM.loadSysParam("velnovan.help")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding!!.layoutAbout.setOnClickListener { v -> jump("/main/about")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)}
        binding!!.layoutFeedback.setOnClickListener { v -> jump("/main/feedBack")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)}
        binding!!.layoutArrears.setOnClickListener { v -> jump("/order/arrearsList")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)}
        binding!!.layoutService.setOnClickListener { v -> showCallService(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)}
        binding!!.layoutMessages.setOnClickListener { v -> jump("/main/messages")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)}
        // The badge view is only visible when refreshItemsView found hasVipBadge true, and it is
        // checked again here before opening vipUrl.
        binding!!.ivVipBadge.setOnClickListener { v ->
            if (!isWaitJump) {
                if (UserUtil.hasVipBadge()) {
                    isWaitJump = true
                    WebUtil.openWebWithTitle(UserUtil.getUserInfo()?.vipUrl, "")
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The row is only shown for an organization with status "2", but the link itself is
        // checked here; without an http link a tap does nothing.
        binding!!.layoutOrganization.setOnClickListener { v ->
            if (!isWaitJump) {
                if (WebUtil.isHttpUrl(UserUtil.getUserInfo()?.organizationLink)) {
                    isWaitJump = true
                    WebUtil.openWebDefault(UserUtil.getUserInfo()?.organizationLink)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Shared guard for plain route jumps: a second tap before onStop returns immediately.
     */
    private fun jump(path: String) {
        if (isWaitJump) return
        isWaitJump = true
        jumpToActivity(path)
    }

    /**
     * Not logged in means no request, so the logged-out placeholders painted by initUIData stay.
     */
    private fun loadUIData() {
        if (UserUtil.isLoggedIn()) {
            userVM.fetchUserInfo(true)
        }
    }

    /**
     * Needs both cached info and a login; otherwise every personal view is reset to the logged-out
     * placeholders. Both paths end in refreshItemsView for the badge.
     */
    private fun initUIData() {
        if (UserUtil.hasUserInfo() && UserUtil.isLoggedIn()) {
            if (StringUtils.isEmptyString(UserUtil.getUserInfo()?.headImg)) {
                binding!!.ivHead.setImageResource(R.mipmap.user_icon)
            } else {
                Glide.with(this).load(UserUtil.getUserInfo()?.headImg).into(binding!!.ivHead)
            }
            // An empty nickname falls back to the phone number.
            if (!StringUtils.isEmptyString(UserUtil.getNickName())) {
                binding!!.tvNickName.text = UserUtil.getNickName()
            } else {
                binding!!.tvNickName.text = UserUtil.getUserInfo()?.phone
            }
            // Checked in order: new user, awaiting check, ready for use, status "99". The first
            // match wins, so a user flagged both new and ready shows the first label.
            if (UserUtil.getUserInfo()?.isNewUser == true) {
                binding!!.tvCertStatus.text = "未认证"
            } else {
                if (UserUtil.getUserInfo()?.isUploadInfoWaitCheck == true) {
                    binding!!.tvCertStatus.text = "认证中"
                } else {
                    if (UserUtil.getUserInfo()?.isReadyForUseCar == true) {
                        binding!!.tvCertStatus.text = "已认证"
                    } else {
                        if (UserUtil.getUserInfo()?.certificationStatus == "99") {
                            binding!!.tvCertStatus.text = "已封禁"
                        }
                    }
                }
            }
            // Visible only when an organization exists and its certification status is exactly
            // "2".
            if (UserUtil.hasOrganization()) {
                if ("2" == UserUtil.getOrganizationCertificationStatus()) {
                    binding!!.layoutOrganization.visibility = View.VISIBLE
                    binding!!.tvOrganizationName.text = UserUtil.getUserInfo()?.organizationName ?: ""
                } else {
                    binding!!.layoutOrganization.visibility = View.GONE
                }
            } else {
                binding!!.layoutOrganization.visibility = View.GONE
            }
            if (UserUtil.hasVipDisName()) {
                binding!!.tvVipName.visibility = View.VISIBLE
                binding!!.tvVipName.text = UserUtil.getUserInfo()?.vipDisName
            } else {
                binding!!.tvVipName.visibility = View.GONE
            }
            // The tips line needs both active money and a non-empty tip text.
            if (UserUtil.hasActiveMoney() && !UserUtil.getUserInfo()?.activeTips1.isNullOrEmpty()) {
                binding!!.tvActiveTips.visibility = View.VISIBLE
                binding!!.tvActiveTips.text = UserUtil.getUserInfo()?.activeTips1
            } else {
                binding!!.tvActiveTips.visibility = View.GONE
            }
            // Enterprise users get the arrow and the enterprise name, and their tap leads to the
            // team screen. Team-auth-verified users get the row without the arrow, and the tap
            // handler ignores them because it requires isEnterpriseUser.
            if (UserUtil.isEnterpriseUser()) {
                binding!!.layoutTeam.visibility = View.VISIBLE
                binding!!.teamArrow.visibility = View.VISIBLE
                binding!!.tvTeamName.text = UserUtil.getUserInfo()?.enterpriseName
            } else {
                if (UserUtil.isTeamAuthVerified()) {
                    binding!!.layoutTeam.visibility = View.VISIBLE
                    binding!!.teamArrow.visibility = View.GONE
                    binding!!.tvTeamName.text = "已认证"
                } else {
                    binding!!.layoutTeam.visibility = View.GONE
                }
            }
            if (UserUtil.getUserInfo()?.needShowSaveMny() == true) {
                // A null total shows as 0, formatted by TVUtils.formatHundredths.
                val orderPay_totalMny = UserUtil.getUserInfo()?.netCarTotalDiscountMny ?: 0
                binding!!.layoutSaveMoney.visibility = View.VISIBLE
                binding!!.tvSaveMoney.visibility = View.VISIBLE
                binding!!.saveMoneyTitle.visibility = View.VISIBLE
                binding!!.saveMoneyUnit.visibility = View.VISIBLE
                binding!!.tvSaveMoney.text = TVUtils.formatHundredths(orderPay_totalMny)
                if (WebUtil.isHttpUrl(UserUtil.getUserInfo()?.netCarTotalDiscountUrl)) {
                    // The listener is replaced on every repaint, and removed when the URL is not
                    // http, so taps follow the latest user info.
                    binding!!.layoutSaveMoney.setOnClickListener { v ->
                        WebUtil.openWebDefault(UserUtil.getUserInfo()?.netCarTotalDiscountUrl)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                } else {
                    binding!!.layoutSaveMoney.setOnClickListener(null)
                }
            } else {
                binding!!.layoutSaveMoney.visibility = View.GONE
                binding!!.tvSaveMoney.visibility = View.GONE
                binding!!.saveMoneyTitle.visibility = View.GONE
                binding!!.saveMoneyUnit.visibility = View.GONE
            }
        } else {
            // Logged-out state; tapping the nickname still goes through jump to the user info
            // route.
            binding!!.tvNickName.text = "点击登录"
            binding!!.tvCertStatus.text = "未登录"
            binding!!.ivHead.setImageResource(R.mipmap.user_icon)
            binding!!.tvVipName.visibility = View.GONE
            binding!!.tvActiveTips.visibility = View.GONE
            binding!!.layoutTeam.visibility = View.GONE
            binding!!.layoutOrganization.visibility = View.GONE
            binding!!.layoutSaveMoney.visibility = View.GONE
            binding!!.tvSaveMoney.visibility = View.GONE
            binding!!.saveMoneyTitle.visibility = View.GONE
            binding!!.saveMoneyUnit.visibility = View.GONE
        }
        refreshItemsView()
    }

    /**
     * The badge image is loaded from vipDisImg only when logged in and a badge exists; otherwise
     * it is hidden, which also turns off its click handler in practice.
     */
    private fun refreshItemsView() {
        if (UserUtil.isLoggedIn() &&
                UserUtil.hasVipBadge() ) {
            binding!!.ivVipBadge.visibility = View.VISIBLE
            Glide.with(this).load(UserUtil.getUserInfo()?.vipDisImg).fitCenter().into(binding!!.ivVipBadge)
        } else {
            binding!!.ivVipBadge.visibility = View.GONE
        }
    }

    /**
     * Result arrives through the teamInfo observer registered in initVM.
     */
    private fun getTeamInfo() {
        userVM.queryEnterpriseInfo()
    }

    private fun toLogin() {
        LogUtils.d("-->toLogin()")
        // Opens the login route through ARouter with isBackToHome set to false, using the app's
        // shared navigation callback.
        ARouter.getInstance().build("/main/login").withBoolean("isBackToHome", false).navigation(this, app.navCallback)
    }

    /**
     * Called directly from onStart with null, and by EventBus on the main thread for each
     * delivered R_Msg; the message is ignored and only the stored flag is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMessagePushed(msg: R_Msg?) {
        // The preference key is suffixed with RequestUtil.requestFlag, so each flag value keeps
        // its own unread state; a missing key reads as false.
        hasNewMessage = SPStaticUtils.getBoolean("isHasNewMessage" + RequestUtil.requestFlag)
        if (hasNewMessage) {
            binding!!.newMessageDot.visibility = View.VISIBLE
        } else {
            binding!!.newMessageDot.visibility = View.GONE
        }
    }

    /**
     * super is not called, so the system back key follows the same backToHome(false) path as the
     * back view.
     */
    override fun onBackPressed() {
        backToHome(false)
    }
}
