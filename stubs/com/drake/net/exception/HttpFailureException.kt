// Stand-in for Drake Net (not served): the request failed before a response arrived.
package com.drake.net.exception

import okhttp3.Request

class HttpFailureException(
    request: Request,
    message: String? = null,
    cause: Throwable? = null
) : NetException(request, message, cause)
