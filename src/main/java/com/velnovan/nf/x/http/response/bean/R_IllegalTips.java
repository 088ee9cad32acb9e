package com.velnovan.nf.x.http.response.bean;

import com.blankj.utilcode.util.StringUtils;

public class R_IllegalTips {
    private int num;
    private int showClose;
    private String tipsText;
    private String url;

    public int getNum() {
        return num;
    }

    public int getShowClose() {
        return showClose;
    }

    public String getTipsText() {
        return tipsText;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Needs a value that starts with "http", which lets "https" links through too; startsWith runs
     * only after StringUtils.isEmpty(url) is false.
     */
    public boolean hasUrl(){
        return (!StringUtils.isEmpty(url)) && url.startsWith("http");
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShowClose(int showClose) {
        this.showClose = showClose;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
