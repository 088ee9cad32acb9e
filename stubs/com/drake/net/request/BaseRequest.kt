// Stand-in for Drake Net (not served): the request every builder block configures; it turns
// into an OkHttp Request in buildRequest().
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class BaseRequest {

    /** The address set by setPath. */
    var httpUrl: HttpUrl? = null
        protected set

    open var method: Method = Method.GET

    open var converter: NetConverter = NetConfig.converter

    open var okHttpRequest: Request.Builder = Request.Builder()

    open var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** An absolute http(s) address is used as is; anything else is joined to NetConfig.host. */
    fun setPath(path: String?) {
        val value = path.orEmpty()
        val full = if (value.startsWith("http://", true) || value.startsWith("https://", true)) {
            value
        } else {
            NetConfig.host.trimEnd('/') + "/" + value.trimStart('/')
        }
        httpUrl = full.toHttpUrlOrNull() ?: throw IllegalArgumentException("Invalid request url: $full")
    }

    /** Marks the request with the group (for example the calling coroutine's handler) it belongs to. */
    fun setGroup(id: Any?) {
        okHttpRequest.tag(RequestGroup::class.java, RequestGroup(id))
    }

    fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    open fun buildRequest(): Request {
        val url = httpUrl ?: throw IllegalStateException("Request path is not set")
        return okHttpRequest.method(method.name, null).url(url).build()
    }

    class RequestGroup(val id: Any?)
}
