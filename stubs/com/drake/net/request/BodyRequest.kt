// Stand-in for Drake Net (not served): a request with a body. An explicit body wins; otherwise
// the form params are sent.
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class BodyRequest : BaseRequest() {

    override var method: Method = Method.POST

    open var body: RequestBody? = null

    private val form = FormBody.Builder()

    fun param(name: String, value: String?) {
        if (value != null) form.add(name, value)
    }

    fun param(name: String, value: Number?) {
        if (value != null) form.add(name, value.toString())
    }

    fun json(body: String?) {
        this.body = (body ?: "").toRequestBody(JSON_TYPE)
    }

    fun json(vararg body: Pair<String, Any?>) {
        this.body = JSONObject(body.toMap()).toString().toRequestBody(JSON_TYPE)
    }

    override fun buildRequest(): Request {
        val url = httpUrl ?: throw IllegalStateException("Request path is not set")
        val requestBody = if (method == Method.GET) null else body ?: form.build()
        return okHttpRequest.method(method.name, requestBody).url(url).build()
    }

    private companion object {
        val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
