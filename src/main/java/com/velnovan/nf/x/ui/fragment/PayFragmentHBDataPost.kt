/*
 * Sends a POST synchronously from inside a coroutine and converts the response into a Result using
 * a TypeToken. The order matters: the caller's block runs before the global interceptor, and the
 * KType is set before the request is built.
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

/** Posts to [url] and converts the response into a [Result]; conversion failures are wrapped in [ConvertException]. */
suspend inline fun CoroutineScope.postHBData(url: String, tag: Any? = null, noinline block: ((BodyRequest) -> Unit)? = null): Result {
    // Throws CancellationException if the scope is already cancelled, so no request is sent.
    coroutineContext.ensureActive()
    return BodyRequest().apply { setPath(url) }.run {
        method = Method.POST
        setGroup(this@postHBData.coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        // Runs before the global interceptor, so the interceptor sees the caller's body and
        // settings.
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<Result>())
        val request = buildRequest()
        // execute() blocks the current thread until the response arrives.
        val response = okHttpClient.newCall(request).execute()
        val converter = converter
        try {
            val type = PayFragmentHBDataTypeToken().type
            converter.onConvert<Result>(type, response) as Result
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
