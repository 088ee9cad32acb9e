/*
 * Hosts a web page in an AgentWeb view and acts as the native side of its JavaScript bridge. The
 * page calls the object registered as "nativeObj", which reaches this activity through WebListener
 * for payment, permissions, location, navigation, login and closing. Results go back by invoking a
 * named JavaScript function with a JSON string. Payment progress lives in the shared PayUtil
 * instance and the waitCheckResult flag, which onResume inspects when the user returns from a
 * payment app. Permission requests that send the user to system settings are resolved in onStart
 * on the way back, with isCreate used to skip the first start.
 */
package com.velnovan.nf.x.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.channel.receiveEvent
import com.just.agentweb.WebChromeClient
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseAgentWebActivity
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.PayVM
import com.velnovan.nf.x.databinding.ActivityWebBinding
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.response.bean.R_PayType
import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.fragment.PayFragment
import com.velnovan.nf.x.ui.i.WebListener
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.utils.IWeb
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.PayUtil
import com.velnovan.nf.x.utils.unit.ShareUtil
import com.velnovan.nf.x.utils.unit.UserUtil

import org.xutils.x

@Route(path = "/web/x5WebActivity2")
class EasyWebActivity : BaseAgentWebActivity(), ShareUtil.ShareEvent, PayUtil.PayResult,
    WebListener {

    /**
     * These stay null or false until ARouter.inject runs in onCreate, so nothing may read them
     * before that.
     */
    @Autowired @JvmField var web_title: String? = null
    @Autowired @JvmField var web_url: String? = null
    @Autowired @JvmField var backAct: String? = null
    @Autowired @JvmField var backHome: Boolean = false
    /**
     * Set by changePrePath only while visible; onBackPressed loads it once web history is
     * exhausted, and it wins over backHome and backAct.
     */
    private var backUrl: R_URL? = null
    /**
     * True from onCreate until the end of the first onStart, so that first start skips the
     * onAppShow call and the permission recheck; every later onStart runs them.
     */
    var isCreate = false

    private lateinit var binding: ActivityWebBinding
    private lateinit var paramVM: ParamVM
    private lateinit var payVM: PayVM

    /**
     * Name of the page's JavaScript pay function and its extra data, both stored by toPay and used
     * when the "pay_to_h5" event arrives.
     */
    private var payCallBack: String? = null
    private var payExtra: String? = null

    private lateinit var shareUtils: ShareUtil
    private var payFragment: PayFragment? = null
    private lateinit var payUtil: PayUtil

    /**
     * Stored by toReqPermission so onStart can answer the same callback for the same permission
     * after the user returns from system settings.
     */
    private var callBack: String? = null
    private var permission: String? = null
    private var tips: String? = null
    var waitCheckPermission = false

    /**
     * Passes the JSON as one string argument; any exception is logged and swallowed, so a page
     * without the callback cannot crash the activity.
     */
    private fun callJS(callBack: String, json: JSONObject) {
        try {
            LogUtils.d("-->callJS callback:$callBack  json:$json")
            agentWeb.jsAccessEntrace.quickCallJs(callBack, json.toJSONString())
        } catch (e: Exception) {
            LogUtils.w(e.printStackTrace())
        }

    }

    /**
     * The IWeb flag is one-shot: it is cleared even when the user is not logged in, and a
     * logged-in user triggers a system-parameter request whose result initVM loads as the page
     * URL.
     */
    private fun checkLogin() {
        if (IWeb.getInstance()?.isNeedRedirectLogin == true) {
            IWeb.getInstance()?.isNeedRedirectLogin = false
            if (UserUtil.isLoggedIn()) {
                paramVM.loadSysParam("velnovan.h5.request.paramas.redirect.url")
            }
        }
    }

    /**
     * Called from onResume. A finished payment goes to onPaySuccess; an in-progress payment with a
     * known order id asks the server to check it; otherwise an in-progress payment loads sucUrl
     * only on a second resume. For example, after pay_to_h5 clears waitCheckResult, a first resume
     * with order id 0 loads nothing and sets the flag, and the next resume loads sucUrl.
     */
    private fun checkOrderIsPayed() {
        LogUtils.e(
                "--checkOrderIsPayed() isOrderPayed:" + payUtil.isPaySuccess() + "  isWaitCheckPay:" + payUtil.isPayInProgress())
        if (payUtil.isPaySuccess()) {
            onPaySuccess()
        } else if (payUtil.isPayInProgress() && (IWeb.getInstance()?.payOrderId ?: 0) > 0) {
            payVM.checkOrderPay(S_OrderIdData(IWeb.getInstance()?.payOrderId ?: 0))
            waitCheckResult = true
            return
        } else if (payUtil.isPayInProgress() && waitCheckResult) {
            if (payUtil.payInfo != null) {
                if (!StringUtils.isEmptyString(payUtil.payInfo.sucUrl)) {
                    agentWeb.urlLoader.loadUrl(payUtil.payInfo.sucUrl)
                }
            }
        }
        waitCheckResult = true
    }

    private fun onGetPayResult() {

    }


    /**
     * Set by waitClose(); onStop then finishes the activity, so the close waits until the activity
     * leaves the screen.
     */
    var waitClose: Boolean = false
    /**
     * Both ViewModels are activity-scoped, follow this lifecycle as observers and report errors
     * through initErrorHandler.
     */
    private fun initVM() {
        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)

        payVM = getActivityViewModelProvider(this).get(PayVM::class.java)
        lifecycle.addObserver(payVM)
        initErrorHandler(payVM)

        paramVM.sysParam2?.observe(this) { value: R_SysParam ->

            if (value.paramKey == "velnovan.h5.request.paramas.redirect.url" && value.hasValue()) {
                val url = WebUtil.buildWebUrl(value.paramValue)
                agentWeb.urlLoader.loadUrl(url)
            }
        }
        payVM.getPayResult()?.observe(this) { value -> onGetPayResult() }


        // Hands the chosen payment method back to the page's pay callback
        receiveEvent<String>("pay_to_h5") { param ->
            if (param.length > 0) {
                // Missing keys become "" and extra echoes payExtra; for example {"payment":"card"}
                // becomes {"type":"card","extra":payExtra,"antCreditCode":""}.
                val paramObj = JSON.parseObject(param)
                val obj = JSONObject()
                obj.put("type",
                        if (paramObj.containsKey("payment")) paramObj.getString("payment") else "")
                obj.put("extra", payExtra)
                obj.put("antCreditCode",
                        if (paramObj.containsKey("antCreditCode")) paramObj.getString("antCreditCode") else "")
                LogUtils.e(
                        "-->pay_to_h5 " + param + "  payCallBack:" + payCallBack + "  json:" + obj.toJSONString())

                // Clearing the flag means the next onResume without an order id only marks it,
                // instead of loading sucUrl at once.
                waitCheckResult = false
                agentWeb.jsAccessEntrace.quickCallJs(payCallBack, obj.toJSONString())
            } else {
                // An empty payload still answers the page, with every field empty.
                val obj = JSONObject()
                obj.put("type", "")
                obj.put("extra", "")
                obj.put("antCreditCode", "")
                LogUtils.e(
                        "-->pay_to_h5 " + param + "  payCallBack:" + payCallBack + "  json:" + obj.toJSONString())

                waitCheckResult = false
                agentWeb.jsAccessEntrace.quickCallJs(payCallBack, obj.toJSONString())
            }
        }
    }

    /**
     * Ignored while hidden; otherwise the web cache is cleared and the URL becomes the back-press
     * target.
     */
    override fun changePrePath(url: R_URL) {
        if (isVisibleToUser) {
            agentWeb.clearWebCache()
            backUrl = url
        }
    }

    override fun closeWeb() {
        finish()
    }

    override fun getAgentWebParent(): ViewGroup = findViewById<ViewGroup>(R.id.container)

    override fun getIndicatorColor(): Int = ColorUtils.getColor(R.color.yellow)

    override fun getIndicatorHeight(): Int = 3

    /**
     * A null or empty web_url yields "".
     */
    override fun getUrl(): String? = if (!StringUtils.isEmptyString(web_url)) web_url else ""

    override fun getWebChromeClient(): WebChromeClient? {
        return object : WebChromeClient() {

            override fun onJsAlert(view: WebView, url: String, message: String,
                                   result: JsResult): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(view: WebView, url: String, message: String,
                                     result: JsResult): Boolean {
                return super.onJsConfirm(view, url, message, result)
            }

            override fun onJsPrompt(view: WebView, url: String, message: String,
                                    defaultValue: String, result: JsPromptResult): Boolean {
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }
        }
    }

    /**
     * Order of handling: a visible pay dialog is dismissed; otherwise web history goes back; when
     * it has none, an HTTP backUrl is loaded, then backHome, then backAct, and finally the default
     * behavior.
     */
    override fun onBackPressed() {
        val isShow = payFragment != null && payFragment!!.dialog != null && payFragment!!.dialog!!.isShowing
        if (isShow) {
            payFragment?.dismiss()
            return
        } else if (!agentWeb.back()) {
            if (backUrl != null && backUrl!!.isHttpUrl) {
                agentWeb.clearWebCache()
                agentWeb.urlLoader.loadUrl(backUrl!!.url)
            } else if (backHome) {
                backToHome(true)
            } else if (!StringUtils.isEmptyString(backAct)) {
                jumpToBackActivityAndFinish(backAct!!)
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * PayUtil is reset before the listener is set so state left by an earlier page cannot trigger
     * callbacks here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        ARouter.getInstance().inject(this)

        shareUtils = ShareUtil.getInstance()
        shareUtils.setShareEvent(this)
        LogUtils.e("-->X5WebViewActivity : onCreate() end")

        payUtil = PayUtil.getInstance()
        payUtil.reset()
        payUtil.setResultListener(this)

        waitClose = false
        setContentView(binding.root)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle("")
        if (!StringUtils.isEmptyString(web_title)) {
            binding.titleText.setText(web_title)
        } else {
            binding.titleText.setText("")
        }
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        toolbar.setNavigationOnClickListener { v ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        initVM()

        // IWeb receives the pay and share helpers before it is exposed to the page as "nativeObj",
        // so bridge calls find them ready.
        IWeb.getInstance()?.init(this, payUtil, shareUtils)
        agentWeb.jsInterfaceHolder.addJavaObject("nativeObj", IWeb.getInstance())
        KeyboardUtils.fixAndroidBug5497(this)

        isCreate = true
        // Restores the WebView state saved by onSaveInstanceState when the activity is recreated.
        if (savedInstanceState != null && agentWeb.webCreator.webView != null) {
            agentWeb.webCreator.webView.restoreState(savedInstanceState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        agentWeb.webLifeCycle.onDestroy()
        fixInputLeak()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // AgentWeb gets the key first, so the back key moves through web history before the
        // activity handles it.
        return if (agentWeb.handleKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        agentWeb.webLifeCycle.onPause()
    }

    /**
     * Acts only when payInfo exists: loads failUrl if set, then clears payInfo and resets PayUtil
     * so a later resume does not act on it.
     */
    override fun onPayFailed(msg: String) {
        if (payUtil.payInfo != null) {
            if (!StringUtils.isEmptyString(payUtil.payInfo.failUrl)) {
                agentWeb.urlLoader.loadUrl(payUtil.payInfo.failUrl)
            }
            payUtil.payInfo = null
            payUtil.reset()
        }
    }

    /**
     * Does nothing while hidden, so PayUtil keeps its state until a visible resume runs
     * checkOrderIsPayed again.
     */
    override fun onPaySuccess() {
        if (isVisibleToUser) {
            ToastUtils.showShort("支付成功")
            if (payUtil.payInfo != null) {
                if (!StringUtils.isEmptyString(payUtil.payInfo.sucUrl)) {
                    agentWeb.urlLoader.loadUrl(payUtil.payInfo.sucUrl)
                }
            }
            payUtil.reset()
        }
    }

    override fun onPreShare() {
        showLoading("")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e("--> onResume()")
        agentWeb.webLifeCycle.onResume()
        checkOrderIsPayed()
        checkLogin()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (agentWeb.webCreator.webView != null) {
            agentWeb.webCreator.webView.saveState(outState)
        }
    }

    override fun onShareEnd() {
        dismissLoading()
    }

    /**
     * On a return from settings the grant is read after a 1000 ms delay and sent as {permission:
     * "true" or "false"} to the stored callback; a null callback is passed as "".
     */
    override fun onStart() {
        super.onStart()
        if (!isCreate) {
            try {
                LogUtils.w("->onStart() callJS")

                agentWeb.jsAccessEntrace.quickCallJs("onAppShow")
            } catch (e: Exception) {
                LogUtils.w(e.printStackTrace())
            }

            if (waitCheckPermission) {
                waitCheckPermission = false
                x.task().postDelayed({
                    val obj = JSONObject()
                    obj.put(permission,
                            if (PermissionUtils.isGranted(permission)) "true" else "false")
                    callJS(callBack ?: "", obj)
                }, 1000)
            }
        }
        isCreate = false
    }

    override fun onStop() {
        super.onStop()
        if (waitClose) {
            finish()
        }
    }

    /**
     * Sends {"lat","lng"} from LocService.currentPoint; nothing is sent when callStr is null.
     */
    override fun responseLoc(callStr: String?) {
        val json = JSONObject()
        val point = LocService.currentPoint
        json.put("lat", point.latitude)
        json.put("lng", point.longitude)
        if (callStr != null) {
            callJS(callStr, json)
        }
    }

    /**
     * Titles longer than 10 characters are cut; a 14-character title shows its first 10 characters
     * plus "...".
     */
    override fun setTitle(view: WebView?, title: String?) {
        super.setTitle(view, title)
        var tmp = title
        if (tmp != null) {
            if (tmp.length > 10) {
                tmp = tmp.substring(0, 10) + "..."
            }
        }

        binding.titleText.setText(tmp)
    }

    override fun toLogin() {
        LogUtils.d("-->toLogin()")
        ARouter.getInstance().build("/main/login").withBoolean("isBackToHome", false)
                .navigation(this, app.navCallback)
    }

    override fun toNav(loc: Location_) {
        val point = LocService.currentPoint
        val nowLoc = Location_(point.latitudeDouble, point.longitudeDouble)
        nowLoc.setAddress(MainApplication.localAddressStr)
        startNav(nowLoc, loc)
    }

    /**
     * Any visible pay dialog is dismissed before a new PayFragment in TYPE_H5 mode is shown; the
     * chosen method comes back through the "pay_to_h5" event to payCallBack.
     */
    override fun toPay(money: Int, callBack: String?, payList: ArrayList<R_PayType>?, extra: String?) {
        payCallBack = callBack
        payExtra = extra
        RunningConstant.resumePay = null
        if (payFragment != null && payFragment!!.dialog != null && payFragment!!.dialog!!.isShowing) {
            payFragment?.dismiss()
        }
        payFragment = ARouter.getInstance().build("/fragment/payMoney").withInt("money", money)
                .withInt("payType", PayFragment.TYPE_H5).withObject("payList", payList)
                .navigation(this, app.navCallback) as PayFragment
        payFragment?.show(supportFragmentManager, "")
    }

    /**
     * When the permission is already granted, the JSON result is returned at once; otherwise "" is
     * returned and the answer reaches the page later through callBack. Denial shows a dialog:
     * confirming opens app settings and sets waitCheckPermission for onStart, while cancelling
     * sends "false".
     */
    override fun toReqPermission(permission: String, callBack: String,
                                 tips: String): String {
        this.permission = permission
        this.callBack = callBack
        this.tips = tips
        val obj = JSONObject()
        waitCheckPermission = false
        return if (PermissionUtils.isGranted(permission)) {
            obj.put(permission, "true")
            obj.toJSONString()
        } else {
            x.task().post {
                // The request subscription is bound to ON_STOP, so leaving for settings ends it
                // and onStart takes over.
                rxPermission.request(permission).`as`(
                        bindLifecycle(Lifecycle.Event.ON_STOP)).subscribe { success ->
                    LogUtils.d("-->rxPermission request:$success")
                    isVisibleToUser = true
                    if (success) {
                        obj.put(permission, "true")
                        callJS(callBack, obj)
                    } else {
                        showOneBtnMsgTips("温馨提示", tips, "去授权", true,
                                object : CommonOneDialog.OnCloseListener {
                                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                                        dialog.dismiss()
                                        LogUtils.d("-->onClick confirm:$confirm")
                                        if (confirm) {
                                            waitCheckPermission = true
                                            PermissionUtils.launchAppDetailsSettings()
                                        } else {
                                            obj.put(permission, "false")

                                            callJS(callBack, obj)
                                        }
                                    }
                                })
                    }
                }
            }
            ""
        }
    }

    /**
     * Only sets the flag; the actual finish happens in onStop.
     */
    override fun waitClose() {
        waitClose = true
    }

    /**
     * Cleared by pay_to_h5 and set again by every checkOrderIsPayed run.
     */
    var waitCheckResult = false
}
