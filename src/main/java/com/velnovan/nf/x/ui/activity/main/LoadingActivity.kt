/*
 * Serves as the launch screen: it decides whether the launch came from a notification tap or a
 * deep link, runs the privacy agreement gate, then loads startup data and navigates away. Startup
 * work is counted down in loadCount: the system parameters, the city list, the lock points (or an
 * immediate step when logged out) and the fade-in animation each decrement it, and loadUI
 * navigates once it reaches zero. A 10-second loadRunnable forces the count to zero if some step
 * never reports. Any jump parsed from the push payload or deep link decides the target route. The
 * route may be the main page, the login page, an in-app route or a web page. Whether onDestroy
 * terminates the application depends on isKillApp, which every navigation path clears first.
 */
package com.velnovan.nf.x.ui.activity.main

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

import androidx.lifecycle.Observer

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mob.MobSDK
import com.mob.OperationCallback
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.Abi64WebViewCompat
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.CityVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.push.PushManagerImp
import com.velnovan.nf.x.push.bean.R_Jump
import com.velnovan.nf.x.push.pushdata.GeneralPush
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.PrivacyDialog
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.UserUtil

import org.json.JSONException
import org.json.JSONObject
import org.xutils.x

class LoadingActivity : BaseActivity() {
    /**
     * Raw notification payload, taken from either of two intent extras in isFromClick; null or
     * empty means the launch was not from a notification.
     */
    private var pushData: String? = null
    /**
     * True only when the payload came from the cn.jpush.android.EXTRA extra, whose JSON carries
     * the message under a data key; otherwise the payload is parsed by sysPushParser.
     */
    private var isJPush: Boolean = false
    private var isPrivacyOk: Boolean = false
    private var privacyDialog: PrivacyDialog? = null
    private lateinit var paramVM: ParamVM
    private lateinit var cityVM: CityVM
    private lateinit var userVM: UserVM
    private var jump: R_Jump? = null
    /**
     * Number of startup steps still pending. The steps are params, city list, lock points or the
     * logged-out shortcut, and the animation end. Example for a logged-out user: the shortcut
     * brings it to 3, params to 2, the city list to 1 and the animation end to 0, at which point
     * loadUI navigates.
     */
    private var loadCount = 4
    /**
     * Makes onResume start the fade-in only once for each creation of the activity.
     */
    private var isLoading = true
    /**
     * When still true at onDestroy, the whole application is terminated; navigation paths set it
     * false so that the next screen keeps running.
     */
    private var isKillApp = true
    /**
     * Guards loadUI so that navigation happens at most once, even when later callbacks drive the
     * count further below zero.
     */
    private var isNavigated = false

    companion object {
        private const val KEY_MSGID = "msg_id"
        private const val KEY_WHICH_PUSH_SDK = "rom_type"
        private const val KEY_TITLE = "n_title"
        private const val KEY_CONTENT = "n_content"
        private const val KEY_EXTRAS = "n_extras"
        private const val KEY_DATA = "data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isKillApp = true
        val isFromClick = isFromClick()
        // A launch that is neither a notification or deep link tap nor the task root means the app
        // is already running underneath; in that case the activity closes without terminating the
        // app.
        val isAppBack = !isFromClick && !isTaskRoot
        LogUtils.w("isAppBack:$isAppBack")
        if (isAppBack) {
            //不是点击跳转、且不是根Task  直接退出当前Activity
            isKillApp = false
            finish()
            return
        }
        // 重置提交窗口状态
        UserUtil.setEditPhoneState(null)
        LogUtils.e("->onCreate")
        // Lets startWaitHandler post the timeout again for this new creation.
        isloaded = false
        setContentView(R.layout.activity_loading)
        //初始化 ViewModel  注册到生命周期
        initVM()
        isLoading = true
        MainApplication.isRefreshClickPoint = true
        MainApplication.isNeedShowAdDialog = true
        val wm = windowManager
        val point = Point()
        wm.defaultDisplay.getSize(point)
        // Stores the display width in pixels, read from the default display.
        RunningConstant.currentCount = point.x
        initView()
        if (isFromClick) {
            handleOpenClick()
        }
        // Runs in onCreate, before onStart reads the privacy flag. This way a stale agreement is
        // cleared before checkPrivacy decides whether to show the dialog.
        checkApp()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissPrivacyDialog()
        if (isKillApp) {
            // Reached for a refused agreement or a destroy before any navigation; both leave
            // isKillApp true.
            getApp().onTerminate()
        }
    }


