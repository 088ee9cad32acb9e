/*
 * Runs the launch screen: it waits for four signals before moving on, then either routes to the
 * main or login screen or first asks for privacy consent. The four signals are the parameter load
 * (success or error), the city list, the lock points (or an immediate count when nobody is logged
 * in), and the end of the fade-in animation. Each signal decrements loadCount, and loadUI acts
 * once the count reaches zero. If the signals stall, a 10-second runnable forces the count to
 * zero. isKillApp decides whether destroying this screen also terminates the application: it stays
 * true unless navigation succeeded or the activity was not the task root.
 */
package com.velnovan.nf.x.ui.activity.main

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.mob.MobSDK
import com.mob.OperationCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.Abi64WebViewCompat
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.CityVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.PrivacyDialog
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import org.xutils.x

class FirstAct : BaseActivity() {

    private lateinit var paramVM: ParamVM
    private lateinit var cityVM: CityVM

    /**
     * Makes the fade-in start only on the first onResume, not each time the screen returns to the
     * foreground.
     */
    private var isLoading = true
    private var isKillApp = true

    private var privacyDialog: PrivacyDialog? = null
    private val KEY_PRIVACY_TAG = "privacy_tag"


    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.e("->onCreate")
        super.onCreate(savedInstanceState)
        isKillApp = true
        // When this activity is not the root of its task, it finishes at once with isKillApp
        // false, so onDestroy leaves the running application alone.
        if (!isTaskRoot) {
            isKillApp = false
            finish()
            return
        }
        UserUtil.getOrCreateInstance()
        // Clears the guard so startWaitHandler may post its fallback runnable again for this
        // instance.
        isloaded = false
        setContentView(R.layout.activity_loading)
        initVM()
        initView()
        isLoading = true
        MainApplication.isRefreshClickPoint = true
        MainApplication.isNeedShowAdDialog=true
        // Stores the display width in pixels.
        val p = Point()
        windowManager.defaultDisplay.getSize(p)
        RunningConstant.currentCount = p.x
        // Posting the WebView setup defers it until after onCreate has returned.
        x.task().post {
            Abi64WebViewCompat.setup(x.app())
        }

