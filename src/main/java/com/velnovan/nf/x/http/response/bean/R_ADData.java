/*
 * An advertisement record stored through xUtils database annotations in the table "R_ADData", with
 * five string columns and a getter and setter for each. Nothing here checks or changes the values.
 */
package com.velnovan.nf.x.http.response.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "R_ADData")
public class R_ADData{
    /**
     * adImage is the primary key and autoGen is false, so it must be set before saving, and ads
     * with the same adImage map to the same row.
     */
    @Column(name = "adImage", isId = true, autoGen = false)
    private String adImage;
    @Column(name = "adName")
    private String adName;
    @Column(name = "needId")
    private String needId;
    @Column(name = "operationUrl")
    private String operationUrl;
    @Column(name = "position")
    private String position;

    public String getAdImage() {
        return adImage;
    }

    public String getAdName() {
        return adName;
    }

    public String getNeedId() {
        return needId;
    }

    public String getOperationUrl() {
        return operationUrl;
    }

    public String getPosition() {
        return position;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setNeedId(String needId) {
        this.needId = needId;
    }

    public void setOperationUrl(String operationUrl) {
        this.operationUrl = operationUrl;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
