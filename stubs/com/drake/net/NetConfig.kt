// Stand-in for Drake Net (not served): global configuration. initialize() builds the shared
// OkHttpClient; relative request paths are joined to host.
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object NetConfig {

    /** Base address that relative paths are joined to. */
    var host: String = ""

    var okHttpClient: OkHttpClient = OkHttpClient()

    /** Set by OkHttpClient.Builder.setRequestInterceptor; applied to every request before it is sent. */
    var requestInterceptor: RequestInterceptor? = null

    /** Set by OkHttpClient.Builder.setConverter; turns responses into the requested type. */
    var converter: NetConverter = NetConverter

    fun initialize(host: String = "", config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        val builder = OkHttpClient.Builder().addInterceptor(NetErrorInterceptor)
        builder.config()
        okHttpClient = builder.build()
    }

    /** Turns OkHttp's I/O failures into the library's exception types. */
    private object NetErrorInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            try {
                return chain.proceed(request)
            } catch (e: NetException) {
                throw e
            } catch (e: UnknownHostException) {
                throw NetUnknownHostException(request, e.message, e)
            } catch (e: SocketTimeoutException) {
                throw NetSocketTimeoutException(request, e.message, e)
            } catch (e: ConnectException) {
                throw NetConnectException(request, e.message, e)
            } catch (e: IOException) {
                throw HttpFailureException(request, e.message, e)
            }
        }
    }
}
