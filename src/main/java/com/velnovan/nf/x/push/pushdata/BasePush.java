/*
 * Common envelope of a push payload: a timestamp, an action name and a push id, plus a response
 * code and message. GeneralPush extends it to add a result string and a message bean.
 */
package com.velnovan.nf.x.push.pushdata;

public class BasePush {

    private long timestamp;
    private String action;
    private String pushId;

    /**
     * A primitive int, so it reads 0 when it was never set.
     */
    private int rspCode;
    private String rspMsg;

    public String getAction() {
        return action;
    }

    public String getPushId() {
        return pushId;
    }

    public int getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
