/*
 * Maps a pushed message onto the xUtils table R_Msg, with one column per field and msgId as the
 * key. The key is not generated by the database, so every row takes its id from the message
 * itself. userId lets stored messages be split by owner, and hasIMG() and hasLink() tell a view
 * whether to show an image or a link.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A message carried by a push, kept in the local DB per user (userId).
 */
@Table(name = "R_Msg")
public class R_Msg {
    /**
     * With autoGen false, msgId must be set before saving; a message left at the default 0 would
     * share that key with any other unset one.
     */
    @Column(name = "msgId", isId = true, autoGen = false)
    private int msgId;
    @Column(name = "userId")
    private int userId;
    /**
     * timestamp is a long so that millisecond values fit without overflow.
     */
    @Column(name = "timestamp")
    private long timestamp;
    @Column(name = "title")
    private String title;
    @Column(name = "contentStr")
    private String contentStr;
    @Column(name = "contentIMG")
    private String contentIMG;
    @Column(name = "contentLink")
    private String contentLink;

    public int getMsgId() {
        return msgId;
    }

    public int getUserId() {
        return userId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getContentStr() {
        return contentStr;
    }

    public String getContentIMG() {
        return contentIMG;
    }

    public String getContentLink() {
        return contentLink;
    }

    /**
     * Treats contentIMG as present only when StringUtils.isEmptyString reports it non-empty;
     * hasLink() applies the same test to contentLink.
     */
    public boolean hasIMG() {
        return !StringUtils.isEmptyString(contentIMG);
    }

    public boolean hasLink() {
        return !StringUtils.isEmptyString(contentLink);
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setContentIMG(String contentIMG) {
        this.contentIMG = contentIMG;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }
}
