/*
 * Shows the user's account screen: balance, deposit state, coupon and card counts, an optional
 * activation balance with a live countdown tip, and an optional talent balance. Each row routes a
 * tap to a related screen. onCreate inflates the layout and wires two view models. onStart
 * refetches user info when logged in, binds the click handlers and renders from UserUtil; every
 * later userInfo emission renders again. isWaitJump blocks repeated navigation taps until onStop,
 * and a one-second Interval redraws the countdown until it ends and then refetches user info.
 */
package com.velnovan.nf.x.ui.activity.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.drake.net.time.Interval
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.datautil.util.TimeUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityUserAccountBinding
import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.http.response.bean.R_UserInfo
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import java.util.concurrent.TimeUnit

@Route(path = "/user/userAccount", extras = 1)
class UserAccountActivity : BaseActivity() {
    private lateinit var binding: ActivityUserAccountBinding
    private lateinit var userVM: UserVM
    private lateinit var paramVM: ParamVM

    /**
     * Lateinit; startInterval cancels any earlier instance before replacing it, so only one
     * countdown ticks at a time.
     */
    private lateinit var interval: Interval

    /**
     * Every navigation handler checks this and sets it before leaving. Only onStop clears it, so
     * further taps are ignored until the activity stops.
     */
    private var isWaitJump: Boolean = false

