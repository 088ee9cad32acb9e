/*
 * Declares the Retrofit endpoints. Each one takes its URL through @Url, so a single service covers
 * every path, and each returns an RxJava Observable that performs the request when subscribed.
 * downloadFile is @Streaming, so its body is read from the network rather than buffered in memory.
 * Both POST methods send a fixed terminalType header and put the app version in the
 * versionRecordNum header.
 */
package com.velnovan.nf.datautil.http;

import com.velnovan.nf.datautil.bean.R_FirVer;
import com.velnovan.nf.datautil.bean.Result;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 描述：http api service
 */
public interface APIService {

    /**
     * 版本更新
     *
     * @param url String
     * @return Observable<R_FirVer>
     */
    @GET
    Observable<R_FirVer> getUpVersion(@Url String url);

    /**
     * 文件下载
     *
     * @param url   String
     * @return Observable<ResponseBody>
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 提交数据（包括文件上传）
     *
     * @param url     String
     * @param params  MultipartBody
     * @param version String
     * @return Observable<Result>
     */
    @Headers({"terminalType:01"})
    @POST
    Observable<Result> commitMultipart(@Url String url,
                                       @Body MultipartBody params,
                                       @Header("versionRecordNum") String version);

    /**
     * Same contract as commitMultipart, but for a prebuilt JSON body. HttpImpl uses it for its
     * getData methods, so reads also go out as POST.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json","terminalType:01"
    })
    @POST
    Observable<Result> commitJson(@Url String url,
                                  @Body RequestBody params,
                                  @Header("versionRecordNum") String version);


}
