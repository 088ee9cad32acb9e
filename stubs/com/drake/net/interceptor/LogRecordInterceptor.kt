// Stand-in for Drake Net (not served): logs each request and response line to logcat when enabled.
package com.drake.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LogRecordInterceptor(private val enable: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enable) return chain.proceed(request)
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val started = System.currentTimeMillis()
        val response = chain.proceed(request)
        Log.d(TAG, "<-- ${response.code} ${request.url} (${System.currentTimeMillis() - started} ms)")
        return response
    }

    private companion object {
        const val TAG = "NET_LOG"
    }
}
