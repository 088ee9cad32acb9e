package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

/**
 * State of a phone-change appeal: resultState is empty when nothing was submitted, "01" under
 * review, "02" approved, "03" rejected; resultMsg is the text to show.
 */
public class R_EditPhoneState {
    private String resultState;
    private String resultMsg;

    public String getResultState() {
        return resultState;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public boolean hasUploadData() {
        return !StringUtils.isEmptyString(resultState);
    }

    public boolean resultOK() {
        return "02".equals(resultState);
    }

    public boolean resultFail() {
        return "03".equals(resultState);
    }

    public void setResultState(String resultState) {
        this.resultState = resultState;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
