/*
 * Holds app-update information: a version name, a download address, a list of change lines and a
 * force flag. Setters store values as given, keeping the list by reference, and nothing here
 * compares versions or acts on isForce.
 */
package com.velnovan.nf.x.disbean;

import java.util.List;

public class UpAppData {

    private boolean isForce;
    private List<String> bugList;
    private String fileDownloadUrl;
    private String versionName;

    public List<String> getBugList() {
        return bugList;
    }

    public String getFileDownloadUrl() {
        return fileDownloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setBugList(List<String> bugList) {
        this.bugList = bugList;
    }

    public void setFileDownloadUrl(String fileDownloadUrl) {
        this.fileDownloadUrl = fileDownloadUrl;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
