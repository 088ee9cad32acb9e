/*
 * Sets up the app process. onCreate builds a crash-report strategy and, only in the main process,
 * installs error handlers and configures logging, networking, list and state layouts, swipe-back
 * and map fence styling. SDKs that wait for user consent (crash reporting, push, analytics,
 * sharing, maps) start only when allowPrivacy is called, which runs them once and sets isInited.
 * navCallback handles interrupted routes: isMatchCondition reads the postcard's extra as a bit
 * mask, and the callback redirects to login or the main screen or shows a toast. The class also
 * owns an app-wide ViewModelStore served through getAppViewModelProvider, and its companion holds
 * mutable values shared across screens.
 */
package com.velnovan.nf.x.app

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.StrictMode
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication
import cn.jiguang.api.utils.JCollectionAuth
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.common.BaiduMapSDKException
import com.baidu.mapapi.map.Stroke
import com.billy.android.swipe.SmartSwipeBack
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.drake.brv.utils.BRV
import com.drake.net.NetConfig
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setRequestInterceptor
import com.drake.net.request.BaseRequest
import com.drake.statelayout.StateConfig
import com.mob.MobSDK
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.velnovan.nf.datautil.http.convert.JsonConvert
import com.velnovan.nf.datautil.swipebacklayout.BGASwipeBackHelper
import com.velnovan.nf.datautil.util.FileUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.event.E_ToAuth
import com.velnovan.nf.x.event.E_ToDeposit
import com.velnovan.nf.x.http.HttpURLConfig
import com.velnovan.nf.x.http.response.bean.R_Card
import com.velnovan.nf.x.http.response.bean.R_Coupon
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.player.PlayerManager
import com.velnovan.nf.x.service.IPushService
import com.velnovan.nf.x.ui.activity.car.CheckCarCameraActivity
import com.velnovan.nf.x.ui.activity.car.ConfirmOrderCar2Activity
import com.velnovan.nf.x.ui.activity.car.ReturnCameraActivity
import com.velnovan.nf.x.ui.activity.car.ReturnCheckActivity
import com.velnovan.nf.x.ui.activity.car.ReturnFailReasonActivity
import com.velnovan.nf.x.ui.activity.car.UpDamageInfoActivity
import com.velnovan.nf.x.ui.activity.car.UpDamageInfoActivity2
import com.velnovan.nf.x.ui.activity.car.UseCarActivity
import com.velnovan.nf.x.ui.activity.main.DisIMGsActivity
import com.velnovan.nf.x.ui.activity.main.LoadingActivity
import com.velnovan.nf.x.ui.activity.main.Main2Activity
import com.velnovan.nf.x.ui.activity.order.EvaluateActivity
import com.velnovan.nf.x.ui.activity.order.PayOrderActivity
import com.velnovan.nf.x.ui.activity.order.PreEvaluateActivity
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import io.reactivex.plugins.RxJavaPlugins
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import org.xutils.x

open class MainApplication : MultiDexApplication(), ViewModelStoreOwner {

    private val KEY_PRIVACY_TAG = "privacy_tag"

    val newAppFlag = "app_version"

    /**
     * Starts null and becomes an empty list in initMain; that same list object is handed to
     * BGASwipeBackHelper.init.
     */
    var errorClass: List<Class<out View>>? = null
    /**
     * Captured when the instance is constructed, before initHandler installs its own handler, so
     * the new handler can pass crashes on to whichever handler was installed before.
     */
    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private var isInited = false

    /**
     * Built in preInitBugly during onCreate and read later by initBugly, so the channel and
     * process settings are in place before allowPrivacy starts the crash reporter.
     */
    private var strategy: CrashReport.UserStrategy? = null

    var IMGS: ArrayList<R_URL>? = null
    var evaluationOrderId = 0
    /**
     * Assigned only in initMain, as a stroke of width 5 in the shadow yellow colour; in a process
     * where initMain is skipped, reading it throws UninitializedPropertyAccessException.
     */
    lateinit var fenceStroke: Stroke
    var fenceFillColor = 0
    // Function forms, as the map screens call them.
    @JvmName("fenceStrokeNow") fun getFenceStroke(): Stroke = fenceStroke
    @JvmName("fenceFillColorNow") fun getFenceFillColor(): Int = fenceFillColor
    var refundReason = ""

