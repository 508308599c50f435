/*
 * Pairs a bank code with a bank name, read from the JSON keys BANKCODE and BANKNAME through Gson's
 * SerializedName. It passes between Android components as a Parcelable. CREATOR is the hook the
 * platform calls to rebuild instances from a Parcel.
 */
package com.fenravia.wallet.entity.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BankBinCodeEntity implements Parcelable {
    @SerializedName(value = "BANKCODE")
    private String bankBinCode;
    @SerializedName(value = "BANKNAME")
    private String bankName;

    public BankBinCodeEntity() {
    }

    /**
     * Must read in the order writeToParcel writes, code then name; swapping the reads would swap
     * the two values, since a Parcel stores no field names.
     */
    protected BankBinCodeEntity(Parcel in) {
        bankBinCode = in.readString();
        bankName = in.readString();
    }

    public static final Creator<BankBinCodeEntity> CREATOR = new Creator<BankBinCodeEntity>() {
        @Override
        public BankBinCodeEntity createFromParcel(Parcel in) {
            return new BankBinCodeEntity(in);
        }

        @Override
        public BankBinCodeEntity[] newArray(int size) {
            return new BankBinCodeEntity[size];
        }
    };

    public String getBankBinCode() {
        return bankBinCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankBinCode(String bankBinCode) {
        this.bankBinCode = bankBinCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankBinCode);
        dest.writeString(bankName);
    }
}
