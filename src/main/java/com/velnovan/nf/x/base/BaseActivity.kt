/*
 * Base activity that every screen extends: onCreate wires an activity-scoped UpOptVM, an
 * app-scoped ShareVM, RxPermissions, the default EventBus and status bar styling, and onStop and
 * onDestroy undo this. Dialogs, the loading spinner and bus reactions only act while
 * isVisibleToUser is true, which holds between onResume and onPause, so only the foreground screen
 * answers a broadcast event. Routing helpers named "AndFinish" set isWaitFinish, and the next
 * onStop finishes the screen once the new one covers it. QR scanning runs from camera permission
 * through the scanner launcher and prefix cutting to the onScanQRResult hook. Reflection helpers
 * handle Android 8.0 orientation rules and device-specific dark status bar icon flags.
 */
package com.velnovan.nf.x.base

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.velnovan.nf.datautil.util.GlideEngine
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.bridge.event.ShareVM
import com.velnovan.nf.x.bridge.req.BaseReqVM
import com.velnovan.nf.x.bridge.req.UpOptVM
import com.velnovan.nf.x.event.E_CleanAllAct
import com.velnovan.nf.x.event.E_Logout
import com.velnovan.nf.x.event.E_ToAuth
import com.velnovan.nf.x.event.E_ToDeposit
import com.velnovan.nf.x.http.response.bean.R_CostInfo
import com.velnovan.nf.x.http.response.bean.R_ServiceCenter
import com.velnovan.nf.x.push.bean.R_PushTips
import com.velnovan.nf.x.ui.activity.car.ReturnFailReasonActivity
import com.velnovan.nf.x.ui.activity.main.FirstAct
import com.velnovan.nf.x.ui.activity.main.LoadingActivity
import com.velnovan.nf.x.ui.activity.main.Main2Activity
import com.velnovan.nf.x.ui.activity.main.QRScanActivity
import com.velnovan.nf.x.ui.activity.order.ArrearsDetailActivity
import com.velnovan.nf.x.ui.activity.order.ArrearsListActivity
import com.velnovan.nf.x.ui.activity.order.PayOrderActivity
import com.velnovan.nf.x.ui.view.NativeDialog
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.dialog.TipsDialog
import com.velnovan.nf.x.ui.view.dialog.UpdateDialog
import com.velnovan.nf.x.ui.view.dialog.XProgressDialog
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Assigned the default bus in onCreate and stays null before that, so callers use safe calls.
     */
    protected var eventBus: EventBus? = null
    /**
     * True from onResume to onPause; gates every tips, loading and bus handler below so background
     * screens stay silent.
     */
    protected open var isVisibleToUser = false
    /**
     * Read in onCreate to skip status bar styling, so a subclass must set it before calling
     * super.onCreate.
     */
    @JvmField protected var isFullscreen = false
    protected var isStarted = false
    /**
     * Consumed once by onStop, which clears it and finishes the activity; jumpToActivity clears it
     * so a plain jump keeps the screen.
     */
    var isWaitFinish = false
    /**
     * Each dialog reference is kept so a new dialog of the same kind replaces the old one and
     * onStop can dismiss whatever is still showing.
     */
    protected var msgTips: CommonDialog? = null
    private var msgOneBtnTips: CommonOneDialog? = null
    private var updateTips: UpdateDialog? = null
    private var xprogressDialog: XProgressDialog? = null
    private var tipsDialog: TipsDialog? = null
    @JvmField protected var REQUEST_SCAN_QR = 99
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; jumpToScanQRActivity launches it.
     */
    protected val scannerAct: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        LogUtils.e("--->onActivityResult  resultCode: ${result.resultCode} data:${result.data}")
        // Only RESULT_CODE_QR_SCAN (161) with a non-null Intent is handled; a cancelled scan or any other
        // code is dropped without a message.
        if (result.resultCode == QRScanActivity.RESULT_CODE_QR_SCAN && result.data != null) {
            activityResult(result.data)
        }
    }

    /*
     * 扫码页面返回的结果
     */
    private fun activityResult(data: Intent?) {
        // With no Intent or no extras the result is dropped silently; only a missing or empty scan
        // string produces the toast.
        data?.let {
            data.extras?.let { _ ->
                var result = data.getStringExtra(QRScanActivity.INTENT_EXTRA_KEY_QR_SCAN)
                if (result != null && result.isNotEmpty()) {
                    result = when {
                        result.contains("?p=") && result.startsWith("http")
                            -> cutScanValue(result, "?p=", 3)
                        result.contains("?device=") && result.startsWith("http")
                            -> cutScanValue(result, "?device=", 8)
                        result.contains("carshare.example")
                            -> when {
                            result.contains("?qrcode=")   -> cutScanValue(result, "?qrcode=", 8)
                            result.contains("code=")      -> cutScanValue(result, "code=", 5)
                            else -> result
                                   }
                        result.contains("?code=")
                            -> cutScanValue(result, "?code=", 6)
                        result.contains("code=") -> cutScanValue(result, "code=", 5)
                        else -> result
                                   }
                    // Receives the cut value, or the raw scanned text when no marker matched.
                    onScanQRResult(result)
                } else { showToastTips("0.0..并没有扫描到有效二维码")
                }
            }
        }
    }

    /**
     * Hook for subclasses that scan; the base does nothing with the value.
     */
    protected open fun onScanQRResult(qrstr: String?) {}

    // 截取最后一个 string 之后的内容, 找不到或出错时返回原字符串
    private fun cutScanValue(stringExtra: String, string: String, num: Int): String {
        // lastIndexOf means the text after the final marker is kept, e.g. "a?p=1?p=2" gives "2".
        val index = stringExtra.lastIndexOf(string)
        // A marker at index 0 counts as not found too, so "code=5" comes back unchanged.
        if (index <= 0) return stringExtra
        var dis = stringExtra
        try {
            // When the marker ends the string, index + num equals the length and the result is an
            // empty string, which onScanQRResult still receives.
            dis = stringExtra.substring(index + num) // 直接截取字符串
            LogUtils.w("dis:$dis")
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return dis
    }

    /**
     * These lateinit members are set in onCreate; touching them before BaseActivity.onCreate has
     * run throws UninitializedPropertyAccessException.
     */
    protected lateinit var upOptVM: UpOptVM
    lateinit var app: MainApplication
        protected set
    protected lateinit var shareVM: ShareVM
    protected lateinit var rxPermission: RxPermissions

    // Function forms of the members above, as the screens call them (the JVM names differ from
    // the property accessors).
    @JvmName("isVisibleToUserNow") protected fun isVisibleToUser(): Boolean = isVisibleToUser
    @JvmName("isShownLoadingNow") fun isShownLoading(): Boolean = isShownLoading
    @JvmName("isShowingTipsCommonNow") fun isShowingTipsCommon(): Boolean = isShowingTipsCommon
    @JvmName("setWaitFinishNow") fun setWaitFinish(waitFinish: Boolean) { isWaitFinish = waitFinish }
    @JvmName("getAppNow") fun getApp(): MainApplication = app
    @JvmName("getUpOptVMNow") protected fun getUpOptVM(): UpOptVM = upOptVM
    @JvmName("getShareVMNow") protected fun getShareVM(): ShareVM = shareVM
    @JvmName("getRxPermissionNow") protected fun getRxPermission(): RxPermissions = rxPermission
    @JvmName("getEventBusNow") protected fun getEventBus(): EventBus? = eventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dropping the support library's saved fragment key stops the fragment manager from
        // re-creating fragments after process restore, so each screen builds its fragments anew.
        savedInstanceState?.remove("android:support:fragments")
        // Android 8.0 rejects a fixed orientation on translucent or floating activities during
        // onCreate, so the manifest orientation is reset before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating) {
            LogUtils.d("onCreate fixOrientation when Oreo, result = " + fixOrientation())
        }
        super.onCreate(savedInstanceState)
        upOptVM = getActivityViewModelProvider(this)[UpOptVM::class.java]
        // UpOptVM is attached as a lifecycle observer so it follows this activity's lifecycle
        // events.
        lifecycle.addObserver(upOptVM)
        // ShareVM comes from the application-level provider, so every screen sees the same
        // instance and its values.
        shareVM = getAppViewModelProvider()[ShareVM::class.java]
        rxPermission = RxPermissions(this)
        eventBus = EventBus.getDefault()
        app = application as MainApplication
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (eventBus?.isRegistered(this) != true) eventBus?.register(this)
        if (!isFullscreen && isChangeStatusBarColor) initStatusBar()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Upload report outcomes are only logged; no UI reacts to them.
        upOptVM.successData.observe(this) { uploadReportSuccess() }
        upOptVM.errorMessage.observe(this) { e -> uploadReportFailed(e) }
    }

    private fun uploadReportFailed(e: String) {
        LogUtils.v("-->uploadReportFailed : $e")
    }

    private fun uploadReportSuccess() {
        LogUtils.v("-->uploadReportSuccess()")
    }

    @JvmField protected var isChangeStatusBarColor = true

    /**
     * Light mode and the device-specific dark icon flags are applied first; only if light mode
     * took effect is the bar painted white and the content pushed below it.
     */
    private fun initStatusBar() {
        BarUtils.setStatusBarLightMode(this, true)
        setMIUIStatusBarDarkIcon(true)
        setMeizuStatusBarDarkIcon(true)
        if (BarUtils.isStatusBarLightMode(this)) {
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white), true)
            addStatusViewMarginTop()
        }
    }

    protected fun addStatusViewMarginTop() {
        // Adds a top margin equal to the status bar height to the content view, which must exist
        // when this is called.
        BarUtils.addMarginTopEqualStatusBarHeight(window.decorView.findViewById<ViewGroup>(android.R.id.content)!!)
    }

    protected fun initErrorHandler(vm: BaseReqVM?) {
        // Any error from a request view model closes the spinner and shows a failure tip; a null
        // vm is ignored.
        vm?.errorMessage?.observe(this, Observer<String> { s ->
            dismissLoading()
            showMessageTips(s, false)
        })
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        // Every dialog is dismissed when the screen stops, so none stays attached to a screen that
        // is no longer shown.
        if (msgTips != null) {
            if (msgTips!!.isShowing()) msgTips!!.dismiss()
        }
        dismissOneBtnTips()
        if (updateTips != null) {
            if (updateTips!!.isShowing()) updateTips!!.dismiss()
        }
        dismissTipsDialog()
        if (isShownLoading) dismissLoading()
        // Deferred finish from the "AndFinish" helpers happens here, after the next screen has
        // covered this one.
        if (isWaitFinish) {
            isWaitFinish = false
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isWaitFinish = false
        // Pairs with the registration in onCreate; every activity stays subscribed until
        // destroyed, including while stopped.
        if (eventBus?.isRegistered(this) == true) eventBus?.unregister(this)
    }

    override fun onPause() {
        // Cleared before super.onPause, so dialogs requested during pause handling are already
        // suppressed.
        isVisibleToUser = false
        super.onPause()
    }

    override fun onResume() {
        isVisibleToUser = true
        super.onResume()
    }

    /**
     * The !! throws a NullPointerException when given null.
     */
    fun stopService(service: Class<out Service>?) { ServiceUtils.stopService(service!!) }

    fun startService(service: Class<out Service>) {
        // Goes through the override below, which on Android 8.0 and later starts a foreground
        // service; that service must then call startForeground promptly.
        startService(Intent(Utils.getApp(), service))
    }

    /**
     * Only the visible screen shows the logout message; the default text is used when the event
     * carries none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExLogin(logout: E_Logout) {
        if (isVisibleToUser) {
            val message = if (logout.hasMessage()) logout.message else "您的帐号已在其他设备登录,如非本人操作,请尽快联系客服"
            showMessageTips(message, false)
        }
    }

    /**
     * Every live BaseActivity receives this and finishes, whether visible or not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitApp(cleanAllAct: E_CleanAllAct?) {
        finish()
    }

    /**
     * An R_CostInfo posted on the bus is treated as a completed car return.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReturnSuccess(event: R_CostInfo?) {
        if (isVisibleToUser) showMessageTips("还车成功,订单已结束", true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushTips(tips: R_PushTips) {
        // Push tips are skipped on the listed payment, arrears, loading and failure screens and on
        // any screen not in front.
        if (!isVisibleToUser || this is LoadingActivity
                || this is FirstAct || this is PayOrderActivity
                || this is ReturnFailReasonActivity || this is ArrearsListActivity
                || this is ArrearsDetailActivity
        ) return

        // A push-originated tip on the main screen goes to its hook; a forced tip shows a
        // one-button dialog whose click navigates and finishes; otherwise only the confirm button
        // of a two-button dialog navigates.
        if (tips.isFromPush && this is Main2Activity)  onMainPushTips()
        else if (tips.isForce) showOneBtnMsgTips(tips.title, tips.contentStr, tips.buttonStr, false, object : CommonOneDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                jumpToActivityAndFinish(tips.localUrl)
            }
        })
        else showMsgTips(tips.title, tips.contentStr, tips.cancelStr, tips.buttonStr, false, object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) jumpToActivityAndFinish(tips.localUrl)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toAuth(cleanAllAct: E_ToAuth?) {
        if (!isVisibleToUser) return
        // The loading screen hands off to the main screen instead of showing authentication
        // prompts.
        if (this is LoadingActivity) (this as LoadingActivity).toMain()
        else when {
            // Each certification state gets a different answer; on confirm the pending upload file
            // list is cleared before the authentication flow starts, and any other state does
            // nothing.
            UserUtil.isCertificationInReview() -> showOneBtnMsgTips("身份认证", "您还没有进行身份认证,请先认证身份证、驾驶证", object : CommonOneDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (confirm) {
                        UploadFiles.getInstance().fileUrls.clear()
                        UserUtil.getOrCreateInstance()?.jumpToAuthentication()
                    }
                }
            })
            UserUtil.isCertificationPending() -> showMessageTips("用户资料审核中,请耐心等待审核完成", false)
            UserUtil.isCertificationDisabled() -> showMessageTips("帐号已被封禁,无法使用此功能", false)
            else -> { }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toChargeDeposit(cleanAllAct: E_ToDeposit?) {
        if (!isVisibleToUser) return
        if (this is LoadingActivity) (this as LoadingActivity).toMain()
        else if (UserUtil.isMoneyUnpaid()) showOneBtnMsgTips("温馨提示", "您还未充值保证金,请先充值保证金", true, object : CommonOneDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) {
                    RunningConstant.resumePay = null
                    shareVM.paySuccess.value = false
                    ARouter.getInstance().build("/main/chargeDeposit").navigation(this@BaseActivity, app.navCallback)
                }
            }
        })
    }

    fun callService(phone: String) { PhoneUtils.dial(phone) }
    /**
     * With jump false the request still runs but no loading, toast or action follows. With
     * forceCall only a phone number is used; otherwise a service URL opens a web page with the
     * hotline and takes priority over dialing.
     */
    fun showCallService(jump: Boolean, forceCall: Boolean = false) {
        if (jump) showLoading("")
        DataUtil.getInstance().observeServiceCenter(DataUtil.currentCity.cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(object : DisposableObserver<R_ServiceCenter>() {
                    override fun onNext(r: R_ServiceCenter) {
                        if (jump) {
                            dismissLoading()
                            if (forceCall) {
                                if (r.hasPhone()) callService(r.phone)
                                else showToastTips("本地区尚未开通服务电话")
                            } else if (r.hasUrl()) {
                                WebUtil.openWebWithHotline(r.url, "客服中心", r.phone)
                            } else if (r.hasPhone()) {
                                callService(r.phone)
                            } else showToastTips("本地区尚未开通服务电话")
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (jump) dismissLoading()
                        val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                        if (jump) showToastTips(errorMsg)
                    }

                    override fun onComplete() {
                        if (jump) dismissLoading()
                    }
                })
    }

    open fun startNav(locationNow: Location_?, locationEnd: Location_?) {
        if (locationNow == null || locationEnd == null){
            return
        }
        // The dialog is attached to whatever activity is on top, not necessarily this one.
        NativeDialog(ActivityUtils.getTopActivity(), locationNow, locationEnd).show()
    }

    protected fun getActivityViewModelProvider(activity: AppCompatActivity): ViewModelProvider = ViewModelProvider(activity, activity.defaultViewModelProviderFactory)

    protected fun getAppViewModelProvider(): ViewModelProvider = (application as MainApplication).getAppViewModelProvider(this)

    open fun getReqUrl(controlUrl: String): String {
        // The base URL is read from shared preferences on every call, so a changed base takes
        // effect on the next request.
        return SPStaticUtils.getString("KEY_BASE_URL") + controlUrl
    }

    fun <T> bindLifecycle(): AutoDisposeConverter<T> {
        // With no event given, AutoDispose disposes at the event matching the one current at
        // subscribe time, e.g. subscribed in onStart means disposed in onStop.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))
    }

    fun <T> bindLifecycle(untilEvent: Lifecycle.Event?): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, untilEvent))
    }

    open fun jumpToScanQRActivity() {
        // A fresh RxPermissions is built here rather than the field; the scanner opens only when
        // permission is granted and CommonUtil reports the camera usable.
        RxPermissions(this).request("android.permission.CAMERA")
                .`as`(bindLifecycle<Boolean>(Lifecycle.Event.ON_DESTROY))
                .subscribe { granted ->
                    if (granted && CommonUtil.isCameraAvailable()) scannerAct.launch(Intent(this, QRScanActivity::class.java))
                    else showMessageTips("请打开此应用的摄像头权限！", false)
                }
    }

    open fun showLoading(msg: String) {
        // Any previous spinner is closed first so at most one shows; when not visible the old one
        // is closed and none is shown.
        dismissLoading()
        if (isVisibleToUser) {
            // An empty message falls back to the default loading text.
            val message = if (!StringUtils.isEmptyString(msg)) msg else "加载中..."
            LogUtils.w("->showLoading:$message")
            xprogressDialog = XProgressDialog.showProgress(this, message, true, null)
        }
    }

    open fun dismissLoading() {
        LogUtils.w("-> dismissLoading()")
        // The reference is kept after dismissal; isShownLoading checks isShowing, so repeated
        // calls are harmless.
        if (isShownLoading) xprogressDialog?.dismiss()
    }

    val isShownLoading: Boolean
        get() = xprogressDialog != null && xprogressDialog!!.isShowing()

    override fun startService(service: Intent): ComponentName? {
        // On Android 8.0 and later every service started from a screen is started as a foreground
        // service.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service)
        } else {
            super.startService(service)
        }
    }

    open fun showMessageTips(msg: String, isOk: Boolean) {
        showMessageTips(msg, isOk, null)
    }

    /**
     * Only shown while visible, and always replaces any tips dialog still open.
     */
    fun showMessageTips(msg: String, isOk: Boolean, onDismissListener: DialogInterface.OnDismissListener?) {
        if (isVisibleToUser) {
            dismissTipsDialog()
            tipsDialog = TipsDialog.showTipsDialog(this, msg, isOk, true, onDismissListener)
        }
    }

    protected fun dismissTipsDialog() {
        LogUtils.w("-> dismissTipsDialog()")
        if (tipsDialog != null && tipsDialog!!.isShowing()) {
            tipsDialog?.dismiss()
        }
    }

    /**
     * Covers the two-button msgTips only, not the tips, one-button or update dialogs.
     */
    val isShowingTipsCommon: Boolean
        get() = msgTips != null && msgTips!!.isShowing()

    protected fun dismissOneBtnTips() {
        if (msgOneBtnTips != null) {
            if (msgOneBtnTips!!.isShowing()) msgOneBtnTips!!.dismiss()
        }
    }

    protected fun showMsgTips(title: String?, msg: String?, listener: CommonDialog.OnCloseListener?) {
        // The short overloads fill in default button texts, posId 0 and a cancelable dialog.
        showMsgTips(title, msg, "取消", "确定", 0, true, listener)
    }

    protected fun showMsgTips(title: String?, msg: String?, posBtn: String?, listener: CommonDialog.OnCloseListener?) {
        showMsgTips(title, msg, "取消", posBtn, 0, true, listener)
    }

    protected fun showMsgTips(title: String?, msg: String?, negaBtn: String?, posBtn: String?, listener: CommonDialog.OnCloseListener?) {
        showMsgTips(title, msg, negaBtn, posBtn, 0, true, listener)
    }
    protected fun showMsgTips(title: String?, msg: String?, negaBtn: String?, posBtn: String?, canceled: Boolean, listener: CommonDialog.OnCloseListener?) {
        showMsgTips(title, msg, negaBtn, posBtn, 0, canceled, listener)
    }

    protected fun showMsgTips(title: String?, msg: String?, negaBtn: String?, posBtn: String?, posId: Int, canceled: Boolean = true, listener: CommonDialog.OnCloseListener?) {
        if (isVisibleToUser) {
            // A two-button dialog still showing is closed before its replacement is built.
            if (isShowingTipsCommon) msgTips?.dismiss()
            msgTips = CommonDialog(this, R.style.dialog, msg, listener)
            msgTips?.posId = posId
            // Controls whether the back key closes the dialog.
            msgTips?.setCancelable(canceled)   //back exit easy
            msgTips?.withTitle(title)?.setNegativeButton(negaBtn)?.setPositiveButton(posBtn)?.show()
        }
    }

    /**
     * Hook for the main screen when a push-originated tip arrives.
     */
    open fun onMainPushTips() {}

    protected fun showOneBtnMsgTips(title: String?, msg: String?, listener: CommonOneDialog.OnCloseListener?) {
        // This overload always makes the dialog non-cancelable.
        showOneBtnMsgTips(title, msg, "确定", false, listener)
    }

    protected fun showOneBtnMsgTips(title: String?, msg: String?, cancelByOutsideClick: Boolean = false, listener: CommonOneDialog.OnCloseListener?) {
        showOneBtnMsgTips(title, msg, "确定", cancelByOutsideClick, listener)
    }

    protected fun showOneBtnMsgTips(title: String?, msg: String?, posBtn: String?, cancelByOutsideClick: Boolean = false, listener: CommonOneDialog.OnCloseListener?) {
        if (isVisibleToUser) {
            dismissOneBtnTips()
            msgOneBtnTips = CommonOneDialog(this, R.style.dialog, msg, listener)
            msgOneBtnTips?.setTitle(title)?.setPositiveButton(posBtn)?.show()
            // cancelByOutsideClick drives both outside touches and the back key, so false means
            // the dialog closes only through its button.
            msgOneBtnTips?.setCanceledOnTouchOutside(cancelByOutsideClick)       //外部点击事件 true为点击可取消,false为不可取消.
            msgOneBtnTips?.setCancelable(cancelByOutsideClick)   //back exit easy
        }
    }

    /**
     * Opens a preview of the given media at position using the Glide image engine; downloading
     * from the preview stays enabled.
     */
    fun showPreviewImgList(position: Int = 0, disImgs: ArrayList<LocalMedia>?) = PictureSelector.create(this)
                .openPreview()
                .setSelectorUIStyle(PictureSelectorStyle())
                .isHidePreviewDownload(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, disImgs)

    fun showToastTips(msg: String) { ToastUtils.showShort(msg) }
    fun showCameraTips() {
        // Forces the visible flag on so the one-button dialog is shown even if called between
        // onPause and onResume; it stays true until the next onPause.
        isVisibleToUser = true
        showOneBtnMsgTips("温馨提示", "拍照功能需要授予此应用的相机(摄像头)访问权限,请前往授权。", "去授权", true, object : CommonOneDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                LogUtils.d("-->onClick confirm:$confirm")
                // Confirm opens this app's system settings page; cancel shows a tip asking again
                // for camera permission.
                if (confirm) PermissionUtils.launchAppDetailsSettings()
                else showMessageTips("请授予此应用的相机(摄像头)访问权限！", false)
            }
        })
    }

    protected fun showUpdateTips(version: String, isForce: Boolean, isShowBugList: Boolean, bugListData: List<String>?, listener: UpdateDialog.OnCloseListener?) {
        // Unlike the other dialogs this one is not gated by isVisibleToUser; onStop still
        // dismisses it.
        updateTips = UpdateDialog(this, R.style.dialog, "版本号:" + version, listener)
        updateTips?.setTitle("发现新版本")?.setNegativeButton("暂不升级")?.setPositiveButton("立即升级")
                ?.setForceUpdate(isForce)?.setShowBugList(isShowBugList)?.setBugListData(bugListData)?.show()
    }

    protected fun backOrHome() {
        LogUtils.e("->backOrHome()")
        // When the main screen is already in the stack a plain back returns to it; otherwise the
        // main screen is routed to.
        if (ActivityUtils.isActivityExistsInStack(Main2Activity::class.java)) super.onBackPressed()
        else backToHome(true)
    }

    /**
     * @param isRefresh
     */
    protected fun backToHome(isRefresh: Boolean) {
        LogUtils.e("->backToHome($isRefresh)")
        // The refresh flag is stored on MainApplication and the saved return point is cleared,
        // then the main route opens with the left-slide transition and this screen finishes on
        // stop.
        MainApplication.isRefreshClickPoint = isRefresh
        if (isRefresh) DataUtil.clearReturnPoint()
        jumpToBackActivityAndFinish("/main/main")
    }

    /**
     * @param activity route
     */
    fun jumpToActivity(activity: String?): Boolean {
        // Clearing the flag cancels any deferred finish requested earlier, so this screen stays in
        // the stack.
        isWaitFinish = false
        LogUtils.d("jumpToActivity: $activity")
        // Returns true once navigation is requested; a null or empty route returns false without a
        // message, and a routing exception shows the path error tip.
        if (activity != null && activity.isNotEmpty()) try {
            ARouter.getInstance().build(activity).navigation(this, app.navCallback)
            return true
        } catch (e: Exception) {
            e.printStackTrace();
            showMessageTips("页面路径错误", false)
        }
        return false
    }

    fun jumpToActivityAndFinish(path: String): Boolean {
        // An empty path skips navigation but still returns true with the deferred finish set.
        isWaitFinish = true
        if (path.isNotEmpty()) try {
            ARouter.getInstance().build(path).navigation(this, app.navCallback)
        } catch (e: Exception) {
            e.printStackTrace();
            showMessageTips("页面路径错误", false)
            return false
        }
        return true
    }
    fun jumpToBackActivityAndFinish(path: String): Boolean {
        // Same as jumpToActivityAndFinish, with the left-slide transition applied to the route.
        isWaitFinish = true
        LogUtils.d("jumpToActivity: $path")
        if (path.isNotEmpty()) try {
            ARouter.getInstance().build(path).withTransition(R.anim.leftin, R.anim.leftout).navigation(this, app.navCallback)
        } catch (e: Exception) {
            e.printStackTrace();
            showMessageTips("页面路径错误", false)
            return false
        }
        return true
    }

    fun finishWithOrderToUseCar() {
        LogUtils.e("->finishWithOrderToUseCar()")
        when {
            // A logged-in user with an order id that passes validation goes to the car-use screen;
            // every other case returns home with refresh.
            UserUtil.isLoggedIn() -> if (OrderUtil.hasOrderId() && OrderUtil.isValidated()) {
                jumpToBackActivityAndFinish("/activity/useCar")
            } else backToHome(true)

            !UserUtil.isLoggedIn() -> backToHome(true)

            else -> backToHome(true)
        }
    }

    fun finishWithOrder() {
        LogUtils.e("->finishWithOrder()")
        when {
            // A logged-in user with an order id simply finishes back to the previous screen; every
            // other case returns home with refresh.
            UserUtil.isLoggedIn() && OrderUtil.hasOrderId() -> finish()

            !UserUtil.isLoggedIn() -> backToHome(true)

            else -> backToHome(true)
        }
    }

    fun fixInputLeak() {
        // Delegates to KeyboardUtils to release the input method's reference to this activity.
        KeyboardUtils.fixSoftInputLeaks(this)
    }

    fun isNetWorkConnected(): Boolean { return NetworkUtils.isConnected() }

    @TargetApi(17)
    protected fun hasSoftKeys(windowManager: WindowManager): Boolean {
        // Compares the full display size with the size available to the app; any gap means system
        // bars such as navigation keys take space, e.g. real height 2340 against usable 2210
        // returns true.
        val display = windowManager.defaultDisplay
        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        val realHeight = realMetrics.heightPixels
        val realWidth = realMetrics.widthPixels
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val displayHeight = displayMetrics.heightPixels
        val displayWidth = displayMetrics.widthPixels
        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Mirrors the onCreate check: on Android 8.0 a translucent or floating activity ignores
        // orientation requests, and elsewhere any exception from the platform is caught and
        // logged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating) {
            LogUtils.d("avoid calling setRequestedOrientation when Oreo.")
            return
        }
        try { super.setRequestedOrientation(requestedOrientation) } catch (e: Exception) { e.printStackTrace() }
    }

    private val isTranslucentOrFloating: Boolean
        private get() {
            // Reads the window style attributes through the platform's internal styleable array
            // and its hidden check; any reflection failure yields false.
            var result = false
            try {
                val styleableRes = Class.forName("com.android.internal.R\$styleable").getField("Window")[null] as IntArray
                val ta = obtainStyledAttributes(styleableRes)
                val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                m.isAccessible = true
                // The TypedArray is recycled in finally even if the invoke throws.
                result = try { m.invoke(null, ta) as Boolean } finally { ta.recycle() }
                m.isAccessible = false
            } catch (e: Exception) { e.printStackTrace() }
            return result
        }

    private fun fixOrientation(): Boolean {
        try {
            // Resets the orientation stored in the activity's private ActivityInfo to unspecified
            // so the Android 8.0 check in onCreate passes; returns false when reflection fails.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field[this] as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) { e.printStackTrace() }
        return false
    }

    protected fun setMIUIStatusBarDarkIcon(darkIcon: Boolean) {
        // Sets or clears a device-specific dark-icon window flag found by reflection; devices
        // without the class land in the empty catch.
        val clazz: Class<*> = window.javaClass
        try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            // The flag is always the mask, so passing 0 as the value clears it when darkIcon is
            // false.
            extraFlagField.invoke(window, if (darkIcon) darkModeFlag else 0, darkModeFlag)
        } catch (ignored: Exception) { }
    }

    /**
     * Toggles one bit of a device-specific field on the window attributes and writes them back;
     * e.g. value 0b0100 with bit 0b0010 becomes 0b0110 when setting and returns to 0b0100 when
     * clearing.
     */
    protected fun setMeizuStatusBarDarkIcon(darkIcon: Boolean) {
        try {
            val params = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(params)
            value = if (darkIcon) value or bit else value and bit.inv()
            meizuFlags.setInt(params, value)
            window.attributes = params
        } catch (ignored: Exception) { }
    }
}
