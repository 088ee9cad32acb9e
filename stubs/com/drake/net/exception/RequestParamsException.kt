// Stand-in for Drake Net (not served): the server answered 4xx.
package com.drake.net.exception

import okhttp3.Response

class RequestParamsException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null
) : HttpResponseException(response, message, cause)
