/*
 * Builds the app-wide HttpImpl once and caches it with double-checked locking on a volatile field.
 * The chain runs from an OkHttpClient with 120-second timeouts and request logging, to Retrofit
 * with FastJson conversion and RxJava2 adapters, to the APIService proxy, and finally to HttpImpl.
 */
package com.velnovan.nf.datautil.http;

import com.blankj.utilcode.util.SPStaticUtils;
import com.velnovan.nf.datautil.Gson.FastJsonConverterFactory;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 描述：创建 http默认配置
 */
public class HttpModule {

    private static volatile HttpImpl instance;

    /**
     * Connect, write and read timeouts are each 120 seconds. Proxy.NO_PROXY makes requests ignore
     * any system proxy.
     */
    private static OkHttpClient createOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .proxy(Proxy.NO_PROXY)//去掉代理设置
                .build();
    }

    private static Retrofit createRetrofit(String baseUrl, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static APIService createApiService(Retrofit retrofit) {
        return retrofit.create(APIService.class);
    }

    private static HttpImpl createHttpImpl(APIService apiService) {
        return new HttpImpl(apiService);
    }

    public static HttpImpl getInstance() {
        if (instance == null) {
            synchronized (HttpModule.class) {
                if (instance == null) {
                    // The base URL is read from the KEY_BASE_URL preference only when the instance
                    // is first created, and later changes are not picked up. A malformed value
                    // makes Retrofit's builder throw, which leaves instance null so the next call
                    // tries again.
                    instance = createHttpImpl(
                            createApiService(
                                    createRetrofit(SPStaticUtils.getString("KEY_BASE_URL"),
                                            createOkHttpClient())
                            )
                    );
                }
            }
        }
        return instance;
    }

}
