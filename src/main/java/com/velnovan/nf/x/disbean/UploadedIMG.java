/*
 * Pairs an int resource id with a path string and passes them between Android components as a
 * Parcelable. The no-argument constructor leaves resId at 0 and path null.
 */
package com.velnovan.nf.x.disbean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadedIMG implements Parcelable {

    private int resId;
    private String path;

    public UploadedIMG() {
    }

    public UploadedIMG(int resId, String path) {
        this.resId = resId;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getResId() {
        return resId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int is written before the string, and the Parcel constructor reads them in that same
        // order. Changing the order on only one side would misread the data.
        parcel.writeInt(resId);
        parcel.writeString(path);
    }

    public static final Creator<UploadedIMG> CREATOR = new Creator<UploadedIMG>() {
        @Override
        public UploadedIMG createFromParcel(Parcel parcel) {
            return new UploadedIMG(parcel);
        }

        @Override
        public UploadedIMG[] newArray(int i) {
            return new UploadedIMG[i];
        }
    };

    protected UploadedIMG(Parcel parcel) {
        resId = parcel.readInt();
        path = parcel.readString();
    }
}
