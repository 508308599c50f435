/*
 * Carries version data from the server. Gson fills five fields from upper-case JSON keys, and
 * Parcelable lets the object pass through a Parcel. The Parcel order (newEdition, descripton,
 * editionId, address, softwareSize) differs from the field order. Only one rule matters here: the
 * constructor and writeToParcel must follow the same sequence.
 */
package com.fenravia.wallet.model_bean.version;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 版本信息
 */

public class VersionInfoEntity implements Parcelable {


    /**
     * When the key is absent from the JSON, Gson leaves this int at its Java default of 0.
     */
    @SerializedName("EDITIONID")
    private int editionId;

    @SerializedName("ADDRESS")
    private String address;

    @SerializedName("NEWEDITION")
    private String newEdition;

    /**
     * The annotation string must match the server's key character for character, so keep it
     * exactly as it stands.
     */
    @SerializedName("DESCRIPTON")
    private String descripton;

    @SerializedName("SOFTWARESIZE")
    private String softwareSize;

    public String getAddress() {
        return address;
    }

    public String getDescripton() {
        return descripton;
    }

    public int getEditionId() {
        return editionId;
    }

    public String getNewEdition() {
        return newEdition;
    }

    public String getSoftwareSize() {
        return softwareSize;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescripton(String descripton) {
        this.descripton = descripton;
    }

    public void setEditionId(int editionId) {
        this.editionId = editionId;
    }

    public void setNewEdition(String newEdition) {
        this.newEdition = newEdition;
    }

    public void setSoftwareSize(String softwareSize) {
        this.softwareSize = softwareSize;
    }

    public VersionInfoEntity() {
    }

    /**
     * readInt comes third because writeToParcel writes the int third. Reading it at any other
     * position would shift every value after it.
     */
    protected VersionInfoEntity(Parcel in) {
        newEdition = in.readString();
        descripton = in.readString();
        editionId = in.readInt();
        address = in.readString();
        softwareSize = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newEdition);
        dest.writeString(descripton);
        dest.writeInt(editionId);
        dest.writeString(address);
        dest.writeString(softwareSize);
    }

    public static final Creator<VersionInfoEntity> CREATOR = new Creator<VersionInfoEntity>() {
        @Override
        public VersionInfoEntity createFromParcel(Parcel in) {
            return new VersionInfoEntity(in);
        }

        @Override
        public VersionInfoEntity[] newArray(int size) {
            return new VersionInfoEntity[size];
        }
    };
}
