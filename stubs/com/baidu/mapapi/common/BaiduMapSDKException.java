// Stand-in for the Baidu Map SDK (not served): the exception SDKInitializer throws.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
