/*
 * Represents one emergency or relative contact: a name and phone, a dictionary-typed contact type,
 * spouse details, living situation, and a relative's address. Gson maps the four private fields
 * from upper-case JSON keys, while the public fields use their Java names. The object travels
 * between components as a Parcelable, which mixes plain strings, a byte-encoded boolean and nested
 * Parcelable objects in one fixed order that the Parcel constructor repeats.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenravia.wallet.entity.AssetDicEntity;
import com.fenravia.wallet.entity.idauth.LiveAddressEntity;
import com.google.gson.annotations.SerializedName;

public class EmergencyContactEntity implements Parcelable {
    @SerializedName("CUSTOMERID")
    private String customerId;
    @SerializedName("CONTACTNAME")
    private String contactName;
    @SerializedName("CONTACTPHONENO")
    private String contactPhoneNo;
    /**
     * The contact type is a nested AssetDicEntity object rather than a string, so it is parcelled
     * with writeParcelable and read back through that class's loader.
     */
    @SerializedName("CONTACTTYPE")
    private AssetDicEntity contactType;
    /**
     * 联系人ID
     */
    public String contactID;

    /**
     * 亲属联系人名称
     */
    public String orContactName;
    /**
     * 联系人个数
     */
    public String contactSize;
    /**
     * 不同联系人个数
     */
    public String noRepeatSize;

    /**
     * 与配偶关系
     */
    public String relationShip;
    /**
     * 是否包含配偶
     */
    public boolean containWife;
    /**
     * 配偶身份证
     */
    public String mateIdCardNum;
    /**
     * 修改时间
     */
    public String updatetime;

    /**
     * 居住状况
     */
    public AssetDicEntity liveType;

    /**
     * 与亲属关系
     */
    public AssetDicEntity relativeType;
    /**
     * 亲属地址
     */
    public LiveAddressEntity relativeAddress;

    /**
     * Declared explicitly because the Parcel constructor would otherwise leave the class with no
     * no-arg constructor.
     */
    public EmergencyContactEntity() {

    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhoneNo() {
        return contactPhoneNo;
    }

    public AssetDicEntity getContactType() {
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

    public void setContactType(AssetDicEntity contactType) {
        this.contactType = contactType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns only the contact name, so wherever this object is shown as text, such as in a list,
     * the name appears. If the name is unset, the result is null.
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
     * writeParcelable records each nested object's class name before its contents and writes a
     * null marker for a null field, so the reader must call readParcelable at the same positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhoneNo);
        dest.writeParcelable(this.contactType, flags);
        dest.writeString(this.contactID);
        dest.writeString(this.orContactName);
        dest.writeString(this.contactSize);
        dest.writeString(this.noRepeatSize);
        dest.writeString(this.relationShip);
        // Parcel has no boolean writer used here, so true becomes byte 1 and false becomes byte 0.
        dest.writeByte(this.containWife ? (byte) 1 : (byte) 0);
        dest.writeString(this.mateIdCardNum);
        dest.writeString(this.updatetime);
        dest.writeParcelable(this.liveType, flags);
        dest.writeParcelable(this.relativeType, flags);
        dest.writeParcelable(this.relativeAddress, flags);
    }

    /**
     * Mirrors writeToParcel step by step. Each nested object is read with its own class's loader
     * so that its CREATOR can be found.
     */
    protected EmergencyContactEntity(Parcel in) {
        this.customerId = in.readString();
        this.contactName = in.readString();
        this.contactPhoneNo = in.readString();
        this.contactType = in.readParcelable(AssetDicEntity.class.getClassLoader());
        this.contactID = in.readString();
        this.orContactName = in.readString();
        this.contactSize = in.readString();
        this.noRepeatSize = in.readString();
        this.relationShip = in.readString();
        // Any nonzero byte becomes true, so the 1 written for true reads back as true and 0 reads
        // back as false.
        this.containWife = in.readByte() != 0;
        this.mateIdCardNum = in.readString();
        this.updatetime = in.readString();
        this.liveType = in.readParcelable(AssetDicEntity.class.getClassLoader());
        this.relativeType = in.readParcelable(AssetDicEntity.class.getClassLoader());
        this.relativeAddress = in.readParcelable(LiveAddressEntity.class.getClassLoader());
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild an EmergencyContactEntity
     * from a parcel.
     */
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
