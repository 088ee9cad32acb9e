/*
 * Turns any Throwable into the message the user should see. For some server codes it also has side
 * effects: logging out, clearing the current order, clearing uploaded file URLs, sending events or
 * scheduling navigation. getErrorMessage sorts the exception into a numeric code and a raw
 * message, and it returns at once for timeouts and for the network-library exceptions. The code
 * and message then go to formatErrorMessage, which maps each code to display text. Navigation runs
 * through navigateToPath, either immediately or 1200 ms later on x.task().
 */
package com.velnovan.nf.x.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.channel.sendEvent
import com.drake.net.exception.NetException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.velnovan.nf.datautil.exception.ErrorCode
import com.velnovan.nf.datautil.exception.FailedException
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.event.E_Logout
import com.velnovan.nf.x.ui.activity.car.ConfirmOrderCar2Activity
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.UserUtil

import java.util.concurrent.TimeoutException

import org.greenrobot.eventbus.EventBus
import org.xutils.x

import retrofit2.HttpException

/**
 * 解析异常，返回错误信息
 */
object ErrorMsgUtil {

    @JvmStatic
    fun getErrorMessage(ex: Throwable): String {
        // Code 0 means no usable code was found. isShow stays true unless the exception carries
        // its own flag.
        var errorCode = 0
        var errorMsg: String? = ""
        var isShow = true

        // The type checks run in order, so an exception that matches an earlier type never reaches
        // a later branch.
        if (ex is HttpException) {
            errorCode = ex.code()
            // For an HTTP error the message is just the status number; for example, 404 reaches
            // formatErrorMessage's fallback branch and is shown as "404".
            errorMsg = errorCode.toString() + ""
        } else if (ex is HttpResultException) {
            val res = ex.result
            isShow = ex.isShow
            errorCode = res.rspCode
            errorMsg = res.rspMsg
        } else if (ex is FailedException) {
            isShow = ex.isShow
            // A FailedException is turned into one of two pseudo-codes, so formatErrorMessage can
            // tell shown failures from hidden ones.
            errorCode = if (ex.isShow) ErrorCode.PROC_FAILED_SHOW else ErrorCode.PROC_FAILED_HIDE
            errorMsg = ex.message
        } else if (ex is NullPointerException) {
            errorCode = ErrorCode.NULL_ERROR
        } else if (ex is TimeoutException) {
            return "网络请求超时"
        } else if (ex is ResponseException) {
            return ex.message ?: ""
        } else if (ex is ServerResponseException) {
            return ex.message.toString() + ""
        } else if (ex is NetException) {
            return "手机网络当前不可用,请重试\n" + ex.message
        } else if (ex is NetUnknownHostException) {
            return ex.message.toString() + ""
        } else {
            val errorString = ex.message ?: ""
            errorMsg = errorString

            // A message made only of digits is taken as a server code; for example, " 1065 "
            // becomes code 1065 and shows the unpaid-violation text.
            if (StringUtils.isDigitsOnly(errorString.trim { it <= ' ' })) {
                errorCode = errorString.trim { it <= ' ' }.toInt()
            } else if (StringUtils.isEmptyString(errorString)) {
                // A missing message is given code -1, which is handled by the -1 branch in
                // formatErrorMessage.
                errorCode = -1
            } else if (errorString.contains("Failed to connect") || errorString.contains("acmeapp") || errorString.contains("timed out")) {
                return ""
            } else {
                //无法预知和未处理的异常
                return errorString
            }
        }

        // A nonzero code with isShow set goes through formatErrorMessage. Code 0 with isShow set
        // gives the generic no-data text. When isShow is false, formatErrorMessage is never
        // called, so none of its side effects run either, such as the logout.
        if (0 != errorCode && isShow) {
            errorMsg = formatErrorMessage(errorCode, errorMsg)
        } else if (isShow) {
            errorMsg = "获取数据失败,未获取到有效数据"
        } else {
            errorMsg = ""
        }

        return errorMsg ?: ""
    }

