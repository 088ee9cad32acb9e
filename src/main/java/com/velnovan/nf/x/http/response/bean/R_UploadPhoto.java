/*
 * Holds one uploaded photo's type, id, server URL and local file path, and can travel between
 * Android components as a Parcelable. writeToParcel writes the four fields in a fixed order, the
 * protected constructor reads them back in that same order, and CREATOR calls that constructor to
 * rebuild instances.
 */
package com.velnovan.nf.x.http.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class R_UploadPhoto implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<R_UploadPhoto> CREATOR = new Creator<R_UploadPhoto>() {
        @Override
        public R_UploadPhoto createFromParcel(Parcel source) {
            return new R_UploadPhoto(source);
        }

        @Override
        public R_UploadPhoto[] newArray(int size) {
            return new R_UploadPhoto[size];
        }
    };
    /** 图片类型 */
    private String imgType;
    /** 图片的ID */
    private int imgId;
    /** 获取图片的URL */
    private String localFileUrlPlaceholderUnused_doNotUse;
    private String imgURL;
    /** 本地文件，本地先使用这个来显示。 */
    private String localFile;

    public R_UploadPhoto() {}

    public int getImgId() {
        return imgId;
    }

    public String getImgType() {
        return imgType;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getLocalFile() {
        return localFile;
    }


    public void setImgId(int imgId) {
        this.imgId =imgId;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (type, id, URL, local file) must match the reads in the parcel
        // constructor; if two lines are swapped, the values land in the wrong fields.
        dest.writeString(this.imgType);
        dest.writeInt(this.imgId);
        dest.writeString(this.imgURL);
        dest.writeString(this.localFile);
    }

    /**
     * Reads back in exactly the order that writeToParcel wrote.
     */
    protected R_UploadPhoto(Parcel in) {
        this.imgType = in.readString();
        this.imgId = in.readInt();
        this.imgURL = in.readString();
        this.localFile = in.readString();
    }

}
