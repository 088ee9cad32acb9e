/*
 * Wraps APIService so callers can pass plain body objects. Each call wraps the body in
 * CommonParams and has RequestUtil build a multipart or JSON request stamped with a millisecond
 * timestamp. The stored version is sent as the versionRecordNum header. The getData methods post
 * JSON instead of using GET. The body is built when the method is called, while the Observable
 * sends it only on subscription, so the timestamp reflects call time.
 */
package com.velnovan.nf.datautil.http;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.bean.CommonParams;
import com.velnovan.nf.datautil.bean.R_FirVer;
import com.velnovan.nf.datautil.bean.Result;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 描述：http接口
 */
public class HttpImpl {
    private APIService apiService;
    /**
     * Read each time a request is built. It must be set before calling, or "0" is sent.
     */
    private int version = 0;


    public HttpImpl(APIService apiService) {
        this.apiService = apiService;
    }

    /**
     * Returns this so that setVersion can be chained onto HttpModule.getInstance().
     */
    public HttpImpl setVersion(int version) {
        this.version = version;
        return this;
    }

    /**
     * 提交数据（含文件）
     *
     * @param url   String
     * @param body  T
     * @param files HashMap<String, File>
     * @param <T>   T
     * @return Observable<Result>
     */
    public <T> Observable<Result> commitData2(String url, T body,
                                              HashMap<String, File> files) {
        // One timestamp is captured and used both in the log line and inside the request body.
        long timeStamp = System.currentTimeMillis();
        return commitDataWithTimestamp(url, body, files, timeStamp);
    }

    public <T> Observable<Result> commitDataWithTimestamp(String url, T body,
                                                          HashMap<String, File> files, long timeStamp) {
        LogUtils.e("commitData() --> " + url + " timeStamp : " + timeStamp);
        return apiService.commitMultipart(url,
                RequestUtil.getInstance().buildMultipartBody(new CommonParams<>(body), files, timeStamp), String.valueOf(version));
    }

    /**
     * Uses an empty string as the body, so the request still carries the CommonParams wrapper.
     */
    public Observable<Result> getData2(String url) {
        return getDataWithParams(url, "");
    }

    public <T> Observable<Result> getDataWithParams(String url, T body) {
        long timeStamp = System.currentTimeMillis();
        return getDataWithTimestamp(url, body, timeStamp);
    }

    /**
     * A caller-supplied timestamp lets the same stamp be logged and embedded. Without it, each
     * overload takes the current time.
     */
    public <T> Observable<Result> getDataWithTimestamp(String url, T body, long timeStamp) {
        LogUtils.e("getData() --> " + url + " timeStamp : " + timeStamp);
        return apiService.commitJson(url,
                RequestUtil.getInstance().buildJsonRequestBody(new CommonParams<>(body), timeStamp), String.valueOf(version));

    }

    /**
     * 版本更新
     *
     * @param url String
     * @return Observable<R_FirVer>
     */
    public Observable<R_FirVer> getUpData2(String url) {
        // Logs at error level, so the URL shows up even when verbose logging is filtered out.
        LogUtils.e("getUpData() --> " + url);
        return apiService.getUpVersion(url);
    }

    /**
     * 文件下载
     *
     * @param url String
     * @return Observable<ResponseBody>
     */
    public Observable<ResponseBody> downloadFile2(String url) {
        // The returned body is streamed, so the subscriber must read and close it.
        LogUtils.e("downloadFile() --> " + url);
        return apiService.downloadFile(url);
    }

}
