/*
 * Carries an app version description from a response: category, download URL, force-update flag,
 * publish date, description, version name, version number and an int version record. Values pass
 * through the accessors unchanged, and nothing here compares versions or reads the update flag.
 */
package com.velnovan.nf.x.http.response.bean;

public class R_AppInfo{
    private String category;
    private String fileDownloadUrl;
    /**
     * Kept as a string; this class never reads it as a boolean, so callers decide which values
     * mean a forced update.
     */
    private String isForceUpdate;
    private String publishDate;
    private String versionDesc;
    private String versionName;
    /**
     * Kept as a string, unlike versionRecord, so any numeric comparison has to be made by the
     * caller.
     */
    private String versionNo;
    /**
     * The only numeric version field; this class only stores it.
     */
    private int versionRecord;

    public String getCategory(){
        return category;
    }

    public String getFileDownloadUrl(){
        return fileDownloadUrl;
    }

    public String getIsForceUpdate(){
        return isForceUpdate;
    }

    public String getPublishDate(){
        return publishDate;
    }

    public String getVersionDesc(){
        return versionDesc;
    }

    public String getVersionName(){
        return versionName;
    }

    public String getVersionNo(){
        return versionNo;
    }

    public int getVersionRecord(){
        return versionRecord;
    }

    public void setCategory(String category){
        this.category = category;
    }

    public void setFileDownloadUrl(String fileDownloadUrl){
        this.fileDownloadUrl = fileDownloadUrl;
    }

    public void setIsForceUpdate(String isForceUpdate){
        this.isForceUpdate = isForceUpdate;
    }

    public void setPublishDate(String publishDate){
        this.publishDate = publishDate;
    }

    public void setVersionDesc(String versionDesc){
        this.versionDesc = versionDesc;
    }

    public void setVersionName(String versionName){
        this.versionName = versionName;
    }

    public void setVersionNo(String versionNo){
        this.versionNo = versionNo;
    }

    public void setVersionRecord(int versionRecord){
        this.versionRecord = versionRecord;
    }
}
