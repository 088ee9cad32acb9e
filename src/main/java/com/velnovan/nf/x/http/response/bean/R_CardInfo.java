/*
 * Describes one card: its id, name, description, detail and protocol links, and a list of R_Text
 * entries for its content, all exposed through plain getters and setters.
 */
package com.velnovan.nf.x.http.response.bean;

import java.util.List;

public class R_CardInfo {



    private int cardId;
    private String cardName;
    private List<R_Text> contentList;
    private String describe;
    private String detailUrl;
    private String protocolUrl;


    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * card; it stays null until setContentList runs.
     */
    public List<R_Text> getContentList() {
        return contentList;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setContentList(List<R_Text> contentList) {
        this.contentList = contentList;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }
}
