/*
 * Holds one directory path string, empty unless set, with a getter and setter.
 */
package com.velnovan.nf.datautil.bean;

public class S_UploadFile {
    private String fileDir="";

    public S_UploadFile() {
    }

    public S_UploadFile(String fileDir) {
        this.fileDir = fileDir;
    }

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }
}
