// Stand-in for Drake Net (not served): converts an OkHttp response into the requested type.
// The companion (DEFAULT) handles the raw types and maps error status codes to exceptions.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import okhttp3.Response
import okhttp3.ResponseBody
import okio.ByteString
import java.lang.reflect.Type

interface NetConverter {

    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            val code = response.code
            return when {
                code in 200..299 -> when (succeed) {
                    String::class.java -> response.body?.string() as R
                    ByteString::class.java -> response.body?.byteString() as R
                    ResponseBody::class.java -> response.body as R
                    Response::class.java -> response as R
                    else -> throw ConvertException(response, "No converter for $succeed")
                }
                code in 400..499 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response, "Unexpected status $code")
            }
        }
    }
}
