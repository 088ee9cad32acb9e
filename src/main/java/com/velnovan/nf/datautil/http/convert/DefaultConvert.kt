/*
 * Converts OkHttp responses for the Net library by first trying the library's default NetConverter
 * conversion, and only when that throws ConvertException does it look at the HTTP status. A 2xx
 * body is read as text and handed to the subclass's parseBody. 4xx and 5xx statuses become request
 * or server exceptions. Subclasses supply only parseBody.
 */
package com.velnovan.nf.datautil.http.convert

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import okhttp3.Response
import org.json.JSONException
import java.io.IOException
import java.lang.reflect.Type

abstract class DefaultConvert(
    private val success: Int = 0,
    private val code: String = "rspCode",
    private val message: String = "rspMsg"
) : NetConverter {

    @Throws(IOException::class)
    override fun <S> onConvert(succeed: Type, response: Response): S? {
        try {
            return NetConverter.onConvert<S>(succeed, response)
        } catch (e: ConvertException) {
            val httpCode = response.code // Http状态码
            // Example: 404 throws RequestParamsException carrying "404", 503 throws
            // ServerResponseException, and 1xx or 3xx rethrow a plain ConvertException.
            when (httpCode) {
                in 200..299 -> {
                    // The body can be read only once, so the string is kept for both attempts; a
                    // missing body yields null.
                    val bodyString = response.body?.string() ?: return null
                    // 解析失败时再尝试解析一次
                    return try {
                        bodyString.parseBody<S>(succeed)
                    } catch (jsonException: JSONException) {
                        // A second identical attempt runs only on JSONException; if it fails
                        // again, that exception propagates.
                        bodyString.parseBody<S>(succeed)
                    }
                }
                in 400..499 -> throw RequestParamsException(response, httpCode.toString())
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, httpCode.toString())
                else -> throw ConvertException(response)
            }
        }
    }

    /**
     * 将服务器返回的json字符串解析成对象
     */
    abstract fun <S> String.parseBody(succeed: Type): S?

}
