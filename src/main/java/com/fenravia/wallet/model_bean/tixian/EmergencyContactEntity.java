/*
 * Models one emergency contact, read from JSON through Gson's SerializedName keys and passed
 * between Android components as a Parcelable. The four string fields are written and read back by
 * position, so writeToParcel and the Parcel constructor must list them in the same order.
 */
package com.fenravia.wallet.model_bean.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmergencyContactEntity implements Parcelable {

    @SerializedName("CUSTOMERID")
    private String customerId;
    @SerializedName("CONTACTNAME")
    private String contactName;
    @SerializedName("CONTACTTYPE")
    private String contactType;
    @SerializedName("CONTACTPHONENO")
    private String contactPhoneNo;

    public EmergencyContactEntity() {
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhoneNo() {
        return contactPhoneNo;
    }

    public String getContactType() {
        return contactType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhoneNo(String contactPhoneNo) {
        this.contactPhoneNo = contactPhoneNo;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns only the contact name, so string conversions of this object show the name alone, or
     * null when no name was set.
     */
    @Override
    public String toString() {
        return contactName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is customerId, contactName, contactPhoneNo, contactType, which is not the declaration
     * order; the constructor below mirrors it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhoneNo);
        dest.writeString(this.contactType);
    }

    /**
     * Any field added later must be written and read at the same position in both methods.
     */
    protected EmergencyContactEntity(Parcel in) {
        this.customerId = in.readString();
        this.contactName = in.readString();
        this.contactPhoneNo = in.readString();
        this.contactType = in.readString();
    }

    public static final Creator<EmergencyContactEntity> CREATOR = new Creator<EmergencyContactEntity>() {
        @Override
        public EmergencyContactEntity createFromParcel(Parcel source) {
            return new EmergencyContactEntity(source);
        }

        @Override
        public EmergencyContactEntity[] newArray(int size) {
            return new EmergencyContactEntity[size];
        }
    };
}
