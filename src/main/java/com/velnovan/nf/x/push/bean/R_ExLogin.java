package com.velnovan.nf.x.push.bean;

import com.velnovan.nf.datautil.http.RequestUtil;
import com.velnovan.nf.datautil.util.StringUtils;

/**
 * 异地登录
 */
public class R_ExLogin {

    private String oldSession;
    private long loginTime;
    private String termintalType;

    public long getLoginTime() {
        return loginTime;
    }

    public String getOldSession() {
        return oldSession;
    }

    public String getTermintalType() {
        return termintalType;
    }

    /**
     * True only when oldSession and RequestUtil.sharedText are both non-empty and equal, i.e.
     * the session being replaced is the one this app holds. The emptiness checks come first, so
     * equals runs only after both pass.
     */
    public boolean isExLogin() {
        return !StringUtils.isEmptyString(oldSession)
                && !StringUtils.isEmptyString(RequestUtil.sharedText)
                && oldSession.equals(RequestUtil.sharedText);
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setOldSession(String oldSession) {
        this.oldSession = oldSession;
    }

    public void setTermintalType(String termintalType) {
        this.termintalType = termintalType;
    }
}