    override fun onCreate() {
        super.onCreate()
        LogUtils.e("-->MainApplication : onCreate() begin")
        // Clearing isInited lets allowPrivacy do its one-time SDK setup for this process; all
        // other startup work happens inside preInitBugly.
        isInited = false
        preInitBugly()
    }

    override fun onTerminate() {
        super.onTerminate()
        // The network receiver is unregistered only when allowPrivacy has already run initPush.
        if (isInited) {
            IPushService.getInstance().unregisterNetworkReceiver()
        }
    }

    /**
     * Runs the third-party SDK setup once, after the user accepts the privacy terms. Repeated
     * calls do nothing. isInited also gates the push receiver teardown in onTerminate.
     */
    fun allowPrivacy() {
        if (!isInited) {
            // initBugly reads strategy, which preInitBugly set during onCreate.
            initBugly()
            initPush()
            initSensors()
            initShareSDK()
            initMap()
        }
        isInited = true
    }

    /**
     * From LoadingActivity this routes to /main/main and returns false, so callers skip their
     * follow-up event or toast; on any other top screen it navigates nowhere and returns true.
     */
    private fun toMain(): Boolean {
        val activity = ActivityUtils.getTopActivity()
        if (activity is LoadingActivity) {
            ARouter.getInstance()
                .build("/main/main")
                .greenChannel()
                .navigation()
            return false
        }
        return true
    }

    /**
     * JvmField exposes the callback to Java callers as a plain field instead of a getter.
     */
    @JvmField
    val navCallback: NavCallback = object : NavCallback() {
        override fun onArrival(postcard: Postcard) {
            LogUtils.w("onArrival:$postcard")
        }

        override fun onFound(postcard: Postcard) {
            super.onFound(postcard)
            LogUtils.w("onFound:" + postcard.path)
        }

        override fun onInterrupt(postcard: Postcard) {
            super.onInterrupt(postcard)
            LogUtils.w("onInterrupt:" + postcard.path)
            // The checks run in order, and only the first one that holds acts. Example: with extra
            // = 9 (1|8), a logged-out user is sent to login; a logged-in user fails the first
            // branch, skips the 4 branch, and gets E_ToDeposit if money is unpaid.
            if (isMatchCondition(postcard, 1) && !UserUtil.isLoggedIn()) {
                //判断是否登录
                LogUtils.d("-->toLogin()")
                ARouter.getInstance()
                    .build("/main/login")
                    .greenChannel()
                    .navigation()
            } else if (isMatchCondition(postcard, 4) && UserUtil.isCertificationInReview()) {
                //是否实名认证审核中
                if (toMain()) {
                    EventBus.getDefault().post(E_ToAuth())
                }
            } else if (isMatchCondition(postcard, 8) && UserUtil.isMoneyUnpaid()) {
                //账户是否缴纳押金
                if (toMain()) {
                    EventBus.getDefault().post(E_ToDeposit())
                }
            } else if (isMatchCondition(postcard, 16)) {
                //账户状态是否为正常使用状态
                if (!UserUtil.isCertificationFinished()) {
                    if (toMain()) {
                        if (UserUtil.isCertificationPending()) {
                            ToastUtils.showLong("用户资料审核中,请耐心等待审核完成")
                        } else if (UserUtil.isCertificationDisabled()) {
                            ToastUtils.showLong("帐号已被封禁,无法使用此功能")
                        }
                    }
                }
            }
        }

        override fun onLost(postcard: Postcard) {
            super.onLost(postcard)
            LogUtils.w("onLost:" + postcard.path)
            ToastUtils.showLong("路径错误,没有找到对应页面")
            // The result is ignored. From the loading screen this moves on to the main screen;
            // elsewhere only the toast is shown.
            toMain()
        }
    }

