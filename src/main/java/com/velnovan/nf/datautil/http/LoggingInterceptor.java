package com.velnovan.nf.datautil.http;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request (method, URL, JSON body) and its response (code, time, body) through
 * LogUtils. Bodies of other types, such as file uploads and downloads, are only named by type
 * and length, and the response body is peeked, so the caller still reads it whole.
 */
public class LoggingInterceptor implements Interceptor {
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (request.body() != null) {
            MediaType type = request.body().contentType();
            if (isText(type)) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                sb.append('\n').append(buffer.readUtf8());
            } else {
                sb.append(" (").append(type).append(", ").append(request.body().contentLength()).append(" bytes)");
            }
        }
        LogUtils.d(sb.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        StringBuilder rs = new StringBuilder("<-- ").append(response.code()).append(' ')
                .append(request.url()).append(" (").append(tookMs).append("ms)");
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            rs.append('\n').append(response.peekBody(MAX_LOGGED_BODY).string());
        }
        LogUtils.d(rs.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && ("json".equals(type.subtype()) || "text".equals(type.type()));
    }
}
