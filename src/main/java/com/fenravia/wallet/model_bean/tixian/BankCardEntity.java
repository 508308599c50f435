/*
 * Carries one bank card. Gson fills it from uppercase JSON keys through the SerializedName
 * annotations, and Parcelable lets the same object pass between Android components. writeToParcel
 * and the Parcel constructor must stay in lockstep, since a Parcel holds values by position, not
 * by name.
 */
package com.fenravia.wallet.model_bean.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 提现银行卡信息
 */
public class BankCardEntity implements Parcelable {
    /**
     * Keys are matched case-sensitively, and a key absent from the JSON leaves its field null.
     */
    @SerializedName("CUSTOMERID")
    private String customerId;
    @SerializedName("BANKCODE")
    private String bankCode;
    @SerializedName("CARDNUMBER")
    private String cardNumber;
    @SerializedName("CARDTYPE")
    private String cardType;
    @SerializedName("CITYCODE")
    private String cityCode;
    @SerializedName("BANKNAME")
    private String bankName;

    public BankCardEntity() {
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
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

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings in a fixed order that differs from the field declarations: bankName comes
     * before cityCode, and cardType is last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeString(this.bankCode);
        dest.writeString(this.cardNumber);
        dest.writeString(this.bankName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cardType);
    }

    /**
     * Reads back in exactly the write order. Swapping two reads would silently put, say, the city
     * code into bankName rather than fail, because every slot is a String.
     */
    protected BankCardEntity(Parcel in) {
        this.customerId = in.readString();
        this.bankCode = in.readString();
        this.cardNumber = in.readString();
        this.bankName = in.readString();
        this.cityCode = in.readString();
        this.cardType = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays when the card is read back from a Parcel,
     * such as an Intent extra or a Bundle.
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
