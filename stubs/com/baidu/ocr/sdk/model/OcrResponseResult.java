// Stand-in for the Baidu OCR SDK (not served): a recognition answer, as the service's raw JSON. The
// stand-in service never produces one.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
