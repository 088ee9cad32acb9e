/*
 * Carries one score that Gson fills from the JSON key "score", and passes it between Android
 * components as a Parcelable by writing and reading a single double.
 */
package com.velnovan.nf.x.disbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import library.cdpdata.com.cdplibrary.bean.BaseModel;

public class ImageCompareModel extends BaseModel implements Parcelable {

    @SerializedName("score")
    public double score;

    public ImageCompareModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This double is the whole stream, so the Parcel constructor below must read exactly one
        // double and nothing else.
        parcel.writeDouble(score);
    }

    public static final Creator<ImageCompareModel> CREATOR = new Creator<ImageCompareModel>() {
        @Override
        public ImageCompareModel createFromParcel(Parcel parcel) {
            return new ImageCompareModel(parcel);
        }

        @Override
        public ImageCompareModel[] newArray(int i) {
            return new ImageCompareModel[i];
        }
    };

    protected ImageCompareModel(Parcel parcel) {
        score = parcel.readDouble();
    }
}
