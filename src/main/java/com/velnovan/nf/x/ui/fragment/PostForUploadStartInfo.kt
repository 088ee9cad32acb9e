/*
 * Sends one POST for the start info upload and converts the reply to Result using the
 * UploadStartInfoResultToken type. It configures the request, lets block and then NetConfig's
 * interceptor adjust it, and executes it synchronously on the calling thread.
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
suspend fun CoroutineScope.postForUploadStartInfo(path: String, tag: Any?, block: (BodyRequest.() -> Unit)? = null): Result {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    // Because the interceptor runs after block, it has the last word over anything block set on
    // the request.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<Result>())
    val okRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okRequest).execute()
    val convert = request.converter
    return try {
        convert.onConvert<Result>(UploadStartInfoResultToken().type, response) as Result
    } catch (cause: NetException) {
        // NetException and its subclasses pass through unchanged; everything else becomes a
        // ConvertException.
        throw cause
    } catch (cause: Throwable) {
        throw ConvertException(response, cause = cause)
    }

}
