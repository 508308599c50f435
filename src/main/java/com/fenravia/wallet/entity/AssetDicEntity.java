/*
 * Holds one name-and-code pair and makes it Parcelable so it can travel in Intents or Bundles. The
 * parcel carries the name and then the code, and the Parcel constructor reads them back in that
 * same order.
 */
package com.fenravia.wallet.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dictionary entry: the name shown to the user and the code sent to the server.
 */
public class AssetDicEntity implements Parcelable {

    private String name;
    private String code;

    public AssetDicEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping either side would exchange
     * name and code.
     */
    protected AssetDicEntity(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
    }

    public static final Creator<AssetDicEntity> CREATOR = new Creator<AssetDicEntity>() {
        @Override
        public AssetDicEntity createFromParcel(Parcel source) {
            return new AssetDicEntity(source);
        }

        @Override
        public AssetDicEntity[] newArray(int size) {
            return new AssetDicEntity[size];
        }
    };
}