    private fun initVM() {
        userVM = getActivityViewModelProvider(this).get(UserVM::class.java)
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)

        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)

        /*
        获取到用户信息
         */
        userVM.userInfo?.observe(this
            , Observer<R_UserInfo?> {
                // The emitted R_UserInfo is not used; loadUIData reads everything again through
                // UserUtil.
                LogUtils.e("-->getUserInfo()")
                loadUIData()
            })

        // Only the help and invite-friend keys with a value open a titled web page. Any other key,
        // such as the switch requested in initView, does nothing here.
        paramVM.sysParam2?.observe(this, Observer<R_SysParam> { param ->
            if (param.paramKey == "velnovan.help"
                && param.hasValue()
            ) {
                WebUtil.openWebWithTitle(param.paramValue, "使用指南")
            } else if (param.paramKey == "velnovan.invite.friend.url"
                && param.hasValue()
            ) {
                WebUtil.openWebWithTitle(param.paramValue, "邀请好友")
            }
        })
    }

    private fun initView() {
        binding.ivReturn.setOnClickListener(
        ) {
            onBackPressed()
        }

        /*
        押金
         */
        binding.clMDeposit.setOnClickListener(
        ) {
            if (!isWaitJump) {
                isWaitJump = true
                // While a refund is in progress, the deposit row opens the refund result screen
                // instead of the deposit screen.
                if(UserUtil.isMoneyRefunding()){
                    jumpToActivity("/user/refundResult")
                }else{
                    jumpToActivity("/user/userDeposit")
                }
            }
        }

        /*
        优惠券
         */
        binding.clMCoupon.setOnClickListener(
        ) {
            if (!isWaitJump) {
                isWaitJump = true
                jumpToActivity("/user/userCoupons")
            }
        }

        /*
        月卡
         */
        binding.clMCard.setOnClickListener(
        ) {
            if (!isWaitJump) {
                isWaitJump = true
                jumpToActivity("/main/cardList")
            }
        }

        /*
        余额 充值
         */
        findViewById<View>(R.id.tv_dis_to_charge_balance).setOnClickListener(
        ) {
            if (!isWaitJump) {
                isWaitJump = true
                // Clears RunningConstant.resumePay and sets shareVM.paySuccess to false before any
                // payment route opens. An http activeLink takes priority over the in-app charge
                // screen.
                RunningConstant.resumePay = null
                shareVM.paySuccess.setValue(false)
                if(WebUtil.isHttpUrl(UserUtil.getUserInfo()?.activeLink)){
                    WebUtil.openWebDefault(UserUtil.getUserInfo()?.activeLink)
                }else{
                    jumpToActivity("/main/chargeBalance")
                }
            }
        }

        /*
        余额 充值
         */
        findViewById<View>(R.id.tv_dis_active_to_charge_balance).setOnClickListener(
        ) {
            if (!isWaitJump) {
                isWaitJump = true
                RunningConstant.resumePay = null
                shareVM.paySuccess.setValue(false)
                // Checks run in order and only the first match acts: certification in review goes
                // to auth, then unpaid money goes to the deposit charge with the app's nav
                // callback, then an http activeLink, then the balance charge screen.
                if(UserUtil.isCertificationInReview()){
                    toAuth(null)
                }else if(UserUtil.isMoneyUnpaid()){
                    ARouter.getInstance().build("/main/chargeDeposit").navigation(this, app.navCallback)
                }
                else if(WebUtil.isHttpUrl(UserUtil.getUserInfo()?.activeLink)){
                    WebUtil.openWebDefault(UserUtil.getUserInfo()?.activeLink)
                }else{
                    jumpToActivity("/main/chargeBalance")
                }
            }
        }


        /*
        余额明细
         */
        binding.tvDisDetail.setOnClickListener(
        ) {
            if (!isWaitJump) {
                isWaitJump = true
                jumpToActivity("/user/userMoneyDetails")
            }
        }

        // initView runs on every onStart, so listeners are set again and this parameter is
        // requested each time the screen is shown.
        paramVM.loadSysParam("velnovan.invitation.friends.switch")
    }

    private fun loadUIData(){
        LogUtils.e("-->loadUIData()")

        val balanceStr: String = TVUtils.formatHundredths(UserUtil.getBalance())

        // With activation money the header is 275dp and child 1 of vsBalanceState is shown.
        // Otherwise it is 175dp with child 0, which holds the deposit, coupon and card counts.
        if(UserUtil.hasActiveMoney()){
            binding.userBg.layoutParams.height = ConvertUtils.dp2px(275f)
            binding.vsBalanceState.displayedChild = 1

            findViewById<TextView>(R.id.tv_dis_user_activation_balance).text = TVUtils.formatHundredths(UserUtil.getUserInfo()?.activeMny ?: 0);
            val tipsBalanceToActivation = findViewById<TextView>(R.id.tv_tips_balance_to_activation)
            // The activation tip line is shown only when activeTips3 is non-empty; null or ""
            // hides it.
            if(UserUtil.getUserInfo()?.activeTips3 != null
                && (UserUtil.getUserInfo()?.activeTips3?.length?:0) > 0){
                tipsBalanceToActivation.visibility = View.VISIBLE
                tipsBalanceToActivation.text = UserUtil.getUserInfo()?.activeTips3
            }else{
                tipsBalanceToActivation.visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_dis_balance).text = "余额 "+balanceStr+"元"

            // activeTips2 must split on "#" into at least two parts, and activeTimeStamp must be
            // positive. For example, "Expires in #, use soon" gives front "Expires in " and after
            // ", use soon", with the countdown placed between them. Both parts must also be
            // non-empty.
            if(UserUtil.getUserInfo()?.activeTips2 != null
                && (UserUtil.getUserInfo()?.activeTips2?.length?:0) > 0
                && (UserUtil.getUserInfo()?.activeTips2?.split("#")?.size?:0) > 1
                && (UserUtil.getUserInfo()?.activeTimeStamp?:0) > 0){
                val list = UserUtil.getUserInfo()?.activeTips2?.split("#")
                val frontStr = list?.getOrNull(0)
                val afterStr = list?.getOrNull(1)
                if(frontStr != null
                    && frontStr.length > 0
                    && afterStr != null
                    && afterStr.length > 0){
                    val timeStr = TimeUtil.formatCountdown(UserUtil.getUserInfo()?.activeTimeStamp?:0)

                    // A formatted countdown longer than six characters counts as less than a day.
                    // It is shown without the "天" suffix and ticks every second. Shorter strings
                    // get "天" and no timer.
                    val isInOneDay: Boolean = timeStr.length > 6
                    showActiveTips(frontStr, timeStr, isInOneDay, afterStr)

                    if(isInOneDay){
                        startInterval(frontStr, afterStr)
                    }
                }
            }

        }else{
            binding.userBg.layoutParams.height = ConvertUtils.dp2px(175f)
            binding.vsBalanceState.displayedChild = 0

            findViewById<TextView>(R.id.tv_dis_user_balance).text = balanceStr

            findViewById<TextView>(R.id.tv_dis_deposit_state).text = UserUtil.getMoneyStatusText()

            findViewById<TextView>(R.id.tv_dis_coupon_num).text = UserUtil.getCouponDisplay()

            findViewById<TextView>(R.id.tv_dis_card_num).text = UserUtil.getCardDisplay()
        }

        if(UserUtil.hasTalentAccount()){
            binding.lineCard.visibility = View.VISIBLE
            binding.clMTalent.visibility = View.VISIBLE
            binding.tvDisTalentMny.text = "${TVUtils.formatHundredths(UserUtil.getUserInfo()?.talentBalance?:0)}元"

        }else{
            binding.lineCard.visibility = View.GONE
            binding.clMTalent.visibility = View.GONE
        }
    }

    private fun showActiveTips(frontStr: String
                               , timeStr: String
                               , isInOneDay: Boolean
                               , afterStr: String){
        // Builds front text + countdown (15sp, bold) + optional "天" + after text into one
        // spannable on the out-date tip view.
        SpanUtils.with(findViewById(R.id.tv_tips_balance_out_date))
            .append(frontStr)
            .append(timeStr).setFontSize(15, true).setBold()
            .append(if(isInOneDay) "" else "天")
            .append(afterStr)
            .create()
    }

    private fun startInterval(frontStr: String, afterStr: String) {
        // activeTimeStamp is an end time in epoch milliseconds, compared with
        // System.currentTimeMillis below; null becomes 0.
        val countdownEndTime: Long = UserUtil.getUserInfo()?.activeTimeStamp?:0
        if(::interval.isInitialized){
            interval.cancel()
        }

        // The time left is truncated to whole seconds, so 90,500 ms left gives 90. The Interval is
        // bound to this activity through life(this). Each tick rebuilds the text from
        // activeTimeStamp rather than from the tick count.
        interval = Interval(0, 1000, TimeUnit.MILLISECONDS, TimeUnit.MILLISECONDS.toSeconds(countdownEndTime - System.currentTimeMillis()))
            .life(this)
            .subscribe {
                val timeStr = TimeUtil.formatCountdown(UserUtil.getUserInfo()?.activeTimeStamp?:0)
                showActiveTips(frontStr, timeStr, true, afterStr)
            }.finish {
                // When the countdown finishes, a logged-in user's info is refetched, and its
                // emission calls loadUIData to redraw the balance state.
                if(UserUtil.isLoggedIn()){
                    userVM.fetchUserInfo(true)
                }
            }
        interval.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate runs. The status bar is then made transparent with light
        // icons, and the header view is pushed down by the status bar height.
        isChangeStatusBarColor = false
        super.onCreate(savedInstanceState)
        binding = ActivityUserAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BarUtils.transparentStatusBar(this)
        setMIUIStatusBarDarkIcon(false)
        setMeizuStatusBarDarkIcon(false)

        BarUtils.addMarginTopEqualStatusBarHeight(binding.vHeadBg)

        initVM()
    }

    override fun onStart() {
        super.onStart()
        LogUtils.e("-->onStart()")

        // Renders at once from cached UserUtil data, then again when the fetch emits through the
        // userInfo observer.
        if(UserUtil.isLoggedIn()){
            userVM.fetchUserInfo(true)
        }

        initView()
        loadUIData()
    }

    override fun onStop() {
        super.onStop()
        // Reopens navigation taps once another screen has covered this one.
        isWaitJump = false
    }
}
