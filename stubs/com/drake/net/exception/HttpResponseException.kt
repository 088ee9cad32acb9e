// Stand-in for Drake Net (not served): base of failures that happen after a response arrived.
package com.drake.net.exception

import okhttp3.Response

open class HttpResponseException(
    open val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : NetException(response.request, message, cause)
