/*
 * Parses one raw push string into a GeneralPush with fastjson on whatever thread runs this task,
 * and reports the result to a GeneralPushListener. The caller must call setData before running.
 * Empty data ends the run silently with no callback. A parse exception and a null parse result
 * both go to onPushFailed.
 */
package com.velnovan.nf.x.push;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.push.pushdata.GeneralPush;

public class ParseGeneralData implements Runnable {
    interface GeneralPushListener {
        void onPushSuccess(GeneralPush data);
        void onPushFailed(String error);
    }

    private GeneralPushListener listener;
    private String data;

    public ParseGeneralData(GeneralPushListener listener) {
        this.listener = listener;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void run() {
        if (StringUtils.isEmptyString(data))
            return;
        LogUtils.w("Push Data:" + data);
        GeneralPush generalData;
        try {
            generalData = JSON.parseObject(data, GeneralPush.class);
        } catch (Exception e) {
            listener.onPushFailed("解析失败");
            return;
        }
        if (generalData != null){
            listener.onPushSuccess(generalData);
        }else {
            listener.onPushFailed("解析失败");
        }

    }
}
