// Stand-in for Drake Net (not served): Request.Builder extensions.
package com.drake.net.request

import okhttp3.Request
import kotlin.reflect.KType

/** Records the type the response will be converted to, as a tag on the request. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)
