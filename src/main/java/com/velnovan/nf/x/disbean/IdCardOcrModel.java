/*
 * Carries identity-card fields that Gson fills from JSON by the listed key names, and passes them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * nine strings in one fixed order. CREATOR rebuilds an instance from that stream.
 */
package com.velnovan.nf.x.disbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import library.cdpdata.com.cdplibrary.bean.BaseModel;

public class IdCardOcrModel extends BaseModel implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("idcard")
    public String idcard;
    @SerializedName("sex")
    public String sex;
    @SerializedName("nation")
    public String nation;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("address")
    public String address;
    @SerializedName("image")
    public String image;

    @SerializedName("authority")
    public String authority;
    @SerializedName("timelimit")
    public String timelimit;

    public IdCardOcrModel() {
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(idcard);
        parcel.writeString(sex);
        parcel.writeString(nation);
        parcel.writeString(birthday);
        parcel.writeString(address);
        parcel.writeString(image);
        parcel.writeString(authority);
        parcel.writeString(timelimit);
    }

    public static final Parcelable.Creator<IdCardOcrModel> CREATOR = new Parcelable.Creator<IdCardOcrModel>() {
        @Override
        public IdCardOcrModel createFromParcel(Parcel parcel) {
            return new IdCardOcrModel(parcel);
        }

        @Override
        public IdCardOcrModel[] newArray(int i) {
            return new IdCardOcrModel[i];
        }
    };

    /**
     * Reads in the same order writeToParcel wrote, and null strings come back as null.
     */
    protected IdCardOcrModel(Parcel parcel) {
        name = parcel.readString();
        idcard = parcel.readString();
        sex = parcel.readString();
        nation = parcel.readString();
        birthday = parcel.readString();
        address = parcel.readString();
        image = parcel.readString();
        authority = parcel.readString();
        timelimit = parcel.readString();
    }
}
