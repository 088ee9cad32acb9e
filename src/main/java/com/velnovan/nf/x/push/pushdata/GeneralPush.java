/*
 * Extends BasePush with a result string and an R_Msg bean, and offers checks for whether each one
 * is present.
 */
package com.velnovan.nf.x.push.pushdata;

import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.http.response.bean.R_Msg;

/**
 * 带有result字段的推送 带有msg的推送
 */
public class GeneralPush extends BasePush {

    private String result;

    private R_Msg msgBean;

    public R_Msg getMsgBean() {
        return msgBean;
    }

    public String getResult() {
        return result;
    }

    public boolean hasResult() {
        return !StringUtils.isEmptyString(result);
    }

    /**
     * Needs a non-null bean whose getMsgId() is positive. An id of 0 or below counts as nothing to
     * save.
     */
    public boolean hasSaveMSG() {
        return msgBean != null && msgBean.getMsgId() > 0;
    }

    public void setMsgBean(R_Msg msgBean) {
        this.msgBean = msgBean;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