        SPStaticUtils.put("app_start_up", true)
    }

    override fun onStart() {
        LogUtils.e("->onStart")
        super.onStart()
        paramVM.loadParams()
        cityVM.loadCityList()
        // A logged-out user has no lock points to wait for, so that signal is counted immediately.
        if (UserUtil.isLoggedIn()) {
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

    override fun onStop() {
        super.onStop()
        // The fallback runnable skips loadUI while a tips dialog is showing, so a dialog must not
        // outlive the stop.
        dismissTipsDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissPrivacyDialog()
        // Terminates the whole application unless toMain ran or the user got here from a non-root
        // launch.
        if (isKillApp) {
            getApp().onTerminate()
        }
    }

    private fun dismissPrivacyDialog() {
        if (privacyDialog?.isShowing == true) {
            privacyDialog?.dismiss()
        }
    }

    private fun initVM() {
        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        cityVM = getActivityViewModelProvider(this).get(CityVM::class.java)
        lifecycle.addObserver(cityVM)
        paramVM.run {
            // An error counts the same as success, so a failed parameter load cannot hold the
            // launch screen forever.
            paramsLoaded?.observe(this@FirstAct) {
                loadComplete()
            }
            paramsError?.observe(this@FirstAct) {
                loadComplete()
            }
            // Answers the link taps in the privacy dialog, opening the configured page or a fixed
            // default when the parameter has no value.
            sysParam2?.observe(this@FirstAct) {
                if (it.paramKey == "velnovan.customer.privacy.url") {
                    WebUtil.openWebWithTitle(if (it.hasValue()) it.paramValue else "https://app.example/manage/h5/privacyAgreement/privacy-agreement.html", "Acme隐私协议")
                } else if (it.paramKey == "velnovan.protocol.url") {
                    WebUtil.openWebWithTitle(if (it.hasValue()) it.paramValue else "file:///android_asset/user_agreement.htm", "汽车分时租赁服务协议")
                }
            }
        }
        cityVM.run {
            getCityListLiveData()?.observe(this@FirstAct) {
                loadComplete()
            }
        }
        paramVM.run {
            lockPointsLoaded?.observe(this@FirstAct) {
                loadComplete()
            }
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_loading_bg).setOnClickListener {
            setHLTag(false)
        }
    }

    /**
     * Four decrements are expected. For a logged-out user: onStart gives 3, params gives 2, city
     * list gives 1, and animation end gives 0, which lets loadUI navigate.
     */
    private var loadCount = 4
    private var isNavigated = false

    /**
     * LiveData callbacks, the animation listener and the posted runnable all change loadCount, so
     * this method and loadUI share the instance lock.
     */
    @Synchronized
    private fun loadComplete() {
        loadCount--
        if (loadUI()) {
            return
        }
        startWaitHandler()
    }

    @Synchronized
    private fun loadUI(): Boolean {
        LogUtils.e("-->loadUI()  :$loadCount")
        // The count may go below zero through extra signals or the fallback runnable; any
        // non-positive value means ready.
        if (loadCount <= 0) {
            x.task().removeCallbacks(loadRunnable)
            //如果没有隐私协议标识，跳出隐私协议对话框
            if (SPStaticUtils.getBoolean(KEY_PRIVACY_TAG)) {
                // isNavigated makes sure that later calls with the count already at zero cannot
                // open the next screen twice.
                if (isNavigated) {
                    return true
                }
                isNavigated = true
                getApp().allowPrivacy()
                setHLTag(true)
                toMain()
            } else {
                showPrivacyDialog()
            }
            // Returns true whenever the count is done, even when only the dialog was shown, so
            // callers do not start the wait timer.
            return true
        }
        return false
    }

    /**
     * Writes the same flag to four preference keys: tapping the background writes false, and
     * navigating writes true.
     */
    private fun setHLTag(close: Boolean) {
        SPStaticUtils.put("main_tips_1", close)
        SPStaticUtils.put("main_tips_2", close)
        SPStaticUtils.put("use_car_tips", close)
        SPStaticUtils.put("car_info_tips", close)
    }

    /**
     * 隐私政策二次确认对话框
     */
    private fun showConfirmPrivacyDialog() {
        this.showMsgTips("温馨提示", "您需要同意《Acme隐私协议》和《Acme用户协议》，才能正常使用租车服务哦。", "拒绝", "同意", object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                submitPrivacyGrantResult(confirm)
                // The count is already at zero here, so loadUI goes straight to navigation now
                // that the tag is stored.
                if (confirm) {
                    SPStaticUtils.put(KEY_PRIVACY_TAG, true)
                    loadUI()
                } else {
                    // Refusing twice closes the screen with isKillApp true, which ends the
                    // application in onDestroy.
                    isKillApp = true
                    finish()
                }
            }
        })
    }

    private fun showPrivacyDialog() {
        // Prevents stacking a second dialog when loadUI runs again while one is already open.
        if (privacyDialog?.isShowing != true) {
            privacyDialog = PrivacyDialog(this, object : PrivacyDialog.OnCloseListener {
                override fun onPrivacyPolicyClick() {
                    paramVM.loadSysParam("velnovan.customer.privacy.url")
                }

                override fun onUserAgreementClick() {
                    paramVM.loadSysParam("velnovan.protocol.url")
                }

                /**
                 * true 是同意  false 是不同意
                 */
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    submitPrivacyGrantResult(confirm)
                    if (confirm) {
                        SPStaticUtils.put(KEY_PRIVACY_TAG, true)
                        getApp().allowPrivacy()
                        loadUI()
                    } else {
                        //进行隐私政策二次确认弹框
                        showConfirmPrivacyDialog()
                    }
                }

            })
            privacyDialog?.show()
        }
    }

    private fun startAnimation() {
        LogUtils.e("-->startAnimation()")
        AlphaAnimation(0f, 1f).apply {
            duration = 800
            isFillEnabled = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    LogUtils.e("-->onAnimationEnd()")
                    // The animation is one of the four counted signals, and it goes through the
                    // same check as loadComplete.
                    loadCount--
                    if (!loadUI()) {
                        startWaitHandler()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
            findViewById<ImageView>(R.id.iv_loading_bg).startAnimation(this)
            findViewById<ImageView>(R.id.iv_loading_bg_top).startAnimation(this)
        }
    }


    private var isloaded = false

    /**
     * Fallback after 10 seconds: it treats every pending signal as done, but navigates only if the
     * screen is visible and no tips dialog is covering it.
     */
    private val loadRunnable = Runnable {
        loadCount = 0
        LogUtils.e("->loadRunnable  isVisable: ${isVisibleToUser()}")
        isloaded = false
        if (isVisibleToUser() && !isShowingTipsCommon()) {
            loadUI()
        }
    }

    private fun startWaitHandler() {
        // isloaded lets only one delayed runnable be pending at a time, and the runnable clears it
        // when it fires.
        if (isVisibleToUser() && !isloaded) {
            isloaded = true
            x.task().postDelayed(loadRunnable, 10000)
        }
    }

    private fun submitPrivacyGrantResult(granted: Boolean) {
        MobSDK.submitPolicyGrantResult(granted, object : OperationCallback<Void?>() {
            override fun onComplete(data: Void?) {
                LogUtils.i("隐私协议授权结果提交：成功")
            }

            override fun onFailure(t: Throwable) {
                LogUtils.i("隐私协议授权结果提交：失败")
            }
        })
    }

    private fun toMain() {
        MobSDK.submitPolicyGrantResult(true, null)
        if (UserUtil.isLoggedIn()) {
            // Logs the analytics SDK in with the current request flag as the user id before
            // opening the main screen.
            SensorsDataAPI.sharedInstance().login(RequestUtil.requestFlag.toString())
            jumpToActivityAndFinish("/main/main")
        } else {
            LogUtils.d("-->toLogin()")
            jumpToActivityAndFinish("/main/login")
        }
        // Navigation has succeeded, so destroying this screen must no longer terminate the
        // application.
        isKillApp = false
    }
}
