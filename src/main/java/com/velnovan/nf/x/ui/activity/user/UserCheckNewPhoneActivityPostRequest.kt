/*
 * Provides a suspending POST helper that builds a Net BodyRequest, runs the configured request
 * interceptor and executes the call synchronously through OkHttp. It then converts the response
 * into Result with the request's converter. Because execute blocks, callers such as reqChangePhone
 * run it inside an IO async block.
 */
package com.velnovan.nf.x.ui.activity.user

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

suspend fun CoroutineScope.postRequest(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): Result {
	val scope = this
	// Throws if the scope is already cancelled, so no request is sent.
	scope.coroutineContext.ensureActive()
	val request: BodyRequest = BodyRequest()
	request.setPath(path)
	request.method = Method.POST
	request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
	request.setTag(tag)
	if (block != null) block(request)
	val interceptor = NetConfig.requestInterceptor
	interceptor?.interceptor(request)
	request.okHttpRequest.setKType(typeOf<Result>())
	val okhttpRequest = request.buildRequest()
	val response = request.okHttpClient.newCall(okhttpRequest).execute()
	val converter = request.converter
	val succeed = try {
		converter.onConvert<Result>(UserCheckNewPhoneActivityResultToken().type, response) as Result
	} catch (e: NetException) {
		throw e
	} catch (e: Throwable) {
		throw ConvertException(response, cause = e)
	}
	return succeed
}
