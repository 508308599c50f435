/*
 * Describes a bank card: its owner, bank, card number, city, card type, default flag and
 * sub-branch. Gson maps each field from its upper-case JSON key, and the object can be handed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BankCardEntity implements Parcelable {

    @SerializedName("CUSTOMERID")
    private String customerId;
    @SerializedName("BANKCODE")
    private String bankCode;
    @SerializedName("CARDNUMBER")
    private String cardNumber;
    @SerializedName("BANKNAME")
    private String bankName;
    @SerializedName("CITYCODE")
    private String cityCode;
    @SerializedName("BUSINESSTYPE")
    private String businessType;
    @SerializedName("IFMAINCARD")
    private String ifMainCard;
    /**
     * Unlike the other fields this is an int, so a missing JSON key leaves it at 0. It is
     * parcelled with writeInt and readInt rather than as a string.
     */
    @SerializedName("ISDEFAULT")
    private int isDefault;
    @SerializedName("CARDTYPE")
    private String cardType;
    /**
     * The two sub-branch fields are public and have no getters or setters, unlike the private
     * fields above, yet they are still parcelled.
     */
    @SerializedName("SUBBRANCHCODE")
    public String subbranchcode;
    @SerializedName("SUBBRANCHNAME")
    public String subbranchname;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getIfMainCard() {
        return ifMainCard;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setIfMainCard(String ifMainCard) {
        this.ifMainCard = ifMainCard;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * Java's default one.
     */
    public BankCardEntity() {
    }

    /**
     * The order is nine strings with one int in eighth place (isDefault), then the two sub-branch
     * strings. The constructor below must mirror this order exactly, or isDefault would be read
     * from a string slot and every later field would shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeString(this.bankCode);
        dest.writeString(this.cardNumber);
        dest.writeString(this.bankName);
        dest.writeString(this.cityCode);
        dest.writeString(this.businessType);
        dest.writeString(this.ifMainCard);
        dest.writeInt(this.isDefault);
        dest.writeString(this.cardType);
        dest.writeString(this.subbranchcode);
        dest.writeString(this.subbranchname);
    }

    /**
     * Reads the fields in writeToParcel's order, using readInt for isDefault at the same position
     * where writeInt put it.
     */
    protected BankCardEntity(Parcel in) {
        this.customerId = in.readString();
        this.bankCode = in.readString();
        this.cardNumber = in.readString();
        this.bankName = in.readString();
        this.cityCode = in.readString();
        this.businessType = in.readString();
        this.ifMainCard = in.readString();
        this.isDefault = in.readInt();
        this.cardType = in.readString();
        this.subbranchcode = in.readString();
        this.subbranchname = in.readString();
    }

    /**
     * Android requires this field to be named exactly CREATOR in order to rebuild a BankCardEntity
     * from a parcel.
     */
    public static final Creator<BankCardEntity> CREATOR = new Creator<BankCardEntity>() {
        @Override
        public BankCardEntity createFromParcel(Parcel source) {
            return new BankCardEntity(source);
        }

        @Override
        public BankCardEntity[] newArray(int size) {
            return new BankCardEntity[size];
        }
    };
}
