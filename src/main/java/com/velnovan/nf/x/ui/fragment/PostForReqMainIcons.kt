/*
 * Builds and runs one blocking POST whose reply is converted to Result using the
 * ReqMainIconsResultToken type. Setup runs in order: path, POST method, group and tag, then the
 * caller's block, then the global interceptor, then the OkHttp call.
 */
package com.velnovan.nf.x.ui.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.velnovan.nf.datautil.bean.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * 发送POST请求
 */
suspend fun CoroutineScope.postForReqMainIcons(path: String, tag: Any?, block: (BodyRequest.() -> Unit)? = null): Result {
    // Throws a CancellationException before any request is built if the coroutine is no longer
    // active.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<Result>())
    val okRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okRequest).execute()
    val convert = request.converter
    return try {
        convert.onConvert<Result>(ReqMainIconsResultToken().type, response) as Result
    } catch (cause: NetException) {
        throw cause
    } catch (cause: Throwable) {
        // Other failures, including a failed cast to Result, are wrapped in ConvertException with
        // the response attached.
        throw ConvertException(response, cause = cause)
    }

}