    private fun initView() {
        // WebView compatibility setup is posted to the xUtils task queue rather than run inline in
        // onCreate.
        x.task().post { Abi64WebViewCompat.setup(x.app()) }
        //标记应用已启动
        SPStaticUtils.put("app_start_up", true)
        findViewById<ImageView>(R.id.iv_loading_bg).setOnClickListener { v: View? ->
            setHLTag(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 是否是点击消息通知跳转进来
     */
    private fun isFromClick(): Boolean {
        val data = intent.data
        LogUtils.w("isFromClick host:" + data?.host + " path:" + data?.path)

        // The deep link is recognised by host and path alone; its query is read later in
        // handleOpenClick.
        if (data?.host == "loading" && data.path == "/loading_page") {
            return true
        }
        if (StringUtils.isEmptyString(pushData) && intent.extras != null) {
            // The JMessageExtra extra is tried first and leaves isJPush false, so that payload
            // goes to sysPushParser.
            pushData = intent.extras?.getString("JMessageExtra")
        }
        if (StringUtils.isEmptyString(pushData)) {
            pushData = intent.getStringExtra("cn.jpush.android.EXTRA")
            isJPush = !StringUtils.isEmptyString(pushData)
        }
        LogUtils.w("isFromClick msg content is $pushData")
        return !StringUtils.isEmptyString(pushData)
    }

    private fun checkApp() {
        // A stored last_app_version below 1936, including the default 0 on a first install, clears
        // the agreement flag so the privacy dialog is shown again. Both agreement paths write 1936
        // back.
        if (1936 > SPStaticUtils.getInt("last_app_version", 0)) {
            SPStaticUtils.put(KEY_PRIVACY_TAG, false)
        }
    }

    private fun dismissPrivacyDialog() {
        if (privacyDialog?.isShowing == true) {
            privacyDialog?.dismiss()
        }
    }

    private fun handPushMessage() {
        // 透传消息处理
        if (StringUtils.isNotEmpty(pushData)) {
            // A JSON error is only printed, which leaves jump null; loadUI then falls back to
            // toMain.
            if (isJPush) {
                try {
                    val msgData = JSONObject(pushData)
                    parserMSG(msgData)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                //系统推送过来的消息格式
                sysPushParser(pushData)
            }
        }
    }

    /**
     * 处理点击消息通知跳转进来
     */
    private fun handleOpenClick() {
        LogUtils.i("handleOpenClick()")
        // A notification payload takes priority; the deep link query is read only when no payload
        // is present.
        if (pushData != null && pushData?.isNotEmpty() == true) {
            handPushMessage()
        } else {
            //校验 deepLink
            val data = intent.data
            LogUtils.w("host:" + data?.host + " path:" + data?.path)
            if (data?.host == "loading" && data.path == "/loading_page") {
                LogUtils.w("query: " + data.query)

                //获取http跳转链接参数
                val localUrl = data.getQueryParameters("localUrl")
                if (localUrl.isNotEmpty()) {
                    jump = R_Jump().apply {
                        // Only the first localUrl value is used: an http address becomes a web
                        // jump, anything else an in-app route.
                        if (WebUtil.isHttpUrl(localUrl[0])) {
                            setContentLink(localUrl[0])
                        } else {
                            setLocalUrl(localUrl[0])
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化 viewModel 并把生命周期绑定
     */
    private fun initVM() {
        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        userVM = getActivityViewModelProvider(this).get(UserVM::class.java)
        lifecycle.addObserver(userVM)
        cityVM = getActivityViewModelProvider(this).get(CityVM::class.java)
        lifecycle.addObserver(cityVM)

        //系统参数数据回调
        paramVM.paramsLoaded?.observe(this, Observer { loadComplete() })
        paramVM.paramsError?.observe(this, Observer { loadComplete() })

        //获取用户信息的接口回调
        userVM.userInfo?.observe(this, Observer { toCheckJump() })

        //跳转隐私协议页面的监听
        paramVM.sysParam2?.observe(this, Observer {
            // Both keys are requested from the privacy dialog links. An empty parameter value
            // falls back to the built-in address for each document.
            if (it.paramKey == "velnovan.customer.privacy.url") {
                WebUtil.openWebWithTitle(
                    if (it.hasValue()) it.paramValue else "https://acme.example/manage/h5/privacyAgreement/acme-privacy-agreement.html",
                    "Acme隐私协议"
                )
            } else if (it.paramKey == "velnovan.protocol.url") {
                WebUtil.openWebWithTitle(
                    if (it.hasValue()) it.paramValue else "file:///android_asset/user_agreement.htm", "汽车分时租赁服务协议"
                )
            }
        })

        //获取城市列表的接口回调
        cityVM.getCityListLiveData()?.observe(this, Observer { loadComplete() })

        //获取锁车点的数据的接口回调
        paramVM.lockPointsLoaded?.observe(this, Observer { loadComplete() })
    }

    /**
     * This is an instance property, but it is initialised at construction, so checkApp can use it
     * in onCreate.
     */
    private val KEY_PRIVACY_TAG = "privacy_tag"

    private fun checkPrivacy() {
        // A stored agreement skips the dialog: privacy is re-granted to the app and the SDK, then
        // the data loads start. This check runs on every onStart.
        if (SPStaticUtils.getBoolean(KEY_PRIVACY_TAG)) {
            //直接调用同意隐私权限的方法
            isPrivacyOk = true
            getApp().allowPrivacy()
            submitPrivacyGrantResult(true)
            loadInitData()
        } else {
            // The dialog is delayed by 500 ms and posted to the UI thread; showPrivacyDialog skips
            // it if one is already showing.
            ThreadUtils.runOnUiThreadDelayed({ showPrivacyDialog() }, 500)
        }

    }

    private fun finishLoading() {
        // The 500 ms delay gives the started navigation time to proceed before this screen
        // finishes.
        ThreadUtils.runOnUiThreadDelayed({ finish() }, 500)
    }

    private val loadRunnable = Runnable {
        // This is the timeout path: whatever is still pending, the count is forced to zero.
        // Navigation happens only while the screen is visible and no tips dialog is up.
        loadCount = 0
        LogUtils.e("->loadRunnable  isVisable: " + isVisibleToUser())
        isloaded = false
        if (isVisibleToUser() && !isShowingTipsCommon()) {
            loadUI()
        }
    }

    /**
     * 设置引导页面是否关闭的tag
     *
     * @param isClose true:关闭，false：不可关闭
     */
    private fun setHLTag(isClose: Boolean) {
        SPStaticUtils.put("main_tips_1", isClose)
        SPStaticUtils.put("main_tips_2", isClose)
        SPStaticUtils.put("use_car_tips", isClose)
        SPStaticUtils.put("car_info_tips", isClose)
    }

    @Synchronized
    private fun loadComplete() {
        loadCount--
        if (!loadUI()) {
            startWaitHandler()
        }
    }

    @Synchronized
    private fun loadUI(): Boolean {
        LogUtils.e("-->loadUI()  :$loadCount")
        // Any earlier count, including one driven to zero by the timeout, cancels the pending
        // timeout before acting.
        if (loadCount <= 0) {
            x.task().removeCallbacks(loadRunnable)

            if (isPrivacyOk) {
                if (isNavigated) {
                    return true
                }
                isNavigated = true
                setHLTag(true)
                if (jump?.hasJumpData() == true) {
                    if (jump?.isToAct() == true) {      //程序内部跳转
                        if (UserUtil.isLoggedIn()) {   //已登录
                            // Navigation for a logged-in in-app jump waits for the user info
                            // response, which is observed in initVM and continues in toCheckJump.
                            userVM.fetchUserInfo(true)
                        } else {
                            toLogin()
                        }
                    } else if (jump?.isToWeb() == true) {   //内部 WebView跳转
                        toJumpWeb()
                    }
                } else {
                    toMain()
                }
            } else {
                // A count reaching zero before agreement (for example through the timeout) re-runs
                // the privacy check instead of navigating.
                checkPrivacy()
            }
            return true
        }
        return false
    }

    private fun loadInitData() {
        // 加载系统参数、城市列表
        paramVM.loadParams()

        cityVM.loadCityList()

        // The lock-point request is made only when logged in; otherwise its step is counted as
        // done at once, keeping the total at four.
        if (UserUtil.isLoggedIn()) {
            //登录状态下check 锁车点
            paramVM.loadLockPoints()
        } else {
            loadComplete()
        }
    }

    override fun onResume() {
        LogUtils.e("->onResume  isLoading: $isLoading")
        super.onResume()
        if (isLoading) {
            isLoading = false
            startAnimation()
        }
    }

    override fun onStart() {
        LogUtils.e("->onStart")
        super.onStart()
        checkPrivacy()
    }

    private fun parserMSG(msgData: JSONObject) {
        // The message body is the data field of the payload. The same string is parsed into
        // GeneralPush and also handed to PushManagerImp.
        var msgContent = msgData.optString(KEY_DATA)
        LogUtils.w("parserMSG: $msgContent")
        val bean = JSON.parseObject(
            msgContent,
            GeneralPush::class.java
        )
        if (bean != null) {
            PushManagerImp.pushTime = bean.timestamp
            PushManagerImp.getInstance(x.app()).parsePushData(msgContent)

            // The arrears action maps to a fixed in-app route. Any other action with a result uses
            // that result, parsed as R_Jump; a parse failure keeps the previous jump.
            if ("ADDING_ARREARS_PUSH_ACTION" == bean.action) {
                //用于跳转到欠款的订单列表界面
                jump = R_Jump().apply {
                    localUrl = "/order/arrearsList"
                }
            } else if (bean.hasResult()) {
                try {
                    jump = JSON.parseObject(
                        bean.result,
                        R_Jump::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Ensures only one timeout is posted at a time; loadRunnable clears it again when it fires.
     */
    private var isloaded = false

    private fun startWaitHandler() {
        // When the screen is not visible, no timeout is armed.
        if (isVisibleToUser() && !isloaded) {
            isloaded = true
            x.task().postDelayed(loadRunnable, 10000)
        }
    }

    private fun startAnimation() {
        LogUtils.e("-->startAnimation()")

        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 800
        alphaAnimation.isFillEnabled = true
        // The animation end is one of the four counted steps, so navigation also waits at least
        // the 800 ms fade.
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                LogUtils.e("-->onAnimationEnd()")
                loadCount--
                if (!loadUI()) {
                    startWaitHandler()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // A single animation object drives the background and the top image together.
        findViewById<ImageView>(R.id.iv_loading_bg).startAnimation(alphaAnimation)
        findViewById<ImageView>(R.id.iv_loading_bg_top).startAnimation(alphaAnimation)
    }

    /**
     * 发送隐私权限授权结果
     */
    private fun submitPrivacyGrantResult(isAllow: Boolean) {
        //MobSDK提交隐私授权结果
        MobSDK.submitPolicyGrantResult(isAllow, object : OperationCallback<Void?>() {
            override fun onComplete(data: Void?) {
                LogUtils.i("隐私协议授权结果提交：成功")
            }

            override fun onFailure(t: Throwable) {
                LogUtils.i("隐私协议授权结果提交：失败")
            }
        })
    }

    private fun showPrivacyDialog() {
        if (privacyDialog?.isShowing != true) {
            // Refusal does not close the app here; a second confirmation dialog offers one more
            // chance.
            privacyDialog = PrivacyDialog(this, object : PrivacyDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    isPrivacyOk = confirm
                    if (confirm) {
                        //保存当前版本的隐私协议授权成功的标记位
                        SPStaticUtils.put(KEY_PRIVACY_TAG, true)
                        SPStaticUtils.put("last_app_version", 1936)
                        //直接调用同意隐私权限的方法
                        getApp().allowPrivacy()

                        submitPrivacyGrantResult(confirm)
                        //继续APP的功能正常使用
                        loadInitData()
                    } else {
                        //展示不同意隐私协议的提示弹窗
                        showConfirmPrivacyDialog()
                    }
                }

                override fun onUserAgreementClick() {
                    // Each link only requests a parameter; the matching sysParam2 observer in
                    // initVM opens the page.
                    paramVM.loadSysParam("velnovan.protocol.url")
                }

                override fun onPrivacyPolicyClick() {
                    paramVM.loadSysParam("velnovan.customer.privacy.url")
                }

            })
            privacyDialog?.show()
        }
    }

    private fun showConfirmPrivacyDialog() {
        showMsgTips("温馨提示",
            "您需要同意《Acme隐私协议》和《Acme用户协议》，才能正常使用租车服务哦。",
            "拒绝", "同意",
            object : CommonDialog.OnCloseListener {

                override fun onClick(dialog: Dialog, isSure: Boolean) {
                    dialog.dismiss()
                    // A second refusal leaves isKillApp true, so the finish scheduled by
                    // finishLoading terminates the application in onDestroy.
                    isPrivacyOk = isSure
                    if (isSure) {
                        //保存当前版本的隐私协议授权成功的标记位
                        SPStaticUtils.put(KEY_PRIVACY_TAG, true)
                        SPStaticUtils.put("last_app_version", 1936)

                        //直接调用同意隐私权限的方法
                        getApp().allowPrivacy()

                        submitPrivacyGrantResult(isSure)
                        //正常使用应用的正常功能
                        loadInitData()
                    } else {
                        //保证APP不可用，直接结束应用
                        isKillApp = true
                        finishLoading()
                    }
                }
            })
    }

    override fun onStop() {
        super.onStop()
        dismissTipsDialog()
    }

    /**
     * 进入首页
     */
    fun toMain() {
        //设置  已同意隐私协议
        MobSDK.submitPolicyGrantResult(true, null)
        if (UserUtil.isLoggedIn()) {
            // The analytics login uses RequestUtil.requestFlag as the user identifier.
            SensorsDataAPI.sharedInstance().login("${RequestUtil.requestFlag}")
            jumpToActivity("/main/main")
        } else {
            LogUtils.d("-->toLogin()")
            jumpToActivity("/main/login")
        }
        isKillApp = false
        // isKillApp is cleared before the delayed finish, so the target screen survives this
        // activity's destruction.
        finishLoading()
    }

    private fun toCheckJump() {
        // Reached after the user info arrives. If the jump was consumed or lacks data, the main
        // page is opened instead.
        if (jump?.hasJumpData() == true) {
            if (jump?.isToAct() == true) {
                //程序内部跳转
                toJumpAct(jump?.localUrl)
            } else if (jump?.isToWeb() == true) {
                //内部 WebView跳转
                toJumpWeb()
            }
        } else {
            toMain()
        }
    }

    private fun toJumpAct(url: String?) {
        // jumpToActivity reports whether the route could be opened; if it cannot, the flow falls
        // back to the main page.
        if (jumpToActivity(url)) {
            // 已跳转，设置已同意隐私协议
            MobSDK.submitPolicyGrantResult(true, null)
            RunningConstant.resumePay = null

            //重置用户切换无网络弹窗标记
            shareVM.switchNetTip.value = false

            isKillApp = false
            jump = null
            finishLoading()
        } else {
            toMain()
        }
    }

    private fun toJumpWeb() {
        // The web page is opened with its back action returning to home, and jump is cleared so
        // that it is not handled twice.
        WebUtil.openWebWithBackHome(jump?.getContentLink(), true)

        isKillApp = false
        jump = null
        finishLoading()
    }

    private fun toLogin() {
        LogUtils.d("-->toLogin()")
        // The login route gets isBackToHome set to true, and the pending jump is dropped.
        ARouter.getInstance().build("/main/login").withBoolean("isBackToHome", true).navigation()

        isKillApp = false
        jump = null
        finishLoading()
    }

    /**
     * 解析系统通道推送的通知数据，并上报通知打开事件
     */
    private fun sysPushParser(consumerPush: String?) {
        try {
            val data = JSONObject(consumerPush)
            val msgId = data.optString(KEY_MSGID)
            // A missing rom_type becomes 0, which getPushSDKName reports under the default jpush
            // label.
            val whichPushSDK = data.optInt(KEY_WHICH_PUSH_SDK).toByte()
            val title = data.optString(KEY_TITLE)
            val content = data.optString(KEY_CONTENT)
            val extras = data.optString(KEY_EXTRAS)
            // Only an object-valued n_extras is parsed for a jump; the string form is used only
            // for logging.
            val json = data.optJSONObject(KEY_EXTRAS)
            if (json != null) {
                parserMSG(json)
            }
            LogUtils.e("msgId:" + msgId + "\ntitle:" + title + "\ncontent:" + content + "\nextras:" + extras + "\nplatform:" + getPushSDKName(
                whichPushSDK
            ))
            // The open is reported with the message id and the channel code; a malformed payload
            // skips the report and is only logged.
            JPushInterface.reportNotificationOpened(
                this@LoadingActivity,
                msgId,
                whichPushSDK
            )
        } catch (e: JSONException) {
            LogUtils.w("parse notification error")
        }
    }

    private fun getPushSDKName(whichPushSDK: Byte): String {
        // Codes not listed below, 0 among them, keep the default jpush label. The label is used
        // only in the log line.
        var name = "jpush"
        when (whichPushSDK) {
            1.toByte() -> {
                name = "xiaomi"
            }
            2.toByte() -> {
                name = "huawei"
            }
            3.toByte() -> {
                name = "meizu"
            }
            4.toByte() -> {
                name = "oppo"
            }
            5.toByte() -> {
                name = "vivo"
            }
            8.toByte() -> {
                name = "fcm"
            }
        }
        return name
    }
}