    /**
     * The lambda is false only for the listed activity types, which keeps them out of the
     * swipe-back that initSwipeBack installs; any new screen that must not be swiped away belongs
     * in this list.
     */
    private val activitySwipeBackFilter =
        SmartSwipeBack.ActivitySwipeBackFilter { activity ->
            (activity !is ConfirmOrderCar2Activity
                    && activity !is Main2Activity
                    && activity !is DisIMGsActivity
                    && activity !is CheckCarCameraActivity
                    && activity !is UpDamageInfoActivity
                    && activity !is UpDamageInfoActivity2
                    && activity !is UseCarActivity
                    && activity !is ReturnCameraActivity
                    && activity !is PayOrderActivity
                    && activity !is EvaluateActivity
                    && activity !is ReturnCheckActivity
                    && activity !is PreEvaluateActivity
                    && activity !is ReturnFailReasonActivity
                    )
        }

    /**
     * Runs only in the main process, called from preInitBugly. The store is created first so that
     * viewModelStore works afterwards; cacheDir must be set before the log directory is built from
     * it; and initHttp must run before NetConfig.initialize reads KEY_BASE_URL.
     */
    private fun initMain() {
        mAppViewModelStore = ViewModelStore()
        ARouter.init(this) // 尽可能早，推荐在Application中初始化
        errorClass = ArrayList()
        Utils.init(this)
        x.Ext.init(this)
        // 注意 : 在使用 xUtils3 之前,需要调用 x.Ext.init(this) 初始化
        x.Ext.setDebug(false)
        SysParams.cacheDir = FileUtil.getExternalDirectory(this, Environment.DIRECTORY_DOWNLOADS)
        FileUtil.picDir = FileUtil.getExternalDirectory(this, Environment.DIRECTORY_PICTURES)
        // Logs are written under cacheDir/logs and kept for 3 days, and they reach the console
        // only when Config.IS_SHOW_LOG is true.
        LogUtils.getConfig()
            .setDir(
                SysParams.cacheDir
                    .toString() + "/logs"
            )
            .setGlobalTag(getString(R.string.app_name))
            .setConsoleSwitch(Config.IS_SHOW_LOG)
            .setBorderSwitch(false)
            .setLog2FileSwitch(true)
            .setSaveDays(3)
        initHttp()
        if (Build.VERSION.SDK_INT >= 24) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
        BGASwipeBackHelper.init(this, errorClass)
        PlayerManager
            .getInstance()
            .init(this)
        initSwipeBack()
        LogUtils.e("-->MainApplication : onCreate() end")

        BRV.modelId = 4
        StateConfig.emptyLayout = R.layout.content_none_data
        StateConfig.errorLayout = R.layout.content_load_failed
        StateConfig.loadingLayout = R.layout.layout_loading
        // These StateConfig layouts apply to every StateLayout that sets none of its own, and the
        // view with id tv_tips_message triggers a retry.
        StateConfig.setRetryIds(R.id.tv_tips_message)
        StateConfig.onError { }

        // The base URL is the stored KEY_BASE_URL, which initHttp has already filled with
        // HttpURLConfig.baseUrl if it was empty or did not start with http. Connect, read and
        // write timeouts are 2 minutes each.
        NetConfig.initialize(
            SPStaticUtils.getString("KEY_BASE_URL")
        ) {
            this.connectTimeout(2, TimeUnit.MINUTES)
            this.readTimeout(2, TimeUnit.MINUTES)
            this.writeTimeout(2, TimeUnit.MINUTES)
            this.addInterceptor(
                LogRecordInterceptor(
                    false
                )
            )
            // Runs on every request. addHeader adds terminalType alongside any existing value,
            // while setHeader replaces any versionRecordNum the request already carries.
            this.setRequestInterceptor(object : RequestInterceptor {
                override fun interceptor(request: BaseRequest) {
                    request.addHeader("terminalType", "01")
                    request.setHeader(
                        "versionRecordNum",
                        "1936"
                    )
                }
            })
            this.setConverter(JsonConvert())
        }

        // 配置全局参数
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(
                context
            )
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(
                context
            )
        }

