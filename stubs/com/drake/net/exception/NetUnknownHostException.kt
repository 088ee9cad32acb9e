// Stand-in for Drake Net (not served): the host name could not be resolved.
package com.drake.net.exception

import okhttp3.Request

class NetUnknownHostException(
    request: Request,
    message: String? = null,
    cause: Throwable? = null
) : NetException(request, message, cause)
