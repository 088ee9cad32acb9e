// Stand-in for the Baidu OCR SDK (not served): the OCR service's access token. The stand-in
// service never grants one.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
