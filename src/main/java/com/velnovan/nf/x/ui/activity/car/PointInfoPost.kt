/*
 * Same flow as postControlCar: builds a POST for the path, applies the caller's block and then the
 * global interceptor, executes it synchronously and converts the reply to Result via
 * PointInfoResultTypeToken.
 */
package com.velnovan.nf.x.ui.activity.car

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.velnovan.nf.datautil.bean.Result
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

suspend fun postPointInfo(
    path: String?,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): Result {
    // Stops early with cancellation if the coroutine is no longer active.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    // The interceptor runs last, after the block has set the body.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<Result>())
    val requestBody = request.okHttpClient.newCall(request.buildRequest())
    val response = requestBody.execute()
    val converter = request.converter
    val result = try {
        converter.onConvert<Result>(PointInfoResultTypeToken().type, response) as Result
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Wraps conversion errors other than NetException together with the response; a
        // NetException is rethrown as is.
        throw ConvertException(response, cause = e)
    }
    return result
}