        fenceStroke = Stroke(
            5, ColorUtils.getColor(
                R.color.yellow_3_shadow
            )
        )
        fenceFillColor = ColorUtils.getColor(
            R.color.yellow_6_shadow
        )
        // A long toast appears each time the whole app goes to the background; returning to the
        // foreground does nothing.
        AppUtils.registerAppStatusChangedListener(object :
            Utils.OnAppStatusChangedListener {
            override fun onBackground(activity: Activity?) {
                ToastUtils.showLong(getString(R.string.app_name) + "已切换到后台运行")
            }

            override fun onForeground(topActivity: Activity?) {
            }
        })
    }

    private fun initMap() {
        // Consent is flagged before initialize is called. A BaiduMapSDKException is only printed,
        // so startup goes on without a working map.
        SDKInitializer.setAgreePrivacy(this, true)
        try {
            // 在使用SDK各组件之前初始化context信息
            SDKInitializer.initialize(this)
            // 设置使用的坐标类型
            SDKInitializer.setCoordType(CoordType.BD09LL)
            LogUtils.w("isAgreePrivacy:" + SDKInitializer.getAgreePrivacy())
        } catch (e: BaiduMapSDKException) {
            e.printStackTrace()
        }
    }

    private fun initBugly() {
        // The third argument turns the crash reporter's debug mode off, and strategy supplies the
        // channel and the process-upload setting.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    private fun initPush() {
        //极光设置
        JCollectionAuth.setAuth(this, true)
        // 注册
        IPushService.getInstance().initPush()
    }

    private fun initShareSDK() {
        MobSDK.init(this)
        MobSDK.submitPolicyGrantResult(true)
    }

    private fun initHttp() {
        val baseUrl = SPStaticUtils.getString("KEY_BASE_URL")
        if (!StringUtils.isEmptyString(baseUrl) && baseUrl.startsWith("http")) {
            return
        }
        SPStaticUtils.put("KEY_BASE_URL", HttpURLConfig.baseUrl)
    }

    private fun initSensors() {
        val SA_SERVER_URL =
            "https://datasink.example/sa?project=default&token=YOUR_SA_TOKEN"
        val options = SAConfigOptions(SA_SERVER_URL)
        options.setAutoTrackEventType(15) //自动采集相关事件
            .enableLog(false)
        options.enableVisualizedAutoTrack(true)
        options.enableLog(false)
        options.enableJavaScriptBridge(false)
        options.enableHeatMap(true)
        // 16 * 1024 * 1024 = 16,777,216 bytes, the cap on the analytics event cache.
        options.setMaxCacheSize((16 * 1024 * 1024).toLong()) //16M
        // The analytics SDK tracks app crashes only in builds where console logging is off.
        if (!Config.IS_SHOW_LOG) {
            options.enableTrackAppCrash()
        }
        SensorsDataAPI.startWithConfigOptions(this, options)

        //将 platform_type 作为静态公共属性
        try {
            val jsonObject = JSONObject()
            jsonObject.put("platform_type", "Android")
            // Registered as a super property, platform_type is attached to every later analytics
            // event; a JSONException is only printed.
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses this process's name to tell the main process apart. Upload of the process name is on
     * only when the name is null or equals packageName, while the full setup runs when the name is
     * null, empty or equal to packageName. An empty name therefore runs initMain with upload off,
     * and any other named process gets only the strategy.
     */
    private fun preInitBugly() {
        val packageName = packageName
        val processName =
            getProcessName(
                Process.myPid()
            )
        LogUtils.d("-------> curProcess:$processName  packageName:$packageName")

        val userStrategy = CrashReport.UserStrategy(this)
        strategy = userStrategy
        // 设置是否上报进程名
        userStrategy.setUploadProcess(processName == null || processName == packageName)
        // 设置渠道来源
        if (Config.IS_SHOW_LOG) {
            strategy?.setAppChannel("debug")
        } else {
            strategy?.setAppChannel("release")
        }
        if (StringUtils.isEmptyString(processName) || processName == packageName) {
            LogUtils.d("---------->initMain")
            setRxJavaErrorHandler()
            initMain()
        }
    }

    private fun setRxJavaErrorHandler() {
        // With this handler set, RxJava errors that cannot be delivered are only printed.
        RxJavaPlugins.setErrorHandler {
            it.printStackTrace()
        }
        initHandler()
    }

    private fun initHandler() {
        // Logs the thread name and message, calls UserUtil.getOrCreateInstance, then passes the
        // crash to defaultHandler, so the previously installed handler still runs.
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            LogUtils.e("crash Thread : " + thread.name)
            LogUtils.e("crash Throwable : " + ex.localizedMessage)
            UserUtil.getOrCreateInstance()
            defaultHandler.uncaughtException(thread, ex)
        }
    }

    private fun initSwipeBack() {
        SmartSwipeBack.activitySlidingBack(this, activitySwipeBackFilter, 0F)
    }

    /**
     * clearUserInfo is skipped when getOrCreateInstance returns null. The order data, the point
     * info and the three stored keys are cleared in every case.
     */
    fun logout() {
        //登出
        val ui = UserUtil.getOrCreateInstance()
        ui?.clearUserInfo()

        OrderUtil.clearAll()
        DataUtil.clearPointInfo()

        SPStaticUtils.remove("user_old_phone")
        SPStaticUtils.remove("user_id_name")
        SPStaticUtils.remove("user_id_card_2")
    }

    /**
     * mAppViewModelStore is set only in initMain, so this getter throws NullPointerException
     * outside the main process or before initMain has run.
     */
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore!!

    private var mAppViewModelStore: ViewModelStore? = null
    /**
     * Created once by whichever getAppFactory overload runs first, then reused by both overloads.
     */
    private var mFactory: ViewModelProvider.Factory? = null

    private fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
        val application = checkApplication(activity)
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return mFactory!!
    }

    private fun getAppFactory(application: Application): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return mFactory!!
    }

    private fun checkApplication(activity: Activity): Application {
        return (activity.application
            ?: throw IllegalStateException(
                "Your activity/fragment is not yet attached to "
                        + "Application. You can't request ViewModel before onCreate call."
            ))
    }

    /**
     * Casts applicationContext to MainApplication. ViewModels obtained here live in the app-wide
     * store, so every activity shares the same instances, and they outlive any single activity.
     */
    fun getAppViewModelProvider(activity: Activity): ViewModelProvider {
        return ViewModelProvider(
            (activity.applicationContext as MainApplication),
            ((activity.applicationContext as MainApplication).getAppFactory(activity))
        )
    }

    fun getAppViewModelProvider(application: MainApplication): ViewModelProvider {
        return ViewModelProvider(application, application.getAppFactory(application))
    }

    companion object {
        /**
         * cmdline holds the process name followed by NUL bytes. The trim drops every char at or
         * below ' ', and NUL is below space, so those bytes are removed. Returns null if the file
         * cannot be read, and an empty file yields readLine's null.
         */
        private fun getProcessName(pid: Int): String? {
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                var processName = reader.readLine()
                if (!TextUtils.isEmpty(processName)) {
                    processName = processName.trim { it <= ' ' }
                }
                return processName
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
            return null
        }

        @JvmStatic
        fun isMatchCondition(postcard: Postcard, cond: Int): Boolean {
            // Treats extra as a bit mask and is true when every bit of cond is set. Example: extra
            // 5 with cond 4 gives 5 and 4 = 4, so true; with cond 8 it gives 0, so false. The
            // infix and binds tighter than ==.
            return postcard.extra and cond == cond
        }

        /**
         * Process-wide values kept in the companion, visible to every caller without an instance;
         * nothing here guards against concurrent access.
         */
        var isNeedShowAdDialog = false
        @JvmField
        var IS_NEED_SHOW_UPDATE_DIALOG = false
        @JvmField
        var localAddressStr = ""
        var isRefreshLocation = true
        var isRefreshClickPoint = true
        @JvmField
        var VALID_CARDS: ArrayList<R_Card>? = null
        @JvmField
        var VALID_COUPONS: ArrayList<R_Coupon>? = null
        var rechargeId = 0
        var curCard: R_Card? = null
        var curCoupon: R_Coupon? = null
        var buyCarId = 0
        var isFirstLocTips = true
        var isOrderIngLoaded = false
        var apkUrl: String? = null
    }
}
