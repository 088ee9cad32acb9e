/*
 * Carries red-packet information from a response: a flag string, start and end timestamps and a
 * URL. hasHBJob turns the flag into a boolean, and toString prints all four fields for logging.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

/**
 * 描述：红包返回的信息
 */
public class R_HBInfo {

    private String isRedPacket;// 是否有红包
    private long startTimeStamp;
    private long endTimeStamp;
    private String url;

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getIsRedPacket() {
        return isRedPacket;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasHBJob() {
        // The flag must first pass isDigitsOnly, then equal exactly "1". Any other digit string,
        // such as "0" or "01", gives false.
        return StringUtils.isDigitsOnly(isRedPacket) && "1".equals(isRedPacket);
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setIsRedPacket(String isRedPacket) {
        this.isRedPacket = isRedPacket;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "R_HBInfo{" +
                "isRedPacket='" + isRedPacket + '\'' +
                ", startTimeStamp=" + startTimeStamp +
                ", endTimeStamp=" + endTimeStamp +
                ", url='" + url + '\'' +
                '}';
    }
}