    fun formatErrorMessage(errorCode: Int, errorMsg: String?): String {
        var msg = errorMsg

        if (StringUtils.isNotEmpty(msg)) {
            msg = msg?.replace("".toRegex(), "")
            msg = msg?.replace(" ;".toRegex(), "")
            if (msg != null && msg.contains("") && msg.lastIndexOf("") + 5 <= msg.length) {
                msg = msg.substring(msg.lastIndexOf("") + 5)
            }
        }

        // 为 true 时延迟跳转
        var toLoginPage = true
        var navPath: String? = null
        var errorMessage = ""

        var modeCode = errorCode

        // The branches are matched from top to bottom, so if an ErrorCode constant equals a
        // literal listed earlier, the earlier branch wins.
        when (modeCode) {
            -2 -> {
                errorMessage = ""
                toLoginPage = false
            }
            -1, 1, 2, 3 -> errorMessage = ""
            1020 -> errorMessage = "图片上传失败，请重新上传"
            1021, 1095 -> {
                toLoginPage = false
                LogUtils.d("-->toLogin()")
                if (msg != null) {
                    errorMessage = msg
                }
                // The logout call and the E_Logout event both depend on RequestUtil.requestFlag
                // being positive and sharedText being non-empty. Otherwise only the server message
                // is returned.
                if (RequestUtil.requestFlag > 0 && !RequestUtil.sharedText.isNullOrEmpty()) {
                    (x.app() as MainApplication).logout()
                    EventBus.getDefault().post(E_Logout(msg))
                    navPath = ""
                }
            }
            1061 -> errorMessage = "$msg"
            1062 -> errorMessage = "$msg"
            1064 -> {
                if (msg != null) {
                    errorMessage = msg
                }
            }
            1065 -> {
                errorMessage = "您有未处理的违章，暂不能租车，若有疑问，请联系客服。"
                navPath = ""
            }
            1072 -> {
                errorMessage = "启动充电失败 $msg"
            }
            1073 -> {
                errorMessage = "$msg"
            }
            -10 -> errorMessage = ""
            1007 -> {
                errorMessage = "您有欠款，暂不能租车，请支付欠款后再租车"
                navPath = ""
            }
            1014 -> {
                errorMessage = "无此订单存在"
            }
            1017 -> {
                errorMessage = "服务器无此文件"
            }
            ErrorCode.NO_ORDER -> {
                toLoginPage = false
                errorMessage = "此订单已结束"
                // The cached current order is cleared only if OrderUtil holds an order id.
                if (OrderUtil.hasOrderId()) {
                    OrderUtil.getInstance()?.clearCurrentOrder()
                }
            }
            1057 -> {
                errorMessage = "您的强制还车申请还未处理完成,暂不能约车"
                navPath = ""
            }
            2014 -> {
                errorMessage = "" + msg
            }
            9999 -> errorMessage = ""
            ErrorCode.PROC_FAILED_SHOW -> {
                if (msg != null) {
                    errorMessage = msg
                }
            }
            ErrorCode.PROC_FAILED_HIDE -> {
                toLoginPage = false
                if (msg != null) {
                    errorMessage = msg
                }
            }
            //------------------------网络处理状态-----------------
            9 -> errorMessage = ""
            ErrorCode.TIME_OUT_ERROR -> errorMessage = "连接服务器超时"
            ErrorCode.NULL_ERROR -> errorMessage = ""
            1001, 1002 -> errorMessage = ""
            1003 -> {
                // The collected upload URLs are cleared, so a new verification upload does not
                // reuse files from before.
                UploadFiles.getInstance().fileUrls.clear()
                errorMessage = "您未进行身份证，驾驶证认证，暂不能租车，请尽快完成身份证，驾驶证的认证"
                navPath = ""
            }
            1004 -> {
                UploadFiles.getInstance().fileUrls.clear()
                errorMessage = "您的身份证或驾驶证认证未通过，暂不能租车，请重新上传资料进行认证"
                navPath = ""
            }
            1005 -> {
                errorMessage = ""
                navPath = ""
            }
            1035 -> {
                if (msg != null) {
                    errorMessage = msg
                }
            }
            1036 -> errorMessage = "还车失败,请重试,如多次失败,请联系客服处理"
            1037 -> errorMessage = "已取车,请尝试重新打开APP"
            1038 -> {
                toLoginPage = false
                // A Channel event tagged "has_unpaid_order" carries the message. errorMessage
                // keeps its initial value, so the caller gets no text for this code.
                sendEvent(msg ?: "", "has_unpaid_order")
            }
            1039 -> errorMessage = "还车失败,请重试,如多次失败,请联系客服处理"
            1040 -> {
                errorMessage = "$msg"
            }
            1041 -> {
                errorMessage = "$msg"
            }
            1042 -> {
                errorMessage = "$msg"
            }
            1043 -> {
                errorMessage = "$msg"
            }
            1044 -> errorMessage = "$msg,如多次失败,请联系客服处理"
            1045 -> {
                errorMessage = ""
            }
            else -> {
                // Codes from 100 to 999, which are the HTTP statuses passed in by getErrorMessage,
                // are shown as the number. Any other unknown code shows the server message, or the
                // number if the message is empty. For example, 503 shows "503", and 2100 with
                // message "x" shows "x".
                if (modeCode >= 100 && modeCode < 1000) {
                    errorMessage = "" + modeCode
                } else if (StringUtils.isEmptyString(msg)) {
                    errorMessage = "" + modeCode
                } else if (msg != null) {
                    errorMessage = msg
                }
            }
        }

        // Navigation happens only when navPath is non-empty. When toLoginPage is true, it is
        // posted 1200 ms later on x.task(); otherwise it runs at once.
        if (!StringUtils.isEmptyString(navPath)) {
            if (toLoginPage) {
                // navPath is copied into a val, so the posted Runnable uses the path as it stood
                // when it was scheduled.
                val temp = navPath
                x.task().postDelayed(Runnable {
                    navigateDelayed(temp)
                }, 1200)
            } else {
                navigateToPath(navPath)
            }
        }

        return errorMessage
    }

    /**
     * 处理路由导向
     *
     * @param navPath 页面路由
     */
    private fun navigateToPath(navPath: String?) {
        // The authentication route goes through UserUtil. Every other path is opened with ARouter
        // from the top activity, using the application's navigation callback.
        if (navPath == "/main/authentication") {
            UserUtil.getOrCreateInstance()?.jumpToAuthentication()
        } else {
            val activity = ActivityUtils.getTopActivity()
            ARouter.getInstance().build(navPath).navigation(ActivityUtils.getTopActivity(), (x.app() as MainApplication).navCallback)
            // The activity that was on top before the navigation call is checked. If it is
            // ConfirmOrderCar2Activity, its isToFinish flag is set.
            if (activity is ConfirmOrderCar2Activity) {
                activity.isToFinish = true
            }
        }
    }

    /**
     * 处理跳转导向
     *
     * @param navPath 导向
     */
    private fun navigateDelayed(navPath: String?) {
        // This only forwards to navigateToPath and serves as the target of the delayed Runnable in
        // formatErrorMessage.
        navigateToPath(navPath)
    }
}
