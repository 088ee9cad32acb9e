/*
 * Describes a guide dialog. It holds a title, a body, cancel and confirm button texts and an
 * in-app target url, plus flags for whether a prompt is needed, whether the dialog is forced and
 * whether it came from a push.
 */
package com.velnovan.nf.x.push.bean;

import com.velnovan.nf.datautil.util.StringUtils;

/**
 * 引导框
 */
public class R_PushTips {
    private String title;
    private String contentStr;
    private String cancelStr;
    private String buttonStr;
    private String localUrl;
    /**
     * Kept as a raw string, and needPrompt() turns it into a boolean.
     */
    private String needPrompt;
    /**
     * Defaults to false, so a tip counts as coming from a push only after setFromPush(true) is
     * called.
     */
    private boolean fromPush = false;

    private boolean force;

    public boolean isForce() {
        return force;
    }

    public boolean isFromPush() {
        return fromPush;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    public String getCancelStr() {
        return cancelStr;
    }

    public String getContentStr() {
        return contentStr;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getNeedPrompt() {
        return needPrompt;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only for the exact string "1". Null, empty or any other value such as "true" gives
     * false, and the emptiness check runs first so equals is never called on null.
     */
    public boolean needPrompt() {
        return !StringUtils.isEmptyString(needPrompt) && needPrompt.equals("1");
    }

    public void setButtonStr(String buttonStr) {
        this.buttonStr = buttonStr;
    }

    public void setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setFromPush(boolean fromPush) {
        this.fromPush = fromPush;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setNeedPrompt(String needPrompt) {
        this.needPrompt = needPrompt;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
